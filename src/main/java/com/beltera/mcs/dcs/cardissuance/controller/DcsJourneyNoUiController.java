/*
 * Runs the card-issuance journey steps that make service calls without a screen of their own, and
 * turns each result into a navigation step. Each public entry method stores the activity it is
 * given and starts an interactor call, passing this controller as the listener. The matching
 * success or failure callback then does one of three things: it moves the journey forward through
 * journeyListener, opens a follow-up activity, or resets to the previous step and shows an error.
 * The loading view is dismissed unless the journey moves on or another service call is still
 * pending. Verification runs in order: the verification method leads to the tenure-channel list
 * and then to a channel update, with selectedChannel carried between those callbacks.
 */
package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.api.ErrorHandler;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.ResponseStatusHandler;
import com.beltera.mcs.dcs.cardissuance.data.interactor.DcsJourneyNoUiInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interactor.TenureChannelInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.DcsJourneyNoUiInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.TenureChannelInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.AddCardResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CreditCheckResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CreditDecisioningResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DuplicateCardCheckResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductDetailsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.RequestCardFormData;
import com.beltera.mcs.dcs.cardissuance.data.model.RiskAssessmentResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TenureChannel;
import com.beltera.mcs.dcs.cardissuance.data.model.TenureChannelResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.UpdateChannelResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ValidateLocationRequest;
import com.beltera.mcs.dcs.cardissuance.data.model.VerificationMethodTypeResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsJourneyFlowManager;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.utils.BuildRequestUtil;
import com.beltera.mcs.dcs.cardissuance.views.activity.info.DcsInfoActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.journey.JourneyScreenNavigator;
import com.beltera.mcs.dcs.cardissuance.views.activity.userverification.ConfirmDOBActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.userverification.ConfirmSSNActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.userverification.VerificationChannelSelectionActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.userverification.VerificationTokenActivity;
import com.beltera.mcs.dcs.cardissuance.views.constants.DcsUiConstants;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.JourneyFlowManagerListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.Serializable;
import java.util.List;

/**
 * One instance receives callbacks from both interactors, so every callback works on the shared
 * currentActivity, cardIssuancePolicy and selectedChannel fields rather than on data passed with
 * the request.
 */
