package com.dorlara.indianvideomaker;

import static com.dorlara.indianvideomaker.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorlara.indianvideomaker.Activity.Activity_Createvideo;
import com.dorlara.indianvideomaker.Activity.Activity_DownloadVideo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;

import app.download.DownloadError;
import app.download.DownloadListener;
import app.download.Status;
import app.download.core.DownloadManager;
import app.download.request.DownloadRequest;
import app.download.request.DownloadRequestBuilder;
import e.l.b.b.w0;

/**
 * The template download screen and the app.download core it runs on.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * Runs after every test, even a failing one, so the next test that expects port 8089 to be
     * unreachable is not broken by a server left running.
     */
    @After
    public void stopServer() throws Exception {
        StandInServer.stop();
    }

    /**
     * Builds the JSON that Activity_DownloadVideo reads from the "video_object" extra. Only
     * zip_url varies, so a test can point the download at a served zip, a missing file or its own
     * socket. The thumb and preview URLs always name port 8089.
     */
    public static String template(String zipUrl) {
        return "{\"id\":1,\"title\":\"Love Story\",\"thumb_url\":\"http://127.0.0.1:8089/files/thumb_love.jpg\","
                + "\"video_url\":\"http://127.0.0.1:8089/files/preview_love.mp4\",\"zip\":\"love.zip\","
                + "\"zip_url\":\"" + zipUrl + "\",\"width\":360,\"height\":640}";
    }

    /**
     * setup() drives the full lifecycle, so the views and the preview player exist before the test
     * touches them.
     */
    public static Activity_DownloadVideo open(String zipUrl) {
        Intent intent = new Intent().putExtra("video_object", template(zipUrl));
        return Robolectric.buildActivity(Activity_DownloadVideo.class, intent).setup().get();
    }

    @Test
    public void downloadUnpacksTheTemplateAndOpensTheCreateScreen() throws Exception {
        StandInServer.start();
        Activity_DownloadVideo screen = open("http://127.0.0.1:8089/files/love.zip");
        assertEquals("Love Story", ((TextView) screen.findViewById(R.id.text_title)).getText().toString());
        // Runs the player's pending main-looper work before its source and state are checked.
        ShadowLooper.idleMainLooper();
        assertEquals("http://127.0.0.1:8089/files/preview_love.mp4", screen.player.source.uri.toString());
        assertEquals(w0.STATE_READY, screen.player.s0());

        // The click shows the progress panel and disables the button at once, before any bytes
        // arrive.
        screen.downloadButton.performClick();
        assertEquals(View.VISIBLE, screen.progressLayout.getVisibility());
        assertFalse(screen.downloadButton.isEnabled());
        // The download runs off the main thread, so waitFor keeps idling the looper until the
        // screen asks to start the next activity. peek leaves that intent queued for the next line
        // to take.
        waitFor("the create screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent create = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_Createvideo.class.getName(), create.getComponent().getClassName());
        // The template JSON is passed on to the create screen unchanged.
        assertEquals(screen.getIntent().getStringExtra("video_object"), create.getStringExtra("video_object"));
        // The text keeps its last value of 100% while the panel is hidden and the button enabled
        // again.
        assertEquals("Downloading... 100%", screen.progressText.getText().toString());
        assertEquals(View.GONE, screen.progressLayout.getVisibility());
        assertTrue(screen.downloadButton.isEnabled());

        // The zip lands in Oreo_Zip under the app's files dir with the served file's byte length.
        // It is unpacked into .Temp_Video/<zip name without .zip>, here love.
        File zipDir = new File(screen.getFilesDir(), "Oreo_Zip");
        assertEquals(new File("stubs/server/files/love.zip").length(), new File(zipDir, "love.zip").length());
        for (String name : new String[]{"python.json", "image1.jpg", "image2.jpg", "output.mp4"}) {
            assertTrue(name, new File(zipDir, ".Temp_Video/love/" + name).isFile());
        }
    }

    @Test
    public void cancelMidWayDeletesThePartialFileAndResets() throws Exception {
        // Holds the server thread after its first 1000 bytes until the test counts down, so the
        // download stays half done while cancel is pressed.
        CountDownLatch release = new CountDownLatch(1);
        // Port 0 picks any free loopback port, and a backlog of 1 suits the single download
        // connection.
        ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread serving = new Thread(() -> {
            try (Socket socket = slow.accept()) {
                InputStream in = socket.getInputStream();
                // Waits until the client's request bytes have arrived and consumes them before
                // replying.
                while (in.available() == 0) {
                    Thread.sleep(10);
                }
                in.read(new byte[in.available()]);
                OutputStream out = socket.getOutputStream();
                // Announces 100000 bytes but sends 1000, so progress reads 1000 / 100000 = 1% and
                // then stalls.
                out.write("HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\n".getBytes());
                out.write(new byte[1000]);
                out.flush();
                release.await();
            } catch (Exception ignored) {
            }
        });
        serving.start();
        // The finally releases the thread and closes the listener even when an assertion fails.
        try {
            Activity_DownloadVideo screen = open("http://127.0.0.1:" + slow.getLocalPort() + "/files/slow.zip");
            screen.downloadButton.performClick();
            // Reaching exactly 1% shows the 1000 bytes were written to the file before the cancel.
            waitFor("the first bytes", () -> screen.progressText.getText().toString().equals("Downloading... 1%"));
            File partial = screen.downloadedFile;
            assertTrue(partial.exists());
            // Taken before cancelling, because cancelling removes the request from the registry.
            DownloadRequest request = DownloadManager.getInstance().requests.get(screen.downloadId);

            // Cancel sets CANCELLED, drops the registry entry and resets the text inside the click
            // itself. Only the partial file's removal comes later, hence the waitFor below.
            screen.cancelButton.performClick();
            assertEquals(Status.CANCELLED, request.status);
            assertNull(DownloadManager.getInstance().requests.get(screen.downloadId));
            assertEquals("Downloading", screen.progressText.getText().toString());
            assertEquals(View.GONE, screen.progressLayout.getVisibility());
            assertTrue(screen.downloadButton.isEnabled());
            waitFor("the partial file to go", () -> !partial.exists());
            // Letting the connection end, then sleeping and idling, gives any late error callback
            // time to reach the main looper. Neither a toast nor the create screen may appear.
            release.countDown();
            serving.join(5000);
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();
            assertNull("no error after a cancel", ShadowToast.getLatestToast());
            assertNull(shadowOf(screen).getNextStartedActivity());
        } finally {
            release.countDown();
            slow.close();
        }
    }

    @Test
    public void serverGoneOrMissingZipShowsTheErrorAndResets() throws Exception {
        // No server runs yet, so the connection to 8089 fails.
        Activity_DownloadVideo gone = open("http://127.0.0.1:8089/files/love.zip");
        gone.downloadButton.performClick();
        waitFor("the error", () -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().length() > 0);
        // A failure leaves "Downloading... " with nothing after it, unlike the bare "Downloading"
        // a cancel leaves.
        assertEquals("Downloading... ", gone.progressText.getText().toString());
        assertEquals(View.GONE, gone.progressLayout.getVisibility());
        assertTrue(gone.downloadButton.isEnabled());

        StandInServer.start();
        // Clears the first error's toast so the next waitFor fires only on the 404.
        ShadowToast.reset();
        Activity_DownloadVideo missing = open("http://127.0.0.1:8089/files/missing.zip");
        missing.downloadButton.performClick();
        waitFor("the error", () -> ShadowToast.getLatestToast() != null);
        assertEquals("Download failed: HTTP 404", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(missing).getNextStartedActivity());
        assertFalse(missing.isDownloading);
    }

    /**
     * Counts completions and keeps the latest error a request reports, so tests can poll both
     * through waitFor.
     */
    public static class Heard implements DownloadListener {
        public int completed;
        public DownloadError error;

        @Override
        public void onDownloadComplete() {
            completed++;
        }

        @Override
        public void onError(DownloadError error) {
            this.error = error;
        }
    }

    @Test
    public void requestIdStatusAndRelease() throws Exception {
        String dir = new File("target/download-rules").getAbsolutePath();
        String url = "http://127.0.0.1:8089/files/love.zip";
        DownloadRequest first = new DownloadRequest(new DownloadRequestBuilder(url, dir, "love.zip"));
        DownloadRequest same = new DownloadRequest(new DownloadRequestBuilder(url, dir, "love.zip"));
        DownloadRequest other = new DownloadRequest(new DownloadRequestBuilder(url, dir, "other.zip"));
        Heard firstHeard = new Heard();
        int id = first.start(firstHeard);
        // Requests with the same url, directory and file name share an id, and starting the second
        // replaces the first in the registry. A different file name gives a different id.
        assertEquals("same dir, name and url, same id", id, same.start(new Heard()));
        assertSame("the later request takes the id's place", same, DownloadManager.getInstance().requests.get(id));
        assertNotEquals(id, other.start(new Heard()));
        // A builder with no timeout set leaves the request with a read timeout of 20000.
        assertEquals(20000, first.readTimeout);

        // A request already marked CANCELLED is handed a late error directly. It must keep its
        // status and listener and never call onError.
        DownloadRequest cancelled = new DownloadRequest(new DownloadRequestBuilder(url, dir, "cancelled.zip"));
        Heard cancelledHeard = new Heard();
        cancelled.downloadListener = cancelledHeard;
        cancelled.status = Status.CANCELLED;
        cancelled.notifyError(new DownloadError("late"));
        // Delivers anything notifyError posted to the main looper before the checks run.
        ShadowLooper.idleMainLooper();
        assertEquals(Status.CANCELLED, cancelled.status);
        assertNull("a cancelled request hears no error", cancelledHeard.error);
        assertSame(cancelledHeard, cancelled.downloadListener);

        // Nothing listens on 8089 in this test, so the first request fails. Afterwards it is
        // FAILED, has dropped both listeners and holds no registry entry under its id.
        waitFor("the first request to end", () -> firstHeard.error != null);
        assertEquals("nothing listens on the port", Status.FAILED, first.status);
        assertNull("released after its error", first.downloadListener);
        assertNull(first.progressListener);
        assertNull(DownloadManager.getInstance().requests.get(first.id));
    }
}
