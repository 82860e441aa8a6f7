/*
 * Tests CntActivity opened from list rows: its name, guide text, cover and banner, and the
 * "result" extra that hands over the rewarded state. openAndBack does the round trip: tap the row,
 * check the extra, wait for the cover, press Back and deliver the result to the list. The rewarded
 * state depends on the last rewarded outcome.
 */
package com.synoVo.RecRoomGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.synoVo.RecRoomGuide.screen.ActivityAtem;
import com.synoVo.RecRoomGuide.screen.CntActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The item detail, and the rewarded state it hands back. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    @Test
    public void detailShowsItemAndBackAfterFailedRewardReloadsIt() throws Exception {
        // With no rewarded provider, watching and then closing leaves a failed reward.
        ActivityAtem list = Host.list(Host.main(() -> Config.jsonData.main_rewarded = "none"));
        Host.watchAd(list, 3).findViewById(R.id.closeRewarded).performClick();

        // After the failed reward, the first open hands over state 2. The second open, after Back,
        // hands over state 1.
        CntActivity detail = openAndBack(list, 1, 2);
        // "Moving around" is item 1's name in the served config.
        assertEquals("Moving around", ((TextView) detail.findViewById(R.id.name_draw)).getText().toString());
        assertEquals(Config.jsonData.items.get(1).getGuide(),
                ((TextView) detail.findViewById(R.id.guideTXT)).getText().toString());
        assertNotNull(((ImageView) detail.findViewById(R.id.cover_draw)).getDrawable());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bannerContainer).getVisibility());
        openAndBack(list, 1, 1);
    }

    @Test
    public void backAfterRewardKeepsState() throws Exception {
        ActivityAtem list = Host.list(Host.main());
        // After a reward has unlocked item 3, both opens hand over state 0.
        Host.watchAd(list, 3);
        Host.waitFor(() -> !Config.jsonData.items.get(3).isLocked());
        openAndBack(list, 0, 0);
        openAndBack(list, 0, 0);
    }

    /** Opens the item, checks the rewarded state handed over, waits for its cover, then Back. */
    private static CntActivity openAndBack(ActivityAtem list, int position, int rewardedState) throws Exception {
        Host.row(list, position).performClick();
        CntActivity detail = Host.next(list, CntActivity.class);
        assertEquals(rewardedState, detail.getIntent().getIntExtra("result", -1));
        // Waiting until the cover has loaded keeps the image load from finishing after Back.
        Host.waitFor(() -> detail.findViewById(R.id.animationView).getVisibility() == View.GONE);
        detail.onBackPressed();
        // Robolectric does not pass results back by itself. receiveResult hands the detail's
        // result code and intent to the list.
        shadowOf(list).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        Host.idle(100);
        return detail;
    }
}
