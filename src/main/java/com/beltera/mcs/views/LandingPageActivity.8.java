package com.beltera.mcs.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import androidx.core.content.ContextCompat;
import androidx.core.splashscreen.SplashScreen;
import com.google.android.gms.security.ProviderInstaller;
import com.beltera.mcs.MCSApplicationInitializer;
import com.beltera.mcs.R;
import com.beltera.mcs.R.ViewIds;
import com.beltera.mcs.constants.MCSConstants;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.multilingual.LanguageHelper;
import com.beltera.mcs.push.view.WelcomePushNotification;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.LandingPageImageView;

public class LandingPageActivity extends BaseActivity implements ViewSwitcher.ViewFactory,
		View.OnClickListener, ProviderInstaller.ProviderInstallListener {

	private Button getStartedButton;
	private Button secondaryButton;
	private LinearLayout bottomBarLayout;
	private LinearLayout headerLayout;
	private TextView connectingToServerText;
	private BroadcastReceiver intentReceiver;

	boolean autoLoginPending = false;
	boolean biometricDisabled = false;

	public boolean isFirstTimeLaunch() {
		SharedPreferences pref = getSharedPreferences(StringDecoder.regionMatches("", 50), Context.MODE_PRIVATE);
		return pref.getBoolean(StringDecoder.regionMatches("", 5), true);
	}

	/**
	 * This method will show login layout (if true) connect to server layout
	 * otherwise.
	 * 
	 * @param isLoginLayout
	 */
	public void loginVsRetryViewHandler(final boolean isLoginLayout) {

		if (bottomBarLayout == null || headerLayout == null) {
			initDataAndUI(false);
			buildUserInterface();
		}

		if (isLoginLayout) {
			headerLayout.setVisibility(View.GONE);
			fadeIn(bottomBarLayout);
		} else { // Connect to server layout

			bottomBarLayout.setVisibility(View.GONE);

            boolean is404Error = getIntent().getIntExtra(StringSlicer.substring(805, ""), 0) == 404;

			boolean forceLoginActivitySwitch = getIntent().getBooleanExtra(StringSlicer.substring(-107, ""), false)
					&& getIntent().getBooleanExtra(StringSlicer.substring(120, ""), false);

			if (BaseActivity.appIsCompanionAppEnabled) {
				secondaryButton.setVisibility(View.GONE);

				if (!getResources().getBoolean(R.bool.app_companionapp_directLogin_enabled) && !biometricDisabled) {
					if (autoLoginPending) {
						launchCompanionIntro(forceLoginActivitySwitch);
					} else
					{
						if (isFirstTimeLaunch() && getStartedButton != null && TextUtils.isEmpty(MCSUserModel.getSharedInstance(this).getFingerprintAuthToken())) {
							getStartedButton.setVisibility(View.VISIBLE);
							getStartedButton.setText(getString(R.string.app_companion_get_started));

						} else {
							launchCompanionIntro(forceLoginActivitySwitch);
						}
					}

				} else {

					// Check if user is registered user or not, also check if its biometric enabled
					if (!TextUtils.isEmpty(MCSUserModel.getSharedInstance(this).getFingerprintAuthToken()) && !biometricDisabled && getCardAppBiometricManager().isBiometricAvailable()) {
						Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
						loginIntent.putExtra(StringSlicer.substring(1015, ""), is404Error);
						loginIntent.putExtra(StringSlicer.substring(6, ""), forceLoginActivitySwitch);
						getStartActivityForResultWrapper().launch(loginIntent, 0, this);
					}
				}
				
			} else {

				if (SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringSlicer.substring(68, "")))

					secondaryButton.setVisibility(View.VISIBLE);
				else
					secondaryButton.setVisibility(View.GONE);
				

				if (!TextUtils.isEmpty(MCSUserModel.getSharedInstance(this).getFingerprintAuthToken()) && !biometricDisabled && getCardAppBiometricManager().isBiometricAvailable()&& !MCSConstants.getApplicationSessionExpired()) {
					Intent loginIntent = new Intent(getApplicationContext(),LoginActivity.class);
					loginIntent.putExtra(	StringSlicer.substring(903, ""),is404Error); 
					loginIntent.putExtra(	StringSlicer.substring(3, ""),forceLoginActivitySwitch);

					getStartActivityForResultWrapper().launch(loginIntent, 0, this);
				}
			}

			if (headerLayout.getVisibility() != View.VISIBLE)
				fadeIn(headerLayout);

		}

		if (connectingToServerText != null)
			connectingToServerText.setVisibility(View.GONE);

		if (headerLayout.getVisibility() != View.VISIBLE || mLayoutBottomBar.getVisibility() != View.VISIBLE) {
			setBottomBar(true, getBottomBarItems(), R.style.menu_text_gray);
			setBottomBarColor(ContextCompat.getColor(this,
					R.color.app_landingpage_bottomBar_color));
		}
		
		if(!BaseActivity.appIsCompanionAppEnabled){
			
			handleLandingIntent();
		}	
	}

	@Override
	public View makeView() {
		LandingPageImageView i = new LandingPageImageView(this);
		i.setScaleType(ImageView.ScaleType.CENTER_CROP);
		i.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		return i;
	}

	 	
	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.button_landing_login) {

			// Remove the Server Panel on Login
			findViewById(ViewIds.undefiend_server_panel).setVisibility(View.GONE);

			// Hide the login layout
			findViewById(ViewIds.layout_login).setVisibility(View.GONE);

			final String textOnButton = ((Button) v).getText().toString();
			if (textOnButton.equalsIgnoreCase(getString(R.string.app_global_login_text))) {
				Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
				getStartActivityForResultWrapper().launch(loginIntent, 0, this);
			} else
			{
				v.setVisibility(View.INVISIBLE);
				if (isAppInstalled(getString(R.string.app_parentAppPackageName_value))) {
					if (getResources().getBoolean(R.bool.app_auto_redirect_companion_enabled)) {
						launchCompanionIntro(false);
					} else {
						launchCompanionAppDialog();
					}

				} else
					launchCompanionIntro(false);
			}

		} else if (v.getId() == ViewIds.app_landingpage_newUser_text) {
			Intent registerIntent = new Intent(getApplicationContext(),
					UserRegistrationActivity.class);
			getStartActivityForResultWrapper().launch(registerIntent,0,this);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		try {
			super.onConfigurationChanged(newConfig);
		} catch (LandingPageException e) {
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

        OnDotAppUtils.updateDynamicBranding(this);

        // Install the splash screen before the activity is created
		SplashScreen.installSplashScreen(this);
		super.onCreate(savedInstanceState);
		
		
		LanguageHelper.getLanguageHelper().setLanguageChangedInLogin(false);
		
		if(isRootedDevice){
			return;
		}
		
		if(cleanupEnabled == false){
			return;
		}
		
		MCSApplicationInitializer.getInstance().setDynamicLinkWebViewLoaded(false);
		MCSApplicationInitializer.getInstance().setFeatureWebViewLoaded(false);
		MCSUserModel.getSharedInstance(getApplicationContext()).setDynamicLinkWebViewInit(false);

		registerReceiver(finishReceiver, new IntentFilter(StringSlicer.substring(-59, "")), getPackageName() + StringSlicer.substring(-7, ""), null);
		registerReceiver(refreshReceiver, new IntentFilter(StringSlicer.substring(867, "")), getPackageName() + StringSlicer.substring(63, ""), null);

		if (intentReceiver == null) {
			intentReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					try {
						handleIntent2(intent);
					} catch (LandingPageException e) {
					}
				}
			};

			IntentFilter filter = new IntentFilter(StringSlicer.substring(3, ""));
			registerReceiver(intentReceiver, filter, getPackageName()
					+ StringSlicer.substring(132, ""), null);
		}
		
		setCompanionAppEnabled(getResources().getBoolean(R.bool.app_isCompanionApp_enabled));
		
		// Reset pending push navigation unless the launch came with a 404 error code
		if ((!BaseActivity.appIsCompanionAppEnabled)
				&& (getIntent().getIntExtra(StringSlicer.substring(77, ""), 0) != 404)) {
			PushNavHander.getSharedInstance(this).resetValues();
		}
		
		handleLaunchIntent();
		checkGooglePlayService();
		handleLandingIntent();
		//Show welcome notification
		new WelcomePushNotification().showWelcomeNotification(this);
		//Request permission to show notification
        requestPostNotificationPermission();

		registerLoginReceiver();
	}
}
