/*
 * Shows the templates of one category, passed in the starting intent, in a two-column staggered
 * grid, and lets the user re-sort them. onCreate reads the Category, wires the views and starts
 * loadVideos with the current sortOrder. The swipe refresh, the retry button, the sort rows in the
 * layout and the rows of the filter popup all call loadVideos again with a sort key. loadVideos
 * asks ApiService for that sort and the category id, drops templates whose titles contain listed
 * words, and builds a new adapter over the result. While nothing is listed yet, touch on the
 * window is blocked during the request, and a tapped item is sent as JSON to
 * Activity_DownloadVideo.
 */
package com.dorlara.indianvideomaker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorlara.indianvideomaker.R;
import com.github.ybq.android.spinkit.SpinKitView;

import app.common.util.AppUtils;
import app.maker.main.data.ApiService;
import app.model.Category;
import app.model.TemplateItem;
import app.model.TemplateResponse;
import app.video.VideoListAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Response;

public class Activity_FilterVideo extends androidx.appcompat.app.AppCompatActivity implements VideoListAdapter.OnVideoSelectedListener {
    /**
     * Set in onCreate before the first load; the adapter, the popup inflater and onVideoSelected
     * all use it as their context.
     */
    public static Activity_FilterVideo instance;
    public StaggeredGridLayoutManager layoutManager;
    public VideoListAdapter adapter;
    public TemplateResponse response;
    public SpinKitView progressBar;
    public SwipeRefreshLayout swipeRefresh;
    public TextView titleText, tryAgainButton;
    public TextView noDataText;
    public ImageView backButton, filterButton;
    public LinearLayout randomLayout, popularLayout, latestLayout, oldestLayout;
    public TextView latestText, oldestText, popularText, randomText;
    public RecyclerView recyclerView;
    public LinearLayout layoutTryAgain;

    // popuwindow
    public PopupWindow popupWindow;
    public RelativeLayout toolbar;

    /**
     * Read from the "categoryObject" extra; its id selects the templates and its name becomes the
     * title.
     */
    public Category category;

