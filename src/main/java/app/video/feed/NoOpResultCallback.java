package app.video.feed;

import java.util.ArrayList;

import app.watch.ResultCallback;

/**
 * Result callback that ignores every result.
 */
public class NoOpResultCallback implements ResultCallback {

    public NoOpResultCallback(FeedFragment fragment) {
    }
    
    @Override
    public void onSuccess(String message) {
        // No operation
    }
    
    @Override
    public void onError(String error) {
        // No operation
    }
    
    @Override
    public void onListLoaded(ArrayList list) {
        // No operation
    }
}
