/*
 * Tests ActivityAtem: the banner and rows, opening items with an interstitial every
 * inter_show_rate taps, a tap without network, and the share and rate menu items. Each test opens
 * the list through Host.list, which clicks start on ActivityMain and runs the ads for 2 s. The
 * config is edited in the Runnable before ActivityMain opens. The rate test reuses
 * MainScreenTest.opened to read the started VIEW intent.
 */
package com.synoVo.RecRoomGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.synoVo.RecRoomGuide.screen.ActivityAtem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** ActivityAtem: the list, opening an item, sharing and rating. */
@RunWith(RobolectricTestRunner.class)
public class ListTest {
    @Test
    public void listShowsEveryItemAndBanner() throws Exception {
        // The banner checks run for both is_max values. The rest of the loop body runs only when
        // is_max is true.
        for (boolean max : new boolean[]{true, false}) {
            ActivityAtem list = Host.list(Host.main(() -> Config.jsonData.is_max = max));
            ViewGroup banner = list.findViewById(R.id.bannerAd);
            assertEquals(View.VISIBLE, list.findViewById(R.id.bannerContainer).getVisibility());
            assertEquals(View.VISIBLE, banner.getChildAt(0).getVisibility());
            if (!max) continue;
            // With is_max true, the banner child's height must equal R.dimen.banner_height in
            // pixels.
            assertEquals(list.getResources().getDimensionPixelSize(R.dimen.banner_height), banner.getChildAt(0).getHeight());

            assertNotNull(((Toolbar) list.findViewById(R.id.toolbar)).getMenu().findItem(R.id.share));
            RecyclerView recycler = list.findViewById(R.id.recyclerView);
            assertEquals(4, recycler.getAdapter().getItemCount());
            // Adapter view types are 0 locked, 1 simple unlocked and 2 other unlocked. Here rows 0
            // and 1 are unlocked, and rows 2 and 3 are locked.
            int[] rowTypes = {1, 2, 0, 0};
            for (int i = 0; i < 4; i++) {
                assertEquals(rowTypes[i], recycler.findViewHolderForAdapterPosition(i).getItemViewType());
                assertEquals(Config.jsonData.items.get(i).getName_draw(),
                        ((TextView) Host.row(list, i).findViewById(R.id.mainText)).getText().toString());
            }
            View row = Host.row(list, 2);
            // Row 2 is locked, so this checks that the locked layout also loads its cover and
            // hides the animation.
            Host.waitFor(() -> row.findViewById(R.id.animationView).getVisibility() == View.GONE);
            assertNotNull(((ImageView) row.findViewById(R.id.mainImage)).getDrawable());
        }
    }

    @Test
    public void tapsOpenItemWithInterstitialEveryRateTaps() throws Exception {
        // Worked cases: rate 2 shows the interstitial on taps 2 and 4; rate 1 on every tap; rate 0
        // never.
        int[] rates = {2, 1, 0};
        boolean[][] shown = {{false, true, false, true}, {true, true}, {false, false}};
        for (int r = 0; r < rates.length; r++) {
            int rate = rates[r];
            ActivityAtem list = Host.list(Host.main(() -> Config.jsonData.inter_show_rate = rate));
            // Taps alternate between rows 0 and 1, both unlocked. tapShowsInter is true when the
            // detail screen started only after an ad.
            for (int tap = 0; tap < shown[r].length; tap++)
                assertEquals("rate " + rate + ", tap " + (tap + 1), shown[r][tap], Host.tapShowsInter(list, tap % 2));
        }
    }

    @Test
    public void tapWithoutNetworkOnlySaysSo() throws Exception {
        ActivityAtem list = Host.list(Host.main());
        // The network goes off after the list is open. The tap then shows a dialog and starts no
        // activity.
        Host.network(false);
        Host.row(list, 0).performClick();
        Host.idle(100);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void menuSharesAndRates() throws Exception {
        ActivityAtem list = Host.list(Host.main());
        shadowOf(list).clickMenuItem(R.id.share);
        Intent share = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is share_msg, a newline, then the app's store page link.
        assertEquals(list.getString(R.string.share_msg) + "\nhttps://play.google.com/store/apps/details?id=com.synoVo.RecRoomGuide",
                share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(list).clickMenuItem(R.id.rate);
        // With no store app resolved, no activity check is made yet, so the market link is the
        // intent that gets started.
        assertEquals("market://details?id=com.synoVo.RecRoomGuide", MainScreenTest.opened(list));

        // No store app: the web page opens instead.
        String web = "https://play.google.com/store/apps/details?id=com.synoVo.RecRoomGuide";
        // Registers a browser for the web link only. checkActivities(true) makes Robolectric throw
        // when no activity resolves an intent, so the market link fails and rating falls back to
        // the web page.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(list).clickMenuItem(R.id.rate);
        assertEquals(web, MainScreenTest.opened(list));
    }
}
