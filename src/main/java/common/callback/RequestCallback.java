package common.callback;

/**
 * Receives a server's answer as text.
 */
public interface RequestCallback {
    void onResponse(String response);
}
