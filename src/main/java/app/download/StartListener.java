/*
 * One no-argument callback, onStartOrResume, for when a download begins or resumes.
 */
package app.download;

public interface StartListener {
    void onStartOrResume();
}
