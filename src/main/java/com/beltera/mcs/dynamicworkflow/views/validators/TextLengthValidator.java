package com.beltera.mcs.dynamicworkflow.views.validators;

import android.widget.EditText;

import com.beltera.mcs.dynamicworkflow.views.validators.core.TextValidator;

/**
 * The text must be between a minimum and a maximum length; a missing bound is not checked.
 */
public class TextLengthValidator implements TextValidator {

    private final EditText editText;
    private final Integer minLength;
    private final Integer maxLength;

    public TextLengthValidator(EditText editText, Integer minLength, Integer maxLength) {
        this.editText = editText;
        this.minLength = minLength;
        this.maxLength = maxLength;
    }

    @Override
    public boolean validate(String text) {
        int length = text == null ? 0 : text.length();
        if (minLength != null && length < minLength) {
            return false;
        }
        return maxLength == null || maxLength <= 0 || length <= maxLength;
    }
}
