/*
 * Checks that a field's whole text matches a regular expression, which is compiled once when the
 * validator is built.
 */
package com.beltera.mcs.dynamicworkflow.views.validators;

import android.widget.EditText;

import com.beltera.mcs.dynamicworkflow.views.validators.core.TextValidator;

import java.util.regex.Pattern;

/**
 * The whole text must match a regular expression.
 */
public class PatternTextValidator implements TextValidator {

    private final EditText editText;
    private final Pattern pattern;

    public PatternTextValidator(EditText editText, String regex) {
        this.editText = editText;
        // A malformed regex throws PatternSyntaxException here, when the validator is built, not
        // while text is checked.
        this.pattern = Pattern.compile(regex);
    }

    @Override
    public boolean validate(String text) {
        // matches() needs the entire text to fit, so with the regex [0-9]+ the text 12a fails.
        return text != null && pattern.matcher(text).matches();
    }
}
