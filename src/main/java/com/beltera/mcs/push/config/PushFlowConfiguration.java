package com.beltera.mcs.push.config;

/**
 * The configuration the host gives the card app's push flow when it starts it
 * ({@code PushNotificationManager.init}).
 */
public class PushFlowConfiguration {
}
