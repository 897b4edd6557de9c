/*
 * Checks My_Creation against real files placed in the export folder on Robolectric's external
 * storage: listing, ordering, opening, playing, sharing and deleting. save() copies the stub
 * preview video under a given name and modification time. askToDelete opens a row's delete dialog
 * and checks its question. AnsweringScanner replaces MediaScannerConnection.scanFile so sharing
 * receives a media URI. FeedTest uses the same shadow.
 */
package com.dorlara.indianvideomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorlara.indianvideomaker.Activity.Home_Activity;
import com.dorlara.indianvideomaker.Activity.My_Creation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * My creations: the saved videos of the export folder, played, shared and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {

    /**
     * Every copy is the same stub video, so the modification time given here is what orders the
     * list, newest first.
     */
    public static File save(String name, long modified) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Indian Short Video Maker & Sharing App");
        folder.mkdirs();
        File video = new File(folder, name);
        Files.copy(new File("stubs/server/files/preview_love.mp4").toPath(), video.toPath());
        video.setLastModified(modified);
        return video;
    }

    /**
     * Builds a fresh row view from the adapter, clicks its delete button and returns the
     * confirmation dialog after checking its text.
     */
    public static AlertDialog askToDelete(My_Creation screen, int row) {
        screen.videoAdapter.getView(row, null, screen.videoGrid).findViewById(R.id.btnDelete).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to delete ?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void emptyFolderListsNothingAndBackGoesHome() {
        // With no videos in the folder the grid is given no adapter at all.
        My_Creation screen = Robolectric.buildActivity(My_Creation.class).setup().get();
        assertNull(screen.videoGrid.getAdapter());
        screen.backButton.performClick();
        assertEquals(Home_Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** A media scanner that answers, as the device's does, with the scanned file's media address. */
    @Implements(MediaScannerConnection.class)
    public static class AnsweringScanner {
        /**
         * Calls back at once for each path in order, numbering URIs from 1, so a single path gets
         * .../media/1.
         */
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
            for (int i = 0; i < paths.length; i++) {
                callback.onScanCompleted(paths[i], Uri.parse("content://media/external/video/media/" + (i + 1)));
            }
        }
    }

    @Test
    @Config(shadows = AnsweringScanner.class)
    public void listsSavedVideosNewestFirstAndPlaysAndSharesThem() throws Exception {
        File older = save("MyVideo_love_1.mp4", 1_000_000L);
        File newer = save("MyVideo_love_2.mp4", 2_000_000L);
        // A non-video file in the folder is not listed, so the count stays 2.
        new File(newer.getParentFile(), "notes.txt").createNewFile();
        My_Creation screen = Robolectric.buildActivity(My_Creation.class).setup().get();
        assertEquals(2, screen.videoGrid.getAdapter().getCount());
        View first = screen.videoAdapter.getView(0, null, screen.videoGrid);
        CharSequence name = ((TextView) first.findViewById(R.id.txttitle)).getText();
        assertEquals(newer.getName(), name.toString());
        // The title is underlined by exactly one UnderlineSpan.
        assertEquals(1, ((Spanned) name).getSpans(0, name.length(), UnderlineSpan.class).length);

        screen.videoGrid.performItemClick(screen.videoAdapter.getView(1, null, screen.videoGrid), 1, 1);
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
        assertEquals(older.getPath(), view.getData().getPath());

        first.findViewById(R.id.btnPlay).performClick();
        // The play button's intent is wrapped inside another, so the viewing intent is read from
        // EXTRA_INTENT.
        Intent play = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(newer.getPath(), play.getData().getPath());

        first.findViewById(R.id.btnShare).performClick();
        // Sharing waits for the scan callback, hence the idle. The shared stream is the URI the
        // scanner gave for the first path.
        ShadowLooper.idleMainLooper();
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        assertEquals("content://media/external/video/media/1", share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void deleteAsksThenYesDeletesAndNoKeeps() throws Exception {
        File older = save("MyVideo_love_1.mp4", 1_000_000L);
        File newer = save("MyVideo_love_2.mp4", 2_000_000L);
        My_Creation screen = Robolectric.buildActivity(My_Creation.class).setup().get();

        AlertDialog dialog = askToDelete(screen, 0);
        // No closes the dialog and leaves the file and the list alone.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(newer.exists());
        assertEquals(2, screen.videoAdapter.getCount());

        // Yes deletes the newest file and its row. The older file moves to row 0, and no toast
        // appears while videos remain.
        askToDelete(screen, 0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(newer.exists());
        assertEquals(1, screen.videoAdapter.getCount());
        assertEquals(older.getPath(), screen.videoAdapter.videoPaths.get(0));
        assertNull(ShadowToast.getLatestToast());

        // Deleting the last video empties the list and shows "No Video Found..".
        askToDelete(screen, 0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(older.exists());
        assertEquals(0, screen.videoAdapter.getCount());
        assertEquals("No Video Found..", ShadowToast.getTextOfLatestToast());
    }
}
