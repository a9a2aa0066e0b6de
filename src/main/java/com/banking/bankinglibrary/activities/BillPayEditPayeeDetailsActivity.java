/*
 * Hosts the fragment for editing an existing payee: it sets the title from a string resource, adds
 * the layout with its single fragment slot, shows the logout button and records a use of the edit
 * payee feature.
 */
package com.banking.bankinglibrary.activities;

import android.os.Bundle;
import android.view.View;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.IFSActivityController;
import com.banking.bankinglibrary.utils.Utils;

/**
 * BillPayEditPayeeDetailsActivity handles the editing of an existing payee.
 */
public class BillPayEditPayeeDetailsActivity extends IFSActivityController {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBar.setTitleStr(Utils.getString(R.string.bill_pay_edit_payee_screen_title));
        addContentLayout(R.layout.bill_pay_edit_payee_details_activity,
                         new int[]{R.id.bill_pay_edit_payee_details_fragment});

        updateLogoutVisibility(View.VISIBLE);

        // Runs on every onCreate, so a recreated activity records the feature again.
        Utils.trackFeature("edit_payee_feature");
    }
}
