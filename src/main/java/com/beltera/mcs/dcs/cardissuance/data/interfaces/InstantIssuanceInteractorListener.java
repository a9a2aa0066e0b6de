/*
 * Callback pairs for three requests: issuing the card instantly, updating the issuance, and
 * fetching the issuance details. Issuing and fetching details both answer with
 * InstantCardInfoResponse, while the update answers with only a status.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardInfoResponse;

/**
 * Gets the answers of the instant issuance requests.
 */
public interface InstantIssuanceInteractorListener {

    void onInstantIssuanceSuccess(InstantCardInfoResponse response);

    void onInstantIssuanceFailure(ErrorType errorType, String message);

    void onUpdateInstantIssuanceSuccess(BaseDcsResponse response);

    void onUpdateInstantIssuanceFailure(ErrorType errorType, String message);

    void onIssuanceDetailsSuccess(InstantCardInfoResponse response);

    void onIssuanceDetailsFailure(ErrorType errorType, String message);
}
