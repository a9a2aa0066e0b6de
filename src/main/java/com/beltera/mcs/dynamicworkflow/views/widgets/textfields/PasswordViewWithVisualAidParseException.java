package com.beltera.mcs.dynamicworkflow.views.widgets.textfields;

/**
 * The failure that PasswordViewWithVisualAid catches around its steps.
 */
public class PasswordViewWithVisualAidParseException extends RuntimeException {
}
