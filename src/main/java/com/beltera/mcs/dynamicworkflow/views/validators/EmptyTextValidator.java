/*
 * Accepts a field's text only when something besides whitespace is left after trimming, for the
 * form's check of required fields.
 */
package com.beltera.mcs.dynamicworkflow.views.validators;

import android.text.TextUtils;
import android.widget.EditText;

import com.beltera.mcs.dynamicworkflow.views.validators.core.TextValidator;

/**
 * The field must not be empty or blank.
 */
public class EmptyTextValidator implements TextValidator {

    private final EditText editText;

    public EmptyTextValidator(EditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean validate(String text) {
        // Null fails, and so does a text of only spaces, because trimming leaves it empty.
        return text != null && !TextUtils.isEmpty(text.trim());
    }
}
