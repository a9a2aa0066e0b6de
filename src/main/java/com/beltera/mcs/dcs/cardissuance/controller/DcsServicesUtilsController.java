/*
 * Sends one pending-applications request using the subscriber credentials from MCSUserModel. On a
 * successful, non-empty answer it stores the first entry in the DcsManager singleton, clears its
 * refresh flag and tells the callback; any other outcome reaches the callback as a failure. The
 * controller itself is the request's listener, so checkPendingApplications has to run before
 * either reply method is reached.
 */
package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;

import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.ResponseStatusHandler;
import com.beltera.mcs.dcs.cardissuance.data.model.CheckPendingApplicationsResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsServicesCallBack;
import com.beltera.mcs.model.MCSUserModel;

/**
 * Asks the card issuance server for the user's applications in progress and keeps the answer in
 * DcsManager for the menus that read it.
 */
public class DcsServicesUtilsController implements DcsApiResListener.Listener<CheckPendingApplicationsResponse> {

    /**
     * May be null; both reply methods check it before calling, so DcsManager is still updated when
     * no callback was given.
     */
    private final DcsServicesCallBack callBack;

    public DcsServicesUtilsController(DcsServicesCallBack callBack) {
        this.callBack = callBack;
    }

    public void checkPendingApplications(Activity activity) {
        DcsApi.get(activity).checkPendingApplication(
                MCSUserModel.getSharedInstance(activity).getUniqueSubscriberCredentials(), this);
    }

    @Override
    public void onResponse(CheckPendingApplicationsResponse response) {
        // A failed status, a null list and an empty list all take the failure branch, so get(0)
        // below never runs on an empty list.
        if (ResponseStatusHandler.isSuccess(response) && response.getResponseDataList() != null
                && !response.getResponseDataList().isEmpty()) {
            // Only the first entry is kept; with three pending applications, the second and third
            // are dropped.
            CheckPendingApplicationsResponse.PendingApplicationInfo info = response.getResponseDataList().get(0);
            DcsManager.getInstance().setPendingApplicationInfo(info);
            // Cleared only after an answer has been stored, so a failed check leaves the flag at
            // whatever value it had.
            DcsManager.getInstance().setNeedRefreshPendingApplicationInfo(false);
            if (callBack != null) {
                callBack.onCheckPendingApplicationStatus(info);
            }
        } else if (callBack != null) {
            callBack.onCheckPendingApplicationFailed();
        }
    }

    @Override
    public void onErrorResponse(ErrorType errorType, String message) {
        // Network and server errors are reported the same way as an unsuccessful or empty answer,
        // and the error type and message are not passed on.
        if (callBack != null) {
            callBack.onCheckPendingApplicationFailed();
        }
    }
}
