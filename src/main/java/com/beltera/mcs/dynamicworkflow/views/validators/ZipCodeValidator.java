package com.beltera.mcs.dynamicworkflow.views.validators;

import android.widget.EditText;

import com.beltera.mcs.dynamicworkflow.views.validators.core.TextValidator;

import java.util.regex.Pattern;

/**
 * The text must be a US ZIP code: five digits, optionally followed by a dash and four more.
 */
public class ZipCodeValidator implements TextValidator {

    private static final Pattern ZIP_CODE = Pattern.compile("\\d{5}(-\\d{4})?");

    private final EditText editText;

    public ZipCodeValidator(EditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean validate(String text) {
        return text != null && ZIP_CODE.matcher(text).matches();
    }
}
