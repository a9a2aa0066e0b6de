/*
 * Sends two stateless requests, both taking a params map: one lists candidate identities, the
 * other submits the chosen one. Each wraps a UserIdentificationInteractorListener in an anonymous
 * DcsApi listener that forwards the reply, or the error type and message, unchanged with no status
 * check. Nothing from the list reply is kept here for the submit call.
 */
package com.beltera.mcs.dcs.cardissuance.data.interactor;

import android.content.Context;

import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.UserIdentificationInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.UserIdentificationResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.UserIdentitySubmitResponse;

import java.util.Map;

/**
 * Asks the card issuance server for the names the user can identify as, and sends the one the
 * user picked; the answers go to the listener as they come.
 */
public class UserIdentificationInteractor {

    /**
     * The UserIdentificationResponse goes to onGetUserListSuccess. Its list is not checked here,
     * so an empty list still arrives through the success method.
     */
    public void fetchUserList(Context context, Map<String, String> params,
                              final UserIdentificationInteractorListener listener) {
        DcsApi.get(context).getUserList(params, new DcsApiResListener.Listener<UserIdentificationResponse>() {
            @Override
            public void onResponse(UserIdentificationResponse response) {
                listener.onGetUserListSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message) {
                listener.onGetUserListFailure(errorType, message);
            }
        });
    }

    /**
     * params is passed on unchanged. The UserIdentitySubmitResponse reaches onSubmitUserSuccess,
     * and errors go to onSubmitUserFailure.
     */
    public void submitSelectedUser(Context context, Map<String, String> params,
                                   final UserIdentificationInteractorListener listener) {
        DcsApi.get(context).submitSelectedUser(params, new DcsApiResListener.Listener<UserIdentitySubmitResponse>() {
            @Override
            public void onResponse(UserIdentitySubmitResponse response) {
                listener.onSubmitUserSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message) {
                listener.onSubmitUserFailure(errorType, message);
            }
        });
    }
}
