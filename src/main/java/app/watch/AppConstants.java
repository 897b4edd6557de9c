package app.watch;

import android.content.SharedPreferences;

/**
 * Shared state and settings of the short-video feed: the preferences, their keys and the feed
 * server's addresses (the stand-in feed server listens on this machine).
 */
public class AppConstants {
    public static int screenWidth;
    /**
     * Null until assigned. refreshVideos in FeedFragment reads from it.
     */
    public static SharedPreferences sharedPreferences;

    public static final String prefsName = "short_video_prefs";
    public static final String keyFirst = "first_name";
    public static final String keySecond = "last_name";
    public static final String keyThird = "profile_pic";
    public static final String preferenceKey = "notifications_on";
    public static final String loginKey = "is_login";
    public static final String fbIdKey = "fb_id";

    /**
     * The URLs below are built from baseUrl once, when the class loads. Changing baseUrl later
     * leaves them pointing at the old address.
     */
    public static String baseUrl = "http://127.0.0.1:8089/feed/";
    /**
     * Videos and thumbnails share the media/ path.
     */
    public static String videoBaseUrl = baseUrl + "media/";
    public static String thumbBaseUrl = baseUrl + "media/";
    public static String showAllVideosUrl = baseUrl + "showAllVideos";
    public static String userVideosUrl = baseUrl + "showMyAllVideos";
    public static String postCommentUrl = baseUrl + "postComment";
    public static String deleteVideoUrl = baseUrl + "deleteVideo";
    public static String reportActionUrl = baseUrl + "likeDislikeVideo";
    public static String reportVideoUrl = baseUrl + "updateVideoView";
}
