package app.video.feed;

/**
 * One video of the feed, with its user, sound and counts, as the feed server sends it.
 */
public class VideoItem {
    public String fbId;
    public String firstName;
    public String lastName;
    public String profilePic;
    public String soundName;
    public String soundThumb;
    /**
     * Counts and the liked flag arrive as strings, so parse them before any arithmetic.
     */
    public String likeCount;
    public String commentCount;
    public String videoId;
    public String liked;
    public String videoUrl;
    public String description;
    public String thumbUrl;
}
