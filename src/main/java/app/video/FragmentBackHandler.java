package app.video;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Passes a back press to the first fragment of the fragment's child fragment manager.
 */
public class FragmentBackHandler implements BackPressedHandler {
    public Fragment fragment;

    public FragmentBackHandler(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onBackPressed() {
        if (fragment != null && fragment.getChildFragmentManager().getBackStackEntryCount() != 0) {


            FragmentManager fragmentManager = fragment.getChildFragmentManager();
            // That first entry must implement BackPressedHandler, or the cast throws.
            BackPressedHandler handler = (BackPressedHandler) fragmentManager.getFragments().get(0);

            boolean handled = handler.onBackPressed();

            // If the entry does not consume the press, the manager pops its back stack. The press
            // counts as handled either way.
            if (!handled) {
                fragmentManager.popBackStack();
            }

            return true;
        }

        // A null fragment or an empty back stack leaves the press to the caller.
        return false;
    }
}
