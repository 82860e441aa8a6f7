package com.synoVo.RecRoomGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synoVo.RecRoomGuide.screen.ActivityAtem;
import com.synoVo.RecRoomGuide.screen.ActivityMain;
import com.synoVo.RecRoomGuide.uttilss.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 3 and 8: the interstitial before the list, and a rewarded ad that unlocks an item. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void startButtonShowsInterstitialThenOpensList() throws Exception {
        for (boolean max : new boolean[]{true, false}) {
            ActivityMain main = Host.main(() -> detall.jsonData.is_max = max);
            Host.idle(100);
            main.findViewById(R.id.startBTN).performClick();
            assertNull("the list opens only once the ad is closed", shadowOf(main).peekNextStartedActivity());
            Host.next(main, ActivityAtem.class);
        }
    }

    @Test
    public void rewardUnlocksItem() throws Exception {
        for (boolean max : new boolean[]{true, false}) {
            ActivityAtem list = Host.list(Host.main(() -> detall.jsonData.is_max = max));
            RecyclerView recycler = list.findViewById(R.id.recyclerView);
            Dialog dialog = Host.watchAd(list, 3);
            Host.waitFor(() -> !detall.jsonData.items.get(3).isLocked());
            Host.idle(100);
            assertFalse(dialog.isShowing());
            assertTrue("row redrawn unlocked", recycler.findViewHolderForAdapterPosition(3).getItemViewType() != 0);
            assertFalse(new Preferences(list).gettoLocked(4));
            new Preferences(list).setLocked(4, true);
        }
    }

    @Test
    public void noRewardedProviderSaysNotAvailable() throws Exception {
        ActivityAtem list = Host.list(Host.main(() -> detall.jsonData.main_rewarded = "none"));
        Dialog dialog = Host.watchAd(list, 3);
        assertEquals(list.getString(R.string.ad_is_not_available),
                ((TextView) dialog.findViewById(R.id.rewardedTitle)).getText().toString());
        assertTrue(detall.jsonData.items.get(3).isLocked());
        dialog.findViewById(R.id.closeRewarded).performClick();
        assertFalse(dialog.isShowing());
    }
}
