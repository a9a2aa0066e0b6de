package com.banking.bankinglibrary.model.request.beans;

/**
 * The data of the legacy request that cancels a scheduled transfer: the FI, the FI customer and
 * the transfer's subscription id.
 */
public class ScheduledTransferInfoObj extends BaseInfoObj {
    private String fIID;
    private String fICustomerId;
    private String subscriptionId;

    public ScheduledTransferInfoObj(int requestType) {
        setRequestType(requestType);
    }

    public String getFIID() {
        return fIID;
    }

    public void setFIID(String fIID) {
        this.fIID = fIID;
    }

    public String getFICustomerId() {
        return fICustomerId;
    }

    public void setFICustomerId(String fICustomerId) {
        this.fICustomerId = fICustomerId;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }
}
