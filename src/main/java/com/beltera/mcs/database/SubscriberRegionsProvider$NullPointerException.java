package com.beltera.mcs.database;

/**
 * The failure that SubscriberRegionsProvider catches around its steps.
 */
public class SubscriberRegionsProvider$NullPointerException extends NullPointerException {
}
