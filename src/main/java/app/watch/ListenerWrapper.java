/*
 * Adapts a ResponseCallback to the RequestCallback interface by forwarding each response string,
 * unchanged, to the wrapped listener.
 */
package app.watch;

import common.callback.RequestCallback;

public final class ListenerWrapper implements RequestCallback {

    public final ResponseCallback listener;

    public ListenerWrapper(ResponseCallback callback) {
        listener = callback;
    }

    @Override public void onResponse(String response) {
        listener.onResponse(response);
    }
}
