/*
 * Drives a server-side state machine for one workflow: getNextState sends the current state
 * through the API client, and the reply comes back as a raw map in onResponse or as a transport
 * failure in onError. onResponse parses the map, turns the payload into a State, routes it through
 * WorkFlowRouter and reports progress or failure to the WorkFlowUpdateListener. Instances are kept
 * on a static stack: init pushes a new one and makes it current, and completion or cancellation
 * pops the top so the workflow underneath becomes current again. getInstance rebinds the current
 * instance to whichever activity is now on screen. The difference between that activity and the
 * one that started the flow decides whether a failed reply cancels the workflow and whether a
 * login MFA flow arms a receiver to close the later screen.
 */
package com.beltera.mcs.dynamicworkflow.core;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.data.AssetsInstance;
import com.beltera.mcs.dynamicworkflow.data.DataModelConverter;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.data.model.McsResponseStatus;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateMachineRequest;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateMachineResponseData;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateParameter;
import com.beltera.mcs.dynamicworkflow.network.WorkFlowApiClient;
import com.beltera.mcs.dynamicworkflow.network.WorkFlowApiResponseListener;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.internal.CardAppSDKAPIManager;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.LoginActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/*
 * Entry point for dynamic workflows: keeps a stack of active workflows and routes state machine responses.
 * */
public class WorkFlowInteractor implements WorkFlowApiResponseListener, WorkFlowCompletionListener {

    /**
     * Head of the deque is the most recent workflow; init and clearCurrentWorkFlow keep sInstance
     * equal to the head, or null when the deque is empty.
     */
    private static Deque<WorkFlowInteractor> workFlowStack;  /*Manage multiple instances of workflow*/
    private static WorkFlowInteractor sInstance;             /* Current Active Workflow Instance*/

    /**
     * Replaced each time getInstance is called, so it follows the screen currently showing the
     * workflow rather than the one that started it.
     */
    private WeakReference<FragmentActivity> activityRef;
    /**
     * Activity given at construction; never reassigned, and compared with activityRef to tell
     * whether the user is still on the starting screen.
     */
    private final WeakReference<FragmentActivity> originalActivityRef;
    private final WorkFlowConfig config;
    private final WorkFlowResponseHandler responseHandler;
    private final WorkFlowRouter router;
    private final WorkFlowApiClient apiClient;
    private WorkFlowUpdateListener updateListener;

    MCSLogger logger = new MCSLogger();
    /**
     * Set from outside through setIsRequestForResendOTP and consumed by the next routeResponse
     * call, which resets it to false whether or not a message was found.
     */
    private boolean resendOtpRequested = false;

    /**
     * Registered only on the login MFA path, on a later activity; when its broadcast arrives it
     * unregisters itself and finishes that activity.
     */
    BroadcastReceiver finishReceiver = new SessionEndReceiver(WorkFlowInteractor.this);

    // Gives the receiver access to the current activity reference
    public static WeakReference<FragmentActivity> getActivityRef(WorkFlowInteractor interactor) {
        // The weak reference may be null or already cleared; SessionEndReceiver checks both before
        // using it.
        return interactor.activityRef;
    }

    /**
     * Drops every stacked workflow, not just the current one.
     */
    public static void clearInstance() {
        if (null != workFlowStack) {
            workFlowStack.clear();
        }
        sInstance = null;
    }

    /**
     * Pops the top workflow and promotes the next one. Example: with stack [B, A] this leaves A
     * current; with [A] it leaves no current workflow. An absent or empty stack makes this a
     * no-op.
     */
    public static void clearCurrentWorkFlow() {
        if (null == workFlowStack || workFlowStack.isEmpty()) return;

        workFlowStack.pop();
        sInstance = null;

        if (!workFlowStack.isEmpty()) {
            sInstance = workFlowStack.peek();
        }
    }

