/*
 * Builds a card-entry text field from a state-parameter model. The field is tagged with its model
 * and given a hint, an input filter and formatter, a validator and an optional flag, all taken
 * from the model's label and length limits. It is then laid out at full width with horizontal
 * margins read from dimension resources. The generic create casts the model and hands it to the
 * typed overload, returning null only if the caught exception is raised.
 */
package com.beltera.mcs.dynamicworkflow.views.creator;

import android.content.Context;
import android.widget.LinearLayout;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CardEntryView;

public class CardEntryViewCreator extends Creator{
    private Context context;

    public CardEntryViewCreator(Context context) {
        this.context = context;
    }

    @Override
    public BaseDynamicView create(DynamicViewModel viewModel){
        try {
            return create((StateParameterModel) viewModel);
        } catch (CardEntryViewCreator$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    public CardEntryView create(StateParameterModel viewModel){
        CardEntryView cardEntryView = new CardEntryView(context);
        String flag = "0";
        int parsedFlag = Integer.parseInt("0");
        LinearLayout.LayoutParams layoutParams = null;
        if (parsedFlag != 0) {
            cardEntryView = null;
        } else {
            cardEntryView.setTag(viewModel);
        }
        // Required fields whose label has no marker get a trailing asterisk
        if (!viewModel.getDisplayLabel().contains("*") && !viewModel.isOptionalField() && viewModel.getMinLength() > 0) {
            // For example, a required label "Card" with minimum length 4 becomes the hint "Card*".
            // A label that already holds "*", an optional field, or a minimum length of 0 keeps
            // the label unchanged.
            cardEntryView.setHintText(viewModel.getDisplayLabel().concat("*"));
        } else {
            cardEntryView.setHintText(viewModel.getDisplayLabel());
        }
        cardEntryView.setFilterAndFormatter(viewModel.getMaxLength());
        int step;
        String nextFlag;
        // Integer.parseInt("0") is 0, so the else branch runs: it sets the validator and leaves
        // step at 8. Because step is non-zero, the next block sets the optional flag, and flag
        // stays "0".
        if (Integer.parseInt("0") != 0) {
            step = 11;
            nextFlag = "0";
        } else {
            cardEntryView.setValidator(viewModel.getMinLength(), viewModel.getMaxLength());
            nextFlag = "27";
            step = 8;
        }
        if (step != 0) {
            cardEntryView.setOptional(viewModel.isOptionalField());
            step = 0;
        } else {
            step += 15;
            flag = nextFlag;
        }
        LinearLayout.LayoutParams marginParams;
        if (Integer.parseInt(flag) != 0) {
            step += 8;
            marginParams = null;
        } else {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            marginParams = new LinearLayout.LayoutParams(-1, -2);
            step += 14;
        }
        if (step != 0) {
            // Left and right margins are the 14dp and 16dp resources in pixels, truncated by the
            // int cast. At a density of 2.0, for example, they are 28 and 32.
            marginParams.setMargins((int) this.context.getResources().getDimension(R.dimen.dim_14dp), 0,
                    (int) this.context.getResources().getDimension(R.dimen.dim_16dp), 0);
            layoutParams = marginParams;
        }
        cardEntryView.setLayoutParams(layoutParams);
        return cardEntryView;
    }
}
