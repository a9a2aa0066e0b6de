package com.beltera.mcs.dynamicworkflow.common.constant;

/**
 * Where a navigation row in a workflow screen leads.
 */
public enum NavigationType {
    NAVIGATION_TYPE_MANAGE_FUNDING_ACCOUNT
}
