/*
 * Provides four stateless helpers for starting a journey. Three of them wrap a DcsApi request in
 * an anonymous listener that forwards success, or the error type and message, unchanged to the
 * matching method of one shared listener type. The fourth asks Google Play services' fused
 * location provider for the last known location. The class itself does not order the calls; any
 * sequence comes from the caller acting on the listener callbacks.
 */
package com.beltera.mcs.dcs.cardissuance.data.interactor;

import android.content.Context;

import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.DcsFlowInitializerInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.AppReferenceIdResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.JourneyTypeResponse;
import com.beltera.mcs.dcs.cardissuance.utils.BuildRequestUtil;
import com.google.android.gms.location.LocationServices;

import java.util.Map;

/**
 * What a card issuance journey needs before its first step: the device location, the device
 * registered with the server, the application reference, and then each next step of the journey.
 * The answers go to the listener as they come.
 */
public class DcsFlowInitializerInteractor {

    /**
     * currentJourney is sent as given. The JourneyTypeResponse reaches nextJourneyTypeSuccess
     * without a status check.
     */
    public void getNextJourneyType(Context context, String currentJourney,
                                   final DcsFlowInitializerInteractorListener listener) {
        DcsApi.get(context).getJourneyType(currentJourney, new DcsApiResListener.Listener<JourneyTypeResponse>() {
            @Override
            public void onResponse(JourneyTypeResponse response) {
                listener.nextJourneyTypeSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message) {
                listener.nextJourneyTypeFailure(errorType, message);
            }
        });
    }

    /**
     * The request body is built by BuildRequestUtil.getDeviceInfo at the time of this call, not
     * cached, so each call sends freshly gathered device info.
     */
    public void sendDeviceInfo(Context context, final DcsFlowInitializerInteractorListener listener) {
        DcsApi.get(context).sendDeviceInfo(BuildRequestUtil.getDeviceInfo(context), new DcsApiResListener.Listener<BaseDcsResponse>() {
            @Override
            public void onResponse(BaseDcsResponse response) {
                listener.onSendDeviceInfoSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message) {
                listener.onSendDeviceInfoFailed(errorType, message);
            }
        });
    }

    /**
     * params goes to requestApplicationReferenceId as given; this method adds no keys of its own.
     */
    public void getApplicationReferenceId(Context context, Map<String, String> params,
                                          final DcsFlowInitializerInteractorListener listener) {
        DcsApi.get(context).requestApplicationReferenceId(params, new DcsApiResListener.Listener<AppReferenceIdResponse>() {
            @Override
            public void onResponse(AppReferenceIdResponse response) {
                listener.onFetchApplicationReferenceIdSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message) {
                listener.onFetchApplicationReferenceIdFailed(errorType, message);
            }
        });
    }

    /**
     * The last known location of the device; failed when there is none or the app may not read it.
     */
    public void fetchLocationData(Context context, final DcsFlowInitializerInteractorListener listener) {
        // getLastLocation throws SecurityException when location permission is missing. Catching
        // it here means the listener gets onFetchLocationFailed instead of the exception reaching
        // the caller.
        try {
            LocationServices.getFusedLocationProviderClient(context).getLastLocation()
                    .addOnCompleteListener(task -> {
                        // The task can succeed with a null result when the provider has no
                        // location yet. That case is treated as a failure, so
                        // onFetchLocationSuccess is only reached with a non-null Location.
                        if (task.isSuccessful() && task.getResult() != null) {
                            listener.onFetchLocationSuccess(task.getResult());
                        } else {
                            listener.onFetchLocationFailed();
                        }
                    });
        } catch (SecurityException e) {
            // This failure is reported before fetchLocationData returns, whereas the completion
            // listener reports only once the task completes.
            listener.onFetchLocationFailed();
        }
    }
}
