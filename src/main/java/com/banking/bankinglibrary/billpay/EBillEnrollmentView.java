package com.banking.bankinglibrary.billpay;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Handler that renders the eBill enrollment view and saves and restores its
 * state.
 */
public interface EBillEnrollmentView {
    View createView(Activity activity, BillPayEBillEnrollmentData dataContainer);

    Bundle getSavedState();

    void restoreState(Activity activity, Bundle payARBill);

}
