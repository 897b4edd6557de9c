/*
 * onCreateView inflates the list, creates the player, installs an adapter subclass that gives
 * every bound row a FeedTouchListener, wires pull-to-refresh and starts the first load.
 * refreshVideos posts the stored fb_id to the all-videos url with a FeedResponseHandler, and
 * showFeed refills the same videoList the rows read from. saveVideo downloads one video as an mp4
 * and toasts the outcome.
 */
package app.video.feed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorlara.indianvideomaker.R;
import com.dorlara.indianvideomaker.utils.WatchVideos_F;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.download.DownloadError;
import app.download.DownloadListener;
import app.download.request.DownloadRequest;
import app.download.request.DownloadRequestBuilder;
import app.video.BackHandlingFragment;
import app.video.WatchVideosAdapter;
import app.watch.AppConstants;
import common.api.ApiRequest;
import e.l.b.b.w0;

/**
 * The Home page of the short-video feed: loads every video from the feed server and shows them one
 * under the other; each item answers taps, double taps, long presses and flings.
 */
public class FeedFragment extends BackHandlingFragment {
    public Context context;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public WatchVideosAdapter adapter;
    public ArrayList<VideoItem> videoList = new ArrayList<>();
    public w0 player;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feed, container, false);
        // Captured once here and used later for the adapter, the intents and the toasts.
        context = getContext();
        player = e.k.a.a.a.m(context, null);
        swipeRefreshLayout = view.findViewById(R.id.swipe_video_list);
        recyclerView = view.findViewById(R.id.rv_video_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new WatchVideosAdapter(context, videoList, null) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The base binding runs first, so the listeners set below replace any it
                // installed.
                super.onBindViewHolder(holder, position);
                // Home has no handler for the Options and user name taps: they do nothing here.
                ((WatchViewHolder) holder).sharedLayout.setOnClickListener(null);
                ((WatchViewHolder) holder).usernameView.setOnClickListener(null);
                // Every row shares the one player; position is fixed when the row is bound, so the
                // listener works on the item at that index.
                holder.itemView.setOnTouchListener(new FeedTouchListener(FeedFragment.this, videoList.get(position), player, (RelativeLayout) holder.itemView, position));
            }
        };
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new FeedRefreshListener(FeedFragment.this).a("swipe");
            }
        });
        // Loading starts with the view, and rows appear once showFeed receives the items.
        refreshVideos();
        return view;
    }

    public void refreshVideos() {
        JSONObject params = new JSONObject();
        try {
            // Falls back to "0" when no fb_id is stored, so a request is sent either way.
            params.put("fb_id", AppConstants.sharedPreferences.getString(AppConstants.fbIdKey, "0"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequest.callApi(AppConstants.showAllVideosUrl, params, new FeedResponseHandler(this, 0));
    }

    public void showFeed(ArrayList<VideoItem> items) {
        videoList.clear();
        // Clearing and refilling keeps the list object that the adapter subclass reads through
        // videoList; notifyDataSetChanged then rebinds every row.
        videoList.addAll(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the videos of the user who made this one.
     */
    public void onSwipeLeft(VideoItem video) {
        // The video owner's fbId goes in the "user_id" extra.
        startActivity(new Intent(context, WatchVideos_F.class).putExtra("user_id", video.fbId));
    }

    /**
     * Saves the video in the app's folder of external storage.
     */
    public void saveVideo(VideoItem video) {
        String dirPath = Environment.getExternalStorageDirectory() + "/Indian Short Video Maker & Sharing App/";
        // The file is named after the video id: id 42 saves 42.mp4, so saving the same video again
        // truncates and rewrites that file.
        DownloadRequest request = new DownloadRequest(new DownloadRequestBuilder(video.videoUrl, dirPath, video.videoId + ".mp4"));
        request.start(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                Toast.makeText(context, "Video Saved", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(DownloadError error) {
                Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the player made in onCreateView, so there is one per created view.
        player.e();
    }
}
