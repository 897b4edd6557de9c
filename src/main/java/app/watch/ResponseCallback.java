/*
 * Single-method callback that receives a reply body as a string.
 */
package app.watch;

public interface ResponseCallback {
    void onResponse(String response);
}
