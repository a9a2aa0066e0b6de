/*
 * Builds a PasswordView configured from a state parameter: hint text, optional flag, length
 * validator, an input length cap and side margins. The model drives every setting, and the view is
 * tagged with it.
 */
package com.beltera.mcs.dynamicworkflow.views.creator;

import android.content.Context;
import android.text.InputFilter;
import android.widget.LinearLayout;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.PasswordView;

public class PasswordViewCreator extends Creator {

    private Context context;

    public PasswordViewCreator(Context context) {
        this.context = context;
    }

    @Override
    public BaseDynamicView create(DynamicViewModel dynamicViewModel) {
        return create((StateParameterModel) dynamicViewModel);
    }

    public PasswordView create(StateParameterModel stateParameterModel) {

        PasswordView field = new PasswordView(context);
        String displayLabel = stateParameterModel.getDisplayLabel();
        // An asterisk is appended only when the label lacks one, the field is required and
        // minLength is above zero; for example, label Password, required, minLength 8 gives
        // Password*, while PIN* or an optional field keeps the label as is.
        if (!displayLabel.contains("*")
                && stateParameterModel.isOptionalField() == false
                && stateParameterModel.getMinLength() > 0)
            field.setHintText(stateParameterModel.getDisplayLabel().concat("*"));
        else
            field.setHintText(stateParameterModel.getDisplayLabel());
        field.setTag(stateParameterModel);
        field.setOptional(stateParameterModel.isOptionalField());
        field.setValidator(stateParameterModel.getMinLength(), stateParameterModel.getMaxLength());
        InputFilter[] FilterArray = new InputFilter[1];
        // LengthFilter stops input beyond maxLength, so typed text cannot exceed the validator's
        // upper bound.
        FilterArray[0] = new InputFilter.LengthFilter(stateParameterModel.getMaxLength());
        field.setFilters(FilterArray);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // getDimension returns pixels as a float, truncated by the cast; the left margin uses the
        // 14dp value and the right the 16dp one, and vertical margins are zero.
        int rightMargin = (int) context.getResources().getDimension(R.dimen.dim_16dp);
        int sideMargin = (int) context.getResources().getDimension(R.dimen.dim_14dp);
        params.setMargins(sideMargin, 0, rightMargin, 0);
        field.setLayoutParams(params);

        return field;
    }
}
