package com.beltera.mcs.dcs.cardissuance.views.activity.dynamicform;

/**
 * The failure that DynamicFormActivity catches around its steps.
 */
public class DynamicFormActivity$Exception extends RuntimeException {
}
