package app.ui.popup;

/**
 * Interface for popup window callbacks
 */
public interface PopupCallback {
}
