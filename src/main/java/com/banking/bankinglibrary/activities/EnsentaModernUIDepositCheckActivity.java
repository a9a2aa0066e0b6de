/*
 * Builds the remote check deposit screen as two swipeable tabs, deposit and check history. Each
 * tab is a fragment created by the tab adapter with its own id and registered with the activity as
 * a FragmentHost under that id. onCreate wires the view pager and tab layout. setUpTabs then
 * replaces each tab label with a themed text view and recolors labels as the selection changes.
 * After a state restore, and whenever the deposit fragment asks for a refresh through its listener
 * interface, the live fragments are looked up in the fragment manager and registered again.
 */
package com.banking.bankinglibrary.activities;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.fragment.CheckHistoryFragment;
import com.banking.bankinglibrary.activities.fragment.DepositFragment2;
import com.banking.bankinglibrary.adapters.FragmentTabAdapter;
import com.banking.bankinglibrary.controller.FragmentHost;
import com.banking.bankinglibrary.controller.IFSActivityController;
import com.banking.bankinglibrary.navigation.StaticNavigationItem;
import com.banking.bankinglibrary.tab.components.TextView;
import com.banking.bankinglibrary.utils.ThemeColors;
import com.banking.bankinglibrary.utils.Utils;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import session.SessionManager;

public class EnsentaModernUIDepositCheckActivity extends IFSActivityController implements DepositFragment2.DepositFragmentListener {

    @Override
    public StaticNavigationItem getNavigationItem() {
       // Reports the BMA variant of the deposit navigation item when the session has BMA enabled,
       // and the plain RDC item otherwise.
       return SessionManager.getInstance().isBmaEnabled() ? StaticNavigationItem.BMA_RDC : StaticNavigationItem.RDC;
    }

    @Override
    public boolean usesManualFragments()
    {
        // Returns true because this screen's fragments come from the tab adapter; addContentLayout
        // receives null instead of a fragment id array.
        return true;
    }

    /**
     * Registers the deposit fragment under its tab id again and refreshes it.
     */
    @Override
    public void refreshDepositFragment(){
        // Searches every fragment the manager holds, so a deposit fragment recreated by the system
        // is also found. If there is none yet, the loop does nothing.
        final List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for ( final Fragment fragment:fragments)
        {
            if(fragment instanceof DepositFragment2 )
            {

                registerFragment((FragmentHost) fragment, R.id.deposit_fragment_id);
                ((DepositFragment2)fragment).refresh();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.ensenta_modern_ui_rdc_depositcheck_activity, null);
        // A launch from the bottom navigation menu sets backEnabled and hides the up arrow; any
        // other launch shows the arrow. A missing extra reads as false.
        boolean isBottomMenuItem = getIntent().getBooleanExtra("IS_BOTTOM_NAVIGATION_MENU_ITEM", false);
        backEnabled = isBottomMenuItem;
        actionBar.enableActionBarUp(!isBottomMenuItem);
        getWindow().getDecorView().setBackgroundColor(ThemeColors.INSTANCE.getWindowBackgroundColor());

        ViewPager viewPager = (ViewPager) findViewById(R.id.check_deposit_view_pager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.common_tab_layout);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setBackgroundColor(ThemeColors.INSTANCE.getBackgroundColor());
        // set the colors
        tabLayout.setSelectedTabIndicatorColor(ThemeColors.INSTANCE.getAccentColor());
        // set text color
        tabLayout.setTabTextColors(ThemeColors.INSTANCE.getTextColor(), ThemeColors.INSTANCE.getAccentColor());

        enableToolbarScroll();
        // Tabs are added deposit first, then history. The adapter is attached only after both are
        // added, so setupWithViewPager builds the strip from the complete list.
        FragmentTabAdapter adapter = new FragmentTabAdapter(this, getSupportFragmentManager());

        Bundle arguments = new Bundle();
        // The KEY_RDC_ERROR extra is passed unchanged to the deposit fragment in its argument
        // bundle, and may be null if the intent lacks it. The history tab gets no arguments.
        String intentRdcFlag = getIntent().getStringExtra("KEY_RDC_ERROR");
        arguments.putString("KEY_RDC_ERROR", intentRdcFlag);
        // adding deposit fragment
        adapter.addTab(DepositFragment2.class,
                Utils.getStringResource(R.string.RDC_tab_title_deposit), R.id.deposit_fragment_id, arguments);

        // add check history fragment
        adapter.addTab(CheckHistoryFragment.class, Utils.getStringResource(R.string.RDC_tab_title_history), R.id.checkhistory_fragment_id,
                null);

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Must follow setupWithViewPager, because the tabs that setUpTabs customizes exist only
        // after the layout has been filled from the adapter.
        setUpTabs(tabLayout);
        boolean shouldShowHistory = getIntent().getBooleanExtra("KEY_SHOW_HISTORY", false);
        if(shouldShowHistory)
        {
            viewPager.setCurrentItem(2);
        }

        if (savedInstanceState != null) {
            // fragments were restored from the saved state; register them with their hosts again
            restoreFragmentHosts();
        }
    }

    /**
     * Maps each restored fragment back to the id it was added under in onCreate: deposit to
     * deposit_fragment_id, history to checkhistory_fragment_id. Any other fragment in the manager
     * is ignored.
     */
    public void restoreFragmentHosts() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof DepositFragment2) {
                registerFragment((FragmentHost) fragment, R.id.deposit_fragment_id);
            }
            else if (fragment instanceof  CheckHistoryFragment) {
                registerFragment((FragmentHost) fragment, R.id.checkhistory_fragment_id);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(actionBar.getMenuLayoutID(), menu);
        if (Utils.shouldHideLogout()) {
            this.actionBar.setLogoutButtonVisibility(View.GONE);
        }

        Toolbar toolbar = findViewById(R.id.common_toolbar);
        toolbar.setBackgroundColor(ThemeColors.INSTANCE.getBackgroundColor());
        toolbar.setTitleTextColor(ThemeColors.INSTANCE.getAccentColor());
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Gives every tab a library TextView with the tab's text, the theme typeface and the normal
     * text color, centered and full width. The tab already selected is recolored to the accent
     * color right away, because the listener added afterwards only reacts to later selection
     * changes.
     */
    public final void setUpTabs(TabLayout tabLayout) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            TextView customTabView = new TextView(this);
            customTabView.setText(tab.getText());
            customTabView.setTypeface(ThemeColors.INSTANCE.getTypeface(500));
            customTabView.setTextColor(ThemeColors.INSTANCE.getTextColor());
            customTabView.setGravity(Gravity.CENTER);
            customTabView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tab.setCustomView(customTabView);
        }
        int currentPosition = tabLayout.getSelectedTabPosition();
        // getSelectedTabPosition returns -1 when no tab is selected, for example on an empty tab
        // layout; then nothing is recolored.
        if (currentPosition != -1) {
            applyTabColor(tabLayout.getTabAt(currentPosition), ThemeColors.INSTANCE.getAccentColor());
        }

        // A newly selected label turns accent-colored and the one left behind reverts to the text
        // color. Reselecting the same tab changes nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                applyTabColor(tab, ThemeColors.INSTANCE.getAccentColor());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                applyTabColor(tab, ThemeColors.INSTANCE.getTextColor());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Recolors only tabs that have a custom view, as set by setUpTabs; a null tab or a tab without
     * a custom view is skipped. The cast assumes the custom view is the library TextView.
     */
    public final void applyTabColor(TabLayout.Tab tab, int color) {
        if (tab != null && tab.getCustomView() != null) {
            ((TextView) tab.getCustomView()).setTextColor(color);
        }
    }
}
