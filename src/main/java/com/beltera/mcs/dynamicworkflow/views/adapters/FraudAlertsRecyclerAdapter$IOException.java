package com.beltera.mcs.dynamicworkflow.views.adapters;

/**
 * The failure that FraudAlertsRecyclerAdapter catches around its steps.
 */
public class FraudAlertsRecyclerAdapter$IOException extends RuntimeException {
}
