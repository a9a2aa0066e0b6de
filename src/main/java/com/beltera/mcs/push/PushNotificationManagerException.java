package com.beltera.mcs.push;

/**
 * The failure that PushNotificationManagerException catches around its steps.
 */
public class PushNotificationManagerException extends RuntimeException {
}
