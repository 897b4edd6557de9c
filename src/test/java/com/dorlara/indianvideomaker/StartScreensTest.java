/*
 * Drives the app from its launcher activity through the main, home and template-list screens,
 * building each next activity from the intent the previous one started and saving each screen with
 * write. The main looper is idled after each step, so work an activity posted, such as starting
 * the next screen or showing a dialog, runs before the test reads it. StandInServer runs only
 * around the home and list steps and is stopped in finally even when a step fails.
 */
package com.dorlara.indianvideomaker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dorlara.indianvideomaker.Activity.Activity_VideoList;
import com.dorlara.indianvideomaker.Activity.Home_Activity;
import com.dorlara.indianvideomaker.Splash_Exit.App_Activity.App_Splash_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app from its launcher activity and writes a PNG of each screen it reaches under
 * target/screens: the splash, the main screen with its privacy dialog, the home screen and the
 * template list served by the stand-in server, which it starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreensTest {

    @Test
    public void startFromLauncherWritingEachScreen() throws Exception {
        // visible() attaches the window so the decor view is laid out with a real size; without it
        // the width would be 0 and createBitmap in write would throw.
        Activity splash = Robolectric.buildActivity(App_Splash_Activity.class).setup().visible().get();
        write(splash, null, "1_splash.png");
        ShadowLooper.idleMainLooper();
        // The target is read from the started intent rather than named, so the shots follow
        // wherever the splash hands off.
        Intent next = shadowOf(splash).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> mainClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(mainClass, next).setup().visible().get();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog has its own window outside the activity's decor view, so its decor view is
        // passed to be drawn on top.
        write(main, dialog.getWindow().getDecorView(), "2_main_with_privacy_dialog.png");
        // Accepting closes the dialog so the next click reaches the main screen's own button.
        dialog.findViewById(R.id.acceptButton).performClick();

        StandInServer.start();
        try {
            main.findViewById(R.id.start1).performClick();
            ShadowLooper.idleMainLooper();
            Activity home = Robolectric.buildActivity(Home_Activity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
            write(home, null, "3_home.png");
            home.findViewById(R.id.create_video).performClick();
            Activity_VideoList list = Robolectric.buildActivity(Activity_VideoList.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
            // waitFor is given the condition that the list's adapter has been set, which marks the
            // templates as loaded.
            StandInServer.waitFor("the template list", () -> list.adapter != null);
            // One more second and an idle let work posted to the main thread after the adapter
            // appears run before the shot.
            Thread.sleep(1000);
            ShadowLooper.idleMainLooper();
            write(list, null, "4_templates.png");
        } finally {
            StandInServer.stop();
        }
    }

    /**
     * Draws the decor view into an ARGB_8888 bitmap; with over, the screen is dimmed by black at
     * alpha 120 of 255 and over is drawn centred, e.g. a 600 by 400 dialog on a 720 by 1280 screen
     * (360 by 640 dp at density 2) is shifted by 60 and 440. The file goes under the screens.dir
     * property or target/screens, with folders created; quality 100 does not change a PNG, and a
     * false result from compress fails the test.
     */
    public static void write(Activity activity, View over, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (over != null) {
            canvas.drawARGB(120, 0, 0, 0);
            canvas.translate((decor.getWidth() - over.getWidth()) / 2f, (decor.getHeight() - over.getHeight()) / 2f);
            over.draw(canvas);
        }
        File out = new File(System.getProperty("screens.dir", "target/screens"), name);
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("Wrote " + out.getAbsolutePath());
    }
}
