/*
 * Drives the start of a card journey as a chain of interactor callbacks: location fetch, then
 * device info registration, then an application reference ID request. The reference ID response
 * decides between starting a new journey and opening the resume menu. callNextJourneyType
 * separately fetches the next journey type, stores its settings in DcsManager and lets the flow
 * manager listener choose the next step. The activity field is shared by every step for loading
 * views and errors. The loading view is shown before each request and dismissed on errors or when
 * the chain ends.
 */
package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.api.ErrorHandler;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interactor.DcsFlowInitializerInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.DcsFlowInitializerInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.AppReferenceIdResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.JourneyTypeResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsJourneyFlowManager;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.manager.JourneyType;
import com.beltera.mcs.dcs.cardissuance.utils.BuildRequestUtil;
import com.beltera.mcs.dcs.cardissuance.views.activity.resumemenu.ResumeMenuActivity;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.JourneyFlowManagerListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.List;

public class DcsFlowInitializeController
		implements DcsFlowInitializerInteractorListener {

	/**
	 * Replaced by callNextJourneyType, so later callbacks show views and errors on the most
	 * recently passed activity.
	 */
	private Activity activity;
	private DcsFlowInitializerInteractor flowInitializerInteractor;
	private DcsJourneyFlowCallBack journeyFlowCallBack;
	private JourneyFlowManagerListener journeyFlowManagerListener;

	public DcsFlowInitializeController(Activity mActivity, DcsJourneyFlowCallBack callback,
									   JourneyFlowManagerListener journeyFlowManagerListener) {
		activity = mActivity;
		journeyFlowCallBack = callback;
		this.journeyFlowManagerListener = journeyFlowManagerListener;
		flowInitializerInteractor = new DcsFlowInitializerInteractor();
	}

	public void callNextJourneyType(Activity origActivity, JourneyType journeyType) {
		try {
			activity = origActivity;
			// The answer arrives in nextJourneyTypeSuccess or nextJourneyTypeFailure.
			flowInitializerInteractor.getNextJourneyType(activity, journeyType.getString(), this);
		} catch (ArrayOutOfBoundsException e) {
		}
	}

	/**
	 * Returns false when the activity is null, has no loading dialog, or the dialog is hidden.
	 */
	public boolean isLoadingViewShowing(Activity activity) {
		boolean isShowing = false;
		try {
			Dialog dialog = findLoadingDialog(activity);
			if (dialog != null && dialog.isShowing()) {
				isShowing = true;
			}
		} catch (ArrayOutOfBoundsException e) {
		}
		return isShowing;
	}

	public void registerDeviceInfoToServer(Context context) {
		// The DcsManager flag is set in onSendDeviceInfoSuccess. Once it is set, later calls skip
		// the upload and go straight to the reference ID request.
		if (DcsManager.getInstance().isSentDeviceInfo()) {
			proceedAfterDeviceInfoSent(context);
		} else {
			// Checking first keeps a loading view that startLocationGetTask already showed from
			// being shown a second time.
			if (!isLoadingViewShowing(activity)) {
				journeyFlowCallBack.showDcsLoadingView(activity);
			}
			flowInitializerInteractor.sendDeviceInfo(context, this);
		}

	}

	@Override
	public void nextJourneyTypeFailure(ErrorType errorType, String errorMsg) {
		journeyFlowCallBack.dismissDcsLoadingView();
		journeyFlowCallBack.showDcsError(activity, errorType, errorMsg, false);
	}

	@Override
	public void nextJourneyTypeSuccess(JourneyTypeResponse response) {
		String errorMsg = null;
		// Only the first entry of the response list is used. A null response, a null list or an
		// empty list is treated as an error.
		if (response != null && response.getResponseDataList() != null && !response.getResponseDataList().isEmpty()) {
			JourneyTypeResponse.Content journeyTypeModel = response.getResponseDataList().get(0);

			DcsManager.getInstance().setResumeExpiryTime(journeyTypeModel.getResumeExpiryTime());
			DcsManager.getInstance().setJourneyExitMenuEnabled(journeyTypeModel.isJourneyExitMenuEnabled());
			DcsManager.getInstance().setJourneyExitMenuOptionList(journeyTypeModel.getJourneyExitMenuOptionList());
			// The exit menu settings and resume expiry time are stored before the listener decides
			// the next journey, so they are already available to it.
			journeyFlowManagerListener.decideNextJourney(activity, journeyTypeModel);
		} else {
			// The loading view is dismissed through the flow manager here, unlike the failure
			// callback, which dismisses it through the callback.
			DcsJourneyFlowManager.get().handleLoadingViewDismissal();
			errorMsg = ErrorHandler.getUserMessage(response);
			journeyFlowCallBack.showDcsError(activity, ErrorType.HTTP, errorMsg, false);
		}
	}

	@Override
	public void onFetchApplicationReferenceIdFailed(ErrorType errorType, String errorMsg) {
		try {
			showErrorWithStringResource(errorType, errorMsg, R.string.app_global_serverUnreachable_text);
		} catch (ArrayOutOfBoundsException e) {
		}
	}

	@Override
	public void onFetchApplicationReferenceIdSuccess(AppReferenceIdResponse responseModel) {
		// Stays false unless a first entry exists, so on the error path the loading view is still
		// dismissed further down.
		boolean isNewUser = false;
		try {
			if (responseModel != null && responseModel.getResponseDataList() != null && !responseModel.getResponseDataList().isEmpty()) {
				AppReferenceIdResponse.Content content = responseModel.getResponseDataList().get(0);
				isNewUser = content.isNewApplication();
				String refId = responseModel.getResponseDataList().get(0).getApplicationReferenceId();
				// An empty reference ID starts nothing and shows no error. With isNewApplication
				// false, the loading view is still dismissed.
				if (!TextUtils.isEmpty(refId)) {
					DcsManager.getInstance().setAppReferenceId(activity, refId);
					DcsManager.getInstance().setUserType(DcsManager.USER_TYPE.EXISTING_USER);
					// A new application starts the journey with null. An existing one opens
					// ResumeMenuActivity to continue it.
					if (isNewUser) {
						journeyFlowManagerListener.startJourney(activity, null);
					} else {
						Intent intent = new Intent(activity, ResumeMenuActivity.class);
						activity.startActivity(intent);
					}
				}
			} else {
				String errorMsg = ErrorHandler.getUserMessage(responseModel);
				if (errorMsg != null) {
					journeyFlowCallBack.showDcsError(activity, ErrorType.HTTP, errorMsg, false);
				}
			}
			// For a new user the loading view is left up for the journey that startJourney begins.
			if (!isNewUser) {
				journeyFlowCallBack.dismissDcsLoadingView();
			}
		} catch (ArrayOutOfBoundsException e) {
		}

	}

	@Override
	public void onFetchLocationFailed() {
		try {
			// A failed location fetch does not stop the chain: device info is still registered,
			// just without a stored location.
			registerDeviceInfoToServer(activity);
		} catch (ArrayOutOfBoundsException e) {
		}
	}

	@Override
	public void onFetchLocationSuccess(Location location) {
		try {
			DcsManager.getInstance().setlocation(location);
			registerDeviceInfoToServer(activity);
		} catch (ArrayOutOfBoundsException e) {
		}
	}

	@Override
	public void onSendDeviceInfoFailed(ErrorType errorType, String errorMsg) {
		try {
			showErrorWithStringResource(errorType, errorMsg, R.string.app_global_serverUnreachable_text);
		} catch (ArrayOutOfBoundsException e) {
		}
	}

	@Override
	public void onSendDeviceInfoSuccess(BaseDcsResponse baseDcsResponse) {
		try {
			// Setting the flag first means a later registerDeviceInfoToServer call skips the
			// upload.
			DcsManager.getInstance().setSentDeviceInfo(true);
			proceedAfterDeviceInfoSent((Context) activity);
		} catch (ArrayOutOfBoundsException e) {
		}
	}

	private void proceedAfterDeviceInfoSent(Context context) {
		try {
			// Encoded strings, decoded at runtime
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				int key = LabelStringDecoder.regionMatches();
				startReferenceIdRequest(context,
						LabelStringDecoder.regionMatches(key * 3 % key == 0
								? ""
								: LabelStringDecoder.regionMatches("", 111), 102));
			} else {
				int key = LabelStringDecoder.regionMatches();
				startReferenceIdRequest(context,
						LabelStringDecoder.regionMatches(key * 2 % key == 0
								? ""
								: StringSlicer.substring(34, ""), 6));
			}
		} catch (ArrayOutOfBoundsException e) {
		}
	}

	private void startReferenceIdRequest(Context context, String s) {
		try {
			requestApplicationReferenceId(context, true);
		} catch (ArrayOutOfBoundsException e) {
		}
	}

	public void requestApplicationReferenceId(Context context, boolean shouldCall) {
		// Casts the context to Activity, so the caller must pass an Activity. The loading view
		// itself is shown on the activity field.
		if (!isLoadingViewShowing((Activity) context)) {
			journeyFlowCallBack.showDcsLoadingView(activity);
		}
		flowInitializerInteractor.getApplicationReferenceId(context, BuildRequestUtil.getAppReferenceIdParams(context, shouldCall), this);
	}

	public void startLocationGetTask(Context context) {
		// Shows the loading view without checking whether it is already up, unlike
		// registerDeviceInfoToServer and requestApplicationReferenceId.
		journeyFlowCallBack.showDcsLoadingView(activity);
		flowInitializerInteractor.fetchLocationData(context, this);
	}

	private Dialog findLoadingDialog(Activity activity) {
		Dialog dialog = null;
		if (activity != null) {
			// A non-null activity must be a BaseActivity, otherwise the cast throws.
			dialog = ((BaseActivity) activity).getLoadingDialog();
		}
		return dialog;
	}

	private void showErrorWithStringResource(ErrorType errorType, String errorMsg, int msgId) {
		journeyFlowCallBack.dismissDcsLoadingView();
		// For network errors the passed message is replaced by the string resource. Any other type
		// keeps the message the caller gave.
		if (errorType == ErrorType.NETWORK) {
			errorMsg = activity.getString(msgId);
		}
		journeyFlowCallBack.showDcsError(activity, errorType, errorMsg, false);
	}

}
