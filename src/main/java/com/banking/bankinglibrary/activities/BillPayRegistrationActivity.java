/*
 * Hosts the bill pay registration fragment within the bill pay navigation section. Up navigation
 * is turned off when the screen was opened from the bottom navigation bar.
 */
package com.banking.bankinglibrary.activities;

import android.os.Bundle;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.IFSActivityController;
import com.banking.bankinglibrary.navigation.StaticNavigationItem;
import session.SessionManager;

/**
 * Functionality for bill pay registration.
 * 
 */
public class BillPayRegistrationActivity extends IFSActivityController {

	@Override
	public StaticNavigationItem getNavigationItem() {
		// Chooses BMA_BILL_PAY when the session has BMA enabled, otherwise BILLPAY.
		return SessionManager.getInstance().isBmaEnabled()?StaticNavigationItem.BMA_BILL_PAY:StaticNavigationItem.BILLPAY;
	}

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onActionBarItemClicked(int itemId) {
        // Only the Up button hides the soft keyboard before the superclass handles the click;
        // every other item goes straight to super, whose result is returned unchanged.
        if (android.R.id.home == itemId){
            hideKeyboard();
        }
        return super.onActionBarItemClicked(itemId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as false, so Up stays enabled.
        backEnabled = getIntent().getBooleanExtra("IS_BOTTOM_NAVIGATION_MENU_ITEM", false);
        actionBar.enableActionBarUp(!backEnabled);
        addContentLayout(R.layout.billpay_registration_activity_layout, new int[] { R.id.fragment_billpay_registration });
    }
}
