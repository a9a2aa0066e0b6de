/*
 * Passes requests from the payoff screen to the workflow and the API handler, and reports results
 * back to the screen's ViewInterfaceDelegate. continueWorkFlow asks the shared WorkFlowInteractor
 * for the next state, with this controller as listener, and then shows the blocking dialog. Each
 * listener callback hides that dialog first and then forwards the outcome to the delegate.
 * requestData shows the dialog and starts a funding-accounts request only for one matching key.
 * The activity must be a FragmentActivity, because continueWorkFlow casts it.
 */
package com.beltera.mcs.views.paymentpayoff.support;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;

import java.util.Map;

public class PaymentPayoffViewController extends BaseViewController implements WorkFlowUpdateListener {
    /**
     * Kept in its own field so the listener callbacks can reach the screen's methods.
     */
    private ViewInterfaceDelegate delegate;

    public PaymentPayoffViewController(Activity activity, ViewInterfaceDelegate delegate) {
        super(activity, delegate, decodedConstructorArgument());
        this.delegate = delegate;
    }

    // decodes the string handed to the base controller
    private static String decodedConstructorArgument() {
        int key = StringDecoder.regionMatches();
        return StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 13), 2385);
    }

    /**
     * If no workflow has started, nothing happens and no dialog is shown.
     */
    public void continueWorkFlow(StateModel stateModel) {
        if (WorkFlowInteractor.hasWorkFlowStarted()) {
            WorkFlowInteractor.
                getInstance((FragmentActivity) activity, PaymentPayoffViewController.this).
                getNextState(stateModel);
            delegate.showBlockingLoadingDialog();
        }
    }

    /**
     * Error details are not passed on; both onError overloads only hide the dialog and call
     * delegate.onError().
     */
    @Override
    public void onError(McsApiResponse<?> error) {
        try {
            delegate.hideBlockingLoadingDialog();
            delegate.onError();
        } catch (PaymentPayoffViewControllerException ex) {
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        try {
            delegate.hideBlockingLoadingDialog();
            delegate.onError();
        }
        catch (PaymentPayoffViewControllerException ex) {
        }
    }

    @Override
    public void onOperationComplete(String msg) {
        try {
            delegate.hideBlockingLoadingDialog();
            // The message text is forwarded unchanged.
            delegate.onUpdateComplete(msg);
        } catch (PaymentPayoffViewControllerException ex) {
        }
    }

    @Override
    public void onResponse(Map<String, Object> data) {
        try {
            // delegate to the view controller delegate
            delegate.hideBlockingLoadingDialog();
            delegate.onData(data);
        } catch (PaymentPayoffViewControllerException ex) {
        }
    }

    @Override
    public void progressedToNextState(String nextState) {
        // The name of the next state is not used; only the dialog is hidden.
        try {
            delegate.hideBlockingLoadingDialog();
        }
        catch (PaymentPayoffViewControllerException ex) {
        }
    }

    @Override
    public void requestData(String dataFor, Map<String, Object> parameters) {
        // The dialog is shown before the key is compared, whether or not it matches; dataFor must
        // not be null.
        delegate.showBlockingLoadingDialog();
        int key = StringDecoder.regionMatches();
        if (dataFor.equalsIgnoreCase(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 75), 92))) {
            // This controller is passed as the listener, so the result arrives in onResponse or
            // one of the onError methods.
            mcsApiHandler.getFundingAccounts(getIntentActionDataReceived(), activity, this, parameters);
        }
    }
}
