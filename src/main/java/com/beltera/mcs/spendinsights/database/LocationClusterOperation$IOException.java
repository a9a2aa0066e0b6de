package com.beltera.mcs.spendinsights.database;

/**
 * The failure that LocationClusterOperation catches around its steps.
 */
public class LocationClusterOperation$IOException extends RuntimeException {
}
