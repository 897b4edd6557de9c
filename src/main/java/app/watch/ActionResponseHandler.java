/*
 * Handles a JSON reply to an action request. It first closes the shared loading dialog. It then
 * calls onSuccess with the re-serialized JSON only when code is "200", and otherwise toasts msg.
 */
package app.watch;

import android.app.AppGlobals;
import android.widget.Toast;

import org.json.JSONObject;

public final class ActionResponseHandler implements ResponseCallback {

    public final ResultCallback callback;

    public ActionResponseHandler(ResultCallback callback) {
        this.callback = callback;
    }

    @Override public void onResponse(String response) {
        if (ProgressHelper.loadingDialog != null) {
            ProgressHelper.loadingDialog.cancel();
        }
        try {
            JSONObject resultJson = new JSONObject(response);
            // optString gives an empty string for a missing code, so such replies take the toast
            // path and the callback is not called.
            if (!resultJson.optString("code").equals("200")) {
                Toast.makeText(AppGlobals.getInitialApplication(), "" + resultJson.optString("msg"), Toast.LENGTH_SHORT).show();
            }
            else {
                if (callback != null) {
                    callback.onSuccess(resultJson.toString());
                }
            }
        }
        catch (Exception e) {
            // Catches any exception, including one thrown inside callback.onSuccess, and reports
            // it through onError.
            e.printStackTrace();
            if (callback != null) {
                callback.onError(e.toString());
            }
        }
    }
}
