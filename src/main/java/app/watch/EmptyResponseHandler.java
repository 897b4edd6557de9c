/*
 * Volley error listener whose callback ignores every error.
 */
package app.watch;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyResponseHandler implements Response.ErrorListener {

    @Override public void onErrorResponse(VolleyError error) {
    }
}
