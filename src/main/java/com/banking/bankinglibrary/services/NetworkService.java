package com.banking.bankinglibrary.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.banking.bankinglibrary.utils.RequestManager;

import callbacks.FragmentCallback;
import session.SessionManager;

/**
 * Runs the legacy requests that screens queue in the session (BaseScreenFragment.sendRequest):
 * started with the request's id ("requestId"), it takes the request off the queue and answers the
 * screen listening under that id on the main thread. The gateway request classes that would send
 * a request (GatewayServiceRequest and its kinds) are not in the app, so every request is
 * answered as failed for want of the service (2999, shown as a network error).
 */
public class NetworkService extends Service {
    /** The request could not be sent. */
    public static final int RESULT_SERVICE_UNAVAILABLE = 2999;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        long requestId = intent != null ? intent.getLongExtra("requestId", -1L) : -1L;
        SessionManager sessionManager = SessionManager.getInstance();
        Object request = sessionManager.removeRequest(requestId);
        if (request != null) {
            RequestManager.getInstance().setActive(requestId);
            deliver(requestId, RESULT_SERVICE_UNAVAILABLE, sessionManager.getRequestType());
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private void deliver(long requestId, int result, int requestType) {
        mainHandler.post(() -> {
            RequestManager.getInstance().finish(requestId);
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
