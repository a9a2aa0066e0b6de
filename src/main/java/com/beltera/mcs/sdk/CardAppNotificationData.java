package com.beltera.mcs.sdk;

import java.io.Serializable;

/**
 * A card app push notification the host app passes back when the user opens it.
 */
public class CardAppNotificationData implements Serializable {

    private static final long serialVersionUID = 1L;

    private final int notificationId;
    private final String notificationData;

    public CardAppNotificationData(int notificationId, String notificationData) {
        this.notificationId = notificationId;
        this.notificationData = notificationData;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public String getNotificationData() {
        return notificationData;
    }
}
