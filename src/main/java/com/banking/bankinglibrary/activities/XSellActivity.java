package com.banking.bankinglibrary.activities;

import android.os.Bundle;

import com.banking.bankinglibrary.controller.IFSActivityController;
import com.banking.bankinglibrary.utils.AccountNavigation;

/**
 * The cross-sell step between login and the accounts (when the FI turns "xSell" on): the app has
 * no cross-sell content of its own, so it goes on to the accounts feature.
 */
public class XSellActivity extends IFSActivityController {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountNavigation.openAccounts(sessionManager, this, getIntent().getExtras());
        finish();
    }
}