    /**
     * Creates the stack on first use, then builds a new interactor, makes it current and pushes
     * it; workflows already on the stack stay below it and become current again once this one is
     * cleared.
     */
    public static WorkFlowInteractor init(Application application, FragmentActivity activity, WorkFlowConfig config, WorkFlowApiClient apiClient, AssetsInstance assetsInstance, WorkFlowUpdateListener updateListener) {
        if (null == workFlowStack) {
            workFlowStack = new LinkedList<>();
        }

        WorkFlowInteractor workFlowInteractor = new WorkFlowInteractor(application, activity, config, apiClient, assetsInstance);

        sInstance = workFlowInteractor;
        sInstance.setActivityRef(new WeakReference<FragmentActivity>(activity));
        sInstance.setUpdateListener(updateListener);

        workFlowStack.push(sInstance);
        return sInstance;
    }

    public static boolean hasWorkFlowStarted() {
        try {
            return (sInstance != null);
        } catch (NullPointerException exception) {
            return false;
        }
    }


    /**
     * Never creates a workflow: it returns null when none is current, and otherwise rebinds the
     * current one to this activity and listener, replacing any listener set before.
     */
    public static WorkFlowInteractor getInstance(FragmentActivity activity, WorkFlowUpdateListener updateListener) {
        if (null != sInstance) {
            sInstance.setActivityRef(new WeakReference<FragmentActivity>(activity));
            sInstance.setUpdateListener(updateListener);
        }

        return sInstance;
    }

    public String getCardReferenceId() {
        try {
            // Returns null when config is null.
            return config.getCardReferenceId();
        } catch (NullPointerException exception) {
            return null;
        }
    }

    private WorkFlowInteractor(Application application, FragmentActivity activity, WorkFlowConfig config, WorkFlowApiClient apiClient, AssetsInstance assets) {
        logger.debug(StringDecoder.regionMatches(StringDecoder.regionMatches() * 4 % StringDecoder.regionMatches() == 0 ? "" : StringDecoder.regionMatches("", 62), 6), application.toString());
        this.activityRef = new WeakReference<>(activity);
        this.originalActivityRef = new WeakReference<>(activity);
        this.responseHandler = new WorkFlowResponseHandler(assets, config);
        this.apiClient = apiClient;
        this.config = config;
        // The router receives the starting activity, not whichever activity activityRef later
        // points to.
        router = new WorkFlowRouter(originalActivityRef.get(), config, this);
    }

    // To protect from NullPointerException
    private void setActivityRef(WeakReference<FragmentActivity> activityRef) {
        try {
            this.activityRef = activityRef;
        } catch (NullPointerException ignored) {

        }
    }

    private void setUpdateListener(WorkFlowUpdateListener updateListener) {
        try {
            this.updateListener = updateListener;
        } catch (NullPointerException ignored) {

        }
    }

    public void getNextState(StateModel stateModel) {
        // Passes this interactor as the listener, so the reply arrives in onResponse or onError.
        apiClient.getNextState(config.getOpId(), StateMachineRequest.create(stateModel, config.getCardReferenceId(), config.getAdditionalParam()), this);
    }

    /**
     * Returns false when the payload cannot be turned into a State. For three fixed page
     * references it does not route; it fills in the travel plan reference and requests another
     * state instead. Otherwise the result is whatever the router reports.
     */
    private boolean routeResponse(FragmentActivity activity, McsApiResponse<StateMachineResponseData> response,
                                  WorkFlowResponseHandler workFlowResponseHandler,
                                  WorkFlowConfig config, WorkFlowRouter router) {
        State stateModel = workFlowResponseHandler.convertToStateModel(response.getResponseDataList(), config.getFiToken(), config.getGroupId());
        if (null == stateModel) {
            return false;
        }
        // Values from config are copied onto the state so the router and later requests carry
        // them.
        stateModel.setCardReferenceId(config.getCardReferenceId());
        stateModel.setOptionalParam(config.getAdditionalParam());
        if (response.getResponseStatus() != null) {
            // Additional info is copied only when the reply has a status object.
            stateModel.setAdditionalInfo(response.getResponseStatus().getAdditionalInfo());
        }
        stateModel.setGroupId(config.getGroupId());

        /* For these pages, apply the configured Travel Plan reference*/
        if (!TextUtils.isEmpty(stateModel.getPageReference())) {
            // The page reference is compared case-insensitively against three fixed references.
            if (stateModel.getPageReference().equalsIgnoreCase(StringDecoder.regionMatches(StringDecoder.regionMatches() * 4 % StringDecoder.regionMatches() == 0 ? "" : StringSlicer.substring(17, ""), 121)) ||
                    stateModel.getPageReference().equalsIgnoreCase(StringDecoder.regionMatches(StringDecoder.regionMatches() * 5 % StringDecoder.regionMatches() != 0 ? StringSlicer.substring(111, "") : "", 4)) ||
                    stateModel.getPageReference().equalsIgnoreCase(StringDecoder.regionMatches(StringDecoder.regionMatches() * 2 % StringDecoder.regionMatches() != 0 ? StringDecoder.regionMatches("", 55) : "", -88))) {
                return applyTravelPlanReference(stateModel, config);
            }
        }

        String message = null;
        // When OTP is resent, pass the displayable message to the router
        if (resendOtpRequested) {
            McsResponseStatus responseStatus = response.getResponseStatus();
            if (responseStatus != null && !TextUtils.isEmpty(responseStatus.getMessageCode())) {
                // The message text comes from the message code, using the app's default group id
                // read from the current activity's resources.
                message = AssetsSingleton.getSharedInstance().getDisaplaybleMessage(activity, responseStatus.getMessageCode(), activityRef.get().getString(R.string.app_default_group_id));
            }
            // Cleared even when there is no message code, so only the first reply after a resend
            // is treated this way.
            setIsRequestForResendOTP(false);
        }
        return router.route(activity, stateModel, config, message);
    }

