/*
 * Gson fills this class from the config JSON by matching field names to keys. Boxed types stay
 * null when a key is absent, rather than false or 0.
 */
package com.synoVo.RecRoomGuide.uttilss;

import com.synoVo.RecRoomGuide.mdel.Item;

import java.util.ArrayList;

public class JsonData {
    public Boolean
            is_max,
            is_app_suspended
    ;

    public String
            main_banner,
            main_interstitial,
            main_rewarded,

            applovin_banner,
            applovin_interstitial,
            applovin_rewarded,

            update_URL,
            update_title,
            update_message
    ;

    public Integer
            inter_show_rate
    ;

    public ArrayList<Item> items;
}
