/*
 * Holds one-time payment settings as a mutable bean. Each field is written by its setter and read
 * back by its getter with no checks or conversion. A new instance has a null list, null details, a
 * null message and an account limit of zero until they are set.
 */
package com.beltera.mcs.model.paymentpayoff;

import java.io.Serializable;
import java.util.List;

/** The one-time payment settings of the payment profile. */
public class OneTimePayConfiguration implements Serializable {

    private List<String> paymentAmountTypes;
    private OneTimePaymentDetails oneTimePaymentDetails;
    private int maximumNumberOfAccountsAllowed;
    private String noFundingAccountsMessage;

    public List<String> getPaymentAmountTypes() {
        return paymentAmountTypes;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through the
     * getter.
     */
    public void setPaymentAmountTypes(List<String> paymentAmountTypes) {
        this.paymentAmountTypes = paymentAmountTypes;
    }

    public OneTimePaymentDetails getOneTimePaymentDetails() {
        return oneTimePaymentDetails;
    }

    public void setOneTimePaymentDetails(OneTimePaymentDetails oneTimePaymentDetails) {
        this.oneTimePaymentDetails = oneTimePaymentDetails;
    }

    public int getMaximumNumberOfAccountsAllowed() {
        return maximumNumberOfAccountsAllowed;
    }

    public void setMaximumNumberOfAccountsAllowed(int maximumNumberOfAccountsAllowed) {
        this.maximumNumberOfAccountsAllowed = maximumNumberOfAccountsAllowed;
    }

    public String getNoFundingAccountsMessage() {
        return noFundingAccountsMessage;
    }

    public void setNoFundingAccountsMessage(String noFundingAccountsMessage) {
        this.noFundingAccountsMessage = noFundingAccountsMessage;
    }
}
