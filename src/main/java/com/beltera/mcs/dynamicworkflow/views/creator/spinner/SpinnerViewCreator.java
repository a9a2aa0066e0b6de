/*
 * Builds a CustomSpinnerView for a state parameter model. The model becomes both the view's tag
 * and its value, the optional flag is copied from the model, and the view gets full-width layout
 * params with a bottom margin. The generic create casts the model and returns null if a
 * CreateException reaches it.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.spinner;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;

public class SpinnerViewCreator extends Creator
{
    private Context context;


    public SpinnerViewCreator(Context context)
    {
        this.context = context;
    }

    @Override
    public BaseDynamicView create(DynamicViewModel model)
    {
        try {
            CustomSpinnerView view = create((StateParameterModel) model);
            return view;
        } catch (CreateException e) {
            return null;
        }

    }

    public CustomSpinnerView create(StateParameterModel model) {

        CustomSpinnerView view = new CustomSpinnerView(context);
        view.setTag(model);
        // The model itself is passed as the value, because the spinner casts it to
        // StateParameterModel to build its entries.
        view.setValue(model);
        view.setOptional(model.isOptionalField());

        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        float bottomPadding = context.getResources().getDimension(R.dimen.dim_10dp);
        // Only the bottom margin is set, which spaces stacked fields by the 10dp dimension in
        // pixels.
        layoutParams.setMargins(0, 0, 0, (int)bottomPadding);
        view.setLayoutParams(layoutParams);

        return view;

    }

    public class CreateException extends RuntimeException {

    }
}
