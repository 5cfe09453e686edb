/*
 * Starts MainActivity with real drawing and lets queued work finish. It then draws the whole
 * window into a bitmap and saves it as a PNG. Finally it takes the activity through pause, stop
 * and destroy, so the banner teardown in those callbacks runs too.
 */
package ru.quavilio.babyflashcards;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (mvn -q test -Dtest=Launch): Robolectric, the Android host here, takes
 * MainActivity through its lifecycle, and its screen is written to target/screen.png. Surefire's
 * default patterns skip this class in the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Idling runs posted layout and callback work before the screen is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = controller.get().getWindow().getDecorView();
        // setup has already measured the window. A width or height of 0 would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and opening fails if target does not
        // exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        controller.pause().stop().destroy();
    }
}
