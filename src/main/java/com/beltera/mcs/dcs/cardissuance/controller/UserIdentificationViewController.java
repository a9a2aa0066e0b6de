/*
 * Runs a user-identification step: fetchUserList and submitUser each show a loading view, then
 * pass request parameters built by BuildRequestUtil to a UserIdentificationInteractor that calls
 * back here. The list callback forwards the full names of the first response entry to the view.
 * The submit callback advances only when the first entry's identification status matches a fixed
 * value, compared ignoring case. Both failure callbacks share handleFailure.
 */
package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorHandler;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.ResponseStatusHandler;
import com.beltera.mcs.dcs.cardissuance.data.interactor.UserIdentificationInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.UserIdentificationInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.UserIdentificationResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.UserIdentitySubmitResponse;
import com.beltera.mcs.dcs.cardissuance.utils.BuildRequestUtil;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.UserIdentificationViewListener;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class UserIdentificationViewController extends JourneyBaseController
		implements UserIdentificationInteractorListener {
	private UserIdentificationViewListener viewListener;
	private UserIdentificationInteractor interactor;
	public static final String SUBMIT_API_SUCCESS = "SUCCESS";

	public UserIdentificationViewController(Activity activity, UserIdentificationViewListener listener) {
		super(activity);
		this.viewListener = listener;
		interactor = new UserIdentificationInteractor();
	}

	public void fetchUserList() {
		viewListener.showLoadingView(activity);
		interactor.fetchUserList(activity, BuildRequestUtil.getUserIdentificationListParams(activity), this);
	}

	public void submitUser(String userName) {
		viewListener.showLoadingView(activity);
		interactor.submitSelectedUser(activity, BuildRequestUtil.submitUserParams(activity, userName), this);
	}

	@Override
	public void onGetUserListSuccess(UserIdentificationResponse response) {
		viewListener.dismissLoadingView();
		// Besides the status and the list, this also requires a non-null first entry; the names it
		// holds are passed on without a null check.
		if (ResponseStatusHandler.isSuccess(response) && response.getResponseDataList() != null && !response.getResponseDataList().isEmpty() && response.getResponseDataList().get(0) != null ) {
			viewListener.onGetUserListSuccess(response.getResponseDataList().get(0).getUserFullNames());
		} else {
			// A null user message means the failure is silent apart from the dismissed loading
			// view above.
			String errorMessage = ErrorHandler.getUserMessage(response);
			if (errorMessage != null) {
				viewListener.showToastMessage(errorMessage);
			}
		}
	}

	@Override
	public void onGetUserListFailure(ErrorType errorType, String errorMessage) {
		handleFailure(errorType, errorMessage);
	}

	/**
	 * Dismisses the loading view before reporting, so it does not stay up behind the error; false
	 * is passed as the last argument in every caller.
	 */
	private void handleFailure(ErrorType errorType, String errorMessage) {
		viewListener.dismissLoadingView();
		viewListener.handleDcsError(activity, errorType, errorMessage, false);
	}

	@Override
	public void onSubmitUserSuccess(UserIdentitySubmitResponse response) {
		// Stays true unless the status matches; while true, the error toast and the dismissal
		// below run. On a match the loading view is left showing for the next step.
		boolean dismissLoadingView = true;
		if (ResponseStatusHandler.isSuccess(response) && response.getResponseDataList() != null && !response.getResponseDataList().isEmpty() && response.getResponseDataList().get(0).getIdentificationStatus() != null) {
			// Only a matching identification status moves on; otherwise the error is shown
			String status = response.getResponseDataList().get(0).getIdentificationStatus();
			// Because the comparison ignores case, "success" and "SUCCESS" compare the same; a
			// successful response whose status does not match still ends up on the error path.
			if (status.equalsIgnoreCase(StringSlicer.substring(41, ""))) {
				dismissLoadingView = false;
				viewListener.onSubmitUserSuccess();
			}
		}
		if (dismissLoadingView) {
			// If ErrorHandler returns null for such a response, only the loading view is dismissed
			// and no message appears.
			String errorMessage = ErrorHandler.getUserMessage(response);
			if (errorMessage != null) {
				viewListener.showToastMessage(errorMessage);
			}
			viewListener.dismissLoadingView();
		}
	}

	@Override
	public void onSubmitUserFailure(ErrorType errorType, String errorMessage) {
		handleFailure(errorType, errorMessage);
	}
}
