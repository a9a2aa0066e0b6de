/*
 * Hosts the fragment for editing an existing bill payment; onCreate only sets the title from a
 * string resource and adds a layout with one fragment slot, changing neither Up navigation nor the
 * logout button.
 */
package com.banking.bankinglibrary.activities;

import android.os.Bundle;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.IFSActivityController;
import com.banking.bankinglibrary.utils.Utils;

/**
 * BillPayEditPaymentActivity handles the editing of an existing bill payment.
 */
public class BillPayEditPaymentActivity extends IFSActivityController {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBar.setTitleStr(Utils.getString(R.string.bill_pay_edit_payment_title));
        addContentLayout(R.layout.bill_pay_edit_payment,
                         new int[]{R.id.bill_pay_edit_payment_fragment});
    }
}