    public ApiService apiService;
    /**
     * Current sort key sent to the server; the swipe refresh and the retry button reuse it, so a
     * refresh keeps the sort the user last picked.
     */
    public String sortOrder = "newest";
    /**
     * Replaced, not appended, by each successful response, so it always holds only the latest list
     * after filtering.
     */
    public ArrayList<TemplateItem> videoList = new ArrayList<>();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * isSwipe picks which indicator runs, either the pull-to-refresh spinner or the centre
     * progress view, and only a non-swipe failure reveals the retry layout.
     */
    public void loadVideos(final boolean isSwipe, String sortKey) {
        if (isSwipe) swipeRefresh.setRefreshing(true);
        else progressBar.setVisibility(View.VISIBLE);
        // Touch stays usable when a list is already shown, so a reload does not freeze a screen
        // the user can read; an empty first load blocks it until the callback clears the flag.
        if (videoList != null && videoList.size() > 0) setTouchBlocked(false);
        else setTouchBlocked(true);
        noDataText.setVisibility(View.GONE);
        // The category id goes to the server as a string; the request is asynchronous and Retrofit
        // runs the callback on the main thread, so views are touched directly inside it.
        apiService.getVideosByCategory(sortKey, String.valueOf(this.category.getId())).enqueue(new retrofit2.Callback<TemplateResponse>() {
            @Override
            public void onResponse(retrofit2.Call<TemplateResponse> call, Response<TemplateResponse> response) {
                Log.e("TAG", response.code() + "");
                // An error status has no body and counts as a failure.
                if (response.body() == null) {
                    // Calls this callback's own onFailure, so an error status hides the indicator,
                    // unblocks touch and, for a non-swipe load, shows the retry layout, just as a
                    // network error does.
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                // The whole response is kept in the field, which shares its name with the callback
                // parameter, hence the qualified access.
                Activity_FilterVideo.this.response = response.body();
                // A null data block or a null template list shows the no-data text.
                if (Activity_FilterVideo.this.response.getData() != null) {
                    videoList = Activity_FilterVideo.this.response.getData().getTemplates();
                    if (videoList != null) {
                        swipeRefresh.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);

                        // drop templates whose titles contain blocked words
                        for (int i = 0; i < videoList.size(); i++) {
                            try {
                                if (videoList.get(i).getTitle().contains("Corona") || videoList.get(i).getTitle().contains("Virus") || videoList.get(i).getTitle().contains("Tera Baap Aaya") || videoList.get(i).getTitle().contains("Lockdown")) {
                                    // Stepping i back after a removal makes the next pass check
                                    // the item that slid into slot i; for [A, B, C] with B
                                    // matching, B goes at i=1, i drops to 0, then rises to 1 and C
                                    // is checked. A title that throws, such as a null one, is
                                    // caught and its item kept.
                                    videoList.remove(i);
                                    i--;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        //  add data
                        layoutManager = new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL);
                        // A new layout manager and adapter are built on every load, so the grid
                        // restarts at the top after a refresh or a sort change.
                        recyclerView.setLayoutManager(layoutManager);
                        adapter = new VideoListAdapter(videoList, instance,Activity_FilterVideo.this);
                        recyclerView.setAdapter(adapter);

                    } else noDataText.setVisibility(View.VISIBLE);
                } else noDataText.setVisibility(View.VISIBLE);
                // Both indicators stop on every response, including the no-data paths.
                swipeRefresh.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                setTouchBlocked(false);
            }

            @Override
            public void onFailure(retrofit2.Call<TemplateResponse> call, Throwable t) {
                // Cancelling here also covers the call made from onResponse for an error status.
                call.cancel();
                if (isSwipe) {
                    swipeRefresh.setRefreshing(false);
                } else progressBar.setVisibility(View.GONE);
                Log.e("Activity_VideoList", "onFailure Message : " + t.getMessage());
                // A swipe failure leaves the current grid in place with no retry layout; only a
                // full load swaps in the retry layout.
                if (!isSwipe) layoutTryAgain.setVisibility(View.VISIBLE);
                setTouchBlocked(false);
            }
        });
    }

    // blocks touch input on the window while set
    public void setTouchBlocked(boolean blocked) {
        // Sets or clears FLAG_NOT_TOUCHABLE, which blocks touch on the window.
        if (blocked)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        else getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void onVideoSelected(int position, TemplateItem video) {
        Intent intent = new Intent(instance, Activity_DownloadVideo.class);
        // If an Activity_DownloadVideo already sits in the task, the activities above it are
        // cleared and it gets this intent instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The chosen item travels as a Gson JSON string under "video_object", so the receiving
        // screen must parse it back into a TemplateItem.
        intent.putExtra("video_object", new Gson().toJson(video));
        instance.startActivity(intent);
    }

    /**
     * Builds a fresh popup each time the filter button is tapped; each of its four rows stores its
     * sort key, reloads with it and dismisses the popup. Any exception while inflating or showing
     * is only printed.
     */
    public void initiatePopupWindow(View anchorView) {
        try {
            LayoutInflater inflater = (LayoutInflater)
                    instance.getSystemService(Activity_FilterVideo.LAYOUT_INFLATER_SERVICE);
            // Inflate the custom layout/view
            View customView = inflater.inflate(R.layout.layout_filter_popup, null);

            LinearLayout random = customView.findViewById(R.id.layout_random);
            LinearLayout populer = customView.findViewById(R.id.layout_popular);
            LinearLayout latest = customView.findViewById(R.id.layout_latest);
            LinearLayout oldest = customView.findViewById(R.id.layout_oldest);

            //  ( width & height ) to define the size of the PopupWindow
            popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(false);
            // Focusable lets the popup take key input, so the back key closes it before it reaches
            // the activity.
            popupWindow.setFocusable(true);
            // Pop up at the specified coordinate position
            popupWindow.showAtLocation(filterButton, Gravity.TOP|Gravity.RIGHT, AppUtils.dp(15.0), toolbar.getHeight() + AppUtils.dp(20.0));

            // The listeners are set after showAtLocation but before any tap can reach them, so the
            // order does not matter here.
            random.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sortOrder = "random";
                    loadVideos(false, "random");
                    popupWindow.dismiss();
                }
            });
            populer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sortOrder = "popular";
                    loadVideos(false, "popular");
                    popupWindow.dismiss();
                }
            });
            latest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sortOrder = "newest";
                    loadVideos(false,"newest");
                    popupWindow.dismiss();
                }
            });
            oldest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sortOrder = "oldest";
                    loadVideos(false,"oldest");
                    popupWindow.dismiss();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent intent) {
        super.onActivityResult(reqCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout holds both the grid and a row of four sort options with one label each; the
        // sort listeners below keep exactly one label visible.
        setContentView(R.layout.activity_category_data);

        titleText = findViewById(R.id.text_title);
        swipeRefresh = findViewById(R.id.swipe_video_list);
        layoutTryAgain = findViewById(R.id.layout_try_again);
        backButton = findViewById(R.id.ib_back);
        filterButton = findViewById(R.id.ib_filter);
        tryAgainButton = findViewById(R.id.btn_try_again);
        randomLayout = findViewById(R.id.layout_random);
        latestText = findViewById(R.id.tvlatest);
        oldestText = findViewById(R.id.tvold);
        popularText = findViewById(R.id.tvpopular);
        randomText = findViewById(R.id.tvrandom);
        popularLayout = findViewById(R.id.layout_popular);
        latestLayout = findViewById(R.id.layout_latest);
        oldestLayout = findViewById(R.id.layout_oldest);
        progressBar = findViewById(R.id.progress_video_list);
        noDataText = findViewById(R.id.text_no_data);
        recyclerView = findViewById(R.id.rv_video_list);
        toolbar = findViewById(R.id.toolbar);

        instance = Activity_FilterVideo.this;
        if (getIntent() != null)
            category = (Category) getIntent().getSerializableExtra("categoryObject");
        apiService = AppUtils.getRetrofit().create(ApiService.class);
        // Needs the intent to carry a Category under "categoryObject", since its name is read at
        // once.
        titleText.setText(category.getName());
        // Offline, the retry layout is shown.
        if (AppUtils.isNetworkAvailable(instance))
            loadVideos(false, sortOrder);
        else
            layoutTryAgain.setVisibility(View.VISIBLE);

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        // A pull reloads with the stored sortOrder, using the swipe spinner rather than the
        // progress view.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadVideos(true, sortOrder);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initiatePopupWindow(filterButton);
            }
        });
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While still offline the tap does nothing and the retry layout stays visible.
                if (AppUtils.isNetworkAvailable(instance)) {
                    layoutTryAgain.setVisibility(View.GONE);
                    loadVideos(false, sortOrder);
                }
            }
        });

        // Each of the four sort rows stores its key, reloads through loadVideos, and leaves only
        // its own label visible; the order of the label changes and the reload does not matter, as
        // the load runs asynchronously.
        randomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortOrder = "random";
                latestText.setVisibility(View.GONE);
                oldestText.setVisibility(View.GONE);
                popularText.setVisibility(View.GONE);
                randomText.setVisibility(View.VISIBLE);
                loadVideos(false, sortOrder);
            }
        });
        popularLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortOrder = "popular";
                loadVideos(false, "popular");
                latestText.setVisibility(View.GONE);
                oldestText.setVisibility(View.GONE);
                popularText.setVisibility(View.VISIBLE);
                randomText.setVisibility(View.GONE);
            }
        });
        latestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortOrder = "newest";
                loadVideos(false,"newest");
                latestText.setVisibility(View.VISIBLE);
                oldestText.setVisibility(View.GONE);
                popularText.setVisibility(View.GONE);
                randomText.setVisibility(View.GONE);
            }
        });
        oldestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortOrder = "oldest";
                loadVideos(false,"oldest");
                latestText.setVisibility(View.GONE);
                oldestText.setVisibility(View.VISIBLE);
                popularText.setVisibility(View.GONE);
                randomText.setVisibility(View.GONE);
            }
        });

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
