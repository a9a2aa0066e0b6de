/*
 * Answers the requests that screens leave queued in the session. onStartCommand takes the request
 * for the started id out of the session and marks it active in RequestManager. createRequest then
 * picks the gateway request that carries the request's data, and send runs it on a new thread and
 * turns the reply into a status code. deliver posts that code to the main thread, where the
 * request is marked finished and the listener under the same id gets it. arg1 holds the code and
 * arg2 the request type, whether or not anything was sent.
 */
package com.banking.bankinglibrary.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.banking.bankinglibrary.model.request.ApprovalDeclineRequest;
import com.banking.bankinglibrary.model.request.CancelScheduledTransferRequest;
import com.banking.bankinglibrary.model.request.GatewayServiceRequest;
import com.banking.bankinglibrary.model.request.IntegrationUserRequest;
import com.banking.bankinglibrary.model.request.IntegrationUserTokenRequest;
import com.banking.bankinglibrary.model.request.LogReceiptIdRequest;
import com.banking.bankinglibrary.model.request.InitOOBHighRiskRequest;
import com.banking.bankinglibrary.model.request.OOBDestinationsRequest;
import com.banking.bankinglibrary.model.request.PaymentApprovalsRequest;
import com.banking.bankinglibrary.model.request.RDCGetRemoteDepositsInfoObj;
import com.banking.bankinglibrary.model.request.RDCGetRemoteDepositsRequest;
import com.banking.bankinglibrary.model.request.TINAccountEntitlementsRequest;
import com.banking.bankinglibrary.model.request.TINAccountsRequest;
import com.banking.bankinglibrary.model.request.TokenEnforcementRequest;
import com.banking.bankinglibrary.model.request.UserAccessCodeRequest;
import com.banking.bankinglibrary.model.request.UserAccessHoldRequest;
import com.banking.bankinglibrary.model.request.UserAccessRequest;
import com.banking.bankinglibrary.model.request.VerifyOTPRequest;
import com.banking.bankinglibrary.model.request.beans.ApprovalDeclineInfoObj;
import com.banking.bankinglibrary.model.request.beans.BaseInfoObj;
import com.banking.bankinglibrary.model.request.beans.IntegrationUserInfoObj;
import com.banking.bankinglibrary.model.request.beans.IntegrationUserTokenInfoObj;
import com.banking.bankinglibrary.model.request.beans.LogReceiptIdInfoObj;
import com.banking.bankinglibrary.model.request.beans.InitOOBHighRiskInfoObj;
import com.banking.bankinglibrary.model.request.beans.OOBDestinationsInfoObj;
import com.banking.bankinglibrary.model.request.beans.PaymentApprovalsInfoObj;
import com.banking.bankinglibrary.model.request.beans.ScheduledTransferInfoObj;
import com.banking.bankinglibrary.model.request.beans.TINAccountEntitlementsInfoObj;
import com.banking.bankinglibrary.model.request.beans.TINAccountsInfoObj;
import com.banking.bankinglibrary.model.request.beans.TokenEnforcementInfoObj;
import com.banking.bankinglibrary.model.request.beans.UserAccessCodeInfoObj;
import com.banking.bankinglibrary.model.request.beans.UserAccessHoldInfoObj;
import com.banking.bankinglibrary.model.request.beans.UserAccessInfoObj;
import com.banking.bankinglibrary.model.request.beans.VerifyOTPInfoObj;
import com.banking.bankinglibrary.utils.RequestManager;

import app.network.ApiResponse;
import app.parser.BaseResponseParser;
import callbacks.FragmentCallback;
import session.SessionManager;

/**
 * Runs the legacy requests that screens queue in the session (BaseScreenFragment.sendRequest):
 * started with the request's id ("requestId"), it takes the request off the queue and answers the
 * screen listening under that id on the main thread. A request whose gateway request kind is in
 * the app ({@link #createRequest}) is sent off the main thread and answered with its parser's
 * result (2002, or 2008 with the error data kept under the request type); any other is answered
 * as failed for want of the service (2999, shown as a network error).
 */
public class NetworkService extends Service {
    /** The request could not be sent. */
    public static final int RESULT_SERVICE_UNAVAILABLE = 2999;

