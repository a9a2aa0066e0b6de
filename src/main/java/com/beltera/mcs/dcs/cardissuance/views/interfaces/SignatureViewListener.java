package com.beltera.mcs.dcs.cardissuance.views.interfaces;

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
}
