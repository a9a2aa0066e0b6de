/*
 * Builds a PasswordViewWithVisualAid from a state parameter, setting the hint, optional flag,
 * length validator, length filter and margins from the model. It then adds password guideline text
 * fetched from OnDotAppUtils for the given context.
 */
package com.beltera.mcs.dynamicworkflow.views.creator;

import android.content.Context;
import android.text.InputFilter;
import android.widget.LinearLayout;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.PasswordViewWithVisualAid;
import com.beltera.mcs.utils.OnDotAppUtils;

public class PasswordViewWithVisualAidCreator extends Creator {

    private final Context context;

    public PasswordViewWithVisualAidCreator(Context context) {
        this.context = context;
    }

    @Override
    public BaseDynamicView create(DynamicViewModel dynamicViewModel) {
        return create((StateParameterModel) dynamicViewModel);
    }

    public PasswordViewWithVisualAid create(StateParameterModel stateParameterModel) {

        PasswordViewWithVisualAid field = new PasswordViewWithVisualAid(context);
        String displayLabel = stateParameterModel.getDisplayLabel();
        // The hint gets a trailing asterisk only for a required field with minLength above zero
        // whose label has no asterisk yet; for example, New password, required, minLength 6
        // becomes New password*.
        if (!displayLabel.contains("*")
                && !stateParameterModel.isOptionalField()
                && stateParameterModel.getMinLength() > 0)
            field.setHintText(stateParameterModel.getDisplayLabel().concat("*"));
        else
            field.setHintText(stateParameterModel.getDisplayLabel());

        field.setTag(stateParameterModel);
        field.setOptional(stateParameterModel.isOptionalField());
        field.setValidator(stateParameterModel.getMinLength(), stateParameterModel.getMaxLength());
        InputFilter[] FilterArray = new InputFilter[1];
        // The filter caps typed length at maxLength, matching the validator's upper bound set just
        // above.
        FilterArray[0] = new InputFilter.LengthFilter(stateParameterModel.getMaxLength());
        field.setFilters(FilterArray);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        int rightMargin = (int) context.getResources().getDimension(R.dimen.dim_16dp);
        // Resource dimensions come back in pixels and are truncated to int; 14dp goes on the left
        // and 16dp on the right.
        int sideMargin = (int) context.getResources().getDimension(R.dimen.dim_14dp);
        params.setMargins(sideMargin, 0, rightMargin, 0);
        field.setLayoutParams(params);
        // The guideline content comes from OnDotAppUtils for this context, not from the state
        // parameter model.
        field.setPwdGuideLines(OnDotAppUtils.getPwdGuideLines(context));

        return field;
    }
}
