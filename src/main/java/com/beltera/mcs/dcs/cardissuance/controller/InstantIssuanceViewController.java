/*
 * Connects an instant card issuance screen to InstantIssuanceInteractor. The screen calls
 * getInstantIssuanceDetails, acceptCard or updateInstantIssuance, and each request is built by
 * BuildRequestUtil from the current activity. The interactor answers through the listener
 * callbacks this class implements. Those callbacks check the response status and the first data
 * entry, then close the loading view, show a toast, run the shared DCS error handling or navigate
 * onward. Every request after construction reads the inherited activity field, which
 * getInstantIssuanceDetails replaces with its argument.
 */
package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorHandler;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.ResponseStatusHandler;
import com.beltera.mcs.dcs.cardissuance.data.interactor.InstantIssuanceInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.InstantIssuanceInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardInfoResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.utils.BuildRequestUtil;
import com.beltera.mcs.dcs.cardissuance.views.activity.journey.JourneyScreenNavigator;
import com.beltera.mcs.dcs.cardissuance.views.constants.DcsUiConstants;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.InstantIssuanceViewListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class InstantIssuanceViewController extends JourneyBaseController implements InstantIssuanceInteractorListener {

    private InstantIssuanceViewListener viewListener;
    /**
     * Created once in the constructor and reused for every request this controller sends.
     */
    private InstantIssuanceInteractor interactor;

    public InstantIssuanceViewController(Activity context, InstantIssuanceViewListener instantIssuanceViewListener) {
        super(context);
        this.viewListener = instantIssuanceViewListener;
        this.interactor = new InstantIssuanceInteractor();
    }

    /**
     * Saves the given activity first, so acceptCard, updateInstantIssuance and the error callbacks
     * use the same one. Passing this as the listener routes the reply back into the callbacks
     * below.
     */
    public void getInstantIssuanceDetails(Activity context) {
        this.activity = context;
        this.interactor.getInstantIssuanceDetails(this.activity, BuildRequestUtil.getInstantIssuanceParams(this.activity), this);
    }

    @Override
    public void onInstantIssuanceFailure(ErrorType errorType, String message) {
        // The view is told in this order: the loader closes, the failure is reported, and then the
        // shared DCS error handling runs with the flag set to false.
        viewListener.dismissLoadingView();
        viewListener.onInstantIssuanceFailed(errorType, message);
        viewListener.handleDcsError(this.activity, errorType, message, false);
    }

    @Override
    public void onInstantIssuanceSuccess(InstantCardInfoResponse response) {
        // Starts as an error and is cleared only when the status is success and the first list
        // entry is non-null. For example, a success status with an empty data list still counts as
        // an error, so the user message is toasted if one exists and the loader is closed.
        boolean hasError = true;
        if (ResponseStatusHandler.isSuccess(response)) {
            if (response.getResponseDataList() != null && !response.getResponseDataList().isEmpty() && response.getResponseDataList().get(0) != null) {
                viewListener.onInstantIssuanceSuccess(response.getResponseDataList().get(0));
                hasError = false;
            }
        }

        if (hasError) {
            String message = ErrorHandler.getUserMessage(response);
            if (message != null) {
                viewListener.showToastMessage(message);
            }
        }

        // The loading view is closed here only on the error path; on success it is left open for
        // the view to handle.
        if (hasError) {
            viewListener.dismissLoadingView();
        }
    }

    /**
     * Shows no loading view and relies on the activity already stored by the constructor or
     * getInstantIssuanceDetails.
     */
    public void acceptCard(boolean isNewCard) {
        this.interactor.acceptCard(activity, BuildRequestUtil.getAcceptCardParams(activity, isNewCard), this);
    }

    public void updateInstantIssuance() {
        // The loader opened here is closed by the error branch of onUpdateInstantIssuanceSuccess
        // or by onUpdateInstantIssuanceFailure.
        viewListener.showLoadingView(activity);
        this.interactor.updateInstantIssuance(activity, BuildRequestUtil.getApplicationReferenceIdParams(activity), this);
    }

    @Override
    public void onUpdateInstantIssuanceSuccess(BaseDcsResponse response) {
        try {
            boolean hasError = true;

            if (ResponseStatusHandler.isSuccess(response)) {
                // On success the loader is not dismissed here; only the error path below closes
                // it.
                viewListener.onInstantIssuanceComplete();
                hasError = false;
            } else {
                String message = ErrorHandler.getUserMessage(response);
                if (message != null) {
                    viewListener.showToastMessage(message);
                }
            }

            if (hasError) {
                viewListener.dismissLoadingView();
            }
        } catch (InstantIssuanceViewControllerIOException e) {
        }
    }

    @Override
    public void onUpdateInstantIssuanceFailure(ErrorType errorType, String message) {
        viewListener.dismissLoadingView();
        viewListener.handleDcsError(activity, errorType, message, false);
    }

    @Override
    public void onIssuanceDetailsSuccess(InstantCardInfoResponse response) {
        // Becomes true only when the response is valid and its policy string matches one of the
        // two known policies. A valid response with a null policy string leaves this false, yet
        // the card info is still stored and navigation still happens with a null policy.
        boolean isSuccess = false;
        if (ResponseStatusHandler.isSuccess(response) && response.getResponseDataList() != null
                && !response.getResponseDataList().isEmpty() && response.getResponseDataList().get(0) != null) {
            String cardIssuancePolicy = response.getResponseDataList().get(0).getCardIssuancePolicy();
            DcsUiConstants.CARD_ISSUANCE_POLICY policy = null;
            if (cardIssuancePolicy != null) {
                // Match the policy string of the response against the known issuance policies
                int seed = StringDecoder.seed();
                // Compares a decoded constant with the response's policy, ignoring case; a match
                // selects DUAL.
                if (StringDecoder.decode(seed * 3 % seed != 0
                        ? StringSlicer.decode(28, "(x('146`)5510$>>9h#7v\"$>&&r.-}{y**'*")
                        : "Asfd", 5).equalsIgnoreCase(cardIssuancePolicy)) {
                    policy = DcsUiConstants.CARD_ISSUANCE_POLICY.DUAL;
                } else {
                    int secondSeed = StringDecoder.seed();
                    // If the first constant did not match, a second decoded constant selects
                    // SINGLE; if neither matches, policy stays null.
                    if (StringDecoder.decode(secondSeed * 5 % secondSeed != 0
                            ? StringDecoder.decode("\ud829\udeb9", 20) : "\u0018%#)#5", 75)
                            .equalsIgnoreCase(cardIssuancePolicy)) {
                        policy = DcsUiConstants.CARD_ISSUANCE_POLICY.SINGLE;
                    }
                }
                isSuccess = policy != null;
            }
            // Stores the first data entry in the DcsManager singleton before navigating, whether
            // or not a policy was recognised.
            DcsManager.getInstance().setIssuedCardInfo(response.getResponseDataList().get(0));
            JourneyScreenNavigator.goToInstantIssuanceScreen(activity, policy);
        } else {
            // On an invalid response there is no navigation; the user only sees the server
            // message, and only if one exists.
            String message = ErrorHandler.getUserMessage(response);
            if (message != null) {
                viewListener.showToastMessage(message);
            }
        }
        // Runs on both branches, so the view is always told that the details call finished, along
        // with whether a policy was found.
        viewListener.onIssuanceDetailsApiCompleted(isSuccess);
    }

    @Override
    public void onIssuanceDetailsFailure(ErrorType errorType, String message) {
        // Reports completion as unsuccessful before the shared error handling runs.
        viewListener.onIssuanceDetailsApiCompleted(false);
        viewListener.handleDcsError(activity, errorType, message, false);
    }

}
