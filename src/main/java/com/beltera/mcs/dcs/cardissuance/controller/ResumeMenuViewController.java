/*
 * Fetches the application reference id for a resume menu through ResumeMenuInteractor, with this
 * object as the callback listener. The request opens the view's loading indicator. A non-empty
 * reply is passed whole to the view. An empty reply or a failure closes the loader, and a failure
 * also runs the shared DCS error handling.
 */
package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interactor.ResumeMenuInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.ResumeMenuInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.AppReferenceIdResponse;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ResumeMenuViewListener;

public class ResumeMenuViewController extends JourneyBaseController implements ResumeMenuInteractorListener {

    private ResumeMenuViewListener viewListener;
    private ResumeMenuInteractor interactor;

    public ResumeMenuViewController(Activity context, ResumeMenuViewListener resumeMenuViewListener) {
        super(context);
        this.viewListener = resumeMenuViewListener;
        this.interactor = new ResumeMenuInteractor();
    }

    public void getApplicationReferenceId() {
        try {
            // The loader opened here is closed by the empty-reply branch or by the failure
            // callback; the success branch leaves it open.
            viewListener.showLoadingView(activity);
            this.interactor.getApplicationReferenceId(activity, this);
        }
        catch (ResumeMenuViewControllerIOException e){
        }
    }

    @Override
    public void getApplicationReferenceSuccess(AppReferenceIdResponse response) {
        try {
            // A null response or a null or empty data list closes the loader without showing the
            // user any message.
            if (response != null && response.getResponseDataList() != null && !response.getResponseDataList().isEmpty()) {
                viewListener.onAppReferenceSuccess(response);
            } else {
                viewListener.dismissLoadingView();
            }
        } catch (ResumeMenuViewControllerIOException e) {
        }
    }


    @Override
    public void getApplicationReferenceFailure(ErrorType errorType, String message) {
        // Closes the loader before handing the error to the shared DCS handling with the flag set
        // to false.
        viewListener.dismissLoadingView();
        viewListener.handleDcsError(activity, errorType, message, false);
    }

}
