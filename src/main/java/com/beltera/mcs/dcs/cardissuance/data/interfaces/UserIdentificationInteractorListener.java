/*
 * Callback pairs for fetching the list of users to identify and for submitting the chosen
 * identity. Each success gets its parsed answer, and each failure gets an ErrorType and a message.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.UserIdentificationResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.UserIdentitySubmitResponse;

/**
 * Gets the answers of the user identification requests.
 */
public interface UserIdentificationInteractorListener {

    void onGetUserListSuccess(UserIdentificationResponse response);

    void onGetUserListFailure(ErrorType errorType, String errorMessage);

    void onSubmitUserSuccess(UserIdentitySubmitResponse response);

    void onSubmitUserFailure(ErrorType errorType, String errorMessage);
}
