package com.beltera.mcs.model.transactionenrichment;

import java.io.Serializable;

/**
 * Whether a card is on file with the merchant of a transaction: its type, whether it is active and
 * why, and whether the user is asked for feedback on it.
 */
public class CofStatus implements Serializable {

    private boolean active;
    private String cofType;
    private String detectionReason;
    private String merchantClass;
    private String merchantClassId;
    private boolean needCofFeedback;
    private String statusReason;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getCofType() {
        return cofType;
    }

    public void setCofType(String cofType) {
        this.cofType = cofType;
    }

    public void setDetectionReason(String detectionReason) {
        this.detectionReason = detectionReason;
    }

    public void setMerchantClass(String merchantClass) {
        this.merchantClass = merchantClass;
    }

    public void setMerchantClassId(String merchantClassId) {
        this.merchantClassId = merchantClassId;
    }

    public boolean isNeedCofFeedback() {
        return needCofFeedback;
    }

    public void setNeedCofFeedback(boolean needCofFeedback) {
        this.needCofFeedback = needCofFeedback;
    }

    public String getStatusReason() {
        return statusReason;
    }

    public void setStatusReason(String statusReason) {
        this.statusReason = statusReason;
    }
}
