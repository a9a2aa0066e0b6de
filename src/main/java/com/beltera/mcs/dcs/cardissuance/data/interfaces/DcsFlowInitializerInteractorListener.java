/*
 * Callback pairs for the steps that start a journey: next journey type, application reference,
 * device location and device info. Each success method receives its step's answer.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import android.location.Location;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.AppReferenceIdResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.JourneyTypeResponse;

/**
 * Gets the answers of the steps that start a card issuance journey.
 */
public interface DcsFlowInitializerInteractorListener {

    void nextJourneyTypeSuccess(JourneyTypeResponse response);

    void nextJourneyTypeFailure(ErrorType errorType, String errorMsg);

    void onFetchApplicationReferenceIdSuccess(AppReferenceIdResponse responseModel);

    void onFetchApplicationReferenceIdFailed(ErrorType errorType, String errorMsg);

    void onFetchLocationSuccess(Location location);

    /**
     * Unlike every other failure callback here, the location failure carries no ErrorType or
     * message, so an implementer cannot tell why no location was found.
     */
    void onFetchLocationFailed();

    void onSendDeviceInfoSuccess(BaseDcsResponse baseDcsResponse);

    void onSendDeviceInfoFailed(ErrorType errorType, String errorMsg);
}
