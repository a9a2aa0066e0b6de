package com.beltera.mcs.sdk.internal;

import android.content.Context;

import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.login.LoginMultiStepHelper;
import com.beltera.mcs.sdk.CardAppError;
import com.beltera.mcs.sdk.CardAppErrorConstant;
import com.beltera.mcs.sdk.CardAppResult;
import com.beltera.mcs.sdk.internal.api.request.LoginMultiStepRequest;

import java.util.Map;

/**
 * Signs the user of the host in through the card app's multi-step login without showing a
 * screen: each step's answer ({@link #handleResponse}) leads to the next state
 * ({@link #handleNextState}) until the login completes or fails, and the outcome goes to the
 * caller's {@link APICompletionListener}. A locked subscriber leaves the lock screen pending.
 */
public class CardAppSDKAPIManager {

    /** A screen the card app shows when it opens after the login. */
    public enum PendingScreensToShow {
        USER_LOCK
    }

    /** Told how a request of the SDK ended. */
    public interface APICompletionListener {
        void onAPICompleted(String apiName, CardAppResult result);
    }

    /**
     * The listener of the SDK's own requests; MCSApiHandler leaves the usual screen handling
     * out for it.
     */
    public static class CardAppSDKApiCompletionHandler implements MCSApiResponseListener {

        final String apiName;
        final APICompletionListener completionListener;

        public CardAppSDKApiCompletionHandler(String apiName, APICompletionListener completionListener) {
            this.apiName = apiName;
            this.completionListener = completionListener;
        }

        @Override
        public void onResponse(Map<String, Object> response) {
            if (completionListener != null) {
                completionListener.onAPICompleted(apiName, CardAppResult.create(true, null));
            }
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            if (completionListener != null) {
                completionListener.onAPICompleted(apiName, CardAppResult.create(false,
                        CardAppError.create(CardAppErrorConstant.CODE_API_FAILED, errorMessage)));
            }
        }

        @Override
        public void onOperationComplete(String operationName) {
        }
    }

    private static CardAppSDKAPIManager instance;

    private final Context context;
    private final MCSLogger logger = new MCSLogger();
    private PendingScreensToShow pendingScreensToShow;
    private State currentState;
    private boolean retried;

    private CardAppSDKAPIManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized CardAppSDKAPIManager getInstance(Context context) {
        if (instance == null) {
            instance = new CardAppSDKAPIManager(context);
        }
        return instance;
    }

    public void setPendingScreensToShow(PendingScreensToShow screens) {
        pendingScreensToShow = screens;
    }

    public PendingScreensToShow getPendingScreensToShow() {
        return pendingScreensToShow;
    }

    /**
     * Starts the multi-step login with the session and single sign-on payload of the host.
     */
    public void login(LoginMultiStepRequest request, Map<String, Object> params, APICompletionListener listener) {
        retried = false;
        currentState = null;
        CardAppSDKApiCompletionHandler handler = new CardAppSDKApiCompletionHandler(null, listener);
        MCSApiHandler.getSharedInstance().getMultiStepLoginPage(null, context,
                new LoginResponseListener(this, request, handler, listener), params);
    }

    static MCSLogger getLogger(CardAppSDKAPIManager manager) {
        return manager.logger;
    }

    static State getCurrentState(CardAppSDKAPIManager manager) {
        return manager.currentState;
    }

    /** A failed login is tried once more before its error is reported. */
    static boolean isRetryAllowed(CardAppSDKAPIManager manager) {
        if (manager.retried) {
            return false;
        }
        manager.retried = true;
        return true;
    }

    static void handleResponse(CardAppSDKAPIManager manager, State state, Map<String, Object> responseData,
                               LoginMultiStepRequest request, CardAppSDKApiCompletionHandler handler) {
        manager.currentState = state;
        LoginMultiStepHelper.onLoginAPIResponse(manager.context, responseData,
                new LoginMultiStepCallback(manager, handler, responseData, manager.context, request));
    }

    static void handleNextState(CardAppSDKAPIManager manager, State nextState, LoginMultiStepRequest request,
                                Map params, CardAppSDKApiCompletionHandler handler) {
        manager.currentState = nextState;
        Map<String, Object> fieldData = LoginMultiStepHelper.getLoginMultiStepFieldData(manager.context, nextState, request);
        MCSApiHandler.getSharedInstance().getMultiStepLoginPage(null, manager.context,
                new LoginResponseListener(manager, request, handler, handler.completionListener), fieldData);
    }

    /** The login is over: the caller goes on (a pending lock screen is shown on opening). */
    static void finishLogin(CardAppSDKAPIManager manager, APICompletionListener listener) {
        if (listener != null) {
            listener.onAPICompleted(null, CardAppResult.create(true, null));
        }
    }

    static void sendRequest(CardAppSDKAPIManager manager, String apiName, Map params, APICompletionListener listener) {
        if (listener != null) {
            listener.onAPICompleted(apiName, CardAppResult.create(true, null));
        }
    }

    static void sendRequestWithError(CardAppSDKAPIManager manager, String apiName, Map params, CardAppError error,
                                     APICompletionListener listener) {
        if (listener != null) {
            listener.onAPICompleted(apiName, CardAppResult.create(false, error));
        }
    }

    static void notifyError(CardAppSDKAPIManager manager, CardAppError error, APICompletionListener listener) {
        if (listener != null) {
            listener.onAPICompleted(null, CardAppResult.create(false, error));
        }
    }
}
