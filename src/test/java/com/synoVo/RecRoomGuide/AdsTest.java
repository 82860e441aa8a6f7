/*
 * Robolectric tests of the app's ads, each driven through Host from the splash onward. They cover
 * the interstitial that gates the item list and a rewarded ad that unlocks item 3 and redraws its
 * row. They also cover what the rewarded dialog says when no ad loaded or no provider is set.
 * Host.main runs its Runnable after the config has loaded but before ActivityMain opens, so each
 * test edits Config.jsonData there. Several tests loop over is_max true and false to run both ad
 * paths.
 */
package com.synoVo.RecRoomGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synoVo.RecRoomGuide.adss.Reward;
import com.synoVo.RecRoomGuide.screen.ActivityAtem;
import com.synoVo.RecRoomGuide.screen.ActivityMain;
import com.synoVo.RecRoomGuide.uttilss.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** The interstitial before the list, and a rewarded ad that unlocks an item. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void startButtonShowsInterstitialThenOpensList() throws Exception {
        // Each pass launches the app afresh, so the is_max true and false runs are independent of
        // each other.
        for (boolean max : new boolean[]{true, false}) {
            ActivityMain main = Host.main(() -> Config.jsonData.is_max = max);
            // Gives the ads 100 ms of looper time to load before the tap.
            Host.idle(100);
            main.findViewById(R.id.startBTN).performClick();
            // Nothing may be started by the click itself; Host.next then runs the looper until the
            // ad closes and the list starts.
            assertNull("the list opens only once the ad is closed", shadowOf(main).peekNextStartedActivity());
            Host.next(main, ActivityAtem.class);
        }
    }

    @Test
    public void startButtonAfterPlainInterstitialFailedToLoadOpensList() throws Exception {
        // Turning the network off inside the Runnable happens after the config has loaded, so only
        // the plain interstitial's load fails. The tap must still reach the list.
        ActivityMain main = Host.main(() -> {
            Config.jsonData.is_max = false;
            Host.network(false);
        });
        main.findViewById(R.id.startBTN).performClick();
        Host.next(main, ActivityAtem.class);
    }

    @Test
    public void rewardUnlocksItem() throws Exception {
        for (boolean max : new boolean[]{true, false}) {
            ActivityAtem list = Host.list(Host.main(() -> Config.jsonData.is_max = max));
            RecyclerView recycler = list.findViewById(R.id.recyclerView);
            // Position 3 is the locked row; watchAd taps it, presses Watch and runs the 2 s
            // spinner.
            Dialog dialog = Host.watchAd(list, 3);
            Host.waitFor(() -> !Config.jsonData.items.get(3).isLocked());
            Host.idle(100);
            assertFalse(dialog.isShowing());
            // View type 0 is the locked layout, so any other type shows the row was rebound as
            // unlocked.
            assertTrue("row redrawn unlocked", recycler.findViewHolderForAdapterPosition(3).getItemViewType() != 0);
            // The unlock of position 3 is checked in Preferences under key 4.
            assertFalse(new Preferences(list).isLocked(4));
            // Restores the lock so the next is_max pass, and later tests, start with item 3 locked
            // again.
            new Preferences(list).setLocked(4, true);
        }
    }

    @Test
    public void maxRewardedVideoWatchedToTheEndReportsOneClose() throws Exception {
        ActivityAtem list = Host.list(Host.main(() -> Config.jsonData.is_max = true));
        // Reads ActivityAtem's private reward field by reflection so the test can replace its
        // listener.
        Field field = ActivityAtem.class.getDeclaredField("reward");
        field.setAccessible(true);
        Reward reward = (Reward) field.get(list);
        Host.row(list, 3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.watchAdButton).performClick();
        // A one-element array lets the anonymous listener count closes from inside its callback.
        int[] closes = {0};
        // Runs right after the screen's 2 s task has shown the ad, before the ad reports back.
        new Handler(Looper.getMainLooper()).postDelayed(() -> reward.setRewardedListener(new Reward.RewardedListener() {
            @Override
            public void onRewardedCompleted() {
            }

            @Override
            public void onRewardedFailed() {
            }

            @Override
            public void onAdClosed() {
                closes[0]++;
            }
        }), 2000);
        // 2100 ms covers the 2000 ms listener swap plus the ad's report. Exactly one close must
        // arrive, neither none nor a duplicate.
        Host.idle(2100);
        assertEquals(1, closes[0]);
    }

    @Test
    public void plainRewardedNotLoadedSaysNotAvailableAtOnce() throws Exception {
        ActivityMain main = Host.main(() -> Config.jsonData.is_max = false);
        // With the network off while the list opens, the plain rewarded ad fails to load. It is
        // turned back on before watchAd, so the dialog text reflects the failed load rather than
        // the connection.
        Host.network(false);
        ActivityAtem list = Host.list(main);
        Host.network(true);
        Dialog dialog = Host.watchAd(list, 3);
        assertEquals(list.getString(R.string.ad_is_not_available),
                ((TextView) dialog.findViewById(R.id.rewardedTitle)).getText().toString());
    }

    @Test
    public void noRewardedProviderSaysNotAvailable() throws Exception {
        // "none" as main_rewarded leaves no rewarded provider.
        ActivityAtem list = Host.list(Host.main(() -> Config.jsonData.main_rewarded = "none"));
        Dialog dialog = Host.watchAd(list, 3);
        assertEquals(list.getString(R.string.ad_is_not_available),
                ((TextView) dialog.findViewById(R.id.rewardedTitle)).getText().toString());
        // The item stays locked, and the dialog's close button must still dismiss it.
        assertTrue(Config.jsonData.items.get(3).isLocked());
        dialog.findViewById(R.id.closeRewarded).performClick();
        assertFalse(dialog.isShowing());
    }
}
