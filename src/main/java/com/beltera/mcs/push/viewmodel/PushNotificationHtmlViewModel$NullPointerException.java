package com.beltera.mcs.push.viewmodel;

/**
 * The failure that PushNotificationHtmlViewModel catches around its steps.
 */
public class PushNotificationHtmlViewModel$NullPointerException extends NullPointerException {
}
