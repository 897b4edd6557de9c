package app.ui.listener;

/**
 * Empty marker type for ExecCallback targets, which ExecCallback casts to ProgressHandler.
 */
public interface ExecCallbackBase {
}
