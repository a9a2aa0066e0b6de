package com.beltera.mcs.dynamicworkflow.views.creator.textfields;

/**
 * The failure that PasswordTextFieldsCreator catches around its steps.
 */
public class PasswordTextFieldsCreator$ParseException extends RuntimeException {
}
