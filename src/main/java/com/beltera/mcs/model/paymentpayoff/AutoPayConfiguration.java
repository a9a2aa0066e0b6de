/*
 * Carries the autopay settings as plain fields with getters and setters and no checks: whether
 * autopay is on, the chosen amount type, the amount types and frequencies offered, the setup id,
 * the scheduled payment details, an account limit and a message. Unset fields keep Java defaults:
 * null, false or 0.
 */
package com.beltera.mcs.model.paymentpayoff;

import java.io.Serializable;
import java.util.List;

/** The automatic payment settings of the payment profile. */
public class AutoPayConfiguration implements Serializable {

    private boolean autoPayOn;
    private String currentPaymentAmountType;
    private String autoPaySetupId;
    /**
     * Both lists are stored as given and may be null until set. Java serialization of this object
     * writes them, so they must be serializable lists such as ArrayList; otherwise writing fails
     * with NotSerializableException.
     */
    private List<String> paymentAmountTypes;
    private List<String> frequencyList;
    /**
     * AutoPayPaymentDetails is itself Serializable, so this field can be written along with the
     * configuration.
     */
    private AutoPayPaymentDetails autoPayPaymentDetails;
    private int maximumNumberOfAccountsAllowed;
    private String noFundingAccountsMessage;

    public boolean isAutoPayOn() {
        return autoPayOn;
    }

    public void setAutoPayOn(boolean autoPayOn) {
        this.autoPayOn = autoPayOn;
    }

    public String getCurrentPaymentAmountType() {
        return currentPaymentAmountType;
    }

    public void setCurrentPaymentAmountType(String currentPaymentAmountType) {
        this.currentPaymentAmountType = currentPaymentAmountType;
    }

    public String getAutoPaySetupId() {
        return autoPaySetupId;
    }

    public void setAutoPaySetupId(String autoPaySetupId) {
        this.autoPaySetupId = autoPaySetupId;
    }

    public List<String> getPaymentAmountTypes() {
        return paymentAmountTypes;
    }

    public void setPaymentAmountTypes(List<String> paymentAmountTypes) {
        this.paymentAmountTypes = paymentAmountTypes;
    }

    public List<String> getFrequencyList() {
        return frequencyList;
    }

    public void setFrequencyList(List<String> frequencyList) {
        this.frequencyList = frequencyList;
    }

    public AutoPayPaymentDetails getAutoPayPaymentDetails() {
        return autoPayPaymentDetails;
    }

    public void setAutoPayPaymentDetails(AutoPayPaymentDetails autoPayPaymentDetails) {
        this.autoPayPaymentDetails = autoPayPaymentDetails;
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
