/*
 * Shows every template from the server in a two-column staggered grid, keeping the result in the
 * shared DataCache so other screens and a later visit can use it. onCreate requests a banner ad,
 * wires the views and calls loadVideos. loadVideos either serves the cache or fetches with a sort
 * key; a fetch stores the response, templates and categories in DataCache, filters titles, then
 * calls showVideos, which builds a new adapter over the cached list. The category button hands the
 * cached categories to Activity_CategoryList, and a tapped template goes as JSON to
 * Activity_DownloadVideo.
 */
package com.dorlara.indianvideomaker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorlara.indianvideomaker.R;
import com.facebook.ads.NativeAdLayout;
import com.github.ybq.android.spinkit.SpinKitView;

import androidx.appcompat.app.AppCompatActivity;

import app.common.util.AppUtils;
import app.maker.main.ads.BannerAdListener;
import app.maker.main.data.ApiService;
import app.maker.main.data.DataCache;
import app.model.CategoryResponse;
import app.model.TemplateItem;
import app.video.VideoListAdapter;
import e.l.b.d.a.f_2;
import e.l.b.d.a.g_2;
import e.l.b.d.a.i_2;

import retrofit2.Response;

/**
 * Main template list; it fills the shared cache and shows it again when the screen opens, while a
 * swipe refresh or a sort change reloads it.
 */
public class Activity_VideoList extends AppCompatActivity implements VideoListAdapter.OnVideoSelectedListener {
    /**
     * Assigned in onCreate before the first load, and used as the context for the adapter and the
     * download intent.
     */
    public static Activity_VideoList instance;
    public StaggeredGridLayoutManager layoutManager;
    /**
     * Besides driving the grid, its being non-null tells loadVideos that the grid has been shown
     * once, which switches later loads to the network.
     */
    public VideoListAdapter adapter;
    public RecyclerView recyclerView;
    public SpinKitView progressBar;
    public ApiService apiService;
    public SwipeRefreshLayout swipeRefresh;
    public TextView tryAgainButton;
    public LinearLayout randomLayout, popularLayout, latestLayout, oldestLayout, tryAgainLayout;
    public RelativeLayout bannerContainer;
    public LinearLayout categoryButton;
    public i_2 adView;
    public RelativeLayout bannerLayout;

    /**
     * Sort key sent by the swipe refresh and the retry button; it defaults to the newest items
     * first.
     */
    public String sortOrder = "newest";

