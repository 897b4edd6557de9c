/*
 * Hosts the two-tab main menu: a pager holding a feed page and a placeholder page, tied to a tab
 * bar whose tabs use custom icon-and-text views. onCreateView must run before onActivityCreated.
 * It finds the views and stores the context, which onActivityCreated then uses to build the
 * adapter, style both tabs and add TabSelectionListener. The listener also reads this fragment's
 * context and pager and the static tabLayout. Back presses go to the page currently shown. A
 * launch intent with a message action can schedule a delayed tab selection.
 */
package app.video;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorlara.indianvideomaker.Activity.MainMenuActivity;
import com.dorlara.indianvideomaker.R;
import com.dorlara.indianvideomaker.utils.Custom_ViewPager;
import com.google.android.material.tabs.TabLayout;

import app.video.feed.FeedFragment;
import app.watch.AppConstants;

public class MainMenuFragment extends BackHandlingFragment implements View.OnClickListener {

    public Context context;
    public MainPagerAdapter pagerAdapter;

    public Custom_ViewPager viewPager;

    //Tab Layout
    public static TabLayout tabLayout;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Uses the child fragment manager, so the pages are nested inside this fragment.
        pagerAdapter = new MainPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Creates one tab per adapter page, two here. The custom views set below replace the
        // default tab content.
        tabLayout.setupWithViewPager(viewPager);


        View viewHome = LayoutInflater.from(context).inflate(R.layout.item_tablayout, null);

        TextView title = viewHome.findViewById(R.id.text);
        ImageView iconHome = viewHome.findViewById(R.id.image);

        // Home starts in the selected style, white, because page 0 is shown first.
        iconHome.setImageDrawable(requireContext().getDrawable(R.drawable.ic_home_white));

        title.setText("Home");
        title.setTextColor(context.getResources().getColor(R.color.white));


        TabLayout.Tab homeTab = tabLayout.getTabAt(0);
        homeTab.setCustomView(viewHome);

        View viewDiscover = LayoutInflater.from(context).inflate(R.layout.item_tablayout, null);

        ImageView iconDiscover = viewDiscover.findViewById(R.id.image);
        TextView disText = viewDiscover.findViewById(R.id.text);

        // IconColor Set
        iconDiscover.setImageDrawable(requireContext().getDrawable(R.drawable.ic_discovery_gray));
        // Discover starts dimmed to half white, its unselected style here.
        iconDiscover.setColorFilter(ContextCompat.getColor(context, R.color.colorwhite_50), PorterDuff.Mode.SRC_IN);



        disText.setText("Discover");
        disText.setTextColor(context.getResources().getColor(R.color.colorwhite_50));

        TabLayout.Tab discoverTab = tabLayout.getTabAt(1);
        discoverTab.setCustomView(viewDiscover);

        // Added only after both custom views are set, because the listener reads each tab's custom
        // view.
        TabSelectionListener tabSelectionListener = new TabSelectionListener(this);
        tabLayout.addOnTabSelectedListener(tabSelectionListener);

        LinearLayout tabStrip = ((LinearLayout) tabLayout.getChildAt(0));
        // Disables the first child of the tab layout, the strip view that holds the tab views.
        tabStrip.setEnabled(false);

        if (MainMenuActivity.launchIntent != null) {
            if (MainMenuActivity.launchIntent.hasExtra("action_type")) {
                // Continues only when the stored preference flag is true. The flag defaults to
                // false when absent.
                if (AppConstants.sharedPreferences.getBoolean(AppConstants.preferenceKey, false)) {

                    if (MainMenuActivity.launchIntent.getExtras().getString("action_type").equals("message")) {
                        // After 1500 ms, SelectTabRunnable selects the tab at index 3 of the
                        // static tabLayout.
                        new Handler().postDelayed(new SelectTabRunnable(MainMenuFragment.this), 1500);

                        String sender_id = MainMenuActivity.launchIntent.getExtras().getString("senderid");
                        String title_name = MainMenuActivity.launchIntent.getExtras().getString("title");

                        String icon = MainMenuActivity.launchIntent.getExtras().getString("icon");
                    }
                }
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_main_menu, container, false);
        // Stored for the tab styling here and in TabSelectionListener.
        context = getContext();

        //Tab Layout
        tabLayout = mainView.findViewById(R.id.tabs);

        viewPager = mainView.findViewById(R.id.viewpager);

        // A limit of five is more than the two pages, so both pages stay alive while switching
        // tabs.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setPagingEnabled(false);

        mainView.setOnClickListener(this);

        return mainView;
    }


    // MainPager Adapter
    public class MainPagerAdapter extends FragmentPagerAdapter {
        /**
         * Maps each position to its live page so onBackPressed can reach the page on screen.
         * getItem adds entries and destroyItem removes them.
         */
        public SparseArray<Fragment> fragments = new SparseArray<>();

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Home is the feed; Discover has no page of its own yet.
         */
        @Override
        public Fragment getItem(int position) {
            // getItem runs only when the manager has no existing fragment for the position. A page
            // reused from saved state is therefore not added to the map.
            Fragment page = position == 0 ? new FeedFragment() : new BackHandlingFragment();
            fragments.put(position, page);
            return page;
        }

        @Override
        public int getCount() {
            // Fixed at two, matching the two tabs styled in onActivityCreated.
            return 2;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removed before the superclass detaches the fragment, so the map holds only attached
            // pages.
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public boolean onBackPressed() {
        // The cast requires every stored page to implement BackPressedHandler.
        Fragment itemAtPosition = pagerAdapter.fragments.get(viewPager.getCurrentItem());
        if (itemAtPosition != null) {
            return ((BackPressedHandler) itemAtPosition).onBackPressed();
        }

        // When no page is tracked for the current index, the press is left to the caller.
        return false;
    }


    @Override
    public void onClick(View v) {
        // The switch has no cases, so clicks on the root view have no effect.
        switch (v.getId()) {
        }
    }

}