    /**
     * Answers are posted to the main looper, so listeners run on the UI thread whether the result
     * came from the worker thread or straight from onStartCommand.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing intent or extra gives -1, which is looked up like any other id. When the
        // session returns nothing for it, no answer is posted and the service only stops.
        long requestId = intent != null ? intent.getLongExtra("requestId", -1L) : -1L;
        SessionManager sessionManager = SessionManager.getInstance();
        Object request = sessionManager.removeRequest(requestId);
        if (request != null) {
            RequestManager.getInstance().setActive(requestId);
            // The request type is read from the session at start time. It travels with the answer
            // as arg2 and is the key under which send stores error data.
            int requestType = sessionManager.getRequestType();
            GatewayServiceRequest gatewayRequest = createRequest(request);
            if (gatewayRequest != null) {
                // The network call runs on its own thread while the service asks to stop straight
                // away. The answer still arrives because it goes through the main-looper handler,
                // not through the service's lifecycle.
                new Thread(() -> deliver(requestId, send(gatewayRequest, requestType), requestType)).start();
            } else {
                // An unsent request still goes through deliver, so it too is answered on the main
                // thread and RequestManager still sees it finished.
                deliver(requestId, RESULT_SERVICE_UNAVAILABLE, requestType);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** The gateway request that sends a queued request's data; null for a kind not in the app. */
    static GatewayServiceRequest createRequest(Object request) {
        // The checks run top to bottom and the first matching instanceof wins, so a data class
        // extending one listed earlier would get the earlier request. A null or unlisted object
        // leaves null.
        GatewayServiceRequest gatewayRequest = null;
        if (request instanceof TINAccountsInfoObj) {
            gatewayRequest = new TINAccountsRequest();
        } else if (request instanceof TINAccountEntitlementsInfoObj) {
            gatewayRequest = new TINAccountEntitlementsRequest();
        } else if (request instanceof PaymentApprovalsInfoObj) {
            gatewayRequest = new PaymentApprovalsRequest();
        } else if (request instanceof UserAccessInfoObj) {
            gatewayRequest = new UserAccessRequest();
        } else if (request instanceof RDCGetRemoteDepositsInfoObj) {
            gatewayRequest = new RDCGetRemoteDepositsRequest();
        } else if (request instanceof IntegrationUserInfoObj) {
            gatewayRequest = new IntegrationUserRequest();
        } else if (request instanceof IntegrationUserTokenInfoObj) {
            gatewayRequest = new IntegrationUserTokenRequest();
        } else if (request instanceof LogReceiptIdInfoObj) {
            gatewayRequest = new LogReceiptIdRequest();
        } else if (request instanceof OOBDestinationsInfoObj) {
            gatewayRequest = new OOBDestinationsRequest();
        } else if (request instanceof InitOOBHighRiskInfoObj) {
            gatewayRequest = new InitOOBHighRiskRequest();
        } else if (request instanceof VerifyOTPInfoObj) {
            gatewayRequest = new VerifyOTPRequest();
        } else if (request instanceof ApprovalDeclineInfoObj) {
            gatewayRequest = new ApprovalDeclineRequest();
        } else if (request instanceof ScheduledTransferInfoObj) {
            // Scheduled transfer data is sent with the cancel request.
            gatewayRequest = new CancelScheduledTransferRequest();
        } else if (request instanceof UserAccessHoldInfoObj) {
            gatewayRequest = new UserAccessHoldRequest();
        } else if (request instanceof UserAccessCodeInfoObj) {
            gatewayRequest = new UserAccessCodeRequest();
        } else if (request instanceof TokenEnforcementInfoObj) {
            gatewayRequest = new TokenEnforcementRequest();
        }
        if (gatewayRequest != null) {
            // The queued object itself becomes the request's data, so every matched kind is cast
            // to BaseInfoObj here.
            gatewayRequest.setMBaseInfoObj((BaseInfoObj) request);
        }
        return gatewayRequest;
    }

    /** Sends the request; its parser keeps what the reply holds. */
    private static int send(GatewayServiceRequest request, int requestType) {
        try {
            ApiResponse response = request.send();
            BaseResponseParser parser = request.getResponseHandler("");
            // Only a successful reply is parsed. The container that parse returns is not stored
            // here, unlike LoginService, which puts it into the session itself.
            if (parser.isSuccessful(response)) {
                parser.parse(response);
                return BaseResponseParser.STATUS_SUCCESS;
            }
            // The error data is stored under the request type, the same number the screen receives
            // in arg2.
            SessionManager.getInstance().putErrorData(requestType, parser.onParseError(response));
            return BaseResponseParser.STATUS_SERVER_ERROR;
        } catch (Exception e) {
            // Any exception, whether from the send or from the parser, becomes 2999 rather than a
            // server error, and no error data is stored for it.
            return RESULT_SERVICE_UNAVAILABLE;
        }
    }

    private void deliver(long requestId, int result, int requestType) {
        mainHandler.post(() -> {
            // The request is marked finished before the listener is looked up, so this happens
            // even when no listener is registered and the answer is dropped.
            RequestManager.getInstance().finish(requestId);
            // Listeners are registered under the request id, not under the request type.
            FragmentCallback listener = SessionManager.getInstance().getListener(requestId);
            if (listener != null) {
                Message message = Message.obtain();
                message.arg1 = result;
                message.arg2 = requestType;
                listener.onMessage(message);
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