    /**
     * For example, opening the screen while the cache holds 20 templates takes the else branch and
     * shows them with no request; once showVideos has set the adapter, every later call fetches.
     * The cache's template list is read with size() first, so it must be a list, possibly empty.
     */
    public void loadVideos(final boolean isSwipe, String sortKey) {
        // Cached templates skip the network only for this screen's first display; once the grid
        // shows, a swipe refresh or a sort change reloads it.
        if (DataCache.getInstance().templates.size() == 0 || adapter != null) {
            if (isSwipe)
                swipeRefresh.setRefreshing(true);
            else
                progressBar.setVisibility(View.VISIBLE);

            // Touch is blocked only while the cache is empty, so a first load cannot be
            // interrupted, while a reload over shown items leaves the screen usable.
            if (DataCache.getInstance().templates != null && DataCache.getInstance().templates.size() > 0)
                setTouchBlocked(false);
            else setTouchBlocked(true);
            apiService.getVideos(sortKey).enqueue(new retrofit2.Callback<CategoryResponse>() {
                @Override
                public void onResponse(retrofit2.Call<CategoryResponse> call, Response<CategoryResponse> response) {
                    // An error status has no body and counts as a failure.
                    if (response.body() == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }

                    // A success clears any retry layout left by an earlier failure.
                    tryAgainLayout.setVisibility(View.GONE);
                    Log.e("TAG", response.code() + "");

                    // Filling the cache here is what lets the category button open the category
                    // list and a new instance of this screen skip its first request.
                    DataCache.getInstance().categoryResponse = response.body();
                    DataCache.getInstance().templates = DataCache.getInstance().categoryResponse.getData().getTemplates();
                    DataCache.getInstance().categories = DataCache.getInstance().categoryResponse.getData().getCategories();

                    // drop templates whose titles contain blocked words
                    for (int i = 0; i < DataCache.getInstance().templates.size(); i++) {
                        try {
                            if (DataCache.getInstance().templates.get(i).getTitle().contains("Corona") || DataCache.getInstance().templates.get(i).getTitle().contains("Virus") || DataCache.getInstance().templates.get(i).getTitle().contains("Tera Baap Aaya") || DataCache.getInstance().templates.get(i).getTitle().contains("Lockdown")) {
                                // The cached list is edited in place, so every screen reading
                                // DataCache sees the filtered templates. Stepping i back makes the
                                // next pass test the item that moved into slot i, and a title that
                                // throws, such as a null one, leaves its item in place.
                                DataCache.getInstance().templates.remove(i);
                                i--;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    showVideos();
                    // Only the indicator matching isSwipe is stopped, the same one this call
                    // started.
                    if (isSwipe) swipeRefresh.setRefreshing(false);
                    else progressBar.setVisibility(View.GONE);
                    setTouchBlocked(false);
                }

                @Override
                public void onFailure(retrofit2.Call<CategoryResponse> call, Throwable t) {
                    call.cancel();
                    if (isSwipe) {
                        swipeRefresh.setRefreshing(false);
                    } else progressBar.setVisibility(View.GONE);
                    Log.e("Activity_VideoList", "onFailure Message : " + t.getMessage());
                    // A failed swipe keeps whatever grid is already shown; only a full load
                    // reveals the retry layout.
                    if (!isSwipe) tryAgainLayout.setVisibility(View.VISIBLE);
                    setTouchBlocked(false);
                }
            });
        } else {
            showVideos();
            if (isSwipe) {
                swipeRefresh.setRefreshing(false);
            } else progressBar.setVisibility(View.GONE);
            setTouchBlocked(false);
        }
    }

    // blocks touch input on the window while set
    public void setTouchBlocked(boolean blocked) {
        if (blocked)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        else getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public void showVideos() {
        // A new manager and adapter each time send the grid back to the top, and setting the
        // adapter marks the screen as displayed for loadVideos.
        layoutManager = new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoListAdapter(DataCache.getInstance().templates, instance,this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onVideoSelected(int position, TemplateItem video) {
        Intent intent = new Intent(instance, Activity_DownloadVideo.class);
        // An Activity_DownloadVideo already in the task is reused, with the activities above it
        // cleared, instead of being stacked again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("video_object", new com.google.gson.Gson().toJson(video));
        instance.startActivity(intent);
    }

    /**
     * Only the view with id img_back reacts; any other view passed in is ignored.
     */
    public void handleClick(View view) {
        if (view.getId() == R.id.img_back) onBackPressed();
    }

    /**
     * Creates the ad view, sets its size and the unit id from the admob_Banner string, and starts
     * the request. The given layout goes only to BannerAdListener; this method does not add the ad
     * view to it.
     */
    public final void loadBannerAd(final RelativeLayout bannerLayout) {
        adView = new i_2(this);
        adView.setAdSize(g_2.f);
        adView.setAdUnitId(getString(R.string.admob_Banner));
        final f_2 adRequest = new f_2(new f_2.a());
        adView.setAdListener(new BannerAdListener(this, bannerLayout));
        adView.a(adRequest);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // Starts the home screen and closes this one.
        startActivity(new Intent(this, Home_Activity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videolist);
        bannerContainer = findViewById(R.id.banner_250);
        NativeAdLayout nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container);
        bannerLayout = findViewById(R.id.banner);
        // The ad request starts before the list views are looked up, so it runs alongside the
        // template load.
        loadBannerAd(bannerContainer);


        instance = Activity_VideoList.this;
        swipeRefresh = findViewById(R.id.swipe_video_list);
        progressBar = findViewById(R.id.progress_video_list);
        categoryButton = findViewById(R.id.category_btn);
        tryAgainButton = findViewById(R.id.btn_try_again);
        randomLayout = findViewById(R.id.layout_random);
        popularLayout = findViewById(R.id.layout_popular);
        latestLayout = findViewById(R.id.layout_latest);
        oldestLayout = findViewById(R.id.layout_oldest);
        tryAgainLayout = findViewById(R.id.layout_try_again);
        recyclerView = findViewById(R.id.rv_video_list);

        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "Main Screen");
        bundle.putString("full_text", "All video list by sorting screen opened");

        // With no network at start the retry layout is the only content, and nothing is loaded
        // until the retry button is tapped.
        apiService = AppUtils.getRetrofit().create(ApiService.class);
        // Offline, the retry layout is shown.
        if (AppUtils.isNetworkAvailable(this))
            loadVideos(false, sortOrder);
        else
            tryAgainLayout.setVisibility(View.VISIBLE);

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadVideos(true, sortOrder);
            }
        });
        categoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without cached categories, which exist only after a successful fetch, the tap
                // does nothing.
                if (DataCache.getInstance().categories != null && DataCache.getInstance().categories.size() > 0) {
                    Intent intent = new Intent(Activity_VideoList.this, Activity_CategoryList.class);
                    // The cached category list is passed as an extra under "categoryList" for
                    // Activity_CategoryList to read.
                    intent.putExtra("categoryList", DataCache.getInstance().categories);
                    startActivity(intent);
                }
            }
        });


        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isNetworkAvailable(Activity_VideoList.this)) {
                    tryAgainLayout.setVisibility(View.GONE);
                    loadVideos(false, sortOrder);
                }
            }
        });

        randomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             // Only the stored key changes here; the next swipe refresh or retry sends "random".
             sortOrder="random";
            }
        });
        popularLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortOrder = "popular";
                // Once the grid is shown the adapter is set, so this always reaches the network
                // rather than the cache.
                loadVideos(false, "popular");
            }
        });
        latestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortOrder = "newest";
                loadVideos(false,"newest");
            }
        });
        oldestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortOrder = "oldest";
                loadVideos(false,"oldest");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
