package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.TenureChannelResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.UpdateChannelResponse;

/**
 * Gets the answers of the requests for the channels a one-time code can be sent to.
 */
public interface TenureChannelInteractorListener {

    void onFetchChannelSuccess(TenureChannelResponse tenureChannelResponse);

    void onFetchChannelFailure(ErrorType errorType, String message);

    void onChannelUpdateSuccess(UpdateChannelResponse updateChannelResponse);

    void onChannelUpdateFailure(ErrorType errorType, String message);
}