public class DcsJourneyNoUiController implements DcsJourneyNoUiInteractorListener,
        TenureChannelInteractorListener {


    //Interactor
    private DcsJourneyNoUiInteractor noUiInteractor;
    /**
     * Serves only the channel part of the verification flow: fetching the list of tenure channels
     * and updating the chosen channel.
     */
    private TenureChannelInteractor tenureChannelInteractor;

    //Error and Toast handler
    private DcsJourneyFlowCallBack flowCallBack;

    //Listener for moving  and resetting to journey
    private JourneyFlowManagerListener journeyListener;


    /**
     * Each public entry method except doValidateLocationApiCall overwrites this field. Callbacks
     * start intents, reset the journey and show errors against whichever activity was stored last.
     */
    private Activity currentActivity;

    /**
     * Stays null until a product-details response carries a policy that setCardIssuancePolicy
     * recognises. It is never cleared, so an earlier value survives a later unrecognised or
     * missing policy.
     */
    private DcsUiConstants.CARD_ISSUANCE_POLICY cardIssuancePolicy;

    /**
     * Assigned only when the channel list has exactly one entry. onChannelUpdateSuccess reads it
     * as the extra passed to VerificationTokenActivity.
     */
    private TenureChannel selectedChannel;

    /**
     * Creates its own interactor instances; the activity and both listeners are kept for use by
     * every later callback.
     */
    public DcsJourneyNoUiController(Activity currentActivity, DcsJourneyFlowCallBack flowCallBack,
                                    JourneyFlowManagerListener journeyListener) {
        this.currentActivity = currentActivity;
        this.flowCallBack = flowCallBack;
        this.journeyListener = journeyListener;
        noUiInteractor = new DcsJourneyNoUiInteractor();
        tenureChannelInteractor=new TenureChannelInteractor();
    }

    /**
     * Duplicate card check service call
     */
    public void duplicateDetection(Activity currentActivity) {
        // The activity is stored before the call so that duplicateDetectionSuccess or
        // duplicateDetectionFailure acts on the screen that started the check.
        this.currentActivity = currentActivity;
        // making the service call
        noUiInteractor.duplicateDetection(currentActivity, BuildRequestUtil
                .getPrimaryParams(currentActivity),this);
    }

    /**
     * Verification method service call
     */
    public void fetchVerificationMethod(Activity currentActivity) {
        try {
            this.currentActivity = currentActivity;
            // The result arrives in verificationMethodSuccess or verificationMethodFailure.
            noUiInteractor.getVerificationMethod(currentActivity, BuildRequestUtil.getPrimaryParams(currentActivity), this);
        } catch (DcsJourneyNoUiController$IOException e) {
            // Ignored
        }
    }

    /**
     * Credit Check Api service call
     */
    public void creditCheck(Activity currentActivity) {
        this.currentActivity = currentActivity;
        // Unlike the other calls, no request parameters are built here; the interactor receives
        // only the activity and this listener. The result goes through checkCreditSuccess into
        // handleResponse.
        noUiInteractor.checkCredit(currentActivity, this);
    }

    /**
     * Credit Decisioning service call
     */
    public void creditDecisioning(Activity currentActivity) {
        try {
            this.currentActivity = currentActivity;
            // Also passes no built parameters; the result is routed by decisioningCreditSuccess.
            noUiInteractor.decisioningCredit(currentActivity, this);
        } catch (DcsJourneyNoUiController$IOException ignored) {

        }
    }

    /**
     * Risk Assessment Api service call
     */
    public void checkRiskAssessment(Activity currentActivity) {
        try {
            this.currentActivity=currentActivity;
            // Sends the application reference id parameters. The response shares handleResponse
            // with the credit check, so both steps use the same accept and reject logic.
            noUiInteractor.checkRisk(currentActivity, BuildRequestUtil
                    .getApplicationReferenceIdParams(currentActivity), this);
        } catch (DcsJourneyNoUiController$IOException ignored) {
            // ignored
        }
    }

    /**
     * Add card Api service call
     */
    public void addCard(Activity currentActivity) {
        this.currentActivity=currentActivity;
        // The result reaches addCardSuccess, which moves on only when the first card reference id
        // is non-null.
        noUiInteractor.addCard(currentActivity, BuildRequestUtil
                .getAddCardParams(currentActivity), this);
    }

    /**
     * Details Api service call
     */
    public void getUserAcceptanceDetails(Activity currentActivity) {
        this.currentActivity = currentActivity;
        // Uses the same application reference id parameters as the risk call. The result drives
        // onUserAcceptanceSuccess.
        noUiInteractor.getUserAcceptanceDetails(currentActivity, BuildRequestUtil
                .getApplicationReferenceIdParams(currentActivity), this);
    }


    /**
     * Reads only the accept flag of the first data entry; any other response type yields false.
     * Callers first check with isResponseSuccessWithData that the list is non-empty. For example,
     * entries [accept=false, accept=true] give false.
     */
    private boolean isAccepted(BaseDcsResponse response) {
        try {
            if (response instanceof CreditCheckResponse) {

                return  ((CreditCheckResponse)response) .getResponseDataList().get(0).isAccept();

            } else if (response instanceof RiskAssessmentResponse) {

                return  ((RiskAssessmentResponse)response).getResponseDataList().get(0).isAccept();

            }
        } catch (DcsJourneyNoUiController$IOException e) {
            return false;
        }
        return false;
    }

    /**
     * Routes on the verification method of the first data entry, compared case-insensitively
     * against three strings in turn. The first match fetches tenure channels, the second opens
     * ConfirmSSNActivity and the third opens ConfirmDOBActivity. A method matching none of them
     * starts nothing and only dismisses the loader.
     */
    @Override
    public void verificationMethodSuccess(VerificationMethodTypeResponse verificationMethod) {
        boolean dismissLoading = true;
        if (ResponseStatusHandler.isSuccess(verificationMethod) && verificationMethod.getResponseDataList() != null
                && !verificationMethod.getResponseDataList().isEmpty()) {
            if (verificationMethod.getResponseDataList().get(0) != null) {
                Intent intent=null;
                if (verificationMethod.getResponseDataList().get(0).getVerificationMethod().equalsIgnoreCase(StringSlicer.substring(1075, ""))) {
                  // The loader stays up because the tenure-channel request is still pending;
                  // onFetchChannelSuccess or its failure callback dismisses it.
                  dismissLoading=false;
                    tenureChannelInteractor.getTenureChannels(currentActivity, BuildRequestUtil
                            .getChannelListParams(currentActivity),this);
                }else if (verificationMethod.getResponseDataList().get(0).getVerificationMethod().equalsIgnoreCase(StringSlicer.substring(216, ""))) {
                    intent = new Intent(currentActivity, ConfirmSSNActivity.class);
                }else if (verificationMethod.getResponseDataList().get(0).getVerificationMethod().equalsIgnoreCase(StringSlicer.substring(-8, ""))) {
                    intent = new Intent(currentActivity, ConfirmDOBActivity.class);
                }
                // intent stays null when the channel request was started or when no method
                // matched, so nothing is launched in those cases.
                if (intent != null) {
                    currentActivity.startActivity(intent);
                    JourneyScreenNavigator.nextScreenTransition(currentActivity);
                }
            } else {
                // A null first entry is treated the same as a failed status: reset and show an
                // error.
                resetToPreviousJourney();
                //handle the error with reset to previous step and handle the loader
                showResponseError(verificationMethod);
            }
        } else {
            resetToPreviousJourney();
            //handle the error with reset to previous step and handle the loader
            showResponseError(verificationMethod);
        }
        // Reached on every path, but it dismisses the loader only when no channel request was
        // started.
        dismissLoadingIf(dismissLoading);
    }


    @Override
    public void verificationMethodFailure(ErrorType errorType, String errorCode) {
        try {
            handleFailure(errorType, errorCode);
        } catch (DcsJourneyNoUiController$IOException e) {
            // Ignored
        }
    }

    /**
     * A successful check moves to the next journey step and leaves the loader showing. A
     * non-success status with response code 101 opens the info screen without resetting. Every
     * other outcome resets and shows the response error.
     */
    @Override
    public void duplicateDetectionSuccess(DuplicateCardCheckResponse success) {
        boolean dismissLoading = true;
        if (ResponseStatusHandler.isSuccess(success)) {
            journeyListener.moveToNextJourney(currentActivity,
                    null);
            dismissLoading=false;
        } else if (success != null && success.getResponseStatus() != null
                && success.getResponseStatus().getResponseCode() == 101) {

            // Code 101 is handled apart from other failures: the user sees DcsInfoActivity with a
            // fixed extra, and the journey is not reset.
            Intent intent = new Intent(currentActivity, DcsInfoActivity.class);
            intent.putExtra(StringSlicer.substring(5, ""), StringSlicer.substring(6, ""));
            currentActivity.startActivity(intent);
            JourneyScreenNavigator.nextScreenTransition(currentActivity);
        } else {
            resetToPreviousJourney();
            //handle the error with reset to previous step and handle the loader
            showResponseError(success);
        }
        dismissLoadingIf(dismissLoading);
    }


    /**
     * Compares the incoming value case-insensitively against two strings, mapping the first to
     * DUAL and the second to SINGLE. A null or unmatched value leaves the field unchanged.
     */
    private void setCardIssuancePolicy(String cardIssuancePolicy) {
        if (cardIssuancePolicy != null) {
            if (StringSlicer.substring(245, "").equalsIgnoreCase(cardIssuancePolicy)) {
                this.cardIssuancePolicy = DcsUiConstants.CARD_ISSUANCE_POLICY.DUAL;
            } else if (StringSlicer.substring(103, "").equalsIgnoreCase(cardIssuancePolicy)) {
                this.cardIssuancePolicy = DcsUiConstants.CARD_ISSUANCE_POLICY.SINGLE;
            }
        }
    }

    /**
     * Needs a success status, a non-empty data list and a non-null state status on the first
     * entry. The first entry is then saved in DcsManager as the instant-issuance card info, and
     * the acceptance screen opens with the current policy, which may still be null. The loader is
     * dismissed in both branches.
     */
    @Override
    public void onUserAcceptanceSuccess(ProductDetailsResponse productDetailsResponse) {
        boolean dismissLoading = true;
        if (ResponseStatusHandler.isSuccess(productDetailsResponse) && productDetailsResponse.getResponseDataList() != null
                && !productDetailsResponse.getResponseDataList().isEmpty()
                && productDetailsResponse.getResponseDataList().get(0).getStateStatus() != null) {
            if (productDetailsResponse.getResponseDataList().get(0).getCardIssuancePolicy() != null) {
                setCardIssuancePolicy(productDetailsResponse.getResponseDataList().get(0).getCardIssuancePolicy());
            }
            // Saved before navigation so the acceptance screen can read the card info from the
            // DcsManager singleton.
            DcsManager.getInstance().setInstantIssuanceCardInfo(
                    productDetailsResponse.getResponseDataList().get(0));

            JourneyScreenNavigator.goToUserAcceptanceScreen(currentActivity,
                    cardIssuancePolicy);

        } else {
            resetToPreviousJourney();
            //handle the error with reset to previous step and handle the loader
            showResponseError(productDetailsResponse);
        }
        dismissLoadingIf(dismissLoading);
    }

    /**
     * Calls showError directly rather than through handleFailure; the reset, loader dismissal and
     * error display are the same.
     */
    @Override
    public void onUserAcceptanceFailure(ErrorType errorType, String errorCode) {
        try {
            showError(errorType, errorCode);
        } catch (DcsJourneyNoUiController$IOException ignored) {
        }
    }
    /**
     * With more than one channel, the selection screen opens and receives the whole list. With
     * exactly one, it is selected automatically and the channel update starts while the loader
     * stays up. A non-null but empty channel list matches neither branch: the loader is dismissed
     * with no navigation and no error. For example, three channels open the selection screen, and
     * one channel leads straight to updateChannel.
     */
    @Override
    public void onFetchChannelSuccess(TenureChannelResponse tenureChannelResponse) {
        boolean dismissLoading = true;
        if (ResponseStatusHandler.isSuccess(tenureChannelResponse) && tenureChannelResponse.getResponseDataList() != null
                && !tenureChannelResponse.getResponseDataList().isEmpty()
                && tenureChannelResponse.getResponseDataList().get(0).getTenureChannels() != null) {

            List<TenureChannel> tenureChannelList = tenureChannelResponse.getResponseDataList().get(0).getTenureChannels();

            if (tenureChannelList != null) {
                if (tenureChannelList.size() > 1) {
                    Intent intent = new Intent(currentActivity, VerificationChannelSelectionActivity.class);
                    // The cast assumes the list's runtime class implements Serializable; the list
                    // is passed whole as an intent extra.
                    intent.putExtra(StringSlicer.substring(105, ""), (Serializable) tenureChannelList);
                    currentActivity.startActivity(intent);
                    JourneyScreenNavigator.nextScreenTransition(currentActivity);
                } else if (tenureChannelList.size() == 1) {
                        dismissLoading = false;
                        // Stored before the update call because the update response does not carry
                        // the channel, and onChannelUpdateSuccess needs it for the token screen.
                        selectedChannel = tenureChannelList.get(0);
                        tenureChannelInteractor.updateChannel(currentActivity, BuildRequestUtil.getUpdateChannelParams(currentActivity, selectedChannel.getId()), this);
                }
            }
        } else {
            resetToPreviousJourney();
            //handle the error with reset to previous step and handle the loader
            showResponseError(tenureChannelResponse);
        }
        dismissLoadingIf(dismissLoading);
    }

    @Override
    public void onFetchChannelFailure(ErrorType errorType, String errorCode) {
        try {
            handleFailure(errorType, errorCode);
        } catch (DcsJourneyNoUiController$IOException ignored) {
        }
    }

    /**
     * Dismisses the loader first, unconditionally, since this is the last call in the verification
     * chain. The token screen opens only when the first entry's state status matches one of two
     * strings, case-insensitively. Any other status, or missing data, resets and shows the
     * response error.
     */
    @Override
    public void onChannelUpdateSuccess(UpdateChannelResponse updateChannelResponse) {
        DcsJourneyFlowManager.get().handleLoadingViewDismissal();
        if (ResponseStatusHandler.isSuccess(updateChannelResponse) && updateChannelResponse.getResponseDataList() != null
                && !updateChannelResponse.getResponseDataList().isEmpty() &&
                updateChannelResponse.getResponseDataList().get(0).getStateStatus() !=
                        null) {
            if (updateChannelResponse.getResponseDataList().get(0).getStateStatus().
                    equalsIgnoreCase(StringSlicer.substring(-13, "")) ||
                    updateChannelResponse.getResponseDataList().get(0).getStateStatus().
                            equalsIgnoreCase(StringSlicer.substring(5, ""))) {
                Intent intent = new Intent(currentActivity, VerificationTokenActivity.class);
                // Passes the channel chosen in onFetchChannelSuccess; this callback assumes that
                // path set it.
                intent.putExtra(StringSlicer.substring(693, ""), selectedChannel);
                currentActivity.startActivity(intent);
                JourneyScreenNavigator.nextScreenTransition(currentActivity);
            } else {
//                handle the error with reset to previous step and handle the loader
                resetToPreviousJourney();
                showResponseError(updateChannelResponse);
            }
        } else {
            resetToPreviousJourney();
            //handle the error with reset to previous step and handle the loader
            showResponseError(updateChannelResponse);
        }
    }

    /**
     * Channel update failures share the same reset and error path as every other failure callback.
     */
    @Override
    public void onChannelUpdateFailure(ErrorType errorType, String errorCode) {
        try {
            handleFailure(errorType, errorCode);
        } catch (DcsJourneyNoUiController$IOException e) {
        }
    }

    /**
     * A success moves the journey forward and leaves the loader showing. Otherwise the journey
     * resets, the response error is shown as a toast and the loader is dismissed.
     */
    @Override
    public void validateLocationSuccess(DcsResponse dcsResponse) {
        try {
            if (ResponseStatusHandler.isSuccess(dcsResponse)) {
                journeyListener.moveToNextJourney(currentActivity, null);
            } else {
                resetToPreviousJourney();
                //handle the error with reset to previous step and handle the loader
                showResponseError(dcsResponse);
                dismissLoadingIf(true);
            }
        }
        catch(DcsJourneyNoUiController$IOException ignored){

        }
    }

    /**
     * called to show occurred error
     * @param errorType
     * @param errorCode
     */
    private void showError(ErrorType errorType, String errorCode) {
        resetToPreviousJourney();
        //handle the error with reset to previous step and handle the loader
        DcsJourneyFlowManager.get().handleLoadingViewDismissal();
        flowCallBack.showDcsError(currentActivity, errorType,
                errorCode, false);
    }

    @Override
    public void validateLocationFailure(ErrorType errorType, String errorCode) {
        try {
            handleFailure(errorType, errorCode);
        } catch (DcsJourneyNoUiController$IOException e) {
            //Ignored
        }
    }

    /**
     * Needs a success status, a non-empty data list, a non-null first entry and a non-empty card
     * reference id list whose first element is non-null. Only then does the journey move on with
     * the loader left showing; every other case resets, shows the error and dismisses the loader.
     */
    @Override
    public void addCardSuccess(AddCardResponse addCardResponse) {
        boolean dismissLoading = true;
        try {
            if (ResponseStatusHandler.isSuccess(addCardResponse) && addCardResponse.getResponseDataList() != null
                    && !addCardResponse.getResponseDataList().isEmpty()
                    && addCardResponse.getResponseDataList().get(0) != null
                    && addCardResponse.getResponseDataList().get(0).getCardReferenceIds() != null
                    && !addCardResponse.getResponseDataList().get(0).getCardReferenceIds().isEmpty()) {
                if (addCardResponse.getResponseDataList().get(0).getCardReferenceIds().get(0) != null) {
                    journeyListener.moveToNextJourney(currentActivity,
                            null);
                    dismissLoading = false;
                } else {
                    //handle the error with reset to previous step and handle the loader
                    resetToPreviousJourney();
                    showResponseError(addCardResponse);
                }
            } else {
                //handle the error with reset to previous step and handle the loader
                resetToPreviousJourney();
                showResponseError(addCardResponse);
            }
            dismissLoadingIf(dismissLoading);
        } catch (DcsJourneyNoUiController$IOException ignored) {
        }
    }

    @Override
    public void addCardFailure(ErrorType errorType, String errorCode) {
        try {
            handleFailure(errorType, errorCode);
        } catch (DcsJourneyNoUiController$IOException ignored) {
        }
    }

    /**
     * The credit check result is decided entirely by handleResponse.
     */
    @Override
    public void checkCreditSuccess(CreditCheckResponse creditCheckResponse) {
        try{
            handleResponse(creditCheckResponse);
        }
        catch(DcsJourneyNoUiController$IOException ignored){

        }
    }

    @Override
    public void checkCreditFailure(ErrorType errorType, String errorCode) {
        try {
            handleFailure(errorType, errorCode);
        } catch (DcsJourneyNoUiController$IOException ignored) {
        }
    }

    @Override
    public void duplicateDetectionFailure(ErrorType errorType, String errorCode) {
        try {
            handleFailure(errorType, errorCode);
        } catch (DcsJourneyNoUiController$IOException ignored) {
        }
    }

    /**
     * Risk assessment results follow the same rules as the credit check in handleResponse.
     */
    @Override
    public void checkRiskSuccess(RiskAssessmentResponse riskAssessmentResponse) {
        try{
            handleResponse(riskAssessmentResponse);
        }
        catch(DcsJourneyNoUiController$IOException ignored){

        }
    }

    @Override
    public void checkRiskFailure(ErrorType errorType, String errorCode) {
        try {
            handleFailure(errorType, errorCode);
        } catch (DcsJourneyNoUiController$IOException ignored) {
        }
    }

    /**
     * APPROVED moves the journey forward and keeps the loader. DECLINED opens DcsInfoActivity with
     * one pair of extras plus the policy content text. Any status matching neither constant opens
     * the same activity with a different pair of extras and the same text. A failed status or an
     * empty list resets and shows the error.
     */
    @Override
    public void decisioningCreditSuccess(CreditDecisioningResponse creditDecisioningResponse) {
        boolean dismissLoading = true;
        if (ResponseStatusHandler.isSuccess(creditDecisioningResponse) && creditDecisioningResponse.getResponseDataList() != null
                && !creditDecisioningResponse.getResponseDataList().isEmpty()) {
            // Both values come from the first data entry only. TextUtils.equals accepts null, so a
            // missing status falls through to the last branch rather than throwing.
            String decisionStatus = creditDecisioningResponse.getResponseDataList().get(0).getDecisionStatus();
            String responseMessage = creditDecisioningResponse.getResponseDataList().get(0).getPolicyContentText();
            if (TextUtils.equals(decisionStatus, CreditDecisioningResponse.APPROVED)) {
                journeyListener.moveToNextJourney(currentActivity, null);
                dismissLoading = false;
            } else if (TextUtils.equals(decisionStatus, CreditDecisioningResponse.DECLINED)) {
                Intent intent = new Intent(currentActivity, DcsInfoActivity.class);
                intent.putExtra(StringDecoder.regionMatches("", 3), StringDecoder.regionMatches("", 148));
                intent.putExtra(StringDecoder.regionMatches("", -80), responseMessage);
                currentActivity.startActivity(intent);
                JourneyScreenNavigator.nextScreenTransition(currentActivity);
            } else {
                Intent intent = new Intent(currentActivity, DcsInfoActivity.class);
                intent.putExtra(StringDecoder.regionMatches("", 297), StringDecoder.regionMatches("", 3));
                intent.putExtra(StringDecoder.regionMatches("", -65), responseMessage);
                currentActivity.startActivity(intent);
                JourneyScreenNavigator.nextScreenTransition(currentActivity);
            }
        } else {
            resetToPreviousJourney();
            //handle the error with reset to previous step and handle the loader
            showResponseError(creditDecisioningResponse);
        }
        dismissLoadingIf(dismissLoading);
    }

    @Override
    public void decisioningCreditFailure(ErrorType errorType, String errorCode) {
        try {
            handleFailure(errorType, errorCode);
        } catch (DcsJourneyNoUiController$IOException ignored) {
        }
    }

    /**
     * Handling the error with reset to previous step and handle the loader
     *
     * @param errorType
     * @param errorCode
     */
    private void handleFailure(ErrorType errorType, String errorCode) {
        try {
            showError(errorType, errorCode);
        } catch (DcsJourneyNoUiController$IOException ignored) {
        }
    }

    /**
     * Handling the success response  reset to previous step and handle the loader
     *
     * @param response
     */
    private void handleResponse(BaseDcsResponse response) {
        boolean dismissLoading = false;
        if (!isResponseSuccessWithData(response)) {
            resetToPreviousJourney();
            //handle the error with reset to previous step and handle the loader
            showResponseError(response);
            dismissLoading = true;

        } else {
            if (isAccepted(response)) {
                journeyListener.moveToNextJourney(currentActivity, null);
                dismissLoading = false;
            } else {
                openInfoScreen();
                dismissLoading = true;
            }
        }
        dismissLoadingIf(dismissLoading);
    }

    /**
     * Showing Error message to user as a toast
     *
     * @param response
     */
    private void showResponseError(BaseDcsResponse response) {
        String errorMessage = ErrorHandler.getUserMessage(response);
        if (errorMessage != null) {
            flowCallBack.showDcsToast(currentActivity, errorMessage, false);
        }
    }

    /**
     * validating the response status
     *
     * @param response
     */
    private boolean isResponseSuccessWithData(BaseDcsResponse response) {
        try {
            if (ResponseStatusHandler.isSuccess(response)) {
                if (response instanceof CreditCheckResponse) {
                    return !(((CreditCheckResponse) response).getResponseDataList() == null
                            || ((CreditCheckResponse) response).getResponseDataList().isEmpty());
                } else if (response instanceof RiskAssessmentResponse) {
                    return !(((RiskAssessmentResponse) response).getResponseDataList() == null
                            || ((RiskAssessmentResponse) response).getResponseDataList().isEmpty());
                }
            }
        } catch (DcsJourneyNoUiController$IOException ignored) {

        }
        return false;
    }

    /**
     * Opened when a credit check or risk assessment is not accepted. It passes one fixed extra to
     * DcsInfoActivity.
     */
    private void openInfoScreen() {
        Intent intent = new Intent(currentActivity, DcsInfoActivity.class);
        intent.putExtra(StringSlicer.substring(4, ""), StringSlicer.substring(67, ""));
        currentActivity.startActivity(intent);
        JourneyScreenNavigator.nextScreenTransition(currentActivity);
    }

    /**
     * Resetting to previous journey
     */
    private void resetToPreviousJourney() {
        journeyListener.resetToPreviousJourney(currentActivity);
    }

    /**
     * Dismissing the loading view when requested
     *
     * @param dismissLoading
     */
    private void dismissLoadingIf(boolean dismissLoading) {
        if (dismissLoading) {
            DcsJourneyFlowManager.get().handleLoadingViewDismissal();
        }
    }


    /**
     * Validating the Location
     */
    public void doValidateLocationApiCall(ValidateLocationRequest validateLocationRequest) {
        try {
            noUiInteractor.validateLocation(currentActivity, validateLocationRequest, this);
        } catch (DcsJourneyNoUiController$IOException e) {
            //Ignored
        }

    }

    /**
     * Builds one address line from the saved form data and validates it together with the device
     * location and the zip code. If the form data, location, zip or address is missing, it
     * dismisses the loader and shows an HTTP-type error whose message is a decoded prefix followed
     * by the customer-info string resource, with the final flag true.
     */
    public void validateLocationJourney(Activity currentActivity) {
        this.currentActivity = currentActivity;
        RequestCardFormData requestCardFormData = DcsManager.getInstance().getFormData();
        String address = "";

        // address1 forms the first half; a non-empty address2 is appended after a space.
        if (requestCardFormData != null) {
            String address1 = requestCardFormData.getAddress1();
            String address2 = requestCardFormData.getAddress2();

            // Example: address1 "12 Main St" with address2 "Apt 4" gives "12 Main St Apt 4"; an
            // empty address2 leaves just "12 Main St".
            address = address1;
            if (!(TextUtils.isEmpty(address2))) {
                address = address + " " + address2;
            }

            // validate only when location, zip and address are all available
            Location location = DcsManager.getInstance().getLocation();
            // All three inputs must be present before the request is built. An empty address1
            // together with an empty address2 also counts as a missing address.
            if (location != null && !TextUtils.isEmpty(requestCardFormData.getZip()) && !TextUtils.isEmpty(address)) {
                doValidateLocationApiCall(BuildRequestUtil.buildLocationRequest(location, requestCardFormData.getZip(), address));
            } else {
                DcsJourneyFlowManager.get().handleLoadingViewDismissal();
                flowCallBack.showDcsError(
                        this.currentActivity,
                        ErrorType.HTTP,
                        StringDecoder.regionMatches("", 5) +
                                currentActivity.getString(R.string.dcs_customer_info_error_msg), true);

            }
        } else {
            // No saved form data means there is nothing to validate, so the same customer-info
            // error is shown as when a field is missing.
            DcsJourneyFlowManager.get().handleLoadingViewDismissal();
            flowCallBack.showDcsError(
                    this.currentActivity,
                    ErrorType.HTTP,
                    StringDecoder.regionMatches("", 5) + currentActivity.getString(R.string.dcs_customer_info_error_msg), true);

        }
    }


}
