/*
 * Builds a Form for a StateModel by turning each state parameter into a dynamic view through
 * DynamicViewCreator, keeping action buttons apart from ordinary components. After the state's own
 * buttons it adds a cancel and a submit button, each only when the creator returns a
 * FormActionButton for it. The submit button takes its id and label from the state's submit-button
 * parameter when there is one. The last text input gets a Done key. clearFormFields resets values
 * on a built form, and FormToStateModelConverter reads them back into the state.
 */
package com.beltera.mcs.dynamicworkflow.views;

import android.content.Context;
import android.util.Pair;
import android.view.inputmethod.EditorInfo;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.views.creator.DynamicViewCreator;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.CustomActionButton;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.FormActionButton;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.Form;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormField;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.UserInputFormField;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class WorkFlowUiBuildEngine {

    /**
     * Used to create views and load button labels. It is set once by the constructor.
     */
    Context context;

    /**
     * Walks the list backwards and sets IME_ACTION_DONE on only the last UserInputFormField, so
     * the keyboard action on the final input ends entry.
     */
    private void configureImeOptions(List<BaseDynamicView> baseDynamicViews) {
        ListIterator li = baseDynamicViews.listIterator(baseDynamicViews.size());
        while (li.hasPrevious()) {
            Object object = li.previous();
            if (object instanceof UserInputFormField) {
                ((UserInputFormField) object).setSoftKeyboardImeOptions(EditorInfo.IME_ACTION_DONE);
                break;
            }
        }
    }

    /**
     * Sets each FormField component's value to null and leaves other components untouched. Any
     * exception ends the pass silently.
     */
    public static void clearFormFields(Form form) {

        if (form != null) {
            try {
                List<BaseDynamicView> baseDynamicViews = form.getComponents();
                if (baseDynamicViews != null) {
                    for (BaseDynamicView brv : baseDynamicViews) {
                        if (brv instanceof FormField) {
                            ((FormField) brv).setValue(null);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Creates a fresh DynamicViewCreator for each call. Returns null if creation throws, and
     * passes through a null the creator returns.
     */
    public BaseDynamicView getView(StateParameterModel stateParameter) {
        BaseDynamicView baseDynamicView = null;
        try {
            DynamicViewCreator dynamicViewCreator = new DynamicViewCreator(context);
            baseDynamicView = dynamicViewCreator.create(stateParameter);
        } catch (Exception e) {
            baseDynamicView = null;
        }
        return baseDynamicView;
    }


    /**
     * Only CustomActionButton instances go to the button list. Anything else, including a null
     * from the creator, goes into the component list in parameter order. Unlike getView,
     * exceptions from create propagate to the caller.
     */
    private Pair<List<BaseDynamicView>, List<FormActionButton>> createViews(StateModel state) {
        Pair<List<BaseDynamicView>, List<FormActionButton>> pair = null;
        BaseDynamicView baseDynamicView = null;
        List<StateParameterModel> stateParameterModels = state.getStateParameterList();
        List<BaseDynamicView> baseDynamicViews = new ArrayList<>();
        List<FormActionButton> formActionButtons = new ArrayList<>();
        DynamicViewCreator dynamicViewCreator = new DynamicViewCreator(context);

        for (StateParameterModel stateParameter : stateParameterModels) {
            baseDynamicView = dynamicViewCreator.create(stateParameter);
            if (baseDynamicView instanceof CustomActionButton) {
                formActionButtons.add((FormActionButton) baseDynamicView);
            } else {
                baseDynamicViews.add(baseDynamicView);
            }
        }

        // Id -1 marks a built-in button, and FormToStateModelConverter leaves such buttons out of
        // the collected parameters.
        StateParameterModel cancelBtn = new StateParameterModel();
        cancelBtn.setStateParamId(-1);
        cancelBtn.setParamType(StateParameterType.BUTTON.getType());
        cancelBtn.setStateParamKey(StateParameterName.CANCEL.getName());
        cancelBtn.setDisplayLabel(context.getString(R.string.app_global_cancel_text));

        StateParameterModel submitBtn = new StateParameterModel();
        submitBtn.setStateParamId(-1);
        submitBtn.setParamType(StateParameterType.BUTTON.getType());
        submitBtn.setStateParamKey(StateParameterName.SUBMIT.getName());
        submitBtn.setDisplayLabel(context.getString(R.string.app_global_submitButton_text));

        // Say the state has a submit parameter with id 42. The built-in submit button then takes
        // id 42 and that parameter's label, so it is collected when the form is read. The first
        // SUBMIT_BUTTON parameter in the list wins.
        StateParameterModel submitParam = findSubmitParam(stateParameterModels);
        if (submitParam != null) {
            submitBtn.setStateParamId(submitParam.getStateParamId());
            submitBtn.setDisplayLabel(submitParam.getDisplayLabel());
        }

        baseDynamicView = dynamicViewCreator.create(cancelBtn);
        if (baseDynamicView instanceof FormActionButton) {
            formActionButtons.add((FormActionButton) baseDynamicView);
        }

        baseDynamicView = dynamicViewCreator.create(submitBtn);
        if (baseDynamicView instanceof FormActionButton) {
            formActionButtons.add((FormActionButton) baseDynamicView);
        }

        pair = new Pair(baseDynamicViews, formActionButtons);
        return pair;
    }

    private StateParameterModel findSubmitParam(List<StateParameterModel> stateParameters) {
        for (StateParameterModel parameter : stateParameters) {
            if (StateParameterType.SUBMIT_BUTTON == StateParameterType.get(parameter.getParamType())) {
                return parameter;
            }
        }
        return null;
    }

    public WorkFlowUiBuildEngine(Context context) {
        this.context = context;
    }

    /**
     * Returns null for a null state. A state with no parameter list gives a form with only a page
     * title and no components or buttons.
     */
    public Form getViews(StateModel state) {

        if (state == null) {
            return null;
        }

        Form componentBuilder = new Form();
        componentBuilder.setPageTitle(state.getPageTitle());

        if (state.getStateParameterList() != null) {
            Pair<List<BaseDynamicView>, List<FormActionButton>> pair = createViews(state);
            List<BaseDynamicView> views = pair.first;
            configureImeOptions(views);
            componentBuilder.setComponents(views);
            componentBuilder.setActionButtonList(pair.second);
        }
        return componentBuilder;
    }
}
