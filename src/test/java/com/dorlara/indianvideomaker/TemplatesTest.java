/*
 * Tests the template list, the category list and a category's screen against StandInServer; loads
 * finish after setup returns, so the tests wait with waitFor on the state a load leaves. The
 * expected data: three templates, newest first Happy Birthday, Love Story, Forever Yours, with
 * popular order reversed; categories Love, Birthday and Festival, where Love (id 1) holds two
 * templates and Festival (id 3) none. Each test starts with the data cache and icon index reset
 * and ends with the server stopped, even after a failure.
 */
package com.dorlara.indianvideomaker;

import static com.dorlara.indianvideomaker.StandInServer.waitFor;
import static com.dorlara.indianvideomaker.StartTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlara.indianvideomaker.Activity.Activity_CategoryList;
import com.dorlara.indianvideomaker.Activity.Activity_DownloadVideo;
import com.dorlara.indianvideomaker.Activity.Activity_FilterVideo;
import com.dorlara.indianvideomaker.Activity.Activity_VideoList;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.util.AppUtils;
import app.maker.main.data.DataCache;
import app.model.Category;
import app.model.TemplateItem;
import app.video.VideoListAdapter;

/**
 * The template list, its categories and a category's screen, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {

    @Before
    public void freshCache() {
        // Clearing the static DataCache instance keeps data loaded in an earlier test out of this
        // one; the try-again test clears it again after stopping the server for the same reason.
        DataCache.instance = null;
        // Categories take icons from ICONS in turn from this index, so resetting it makes row i
        // get ICONS.get(i).
        Activity_CategoryList.iconIndex = 0;
    }

    @After
    public void stopServer() throws Exception {
        StandInServer.stop();
    }

    /**
     * Reads the adapter's videos in display order, so list assertions check order as well as
     * content.
     */
    public static List<String> titles(VideoListAdapter adapter) {
        List<String> titles = new ArrayList<>();
        for (TemplateItem item : adapter.videos) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    /**
     * The server must already be running, or the adapter stays null.
     */
    public static Activity_VideoList loadedList() throws Exception {
        Activity_VideoList list = Robolectric.buildActivity(Activity_VideoList.class).setup().get();
        waitFor("the template list", () -> list.adapter != null);
        return list;
    }

    @Test
    public void listShowsNewestWithoutBlockedTitlesThenOpensCategoriesAndTemplate() throws Exception {
        StandInServer.start();
        Activity_VideoList list = loadedList();
        assertEquals(Arrays.asList("Happy Birthday", "Love Story", "Forever Yours"), titles(list.adapter));
        assertEquals(View.GONE, list.progressBar.getVisibility());
        // Idling lets the RecyclerView lay out its rows so findViewByPosition can find them.
        ShadowLooper.idleMainLooper();
        View first = list.recyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals("Happy Birthday", ((TextView) first.findViewById(R.id.tv_video_name)).getText().toString());

        // Popular reloads the list; its first title moves from Happy Birthday to Forever Yours,
        // which waitFor watches.
        list.popularLayout.performClick();
        waitFor("the popular order", () -> titles(list.adapter).get(0).equals("Forever Yours"));

        list.categoryButton.performClick();
        Intent categories = shadowOf(list).getNextStartedActivity();
        assertEquals(Activity_CategoryList.class.getName(), categories.getComponent().getClassName());
        // The categories screen receives all three loaded categories as a serializable list.
        assertEquals(3, ((ArrayList<?>) categories.getSerializableExtra("categoryList")).size());

        // The popular load replaced the adapter, so the rows are laid out again before the first
        // one, now Forever Yours, is clicked.
        ShadowLooper.idleMainLooper();
        first = list.recyclerView.getLayoutManager().findViewByPosition(0);
        first.findViewById(R.id.cv_video_list).performClick();
        Intent download = shadowOf(list).getNextStartedActivity();
        assertEquals(Activity_DownloadVideo.class.getName(), download.getComponent().getClassName());
        // The chosen template travels as JSON in "video_object", so Gson reads it back.
        TemplateItem chosen = new Gson().fromJson(download.getStringExtra("video_object"), TemplateItem.class);
        assertEquals("Forever Yours", chosen.getTitle());
        assertTrue(chosen.getZipUrl().endsWith("/files/forever.zip"));
    }

    @Test
    public void unreachableServerShowsTryAgainThenSortAndRetryLoad() throws Exception {
        Activity_VideoList list = Robolectric.buildActivity(Activity_VideoList.class).setup().get();
        // No server is running, so the load fails and try-again appears; with no categories loaded
        // the category button starts nothing.
        waitFor("the try-again layout", () -> list.tryAgainLayout.getVisibility() == View.VISIBLE);
        list.categoryButton.performClick();
        assertNull("no categories yet", shadowOf(list).getNextStartedActivity());

        // Sets the refresh flag as a swipe would and calls loadVideos with refresh true; the
        // failed load must clear the flag and leave the adapter null.
        list.swipeRefresh.setRefreshing(true);
        list.loadVideos(true, list.sortOrder);
        waitFor("the swipe to fail", () -> !list.swipeRefresh.isRefreshing());
        assertNull(list.adapter);

        // Random only stores "random" as sortOrder and does not reload, so try-again stays
        // visible.
        list.randomLayout.performClick();
        assertEquals("random", list.sortOrder);
        assertEquals("random only records the order", View.VISIBLE, list.tryAgainLayout.getVisibility());

        StandInServer.start();
        // With the server up, popular loads: try-again hides and the order is the reverse of the
        // newest one.
        list.popularLayout.performClick();
        waitFor("the popular list", () -> list.adapter != null);
        assertEquals(View.GONE, list.tryAgainLayout.getVisibility());
        assertEquals(Arrays.asList("Forever Yours", "Love Story", "Happy Birthday"), titles(list.adapter));

        StandInServer.stop();
        // Without clearing the cache the new list could reuse the loaded data and never show
        // try-again.
        DataCache.instance = null;
        Activity_VideoList again = Robolectric.buildActivity(Activity_VideoList.class).setup().get();
        waitFor("the try-again layout", () -> again.tryAgainLayout.getVisibility() == View.VISIBLE);
        StandInServer.start();
        // Try again reloads once the server is back and fills the list with all three templates.
        again.tryAgainButton.performClick();
        waitFor("the list after try again", () -> again.adapter != null);
        assertEquals(3, again.adapter.getItemCount());
    }

    @Test
    public void categoriesShowIconsInTurnAndOpenTheirTemplates() throws Exception {
        StandInServer.start();
        Activity_VideoList list = loadedList();
        list.categoryButton.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        Activity_CategoryList categories = Robolectric.buildActivity(Activity_CategoryList.class, intent).setup().get();
        // Idle so the category rows are laid out before they are read by position.
        ShadowLooper.idleMainLooper();
        RecyclerView rows = categories.recyclerView;
        String[] names = {"Love", "Birthday", "Festival"};
        for (int i = 0; i < names.length; i++) {
            View row = rows.getLayoutManager().findViewByPosition(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.text_category_title)).getText().toString());
            ImageView icon = row.findViewById(R.id.ivBg);
            // getCreatedFromResId gives the resource the drawable was loaded from, so each row is
            // checked against ICONS in turn.
            assertEquals(Activity_CategoryList.ICONS.get(i).intValue(), shadowOf(icon.getDrawable()).getCreatedFromResId());
        }

        // Row 1 is Birthday; clicking it opens its screen with that category as "categoryObject".
        rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.layout_main).performClick();
        Intent filter = shadowOf(categories).getNextStartedActivity();
        assertEquals(Activity_FilterVideo.class.getName(), filter.getComponent().getClassName());
        assertEquals("Birthday", ((Category) filter.getSerializableExtra("categoryObject")).getName());

        categories.backButton.performClick();
        assertEquals(Activity_VideoList.class, nextStarted(categories));
    }

    @Test
    public void anErrorStatusOrNoNetworkShowsTryAgain() throws Exception {
        StandInServer.start();
        // baseUrl is a static field, so it is saved and put back in finally, even when a wait
        // fails, to keep later tests on the normal address.
        String settings = AppUtils.baseUrl;
        // Points requests at a /missing/ path so the server answers with an error instead of data;
        // both screens must then show try-again.
        AppUtils.baseUrl = "http://127.0.0.1:8089/missing/";
        try {
            Activity_VideoList list = Robolectric.buildActivity(Activity_VideoList.class).setup().get();
            waitFor("the list's try-again layout", () -> list.tryAgainLayout.getVisibility() == View.VISIBLE);
            Activity_FilterVideo filter = openCategory(1, "Love");
            waitFor("the category's try-again layout", () -> filter.layoutTryAgain.getVisibility() == View.VISIBLE);
        } finally {
            AppUtils.baseUrl = settings;
        }

        // Offline, both screens show try-again straight after setup without any wait, so the
        // network check comes before any request.
        StartTest.setOnline(false);
        assertEquals(View.VISIBLE, Robolectric.buildActivity(Activity_VideoList.class).setup().get().tryAgainLayout.getVisibility());
        assertEquals(View.VISIBLE, openCategory(1, "Love").layoutTryAgain.getVisibility());
    }

    public static Activity_FilterVideo openCategory(int id, String name) {
        // Builds a Category from JSON with only id and name, e.g. openCategory(1, "Love") parses
        // {"id":1,"name":"Love"}.
        Category category = new Gson().fromJson("{\"id\":" + id + ",\"name\":\"" + name + "\"}", Category.class);
        Intent intent = new Intent().putExtra("categoryObject", category);
        return Robolectric.buildActivity(Activity_FilterVideo.class, intent).setup().get();
    }

    @Test
    public void categoryScreenSortsOpensTemplateAndGoesBack() throws Exception {
        StandInServer.start();
        Activity_FilterVideo filter = openCategory(1, "Love");
        // The title comes from the category's name at once; the templates arrive later.
        assertEquals("Love", filter.titleText.getText().toString());
        waitFor("the category's templates", () -> filter.adapter != null);
        assertEquals(Arrays.asList("Love Story", "Forever Yours"), titles(filter.adapter));

        // The filter button opens a popup; choosing popular there closes it and reloads in popular
        // order.
        filter.filterButton.performClick();
        filter.popupWindow.getContentView().findViewById(R.id.layout_popular).performClick();
        assertFalse(filter.popupWindow.isShowing());
        waitFor("the popular order", () -> titles(filter.adapter).get(0).equals("Forever Yours"));
        assertEquals("popular", filter.sortOrder);

        // latestLayout switches back to newest order, showing latestText and hiding popularText.
        filter.latestLayout.performClick();
        waitFor("the newest order", () -> titles(filter.adapter).get(0).equals("Love Story"));
        assertEquals(View.VISIBLE, filter.latestText.getVisibility());
        assertEquals(View.GONE, filter.popularText.getVisibility());

        ShadowLooper.idleMainLooper();
        // Row 1 is Forever Yours in newest order; its click passes the template as JSON to the
        // download screen.
        filter.recyclerView.getLayoutManager().findViewByPosition(1).findViewById(R.id.cv_video_list).performClick();
        Intent download = shadowOf(filter).getNextStartedActivity();
        assertEquals(Activity_DownloadVideo.class.getName(), download.getComponent().getClassName());
        assertEquals("Forever Yours", new Gson().fromJson(download.getStringExtra("video_object"), TemplateItem.class).getTitle());

        // Back on this screen finishes it rather than starting another.
        filter.backButton.performClick();
        assertTrue(filter.isFinishing());
    }

    @Test
    public void categoryScreenShowsNoDataForEmptyCategoryAndTryAgainWhenUnreachable() throws Exception {
        StandInServer.start();
        Activity_FilterVideo empty = openCategory(3, "Festival");
        // Category 3 has no templates: the no-data text shows and no adapter is made.
        waitFor("the no-data text", () -> empty.noDataText.getVisibility() == View.VISIBLE);
        assertNull(empty.adapter);

        StandInServer.stop();
        // With the server stopped the same category load fails and shows try-again.
        Activity_FilterVideo unreachable = openCategory(1, "Love");
        waitFor("the try-again layout", () -> unreachable.layoutTryAgain.getVisibility() == View.VISIBLE);
        StandInServer.start();
        // The click hides try-again at once, before the retried load arrives with Love's two
        // templates.
        unreachable.tryAgainButton.performClick();
        assertEquals(View.GONE, unreachable.layoutTryAgain.getVisibility());
        waitFor("the category after try again", () -> unreachable.adapter != null);
        assertEquals(2, unreachable.adapter.getItemCount());
    }
}
