/*
 * Builds the remote check deposit screen as two swipeable tabs, deposit and history, under a
 * branded tab bar and a TIN title bar. The pager adapter creates the tab fragments, and they are
 * registered with the controller by hand under the same ids given to addTab, both on refresh and
 * after recreation. Choosing a TIN account in the bottom sheet stores it in the session's TIN
 * container, rebinds the title bar, refreshes the deposit tab and sets a preference flag.
 */
package com.banking.bankinglibrary.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.fragment.DepositFragment;
import com.banking.bankinglibrary.activities.fragment.CheckHistoryFragment2;
import com.banking.bankinglibrary.activities.fragment.dialogFragments.TinChoiceBottomSheetDialogFragment;
import com.banking.bankinglibrary.adapters.FragmentTabAdapter;
import com.banking.bankinglibrary.components.TinTitleBarHolder;
import com.banking.bankinglibrary.controller.FragmentHost;
import com.banking.bankinglibrary.controller.IFSActivityController;
import com.banking.bankinglibrary.model.datacontainer.tinaccounts.TINAccount;
import com.banking.bankinglibrary.model.datacontainer.tinaccounts.TINAccountsDataContainer;
import com.banking.bankinglibrary.navigation.StaticNavigationItem;
import com.banking.bankinglibrary.utils.PreferenceStore;
import com.banking.bankinglibrary.utils.ThemeColors;
import com.banking.bankinglibrary.utils.Utils;
import com.google.android.material.tabs.TabLayout;
import session.SessionManager;

import java.util.List;

/**
 * Functionality for deposit check.
 */
public class DepositCheckActivity extends IFSActivityController implements DepositFragment.DepositFragmentListener {

    @Override
    public boolean usesManualFragments() {
        // Consistent with this, the layout is added with no fragment ids and the tab fragments are
        // registered through registerFragment in this class.
        return true;
    }

    @Override
    public StaticNavigationItem getNavigationItem() {
        // Chooses BMA_RDC when the session has BMA enabled, otherwise RDC.
        return SessionManager.getInstance().isBmaEnabled()?StaticNavigationItem.BMA_RDC:StaticNavigationItem.RDC;
    }

    /**
     * Null until onCreate builds it, so refreshSelectedTinAccount must not run before onCreate.
     */
    public TinTitleBarHolder tinTitleBar;

    private void onTinBarClicked(View view) {
        // Click handler for the TIN title bar; the view argument is ignored.
        showTinChoiceDialog();
    }

    public final void refreshSelectedTinAccount() {
        SessionManager sessionManager = SessionManager.getInstance();
        // Without BMA, or with no TIN container, the title bar is left as it is.
        if (sessionManager.isBmaEnabled()) {
            TINAccountsDataContainer tinAccountsDataContainer = sessionManager.getTinAccountsDataContainer();
            if (tinAccountsDataContainer != null) {
                tinTitleBar.bind(tinAccountsDataContainer.getSelectedTINAccountForRDCIndexed());
            }
        }
    }

