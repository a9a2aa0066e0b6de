/*
 * Holds one fraud-alert transaction as String fields filled through setters. Getters read back the
 * reference id, correlation id, transaction details and group id, while the update time and
 * response code are only set here. No field is checked or parsed.
 */
package com.beltera.mcs.model;

/**
 * A transaction of a fraud alert, as the fraud alert screens list it.
 */
public class OndotFraudAlertTransactions {

    private String fraudAlertReferenceId;
    private String fraudAlertCorelationId;
    private String fraudAlertUpdateTime;
    private String fraudResponseCode;
    /**
     * The transaction details are one String kept as received; nothing in this class splits it
     * apart.
     */
    private String fraudTransactionDetails;
    private String groupId;

    public String getFraudAlertReferenceId() {
        return fraudAlertReferenceId;
    }

    public String getFraudAlertCorelationId() {
        return fraudAlertCorelationId;
    }

    public String getFraudTransactionDetails() {
        return fraudTransactionDetails;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setFraudAlertCorelationId(String fraudAlertCorelationId) {
        this.fraudAlertCorelationId = fraudAlertCorelationId;
    }

    public void setFraudAlertReferenceId(String fraudAlertReferenceId) {
        this.fraudAlertReferenceId = fraudAlertReferenceId;
    }

    public void setFraudAlertUpdateTime(String fraudAlertUpdateTime) {
        this.fraudAlertUpdateTime = fraudAlertUpdateTime;
    }

    public void setFraudResponseCode(String fraudResponseCode) {
        this.fraudResponseCode = fraudResponseCode;
    }

    public void setFraudTransactionDetails(String fraudTransactionDetails) {
        this.fraudTransactionDetails = fraudTransactionDetails;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}

