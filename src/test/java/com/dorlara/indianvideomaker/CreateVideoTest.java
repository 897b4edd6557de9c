/*
 * Robolectric tests of the create screen and the preview screen, run against the files under
 * stubs/server. createScreen unpacks the love template through the download screen, opens the
 * create screen that the download starts, and waits for its two slots; each create test starts
 * from it. The export test polls ffmpegRunning until the ffmpeg thread ends, then runs the main
 * looper one task at a time to sample progress, and checks the result with an ffprobe program that
 * must be on the host. The preview test first copies a ready video into the app's folder on
 * external storage.
 */
package com.dorlara.indianvideomaker;

import static com.dorlara.indianvideomaker.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorlara.indianvideomaker.Activity.Activity_Createvideo;
import com.dorlara.indianvideomaker.Activity.Activity_DownloadVideo;
import com.dorlara.indianvideomaker.Activity.Activity_VideoPreview;
import com.dorlara.indianvideomaker.Activity.Home_Activity;
import com.dorlara.indianvideomaker.Activity.My_Creation;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import e.l.b.b.w0;

/**
 * The create screen (slots, pick and crop, export through ffmpeg) and the preview of the export.
 * Native graphics, so the watermark and the cropped image are real image files for ffmpeg.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateVideoTest {

    /** The love template unpacked as a download leaves it, and its create screen. */
    public static Activity_Createvideo createScreen() throws Exception {
        Intent intent = new Intent().putExtra("video_object", DownloadTest.template("http://127.0.0.1:8089/files/love.zip"));
        Activity_DownloadVideo download = Robolectric.buildActivity(Activity_DownloadVideo.class, intent).setup().get();
        File folder = new File(download.getFilesDir(), "Oreo_Zip/.Temp_Video/love");
        // processDownloadedFile is called directly with the archive from stubs/server, so no
        // network download runs.
        download.processDownloadedFile(new File("stubs/server/files/love.zip").getAbsolutePath(), folder.getAbsolutePath());
        // Built from the intent the download screen started, so the create screen gets exactly the
        // extras the real flow passes.
        Activity_Createvideo screen = Robolectric.buildActivity(Activity_Createvideo.class, shadowOf(download).getNextStartedActivity()).setup().get();
        // The slots fill in later; waitFor polls until both of the template's slots are bound.
        waitFor("the template's slots", () -> screen.imageList.getChildCount() == 2);
        // Drains any starts-for-result queued during setup, so each test sees only the starts its
        // own clicks cause.
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            // only the screens' own starts from here on
        }
        return screen;
    }

    public static boolean ffmpegRunning() {
        // True while a live thread named "ffmpeg" exists; the tests treat this as the sign that an
        // export is still running.
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("ffmpeg") && t.isAlive());
    }

    @Test
    public void slotsFromTheTemplatePlayerAndBack() throws Exception {
        Activity_Createvideo screen = createScreen();
        // Only the file name is compared, because the folder depends on the test's files
        // directory.
        assertEquals("image1.jpg", screen.imageItems.get(0).path.substring(screen.imageItems.get(0).path.lastIndexOf('/') + 1));
        // The second slot still shows its plus sign, because no image has been put into it.
        assertEquals(View.VISIBLE, screen.imageList.getChildAt(1).findViewById(R.id.iv_plus).getVisibility());
        assertTrue(screen.player.source.uri.toString().endsWith("Oreo_Zip/.Temp_Video/love/output.mp4"));

        // After d is called with the player's own source, the spinner must be visible; once the
        // main looper drains, the state must be STATE_READY and the spinner INVISIBLE.
        screen.player.d(screen.player.source);
        assertEquals("buffering shows the spinner", View.VISIBLE, screen.playerProgressBar.getVisibility());
        ShadowLooper.idleMainLooper();
        assertEquals(w0.STATE_READY, screen.player.s0());
        assertEquals(View.INVISIBLE, screen.playerProgressBar.getVisibility());

        // Both No and the close icon must dismiss the exit dialog without finishing the screen;
        // only Yes, tried after the loop, finishes it.
        for (int button : new int[]{R.id.btn_no, R.id.iv_close}) {
            screen.onBackPressed();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
            assertFalse(screen.isFinishing());
        }
        screen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pickedImageIsCroppedToTheSlotThenTheExportOpensThePreview() throws Exception {
        Activity_Createvideo screen = createScreen();
        // Tapping a slot with no export under way opens the picker directly, with request code
        // 9162 and ACTION_PICK.
        screen.imageList.getChildAt(0).findViewById(R.id.cv_parent_layout).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(9162, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        File picked = new File("stubs/server/files/thumb_love.jpg");
        // The picker's result is a file URI to the thumbnail; the screen answers by starting the
        // crop request with code 203.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked.getAbsoluteFile())));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        // The real CropImageActivity runs on the crop intent and its result is delivered back, so
        // croppedUri comes from an actual crop.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadowOf(screen).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        String cropped = screen.imageItems.get(0).croppedUri;
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Reads only the image size. Cropping a 180x320 image to the slot's 3:4 keeps the width at
        // 180 and gives a height of 180 * 4 / 3 = 240.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(Uri.parse(cropped).getPath(), size);
        assertEquals("the slot's 3:4, from a 180x320 image", 180, size.outWidth);
        assertEquals(240, size.outHeight);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, screen.imageList.getChildAt(0).findViewById(R.id.iv_plus).getVisibility());

        screen.exportButton.performClick();
        assertTrue(screen.saveDialog.isShowing());
        assertEquals(View.VISIBLE, screen.exportLayout.getVisibility());
        // Waits up to 60 seconds for the ffmpeg thread to end; on timeout the loop also stops, and
        // the later assertions report the failure.
        long end = System.currentTimeMillis() + 60000;
        while (ffmpegRunning() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        int highest = 0;
        // Runs one task at a time instead of idling the looper, so every progress value posted to
        // the circular view is sampled and the highest is kept; idling at once would only leave
        // the last value.
        while (!shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            highest = Math.max(highest, screen.exportProgressView.progress);
        }
        assertTrue("progress reaches the circular view: " + highest, highest >= 90);
        assertEquals("Video Saved in Gallery.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.exportLayout.getVisibility());

        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_VideoPreview.class.getName(), preview.getComponent().getClassName());
        File video = new File(preview.getStringExtra("filePath"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Indian Short Video Maker & Sharing App"), video.getParentFile());
        // ffprobe prints only the container duration, with no key; it must exit with 0 and report
        // 6 seconds within 0.1.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", video.getPath()).start();
        String duration = new String(probe.getInputStream().readAllBytes()).trim();
        assertEquals(0, probe.waitFor());
        assertEquals(6.0, Double.parseDouble(duration), 0.1);
    }

    @Test
    public void failingExportShowsFailAndASlotTapAsksFirst() throws Exception {
        Activity_Createvideo screen = createScreen();
        // Deleting the second slot's image file makes the export fail, so a "fail" toast is
        // expected and no preview may start.
        new File(screen.imageItems.get(1).path).delete();
        screen.exportButton.performClick();
        waitFor("the export to fail", () -> "fail".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());

        // After the failure, a slot tap first shows the confirm dialog and starts nothing; Yes
        // hides the export layout and then opens the picker.
        screen.imageList.getChildAt(0).findViewById(R.id.cv_parent_layout).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Changing an image will stop current progress.", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        assertNull("nothing is picked before the answer", shadowOf(screen).getNextStartedActivityForResult());
        ask.findViewById(R.id.btn_yes).performClick();
        assertEquals(View.GONE, screen.exportLayout.getVisibility());
        assertEquals(9162, shadowOf(screen).getNextStartedActivityForResult().requestCode);

        // Resetting the toasts keeps the next wait from being satisfied by the earlier "fail".
        ShadowToast.reset();
        // Removing the "s" key from the config makes the export fail before any ffmpeg thread
        // starts.
        screen.configJson.remove("s");
        screen.exportButton.performClick();
        assertFalse("a template without \"s\" runs no ffmpeg", ffmpegRunning());
        waitFor("the broken template's failure", () -> "fail".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void previewPlaysSharesToInstalledAppsAndGoesHome() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Indian Short Video Maker & Sharing App");
        folder.mkdirs();
        File video = new File(folder, "MyVideo_love_1.mp4");
        // The preview reads an existing file; REPLACE_EXISTING lets the test run again over an
        // earlier copy.
        Files.copy(new File("stubs/server/files/preview_love.mp4").toPath(), video.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Intent intent = new Intent().putExtra("filePath", video.getPath()).putExtra("fileName", video.getName())
                .putExtra("video_object", DownloadTest.template("http://127.0.0.1:8089/files/love.zip"));
        ActivityController<Activity_VideoPreview> controller = Robolectric.buildActivity(Activity_VideoPreview.class, intent).setup();
        Activity_VideoPreview preview = controller.get();
        assertEquals(video.getPath(), preview.player.source.uri.toString());
        // Delivering the same intent again must leave the player working, so it is ready once the
        // looper drains.
        controller.newIntent(intent);
        ShadowLooper.idleMainLooper();
        assertEquals("a new intent keeps the player", w0.STATE_READY, preview.player.s0());

        preview.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.dorlara.indianvideomaker.fileprovider", stream.getAuthority());

        // Each row holds the button id, the package name and the name shown in the toast.
        Object[][] apps = {{R.id.iv_wa, "com.whatsapp", "WhatsApp"}, {R.id.iv_insta, "com.instagram.android", "Instagram"},
                {R.id.iv_fb, "com.facebook.katana", "Facebook"}};
        for (Object[] app : apps) {
            // With the package absent, the tap only shows the install toast and starts nothing.
            // Once the package is added to the shadow package manager, the tap starts an intent
            // whose inner intent targets that package and carries the same stream URI as the
            // general share.
            preview.findViewById((Integer) app[0]).performClick();
            assertEquals("Please Install " + app[2], ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(preview).getNextStartedActivity());
            PackageInfo info = new PackageInfo();
            info.packageName = (String) app[1];
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = (String) app[1];
            shadowOf(preview.getPackageManager()).installPackage(info);
            preview.findViewById((Integer) app[0]).performClick();
            Intent toApp = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(app[1], toApp.getPackage());
            assertEquals(stream, toApp.getParcelableExtra(Intent.EXTRA_STREAM));
        }

        preview.findViewById(R.id.iv_download).performClick();
        assertEquals("Video save at: " + video.getPath(), ShadowToast.getTextOfLatestToast());
        // The home button starts My_Creation and finishes the preview, while back starts
        // Home_Activity.
        preview.findViewById(R.id.ib_back_home).performClick();
        assertEquals(My_Creation.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        assertTrue(preview.isFinishing());
        preview.onBackPressed();
        assertEquals(Home_Activity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }
}
