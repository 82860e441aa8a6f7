package com.synoVo.RecRoomGuide;

import com.synoVo.RecRoomGuide.uttilss.JsonData;

public class Config {
    public static final String applovin = "applovin";
    /**
     * Read without a null check by the adapter and ad classes; assign it first.
     */
    public static JsonData jsonData;
    /**
     * The config's address; the system property config.url points it elsewhere.
     */
    public static final String LINK = System.getProperty("config.url", "https://drive.google.com/uc?export=download&id=1qeYtD8YOFWh8jvvDekKTYvB4MlBB_yc-");
}
