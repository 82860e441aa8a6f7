/*
 * Checks that AppClas.onCreate empties the app's cache directory. Also checks that the launcher
 * intent opens ActivitySplash with its loading animation showing and the retry button hidden.
 */
package com.synoVo.RecRoomGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.synoVo.RecRoomGuide.screen.ActivitySplash;
import com.synoVo.RecRoomGuide.uttilss.AppClas;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Android creates the app and opens its launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void androidCreatesAppAndOpensSplash() throws Exception {
        AppClas app = (AppClas) RuntimeEnvironment.getApplication();
        File stale = new File(app.getCacheDir(), "old/file");
        // Both the nested directory and the file must be created, so the check below has something
        // to remove.
        assertTrue(stale.getParentFile().mkdirs() && stale.createNewFile());
        // Robolectric has already created the app once, so onCreate is called again to run it on
        // the new stale file.
        app.onCreate();
        assertFalse("cache emptied at start", stale.getParentFile().exists());

        Activity splash = Host.launch();
        assertTrue(splash instanceof ActivitySplash);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.animationView).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.try_again_button).getVisibility());
    }
}
