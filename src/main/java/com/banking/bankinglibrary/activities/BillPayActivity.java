package com.banking.bankinglibrary.activities;

import android.os.Bundle;
import android.view.View;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.IFSActivityController;

/**
 * The bill pay screen (the message centre's bill pay features open it); its content goes in
 * fragment_feature.
 */
public class BillPayActivity extends IFSActivityController {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.feature_activity, new int[]{R.id.fragment_feature});
        actionBar.setTitleId(R.string.bill_pay_feature_title);
        actionBar.enableActionBarUp(true);
        updateLogoutVisibility(View.VISIBLE);
    }
}
