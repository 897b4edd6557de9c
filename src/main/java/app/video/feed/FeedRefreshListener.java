package app.video.feed;

import e.r.a.a.b_2;

/**
 * Reloads the feed when the refresh callback fires.
 */
public class FeedRefreshListener implements b_2.b_3 {
    
    public final FeedFragment fragment;
    
    public FeedRefreshListener(FeedFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void a(String fromSwipe) {
        fragment.refreshVideos();
    }
}
