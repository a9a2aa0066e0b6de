package com.beltera.mcs.push.model;

/**
 * What an in-app notification points at: its push type, the reference key and id of what it is
 * about, the card and subscriber it belongs to, and the time of its transaction.
 */
public class InAppNotificationData {

    private final String pushType;
    private final String refKey;
    private final String refId;
    private final String cardRefId;
    private final String subscriberRefId;
    private final long transactionTime;

    public InAppNotificationData(String pushType, String refKey, String refId, String cardRefId,
                                 String subscriberRefId, long transactionTime) {
        this.pushType = pushType;
        this.refKey = refKey;
        this.refId = refId;
        this.cardRefId = cardRefId;
        this.subscriberRefId = subscriberRefId;
        this.transactionTime = transactionTime;
    }

    public String getPushType() {
        return pushType;
    }

    public String getRefKey() {
        return refKey;
    }

    public String getRefId() {
        return refId;
    }

    public String getCardRefId() {
        return cardRefId;
    }

    public String getSubscriberRefId() {
        return subscriberRefId;
    }

    public long getTransactionTime() {
        return transactionTime;
    }
}
