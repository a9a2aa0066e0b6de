package com.beltera.mcs.push.viewmodel;

/**
 * The failure that NotificationIntentValidater catches around its steps.
 */
public class NotificationIntentValidater$IOException extends RuntimeException {
}
