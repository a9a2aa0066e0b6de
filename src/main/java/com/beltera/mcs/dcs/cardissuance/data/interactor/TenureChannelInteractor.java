/*
 * Sends two stateless requests. One lists the channels for a bank type; the other sends the chosen
 * channel as a params map. Each wraps one TenureChannelInteractorListener in an anonymous DcsApi
 * listener that forwards the reply, or the error type and message, unchanged. No channel list is
 * kept between the calls, so the update params must already carry the choice.
 */
package com.beltera.mcs.dcs.cardissuance.data.interactor;

import android.content.Context;

import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.TenureChannelInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.TenureChannelResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.UpdateChannelResponse;

import java.util.Map;

/**
 * Asks for the channels a one-time code can be sent to and sets the one the user chose; the answers
 * go to the listener as they come.
 */
public class TenureChannelInteractor {

    /**
     * bankType is sent as given. The TenureChannelResponse reaches onFetchChannelSuccess without a
     * status check.
     */
    public void getTenureChannels(Context context, String bankType, final TenureChannelInteractorListener listener) {
        DcsApi.get(context).getTenureChannels(bankType, new DcsApiResListener.Listener<TenureChannelResponse>() {
            @Override
            public void onResponse(TenureChannelResponse response) {
                listener.onFetchChannelSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message) {
                listener.onFetchChannelFailure(errorType, message);
            }
        });
    }

    /**
     * The params map is passed on unchanged. The UpdateChannelResponse goes to
     * onChannelUpdateSuccess and errors go to onChannelUpdateFailure.
     */
    public void updateChannel(Context context, Map<String, String> params, final TenureChannelInteractorListener listener) {
        DcsApi.get(context).updateChannel(params, new DcsApiResListener.Listener<UpdateChannelResponse>() {
            @Override
            public void onResponse(UpdateChannelResponse response) {
                listener.onChannelUpdateSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message) {
                listener.onChannelUpdateFailure(errorType, message);
            }
        });
    }
}
