package com.beltera.mcs.dcs.cardissuance.views.interfaces;


/**
 * The terms and conditions screen, told how its requests went.
 */
public interface TermsAndConditionsViewListener {

    void onFetchTermsSuccess(String result);

    void onTermsUpdateSuccess();

    void dismissLoadingView();

    void showToastMessage(String message);
}
