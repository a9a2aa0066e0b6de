package com.beltera.mcs.views.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import androidx.fragment.app.Fragment;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.LoginViewController;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dcs.cardissuance.views.utils.DcsDialogUtils;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.interfaces.DialogClickListenerWithInput;
import com.beltera.mcs.interfaces.MyLocationToggleListener;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.location.workmanager.OndotLocationManager;
import com.beltera.mcs.location.workmanager.OndotWorkManager;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.spendinsights.view.LandingScreenActivity;
import com.beltera.mcs.utils.LocationHelper;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.CardDetailFragmentActivity;
import com.beltera.mcs.views.ContactUs;
import com.beltera.mcs.views.LocationServiceSettingHelp;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.MCSCustomDialog;
import com.beltera.mcs.widgets.MCSCustomDialogWithInput;

import callbacks.FragmentCallbacks;

public abstract class BaseFragment extends Fragment implements FragmentCallbacks.FragmentCallbackListener, UserInterfaceDelegate, NavigationView.OnNavigationItemSelectedListener,
		DcsJourneyFlowCallBack, StartActivityForResultWrapper.ActivityResultListener {

	protected BaseViewController controller;
	LocationServiceSettingHelp locationServiceSettingHelp;

	protected MCSLogger logger = new MCSLogger();
	MCSCustomDialog blockingMsgDialog;
	MCSCustomDialogWithInput blockingMsgDialogWithInput;
	boolean isRestart;
	private MyLocationToggleListener myLocationToggleListener;
	DialogInterface.OnCancelListener onCancelGooglePlayServiceDlg;
	DialogInterface.OnCancelListener onCancelProviderDlg;

	protected final BroadcastReceiver smsVerificationReceiver;

	/**
	 * Show blocking message dialog with multiple buttons as per message type
	 *
	 * @param title - Title of message to display at showing dialog
	 * @param message - Message to be display
	 * @param button1 - Primary button text
	 * @param button2 - Secondary/Cancel button text
	 * @param button3 - Tertiary button text
	 */
	public void showBlockingMessage(final DialogClickListener listener, String title, String message, final String button1, final String button2, String button3) {
		try {
			if (blockingMsgDialog != null && blockingMsgDialog.isShowing()) {
				blockingMsgDialog.dismiss();
			}
		} catch (Exception e) {
			logger.error(StringSlicer.substring(567, ""), e.getMessage());
		} finally {
			blockingMsgDialog=null;
		}

		blockingMsgDialog = new MCSCustomDialog(getContext(), button1, button2, button3);
		blockingMsgDialog.setCancelable(false);
		blockingMsgDialog.setTitle(title);
		blockingMsgDialog.setMessage(message);
		blockingMsgDialog.setIcon(R.drawable.alert_icon);

		if (button1 != null) {
			blockingMsgDialog.setButton1(button1.intern(), view->onBlockingMessageButton1Click(listener, view));
		}

		if (button2 != null) {
			blockingMsgDialog.setButton2(button2.intern(), view->onBlockingMessageButton2Click(listener, view));
		}

		if (button3 != null) {
			blockingMsgDialog.setButton3(button3.intern(), view->onBlockingMessageButton3Click(listener, view));
		}

		blockingMsgDialog.setOnKeyListener((dialog, keyCode, event)-> onBlockingMessageKey(dialog, keyCode, event));


		getActivity().runOnUiThread(()-> displayBlockingMessage(message));
	}

	/**
	 * Show blocking message dialog with an input field and multiple buttons as per message type
	 *
	 * @param title - Title of message to display at showing dialog
	 * @param message - Message to be display
	 * @param inputFlag - Input field visibility setting
	 * @param inputHint - Input field hint
	 * @param buttonTexts - Primary, secondary and tertiary button texts
	 */
	public void showBlockingMessageWithInput(final DialogClickListenerWithInput listener, String title, String message,String inputFlag, final String inputHint, String[] buttonTexts) {
		final String button1 = buttonTexts[0];
		final String button2 = buttonTexts[1];
		final String button3 = buttonTexts[2];
		try {
			if (blockingMsgDialogWithInput != null && blockingMsgDialogWithInput.isShowing()) {
				blockingMsgDialogWithInput.dismiss();
			}
		} catch (Exception e) {
			logger.error(StringSlicer.substring(561, ""), e.getMessage());
		} finally {
			blockingMsgDialogWithInput = null;
		}

		blockingMsgDialogWithInput = new MCSCustomDialogWithInput(getContext(), button1, button2, button3);
		blockingMsgDialogWithInput.setCancelable(false);
		blockingMsgDialogWithInput.setTitle(title);
		blockingMsgDialogWithInput.setMessage(message);
		blockingMsgDialogWithInput.setEditTextVisiblity(inputFlag,inputHint);
		if (button1 != null) {
			blockingMsgDialogWithInput.setButton1(button1.intern(), view->onBlockingMessageWithInputButton1Click(listener, view));
		}

		if (button2 != null) {
			blockingMsgDialogWithInput.setButton2(button2.intern(), view->onBlockingMessageWithInputButton2Click(listener, view));
		}

		if (button3 != null) {
			blockingMsgDialogWithInput.setButton3(button3.intern(), view->onBlockingMessageWithInputButton3Click(listener, view));
		}

		blockingMsgDialogWithInput.setOnKeyListener((dialog, keyCode, event)-> onBlockingMessageWithInputKey(dialog, keyCode, event));


		getActivity().runOnUiThread(()->displayBlockingMessageWithInput());
	}

	public void showBottomBar(boolean isShow) {

	}

	/**
	 * Opens the contact us screen.
	 * @param showGotItButton when set, an extra flag is added to the intent
	 */
	public void showContactUs(boolean showGotItButton) {
		Intent intent = new Intent(getContext(), ContactUs.class);
		if (showGotItButton) {
			intent.putExtra(StringSlicer.substring(19, ""),1);
		}
		startActivity(intent);
	}

	@Override
	public void showDcsError(final Activity activity, ErrorType errorType, String message, boolean showAsDialog) {
		dismissLoadingDialog();
		if (errorType == ErrorType.NETWORK) {
			DcsDialogUtils.showDcsErrorToast(activity, getString(R.string.app_global_serverUnreachable_text));
			return;
		}
		if (showAsDialog) {
			DcsDialogUtils.showMessageDialogAndMoveToNextJourney(activity, getString(R.string.dcs_error_dialog_title), message);
		}else {
			DcsDialogUtils.showDcsErrorToast(activity, message);
		}

	}

	@Override
	public void showDcsLoadingView(Activity activity) {
		try {
			showLoadingDialog(activity);
		} catch (BaseFragment.IOException ignored) {

		}
	}

	@Override
	public void showDcsToast(Activity activity, String errorMessage, boolean showAsDialog) {
		try {
			DcsDialogUtils.showDcsErrorToast(activity, errorMessage);
		} catch (BaseFragment.IOException ignored) {
		}
	}

	/**
	 * Shows dialog asking user to change location setting from place
	 * service setting.
	 */
	public void showDialogToChangeLocationPreferenceInSettings() {
		try {
			if (isRestart) {
				return;
			}
			if (getActivity() instanceof LandingScreenActivity || getActivity() instanceof CardDetailFragmentActivity || (
					CardAppSDK.isNavigationSupported() && this instanceof CardDetailFragment)) {
				Activity currentActivity = getActivity();
				Activity landingActivity=currentActivity==null?MCSApplicationInstance.getCurrentActivity():currentActivity;
				landingActivity.runOnUiThread(()->displayLocationSettingsPrompt());
				return;
			}
			if (locationServiceSettingHelp == null) {
				locationServiceSettingHelp = new LocationServiceSettingHelp(getContext(), false);
				locationServiceSettingHelp.setCancelable(false);
				locationServiceSettingHelp.setCanceledOnTouchOutside(false);
				locationServiceSettingHelp.setMyLocationToggleListener(myLocationToggleListener);
			}

			if (getActivity() != null && !getActivity().isFinishing() && !locationServiceSettingHelp
					.isShowing()) {
				locationServiceSettingHelp.show();
			}

		} catch (BaseFragment.IOException ignored) {
		}
	}

	public void showGooglePlayServiceErrorDialog(int errorCode,
			boolean isProviderError, boolean isCancelable) {
		Dialog errorDialog;
		try {
			if(GoogleApiAvailability.getInstance().isUserResolvableError(errorCode)) {
				if (isProviderError) {
					errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(this, errorCode,
							1235, onCancelProviderDlg);
				} else {
					errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(this, errorCode,
							1234, onCancelGooglePlayServiceDlg);
				}
				errorDialog.setCancelable(isCancelable);
				errorDialog.show();
			} else {
				if (isProviderError) {
					showToast(getResources().getString(R.string.msg_security_provider_not_uptodate),false);
				} else {
					showToast(getResources().getString(R.string.msg_non_supported_device),false);
				}
			}
		} catch(BaseFragment.IOException ignored) {
		}
	}

	public void startDcsJourney() {
		Intent intent = new Intent();
		intent.putExtra(StringDecoder.regionMatches("", 33), true);
		Activity activity = getActivity();
		activity.setIntent(intent);
		DcsManager.getInstance().initializeJourney(activity, this, checkPermissionGranted(StringDecoder.regionMatches("", -31)));
	}

	public void startForgotUserName() {
		logger.debug(StringDecoder.regionMatches("", -1), StringDecoder.regionMatches("", 4));
		if (controller == null) {
			controller = new LoginViewController(getActivity(), this);
		}
		((LoginViewController) controller).startForgotUsername();
		showLoadingDialog(getActivity());
	}

	public void startLocationService(boolean needAllPermissions,
			boolean checkTracking) {

		if (checkPermissionGranted(StringDecoder.regionMatches("", 4))) {
			if (checkPermissionGranted(StringDecoder.regionMatches("", 1479))) {
				OndotWorkManager.getInstance().startPeriodicWork(900000, 0, false);
				updateMyLocationToggle(true);
			} else if (!needAllPermissions) {
				OndotWorkManager.getInstance().startPeriodicWork(900000, 0, false);
				updateMyLocationToggle(true);
				if (checkTracking) {
					showDialogToChangeLocationPreferenceInSettings();
				}
				return;
			}

			if (!LocationHelper.isLocationServicesEnabled(getContext())) {
				manuallyChangeLocationSetting(getActivity());
			}
		} else {
			if (!needAllPermissions && shouldShowRequestPermissionRationale(StringDecoder.regionMatches("", 129))) {
				stopLocationService();
				if (checkTracking) {
					showDialogToChangeLocationPreferenceInSettings();
				}
				return;
			}
			if (!needAllPermissions) {
				stopLocationService();
				requestLocationPermissionAccess();
			}
		}
	}

	public void stopLocationService() {
		OndotLocationManager.getInstance().stopLocationUpdates();
		SharedPreferences.Editor perference = getActivity().getSharedPreferences(StringSlicer.substring(3, ""), Context.MODE_PRIVATE).edit();
		perference.remove(StringSlicer.substring(1683, "")).apply();
		updateMyLocationToggle(false);
	}

	public void unRegisterSMSReceiver() {

		try {
			getActivity().unregisterReceiver(smsVerificationReceiver);
		} catch (BaseFragment.IOException ignored) {
		}
	}

	/**
	 * This method is used to update the side menu values
	 */
	@Override
	public void updateApplicationInfo() {
		setDataDrawer();
	}

	public void updateOTP(String message) {
	}

	public void validateControlsChanged(boolean changed) {

	}

}
