/*
 * Builds a display-only text field for a state parameter model. Focus, touch focus and the enabled
 * state are switched off, and the input type is TYPE_NULL, so no keyboard opens. The model's
 * value, if any, becomes the text. For OPTION_DESCRIPTION and PAGE_DESCRIPTION keys, the label
 * replaces that value as the text and the hint is cleared. The DynamicViewModel entry casts and
 * hands off, returning null if the typed create throws the caught exception type.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.textfields;

import android.content.Context;
import android.text.InputType;

import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;

public class DynamicReadOnlyTextFieldsCreator extends Creator
{
    private Context context;

    @Override
    public BaseDynamicView create(DynamicViewModel dynamicViewModel)
    {
        try
        {
            return this.create((StateParameterModel) dynamicViewModel);
        }
        catch (DynamicReadOnlyTextFieldsCreator$Exception e)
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

        // Turning off focus in both modes and disabling the view keeps taps from placing a cursor,
        // while the text stays visible.
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setEnabled(false);

        //Setting the Value
        if(model.getValue() != null)
            editText.setText(String.valueOf(model.getValue()));

        editText.setInputType(InputType.TYPE_NULL);

        // A key with no match equals neither constant, so the field keeps its hint and value.
        if (StateParameterName.get(model.getStateParamKey()) == StateParameterName.OPTION_DESCRIPTION || StateParameterName.get(model.getStateParamKey()) == StateParameterName.PAGE_DESCRIPTION)
        {
            // Clearing the hint stops the label from appearing twice once it is set as the text
            // below.
            editText.setHint("");
            editText.setText(model.getDisplayLabel());
        }

        return editText;
    }

    /**
     * Constructor with a given context
     * @param context context to be used to create the text fields;
     */
    public DynamicReadOnlyTextFieldsCreator(Context context)
    {
        this.context = context;
    }
}
