package com.beltera.mcs.dynamicworkflow.views.dynamicfieldflow;

/**
 * The failure that DynamicFieldsFlowFragment catches around its steps.
 */
public class DynamicFieldsFlowFragment$NullPointerException extends NullPointerException {
}
