/*
 * Displays one of a fixed set of icons chosen by a state-parameter key. `setValue` looks the key
 * up in `StateParameterName`, applies a shared circular background, and then picks the drawable
 * and padding for that key. The field is display-only, so `getValue` reports no value.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormField;
import com.beltera.mcs.views.customruntimeviews.OndotBrandedNormalImageView;

import androidx.core.content.ContextCompat;

/**
 * Serves as a form field in the dynamic workflow, and `getView` returns this view itself for
 * placement.
 */
public class ImageViewField extends OndotBrandedNormalImageView implements FormField {

    public ImageViewField(Context context) {
        super(context);
    }

    public ImageViewField(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public ImageViewField(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    @Override
    public Object getValue() {
        // The field is display-only, so it always reports null as its value.
        return null;
    }

    @Override
    public void setValue(Object item) {
        // A null item leaves the view unchanged, and a non-null item that is not a
        // `StateParameterModel` throws `ClassCastException` at the cast.
        if (item != null) {
            StateParameterModel stateParamField = (StateParameterModel) item;
            StateParameterName stateParamName = StateParameterName.get(stateParamField.getStateParamKey());
            // An unrecognized key returns before the background is applied, so the view keeps
            // whatever it showed before.
            if (stateParamName == null) return;

            int horizontalPadding = (int) getResources().getDimension(R.dimen.dim_16dp);
            int verticalPadding = (int) getResources().getDimension(R.dimen.dim_25dp);
            // The circle background is set for every recognized key, including those that reach
            // the default branch.
            setBackgroundResource(R.drawable.location_permission_circle_background);

            switch (stateParamName) {
                case ENROLLMENT_ICON:
                    // For the enrollment icon only the right edge gets the `dim_25dp` padding, and
                    // the other three edges use `dim_16dp`.
                    setPadding(horizontalPadding, horizontalPadding, verticalPadding, horizontalPadding);
                    setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.enrollment_icon));
                    break;
                case PAYMENT_PAY_ICON:
                    setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.payment_payoff_onetime_icon));
                    setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                    break;
                case PAYMENT_AUTO_PAY_ICON:
                    // For auto-pay the vertical padding is overwritten with the horizontal value,
                    // so all four sides use `dim_16dp`.
                    verticalPadding = horizontalPadding;
                    setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                    setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.payment_payoff_autopay_icon));
                    break;

                default:
                    // Keys without their own icon show the `null_selector` drawable over the
                    // circle background.
                    setImageResource(R.drawable.null_selector);
                    break;
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
