/*
 * Builds the form's action buttons from state parameter models. The generic create casts the model
 * and hands it to the typed create, which turns the model's state parameter key into a
 * StateParameterName and picks a primary or secondary look. createStyledButton then sets the tag,
 * label, text size, button type, background and text colour, and getButtonTextColorRes picks the
 * text colour from the theme. A key that does not resolve, or that is not one of the listed submit
 * or cancel names, gives null instead of a button.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.buttons;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.CustomActionButton;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.FormActionButton;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.FormActionButtonType;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;

/**
 * The type Form action button creator.
 */
public class FormActionButtonCreator extends Creator {
    /**
     * Set once by the constructor and used to build each button and to resolve its drawables and
     * colours.
     */
    private Context context;

    public FormActionButtonCreator(Context context) {
        this.context = context;
    }

    /**
     * Passes the model on to the typed overload and returns its result, which may be null.
     */
    @Override
    public BaseDynamicView create(DynamicViewModel model) {
        try {
            return create ((StateParameterModel) model);
        } catch (ParseException ignored) {
            return null;
        }
    }

    /**
     * Create a BaseView for the form buttons.
     * FormActionButton for the corresponding State Parameter Name and Layout are defined as constants
     * @param model The configuration info of this field.
     * @return Base view of the button with custom implemented decorations
     */
    public FormActionButton create(StateParameterModel model){
        try {
            // StateParameterName.get can return null for an unknown key, and the caller then gets
            // null, meaning no button for this model.
            StateParameterName nativeParamName = StateParameterName.get(model.getStateParamKey());
            if (nativeParamName == null)
                return null;
            CustomActionButton button;
            // The five submit-style names share the POSITIVE primary styling, CANCEL gets the
            // NEGATIVE secondary styling, and every other name yields null.
            switch (nativeParamName) {
                case SUBMIT:
                case PAYMENT_SUBMIT_BUTTON:
                case PAYMENT_REVIEW_BUTTON:
                case ADD_BANK_ACCOUNT_BUTTON:
                case UPDATE_BANK_ACCOUNT_BUTTON:
                    // All case labels share one scope, so the buttonTheme declared here is
                    // assigned again, not declared, in the CANCEL case.
                    int buttonTheme = R.style.primary_button;
                    button = createStyledButton(model, buttonTheme, FormActionButtonType.POSITIVE, R.drawable.primary_button_selector);
                    break;
                case CANCEL:
                    buttonTheme = R.style.secondary_button;
                    button = createStyledButton(model, buttonTheme, FormActionButtonType.NEGATIVE, R.drawable.secondary_button_selector);
                    break;
                default:
                    button = null;
                    break;
            }

            return button;
        } catch (ParseException ignored) {
            return null;
        }

    }

    /**
     * The background set from the passed resource is replaced a few lines later: secondary buttons
     * get the secondary selector drawable, and all other themes get a solid primary background
     * colour.
     */
    private CustomActionButton createStyledButton(StateParameterModel model, int buttonTheme, FormActionButtonType buttonType, int background) {
        CustomActionButton button;
        button = new CustomActionButton(context, buttonTheme);
        button.setTag(model);
        button.setText(model.getDisplayLabel());
        // The text size is in dip, not sp, so it stays at 18 density-independent pixels whatever
        // the user's font scale is.
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        button.setAllCaps(false);
        button.setActionButtonType(buttonType);
        button.setBackgroundResource(background);
        // Only the exact secondary_button style counts as secondary; any other theme id is styled
        // as primary.
        if (buttonTheme == R.style.secondary_button) {
            button.setBackground(ContextCompat.getDrawable(context, R.drawable.secondary_button_selector));
        } else {
            button.setBackgroundColor(ContextCompat.getColor(button.getContext(), R.color.color_primary_button_background));
        }
        int buttonTextColorId = getButtonTextColorRes(buttonTheme);
        button.setTextColor(ContextCompat.getColor(context, buttonTextColorId));
        return button;
    }

    /**
     * Returns a colour resource id. Primary buttons get color_primary_button_text, and secondary
     * buttons reuse the primary background colour as their text colour, so CANCEL text matches the
     * primary button fill.
     */
    private int getButtonTextColorRes(int buttonTheme) {
        int buttonTextColorID = R.color.color_primary_button_text;
        if (buttonTheme == R.style.secondary_button) {
            buttonTextColorID = R.color.color_primary_button_background;
        }
        return buttonTextColorID;
    }
}
