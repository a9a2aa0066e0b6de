/*
 * Hosts the check deposit confirmation fragment under the success screen title.
 */
package com.banking.bankinglibrary.activities;

import android.os.Bundle;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.IFSActivityController;

/**
 * Activity showing the check deposit confirmation.
 */
public class CheckDepositConfirmationActivity extends IFSActivityController {
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBar.setTitleId(R.string.terminal_success_screen_title);
        addContentLayout(R.layout.rdc_checkdepositconfirmation_activity, new int[] { R.id.fragment_rdccheckdepositconfirmation });
    }
}
