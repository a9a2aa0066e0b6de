/*
 * Hosts the fragment showing the details of a single bill payment, setting the title, turning on
 * the Up arrow and showing the logout button before adding the layout with its one fragment slot.
 */
package com.banking.bankinglibrary.activities;

import android.os.Bundle;
import android.view.View;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.IFSActivityController;

/**
 * Activity allowing the user to view details of a specific payment.
 *
 */
public class BillPayPaymentDetailsActivity extends IFSActivityController {

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBar.setTitleId(R.string.bill_pay_payment_details_title);
        actionBar.enableActionBarUp(true);
        actionBar.setLogoutButtonVisibility(View.VISIBLE);
        addContentLayout(R.layout.bill_pay_payment_details_activity,
                         new int[]{R.id.fragment_payment_details});

    }

}
