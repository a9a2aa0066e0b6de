package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorType;

/**
 * Shows the progress and errors of a card issuance journey step that has no screen of its own.
 */
public interface DcsJourneyFlowCallBack {

    void showDcsLoadingView(Activity activity);

    void dismissDcsLoadingView();

    void showDcsError(Activity activity, ErrorType errorType, String errorMessage, boolean displayDialog);

    void showDcsToast(Activity activity, String message, boolean duration);
}
