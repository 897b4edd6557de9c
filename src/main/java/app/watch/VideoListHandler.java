/*
 * Parses a video list reply for a ResultCallback. Code "200" calls onListLoaded with the list
 * created at the start; any other code toasts msg without calling back; malformed JSON reaches
 * onError.
 */
package app.watch;

import android.app.AppGlobals;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VideoListHandler implements ResponseCallback {

    public final ResultCallback callback;

    public VideoListHandler(ResultCallback callback) {
        this.callback = callback;
    }

    @Override public void onResponse(String response) {
        final JSONObject resultJson;
        // A new list is made for each reply, so results from earlier replies are never shared.
        final ArrayList videoList = new ArrayList<>();
        try {
            resultJson = new JSONObject(response);
            if (resultJson.optString("code").equals("200")) {
                // getJSONArray throws when msg is absent or not an array, which sends the reply to
                // onError.
                JSONArray jsonArray = resultJson.getJSONArray("msg");
                // entries are read but not added, so the list handed on stays empty
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonArray.optJSONObject(i);
                }
                callback.onListLoaded(videoList);
            }
            else {
                // The toast goes through the application's context.
                Toast.makeText(AppGlobals.getInitialApplication(), "" + resultJson.optString("msg"), Toast.LENGTH_SHORT).show();
            }
        }
        catch (JSONException e) {
            callback.onError(e.toString());
            e.printStackTrace();
        }
    }
}
