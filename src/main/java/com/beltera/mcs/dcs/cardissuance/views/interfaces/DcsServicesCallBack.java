package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import com.beltera.mcs.dcs.cardissuance.data.model.CheckPendingApplicationsResponse;

/**
 * Told whether the user has a card application in progress, once the server has answered.
 */
public interface DcsServicesCallBack {

    void onCheckPendingApplicationStatus(CheckPendingApplicationsResponse.PendingApplicationInfo pendingApplicationInfo);

    void onCheckPendingApplicationFailed();
}
