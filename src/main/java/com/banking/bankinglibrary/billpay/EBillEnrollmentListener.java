package com.banking.bankinglibrary.billpay;

import com.banking.bankinglibrary.model.datacontainer.billpay.EBillEnrollmentData;

/**
 * Allows clients to attach to EBill Enrollment view(s), by notifying them
 * of submission results, and adding a way for them to channel the data that
 * has been entered.
 */
public interface EBillEnrollmentListener {

    /**
     * Notification that dialog data for the EBill Enrollment is complete (all
     * information has been entered) and the data captured is being made
     * available to the caller.
     *
     * @param enrollment instance that contains EBill enrollment data.
     */
    void onDataSubmitted(EBillEnrollmentData enrollment);
    void onSubmitFailed();
    void onComplete();
}
