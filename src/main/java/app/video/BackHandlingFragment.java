/*
 * A fragment that handles back presses by handing them to a new FragmentBackHandler wrapped around
 * itself.
 */
package app.video;

import androidx.fragment.app.Fragment;

public class BackHandlingFragment extends Fragment implements BackPressedHandler {
    @Override
    public boolean onBackPressed() {
        return new FragmentBackHandler(this).onBackPressed();
    }
}
