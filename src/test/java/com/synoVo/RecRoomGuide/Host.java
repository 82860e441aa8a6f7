package com.synoVo.RecRoomGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.synoVo.RecRoomGuide.screen.ActivityAtem;
import com.synoVo.RecRoomGuide.screen.ActivityMain;
import com.synoVo.RecRoomGuide.screen.CntActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import configserver.ConfigServer;

/** Runs the app the way Android does: the launcher intent, then each intent the app starts. */
final class Host {
    private Host() {
    }

    /** Starts the manifest's launcher activity, with the config stand-in serving. */
    static Activity launch() throws Exception {
        ConfigServer.start();
        Context app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the activity that {@code from} has started, which must be of the given type. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!started[0].getComponent().getClassName().equals(type.getName()))
            fail("started " + started[0].getComponent() + ", expected " + type.getName());
        return type.cast(open(started[0]));
    }

    /** The splash loads the config and opens ActivityMain. */
    static ActivityMain main() throws Exception {
        return main(() -> {
        });
    }

    /** As {@link #main()}, with the loaded config changed before ActivityMain opens. */
    static ActivityMain main(Runnable changeConfig) throws Exception {
        Activity splash = launch();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        changeConfig.run();
        return next(splash, ActivityMain.class);
    }

    /** The start button of ActivityMain leads to the item list once the ads have loaded. */
    static ActivityAtem list(ActivityMain main) throws Exception {
        idle(100);
        main.findViewById(R.id.startBTN).performClick();
        ActivityAtem list = next(main, ActivityAtem.class);
        idle(2000);
        return list;
    }

    /** Taps a locked row, then Watch in the rewarded dialog, and lets the 2 s spinner run. */
    static Dialog watchAd(ActivityAtem list, int position) {
        row(list, position).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.watchAdButton).performClick();
        idle(2000);
        return dialog;
    }

    /**
     * Taps an unlocked row and opens what it starts; true when an interstitial came first, as the
     * screen then opens only once the ad is closed.
     */
    static boolean tapShowsInter(ActivityAtem list, int position) throws Exception {
        row(list, position).performClick();
        boolean interstitial = shadowOf(list).peekNextStartedActivity() == null;
        CntActivity detail = next(list, CntActivity.class);
        assertEquals(position, detail.getIntent().getIntExtra("position", -1));
        idle(100);
        return interstitial;
    }

    static View row(ActivityAtem list, int position) {
        RecyclerView.ViewHolder holder =
                ((RecyclerView) list.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position);
        assertNotNull("no row at " + position, holder);
        return holder.itemView;
    }

    private static NetworkInfo connected;

    static void network(boolean on) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        if (!on) connected = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(on ? connected : null);
    }

    /** Runs the main looper's tasks due within the next {@code ms} of the app's clock. */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper, its clock moving on, until the condition holds (10 s at most). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            idle(50);
            Thread.sleep(10);
        }
    }
}
