package app.video;

/**
 * Selects tab index 3 of the static MainMenuFragment.tabLayout. The constructor argument is
 * not kept.
 */
public class SelectTabRunnable implements Runnable {

    public SelectTabRunnable(MainMenuFragment mainMenuFragment) {
    }

    @Override
    public void run() {
        MainMenuFragment.tabLayout.getTabAt(3).select();
    }
}
