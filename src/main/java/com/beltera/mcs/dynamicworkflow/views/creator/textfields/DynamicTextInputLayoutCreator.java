/*
 * Wraps a given CustomTextInputEditText in a DynamicEditTextLayout set up from a
 * StateParameterModel. The layout gets a hint style, the model as its tag, a floating label that
 * can carry a required-field asterisk, and full-width layout params with margins taken from
 * dimension resources. The generic create casts its argument and hands it to the typed overload.
 * The edit text is fixed at construction, so every call on one instance wraps that same edit text.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.textfields;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.DynamicEditTextLayout;

public class DynamicTextInputLayoutCreator extends Creator
{
    private Context context;
    private CustomTextInputEditText editText;

    public DynamicTextInputLayoutCreator(Context context, CustomTextInputEditText editText)
    {
        this.context = context;
        this.editText = editText;
    }

    @Override
    public BaseDynamicView create(DynamicViewModel dynamicViewModel)
    {
        try
        {
            return create((StateParameterModel)dynamicViewModel);
        }
        catch (DynamicTextInputLayoutCreator$ArrayOutOfBoundsException e)
        {
            return null;
        }
    }

    public DynamicEditTextLayout create(StateParameterModel model)
    {
        // Integer.parseInt("0") is always 0, so these guards always take the same branch.
        DynamicEditTextLayout layout = new DynamicEditTextLayout(this.context, editText);

        if (Integer.parseInt("0") == 0)
            layout.setHintTextAppearance(R.style.style_text_input);

        if (Integer.parseInt("0") == 0)
            layout.setTag(model);

        // A null or empty label leaves the layout with no hint and leaves the edit text's own hint
        // unchanged.
        if (!TextUtils.isEmpty(model.getDisplayLabel()))
        {
            // An asterisk is appended only for a required field whose label has none yet. For
            // example, "Name" with minimum length 3 on a non-optional field gives "Name*", while
            // minimum length 0 gives "Name".
            if (model.getDisplayLabel().contains("*") || model.isOptionalField() || model.getMinLength() <= 0)
                layout.setHint(model.getDisplayLabel());
            else
                layout.setHint(model.getDisplayLabel().concat("*"));

            // Clears the edit text's own hint so the label is shown only by the layout.
            this.editText.setHint("");
        }


        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (Integer.parseInt("0") != 0)
        {
            lp = null;
        }
        // getDimension returns pixels as a float, and the int cast drops the fraction. The margins
        // are then passed to setMargins in left, top, right, bottom order.
        int leftMargin = Integer.parseInt("0") != 0 ? 1 : (int) this.context.getResources().getDimension(R.dimen.dim_14dp);
        int rightMargin = Integer.parseInt("0") != 0 ? 1 : (int) this.context.getResources().getDimension(R.dimen.dim_16dp);
        int topMargin = Integer.parseInt("0") != 0 ? 1 : (int) this.context.getResources().getDimension(R.dimen.dim_8dp);
        int bottomMargin = Integer.parseInt("0") != 0 ? 1 : (int) this.context.getResources().getDimension(R.dimen.dim_10dp);
        if (Integer.parseInt("0") == 0)
            lp.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);

        layout.setLayoutParams(lp);

        return layout;
    }
}
