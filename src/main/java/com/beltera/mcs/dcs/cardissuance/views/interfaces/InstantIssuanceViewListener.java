/*
 * Callbacks for instant card issuance screens: a success carries the issued card's details, and a
 * failure carries an ErrorType and a message.
 */
package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardInfoResponse;

/**
 * The instant issuance screens, told how the issuance went.
 */
public interface InstantIssuanceViewListener {

    void onInstantIssuanceSuccess(InstantCardInfoResponse.ResponseDataList issuanceDetails);

    void onInstantIssuanceFailed(ErrorType errorType, String errorMessage);

    void onInstantIssuanceComplete();

    /**
     * Reports only whether the details request succeeded, as a boolean with no payload, unlike
     * onInstantIssuanceSuccess.
     */
    void onIssuanceDetailsApiCompleted(boolean success);

    void dismissLoadingView();

    void showToastMessage(String message);

    void handleDcsError(Activity activity, ErrorType errorType, String errorMessage, boolean shouldLogout);

    void showLoadingView(Activity activity);
}
