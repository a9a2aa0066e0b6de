/*
 * Hosts the fragment listing the payment history of one payee, with its own title, the Up arrow
 * enabled and the logout button shown directly on the action bar before the layout is added.
 */
package com.banking.bankinglibrary.activities;

import android.os.Bundle;
import android.view.View;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.IFSActivityController;

/**
 * Shows the payment history of a payee.
 */
public class BillPayPayeeHistoryActivity extends IFSActivityController {

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBar.setTitleId(R.string.bill_pay_payee_history_title);
        actionBar.enableActionBarUp(true);
        actionBar.setLogoutButtonVisibility(View.VISIBLE);
        addContentLayout(R.layout.bill_pay_payee_history_activity,
                         new int[]{R.id.fragment_payee_history});
    }
}
