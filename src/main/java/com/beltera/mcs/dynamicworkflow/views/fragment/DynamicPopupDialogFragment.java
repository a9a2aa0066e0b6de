/*
 * Shows a workflow popup as a custom dialog built from a state model read from the fragment
 * arguments, and turns button taps into a workflow transition. onCreateDialog reads the state,
 * fills the title and message, and picks button labels by matching the page reference against
 * several decoded references. A tap dismisses the popup, may write a submit action into the state,
 * then asks the workflow interactor for the next state with this fragment as listener, while the
 * host activity shows a loading dialog. The listener callbacks hide that loading dialog and
 * forward data or errors to the host, which is only known when it is a BaseWorkFlowActivity.
 */
package com.beltera.mcs.dynamicworkflow.views.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowIntent;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.MCSCustomDialog;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class DynamicPopupDialogFragment extends DialogFragment implements WorkFlowUpdateListener {
    private static final String APP_NAME_PLACE_HOLDER = "";
    private static final String OK_POPUP = "";
    private static final String YES_NO_POPUP = "";
    private static final String DELETE_CANCEL_POPUP = "";
    private static final String CANCEL_DISCARD_POPUP = "";
    private static final String CONTINUE_CANCEL_POPUP = "";
    private final static String TRAVEL_PLAN_YES_NO_POPUP = "";
    /**
     * Created in onCreateDialog; the click handlers and progressedToNextState use it and assume it
     * already exists.
     */
    MCSCustomDialog alertDialog;
    /**
     * Read from the arguments in onCreateDialog, then changed in place by updateStateSubmitAction
     * before being passed to getNextState.
     */
    private StateModel stateModel;
    /**
     * Stays null when the host is not a BaseWorkFlowActivity, which is why every use is
     * null-checked.
     */
    private BaseWorkFlowActivity baseWorkFlowActivity;
    /**
     * Notified only from the negative path when no special page reference matches; if it is null,
     * that tap just closes the popup.
     */
    private PopupActionListener popupActionListener;

    /**
     * The popup is already gone by the time a request fails, so only the loading indicator needs
     * hiding before the host is told.
     */
    @Override
    public void onError(McsApiResponse<?> response) {
        dismissDialog();
        if (baseWorkFlowActivity != null) {
            baseWorkFlowActivity.onError();
        }
    }

    @Override
    public void onError(int responseCode, String errorMessage) {
        dismissDialog();
        if (baseWorkFlowActivity != null) {
            baseWorkFlowActivity.onError();
        }
    }

    /**
     * Hides the host's loading indicator, not this popup.
     */
    private void dismissDialog() {
        if (baseWorkFlowActivity != null) {
            baseWorkFlowActivity.dismissLoadingDialog();
        }
    }

    /**
     * If the workflow has not started, nothing happens and no loading indicator appears. Otherwise
     * the indicator is shown before the request so that the listener callbacks have something to
     * hide.
     */
    private void getNextState() {
        if (WorkFlowInteractor.hasWorkFlowStarted()) {
            showDialog();
            FragmentActivity context = this.getActivity();
            WorkFlowUpdateListener updateListener = this;
            WorkFlowInteractor.getInstance(context, updateListener).getNextState(stateModel);
        }
    }

    /**
     * Three page references record a submit action and advance the workflow. Any other reference
     * only reaches the popup listener, and with no listener the tap merely closes the popup.
     */
    private void onNegativeButtonClicked(MCSCustomDialog alertDialog) {
        alertDialog.dismiss();
        if ((StringDecoder.decode("", -41)).equalsIgnoreCase(stateModel.getPageReference())) {
            updateStateSubmitAction(StringDecoder.decode("", 110));
            getNextState();
        } else if ((StringDecoder.decode("", 91)).equalsIgnoreCase(stateModel.getPageReference())) {
            updateStateSubmitAction(StringDecoder.decode("", 153));
            getNextState();
        } else if ((StringDecoder.decode("", 2301)).equalsIgnoreCase(stateModel.getPageReference())) {
            updateStateSubmitAction(StringDecoder.decode("", 45));
            getNextState();
        } else if (popupActionListener != null) {
            popupActionListener.onCancelClicked();
        }
    }


    /**
     * Unlike the negative path, this always advances. When no reference matches, the submit action
     * keeps whatever value the state already held.
     */
    private void onPositiveButtonClicked() {
        alertDialog.dismiss();
        if ((StringSlicer.decode(102, "")).equalsIgnoreCase(stateModel.getPageReference())) {
            updateStateSubmitAction(StringSlicer.decode(36, ""));
        } else if ((StringSlicer.decode(5, "")).equalsIgnoreCase(stateModel.getPageReference())) {
            updateStateSubmitAction(StringSlicer.decode(5, ""));
        } else if ((StringSlicer.decode(1551, "")).equalsIgnoreCase(stateModel.getPageReference())) {
            updateStateSubmitAction(StringSlicer.decode(-4, ""));
        }
        getNextState();
    }

    /**
     * The last POPUP_CONTENT parameter with a non-null value wins. An empty result falls back to
     * the state description, and if that is empty too the message is left unset.
     */
    private void setAlertDescription() {
        String description = null;

        for (StateParameterModel stateParameterModel : stateModel.getStateParameterList()) {
            if (StateParameterType.POPUP_CONTENT == StateParameterType.get
                    (stateParameterModel.getParamType())) {
                if (stateParameterModel.getValue() != null) {
                    // The value must be a String here, or the cast throws ClassCastException.
                    description = (String) stateParameterModel.getValue();
                }
            }
        }
        if (!StringUtils.isEmpty(description)) {
            alertDialog.setMessage(description);
        } else {
            if (!TextUtils.isEmpty(stateModel.getDescription())) {
                alertDialog.setMessage(stateModel.getDescription());
            }
        }

    }

    /**
     * Every occurrence of the decoded placeholder in the page title is replaced with the app name
     * resource. An empty title leaves the dialog title unset.
     */
    private void setAlertTitle() {
        if (!TextUtils.isEmpty(stateModel.getPageTitle())) {
            String title = stateModel.getPageTitle();
            if (title.contains(StringSlicer.decode(6, ""))) {
                title = title.replace(StringSlicer.decode(6, ""), getString(R.string.app_appName_value));
            }
            alertDialog.setTitle(title);
        }
    }

    private void showDialog() {
        if (baseWorkFlowActivity != null) {
            baseWorkFlowActivity.showLoadingDialog(baseWorkFlowActivity);
        }
    }

    /**
     * Sets the value on every parameter whose key maps to SUBMIT_ACTION. If there is none, the
     * state is left unchanged and the next-state request carries no new action.
     */
    private void updateStateSubmitAction(String submitAction) {
        for (StateParameterModel stateParameterModel : stateModel.getStateParameterList()) {
            if (StateParameterName.SUBMIT_ACTION == StateParameterName.get(stateParameterModel.getStateParamKey())) {
                stateParameterModel.setValue(submitAction);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves baseWorkFlowActivity null, so errors, data and loading calls are
        // skipped silently.
        if (context instanceof BaseWorkFlowActivity) {
            baseWorkFlowActivity = (BaseWorkFlowActivity) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String posbuttonLabels = null;
        String negbuttonLabels = null;
        // Labels and texts all come from this state, so the arguments must hold a state that
        // WorkFlowIntent can read.
        stateModel = WorkFlowIntent.getStateFromBundle(getArguments());
        alertDialog = new MCSCustomDialog(getContext());
        alertDialog.setCancelable(false);

        setAlertTitle();
        setAlertDescription();
        // Button labels depend on the popup type given by the page reference
        if (StringSlicer.decode(-24, "").equalsIgnoreCase(stateModel.getPageReference()) ||
                StringSlicer.decode(108, "").equalsIgnoreCase(stateModel.getPageReference())) {
            posbuttonLabels = getString(R.string.app_global_yes_text);
            negbuttonLabels = getString(R.string.app_global_no_text);
        } else if (StringSlicer.decode(15, "").equalsIgnoreCase(stateModel.getPageReference())) {
            posbuttonLabels = getString(R.string.app_global_delete_text);
            negbuttonLabels = getString(R.string.app_global_cancel_text);
        } else if (StringSlicer.decode(585, "").equalsIgnoreCase(stateModel.getPageReference())) {
            posbuttonLabels = getString(R.string.app_global_discard_text);
            negbuttonLabels = getString(R.string.app_global_cancel_text);
        } else if (StringSlicer.decode(481, "").equalsIgnoreCase(stateModel.getPageReference())) {
            posbuttonLabels = getString(R.string.app_global_continue_text);
            negbuttonLabels = getString(R.string.app_global_cancel_text);
        } else if (StringSlicer.decode(78, "").equalsIgnoreCase(stateModel.getPageReference())) {
            // Leaving the negative label null means the second button is never added, giving a
            // single-button popup.
            posbuttonLabels = getString(R.string.app_global_ok_text);
        } else {
            // An unrecognised page reference still gets a two-button OK/Cancel popup.
            posbuttonLabels = getString(R.string.app_global_ok_text);
            negbuttonLabels = getString(R.string.app_global_cancel_text);
        }

        alertDialog.setButton1(posbuttonLabels, v -> {
            onPositiveButtonClicked();
        });

        // Button 2 is added only when a negative label was chosen above.
        if (!TextUtils.isEmpty(negbuttonLabels)) {
            alertDialog.setButton2(negbuttonLabels, v -> {
                try {
                    onNegativeButtonClicked(alertDialog);
                } catch (DynamicPopupDialogFragmentIOException ignored) {

                }
            });
        }

        alertDialog.setCancelable(false);
        return alertDialog;
    }

    /**
     * On a successful transition, the data is handed to the host, which decides what to show next.
     */
    @Override
    public void onResponse(Map<String, Object> facetsMap) {
        dismissDialog();
        if (baseWorkFlowActivity != null) {
            baseWorkFlowActivity.onData(facetsMap);
        }
    }

    /**
     * Moving to the next state closes both the popup and the loading indicator.
     */
    @Override
    public void progressedToNextState(String workFlowStateName) {
        try {
            alertDialog.dismiss();
            dismissDialog();
        } catch (DynamicPopupDialogFragmentIOException ignored) {
        }
    }

    /**
     * Must be set before the user taps the negative button, or the default branch has no one to
     * tell.
     */
    public void setPopupActionListener(PopupActionListener popupActionListener) {
        try {
            this.popupActionListener = popupActionListener;
        } catch (DynamicPopupDialogFragmentIOException exception) {
        }
    }

    /**
     * Lets the caller react when the popup's negative button falls through to the default branch.
     */
    public interface PopupActionListener {
        void onCancelClicked();
    }
}
