package com.beltera.mcs.dynamicworkflow.views.widgets.core;

/**
 * A field the user fills in: it can be optional, checks its value and shows an error.
 */
public interface UserInputFormField extends FormField {

    boolean isOptional();

    boolean isValid();

    void setFieldError(String errorMessage);

    void setSoftKeyboardImeOptions(int softKeyboardImeOptions);
}
