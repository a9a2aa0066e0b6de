package com.banking.bankinglibrary.activities;

import android.os.Bundle;
import android.view.View;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.fragment.BillPayPayeesFragment;
import com.banking.bankinglibrary.controller.IFSActivityController;

/**
 * The bill pay screen (the BILLPAY/BMA_BILL_PAY menu items and the message centre's bill pay
 * features open it): the user's payees (BillPayPayeesFragment) in fragment_feature.
 */
public class BillPayActivity extends IFSActivityController {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.feature_activity, null);
        if (savedInstanceState == null) {
            attachFragmentOptional(new BillPayPayeesFragment(), R.id.fragment_feature, false);
        }
        actionBar.setTitleId(R.string.bill_pay_feature_title);
        actionBar.enableActionBarUp(true);
        updateLogoutVisibility(View.VISIBLE);
    }
}
