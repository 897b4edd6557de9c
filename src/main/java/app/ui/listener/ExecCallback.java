/*
 * Adapts ExecTask progress callbacks to the create-video screen: each method casts the target to
 * ProgressHandler, rates are scaled to percent for the export progress view, and success and
 * failure are forwarded unchanged.
 */
package app.ui.listener;

import android.util.Log;

import com.dorlara.indianvideomaker.Activity.Activity_Createvideo.ProgressHandler;

public final class ExecCallback implements ExecTask.ProgressCallback {

    public final ExecCallbackBase target;

    public ExecCallback(ExecCallbackBase target) {
        this.target = target;
    }

    @Override
    public void updateProgress(float rate) {
        // The target has to be a ProgressHandler, since every method here casts it.
        ProgressHandler handler=(ProgressHandler)target;
        // A rate of 0.375 becomes 37.5 and reaches the view truncated to 37.
        float progress=rate*100.0F;
        handler.activity.exportProgressView.b((int)progress,false);
        Log.e("====","onProgress ++ "+progress);
    }

    @Override
    public void onSuccess() {
        ((ProgressHandler) target).onSuccess();
    }

    @Override
    public void onFailure() {
        ((ProgressHandler) target).onFailure();
    }
}
