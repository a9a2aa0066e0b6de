package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;

import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.ClosingPageResponse;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ClosingPageViewListener;

/**
 * Fetches the texts of the journey's closing page. When the server cannot give them, the screen
 * gets no answer (null) and shows its own texts.
 */
public class ClosingPageViewController extends JourneyBaseController
        implements DcsApiResListener.Listener<ClosingPageResponse> {

    private final ClosingPageViewListener viewListener;

    public ClosingPageViewController(Activity activity, ClosingPageViewListener viewListener) {
        super(activity);
        this.viewListener = viewListener;
    }

    public void requestClosingPage(int contentId) {
        DcsApi.get(activity).getClosingPage(contentId, this);
    }

    @Override
    public void onResponse(ClosingPageResponse response) {
        viewListener.onClosingPageSuccess(response);
    }

    @Override
    public void onErrorResponse(ErrorType errorType, String message) {
        viewListener.onClosingPageSuccess(null);
    }
}
