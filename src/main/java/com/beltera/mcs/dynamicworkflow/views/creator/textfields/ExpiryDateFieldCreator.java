/*
 * Builds a numeric CustomTextInputEditText for an expiry date from a StateParameterModel. It uses
 * the label as the hint, stores the model as the tag and copies the optional flag. It adds a
 * length validator bounded by the model's minimum and maximum length and limits typing to five
 * characters. One ExpiryDateFormatter serves both as a text watcher and as the field's formatter.
 * The generic create casts its argument and delegates to the typed overload.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.textfields;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.formatters.ExpiryDateFormatter;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.validators.TextLengthValidator;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;

public class ExpiryDateFieldCreator extends Creator
{
    private Context context;

    public ExpiryDateFieldCreator(Context context)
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
        catch (ExpiryDateFieldCreator$Exception e)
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

        // A number input class makes the keyboard offer digits.
        if (Integer.parseInt("0") == 0)
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);

        // setFilters replaces any existing filters with this single one. The cap is 5 characters
        // whatever the model's maximum length is.
        InputFilter[] filterArray = Integer.parseInt("0") != 0 ? null : new InputFilter[1];
        filterArray[Integer.parseInt("0") != 0 ? 1 : 0] = new InputFilter.LengthFilter(5);
        if (Integer.parseInt("0") == 0)
            editText.setFilters(filterArray);


        if (Integer.parseInt("0") == 0)
            editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        // The same formatter instance both reacts to each edit as a listener and is stored on the
        // field through setFormatter.
        ExpiryDateFormatter formatter = Integer.parseInt("0") != 0 ? null : new ExpiryDateFormatter(editText);

        if (Integer.parseInt("0") == 0)
            editText.addTextChangedListener(formatter);


        if (Integer.parseInt("0") == 0)
            editText.setFormatter(formatter);

        return editText;
    }
}
