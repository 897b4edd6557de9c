/*
 * Volley JSON response listener that discards each response it receives.
 */
package app.watch;

import com.android.volley.Response;

import org.json.JSONObject;

public final class JsonResponseHandler implements Response.Listener<JSONObject> {

    @Override public void onResponse(JSONObject response) {
    }
}
