/*
 * Callbacks for the resume menu: onAppReferenceSuccess hands over the whole
 * AppReferenceIdResponse, and the rest are the same loading, toast and error hooks as the other
 * journey screens.
 */
package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.AppReferenceIdResponse;

/**
 * The resume menu screen, given the application reference.
 */
public interface ResumeMenuViewListener {

    void onAppReferenceSuccess(AppReferenceIdResponse appReferenceIdResponse);

    void dismissLoadingView();

    void handleDcsError(Activity activity, ErrorType errorType, String errorMessage, boolean shouldLogout);

    void showLoadingView(Activity activity);

    void showToastMessage(String message);
}
