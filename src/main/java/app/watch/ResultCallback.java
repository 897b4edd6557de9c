/*
 * Callback for outcomes: a success or error string, or a loaded list.
 */
package app.watch;

import java.util.ArrayList;

public interface ResultCallback {

    void onSuccess(String success);

    void onError(String error);

    void onListLoaded(ArrayList list);
}