    private boolean isOperationCompletedResponse(McsApiResponse<?> response) {
        // True only when the reply's op id matches one fixed op id and its first data item reports
        // the operation as completed. For example, a matching op id with an empty list, or with a
        // first item not yet completed, gives false.
        boolean isComplete = true;
        List<?> responseData = response.getResponseDataList();

        if (!response.getOpId().equalsIgnoreCase(StringSlicer.substring(6, StringSlicer.substring() * 3 % StringSlicer.substring() == 0 ? "" : StringSlicer.substring(30, "")))) {
            isComplete = false;
        } else if (responseData.isEmpty() || !((StateMachineResponseData) responseData.get(0)).isOperationCompleted()) {
            isComplete = false;
        }
        return isComplete;
    }

    /**
     * Returns true only after it has broadcast a message. The first parameter whose key matches
     * the OTP-invalid popup name decides the outcome: a non-empty value is broadcast and gives
     * true, and an empty value gives false without looking at later parameters. A null state or
     * parameter list also gives false.
     */
    private boolean handleOtpInvalid(FragmentActivity activity, McsApiResponse<StateMachineResponseData> response,
                                     WorkFlowResponseHandler workFlowResponseHandler,
                                     WorkFlowConfig config, WorkFlowRouter router) {

        State stateModel = workFlowResponseHandler.convertToStateModel(response.getResponseDataList(), config.getFiToken(), config.getGroupId());
        if (stateModel == null || stateModel.getStateParameterList() == null) return false;

        for (StateParameter stateParameter : stateModel.getStateParameterList()) {
            if (StateParameterName.OTP_INVALID_ERROR_POPUP.getName() != null &&
                    (StateParameterName.OTP_INVALID_ERROR_POPUP.getName()).equalsIgnoreCase(stateParameter.getStateParamKey())) {
                String otpMessage = String.valueOf(stateParameter.getValue());
                if (!TextUtils.isEmpty(otpMessage)) {
                    sendLocalBroadcast(activity, otpMessage);
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    private void sendLocalBroadcast(Context context, String message) {
        // Uses an in-process broadcast with a fixed action and a fixed extra key; only receivers
        // registered with LocalBroadcastManager for that action get the message.
        Intent intent = new Intent(StringSlicer.substring(4, StringSlicer.substring() * 5 % StringSlicer.substring() != 0 ? StringSlicer.substring(82, "") : ""));
        intent.putExtra(StringSlicer.substring(3, StringSlicer.substring() * 5 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches("", 48) : ""), message);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private void notifyListener(McsApiResponse<?> response, boolean hasProgressed) {
        // On progress, the page reference is rebuilt by converting the payload again; it stays
        // empty when config, handler or response is missing or the conversion gives null. With no
        // listener, both branches do nothing.
        if (hasProgressed) {
            if (null != updateListener) {
                String pageReference = "";
                if (null != config && null != this.responseHandler && null != response) {
                    State stateModel = this.responseHandler.convertToStateModel((List<StateMachineResponseData>) response.getResponseDataList(), config.getFiToken(), config.getGroupId());
                    pageReference = null == stateModel ? "" : stateModel.getPageReference();
                }
                updateListener.progressedToNextState(pageReference);
            }
        } else {
            if (null != updateListener) {
                updateListener.onError(response);
            }
        }
    }

    /* Update given Travel Plan reference and request the next state*/
    private boolean applyTravelPlanReference(State stateModel, WorkFlowConfig workFlowConfig) {
        // The result is true when at least one parameter matched the fixed key or the page is one
        // of two fixed references. The next-state request is sent in every case, so its reply
        // comes back through onResponse independently of this return value.
        boolean result = false;

        for (StateParameter stateParameter : stateModel.getStateParameterList()) {
            if (stateParameter.getStateParamKey().equalsIgnoreCase(StringSlicer.substring(825, StringSlicer.substring() * 4 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches("", 120) : ""))) {
                // Every matching parameter is overwritten, not just the first.
                stateParameter.setValue(workFlowConfig.getTravelPlanReferenceId());
                result = true;
            }
        }
        if (stateModel.getPageReference().equalsIgnoreCase(StringSlicer.substring(147, StringSlicer.substring() * 5 % StringSlicer.substring() != 0 ? StringSlicer.substring(99, "") : ""))) {
            result = true;
        } else if (stateModel.getPageReference().equalsIgnoreCase(StringSlicer.substring(21, StringSlicer.substring() * 4 % StringSlicer.substring() != 0 ? StringSlicer.substring(119, "") : ""))) {
            result = true;
        }
        getNextState(DataModelConverter.getStateModel(stateModel));

        return result;
    }

    private McsApiResponse<?> parseResponse(Map<String, Object> response) {
        try {
            // A null result makes onResponse skip all status handling and go straight to
            // cancellation and listener notification.
            return responseHandler.parseApiResponse(response, McsApiResponse.class, StateMachineResponseData.class);
        } catch (NullPointerException exception) {
            return null;
        }
    }

    @Override
    public void onResponse(Map<String, Object> response) {
        // isHandledExternally false means the workflow is cancelled at the end if the starting
        // activity is still current. shouldNotify true means the raw map is passed to the
        // listener's onResponse. Each case adjusts these two flags; the early returns skip both
        // steps.
        boolean isHandledExternally = false;
        boolean shouldNotify = true;

        if (null != response) {
            McsApiResponse<?> mcsApiResponse = parseResponse(response);
            if (null != mcsApiResponse) {
                McsResponseStatus status = mcsApiResponse.getResponseStatus();
                if (null != status) {
                    switch (status.getResponseCode()) {
                        case 0: {
                            // Only for op ids in the allowed list, and only when the current
                            // screen is a BaseWorkFlowActivity.
                            if (isOpIdAllowed()) {
                                if (activityRef.get() instanceof BaseWorkFlowActivity) {
                                    boolean isActivePlanFiTokenDifferent = false;

                                    // The token comparison runs only when the first data item
                                    // exists and carries a token; otherwise the token is treated
                                    // as unchanged.
                                    if (null != mcsApiResponse.getResponseDataList()
                                            && !mcsApiResponse.getResponseDataList().isEmpty()
                                            && null != mcsApiResponse.getResponseDataList().get(0)
                                            && null != ((StateMachineResponseData) mcsApiResponse.getResponseDataList().get(0)).getFiToken()) {
                                        isActivePlanFiTokenDifferent = !(MCSUserModel.getSharedInstance(this.activityRef.get()).getFiToken().equals(((StateMachineResponseData) mcsApiResponse.getResponseDataList().get(0)).getFiToken()));
                                    }
                                    // A different token is stored for the user, the map is tagged
                                    // with a fixed key set to true and handed to the activity, and
                                    // the method returns without routing, cancelling or notifying
                                    // the listener.
                                    if (isActivePlanFiTokenDifferent) {
                                        MCSUserModel.getSharedInstance(this.activityRef.get()).setFiToken(((StateMachineResponseData) mcsApiResponse.getResponseDataList().get(0)).getFiToken());
                                        response.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 2 % StringDecoder.regionMatches() != 0 ? StringSlicer.substring(117, "") : "", -36), true);
                                        ((BaseWorkFlowActivity) (this.activityRef.get())).onFiTokenChanged(response);
                                        return;
                                    }
                                }
                            }
                            // This branch applies only to a login MFA workflow with one fixed op
                            // id, outside SDK mode, that was started from LoginActivity.
                            if (config.isWorkflowForLoginMFA() &&
                                    mcsApiResponse.getOpId().equalsIgnoreCase(StringDecoder.regionMatches(StringDecoder.regionMatches() * 4 % StringDecoder.regionMatches() != 0 ? StringSlicer.substring(50, "") : "", 8)) &&
                                    !OnDotAppUtils.isSDKMode() &&
                                    originalActivityRef.get() instanceof LoginActivity) {
                                List<?> responseDataList = mcsApiResponse.getResponseDataList();
                                State stateModel = responseHandler.convertToStateModel((List<StateMachineResponseData>) mcsApiResponse.getResponseDataList(), config.getFiToken(), config.getGroupId());
                                // When the first item reports completion, or the converted state
                                // has a fixed page reference, the raw map goes to LoginActivity
                                // and nothing is routed.
                                if (!responseDataList.isEmpty() &&
                                        (((StateMachineResponseData) responseDataList.get(0)).isOperationCompleted() ||
                                        StringDecoder.regionMatches(StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() != 0 ? StringSlicer.substring(89, "") : "", 6).equalsIgnoreCase(stateModel.getPageReference()))) {

                                    ((LoginActivity) originalActivityRef.get()).onData(response);

                                    FragmentActivity fragmentActivity = activityRef.get();
                                    // The receiver is registered only when a different activity is
                                    // now on screen, with a fixed action and a permission built
                                    // from the package name plus a fixed suffix. The null handler
                                    // delivers on the main thread. A later broadcast of that
                                    // action then closes that screen through SessionEndReceiver.
                                    if (null != fragmentActivity && fragmentActivity != originalActivityRef.get()) {
                                        fragmentActivity.registerReceiver(finishReceiver, new IntentFilter(StringDecoder.regionMatches(StringDecoder.regionMatches() * 4 % StringDecoder.regionMatches() != 0 ? StringSlicer.substring(66, "") : "", 40)), fragmentActivity.getPackageName() + StringDecoder.regionMatches(StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() == 0 ? "" : StringDecoder.regionMatches("", 79), -30), null /* To make sure we always get in the UI Thread*/, Context.RECEIVER_NOT_EXPORTED /* , not exported to other apps*/);
                                    }

                                    // Returning here skips cancellation and the listener, so the
                                    // workflow stays on the stack.
                                    return;
                                }
                            }

                            boolean isWorkFlowSuccessful = routeResponse(activityRef.get(), (McsApiResponse<StateMachineResponseData>) mcsApiResponse, responseHandler, config, router);
                            // Example: routed but not completed gives only progressedToNextState.
                            // Routed and completed gives progressedToNextState and also
                            // onResponse. A failed route gives onError(response) and onResponse,
                            // and cancels the workflow if the starting activity is still current.
                            shouldNotify = !isWorkFlowSuccessful || isOperationCompletedResponse(mcsApiResponse);
                            notifyListener(mcsApiResponse, isWorkFlowSuccessful);
                            isHandledExternally = isWorkFlowSuccessful;
                            break;
                        }

                        // A disabled subscriber suppresses the listener; in SDK mode it also
                        // queues the user-lock screen. Either way the reply counts as not handled,
                        // so cancellation still applies. Other code-1 messages get cancellation
                        // and notification.
                        case 1: {
                            // Subscriber disabled: lock the user in SDK mode and skip notifying the listener
                            if (status.getMessageCode() != null && isSubscriberDisabled(status.getMessageCode())) {
                                if (OnDotAppUtils.isSDKMode()) {
                                    CardAppSDKAPIManager.getInstance(activityRef.get()).setPendingScreensToShow(CardAppSDKAPIManager.PendingScreensToShow.USER_LOCK);
                                }
                                shouldNotify = false;
                            }
                            break;
                        }

                        case 2: {
                            // For one fixed message code, a successful OTP-invalid broadcast
                            // counts as handled progress: no cancellation and no raw notification.
                            // Any other outcome falls through to cancellation and notification.
                            if (StringDecoder.regionMatches(StringDecoder.regionMatches() * 4 % StringDecoder.regionMatches() != 0 ? StringDecoder.regionMatches("", 48) : "", 4).equalsIgnoreCase(status.getMessageCode())) {
                                if (handleOtpInvalid(activityRef.get(), (McsApiResponse<StateMachineResponseData>) mcsApiResponse, responseHandler, config, router)) {
                                    isHandledExternally = true;
                                    shouldNotify = false;
                                    notifyListener(mcsApiResponse, true);
                                }
                            }
                            break;
                        }

                        default:
                            break;
                    }
                }
            }
        }

        // Cancellation happens only while the starting activity is still on screen; after the flow
        // has moved to another activity, the workflow stays on the stack. A null or unparsable
        // response also reaches this point, and the listener then receives the raw map or null.
        if (!(isHandledExternally) && isActivityCurrent()) {
            onWorkFlowCanceled();
        }

        if (shouldNotify && null != updateListener) {
            updateListener.onResponse(response);
        }
    }

    // Checks whether the message code marks the subscriber as disabled
    public static boolean isSubscriberDisabled(String errorCode) {
        // Case-insensitive match against five fixed codes; a null code gives false because
        // equalsIgnoreCase returns false for null.
        return ((StringSlicer.substring(1595, StringSlicer.substring() * 4 % StringSlicer.substring() == 0 ? "" : StringDecoder.regionMatches("", 74)).equalsIgnoreCase(errorCode) ||
                (StringSlicer.substring(6, StringSlicer.substring() * 5 % StringSlicer.substring() == 0 ? "" : StringDecoder.regionMatches("", 68))).equalsIgnoreCase(errorCode)) ||
                (StringSlicer.substring(1089, StringSlicer.substring() * 2 % StringSlicer.substring() == 0 ? "" : StringSlicer.substring(13, ""))).equalsIgnoreCase(errorCode) ||
                (StringSlicer.substring(-72, StringSlicer.substring() * 4 % StringSlicer.substring() == 0 ? "" : StringDecoder.regionMatches("", 61)))
                        .equalsIgnoreCase(errorCode) ||
                (StringSlicer.substring(100, StringSlicer.substring() * 3 % StringSlicer.substring() == 0 ? "" : StringSlicer.substring(112, "")))
                        .equalsIgnoreCase(errorCode));
    }

    /**
     * Identity comparison of the two referenced activities; if both references have been cleared,
     * null equals null and the result is true.
     */
    private boolean isActivityCurrent() {
        boolean isOriginalActivity = false;
        try {
            isOriginalActivity = (activityRef.get() == originalActivityRef.get());
        } catch (NullPointerException exception) {

        }
        return isOriginalActivity;
    }

    private boolean isOpIdAllowed() {
        List<String> opIdList = Arrays.asList(StringSlicer.substring(-15, StringSlicer.substring() * 4 % StringSlicer.substring() == 0 ? "" : StringSlicer.substring(93, ""))
                , StringSlicer.substring(-18, StringSlicer.substring() * 2 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches("", 36) : ""));
        // List.contains uses equals, so this op id check is case-sensitive, unlike the other op id
        // checks in this class.
        return opIdList.contains(config.getOpId());
    }

    public boolean hasReportLostStolen() {
        try {
            // Gives false when config is null.
            return config.getReportLostStolen();
        } catch (NullPointerException exception) {
            return false;
        }
    }


    @Override
    public void onError(int code, String error) {
        if (isActivityCurrent()) {
            onWorkFlowCanceled();
        }

        if (null != updateListener) {
            updateListener.onError(code, error);
        }
    }

    @Override
    public void onWorkFlowCanceled() {
        clearCurrentWorkFlow();
    }

    @Override
    public void onWorkFlowCompleted() {
        clearCurrentWorkFlow();
    }

    /**
     * Call this before sending the resend request so that the next routed reply carries the
     * server's displayable message.
     */
    public void setIsRequestForResendOTP(boolean isRequestForResendOTP) {
        try {
            this.resendOtpRequested = isRequestForResendOTP;
        } catch (NullPointerException exception) {

        }
    }
}
