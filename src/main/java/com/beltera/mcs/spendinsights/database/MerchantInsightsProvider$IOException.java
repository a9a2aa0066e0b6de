package com.beltera.mcs.spendinsights.database;

/**
 * The failure that MerchantInsightsProvider catches around its steps.
 */
public class MerchantInsightsProvider$IOException extends RuntimeException {
}
