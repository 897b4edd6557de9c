/*
 * Restyles the main menu's two custom tab views as the selection changes: the selected tab gets
 * its highlighted icon and colour, and the unselected one turns grey. Selecting a tab also resets
 * the Discover tint, the tab bar background and the pager's layout params on the shared fragment.
 * It depends on MainMenuFragment having set both custom views and its context before adding this
 * listener.
 */
package app.video;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorlara.indianvideomaker.R;
import com.google.android.material.tabs.TabLayout;

public class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    /**
     * Supplies the context, pager and resources. The tab bar itself is reached through the static
     * field.
     */
    public final MainMenuFragment mainMenu;

    public TabSelectionListener(MainMenuFragment mainMenu) {
        this.mainMenu = mainMenu;
    }

    // Selected tab: highlights it, restyles tab 1 and adjusts the pager and tab bar
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only tabs 0 and 1 get custom views in MainMenuFragment.
        View tabView = tab.getCustomView();
        ImageView icon = tabView.findViewById(R.id.image);
        TextView title = tabView.findViewById(R.id.text);
        int position = tab.getPosition();
        // For positions other than 0 and 1, only the existing custom view is set again.
        if (position == 0) {
            TabLayout.Tab discoverTab = MainMenuFragment.tabLayout.getTabAt(1);
            // Resets Discover's tint to half white. onTabUnselected swaps Discover's drawable but
            // keeps the primary-colour filter applied while it was selected; this is where that
            // filter is replaced.
            View viewDiscovery = discoverTab.getCustomView();
            ((ImageView) viewDiscovery.findViewById(R.id.image)).setColorFilter(ContextCompat.getColor(mainMenu.context, R.color.colorwhite_50), PorterDuff.Mode.SRC_IN);
            ((TextView) viewDiscovery.findViewById(R.id.text)).setTextColor(mainMenu.context.getResources().getColor(R.color.colorwhite_50));
            discoverTab.setCustomView(viewDiscovery);
            // With no rule, the pager is not placed relative to the tab bar.
            RelativeLayout.LayoutParams newRule = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Replaces the whole params object, so the ABOVE rule added for tab 1 no longer
            // applies.
            mainMenu.viewPager.setLayoutParams(newRule);
            // Tab 0 uses the line drawable as the bar background; tab 1 replaces it with plain
            // white.
            MainMenuFragment.tabLayout.setBackground(mainMenu.requireContext().getDrawable(R.drawable.d_top_white_line));
            icon.setImageDrawable(mainMenu.requireContext().getDrawable(R.drawable.ic_home_white));
            title.setTextColor(mainMenu.context.getResources().getColor(R.color.white));
        } else if (position == 1) {
            TabLayout.Tab discoverTab = MainMenuFragment.tabLayout.getTabAt(1);
            View viewDiscovery = discoverTab.getCustomView();
            TextView discoverTitle = viewDiscovery.findViewById(R.id.text);
            ((ImageView) viewDiscovery.findViewById(R.id.image)).setColorFilter(ContextCompat.getColor(mainMenu.context, R.color.darkgray), PorterDuff.Mode.SRC_IN);
            discoverTitle.setTextColor(mainMenu.context.getResources().getColor(R.color.darkgray));
            discoverTab.setCustomView(viewDiscovery);
            RelativeLayout.LayoutParams newRule = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // On tab 1 the pager sits above the tab bar.
            // Selecting tab 0 drops this rule again.
            newRule.addRule(RelativeLayout.ABOVE, R.id.tabs);
            mainMenu.viewPager.setLayoutParams(newRule);
            // Plain white replaces the line drawable that tab 0 set.
            MainMenuFragment.tabLayout.setBackgroundColor(mainMenu.requireContext().getColor(R.color.white));
            // The selected Discover icon is tinted with the primary colour. That filter stays on
            // the view until tab 0's branch above resets it.
            icon.setImageDrawable(mainMenu.requireContext().getDrawable(R.drawable.ic_discover_red));
            icon.setColorFilter(ContextCompat.getColor(mainMenu.context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
            title.setTextColor(mainMenu.context.getResources().getColor(R.color.colorPrimary));
        }
        tab.setCustomView(tabView);
    }

    /**
     * Reselecting a tab changes nothing.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    // Unselected tab: shows its grey icon and text
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View tabView = tab.getCustomView();
        ImageView icon = tabView.findViewById(R.id.image);
        TextView title = tabView.findViewById(R.id.text);
        int position = tab.getPosition();
        // Home returns to its gray icon with dark grey text.
        if (position == 0) {
            icon.setImageDrawable(mainMenu.requireContext().getDrawable(R.drawable.ic_home_gray));
            title.setTextColor(mainMenu.context.getResources().getColor(R.color.darkgray));
        } else if (position == 1) {
            icon.setImageDrawable(mainMenu.requireContext().getDrawable(R.drawable.ic_discovery_gray));
            title.setTextColor(mainMenu.context.getResources().getColor(R.color.darkgray));
        }
        tab.setCustomView(tabView);
    }
}
