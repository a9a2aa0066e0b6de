/*
 * Turns a StateParameterModel into a BaseDynamicView in two steps: first the parameter key is
 * checked for the fraud alert lists, then the parameter type picks a creator or a widget. Every
 * call builds a new creator or widget with the stored context, so nothing is cached or shared
 * between calls.
 */
package com.beltera.mcs.dynamicworkflow.views.creator;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.views.creator.DestinationPicker.DestinationViewCreator;
import com.beltera.mcs.dynamicworkflow.views.creator.buttons.FormActionButtonCreator;
import com.beltera.mcs.dynamicworkflow.views.creator.image.DynamicImageCreator;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.DynamicHiddenLabelsCreator;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.DynamicLabelsCreator;
import com.beltera.mcs.dynamicworkflow.views.creator.spinner.SpinnerViewCreator;
import com.beltera.mcs.dynamicworkflow.views.creator.textfields.DynamicBoxedTextFieldsCreator;
import com.beltera.mcs.dynamicworkflow.views.creator.textfields.DynamicTextFieldsCreator;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.BoldDataLabelField;
import com.beltera.mcs.dynamicworkflow.views.widgets.CollapsibleInfoField;
import com.beltera.mcs.dynamicworkflow.views.widgets.DataLabelFields;
import com.beltera.mcs.dynamicworkflow.views.widgets.HybridLinkView;
import com.beltera.mcs.dynamicworkflow.views.widgets.InfoLabelField;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormField;

/**
 * Builds the view of a state parameter by its type: the field creators for inputs, labels,
 * images, spinners and buttons, and the label and link views for the rest. A type with no
 * view of its own (the submit button and popup content, which the screen draws itself) gives
 * null.
 */
public class DynamicViewCreator {

    /**
     * Passed to every creator and widget that create makes, so each view it returns is built with
     * this context.
     */
    private final Context context;

    public DynamicViewCreator(Context context) {
        this.context = context;
    }

    public BaseDynamicView create(StateParameterModel model) {
        // The fraud alert transactions (FraudAlertListActivity fills their values) are listed by
        // their own creator, whatever their type.
        StateParameterName name = StateParameterName.get(model.getStateParamKey());
        if (name == StateParameterName.FRAUD_TRANSACTION_LIST || name == StateParameterName.FRAUD_TRANSACTION_IDS) {
            return new FraudAlertsViewCreator(context).create(model);
        }
        StateParameterType type = StateParameterType.get(model.getParamType());
        // This check is needed because a switch on a null enum throws NullPointerException; when
        // the lookup gives no type, the call ends with no view.
        if (type == null) {
            return null;
        }
        // Every case returns, so only the first matching case runs.
        switch (type) {
            case TEXT:
                return new DynamicTextFieldsCreator(context).create(model);
            case BOXED_TEXT:
                return new DynamicBoxedTextFieldsCreator(context).create(model);
            case LABEL:
                return new DynamicLabelsCreator(context).create(model);
            case HIDDEN:
                return new DynamicHiddenLabelsCreator(context).create(model);
            case ICON:
                return new DynamicImageCreator(context).create(model);
            case SPINNER:
                return new SpinnerViewCreator(context).create(model);
            case OPTION_LIST:
                return new CustomRecyclerViewCreator(context).create(model);
            case CARD_ENTRY:
                return new CardEntryViewCreator(context).create(model);
            case CARD_NUMBER:
                return new CardNumberViewCreator(context).create(model);
            case TRAVEL_DESTINATION_CONTROL:
                return new DestinationViewCreator(context).create(model);
            case BUTTON:
                return new FormActionButtonCreator(context).create(model);
            // Both label kinds fall through to the same bold widget.
            case BOLD_LABEL:
            case SECTION_LABEL:
                return withModel(new BoldDataLabelField(context), model);
            case DATA_LABEL:
                return withModel(new DataLabelFields(context), model);
            case INFO_LABEL:
                return withModel(new InfoLabelField(context), model);
            case HTML_CONTENT:
                return withModel(new CollapsibleInfoField(context), model);
            // Unlike the label cases, the tag holds the model but the value is text. A value of 42
            // becomes "42", while a null value stays null instead of the text "null" that
            // String.valueOf(Object) would give.
            case HYBRID_LINK: {
                HybridLinkView view = new HybridLinkView(context);
                view.setTag(model);
                view.setValue(model.getValue() == null ? null : String.valueOf(model.getValue()));
                return view;
            }
            // Reached for any type the cases above do not list, and returns no view, just as a
            // missing type does.
            default:
                return null;
        }
    }

    /**
     * The label views take their whole parameter as their value.
     */
    private static FormField withModel(FormField field, StateParameterModel model) {
        // The tag goes on the field's inner view, not on the field itself, so the model can be
        // read back from the Android view through getTag.
        field.getView().setTag(model);
        field.setValue(model);
        // Returns the same field so each case can build, fill and return it in one expression.
        return field;
    }
}
