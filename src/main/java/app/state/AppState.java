/*
 * Holds a single static AppState reference, which this class never assigns.
 */
package app.state;

public class AppState {
    public static AppState instance;
}
