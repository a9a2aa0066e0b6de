/*
 * Hosts the bill payment confirmation screen: after the base setup it sets the success screen
 * title and adds a layout whose one fragment slot holds the confirmation content.
 */
package com.banking.bankinglibrary.activities;

import android.os.Bundle;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.IFSActivityController;

/**
 * Functionality for Payment confirmation for bill payment.
 */
public class BillPayConfirmationActivity extends IFSActivityController {

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        actionBar.setTitleId(R.string.terminal_success_screen_title);

        addContentLayout(R.layout.bill_pay_confirmation_activity, new int[] { R.id.bill_pay_confirmation_fragment });

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        // Only delegates to the superclass, as onResume below does; any pause or resume work lives
        // there.
        super.onPause();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {

        super.onResume();
    }

}
