package com.dorlara.indianvideomaker;

import static com.dorlara.indianvideomaker.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorlara.indianvideomaker.Activity.Home_Activity;
import com.dorlara.indianvideomaker.Activity.MainMenuActivity;
import com.dorlara.indianvideomaker.utils.WatchVideos_F;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import app.video.MainMenuFragment;
import app.video.feed.FeedFragment;
import app.video.feed.FeedResponseHandler;
import app.video.feed.VideoItem;
import app.watch.AppConstants;
import app.watch.ProgressHelper;
import app.watch.VideoListLoader;
import common.api.ApiRequest;

/**
 * The short-video feed: the main menu's tabs, the Home feed and the watch screen, against the
 * stand-in server's feed. Native graphics, so the save's watermark is a real image for ffmpeg.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MyCreationTest.AnsweringScanner.class)
public class FeedTest {

    /**
     * The export folder where saves are expected. MyCreationTest.save writes into the same folder
     * name.
     */
    public static File saved() {
        return new File(Environment.getExternalStorageDirectory(), "Indian Short Video Maker & Sharing App");
    }

    @Before
    public void freshFeed() throws Exception {
        // Nulling these static fields means nothing an earlier test stored there carries into this
        // one, such as the login flag.
        AppConstants.sharedPreferences = null;
        ApiRequest.queue = null;
        // Saving into the export folder on external storage needs this permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() throws Exception {
        StandInServer.stop();
    }

    /**
     * The Home feed is the pager adapter's first fragment. waitFor idles until the server's three
     * items are listed and at least one row is laid out, so touch() finds a view at position 0.
     */
    public static FeedFragment loadedFeed() throws Exception {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, new Intent()).setup().get();
        FeedFragment feed = (FeedFragment) menu.mainFragment.pagerAdapter.fragments.get(0);
        waitFor("the feed", () -> feed.videoList.size() == 3 && feed.recyclerView.getChildCount() > 0);
        return feed;
    }

    /**
     * Sends one MotionEvent to the first row's listener, bypassing view dispatch. The event time
     * is downTime plus offset and y is fixed at 300.
     */
    public static void touch(FeedFragment feed, long downTime, long offset, int action, float x) {
        View item = feed.recyclerView.getLayoutManager().findViewByPosition(0);
        shadowOf(item).getOnTouchListener().onTouch(item, MotionEvent.obtain(downTime, downTime + offset, action, x, 300, 0));
    }

    /**
     * A tap is a down and an up 50 ms apart at x 200. With twice set, a second pair starts 150 ms
     * after the first down, which the tests treat as a double tap. The idle runs whatever the
     * gestures posted before the caller checks.
     */
    public static void tap(FeedFragment feed, boolean twice) {
        long start = SystemClock.uptimeMillis();
        touch(feed, start, 0, MotionEvent.ACTION_DOWN, 200);
        touch(feed, start, 50, MotionEvent.ACTION_UP, 200);
        if (twice) {
            touch(feed, start + 150, 0, MotionEvent.ACTION_DOWN, 200);
            touch(feed, start + 150, 50, MotionEvent.ACTION_UP, 200);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Each tab uses a custom view whose text child holds both the title and the selected or
     * unselected colour.
     */
    public static String title(TabLayout.Tab tab) {
        return ((TextView) tab.getCustomView().findViewById(R.id.text)).getText().toString();
    }

    public static int color(TabLayout.Tab tab) {
        return ((TextView) tab.getCustomView().findViewById(R.id.text)).getCurrentTextColor();
    }

    @Test
    public void tabsRestyleAndBackGoesHome() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, new Intent()).setup().get();
        TabLayout tabs = MainMenuFragment.tabLayout;
        assertEquals(2, tabs.getTabCount());
        assertEquals("Home", title(tabs.getTabAt(0)));
        assertEquals("Discover", title(tabs.getTabAt(1)));

        // Discover selected gives it colorPrimary and Home darkgray. Home selected gives Home
        // white and Discover colorwhite_50, so the colour pair changes with the selected tab.
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        assertEquals(1, menu.mainFragment.viewPager.getCurrentItem());
        assertEquals(ContextCompat.getColor(menu, R.color.colorPrimary), color(tabs.getTabAt(1)));
        assertEquals(ContextCompat.getColor(menu, R.color.darkgray), color(tabs.getTabAt(0)));
        tabs.getTabAt(0).select();
        assertEquals(ContextCompat.getColor(menu, R.color.white), color(tabs.getTabAt(0)));
        assertEquals(ContextCompat.getColor(menu, R.color.colorwhite_50), color(tabs.getTabAt(1)));

        // Back from the menu starts Home_Activity.
        menu.onBackPressed();
        assertEquals(Home_Activity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedShowsTapsPlayDoubleTapsLikeWhenLoggedInAndSwipeReloads() throws Exception {
        StandInServer.start();
        FeedFragment feed = loadedFeed();
        View first = feed.recyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals("Ravi Kumar", ((TextView) first.findViewById(R.id.username)).getText().toString());
        assertEquals("original sound - Ravi Kumar", ((TextView) first.findViewById(R.id.sound_name)).getText().toString());
        assertEquals("My sister's birthday", ((TextView) first.findViewById(R.id.desc_txt)).getText().toString());
        // performClick returns false when no click listener is set, so these show neither view has
        // one on Home.
        assertFalse("Options does nothing on Home", first.findViewById(R.id.shared_layout).performClick());
        assertFalse("nor the user name", first.findViewById(R.id.username).performClick());

        tap(feed, false);
        assertTrue(feed.player.x0());
        tap(feed, false);
        assertFalse(feed.player.x0());

        // Logged out, a double tap only toasts, and the count stays at the server's 5.
        tap(feed, true);
        assertEquals("Please Login into app", ShadowToast.getTextOfLatestToast());
        assertEquals("5", feed.videoList.get(0).likeCount);

        // Logs in by writing the flags straight into the preference store, with fb id 7 as the
        // liking user. commit writes before the next tap reads them.
        AppConstants.sharedPreferences.edit().putBoolean(AppConstants.loginKey, true).putString(AppConstants.fbIdKey, "7").commit();
        // Logged in, the same double tap likes: 5 becomes 6 and liked becomes "1", visible right
        // after the tap.
        tap(feed, true);
        VideoItem liked = feed.videoList.get(0);
        assertEquals("6", liked.likeCount);
        assertEquals("1", liked.liked);

        // The refresh listener is kept in SwipeRefreshLayout's private mListener field. It is read
        // by reflection so onRefresh can run without a swipe.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(feed.swipeRefreshLayout)).onRefresh();
        // The reload fills the list with new VideoItem objects, so identity shows when the new
        // page is in.
        waitFor("the reloaded feed", () -> feed.videoList.get(0) != liked);
        assertEquals("the server kept the like", "6", feed.videoList.get(0).likeCount);
        assertEquals("1", feed.videoList.get(0).liked);

        // Double tapping an item that is already liked unlikes it, back to 5 and "0".
        tap(feed, true);
        assertEquals("5", feed.videoList.get(0).likeCount);
        assertEquals("0", feed.videoList.get(0).liked);
    }

    @Test
    public void longPressSavesAndFlingLeftOpensTheUsersVideos() throws Exception {
        StandInServer.start();
        FeedFragment feed = loadedFeed();
        long start = SystemClock.uptimeMillis();
        // Holding the down for a second of looper time before the up makes a long press, which
        // opens the options dialog. Item 0 starts the save.
        touch(feed, start, 0, MotionEvent.ACTION_DOWN, 200);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(feed, start, 1000, MotionEvent.ACTION_UP, 200);
        androidx.appcompat.app.AlertDialog options = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        options.getListView().performItemClick(null, 0, 0);
        File saved = new File(saved(), "2.mp4");
        waitFor("the save", () -> "Video Saved".equals(ShadowToast.getTextOfLatestToast()));
        // The saved file has exactly the served preview file's byte length.
        assertEquals(new File("stubs/server/files/preview_birthday.mp4").length(), saved.length());

        start = SystemClock.uptimeMillis();
        // A drag from x 600 to 300 in 30 ms is a leftward fling. It opens the poster's videos in
        // WatchVideos_F with user_id 102.
        touch(feed, start, 0, MotionEvent.ACTION_DOWN, 600);
        touch(feed, start, 10, MotionEvent.ACTION_MOVE, 450);
        touch(feed, start, 20, MotionEvent.ACTION_MOVE, 300);
        touch(feed, start, 30, MotionEvent.ACTION_UP, 300);
        Intent watch = shadowOf(feed.getActivity()).getNextStartedActivity();
        assertEquals(WatchVideos_F.class.getName(), watch.getComponent().getClassName());
        assertEquals("102", watch.getStringExtra("user_id"));
    }

    /**
     * Opens WatchVideos_F for one user and waits until its adapter exists and a row is laid out.
     */
    public static WatchVideos_F watch(String userId) throws Exception {
        WatchVideos_F screen = Robolectric.buildActivity(WatchVideos_F.class, new Intent().putExtra("user_id", userId)).setup().get();
        waitFor("the user's videos", () -> screen.adapter != null && screen.recyclerView.getChildCount() > 0);
        return screen;
    }

    /**
     * Opens the first row's options dialog and clicks the item at the given position. The tests
     * use 0 to save, 1 to delete and 2, which closes the dialog.
     */
    public static void choose(WatchVideos_F screen, int option) {
        screen.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.shared_layout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, option, option);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void watchScreenListsCommentsSavesAndDeletes() throws Exception {
        StandInServer.start();
        WatchVideos_F screen = watch("101");
        assertEquals(2, screen.videoList.size());
        View first = screen.recyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals("Asha Rao", ((TextView) first.findViewById(R.id.username)).getText().toString());
        assertEquals("Monsoon Song", ((TextView) first.findViewById(R.id.sound_name)).getText().toString());
        assertTrue("the keyboard-aware popup", screen.keyboardPopup.isShowing());

        screen.commentEdit.setText("Lovely");
        // Sending shows the progress view. The send button reappearing marks the server's answer,
        // after which the count has gone from 3 to 4 and the box is cleared.
        screen.sendButton.performClick();
        assertEquals(View.VISIBLE, screen.sendProgress.getVisibility());
        waitFor("the comment", () -> screen.sendButton.getVisibility() == View.VISIBLE);
        assertEquals("4", screen.videoList.get(0).commentCount);
        assertEquals("", screen.commentEdit.getText().toString());

        choose(screen, 2);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The save here runs behind ProgressHelper's progress dialog and the watermark step. It
        // leaves 1.mp4 and no 1no_watermark.mp4 in the folder.
        choose(screen, 0);
        assertTrue(ProgressHelper.progressDialog.isShowing());
        waitFor("the watermarked save", () -> "Video Saved".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ProgressHelper.progressDialog.isShowing());
        assertTrue(new File(saved(), "1.mp4").length() > 0);
        assertFalse(new File(saved(), "1no_watermark.mp4").exists());

        // Delete finishes the screen. A fresh screen for the same user then lists one video fewer,
        // so the server removed it.
        choose(screen, 1);
        waitFor("the delete", screen::isFinishing);
        assertEquals(1, watch("101").videoList.size());
    }

    @Test
    public void serverErrorsOnEachCall() throws Exception {
        // No server is running yet, so the feed stays empty.
        FeedFragment unreachable = loadedFeedOrNothing();
        assertEquals(0, unreachable.videoList.size());

        StandInServer.start();
        // User 999 has no videos. A fixed wait is used instead of waitFor because the check is
        // that no adapter is ever set.
        WatchVideos_F nobody = Robolectric.buildActivity(WatchVideos_F.class, new Intent().putExtra("user_id", "999")).setup().get();
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertNull("no videos, nothing shown", nobody.adapter);

        // Two screens for one user: deleting through one leaves the other holding a video the
        // server no longer has.
        WatchVideos_F stale = watch("101");
        WatchVideos_F other = watch("101");
        choose(other, 1);
        waitFor("the other screen's delete", other::isFinishing);
        stale.commentEdit.setText("Still there?");
        // The comment on the vanished video gets the server's message, and the count stays at 3.
        stale.sendButton.performClick();
        waitFor("the comment's error", () -> "Video not found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", stale.videoList.get(0).commentCount);

        ShadowToast.reset();
        // The failing delete closes the loading dialog and keeps the screen open.
        choose(stale, 1);
        waitFor("the delete's error", () -> "Video not found".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ProgressHelper.loadingDialog.isShowing());
        assertFalse(stale.isFinishing());

        // With the server stopped, the save cannot fetch the video, shows "Error" and closes its
        // progress dialog.
        StandInServer.stop();
        choose(stale, 0);
        waitFor("the save's error", () -> "Error".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ProgressHelper.progressDialog.isShowing());
    }

    @Test
    public void itemsWithoutUserSoundOrCountStillShow() throws Exception {
        // One item with only id, fb_id, video and description, passed straight to both response
        // handlers without going through the server.
        String page = "{\"code\":\"200\",\"msg\":[{\"id\":\"9\",\"fb_id\":\"5\",\"video\":\"9.mp4\",\"description\":\"Bare\"}]}";
        FeedFragment feed = loadedFeedOrNothing();
        new FeedResponseHandler(feed, 0).onResponse(page);
        assertEquals("Bare", feed.videoList.get(0).description);

        WatchVideos_F screen = Robolectric.buildActivity(WatchVideos_F.class, new Intent().putExtra("user_id", "5")).setup().get();
        new VideoListLoader(screen).onResponse(page);
        assertEquals("9", screen.videoList.get(0).videoId);
        // A missing like count comes out as an empty string.
        assertEquals("", screen.videoList.get(0).likeCount);
    }

    /**
     * Like loadedFeed, but without waiting for rows: a fixed half second and one idle, for tests
     * where the feed may stay empty.
     */
    public static FeedFragment loadedFeedOrNothing() throws Exception {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, new Intent()).setup().get();
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        return (FeedFragment) menu.mainFragment.pagerAdapter.fragments.get(0);
    }
}
