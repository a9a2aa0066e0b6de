/*
 * Hosts the fragment for managing e-bills; onCreate sets the title from a string resource and adds
 * a layout with one fragment slot, and nothing else.
 */
package com.banking.bankinglibrary.activities;

import android.os.Bundle;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.IFSActivityController;
import com.banking.bankinglibrary.utils.Utils;

/**
 * BillPayManageEBillActivity handles the management of e-bills in Bill Pay.
 */
public class BillPayManageEBillActivity extends IFSActivityController {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBar.setTitleStr(Utils.getString(R.string.bill_pay_ebill_title));
        addContentLayout(R.layout.bill_pay_manage_ebill,
                         new int[]{R.id.bill_pay_manage_ebill_fragment});
    }
}
