/*
 * Tests ActivityMain when the config marks the app suspended: an update view and an update dialog
 * that cannot be cancelled. Also tests the Back dialog, whose rate button opens the store and
 * whose exit button finishes the activity. opened reads the next started intent, which must be a
 * VIEW, and returns its data; ListTest uses it too.
 */
package com.synoVo.RecRoomGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.synoVo.RecRoomGuide.screen.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** ActivityMain: the suspended app, and leaving or rating. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void suspendedAppAsksForUpdate() throws Exception {
        // is_app_suspended is set before ActivityMain opens, so the suspended state shows as soon
        // as it starts.
        ActivityMain main = Host.main(() -> Config.jsonData.is_app_suspended = true);
        assertEquals(View.VISIBLE, main.findViewById(R.id.suspendView).getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        // The title is fixed text, and the message comes from update_message.
        assertEquals("Update needed", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals(Config.jsonData.update_message, ((TextView) dialog.findViewById(R.id.msg)).getText().toString());

        dialog.findViewById(R.id.btn_update).performClick();
        // With the served update_URL, the button opens a market link for com.example.guide.
        assertEquals("market://details?id=com.example.guide", opened(main));
        // Changing update_URL after the dialog is up still changes the target, so the button reads
        // the field on each click.
        Config.jsonData.update_URL = "https://example.com/guide";
        dialog.findViewById(R.id.btn_update).performClick();
        assertEquals("https://example.com/guide", opened(main));
    }

    @Test
    public void backOffersExitOrRate() throws Exception {
        ActivityMain main = Host.main();
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rateBtn).performClick();
        assertEquals("market://details?id=com.synoVo.RecRoomGuide", opened(main));
        // Rating also dismisses the Back dialog.
        assertFalse(dialog.isShowing());

        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exitBtn).performClick();
        assertTrue(main.isFinishing());
    }

    /**
     * Consumes the next started intent, so each call sees a new one.
     */
    static String opened(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }
}
