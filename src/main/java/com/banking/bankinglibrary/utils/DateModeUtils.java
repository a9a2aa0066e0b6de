package com.banking.bankinglibrary.utils;

/**
 * Which date a payment is scheduled by: the day it is sent, or the day it is to arrive
 * ("deliverByDateMode" switch).
 */
public final class DateModeUtils {

    public enum DateMode {
        SEND_ON,
        DELIVER_BY
    }

    private DateModeUtils() {
    }

    public static DateMode getDateMode() {
        return PreferenceStore.getBoolean("deliverByDateMode", false) ? DateMode.DELIVER_BY : DateMode.SEND_ON;
    }
}
