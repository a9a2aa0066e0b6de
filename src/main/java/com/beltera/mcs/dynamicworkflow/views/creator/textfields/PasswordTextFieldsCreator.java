/*
 * Builds a masked password CustomTextInputEditText from a StateParameterModel. It sets the label
 * as the hint, stores the model as the tag, copies the optional flag and adds a length validator
 * from the model's minimum and maximum. A length filter caps typing at the model's maximum length.
 * The field is then marked as a password, masked, and prefilled with the model's value when one is
 * present. The generic create casts its argument and delegates to the typed overload.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.textfields;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.inputmethod.EditorInfo;

import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.validators.TextLengthValidator;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;

public class PasswordTextFieldsCreator extends Creator
{

    private Context context;

    public PasswordTextFieldsCreator(Context context)
    {
        this.context = context;
    }

    @Override
    public BaseDynamicView create(DynamicViewModel dynamicViewModel)
    {
        try
        {
            return create((StateParameterModel)dynamicViewModel);
        }
        catch (PasswordTextFieldsCreator$ParseException e)
        {
            return null;
        }
    }

    public CustomTextInputEditText create(StateParameterModel model)
    {
        // Integer.parseInt("0") is always 0, so these guards always take the same branch.
        CustomTextInputEditText editText = new CustomTextInputEditText(this.context);

        if (Integer.parseInt("0") != 0)
            editText = null;
        else
            editText.setHint(model.getDisplayLabel());

        if (Integer.parseInt("0") == 0)
            editText.setTag(model);
        if (Integer.parseInt("0") == 0)
            editText.setOptional(model.isOptionalField());
        if (Integer.parseInt("0") == 0)
            editText.addValidators(new TextLengthValidator(editText, model.getMinLength(), model.getMaxLength()));

        InputFilter[] filterArray = Integer.parseInt("0") != 0 ? null : new InputFilter[1];
        // The typing limit comes from the model's maximum length, so a maximum of 0 blocks all
        // input. setFilters replaces any filters already on the field.
        filterArray[Integer.parseInt("0") != 0 ? 1 : 0] = new InputFilter.LengthFilter(model.getMaxLength());
        if (Integer.parseInt("0") == 0)
            editText.setFilters(filterArray);

        // The password variation tells the keyboard that this field holds a password.
        if (Integer.parseInt("0") == 0)
            editText.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);

        if (Integer.parseInt("0") == 0)
            editText.setTransformationMethod(new PasswordTransformationMethod()); // masks the entered text

        if (Integer.parseInt("0") == 0)
            editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);


        // The value is set after the filters, and TextView applies its filters to setText. A
        // prefilled value longer than the maximum is therefore cut; for example, with a maximum of
        // 8, "abcdefghij" becomes "abcdefgh".
        if (model.getValue() != null)
            editText.setText(String.valueOf(model.getValue()));

        return editText;
    }
}
