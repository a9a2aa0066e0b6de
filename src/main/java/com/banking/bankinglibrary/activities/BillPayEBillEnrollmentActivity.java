/*
 * Hosts the paperless e-bill enrollment fragment, titled with the e-bill label, with Up navigation
 * turned on and the logout button shown through the controller's updateLogoutVisibility.
 */
package com.banking.bankinglibrary.activities;

import android.os.Bundle;
import android.view.View;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.IFSActivityController;

/**
 * BillPayEBillEnrollmentActivity activity for user interaction
 * related to enrolling to paperless e-bills in Bill Pay.
 */
public class BillPayEBillEnrollmentActivity extends IFSActivityController {

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addContentLayout(R.layout.ebill_enrollment_acitivity_layout, new int[] { R.id.ebill_enrollment_fragment });
        actionBar.setTitleId(R.string.bill_pay_ebill_label);

        actionBar.enableActionBarUp(true);
        updateLogoutVisibility(View.VISIBLE);
    }
}