    public final void onTinAccountSelected(TINAccount newSelectedAccount) {
        TINAccountsDataContainer tinAccountsDataContainer = SessionManager.getInstance().getTinAccountsDataContainer();
        // The selection is stored first so the refresh calls below read the new account.
        tinAccountsDataContainer.setSelectedTINAccountForRDC(newSelectedAccount);

        refreshSelectedTinAccount();
        // Registers any deposit fragment again and reloads it for the new account.
        refreshDepositFragment();

        // Records that the deposit location was changed by the user.
        PreferenceStore.putBoolean("locationUpdated", true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Added before the views below are looked up, since the pager, tab bar and title bar live
        // in this layout.
        addContentLayout(R.layout.rdc_depositcheck_activity, null);

        Intent intent = getIntent();
        // A missing extra reads as false, leaving the Up arrow enabled.
        backEnabled = intent.getBooleanExtra("IS_BOTTOM_NAVIGATION_MENU_ITEM", false);
        actionBar.enableActionBarUp(!backEnabled);

        ViewPager viewPager = (ViewPager) findViewById(R.id.check_deposit_view_pager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.common_tab_layout);

        tabLayout.setVisibility(View.VISIBLE);

        // Apply branding on the tab layout.
        ThemeColors themeColors = ThemeColors.INSTANCE;
        // Tabs take the primary color as background and the accent color for the indicator.
        tabLayout.setBackgroundColor(themeColors.getPrimaryColor());
        tabLayout.setSelectedTabIndicatorColor(themeColors.getAccentColor());

        // Unselected tab text uses a color contrasting with the primary background, while the
        // selected tab text uses the accent color.
        tabLayout.setTabTextColors(Utils.getContrastColor(themeColors.getPrimaryColor()), themeColors.getAccentColor());

        showDisclosuresFragmentPlaceholder();

        // Tabs are shown in the order they are added: deposit at position 0, history at position
        // 1.
        FragmentTabAdapter adapter = new FragmentTabAdapter(this, getSupportFragmentManager());

        String title=Utils.getString(R.string.RDC_tab_title_deposit);
        Bundle args = new Bundle();
        String depositErrorKey="KEY_RDC_ERROR";
        // Any deposit error passed when launching the screen is handed on to the deposit tab under
        // the same key, or null when none was given.
        String depositErrorValue=getIntent().getStringExtra(depositErrorKey);
        args.putString(depositErrorKey,depositErrorValue);
        // The id given here is the one refreshTabFragments and refreshDepositFragment use when
        // registering this fragment.
        adapter.addTab(DepositFragment.class, title, R.id.deposit_fragment_id, args);

        Bundle bundle = null;//the history tab takes no arguments.
        title=Utils.getString(R.string.RDC_tab_title_history);
        // Registered later under checkhistory_fragment_id, matching this tab.
        adapter.addTab(CheckHistoryFragment2.class, title, R.id.checkhistory_fragment_id, bundle);

        viewPager.setAdapter(adapter);

        //Connect the viewPager with the tabLayout and use the title set in FragmentTabAdapter for tab titles.
        tabLayout.setupWithViewPager(viewPager);

        tinTitleBar = new TinTitleBarHolder(findViewById(R.id.check_deposit_tin_title_bar_layout));
        // Taps on the title bar open the TIN choice sheet.
        tinTitleBar.setRootClickAction(false, this::onTinBarClicked);
        // After recreation the restored tab fragments must be registered again, since registration
        // is otherwise done only when the fragments are refreshed.
        if(savedInstanceState!=null) {
            refreshTabFragments();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {

        super.onPause();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {

        super.onResume();
        // Rebinds the title bar each time the screen returns, so it shows the current RDC
        // selection.
        refreshSelectedTinAccount();
    }

    /**
     * Re-registers the tab fragments after the activity has been recreated.
     */
    public void refreshTabFragments() {
        // Each fragment is matched by type; fragments of other types are skipped.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof DepositFragment) {
                registerFragment((FragmentHost) fragment, R.id.deposit_fragment_id);
            } else if (fragment instanceof CheckHistoryFragment2) {
                registerFragment((FragmentHost) fragment, R.id.checkhistory_fragment_id);
            }
        }
    }

    /**
     * Re-registers the deposit fragment and refreshes it.
     */
    public void refreshDepositFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Each DepositFragment found is registered, then told to reload its deposit data.
        for (Fragment fragment : fragments) {
            if (fragment instanceof DepositFragment) {
                registerFragment((FragmentHost) fragment, R.id.deposit_fragment_id);
                ((DepositFragment) fragment).refreshDeposit();
            }
        }
    }

    /**
     * Shows the TIN choice dialog.
     */
    public final void showTinChoiceDialog() {
        TINAccountsDataContainer tinAccountsDataContainer = SessionManager.getInstance().getTinAccountsDataContainer();
        // This call needs a non-null TIN container; an empty list of active accounts means no
        // sheet is shown.
        List<TINAccount> activeTINAccounts = tinAccountsDataContainer.getActiveTINAccountsForRDC();
        if (!activeTINAccounts.isEmpty()) {
            // The sheet starts on the current selection and calls onTinAccountSelected with the
            // user's choice.
            TinChoiceBottomSheetDialogFragment bottomSheetDialogFragment = TinChoiceBottomSheetDialogFragment.newInstance(activeTINAccounts, tinAccountsDataContainer.getSelectedTINAccountForRDC(), this::onTinAccountSelected);
            bottomSheetDialogFragment.show(getSupportFragmentManager(), "TIN_CHOICE_DIALOG");
        }
    }

    @Override
    public void refreshHistoryFragment() {
        // Each CheckHistoryFragment2 found is registered under the history id, then told to reload
        // its history.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof CheckHistoryFragment2) {
                registerFragment((FragmentHost) fragment, R.id.checkhistory_fragment_id);
                ((CheckHistoryFragment2) fragment).refreshHistory();
            }
        }
    }
}
