package com.synoVo.RecRoomGuide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.synoVo.RecRoomGuide.screen.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command's launcher (not a test; run by name): Android here is Robolectric. It serves
 * the config, starts the launcher activity, runs the app until ActivityMain shows and writes a
 * picture of that screen to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void run() throws Exception {
        ActivityMain main = Host.main();
        Host.idle(100);
        View screen = main.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("ActivityMain shows; its picture: target/main-screen.png");
    }
}
