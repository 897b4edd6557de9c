/*
 * One no-argument callback, onPause, that a pause notice calls.
 */
package app.download;

public interface PauseListener {
    void onPause();
}
