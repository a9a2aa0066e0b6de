package com.beltera.mcs.push.model;

import java.util.List;

/**
 * A push notification about a denied transaction: the subscriber, transaction and card it is about,
 * the merchant class, its category, its answer buttons and whether the answer sends the location.
 */
public class DeniedTransactionAlertModel extends PushNotificationModel {

    private String sid;
    private String tid;
    private String cardReferenceId;
    private String category;
    private String merchantClass;
    private String merchantClassId;
    private boolean sendLocation;
    private List<ButtonAction> buttonAction;

    public String getSid() {
        return sid;
    }

    public String getTid() {
        return tid;
    }

    public String getCardReferenceId() {
        return cardReferenceId;
    }

    public String getCategory() {
        return category;
    }

    public String getMerchantClass() {
        return merchantClass;
    }

    public String getMerchantClassId() {
        return merchantClassId;
    }

    public boolean getSendLocation() {
        return sendLocation;
    }

    public List<ButtonAction> getButtonAction() {
        return buttonAction;
    }
}
