/*
 * Callbacks for user identification: the names to choose from arrive as a list of strings, a
 * submitted choice reports success with no payload, and the rest are loading, toast and error
 * hooks.
 */
package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorType;

import java.util.List;

/**
 * The user identification screen, given the names to choose from.
 */
public interface UserIdentificationViewListener {

    void onGetUserListSuccess(List<String> userList);

    void onSubmitUserSuccess();

    void dismissLoadingView();

    void showToastMessage(String message);

    void handleDcsError(Activity activity, ErrorType errorType, String errorMessage, boolean shouldLogout);

    void showLoadingView(Activity activity);
}
