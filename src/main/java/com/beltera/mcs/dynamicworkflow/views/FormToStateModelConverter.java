/*
 * Copies what the user entered in a built Form back into a StateModel's parameter list. Each
 * component's FormField value is written onto the StateParameterModel held in its view's tag.
 * Values routed to other parameters are then applied, and action-button parameters are appended
 * last. The tagged parameter objects are changed in place. Because routed values are applied
 * before buttons are added, buttons never receive them.
 */
package com.beltera.mcs.dynamicworkflow.views;

import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.FormActionButton;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.Form;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FormToStateModelConverter {

    private FormToStateModelConverter() {
    }

    private static void collectFormValues(
            Form form,
            List<StateParameterModel> collectedParameters,
            HashMap<Integer, Object> assignItemMap) {

        List<BaseDynamicView> baseDynamicViews = form.getComponents();
        if (baseDynamicViews != null) {
            for (BaseDynamicView brv : baseDynamicViews) {
                collectViewValue(collectedParameters, assignItemMap, brv);
            }
        }
    }

    /**
     * A view whose tag is not a StateParameterModel contributes nothing. Any exception while
     * handling one view is swallowed, so its parameter may be left out while the loop goes on.
     */
    private static void collectViewValue(List<StateParameterModel> collectedParameters, HashMap<Integer, Object> assignItemMap, BaseDynamicView brv) {
        try {
            Object viewValue = null;
            if (brv instanceof FormField) {
                viewValue = ((FormField) brv).getValue();
            }

            if (brv != null && brv.getView() != null) {
                Object viewTagObj = brv.getView().getTag();

                if (viewTagObj instanceof StateParameterModel) {

                    StateParameterModel viewParameter = ((StateParameterModel) viewTagObj);

                    // An assign-to-target parameter hands its entered value to another parameter.
                    // For example, a field with target 7 stores its value under key 7 and clears
                    // its own value. Payment amount type is the exception: it falls back to its
                    // optional value.
                    if (viewParameter.isAssignValueToTarget()) {
                        assignItemMap.put(viewParameter.getTargetParamId(), viewValue);
                        viewParameter.setValue(null);
                        if (StateParameterName.PAYMENT_AMOUNT_TYPE == StateParameterName.get(viewParameter.getStateParamKey())) {
                            viewParameter.setValue(viewParameter.getOptionalValue());
                        }
                    } else {
                        // Card summary values are always cleared. Other parameters keep their
                        // previous value when the field returns null.
                        if (StateParameterName.CARD_SUMMARY == StateParameterName.get(viewParameter.getStateParamKey())) {
                            viewParameter.setValue(null);
                        } else if (viewValue != null) {
                            viewParameter.setValue(viewValue);
                        }
                    }

                    collectedParameters.add(viewParameter);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Skips parameters with id -1, such as the built-in cancel button from WorkFlowUiBuildEngine,
     * and its submit button when the state has no submit parameter. Each button must have a view,
     * because nothing here checks for null or catches.
     */
    private static void collectActionButtonParams(Form form, List<StateParameterModel> collectedParameters) {
        List<FormActionButton> actionButtonList = form.getActionButtonList();
        if (actionButtonList != null) {
            for (FormActionButton actionButton : actionButtonList) {
                Object viewTagObj = actionButton.getView().getTag();
                if (viewTagObj instanceof StateParameterModel) {
                    StateParameterModel viewParameter = ((StateParameterModel) viewTagObj);
                    if (viewParameter.getStateParamId() != -1) {
                        collectedParameters.add(viewParameter);
                    }
                }
            }
        }
    }

    /**
     * Only parameters already collected from components can receive routed values. If two
     * collected parameters share an id, both get the value. A target id with no matching parameter
     * is dropped.
     */
    private static void applyValuesToParams(List<StateParameterModel> collectedParameters, HashMap<Integer, Object> assignItemMap) {
        if (assignItemMap.size() > 0) {

            for (StateParameterModel parameter : collectedParameters) {
                if (assignItemMap.containsKey(parameter.getStateParamId())) {
                    parameter.setValue(assignItemMap.get(parameter.getStateParamId()));
                }
            }
        }
    }

    /**
     * A null form leaves stateModel untouched. Otherwise stateModel must be non-null, and its
     * previous list is replaced entirely, so parameters without a tagged view disappear.
     */
    public static void assignValuesToStateModel(Form form, StateModel stateModel) {
        List<StateParameterModel> collectedParameters = new ArrayList<>();
        HashMap<Integer, Object> assignItemMap = new HashMap<>();

        if (form != null) {
            collectFormValues(form, collectedParameters, assignItemMap);
            applyValuesToParams(collectedParameters, assignItemMap);
            collectActionButtonParams(form, collectedParameters);
            stateModel.setStateParameterList(collectedParameters);
        }
    }

}
