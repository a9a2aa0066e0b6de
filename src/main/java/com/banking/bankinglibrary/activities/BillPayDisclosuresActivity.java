/*
 * Shows the bill pay disclosures inside the bill pay navigation section. onCreate reads whether
 * the screen was opened from the bottom navigation bar, turns off the Up arrow in that case and
 * shows the logout button. It adds a layout with no declared fragments, then attaches the
 * disclosures fragment in code on a fresh start only.
 */
package com.banking.bankinglibrary.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.fragment.BillPayDisclosuresFragment;
import com.banking.bankinglibrary.controller.IFSActivityController;
import com.banking.bankinglibrary.navigation.StaticNavigationItem;
import session.SessionManager;

/**
 * Activity showing the bill pay disclosures.
 */
public class BillPayDisclosuresActivity extends IFSActivityController {

	@Override
	public StaticNavigationItem getNavigationItem() {
		// Chooses BMA_BILL_PAY when the session has BMA enabled, otherwise BILLPAY.
		return SessionManager.getInstance().isBmaEnabled()?StaticNavigationItem.BMA_BILL_PAY:StaticNavigationItem.BILLPAY;
	}


    /**
     * Shows the bill pay disclosures fragment.
     *
     */
    public final void showDisclosuresFragment() {
        BillPayDisclosuresFragment billPayDisclosuresFragment = new BillPayDisclosuresFragment();
        Bundle fragmentBundle = new Bundle();

        // The fragment receives the title this activity holds at the moment it is shown.
        fragmentBundle.putString("SCREEN_TITLE", this.getCurrentTitle());

        billPayDisclosuresFragment.setArguments(fragmentBundle);
        attachFragmentWithStack(billPayDisclosuresFragment, R.id.bill_pay_disclosures_fragment);
    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Intent launchActivityIntent = getIntent();

        // A missing extra reads as false, which leaves the Up arrow enabled.
        backEnabled = launchActivityIntent.getBooleanExtra("IS_BOTTOM_NAVIGATION_MENU_ITEM", false);
        // check if this activity launched from bottom navigation bar
        actionBar.enableActionBarUp(!backEnabled);

        actionBar.setLogoutButtonVisibility(View.VISIBLE);

        // No fragment ids are passed here because showDisclosuresFragment attaches the fragment
        // itself.
        addContentLayout(R.layout.bill_pay_disclosures_activity, null);

        // On recreation the fragment manager restores the fragment already attached, so attaching
        // again would stack a second copy.
        if (savedInstanceState == null) {
            showDisclosuresFragment();
        }

    }

}
