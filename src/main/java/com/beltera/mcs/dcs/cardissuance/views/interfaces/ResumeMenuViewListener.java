package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import com.beltera.mcs.dcs.cardissuance.data.model.AppReferenceIdResponse;

/**
 * The resume menu screen, given the application reference.
 */
public interface ResumeMenuViewListener {

    void onAppReferenceSuccess(AppReferenceIdResponse appReferenceIdResponse);

    void dismissLoadingView();
}
