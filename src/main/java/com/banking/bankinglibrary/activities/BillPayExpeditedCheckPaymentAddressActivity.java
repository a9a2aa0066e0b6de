/*
 * Hosts the fragment showing the address used for overnight check payments in bill pay. After the
 * base setup it adds that layout with its one fragment slot, sets the overnight check address
 * title, enables the Up arrow and shows the logout button.
 */
package com.banking.bankinglibrary.activities;

import android.os.Bundle;
import android.view.View;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.IFSActivityController;

/**
 * Activity showing the overnight check payment address in Bill Pay.
 */
public class BillPayExpeditedCheckPaymentAddressActivity extends IFSActivityController {

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addContentLayout(R.layout.bill_pay_expedited_check_payment_address_acitivity_layout, new int[] { R.id.bill_pay_expedited_check_payment_address_fragment });
        actionBar.setTitleId(R.string.bill_pay_expedited_payments_overnight_check_address_title);

        actionBar.enableActionBarUp(true);
        updateLogoutVisibility(View.VISIBLE);
    }
}
