/*
 * Refreshes a single row of WatchVideos_F from a reply, parsing entries with the same field
 * mapping as VideoListLoader. Each entry in msg removes the item at position, inserts the new one
 * there and notifies the adapter, so when there are several entries the last one stays. Other
 * codes and malformed JSON change nothing, and the JSON error is only printed.
 */
package app.watch;

import com.dorlara.indianvideomaker.utils.WatchVideos_F;

import app.video.feed.VideoItem;
import common.api.ApiRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoUpdater implements ResponseCallback {

    public final WatchVideos_F fragment;
    /**
     * Index into fragment.videoList; it must be valid, since remove throws
     * IndexOutOfBoundsException, which the JSONException catch does not handle.
     */
    public final int position;

    public VideoUpdater(WatchVideos_F fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onResponse(String response) {
        JSONObject resultJson;
        try {
            resultJson = new JSONObject(response);
            if (resultJson.optString("code").equals("200")) {
                JSONArray jsonArray = resultJson.getJSONArray("msg");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.optJSONObject(i);
                    VideoItem video = new VideoItem();
                    video.fbId = obj.optString("fb_id");
                    JSONObject userInfo = obj.optJSONObject("user_info");
                    if (userInfo == null) userInfo = new JSONObject();
                    video.firstName = userInfo.optString("first_name");
                    video.lastName = userInfo.optString("last_name");
                    video.profilePic = userInfo.optString("profile_pic");
                    JSONObject userSound = obj.optJSONObject("sound");
                    if (userSound == null) userSound = new JSONObject();
                    userSound.optString("id");
                    video.soundName = userSound.optString("sound_name");
                    video.soundThumb = userSound.optString("thum");
                    JSONObject countInfo = obj.optJSONObject("count");
                    if (countInfo == null) countInfo = new JSONObject();
                    video.likeCount = countInfo.optString("like_count");
                    video.commentCount = countInfo.optString("video_comment_count");
                    video.videoId = obj.optString("id");
                    video.liked = obj.optString("liked");
                    video.videoUrl = ApiRequest.buildMediaUrl(AppConstants.videoBaseUrl +  obj.optString("video"), ".mp4");
                    video.description = obj.optString("description");
                    // Thumbnail is built from thumbBaseUrl, as in VideoListLoader.
                    video.thumbUrl = ApiRequest.buildMediaUrl(AppConstants.thumbBaseUrl + obj.optString("thum"), ".jpg");
                    obj.optString("created");
                    // Removing and then inserting at the same index keeps the other rows in place;
                    // for example, position 2 in a list of 5 stays at 2 and the size stays 5.
                    fragment.videoList.remove(position);
                    fragment.videoList.add(position, video);
                    // Called once per entry, so an empty msg leaves the adapter unnotified.
                    fragment.adapter.notifyDataSetChanged();
                }
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
