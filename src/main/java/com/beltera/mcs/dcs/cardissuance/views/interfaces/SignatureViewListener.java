/*
 * Callbacks for signature screens: updateSignatureUi supplies the title, description and signature
 * items to draw, onFetchTermsSuccess supplies the terms text, and sendSignatureSuccess confirms
 * that a signature was accepted.
 */
package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.SignatureItem;

import java.util.ArrayList;

/**
 * The signature screens, told how the agreement requests went.
 */
public interface SignatureViewListener {

    void updateSignatureUi(String title, String description, ArrayList<SignatureItem> signatureItems);

    void onFetchTermsSuccess(String termsContent);

    void sendSignatureSuccess();

    void dismissLoadingView();

    void showToastMessage(String message);

    void handleDcsError(Activity activity, ErrorType errorType, String errorMessage, boolean shouldLogout);

    void showLoadingView(Activity activity);
}
