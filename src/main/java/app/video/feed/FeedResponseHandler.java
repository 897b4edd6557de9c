/*
 * Parses a feed response string into VideoItem objects and hands them to the fragment. onResponse
 * first stops the swipe-refresh spinner and then reads the JSON. A code of "200" turns each
 * element of the msg array into a VideoItem and passes the list to showFeed, any other code shows
 * msg in a toast, and malformed JSON is only printed.
 */
package app.video.feed;

import android.widget.Toast;

import java.util.ArrayList;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.watch.AppConstants;
import app.watch.ResponseCallback;

/**
 * Handles network responses for feed actions.
 */
public class FeedResponseHandler implements ResponseCallback {
    
    public final FeedFragment fragment;
    /**
     * The position is stored, but onResponse never reads it.
     */
    public final int position;
    
    public FeedResponseHandler(FeedFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }
    
    @Override
    public void onResponse(String result) {
        SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
        // The spinner is stopped before parsing, so it stops even when the response is an error or
        // cannot be parsed.
        swipeRefreshLayout.setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(result);
            String code = jsonObject.optString("code");
            // optString returns an empty string when code is missing, so such a response takes the
            // toast branch instead of throwing.
            if (code.equals("200")) {
                // getJSONArray throws JSONException if msg is absent or is not an array; the catch
                // then prints the exception and the feed is not updated.
                JSONArray jsonArray = jsonObject.getJSONArray("msg");
                ArrayList<VideoItem> items = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                    String user_id = jsonObject1.optString("fb_id");
                    // optJSONObject returns null for a missing nested object; an item without
                    // user_info, sound or count reads that part as empty.
                    JSONObject userObj = jsonObject1.optJSONObject("user_info");
                    if (userObj == null) userObj = new JSONObject();
                    String userName = userObj.optString("first_name") + " " + userObj.optString("last_name");
                    String userDp = userObj.optString("profile_pic");
                    JSONObject soundObj = jsonObject1.optJSONObject("sound");
                    if (soundObj == null) soundObj = new JSONObject();
                    String sound_id = soundObj.optString("id");
                    String sound_title = soundObj.optString("sound_name");
                    String sound_thumb = soundObj.optString("thum");
                    JSONObject counts = jsonObject1.optJSONObject("count");
                    if (counts == null) counts = new JSONObject();
                    String like_count = counts.optString("like_count");
                    String comment_count = counts.optString("video_comment_count");
                    String video_id = jsonObject1.optString("id");
                    String liked_status = jsonObject1.optString("liked");
                    String baseurl = AppConstants.videoBaseUrl;
                    // The video and thumbnail values are appended to base URLs from AppConstants;
                    // a missing field leaves just the base URL, because optString returns an empty
                    // string.
                    String video = baseurl + jsonObject1.optString("video");
                    String description = jsonObject1.optString("description");
                    String baseurl1 = AppConstants.thumbBaseUrl;
                    String thumbnail = baseurl1 + jsonObject1.optString("thum");
                    // Each parsed video is kept, and the whole page is handed on to the feed.
                    String date = jsonObject1.optString("created");
                    VideoItem item = new VideoItem();
                    item.fbId = user_id;
                    // The first and last names are stored separately on the item, not as the
                    // joined userName.
                    item.firstName = userObj.optString("first_name");
                    item.lastName = userObj.optString("last_name");
                    item.profilePic = userDp;
                    item.soundName = sound_title;
                    item.soundThumb = sound_thumb;
                    // Counts stay as the strings received; FeedTouchListener later parses
                    // likeCount as an int when it toggles a like.
                    item.likeCount = like_count;
                    item.commentCount = comment_count;
                    item.videoId = video_id;
                    item.liked = liked_status;
                    item.videoUrl = video;
                    item.description = description;
                    item.thumbUrl = thumbnail;
                    items.add(item);
                }
                // An empty msg array still reaches showFeed, as an empty list.
                fragment.showFeed(items);
            } else {
                // Prefixing the empty string turns the msg value into toast text; a missing msg
                // gives an empty toast.
                Toast.makeText(fragment.context, "" + jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
