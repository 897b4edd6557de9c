/*
 * Screen listing one user's videos. onCreate wires up the views, shows the keyboard-aware popup
 * once layout is done, and requests the user's videos with VideoListLoader as the callback;
 * showVideoList then binds videoList to a new adapter. A tap on an item records its position in
 * currentPosition, and a tap on its shared layout opens a dialog whose choices go to
 * DeleteOrSaveClickListener. sendComment posts the text against the video at currentPosition, so
 * the list must be loaded first. Preferences come from the static AppConstants.sharedPreferences,
 * which is created here if it is still null.
 */
package com.dorlara.indianvideomaker.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlara.indianvideomaker.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

import app.ui.popup.KeyboardAwarePopup;
import app.ui.popup.PopupCallback;
import app.video.WatchVideosAdapter;
import app.video.feed.VideoItem;
import app.watch.AppConstants;
import app.watch.DeleteOrSaveClickListener;
import app.watch.VideoListHandler;
import app.watch.VideoListLoader;
import app.watch.WatchVideosCallback;
import common.api.ApiRequest;

/**
 * Shows one user's videos (the "user_id" extra); each video's share area offers to save or delete
 * it, and the box at the bottom posts a comment on the video last touched.
 */
public class WatchVideos_F extends AppCompatActivity implements PopupCallback {
    public Context context;
    public RecyclerView recyclerView;
    public WatchVideosAdapter adapter;
    public ArrayList<VideoItem> videoList = new ArrayList<>();
    /**
     * Index into videoList of the last tapped item. It stays 0 until a tap, so a comment sent
     * before any tap goes to the first video.
     */
    public int currentPosition;
    /**
     * The item dialog shows these choices in this order.
     */
    public CharSequence[] options = {"Save Video", "Delete Video", "Cancel"};
    public RelativeLayout inputLayout;
    public EditText commentEdit;
    public TextView sendButton;
    public ProgressBar sendProgress;
    public KeyboardAwarePopup keyboardPopup;

    /**
     * Routes the taps of the list's items.
     */
    public class WatchItemHandler implements WatchVideosAdapter.WatchItemCallback {
        public void onItemClick(int position, VideoItem item, View view) {
            // Set on any tap, even outside the share area, so the comment target follows the last
            // item touched.
            currentPosition = position;
            if (view.getId() == R.id.shared_layout) {
                new AlertDialog.Builder(WatchVideos_F.this)
                        .setItems(options, new DeleteOrSaveClickListener(WatchVideos_F.this, item))
                        .show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_videos);
        context = this;
        // Created only once and then shared; sendComment reads the user id key from it.
        if (AppConstants.sharedPreferences == null) {
            AppConstants.sharedPreferences = getSharedPreferences(AppConstants.prefsName, MODE_PRIVATE);
        }
        recyclerView = findViewById(R.id.rv_video_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        inputLayout = findViewById(R.id.layout_comment);
        commentEdit = findViewById(R.id.edit_comment);
        sendButton = findViewById(R.id.btn_send);
        sendProgress = findViewById(R.id.progress_send);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendComment();
            }
        });
        keyboardPopup = new KeyboardAwarePopup(this);
        keyboardPopup.listener = this;
        final View root = findViewById(android.R.id.content);
        // Posted so the popup is shown after the root view is attached, because showAtLocation
        // needs its window; the check skips it if the screen has already closed.
        root.post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    keyboardPopup.showAtLocation(root, 0, 0, 0);
                }
            }
        });
        JSONObject params = new JSONObject();
        try {
            // With no "user_id" extra, putting null removes the key, so the request then carries
            // no fb_id.
            params.put("fb_id", getIntent().getStringExtra("user_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequest.callApi(AppConstants.userVideosUrl, params, new VideoListLoader(this));
    }

    public void showVideoList() {
        adapter = new WatchVideosAdapter(this, videoList, new WatchItemHandler());
        recyclerView.setAdapter(adapter);
    }

    public void sendComment() {
        String comment = commentEdit.getText().toString();
        // Nothing is sent for empty text or before any video is loaded; this also keeps
        // get(currentPosition) within the list.
        if (comment.isEmpty() || videoList.isEmpty()) {
            return;
        }
        // The button is swapped for the spinner while the post is in flight.
        sendButton.setVisibility(View.GONE);
        sendProgress.setVisibility(View.VISIBLE);
        JSONObject params = new JSONObject();
        try {
            // Falls back to "0" when no user id is stored.
            params.put("fb_id", AppConstants.sharedPreferences.getString(AppConstants.fbIdKey, "0"));
            params.put("video_id", videoList.get(currentPosition).videoId);
            params.put("comment", comment);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequest.callApi(AppConstants.postCommentUrl, params, new VideoListHandler(new WatchVideosCallback(this)));
    }

    /**
     * Ends a save, done or failed: the download without the watermark is removed.
     */
    public void finishSave(VideoItem video) {
        // The path is the app's folder plus the video id with "no_watermark.mp4" appended. The
        // result of delete is ignored, so a missing file is not an error.
        new File(Environment.getExternalStorageDirectory() + "/Indian Short Video Maker & Sharing App/" + video.videoId + "no_watermark.mp4").delete();
    }

    @Override
    public void onDestroy() {
        // Dismissed before super so the popup's window does not outlive this activity.
        keyboardPopup.dismiss();
        super.onDestroy();
    }
}
