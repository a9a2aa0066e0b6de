/*
 * Three callback pairs, one per request: fetching the card reference, fetching the encrypted JWE
 * payload a wallet needs, and reporting the wallet outcome back. Each failure carries an ErrorType
 * and a message.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.DcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.GetCardRefIdResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.PushProvisioningPayloadResponse;

/**
 * Gets the answers of the requests that add the issued card to a wallet.
 */
public interface PushProvisioningInteractorListener {

    void getGetCardRefIdSuccess(GetCardRefIdResponse getCardRefIdResponse);

    void getGetCardRefIdFailure(ErrorType errorType, String message);

    void pushProvisioningSuccess(PushProvisioningPayloadResponse response);

    void pushProvisioningFailure(ErrorType errorType, String message);

    /**
     * The answer to sending the result is a DcsResponse, which holds only a status.
     */
    void sendProvisioningResultSuccess(DcsResponse response);

    void sendProvisioningResultFailure(ErrorType errorType, String message);
}
