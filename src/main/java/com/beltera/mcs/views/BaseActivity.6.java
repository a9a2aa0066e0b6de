package com.beltera.mcs.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.material.navigation.NavigationView;
import com.beltera.cardappbiometric.BiometricAuthenticator;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.constants.MCSConstants;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.sdk.internal.CardAppSessionHelper;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.MCSCustomDialogWithInput;

/**
 * @brief The Class BaseActivity acts as base Activity for all activities.
 * 
 */
public abstract class BaseActivity extends AppCompatActivity implements y1.a_2.a_3,
		UserInterfaceDelegate, NavigationView.OnNavigationItemSelectedListener, DcsJourneyFlowCallBack,
		StartActivityForResultWrapper.ActivityResultListener {
	protected BaseViewController controller;

	private BroadcastReceiver sessionExpiryReceiver;

	private BroadcastReceiver batteryReceiver;

	private BroadcastReceiver appUpdateReceiver;

	private BroadcastReceiver bluetoothReceiver;

	protected boolean isLandingPageStart;

	private BroadcastReceiver finishReceiver;

	private BroadcastReceiver authFailureReceiver;

	TextView textView;

	protected RelativeLayout mLayoutMain;

	protected TextView mTitlebarText;

	protected boolean menuSupported;

	boolean optionFlag;

	boolean modeFlag;

	private BiometricAuthenticator biometricAuthenticator;

	MCSCustomDialogWithInput customDialogWithInput;

	boolean activeFlag = false;

	boolean pendingFlag = false;

	protected MCSLogger logger = new MCSLogger();

	boolean enabledFlag = true;

	private static boolean allowTouch(View v) {
		return true;
	}



	/**
	 * settings the accessibility focus
	 */
	private void setupAccessibilityFocus() {
		try {
			if (OnDotAppUtils.isAccessibilityOn(getApplicationContext())) {
				mTitlebarText.requestFocus();

				OnDotAppUtils.sendAccessibilityEvent(mTitlebarText,
						AccessibilityEvent.TYPE_VIEW_FOCUSED);

			}

			if (!(this instanceof LandingPageActivity)
					&& !(this instanceof LoginActivity)
					&& !(this instanceof LoginFingerprint)) {
				startAppService();
			}
		} catch (ActivityException e) {

		}
	}


	private void showInputDialog() {
		if (!isFinishing()) {
			if (customDialogWithInput != null) {
				customDialogWithInput.show();
			}
		}
	}





	DialogClickListener logoutListener = new DialogClickListener() {

		@Override
		public void onButton1Click() {
			if (BaseActivity.this instanceof LandingPageActivity) {
				finish();
			} else {
				handleLogout(false, false, null, null);
			}
		}

	};

	BroadcastReceiver appEventReceiver;




	public static void hideOrShowKeyBoard(final View focusedView,
			final boolean shouldHideKeyBoard) {
		final InputMethodManager imm = (InputMethodManager) MCSApplicationInstance
				.getInstance().getSystemService(
						StringSlicer.substring(987, ""));
		if (shouldHideKeyBoard) {
			imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
		} else {
			imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
		}
	}



	/**
	 * Opens the location services introduction screen.
	 */
	private void launchLocationIntroduction() {
		final Intent locationIntroIntent = new Intent(getApplicationContext(),
				LocationServiceIntroductionHelp.class);
		getStartActivityForResultWrapper().launch(locationIntroIntent, 1098,
				this);
	}

	/**
	 * Launches passcode screen.
	 */
	private void launchPasscodeActivity() {
		final Intent iPasscodeIntent = new Intent(getApplicationContext(),
				PasscodeActivity.class);
		iPasscodeIntent
				.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		iPasscodeIntent.putExtra(StringDecoder.regionMatches("", 357), 0);
		getStartActivityForResultWrapper().launch(iPasscodeIntent, 1007,
				this);
	}



	/**
	 * Handles a silent session timeout on start and resumes the activity.
	 */
	private void handleSessionOnStart() {

		if (OnDotAppUtils.isSessionOutSilent(getApplicationContext())) {
			OnDotAppUtils.setSessionOutBySilent(getApplicationContext(),
					false);
			if (OnDotAppUtils.isSDKMode()) {
				showLoadingDialog(BaseActivity.this);
				CardAppSessionHelper.getInstance().renewAppSessionOnExpiry(
						BaseActivity.this);
				return;
			}
			handleLogout(false, false, null, null);
		} else {
			isLandingPageStart = this instanceof LandingPageActivity;
			continueSession();
		}

		if (menuSupported && !OnDotAppUtils.isSDKMode()) {
			setDataDrawer();
		}

		// resuming any activity after session handeling
		try {
			resumeActivity();
		} catch (Exception e) {
			logger.error(StringSlicer.substring(715, ""),
					e.getMessage());

		}

		if (!(this instanceof PasscodeActivity)) {
			setCursorVisibility(mLayoutMain, false);
		}

	}


	private void registerAppEventReceiver() {
		if (appEventReceiver == null) {
			appEventReceiver = new ActionReceiver(this);
			final LocalBroadcastManager broadcastManager = LocalBroadcastManager
					.getInstance(BaseActivity.this);
			broadcastManager
					.registerReceiver(
							appEventReceiver,
							new IntentFilter(
									StringSlicer.substring(245, "")));
		}

	}



	/**
	 * Registers a receiver that finishes this activity.
	 */
	private void registerFinishReceiver() {
		finishReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context arg0, Intent arg1) {
				if (!isFinishing()) {
					finish();
				}
			}
		};
		final LocalBroadcastManager broadcastManager = LocalBroadcastManager
				.getInstance(BaseActivity.this);
		broadcastManager.registerReceiver(finishReceiver, new IntentFilter(
				StringDecoder.regionMatches("", 4)));
	}



	/**
	 * Receiver registration for failure action.
	 */
	private void registerAuthFailureReceiver() {
		try {
			authFailureReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					MCSUserModel.getSharedInstance(
							getApplicationContext()).setFingerPrintAuthToken(
							null);
					MCSUserModel.getSharedInstance(
							getApplicationContext()).setFingerPrintForSub(
							null);
					if (intent
							.hasExtra(StringSlicer.substring(2257, ""))
							&& intent
									.getBooleanExtra(
											StringSlicer.substring(-101, ""),
											false)) {
						final String failureExtra = intent
								.getStringExtra(StringSlicer.substring(73, ""));
						BaseActivity.onAuthenticationFailed(BaseActivity.this,
								failureExtra);
						return;
					}
					if (intent.hasExtra(StringSlicer.substring(4, ""))) {
						final String errorMessage = intent
								.getStringExtra(StringSlicer.substring(455, ""));
						BaseActivity.this
								.showBlockingMessage(
										null,
										BaseActivity.this
												.getString(R.string.app_appName_value),
										errorMessage,
										BaseActivity.this
												.getString(R.string.app_global_ok_text),
														null, null);
					}
				}
			};
			final LocalBroadcastManager broadcastManager = LocalBroadcastManager
					.getInstance(BaseActivity.this);
			broadcastManager.registerReceiver(authFailureReceiver, new IntentFilter(
					StringSlicer.substring(-26, "")));
		} catch (ActivityException e) {

		}
	}

	/**
	 * Receiver that logs the user out or renews the session when the
	 * session expires.
	 */
	private void registerSessionExpiryReceiver() {
		sessionExpiryReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (!(BaseActivity.this instanceof CardDetailFragmentActivity)) {
					if (OnDotAppUtils.isSDKMode()) {
						showLoadingDialog(BaseActivity.this);
						CardAppSessionHelper.getInstance()
								.renewAppSessionOnExpiry(context);
						return;
					}
					if (!MCSConstants.getApplicationSessionExpired()) {
						MCSConstants
								.setIsApplicationSessionExpired(true);
						PushNavHander.getSharedInstance(
								context)
								.logoutWhileNavigating(false);
						if (PushNavHander.getSharedInstance(
								context).isNavigatingViaPush()) {
							PushNavHander.getSharedInstance(
									context)
									.logoutWhileNavigating(true);
						}
						handleLogout(
								false,
								intent.getBooleanExtra(
										StringSlicer.substring(2773, ""), false),
								intent.getStringExtra(StringSlicer.substring(1953, "")),
								intent.getStringExtra(StringSlicer.substring(-40, "")));
					}

				}
			}
		};
		final LocalBroadcastManager broadcastManager = LocalBroadcastManager
				.getInstance(this);
		broadcastManager.registerReceiver(sessionExpiryReceiver, new IntentFilter(
				StringSlicer.substring(103, "")));
	}


	/**
	 * Receiver that shows toast or alert messages.
	 */
	private void registerMessageReceiver() {
		bluetoothReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {

				boolean isSilent = intent.getBooleanExtra(
						StringDecoder.regionMatches("", -50), false);
				if (!isSilent) {
					if (!TextUtils.isEmpty(intent
							.getStringExtra(StringDecoder.regionMatches("", 35)))) {
						showToast(intent
								.getStringExtra(StringDecoder.regionMatches("", 197)),
										false);
					}
				} else {
					if (!(context instanceof PasscodeActivity)
							|| ((PasscodeActivity) (context)).getMode() != 0) {
						try {
							OnDotDialogUtils.showMessageDialog(
									context,
									intent.getStringExtra(StringDecoder.regionMatches("", 112)),
									intent.getStringExtra(StringDecoder.regionMatches("", 1785)));
						} catch (Exception e) {
							logger.error(
									StringDecoder.regionMatches("", 114),
									StringDecoder.regionMatches("", 74),
									e);
						}

					}

				}

			}
		};
		final IntentFilter intentFilter = new IntentFilter(
				StringSlicer.substring(46, ""));

		registerReceiver(bluetoothReceiver, intentFilter,
				getPackageName() + StringSlicer.substring(148, ""), null);
	}
	private void resumeActivity() {
		try {
			if (controller != null) {
				controller.onResume();
			}
			registerNotificationBroadCast();
			registerSessionExpiryReceiver();
			registerAppReceivers();
			registerMessageReceiver();

		} catch (ActivityException e) {

		}
	}

}
