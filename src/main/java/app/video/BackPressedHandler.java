/*
 * Contract for screens that may consume a back press, returning true when they handle it.
 */
package app.video;

public interface BackPressedHandler {
    boolean onBackPressed();
}
