package com.beltera.mcs.dynamicworkflow.views.dynamicfieldflow;

/**
 * The failure that DynamicFieldsFlowActivity catches around its steps.
 */
public class DynamicFieldsFlowActivity$NullPointerException extends NullPointerException {
}
