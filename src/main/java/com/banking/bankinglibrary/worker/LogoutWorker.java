package com.banking.bankinglibrary.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.banking.bankinglibrary.utils.AccessTokenHandler;

import session.SessionManager;

/**
 * Ends the session after a timeout or logout, also when the app is no longer on screen: drops the
 * session's data and its access token.
 */
public class LogoutWorker extends Worker {
    public LogoutWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        SessionManager.getInstance().clear(null);
        AccessTokenHandler.clear();
        return Result.success();
    }
}
