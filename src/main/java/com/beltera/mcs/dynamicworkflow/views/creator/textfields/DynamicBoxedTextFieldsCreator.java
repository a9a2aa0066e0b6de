/*
 * Builds the input widget for a state parameter model. The create(DynamicViewModel) entry casts to
 * StateParameterModel and hands off to the typed create, which looks up the model's key in
 * StateParameterName. CVV2 and SSN keys get a numeric field with a min/max length validator, a
 * matching max-length filter and Next as the keyboard action. CVV2 is masked or not according to a
 * boolean resource, and SSN gets an SsnFormatter. The context from the constructor is used for
 * every field and for the resource lookup.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.textfields;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.inputmethod.EditorInfo;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.formatters.SsnFormatter;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.validators.TextLengthValidator;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;

public class DynamicBoxedTextFieldsCreator extends Creator
{
    private Context context;

    @Override
    public BaseDynamicView create(DynamicViewModel dynamicViewModel)
    {
        try
        {
            // The cast expects a StateParameterModel. If the typed create throws the caught
            // exception type, this returns null instead of a view.
            return this.create((StateParameterModel) dynamicViewModel);
        }
        catch (DynamicBoxedTextFieldsCreator$ArrayOutOfBoundsException e)
        {
            return null;
        }
    }

    public CustomTextInputEditText create(StateParameterModel model)
    {
        StateParameterName stateParameterName = StateParameterName.get(model.getStateParamKey());
        // A key with no StateParameterName match gets only a hint and the model as tag. No
        // optional flag, validator, filter or input type is set on it.
        if (stateParameterName == null)
        {
            CustomTextInputEditText editText = new CustomTextInputEditText(this.context);
            editText.setHint(model.getDisplayLabel());
            editText.setTag(model);
            return editText;
        }

        CustomTextInputEditText editText;
        switch (stateParameterName)
        {
            case CVV2:
            case SSN:
                editText = new CustomTextInputEditText(this.context);

                editText.setHint(model.getDisplayLabel());
                editText.setTag(model);
                editText.setOptional(model.isOptionalField());
                // The validator checks both bounds when the field is validated, while the filter
                // below stops typing at the maximum. For example, with maxLength 4 a fifth digit
                // is dropped as it is entered.
                editText.addValidators(new TextLengthValidator(editText, model.getMinLength(), model.getMaxLength()));
                InputFilter[] filters = new InputFilter[1];
                InputFilter.LengthFilter ssnLengthFilter = new InputFilter.LengthFilter(model.getMaxLength());
                filters[0] = ssnLengthFilter;
                // setFilters replaces any filters already on the field, so this length filter is
                // the only one.
                editText.setFilters(filters);

                if (stateParameterName.equals(StateParameterName.CVV2))
                {
                    // The resource is read once, when the field is built. True gives a numeric
                    // password input, and the transformation method hides each character.
                    boolean shouldShowPasswordAsMask = this.context.getResources().getBoolean(R.bool.app_registration_cardNumberMask_enabled);
                    if (shouldShowPasswordAsMask)
                    {
                        // show the value masked;
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    else
                    {
                        // show the value as plain text;
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                }
                else
                {
                    // SSN stays plain numeric and its formatter is only registered through
                    // setFormatter; it is not added as a text watcher here.
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    SsnFormatter ssnFormatter = new SsnFormatter(editText);
                    editText.setFormatter(ssnFormatter);
                }

                editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);

                //Setting the Value
                if(model.getValue() != null)
                    editText.setText(String.valueOf(model.getValue()));

                return editText;
            // Other known keys get a bare field with no hint, tag or value, so the model is not
            // attached to it.
            default:
                return new CustomTextInputEditText(this.context);
        }
    }

    /**
     * Constructor with a given context
     * @param context context to be used to create the text fields;
     */
    public DynamicBoxedTextFieldsCreator(Context context)
    {
        this.context = context;
    }
}
