/*
 * Wraps the fraud transaction controller so that the screen's blocking loading dialog covers each
 * call. requestData and continueWorkFlow raise the dialog, and every error, response, completion
 * and state-change callback lowers it. Responses and API errors go straight to the delegate
 * instead of the superclass. Coded errors and completed operations still reach the superclass once
 * the dialog is hidden.
 */
package com.beltera.mcs.views.fraudalert;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.controller.FraudTransactionViewController;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.views.paymentpayoff.support.ViewInterfaceDelegate;

import java.util.Map;

/**
 * The controller of the fraud alert workflow screen: reads and answers the fraud transactions
 * (as the fraud transaction controller does) with the blocking loading dialog up, and moves the
 * workflow on to its next state.
 */
public class FraudAlertController extends FraudTransactionViewController implements WorkFlowUpdateListener {
    private final ViewInterfaceDelegate delegate;

    public FraudAlertController(Activity activity, ViewInterfaceDelegate delegate) {
        super(activity, delegate);
        this.delegate = delegate;
    }

    @Override
    public void requestData(String action, Map<String, Object> actionInfo) {
        delegate.showBlockingLoadingDialog();
        super.requestData(action, actionInfo);
    }

    /**
     * Asks the workflow for the state after stateModel only when a workflow has started; otherwise
     * it does nothing and shows no dialog. The activity must be a FragmentActivity for the cast,
     * and this controller is handed over as the update listener.
     */
    public void continueWorkFlow(StateModel stateModel) {
        if (WorkFlowInteractor.hasWorkFlowStarted()) {
            WorkFlowInteractor.getInstance((FragmentActivity) activity, this).getNextState(stateModel);
            delegate.showBlockingLoadingDialog();
        }
    }

    /**
     * The response is not passed to the superclass; the delegate only learns that an error
     * happened.
     */
    @Override
    public void onError(McsApiResponse<?> response) {
        delegate.hideBlockingLoadingDialog();
        delegate.onError();
    }

    @Override
    public void onError(int code, String message) {
        delegate.hideBlockingLoadingDialog();
        super.onError(code, message);
    }

    @Override
    public void onOperationComplete(String operation) {
        delegate.hideBlockingLoadingDialog();
        super.onOperationComplete(operation);
    }

    @Override
    public void onResponse(Map<String, Object> response) {
        delegate.hideBlockingLoadingDialog();
        delegate.onData(response);
    }

    @Override
    public void progressedToNextState(String pageReference) {
        delegate.hideBlockingLoadingDialog();
    }
}
