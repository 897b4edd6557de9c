/*
 * One no-argument callback, onCancel, for code to run on cancellation.
 */
package app.download;

public interface CancelListener {
    void onCancel();
}
