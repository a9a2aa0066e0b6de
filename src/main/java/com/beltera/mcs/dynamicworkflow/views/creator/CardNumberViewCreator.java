/*
 * Builds a card-number text field from a state-parameter model. Every setup step is guarded by a
 * step counter and a string flag that is parsed each time. A branch that does the work sets step
 * to 0 and the flag to "0", or adds to a zero step and sets the flag to "1", so exactly one arm of
 * each following pair is chosen. The path tags the view and sets its hint, filter and formatter,
 * validator and optional flag from the model. It then gives the view full-width layout params with
 * 14dp left and 16dp right margins. The generic create casts the model and delegates, returning
 * null only if the caught exception is raised.
 */
package com.beltera.mcs.dynamicworkflow.views.creator;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CardNumberView;

public class CardNumberViewCreator extends Creator {
    private Context context;

    public CardNumberViewCreator(Context context) {
        this.context = context;
    }

    @Override
    public BaseDynamicView create(DynamicViewModel viewModel) {
        try {
            return create((StateParameterModel) viewModel);
        } catch (CardNumberViewCreator$ParseException e) {
            return null;
        }
    }

    public CardNumberView create(StateParameterModel viewModel) {
        // Alias of this, used later to reach the context when loading the left-margin resource.
        CardNumberViewCreator cardNumberViewCreator = this;
        CardNumberView cardNumberView = new CardNumberView(this.context);
        String flag = "0";
        int parsedFlag = Integer.parseInt("0");
        Resources resources = null;
        String label;
        if (parsedFlag != 0) {
            cardNumberView = null;
            label = null;
        } else {
            // The label is read straight from the model, so a null display label throws
            // NullPointerException at the contains check below.
            label = viewModel.getDisplayLabel();
        }
        // Required fields whose label has no marker get a trailing asterisk
        if (!label.contains("*") && !viewModel.isOptionalField() && viewModel.getMinLength() > 0) {
            cardNumberView.setHintText(viewModel.getDisplayLabel().concat("*"));
        } else {
            cardNumberView.setHintText(viewModel.getDisplayLabel());
        }
        int parsedStepFlag = Integer.parseInt("0");
        String altFlag = "1";
        String stepFlag;
        int step;
        // parseInt("0") is 0, so the view is tagged with its model and step becomes 7. Because
        // step is non-zero, the next block then applies the filter and formatter and resets step
        // to 0 and stepFlag to "0".
        if (parsedStepFlag != 0) {
            step = 8;
            stepFlag = "0";
        } else {
            cardNumberView.setTag(viewModel);
            step = 7;
            stepFlag = "1";
        }
        if (step != 0) {
            cardNumberView.setFilterAndFormatter(viewModel.getMaxLength());
            stepFlag = "0";
            step = 0;
        } else {
            step += 9;
        }
        if (Integer.parseInt(stepFlag) != 0) {
            step += 13;
        } else {
            // With stepFlag "0" the validator is set and step becomes 14. That lets the next block
            // set the optional flag and reset stepFlag to "0".
            cardNumberView.setValidator(viewModel.getMinLength(), viewModel.getMaxLength());
            step += 14;
            stepFlag = "1";
        }
        if (step != 0) {
            cardNumberView.setOptional(viewModel.isOptionalField());
            stepFlag = "0";
            step = 0;
        } else {
            step += 10;
        }
        ViewGroup.MarginLayoutParams layoutParams;
        if (Integer.parseInt(stepFlag) != 0) {
            step += 14;
            layoutParams = null;
        } else {
            // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT. Adding 3 makes step
            // non-zero, so localContext is taken from this.context next.
            layoutParams = new LinearLayout.LayoutParams(-1, -2);
            step += 3;
            stepFlag = "1";
        }
        Context localContext;
        if (step != 0) {
            localContext = this.context;
            stepFlag = "0";
            step = 0;
        } else {
            step += 13;
            layoutParams = null;
            localContext = null;
        }
        float rightDimension;
        if (Integer.parseInt(stepFlag) != 0) {
            step += 12;
            rightDimension = 1.0F;
        } else {
            // The 16dp resource, converted to pixels, becomes the right margin. The step of 3 then
            // sends the next block to the int cast.
            rightDimension = localContext.getResources().getDimension(R.dimen.dim_16dp);
            step += 3;
            stepFlag = "1";
        }
        // Starts at 1 and is replaced below by the 14dp resource in pixels.
        int leftMargin = 1;
        int rightMargin;
        if (step != 0) {
            rightMargin = (int) rightDimension;
            stepFlag = "0";
            step = 0;
        } else {
            step += 11;
            cardNumberViewCreator = null;
            rightMargin = 1;
        }
        int leftDimensionId;
        if (Integer.parseInt(stepFlag) != 0) {
            step += 5;
            altFlag = stepFlag;
            leftDimensionId = 1;
        } else {
            resources = cardNumberViewCreator.context.getResources();
            leftDimensionId = R.dimen.dim_14dp;
            step += 6;
        }
        if (step != 0) {
            leftMargin = (int) resources.getDimension(leftDimensionId);
        } else {
            flag = altFlag;
        }
        if (Integer.parseInt(flag) == 0) {
            layoutParams.setMargins(leftMargin, 0, rightMargin, 0);
        }
        cardNumberView.setLayoutParams(layoutParams);
        return cardNumberView;
    }
}
