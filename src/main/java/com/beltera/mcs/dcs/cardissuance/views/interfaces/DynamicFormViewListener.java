/*
 * Callbacks for a dynamic form screen: the form content arrives as an array of Content entries,
 * the submitted customer data is answered by a BaseDcsResponse, and the other hooks cover loading,
 * toasts and errors.
 */
package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DynamicFormResponse;

/**
 * The dynamic form screen, told how the form requests went.
 */
public interface DynamicFormViewListener {

    void onDynamicFormSuccess(DynamicFormResponse.Content[] response);

    void onSendCustomerInfoPayloadSuccess(BaseDcsResponse response);

    void dismissLoadingView();

    void showToastMessage(String message);

    void handleDcsError(Activity activity, ErrorType errorType, String errorMessage, boolean shouldLogout);

    void showLoadingView(Activity activity);
}
