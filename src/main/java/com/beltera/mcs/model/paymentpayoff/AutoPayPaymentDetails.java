/*
 * Holds the scheduled autopay's amount and date as strings with plain accessors; it is
 * Serializable so that AutoPayConfiguration can serialize it as a field.
 */
package com.beltera.mcs.model.paymentpayoff;

import java.io.Serializable;

/** The amount and date of the automatic payment that is set up. */
public class AutoPayPaymentDetails implements Serializable {

    private String paymentAmount;
    /**
     * Stored as given, with no date parsing.
     */
    private String paymentScheduledDate;

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getPaymentScheduledDate() {
        return paymentScheduledDate;
    }

    public void setPaymentScheduledDate(String paymentScheduledDate) {
        this.paymentScheduledDate = paymentScheduledDate;
    }
}
