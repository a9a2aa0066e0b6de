/*
 * Builds a multi-line text field for a state parameter model. The DynamicViewModel entry casts and
 * hands off to the typed create, and returns null if that throws the caught exception type. The
 * typed create sets the hint, tag, optional flag, an empty-text validator, a max-length filter and
 * the model's value.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.textfields;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;

import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.validators.EmptyTextValidator;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;

public class DynamicMultiLineTextFieldsCreator extends Creator
{
    private Context context;

    @Override
    public BaseDynamicView create(DynamicViewModel dynamicViewModel)
    {
        try
        {
            return this.create((StateParameterModel) dynamicViewModel);
        }
        catch (DynamicMultiLineTextFieldsCreator$NullPointerException e)
        {
            return null;
        }
    }

    public CustomTextInputEditText create(StateParameterModel model)
    {
        CustomTextInputEditText editText = new CustomTextInputEditText(this.context);

        editText.setHint(model.getDisplayLabel());
        editText.setTag(model);
        editText.setOptional(model.isOptionalField());
        // Only emptiness is validated here; the model's min length is not checked, and the max
        // length is enforced only by the filter below.
        editText.addValidators(new EmptyTextValidator(editText));

        InputFilter[] filters = new InputFilter[1];
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(model.getMaxLength());
        filters[0] = lengthFilter;
        editText.setFilters(filters);

        // setRawInputType changes just the content type, without the single-line change
        // setInputType can apply, so the field's multi-line layout is kept.
        editText.setRawInputType(InputType.TYPE_CLASS_TEXT);

        //Setting the Value
        if(model.getValue() != null)
            editText.setText(String.valueOf(model.getValue()));

        return editText;
    }

    /**
     * Constructor with a given context
     * @param context context to be used to create the multi-line text field;
     */
    public DynamicMultiLineTextFieldsCreator(Context context)
    {
        this.context = context;
    }
}
