/*
 * Base activity for dynamic work-flow screens. It takes the state model from the launching intent
 * in onCreate, and again in buildUserInterface if it is still null. On submit, the subclass's Form
 * is validated, its values are copied into the state model, and the model goes to
 * creditWellnessViewController to continue the flow. Server callbacks dismiss the loading dialog,
 * and onData shows the response message as a toast when the status is non-zero. Cancel and back
 * both clear the current work flow through onFlowCanceled. FI token changes send a request through
 * a login controller and register a receiver that later forwards the stored token data to
 * WorkFlowInteractor.
 */
package com.beltera.mcs.dynamicworkflow.views.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.LoginViewController;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowIntent;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.views.FormToStateModelConverter;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.CardSummaryModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.Form;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.UserInputFormField;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.creditwellness.CreditScoreStatus;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.CreditWellnessUserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.CreditWellnessViewController;
import com.beltera.mcs.views.paymentpayoff.support.PaymentPayoffViewController;
import com.beltera.mcs.views.paymentpayoff.support.ViewInterfaceDelegate;

import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Base activity for dynamic work flow screens.
 */

public abstract class BaseWorkFlowActivity extends BaseActivity implements
        WorkFlowUpdateListener, View.OnClickListener,
        CreditWellnessUserInterfaceDelegate {

    /**
     * Created on the first onFiTokenChanged call and reused for every later call.
     */
    private LoginViewController loginController;
    /**
     * To handle UI Form field operations
     */
    protected WorkFlowUiBuildEngine workFlowUiBuildEngine;

    /**
     * State model of the current work flow
     */
    protected StateModel stateModel;
    /**
     * Currency Symbol
     */
    protected String currencySymbol;
    /**
     * Form for credit wellness
     */
    protected Form form;

    /**
     * submitForm calls this without a null check, so a subclass must assign it before the submit
     * button can be clicked with a valid form.
     */
    protected CreditWellnessViewController creditWellnessViewController;
    /**
     * When true, onStop clears the form fields; a subclass can set it to false to keep entered
     * values after the screen stops.
     */
    protected boolean canClearFieldOnStop = true;
    protected PaymentPayoffViewController paymentPayoffController;
    /**
     * Created and registered only while this field is null; unregistered in onDestroy and by the
     * receiver itself on delivery.
     */
    private BroadcastReceiver tokenReceiver;
    /**
     * Holds the most recent map passed to onFiTokenChanged; the receiver reads it when the
     * broadcast arrives, so a later call replaces what gets forwarded.
     */
    private Map<String, Object> fiTokenData;

    @Override
    public void progressedToNextState(String nxtState) {
        dismissLoadingDialog();
    }

    @Override
    public void onError(McsApiResponse<?> response) {
        // Both error overloads ignore their arguments and take the same path as onError().
        onError();
    }

    @Override
    public void onError(int errorCode, String msg) {
        onError();
    }

    @Override
    public  void onError(){
        // An exception from dismissing the dialog or from the base onError is swallowed.
        try {
            dismissLoadingDialog();
            super.onError();
        }catch (Exception e){

        }
    }

    /**
     * To cancel the current work flow
     */
    private void cancelFlow() {
        onFlowCanceled();
    }

    /**
     * Validates the form and continues the work flow with its values
     */
    private void submitForm() {
        if (form != null) {
            // validateFields must run before areFieldsValid so that the validity check reflects
            // the current input.
            form.validateFields();

            // Invalid fields stop here with nothing sent, and the screen stays as it is.
            if (form.areFieldsValid()) {
                hideKeyBoard();

                /**
                 * Updates the state model objec with field values. This method
                 * needs to be called prior to triggering service call
                 */
                FormToStateModelConverter.assignValuesToStateModel(form,
                        stateModel);

                creditWellnessViewController.continueWorkFlow(stateModel);
            }
        }
    }

    private String getMessageFromResponseData(Map<String, Object> data) {
        String returndata = null;

        try {
            // An exception yields null, which onData treats the same as having no message.
            returndata = getMessageContent(data, null);
        } catch (Exception e) {
        }

        return returndata;
    }

    /**
     * To build UI
     */
    @Override
    public void buildUserInterface() {

        // Assigns the model only if onCreate did not, so a model that is already set is kept.
        if (stateModel == null)
            stateModel = WorkFlowIntent.getStateFromIntent(getIntent());
    }

    public PaymentPayoffViewController getPaymentPayoffController() {
        return paymentPayoffController;
    }

    /**
     * Can be over-ridden by child activity.
     */
    @Override
    public void requestData() {

    }

    public void handleCardSummery() {
        // Looks up the summary by the state model's card reference id and group id, so stateModel
        // must be set first. With no summary found, the views and currencySymbol stay unchanged,
        // keeping the default from onCreate.
        AssetsInstanceImpl fsAssetsManager = new AssetsInstanceImpl(this,
                AssetsSingleton.getSharedInstance());
        CardSummaryModel cardSummaryModel = (CardSummaryModel) fsAssetsManager.getCrdSummary(
                stateModel.getCardReferenceId(), stateModel.getGroupId());
        if (cardSummaryModel != null) {

            String userName = cardSummaryModel.getUsername();

            OnDotAppUtils.animateCardHolderName(this, userName,
                    (ViewFlipper) findViewById(R.id.vfUserNames),
                    null, true);

            ((TextView) findViewById(R.id.txtCardNumber)).setText(cardSummaryModel.getCrdTypeWithNo1());
            currencySymbol = cardSummaryModel.getCurrencySymbol();
        }

    }

    /**
     * Dismisses loading dialog.
     */
    @Override
    public void hideBlockingLoadingDialog() {
        dismissLoadingDialog();
    }

    public void initViewController(ViewInterfaceDelegate viewInterfaceDelegate) {
        // A new build engine is made on every call, while the payoff controller is created only if
        // none was set earlier, including one passed to setPaymentPayoffController.
        workFlowUiBuildEngine = new WorkFlowUiBuildEngine(this);
        if (paymentPayoffController == null) {
            paymentPayoffController = new PaymentPayoffViewController(this,
                    viewInterfaceDelegate);
        }
    }

    @Override
    public void navigateToViewCreditScore(CreditScoreStatus creditScoreStatus) {

    }

    @Override
    public void onBackPressed() {
        // Back press cancels the flow exactly as the cancel button does.
        onFlowCanceled();
    }

    /**
     * Responds to all Click listener events
     */
    @Override
    public void onClick(View v) {

        /* To handlle submit button click */
        if (v.getId() == R.id.buttonSubmit) {
            // Views with ids other than submit and cancel are ignored.
            submitForm();
        }

        /* To handlle cancel button clicks */
        else if (v.getId() == R.id.buttonCancel) {
            cancelFlow();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Default symbol until handleCardSummery replaces it with the card's own.
        currencySymbol = getString(R.string.default_currency);

        if (stateModel == null)
            stateModel = WorkFlowIntent.getStateFromIntent(getIntent());
    }

    @Override
    public void onData(Map<String, Object> data) {

        Map<String, Object> responseData = getResponseData(data);

        // The status code is read before the session check, but it is only used after that check.
        int statusCode = getStatusCode(responseData);

        //check session

        if (isValidSession(getOpId(data))) {
            // When isValidSession reports true for the operation id, the status is not checked and
            // no toast is shown.
            return;
        }

        // A zero status shows nothing, and a non-zero status shows a toast only when the response
        // carries a non-empty message.
        if (statusCode != 0) {
            String msg = getMessageFromResponseData(responseData);
            if (!TextUtils.isEmpty(msg)) {
                showToast(getMessageCode(responseData), msg, false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {

            // If the receiver already unregistered itself, unregisterReceiver throws, and the
            // catch below absorbs that.
            if (tokenReceiver != null) {
                unregisterReceiver(tokenReceiver);
            }
        } catch (Exception exp) {

        }
    }

    /**
     * Called when FI token is modified. Stores the token data, sends a request
     * through the login controller and registers a receiver that forwards the
     * stored data to the work flow.
     */
    public void onFiTokenChanged(Map<String, Object> fiTokenData) {
        this.fiTokenData = fiTokenData;
        if (this.loginController == null) {
            loginController = new LoginViewController(this, this);
        }
        // The request is sent on every call, even when the receiver from an earlier call is still
        // registered.
        loginController.requestData(StringDecoder.decode("", 15), null);
        if (tokenReceiver == null) {
            tokenReceiver = new ResponseReceiver();
            // The receiver is registered only once, with a broadcast permission built from the
            // package name, and RECEIVER_NOT_EXPORTED keeps it from receiving other apps'
            // broadcasts.
            registerReceiver(tokenReceiver, new IntentFilter(
                            StringDecoder.decode("", 158)),
                    getPackageName() + StringDecoder.decode("", 46), null,
                    Context.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * Called on cancel button click or back press. Clears the current work
     * flow. Can be overriden by extending activities
     */
    public void onFlowCanceled() {
        try {
            // Clearing happens before the default back handling; if it throws, super.onBackPressed
            // is skipped and the activity stays open.
            WorkFlowInteractor.clearCurrentWorkFlow();
            super.onBackPressed();
        } catch (Exception e) {
        }
    }

    /**
     * Method called when a server response is received
     */
    @Override
    public void onResponse(Map<String, Object> rspData) {
        dismissLoadingDialog();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissLoadingDialog();

        // Runs after dismissing the dialog so that leaving the screen does not keep the entered
        // values in the form.
        if (canClearFieldOnStop)
            WorkFlowUiBuildEngine.clearFormFields(form);
    }

    public void setImeOptionDoneForLastTextField(
            List<BaseDynamicView> formFields) {
        try {
            // Walks the list backwards from its end, so the last UserInputFormField gets the Done
            // action and any trailing non-input views are skipped. An empty list runs no
            // iterations, and a null list throws into the swallowed catch.
            for (ListIterator iterator = formFields.listIterator(formFields
                    .size()); iterator.hasPrevious(); ) {
                BaseDynamicView formField = (BaseDynamicView) iterator
                        .previous();
                if (formField instanceof UserInputFormField) {
                    ((UserInputFormField) formField)
                            .setSoftKeyboardImeOptions(EditorInfo.IME_ACTION_DONE);
                    break;
                }
            }
        } catch (Exception e) {
        }
    }

    public void setPaymentPayoffController(
            PaymentPayoffViewController paymentPayoffController) {
        try {
            this.paymentPayoffController = paymentPayoffController;
        } catch (Exception e) {

        }
    }

    @Override
    public void showBlockingLoadingDialog() {
        try {
            // Exceptions from showing the dialog are swallowed, leaving no dialog on screen.
            showLoadingDialog(this);
        } catch (Exception exp) {
        }
    }

    public void showServerNotReachableToast() {

        // Shows a blocking message with a single OK button that finishes the activity; the second
        // and third buttons get null labels and their callbacks do nothing.
        OnDotDialogUtils.showBlockingMessage(
                this,
                new DialogClickListener() {
                    @Override
                    public void onButton1Click() {
                        try {
                            finish();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onButton2Click() {

                    }

                    @Override
                    public void onButton3Click() {

                    }
                }, getString(R.string.app_appName_value),
                getString(R.string.app_global_serverUnreachable_text),
                getString(R.string.app_global_ok_text), null, null);

    }

    /**
     * Forwards the stored FI token data to the work flow when the broadcast
     * arrives, then unregisters itself.
     */

    class ResponseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Forwards the stored fiTokenData and ignores the intent's contents.
            WorkFlowInteractor.getInstance(BaseWorkFlowActivity.this,
                    BaseWorkFlowActivity.this).onResponse(fiTokenData);

            try {
                // Unregisters itself after the first delivery, so each registration forwards the
                // token data once.
                unregisterReceiver(tokenReceiver);
            } catch (Exception e) {
            }
        }

    }

}
