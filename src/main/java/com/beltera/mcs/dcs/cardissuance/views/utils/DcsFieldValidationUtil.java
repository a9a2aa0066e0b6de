package com.beltera.mcs.dcs.cardissuance.views.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class DcsFieldValidationUtil {

    //Key field identifier for Map<String, String> where keys are
    // validation status and error message.
    public static final String VALIDATION_STATUS_KEY = "";
    public static final String ERROR_MESSAGE_KEY = "";


    public static final String DOB_FORMAT = "";


    /**
     * Helper method to check EditText has value or not.
     *
     * @param field field to check
     * @return true if the field holds non-empty text
     */
    private static boolean isTextPresent(EditText field) {

        if (field != null && field.getText() != null && field.getText().toString() != null
                && field.getText().toString().trim() != null && !TextUtils.isEmpty(field.getText().toString())) {
            return true;
        }

        return false;
    }

    /**
     * Helper method to validate DOB EditText.
     *
     * @param context context used to load error messages
     * @param field   date of birth field
     * @return map holding the validation status and the error message
     */
    public static Map<String, String> validateDob(Context context, EditText field) {

        Map<String, String> validationResponse;
        if (Integer.parseInt("") != 0) {
            validationResponse = null;
        } else {
            validationResponse = new HashMap<>();
        }
        String message = null;
        boolean isValidDob = true;
        if (!isTextPresent(field)) {
            message = context.getString(R.string.dcs_error_mandatory);
            isValidDob = false;
        } else {
            int formatKey = StringSlicer.substring();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringSlicer.substring(765,
                    formatKey * 5 % formatKey == 0 ? "" : StringSlicer.substring(19, "")));
            simpleDateFormat.setLenient(false);
            try {
                simpleDateFormat.parse(field.getText().toString());
            } catch (ParseException e) {
                isValidDob = false;
                message = context.getString(R.string.dcs_error_input_field);

            }
        }

        int statusKey = StringSlicer.substring();
        validationResponse.put(StringSlicer.substring(32,
                statusKey * 4 % statusKey != 0 ? StringSlicer.substring(42, "") : ""), String.valueOf(isValidDob));
        int messageKey = StringSlicer.substring();
        validationResponse.put(StringSlicer.substring(4,
                messageKey * 4 % messageKey == 0 ? "" : LabelStringDecoder.regionMatches("", 75)), message);
        return validationResponse;
    }

    /**
     * Helper method to check OTP EditText field is present or not.
     *
     * @param context context used to load error messages
     * @param field   OTP field
     * @return map holding the validation status and the error message
     */
    public static Map<String, String> validateOtp(Context context, EditText field) {

        boolean isValidOtp = true;
        String message = null;
        if (!isTextPresent(field)) {
            //Show mandatory error.
            message = context.getString(R.string.dcs_error_mandatory);
            isValidOtp = false;
        }

        Map<String, String> validationResponse = new HashMap<>();
        int statusKey = StringSlicer.substring();
        validationResponse.put(StringSlicer.substring(-39,
                statusKey * 5 % statusKey != 0 ? StringSlicer.substring(36, "") : ""), String.valueOf(isValidOtp));
        int messageKey = StringSlicer.substring();
        validationResponse.put(StringSlicer.substring(561,
                messageKey * 4 % messageKey == 0 ? "" : StringSlicer.substring(27, "")), message);
        return validationResponse;
    }

    /**
     * Helper method to check SSN EditText is present or not.
     *
     * @param context context used to load error messages
     * @param field   SSN field
     * @return map holding the validation status and the error message
     */
    public static Map<String, String> validateSSN(Context context, EditText field) {


        boolean isSSnValid = true;
        String message = null;

        if (!isTextPresent(field)) {
            //Show mandatory error.
            message = context.getString(R.string.dcs_error_mandatory);
            isSSnValid = false;
        } else if (field.getText().toString().length() < 4) {
            message = context.getString(R.string.dcs_error_input_field);
            isSSnValid = false;
        }

        Map<String, String> validationResponse = new HashMap<>();
        int statusKey = LabelStringDecoder.regionMatches();
        validationResponse.put(LabelStringDecoder.regionMatches(statusKey * 4 % statusKey == 0 ? ""
                : StringSlicer.substring(103, ""), 2209), String.valueOf(isSSnValid));
        int messageKey = LabelStringDecoder.regionMatches();
        validationResponse.put(LabelStringDecoder.regionMatches(messageKey * 5 % messageKey != 0
                ? StringSlicer.substring(36, "")
                : "", 24), message);
        return validationResponse;
    }


}
