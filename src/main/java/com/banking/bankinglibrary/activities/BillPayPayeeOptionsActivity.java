/*
 * Hosts the fragment listing the options for one payee, titled as the payee details screen, with
 * the logout button made visible after the layout is added.
 */
package com.banking.bankinglibrary.activities;

import android.os.Bundle;
import android.view.View;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.IFSActivityController;

/**
 * BillPayPayeeOptionsActivity shows the options available for a payee.
 */
public class BillPayPayeeOptionsActivity extends IFSActivityController {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBar.setTitleId(R.string.bill_pay_payee_details_screen_title);
        addContentLayout(R.layout.bill_pay_payee_options_activity,
                         new int[]{R.id.bill_pay_payee_options_fragment});
        updateLogoutVisibility(View.VISIBLE);
    }
}
