package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorType;

/**
 * The screens that add an issued card to a wallet, told how the provisioning went.
 */
public interface PushProvisioningViewListener {

    void onGetCardRefIdSuccess(String cardReferenceId);

    void onPushProvisioningSuccess(String message);

    void onSendProvisioningResultSuccess();

    void handleDcsError(Activity activity, ErrorType errorType, String errorMessage, boolean shouldLogout);


    void showLoadingView(Activity activity);

    void dismissLoadingView();

    void showToastMessage(String message);

    void showMessageDialog(Activity activity, String title, String message);
}
