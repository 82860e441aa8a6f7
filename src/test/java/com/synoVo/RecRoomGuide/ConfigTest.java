/*
 * Tests the splash screen against the served config. A good load fills Config.jsonData with four
 * items and opens ActivityMain. Without a network, a dialog and a retry button replace the loading
 * animation, and retrying once the network is back goes on to ActivityMain.
 */
package com.synoVo.RecRoomGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.synoVo.RecRoomGuide.mdel.Item;
import com.synoVo.RecRoomGuide.screen.ActivityMain;
import com.synoVo.RecRoomGuide.uttilss.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The splash loads the config, then opens ActivityMain. */
@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    @Test
    public void splashLoadsConfigAndOpensMain() throws Exception {
        // Resets preference key 3 to unlocked, so a value saved by an earlier test cannot change
        // the expected lock states.
        new Preferences(RuntimeEnvironment.getApplication()).setLocked(3, false);
        Host.main();
        assertEquals(4, Config.jsonData.items.size());
        // Expected flags by position: items 0 and 2 are simple, and only item 3 is locked.
        boolean[] simple = {true, false, true, false};
        boolean[] locked = {false, false, false, true};
        for (int i = 0; i < 4; i++) {
            Item item = Config.jsonData.items.get(i);
            assertEquals("isSimple of " + i, simple[i], item.isSimple());
            assertEquals("locked of " + i, locked[i], item.isLocked());
        }
    }

    @Test
    public void noNetworkOffersRetry() throws Exception {
        // The network is off before launch, so the first config load fails.
        Host.network(false);
        Activity splash = Host.launch();
        View retry = splash.findViewById(R.id.try_again_button);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.animationView).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Host.network(true);
        retry.performClick();
        // A retry click hides the button while the load runs again.
        assertEquals(View.GONE, retry.getVisibility());
        Host.next(splash, ActivityMain.class);
        // The splash finishes once it has started ActivityMain.
        assertTrue(splash.isFinishing());
    }
}
