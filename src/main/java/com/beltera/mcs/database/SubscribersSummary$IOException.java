package com.beltera.mcs.database;

/**
 * The failure that SubscribersSummary catches around its steps.
 */
public class SubscribersSummary$IOException extends RuntimeException {
}
