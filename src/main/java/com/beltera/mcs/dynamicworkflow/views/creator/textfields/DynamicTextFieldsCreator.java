/*
 * Builds the general text input for a state parameter model and tunes it by the key's
 * StateParameterName. Every field first gets a hint, the model as tag, the optional flag, an
 * empty-text validator, Next as the keyboard action and the model's value; keys with no match
 * return at that point. A switch then adds input types, length validators and max-length filters
 * per group of keys. Email, OTP, full SSN, numeric and ZIP keys go to private helpers, and date
 * keys to DatePickerTextFieldCreator. ZIP fields wrap any existing focus listener so the zip is
 * reformatted on focus loss before that listener runs.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.textfields;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.beltera.mcs.constants.ViewConstants;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.creator.datepcikers.DatePickerTextFieldCreator;
import com.beltera.mcs.dynamicworkflow.views.formatters.SsnFormatter;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.validators.EmptyTextValidator;
import com.beltera.mcs.dynamicworkflow.views.validators.PatternTextValidator;
import com.beltera.mcs.dynamicworkflow.views.validators.TextLengthValidator;
import com.beltera.mcs.dynamicworkflow.views.validators.ZipCodeValidator;
import com.beltera.mcs.dynamicworkflow.views.validators.core.TextValidator;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;
import com.beltera.mcs.utils.OnDotAppUtils;

public class DynamicTextFieldsCreator extends Creator
{
    private Context context;

    @Override
    public BaseDynamicView create(DynamicViewModel dynamicViewModel)
    {
        try
        {
            // The cast expects a StateParameterModel. If the typed create throws the caught
            // exception type, null is returned instead of a view.
            return this.create((StateParameterModel) dynamicViewModel);
        }
        catch (DynamicTextFieldsCreator$ArrayOutOfBoundsException e)
        {
            return null;
        }
    }

    public CustomTextInputEditText create(StateParameterModel model)
    {
        StateParameterName stateParameterName;

        // Integer.parseInt("0") is 0, so this check and each like it below always take the else
        // branch; here that branch looks the key up.
        if (Integer.parseInt("0") != 0)
        {
            stateParameterName = null;
        }
        else
        {
            stateParameterName = StateParameterName.get(model.getStateParamKey());
        }

        CustomTextInputEditText textField = new CustomTextInputEditText(this.context);
        String hint;

        if (Integer.parseInt("0") != 0)
        {
            textField = null;
            hint = null;
        }
        else
        {
            hint = model.getDisplayLabel();
        }

        // A '*' is appended only when the label has none, the field is not optional and min length
        // is above zero. For example, label "City", required, minLength 2 gives the hint "City*".
        // The label must not be null, because contains is called on it.
        if (hint.contains("*") || model.isOptionalField() || model.getMinLength() <= 0)
        {
            textField.setHint(model.getDisplayLabel());
        }
        else
        {
            textField.setHint(model.getDisplayLabel().concat("*"));
        }

        textField.setTag(model);

        if (Integer.parseInt("0") != 0)
        {
        }
        else
        {
            textField.setOptional(model.isOptionalField());
            // Every field gets the empty-text validator before the switch adds any key-specific
            // ones.
            textField.addValidators(new EmptyTextValidator(textField));
        }

        // This is set before the switch, so every path that returns this field has Next; date keys
        // return a different field.
        textField.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        //Setting the Value
        textField.setValue(model.getValue());

        // Keys with no StateParameterName match keep only the common setup above.
        if (stateParameterName == null)
        {
            //Since no state param is defined, we'll return the textField as it is.
            return textField;
        }

        switch (stateParameterName)
        {
            case EMAIL:
                return this.configureEmailField(model, textField);

            case PHONE_NUMBER:
            {
                // Phone numbers get only the phone keyboard; no length validator or filter is
                // added.
                textField.setInputType(InputType.TYPE_CLASS_PHONE);
                return textField;
            }

            case USER_NAME:
            case FORGOT_USERNAME_INPUT:
            {
                textField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                // Length rules apply only when the model asks for them. In that case the validator
                // checks both bounds, the filter caps typing at the maximum, and the username
                // pattern from ViewConstants is also checked.
                if (model.shouldValidateLength())
                {
                    textField.addValidators(new TextLengthValidator(textField, model.getMinLength(), model.getMaxLength()));

                    InputFilter[] filters;
                    int m;
                    if (Integer.parseInt("0") != 0)
                    {
                        filters = null;
                        m = 1;
                    }
                    else
                    {
                        filters = new InputFilter[1];
                        m = 0;
                    }
                    InputFilter.LengthFilter userNameLeghthFilter = new InputFilter.LengthFilter(model.getMaxLength());
                    // m is 0, so the filter fills the array's single slot.
                    filters[m] = userNameLeghthFilter;
                    textField.setFilters(filters);

                    //Account Name Rule Validator;
                    textField.addValidators(new PatternTextValidator(textField, ViewConstants.getUsernameRule()));
                }

                return textField;
            }

            case MIDDLE_NAME:
            case LAST_NAME:
            case CITY:
            case STATE:
            case ADDRESS_LINE1:
            case ADDRESS_LINE2:
            case FIRST_NAME:
            {
                // Names and address parts get word capitalisation. Their length rules, too, depend
                // on shouldValidateLength.
                textField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);

                if (model.shouldValidateLength())
                {
                    textField.addValidators(new TextLengthValidator(textField, model.getMinLength(), model.getMaxLength()));
                    InputFilter[] filters;
                    int i;

                    if (Integer.parseInt("0") != 0)
                    {
                        filters = null;
                        i = 1;
                    }
                    else
                    {
                        filters = new InputFilter[1];
                        i = 0;
                    }

                    InputFilter.LengthFilter nameLengthFilter = new InputFilter.LengthFilter(model.getMaxLength());
                    filters[i] = nameLengthFilter;

                    textField.setFilters(filters);
                }

                return textField;
            }

            case FULL_SSN:
                // Full SSN ignores the model's lengths and uses a fixed length in the helper.
                return this.configureFullSsnField(textField);

            case SSN:
            case ADD_BANK_ROUTING_NUMBER:
                // SSN and routing numbers share the numeric helper, which applies the model's
                // lengths with no shouldValidateLength check.
                return this.configureNumericField(model, textField);

            case ACCOUNT_NICK_NAME:
            case PAYMENT_MEMO:
            case BANK_NAME:
            case BANK_ACCOUNT_NUMBER:
            case BANK_ACCOUNT_CONFIRMATION:
            case NAME_ON_ACCOUNT:
            {
                InputFilter[] filters;
                String lint;
                int g;
                InputFilter.LengthFilter bankLengthFilter;
                int i;

                // Trace: the else branch runs, making a one-slot array and a filter at max length,
                // with g = 15. Since g is not 0, the filter is applied and g resets to 0. lint "0"
                // parses to 0, so the field goes single-line and g becomes 10, which makes the
                // Next line run.
                if (Integer.parseInt("0") != 0)
                {
                    filters = null;
                    i = 1;
                    g = 6;
                    lint = "0";
                    bankLengthFilter = null;
                }
                else
                {
                    filters = new InputFilter[1];
                    lint = "0";
                    bankLengthFilter = new InputFilter.LengthFilter(model.getMaxLength());
                    g = 15;
                    i = 0;
                }

                if (g != 0)
                {
                    filters[i] = bankLengthFilter;
                    textField.setFilters(filters);
                    g = 0;
                }
                else
                    g += 5;

                if (Integer.parseInt(lint) != 0)
                {
                    g += 5;
                }
                else
                {
                    textField.setSingleLine(true);
                    g += 10;
                }

                if (g != 0)
                {
                    textField.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                }

                // Unlike the name cases, this validator is added even when shouldValidateLength is
                // false.
                textField.addValidators(new TextLengthValidator(textField, model.getMinLength(), model.getMaxLength()));

                return textField;
            }

            case AMOUNT:
            {
                // Amount uses a text keyboard with the visible-password variation, not a number
                // pad; no length rule or filter is added.
                textField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                return textField;
            }

            case LOGIN_NAME:
            case FULL_NAME:
            case CARD_LOST_REASONS:
            {
                // These keys get word capitalisation only, with no length validator or filter.
                textField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);

                return textField;
            }

            case DOB:
            case DATE_PICKER:
            case PLAN_START_DATE:
            case PLAN_END_DATE:
            case AUTO_PAY_START_DATE:
            case DATE_OF_MAKE_PAYMENT:
            {
                // The field built above, with its starred hint, validator and value, is not used;
                // the date creator builds and returns a new one.
                return new DatePickerTextFieldCreator(this.context).create(model);
            }

            case DIGIT_MFA_OTP:
            case RESET_OTP:
            case FORGOT_PASSD_OTP:
            case OTP:
            {
                return this.configureOtpField(model, textField);
            }

            case ZIP:
                return this.configureZipField(model, textField);
            //ZIP case ends.
        }

        // Known keys that no case matches keep the common setup.
        return textField;
    }

    //Private Methods;
    private static void onZipFocusChanged(View.OnFocusChangeListener listener, View view, boolean b)
    {
        // This runs on every focus change, but only on focus loss (b false) is the text
        // reformatted. The wrapped listener is called afterwards in both cases.
        if (!b)
        {
            EditText editText = (EditText) view;
            String formattedZip = null;
            String zip;
            int zzz;

            // The else branch reads the current text and sets zzz to 14, so formatZipCode always
            // runs on focus loss.
            if (Integer.parseInt("0") != 0)
            {
                zzz = 13;
                zip = null;
            }
            else
            {
                zip = editText.getText().toString();
                zzz = 14;
            }

            if (zzz != 0)
            {
                formattedZip = OnDotAppUtils.formatZipCode(zip);
            }

            // The text is written back only when formatting changed it, so text that is already
            // formatted fires no extra change and keeps its cursor.
            if (zip.equals(formattedZip))
            {
            }
            else
                editText.setText(formattedZip);
        }

        // Forwarding keeps whatever focus behaviour the field had before the ZIP listener replaced
        // it.
        if (listener != null)
        {
            listener.onFocusChange(view, b);
        }
    }

    private CustomTextInputEditText configureEmailField(StateParameterModel model,
                                                CustomTextInputEditText textField)
    {
        // Android's email pattern is passed as its regex string, and the email keyboard variation
        // is set.
        textField.addValidators(new PatternTextValidator(textField, Patterns.EMAIL_ADDRESS.toString()));
        textField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        // As with names, the length validator and filter are added only when shouldValidateLength
        // is true.
        if (model.shouldValidateLength())
        {
            textField.addValidators(new TextLengthValidator(textField, model.getMinLength(), model.getMaxLength()));
            InputFilter[] filters;
            int i;
            if (Integer.parseInt("0") != 0)
            {
                filters = null;
                i = 1;
            }
            else
            {
                filters = new InputFilter[1];
                i = 0;
            }
            InputFilter.LengthFilter emailLengthFilter = new InputFilter.LengthFilter(model.getMaxLength());
            filters[i] = emailLengthFilter;
            textField.setFilters(filters);
        }

        return textField;
    }

    private CustomTextInputEditText configureOtpField(StateParameterModel model,
                                              CustomTextInputEditText textField)
    {
        // OTP length rules are optional, but the OTP flag and numeric keyboard below are set on
        // every OTP field.
        if (model.shouldValidateLength())
        {
            textField.addValidators(new TextLengthValidator(textField, model.getMinLength(), model.getMaxLength()));
            InputFilter[] filters;
            int i;
            if (Integer.parseInt("0") != 0)
            {
                filters = null;
                i = 1;
            }
            else
            {
                filters = new InputFilter[1];
                i = 0;
            }
            InputFilter.LengthFilter otpLengthFilter = new InputFilter.LengthFilter(model.getMaxLength());
            filters[i] = otpLengthFilter;
            textField.setFilters(filters);
        }

        textField.setOTPView(true);
        textField.setInputType(InputType.TYPE_CLASS_NUMBER);

        return textField;
    }

    private CustomTextInputEditText configureFullSsnField(CustomTextInputEditText textField)
    {
        textField.setInputType(InputType.TYPE_CLASS_NUMBER);

        // fixed length of a formatted SSN
        textField.addValidators(new TextLengthValidator(textField, 11, 11));
        // The filter and validator both use 11, so input is capped at 11 characters and must be
        // exactly that long, counting what the formatter inserts.
        InputFilter[] filters = new InputFilter[1];
        InputFilter.LengthFilter fullSsnLengthFilter = new InputFilter.LengthFilter(11);
        filters[0] = fullSsnLengthFilter;
        textField.setFilters(filters);

        SsnFormatter ssnFormatter = new SsnFormatter(textField);
        // The formatter is attached as a text watcher and also registered with setFormatter,
        // unlike the boxed SSN field, which only registers it.
        textField.addTextChangedListener(ssnFormatter);
        textField.setFormatter(ssnFormatter);

        return textField;
    }

    private CustomTextInputEditText configureNumericField(StateParameterModel model,
                                                  CustomTextInputEditText textField)
    {
        // The validator and filter are always added here, with no shouldValidateLength check.
        TextValidator[] validators = new TextValidator[1];
        validators[0] = new TextLengthValidator(textField, model.getMinLength(), model.getMaxLength());
        textField.addValidators(validators);

        InputFilter[] filters = new InputFilter[1];
        InputFilter.LengthFilter numericLengthFilter = new InputFilter.LengthFilter(model.getMaxLength());
        filters[0] = numericLengthFilter;
        textField.setFilters(filters);

        // After the numeric settings, the value is written again with setText, even though create
        // already called setValue.
        textField.setInputType(InputType.TYPE_CLASS_NUMBER);
        textField.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        //Setting the Value
        if (model.getValue() != null)
            textField.setText(String.valueOf(model.getValue()));

        return textField;
    }

    private CustomTextInputEditText configureZipField(StateParameterModel model, CustomTextInputEditText textField)
    {
        if (model.shouldValidateLength())
        {
            textField.addValidators(new TextLengthValidator(textField, model.getMinLength(), model.getMaxLength()));
            InputFilter[] filters;
            int i;
            if (Integer.parseInt("0") != 0)
            {
                filters = null;
                i = 1;
            }
            else
            {
                filters = new InputFilter[1];
                i = 0;
            }
            InputFilter.LengthFilter zipLengthFilter = new InputFilter.LengthFilter(model.getMaxLength());
            filters[i] = zipLengthFilter;
            textField.setFilters(filters);

        }

        // ZIP uses a text keyboard with the visible-password variation, so letters can be typed as
        // well as digits.
        textField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        View.OnFocusChangeListener originalListener = null;
        if (Integer.parseInt("0") != 0)
        {

        }
        else
        {
            textField.addValidators(new ZipCodeValidator(textField));
            // The existing listener is captured before it is replaced, so onZipFocusChanged can
            // forward to it; null means none was set, and that case is skipped there.
            originalListener = textField.getOnFocusChangeListener();
        }

        final View.OnFocusChangeListener finalOriginalListener = originalListener;
        // Replacing the listener means any listener set after this point would bypass ZIP
        // reformatting.
        textField.setOnFocusChangeListener((view, b) -> onZipFocusChanged(finalOriginalListener, view, b));

        return textField;
    }

    // Private methods end;

    /**
     * Constructor with a given context
     *  @param context context to be used to create the text fields;
     */
    public DynamicTextFieldsCreator(Context context)
    {
        // This context builds every field and is passed on to DatePickerTextFieldCreator for date
        // keys.
        this.context = context;

    }
}
