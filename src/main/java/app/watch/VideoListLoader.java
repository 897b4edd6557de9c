/*
 * Parses a video feed reply into VideoItem objects for WatchVideos_F. The fragment's videoList is
 * replaced with an empty list before parsing. For code "200", each entry of msg is added in order
 * and showVideoList is called once after the last one. A reply with another code, or malformed
 * JSON, leaves the fragment with the empty list and showVideoList uncalled, and the JSON error is
 * only printed.
 */
package app.watch;

import com.dorlara.indianvideomaker.utils.WatchVideos_F;

import app.video.feed.VideoItem;
import common.api.ApiRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoListLoader implements ResponseCallback {

    public final WatchVideos_F fragment;

    public VideoListLoader(WatchVideos_F fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        JSONObject resultJson;
        fragment.videoList = new ArrayList<>();
        try {
            resultJson = new JSONObject(response);
            if (resultJson.optString("code").equals("200")) {
                JSONArray jsonArray = resultJson.getJSONArray("msg");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.optJSONObject(i);
                    VideoItem video = new VideoItem();
                    // optString yields an empty string for absent keys, so missing fields become
                    // "" rather than null.
                    video.fbId = obj.optString("fb_id");
                    // Missing user_info, sound or count objects are read as empty.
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
                    // Each media URL is the base URL plus the file name from the reply, passed to
                    // buildMediaUrl with its extension: .mp4 here and .jpg for the thumbnail.
                    video.videoUrl = ApiRequest.buildMediaUrl(AppConstants.videoBaseUrl +  obj.optString("video"), ".mp4");
                    video.description = obj.optString("description");
                    video.thumbUrl = ApiRequest.buildMediaUrl(AppConstants.thumbBaseUrl + obj.optString("thum"), ".jpg");
                    obj.optString("created");
                    fragment.videoList.add(video);
                }
                // showVideoList sees the list only after every entry is parsed, and it is still
                // called when msg is empty.
                fragment.showVideoList();
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
