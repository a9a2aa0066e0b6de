/*
 * Builds a LabelField from a state parameter model, showing its display label, holding its value
 * and keeping the model as the view's tag. Option and page description parameters also get
 * full-width layout params, margins, extra line spacing and a text style, while other parameters
 * keep the widget's defaults. The generic create casts the model, delegates to the typed overload
 * and turns a LabelCreateException into null.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.labels;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.LabelField;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;

public class DynamicLabelsCreator extends Creator
{
    private Context context;


    public DynamicLabelsCreator(Context context)
    {
        this.context = context;
    }

    @Override
    public BaseDynamicView create(DynamicViewModel model)
    {
        try {
            LabelField view = create((StateParameterModel) model);
            return view;
        } catch (LabelCreateException e) {
            return null;
        }

    }

    public LabelField create(StateParameterModel model) {

        LabelField view = new LabelField(context);
        view.setText(model.getDisplayLabel());
        view.setValue(model.getValue());
        // The tag holds the model itself, so code that reads the view back can recover the
        // parameter it came from.
        view.setTag(model);

        // setup descriptive fields margins, font and spacing
        if (StateParameterName.get(model.getStateParamKey()) == StateParameterName.OPTION_DESCRIPTION ||
                StateParameterName.get(model.getStateParamKey()) == StateParameterName.PAGE_DESCRIPTION) {

            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // getDimension gives pixels for the device density as a float, and the cast drops any
            // fraction: at density 1.5, 25dp is 37.5px and becomes 37.
            int rightMargin = (int)context.getResources().getDimension(R.dimen.dim_25dp);
            int margin = (int)context.getResources().getDimension(R.dimen.dim_16dp);

            // Left, top and bottom share the 16dp value, and only the right edge gets the wider
            // 25dp.
            layoutParams.setMargins(margin, margin, rightMargin, margin);
            view.setLayoutParams(layoutParams);

            float spacing = context.getResources().getDimension(R.dimen.dim_7dp);
            // The 7dp value is added as extra space between lines, and the multiplier of 1 leaves
            // the font's own line height unscaled.
            view.setLineSpacing(spacing, 1);

            view.setTextAppearance(R.style.style_text_view);
        }

        return view;

    }

    public class LabelCreateException extends RuntimeException {

    }
}
