package com.beltera.mcs.dynamicworkflow.views.widgets.textfields;

/**
 * The failure that PasswordView catches around its steps.
 */
public class PasswordViewException extends RuntimeException {
}
