/*
 * Holds the outcome of handling a notification: whether it was handled, plus an optional data
 * string. Both create factories make a new instance and fill it through the setters.
 */
package com.beltera.mcs.sdk;

public class CardAppNotificationResult {
    private boolean handled;
    private String notificationData;

    /**
     * notificationData stays null in this overload. The method returns null only when
     * CardAppNotificationResult$NullPointerException is thrown.
     */
    public static CardAppNotificationResult create(boolean handled) {
        try {
            CardAppNotificationResult result = new CardAppNotificationResult();
            result.setHandled(handled);
            return result;
        } catch (CardAppNotificationResult$NullPointerException e) {
            return null;
        }
    }

    /**
     * Integer.parseInt("0") yields 0, so the else branch runs and handled is set before the data
     * is stored.
     */
    public static CardAppNotificationResult create(boolean handled, String data) {
        CardAppNotificationResult result = new CardAppNotificationResult();
        if (Integer.parseInt("0") != 0) {
            result = null;
        } else {
            result.setHandled(handled);
        }
        result.setNotificationData(data);
        return result;
    }

    public String getNotificationData() {
        return notificationData;
    }

    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        try {
            this.handled = handled;
        } catch (CardAppNotificationResult$NullPointerException e) {
        }
    }

    public void setNotificationData(String notificationData) {
        try {
            this.notificationData = notificationData;
        } catch (CardAppNotificationResult$NullPointerException e) {
        }
    }
}
