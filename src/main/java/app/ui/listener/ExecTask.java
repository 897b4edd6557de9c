package app.ui.listener;

/**
 * Holds the callback through which an ffmpeg run reports its progress and its outcome.
 */
public final class ExecTask {

    /**
     * rate is a fraction from 0 to 1, so multiply by 100 for a percentage.
     */
    public interface ProgressCallback {
        /**
         * Share of the run done, from 0 to 1.
         */
        void updateProgress(float rate);

        void onSuccess();

        void onFailure();
    }
}
