/*
 * Callbacks for the terms screen: the fetched terms arrive as one string, a successful update
 * carries nothing, and the rest are loading, toast and error hooks.
 */
package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorType;

/**
 * The terms and conditions screen, told how its requests went.
 */
public interface TermsAndConditionsViewListener {

    void onFetchTermsSuccess(String result);

    void onTermsUpdateSuccess();

    void dismissLoadingView();

    void showToastMessage(String message);

    void handleDcsError(Activity activity, ErrorType errorType, String errorMessage, boolean shouldLogout);

    void showLoadingView(Activity activity);
}
