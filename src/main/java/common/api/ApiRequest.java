package common.api;

import android.app.AppGlobals;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import app.download.executor.ExecutorProvider;
import app.watch.EmptyResponseHandler;
import app.watch.JsonResponseHandler;
import app.watch.ListenerWrapper;
import app.watch.ResponseCallback;

/**
 * Calls to the feed server, through Volley: each posts a JSON object and hands the answer's text
 * to its callback on the main thread; errors are dropped.
 */
public class ApiRequest {
    public static RequestQueue queue;

    public static void callApi(String url, JSONObject params, ResponseCallback callback) {
        // One queue for the whole process, created on the first call from the application context,
        // so no activity is held by it.
        if (queue == null) {
            queue = Volley.newRequestQueue(AppGlobals.getInitialApplication(), new HurlStack());
        }
        Response.Listener<JSONObject> listener = new JsonResponseHandler();
        // Without a callback the answer goes to JsonResponseHandler. With one, the JSON is turned
        // back into text before it is handed on.
        if (callback != null) {
            final ListenerWrapper wrapper = new ListenerWrapper(callback);
            listener = new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    wrapper.onResponse(response.toString());
                }
            };
        }
        queue.add(new JsonObjectRequest(url, params, listener, new EmptyResponseHandler()));
    }

    /**
     * Readies the download library before a save.
     */
    public static void initDownloader(Context context) {
        ExecutorProvider.getInstance();
    }

    /**
     * The media address with its file extension.
     */
    public static String buildMediaUrl(String url, String extension) {
        // buildMediaUrl("a/b", ".mp4") gives "a/b.mp4". A url already ending in ".mp4" is returned
        // unchanged.
        return url.endsWith(extension) ? url : url + extension;
    }
}
