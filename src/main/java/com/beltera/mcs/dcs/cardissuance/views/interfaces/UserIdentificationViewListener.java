package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import java.util.List;

/**
 * The user identification screen, given the names to choose from.
 */
public interface UserIdentificationViewListener {

    void onGetUserListSuccess(List<String> userList);

    void onSubmitUserSuccess();

    void dismissLoadingView();

    void showToastMessage(String message);
}
