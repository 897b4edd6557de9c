package app.video;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Passes a back press to the first entry of d() on the fragment's o() manager.
 */
public class FragmentBackHandler implements BackPressedHandler {
    public Fragment fragment;

    public FragmentBackHandler(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onBackPressed() {
        if (fragment != null && fragment.o().c() != 0) {


            FragmentManager fragmentManager = fragment.o();
            // That first entry must implement BackPressedHandler, or the cast throws.
            BackPressedHandler handler = (BackPressedHandler) fragmentManager.d().get(0);

            boolean handled = handler.onBackPressed();

            // If the entry does not consume the press, e() is called on the manager. The press
            // counts as handled either way.
            if (!handled) {
                fragmentManager.e();
            }

            return true;
        }

        // A null fragment or a zero c() leaves the press to the caller.
        return false;
    }
}
