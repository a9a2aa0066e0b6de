package com.beltera.mcs.views.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.DynamicLabelsCreator$1;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.PushActionHandler;
import com.beltera.mcs.model.paymentpayoff.PaymentProfileModel;
import com.beltera.mcs.push.model.InAppNotificationData;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.AppInfo;
import com.beltera.mcs.views.PasscodeActivity;
import com.beltera.mcs.views.creditwellness.program.CreditWellnessProgramsActivity$1;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.beltera.mcs.views.dynamiclink.DynamicLinkLogger;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;
import com.beltera.mcs.views.dynamiclink.DynamicLinkPageGroup;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkAPIActionListener;

import java.io.File;

import callbacks.Callbacks;

public abstract class BaseFragment extends Fragment implements Callbacks.Listener,
		UserInterfaceDelegate,
		NavigationView.OnNavigationItemSelectedListener,
		DcsJourneyFlowCallBack ,
		StartActivityForResultWrapper.ActivityResultListener{

	public static int clearCacheFolder(final File dir, final int numDays) {

		int deletedFiles = 0;
		if (dir!= null && dir.isDirectory())
		{
			try {
				for (File child:dir.listFiles()) {

					//first clear subdirectories recursively
					if (child.isDirectory()) {
						deletedFiles += clearCacheFolder(child, numDays);
					} else {
						//then delete the files in this dir
						child.delete();
					}
				}
			}
			catch(Exception e) {
				MCSLogger logger = new MCSLogger();
				logger.error(DynamicLabelsCreator$1.regionMatches("", 567),
						DynamicLabelsCreator$1.regionMatches("", -45) + e.getMessage(),e);
			}
		}
		return deletedFiles;
	}

	public static float dpToPx(Context context, float dp) {
		Resources r = context.getResources();
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
	}

	private void exitFromCardApp() {
		sendExitCardAppCallback();
	}

	protected String biometricText;
	private boolean isSettingChange ;
	protected boolean callCardDynamicLink = true;
	protected MCSLogger logger = new MCSLogger();
	protected boolean dlWebJourneyFromPushInProgress;


	private String getBiometricDescription() {
		SharedPreferences prefs = MCSApplicationInstance.getInstance().getSharedPreferences(CreditWellnessProgramsActivity$1.substring(107, ""), Context.MODE_PRIVATE);
		String password =  prefs.getString(CreditWellnessProgramsActivity$1.substring(-4, ""), "");
		password= OnDotCryptoUtils.decryptData(null, password.trim(), MCSApplicationInstance.getInstance());
		if(TextUtils.isEmpty(password) || isSettingChange){
			return String.format(getString(R.string.confirm_finger_print_no_user), biometricText);
		}
		if (getResources().getBoolean(R.bool.app_forLowerVersionServer_enabled)) {
			return String.format(getString(R.string.confirm_finger_print_no_user), biometricText);
		} else {

			return String.format(getString(R.string.confirm_finger_print), biometricText, password);
		}
	}


	public static void hideOrShowKeyBoard(View pView, boolean pIvalue) {

		InputMethodManager inputMethodManager = (InputMethodManager) MCSApplicationInstance.getInstance().getSystemService(CreditWellnessProgramsActivity$1.substring(8, ""));
		if (pIvalue) {

			inputMethodManager.hideSoftInputFromWindow(pView.getWindowToken(), 0);

		} else {

			inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
		}
	}

	private File getFile(File dir, String fileName) {
		if (dir == null || fileName == null) {
			return null;
		}
		File file;
		try{
			final String key = String.valueOf(fileName.hashCode());
			file = new File(dir, key);
		}
		catch (BaseFragment$IOException e) {
			file = null;
		}
		return file;
	}

	private void initView(boolean pIsRefresh) {

		Resources resources = getResources();
		setAppIsCompanionAppEnabled(resources.getBoolean(R.bool.app_isCompanionApp_enabled));

		setFlagForOtherAppLaunched();
		initDataAndUI(pIsRefresh);
	}


	private void handlePasscodeStatus(String passcodeStatus){


		if (!TextUtils.isEmpty(passcodeStatus)) {
			if (DynamicLabelsCreator$1.regionMatches("", 4).equalsIgnoreCase(passcodeStatus) &&
					!OndotAuthObject.getOndotCookie(getContext()).equalsIgnoreCase("")) {
				SystemConfig config = SystemConfig.getSharedInstance(getApplicationContext());
				if (config.isFeatureEnable(DynamicLabelsCreator$1.regionMatches("", -62)) && canShowPasscodePage()) {
					Intent passcode = new Intent(getApplicationContext(), PasscodeActivity.class);

					//check for flags here
					if(!(getActivity() instanceof PasscodeActivity)){
						passcode.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					}
					passcode.putExtra(DynamicLabelsCreator$1.regionMatches("", 3), 0);
					getStartActivityForResultWrapper().launch(passcode, 1007, this);
					return;
				}

			}
		}

		if(PushActionHandler.getSharedInstance().isNavigatingViaPush()){
			PushActionHandler.getSharedInstance().sendBroadCast(getContext());
		}
	}


	private void closeDrawerOnClick(View v) {

		closeDrawer();

	}


	// entry point in case of card app launch if dynamic link and page exist
	private void handlePreAction(DynamicLink dynamicLink){

		try {

			boolean shouldShowSpinner = dynamicLink.getPreAction().isShowSpinner();
			if (shouldShowSpinner) {
				showLoadingDialog(getActivity());
				DynamicLinkManager.getInstance().executeApiCall(this.getContext(),dynamicLink, dynamicLink.getPreAction().getDynamicLinkActionAPICall(), new DynamicLinkAPIActionListener() {
					@Override
					public void DynamicLinkAPIActionListener(DynamicLink dynamicLink) {



						try {

								handlePreActionWebViewLaunch(dynamicLink);


						} catch(BaseFragment$IOException e){


						}

					}
				});


			} else {

				DynamicLinkManager.getInstance().executeApiCall(this.getContext(),dynamicLink, dynamicLink.getPreAction().getDynamicLinkActionAPICall(), null);
				handlePreActionWebViewLaunch(dynamicLink);

			}

		}
		catch (BaseFragment$IOException e) {

		}

	}


	private void handlePreActionWebViewLaunch(DynamicLink dynamicLink){


		if (dynamicLink.getLinkUrl() !=null && ! dynamicLink.getLinkUrl().isEmpty()) {

			dismissLoadingDialog();
			launchDynamicLinkWebView(dynamicLink,dynamicLink.getLinkUrl());
		} else {
			invokeSSLURL(dynamicLink);
		}
	}






	private static int compareGroupOrder(final DynamicLinkPageGroup pg1, final DynamicLinkPageGroup pg2) {

		try {
			return (pg1.getGroupOrder() - pg2.getGroupOrder());
		} catch (BaseFragment$IOException e) {
			return 0;

		}
	}


	private void onGooglePlayRequiredDismiss(final DialogInterface dialog) {

		try {

			showToast(getResources().getString(R.string.msg_google_play_service_required),false);
		} catch (BaseFragment$IOException e) {

		}
	}

	private void onDynamicLinkAction(DynamicLink dl,Object object) {

		if (dl!= null) {

			DynamicLinkLogger.printDynamicLinkLogs(CreditWellnessProgramsActivity$1.substring(833, ""));

			handleDynamicLinkClick(dl, object);
		}

	}


	private void launchPushLinkWebView(DynamicLink dynlklabel)
	{
		try {

			launchDynamicLinkWebView(dynlklabel, dynlklabel.getLinkUrl());
		}catch (BaseFragment$IOException e)
		{

		}
	}


	private void handleDynamicLinkFromPush(DynamicLink dynlklabel)
	{
		DynamicLinkManager.getInstance().setCurrentDynamicLick(dynlklabel,null);
		dlWebJourneyFromPushInProgress = false;
		new Handler(Looper.getMainLooper()).post(() -> launchPushLinkWebView(dynlklabel));

	}


	private void onPaymentProfileResult(final ActivityResult result) {

		try {
			final int resCode = result.getResultCode();
			if (resCode == Activity.RESULT_OK) {

				callCardDynamicLink = true;
				PaymentProfileModel.getInstance().shouldReloadHistory(true);

				Intent data = result.getData();

				data.hasExtra(DynamicLabelsCreator$1.regionMatches("", 3));
			}
		}
		catch(BaseFragment$IOException e)
		{
			//do nothing
		}
	}

	private void onSecurityProviderDismiss(final DialogInterface dialog)
	{

		try {
			showToast(getResources().getString(R.string.msg_security_provider_not_uptodate),false);

		}catch (BaseFragment$IOException e){

		}

	}


	private void onPushNotificationButton(final OnDotDialogUtils.DialogButtonType dialogButtonType,final InAppNotificationData inAppNotificationData)
	{
		if (dialogButtonType == OnDotDialogUtils.DialogButtonType.BUTTON2) {
			final String pushType = inAppNotificationData.getPushType();
			final String refId = inAppNotificationData.getRefId();
			final boolean isOpenAppClicked = DynamicLabelsCreator$1.regionMatches("", 71).equals(pushType) && refId != null;

			if(isOpenAppClicked && !TextUtils.isEmpty(OndotAuthObject.getOndotCookie(getContext())))
			{
				requestData();
			}

		}
	}

	private void onLandingButtonClick(View v)
	{
		String fIToken= MCSUserModel.getSharedInstance(getContext()).getFiToken();
		switch (v.getId())
		{
			case R.id.button_landing_contact_us_button:

				Resources resources = getResources();
				if(resources.getBoolean(R.bool.app_landingpage_showContactUsAlertBeforeLogin_enabled) && ( fIToken.equals("") || fIToken.equals(CreditWellnessProgramsActivity$1.substring(-7, "")))) {

					String title = getString(R.string.app_appName_value);
					String msg = String.format(getString(R.string.contact_message), getString(R.string.app_appName_value));

					showBlockingMessage(null, title, msg, getString(R.string.app_global_ok_text), null, null);
					return;
				}
				showContactUs(false);

				break;
			case R.id.button_landing_info:

				Intent landingInfoIntent = new Intent(getApplicationContext(), AppInfo.class);
				getStartActivityForResultWrapper().launch(landingInfoIntent,0, this);

				break;

		}
	}



	private void onGpsResolutionResult(final Activity activity, final Task task) {
		try {
			task.getResult(ApiException.class);
		} catch (ApiException exception) {
			switch (exception.getStatusCode()) {
				case CommonStatusCodes.RESOLUTION_REQUIRED:
					try {

						ResolvableApiException resolvable = (ResolvableApiException) exception;
						resolvable.startResolutionForResult(activity, 1);
					} catch (IntentSender.SendIntentException e0) {

						logger.error(DynamicLabelsCreator$1.regionMatches("", 3),e0.getMessage());
					}

					break;
			}
		}
	}


	private static boolean onBlockingKeyDown(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
		boolean result = false;
		try {

			if (keyCode == KeyEvent.KEYCODE_SEARCH && event.getRepeatCount() == 0) {
				result = true;
			}
		} catch (final BaseFragment$IOException e) {
			result = false;
		}
		return result;
	}




}
