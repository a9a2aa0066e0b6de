package com.beltera.mcs.views.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.fragment.app.Fragment;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.controller.LandingPageViewController;
import com.beltera.mcs.database.DBHandler;
import com.beltera.mcs.database.OndotTables;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.interfaces.MyLocationToggleListener;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.AppLocationOnBoardingHandler;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkWebViewLaunchListener;

import java.io.File;

import callbacks.FragmentCallbacks;

/**
 * This is a base class for all view and implements some common functionality.
 */
public abstract class BaseFragment extends Fragment implements FragmentCallbacks.FragmentCallbackListener, UserInterfaceDelegate, NavigationView.OnNavigationItemSelectedListener, DcsJourneyFlowCallBack, StartActivityForResultWrapper.ActivityResultListener {
	protected MCSLogger logger = new MCSLogger();
	/**
	 * Messaging related
	 */
	private BroadcastReceiver notificationBroadcastReciever;
	private BroadcastReceiver notificationResBroadcastReciever;
	private BroadcastReceiver deprecatedApiBroadcastReceiver, systemMessageBroadcastReceiver;//For deprecated API
	DynamicLinkWebViewLaunchListener dynamicLinkWebViewLaunchListener;
	/**
	 * Landing page related
	 */
	protected LandingPageViewController landingPageController;
	/**
	 * Set when the app runs against a lower server version
	 */
	protected boolean appForLowerVersionServer;
	/*This is used for handling on start of landing page apis*/
	protected boolean isLandingPageStart;
	private MyLocationToggleListener myLocationToggleListener;

	private void unregisterReceivers() {
		if (notificationBroadcastReciever != null) {
			getActivity().unregisterReceiver(notificationBroadcastReciever);
			notificationBroadcastReciever = null;
		}

		unregisterInvalidSessionReceiver();
		unregisterInvalidMFAReceiver();
		if (systemMessageBroadcastReceiver != null) {
			getActivity().unregisterReceiver(systemMessageBroadcastReceiver);
			systemMessageBroadcastReceiver = null;
		}


		if (deprecatedApiBroadcastReceiver != null) {
			getActivity().unregisterReceiver(deprecatedApiBroadcastReceiver);
			deprecatedApiBroadcastReceiver = null;
		}
		if (notificationResBroadcastReciever != null) {
			getActivity().unregisterReceiver(notificationResBroadcastReciever);
			notificationResBroadcastReciever = null;
		}
	}

	private void updateMyLocationToggle(boolean activate) {
		if (myLocationToggleListener != null) {
			myLocationToggleListener.onMyLocationToggleUpdate(activate);
		}
	}

	public void broadCastSend(String broadCastAction) {
		Intent intent = new Intent(broadCastAction);
		if (Integer.parseInt("") != 0) {
			intent = null;
		} else {
			intent.setPackage(getApplicationContext().getPackageName());
		}
		Context activity = getActivity();
		StringBuilder builder = new StringBuilder().append(getContext().getPackageName());
		int key = StringDecoder.regionMatches();
		// The broadcast is limited to receivers holding the app's own permission
		activity.sendBroadcast(intent,
				builder.append(StringDecoder.regionMatches(key * 4 % key == 0
						? "" : StringSlicer.substring(60, ""), 30))
						.toString());
	}

	public abstract void buildUserInterface();

	public void callRequiredApisOnAppResumeFromBackground(boolean flag) {
		if (this.landingPageController == null) {
			this.landingPageController = new LandingPageViewController(getActivity(), this);
		}
		if (isLandingPageStart) {
			return;
		}
		String cookie = OndotAuthObject.getOndotCookie(getContext());
		int key = 1;
		if (cookie != null && !cookie.equalsIgnoreCase("") && flag) {
			LandingPageViewController landingPageController = this.landingPageController;
			int factor;
			int divisor;
			if (Integer.parseInt("") != 0) {
				factor = 1;
				divisor = 1;
			} else {
				key = StringDecoder.regionMatches();
				factor = 5;
				divisor = key;
			}
			landingPageController.requestData(StringDecoder.regionMatches(key * factor % divisor != 0
					? StringDecoder.regionMatches("", 63)
					: "", 451), null);
		} else if (!OnDotAppUtils.isSDKMode()) {
			LandingPageViewController landingPageController = this.landingPageController;
			int factor;
			int divisor;
			if (Integer.parseInt("") != 0) {
				factor = 1;
				divisor = 1;
			} else {
				key = StringDecoder.regionMatches();
				factor = 4;
				divisor = key;
			}
			landingPageController.requestData(StringDecoder.regionMatches(key * factor % divisor != 0
					? StringSlicer.substring(50, "")
					: "", 3), null);
		}
	}

	public void callVerifyCheck(boolean flag) {
		try {
			if (flag)
				onResumeCheckVerify();
			else
				requestData();
		} catch (BaseFragment$IOException ex) {

		}

	}

	public void checkForFingerPrintCapablity() {
		MCSLogger logger = null;
		try {
			if (getCardAppBiometricManager().hasBiometricHardware() && !appForLowerVersionServer) {
				Context context = getContext();
				(Integer.parseInt("") != 0 ? null : DBHandler.getInstance(context).getWritableDatabase())
						.delete(OndotTables.PASSCODE.getName(), null, null);
			}
		} catch (Exception e) {
			int dividend;
			int step;
			int divisor;
			if (Integer.parseInt("") != 0) {
				dividend = 256;
				step = 11;
				divisor = 256;
			} else {
				logger = this.logger;
				dividend = 579;
				divisor = 168;
				step = 14;
			}
			int messageKey;
			int seed;
			if (step != 0) {
				messageKey = dividend / divisor;
				seed = StringSlicer.substring();
			} else {
				messageKey = 1;
				seed = 1;
			}
			logger.error(StringSlicer.substring(messageKey,
					seed * 2 % seed == 0 ? ""
							: StringDecoder.regionMatches("", 53)), e.getMessage());
		}
	}

	public boolean checkPermissionGranted(final String permission) {
		boolean isGranted = false;
		try {
			isGranted = ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;
		} catch (BaseFragment$IOException ex) {
		}
		return isGranted;

	}

	/*
	 * This is to clear all cache files: databases, the cache folder and the stored preferences
	 */
	public void clearAllAppCache() {
		Context applicationContext = getApplicationContext();
		int firstCheck = Integer.parseInt("");
		int lastSeed = 1;
		int firstSeed;
		int firstDivisor;
		int firstFactor;
		if (firstCheck != 0) {
			firstSeed = 1;
			firstDivisor = 1;
			firstFactor = 1;
		} else {
			firstSeed = StringDecoder.regionMatches();
			firstDivisor = firstSeed;
			firstFactor = 4;
		}
		String firstDatabaseName;
		if (firstSeed * firstFactor % firstDivisor != 0) {
			firstDatabaseName = StringDecoder.regionMatches("", 5);
		} else {
			firstDatabaseName = "";
		}
		int secondCheck = Integer.parseInt("");
		String lastDigits = "";
		String firstDigits;
		int firstStep;
		if (secondCheck != 0) {
			firstDigits = "";
			firstStep = 9;
		} else {
			firstDatabaseName = StringDecoder.regionMatches(firstDatabaseName, 3);
			firstStep = 5;
			firstDigits = "";
		}
		SharedPreferences.Editor fallbackEditor = null;
		BaseFragment fragment;
		if (firstStep != 0) {
			applicationContext.deleteDatabase(firstDatabaseName);
			fragment = this;
			firstDigits = "";
		} else {
			fragment = null;
		}
		int secondSeed;
		int secondDivisor;
		Context context;
		if (Integer.parseInt(firstDigits) != 0) {
			secondSeed = 1;
			secondDivisor = 1;
			context = null;
		} else {
			context = fragment.getApplicationContext();
			secondSeed = StringDecoder.regionMatches();
			secondDivisor = secondSeed;
		}
		String secondDatabaseName;
		if (secondSeed * 5 % secondDivisor == 0) {
			secondDatabaseName = "";
		} else {
			secondDatabaseName = StringSlicer.substring(118, "");
		}
		int thirdCheck = Integer.parseInt("");
		int lastStep = 13;
		String secondDigits;
		int secondStep;
		if (thirdCheck != 0) {
			secondDigits = "";
			secondStep = 10;
		} else {
			secondDatabaseName = StringDecoder.regionMatches(secondDatabaseName, 625);
			secondStep = 13;
			secondDigits = "";
		}
		int cacheStep;
		if (secondStep != 0) {
			context.deleteDatabase(secondDatabaseName);
			secondDigits = "";
			cacheStep = 0;
		} else {
			cacheStep = secondStep + 6;
		}
		int clearStep;
		File cacheDir;
		if (Integer.parseInt(secondDigits) != 0) {
			clearStep = cacheStep + 8;
			cacheDir = null;
		} else {
			cacheDir = getApplicationContext().getCacheDir();
			clearStep = cacheStep + 4;
			secondDigits = "";
		}
		int databaseStep;
		if (clearStep != 0) {
			clearCacheFolder(cacheDir, 0);
			secondDigits = "";
			databaseStep = 0;
		} else {
			databaseStep = clearStep + 9;
		}
		int fourthCheck = Integer.parseInt(secondDigits);
		int thirdPrefsStep = 2;
		int prefsStep;
		Fragment self;
		if (fourthCheck != 0) {
			prefsStep = databaseStep + 9;
			self = null;
		} else {
			clearDatabase();
			prefsStep = databaseStep + 2;
			self = this;
		}
		Context firstActivity;
		int firstPrefsSeed;
		int firstPrefsDivisor;
		if (prefsStep != 0) {
			firstActivity = self.getActivity();
			firstPrefsSeed = StringDecoder.regionMatches();
			firstPrefsDivisor = firstPrefsSeed;
		} else {
			firstPrefsSeed = 1;
			firstPrefsDivisor = 1;
			firstActivity = null;
		}
		String firstPrefsName;
		if (firstPrefsSeed * 2 % firstPrefsDivisor != 0) {
			firstPrefsName = StringDecoder.regionMatches("", 27);
		} else {
			firstPrefsName = "";
		}
		String firstPrefsDigits;
		int firstPrefsNameStep;
		if (Integer.parseInt("") != 0) {
			firstPrefsDigits = "";
			firstPrefsNameStep = 10;
		} else {
			firstPrefsName = StringDecoder.regionMatches(firstPrefsName, 513);
			firstPrefsNameStep = 3;
			firstPrefsDigits = "";
		}
		SharedPreferences.Editor firstPrefsEditor;
		int firstPrefsEditStep;
		if (firstPrefsNameStep != 0) {
			firstPrefsEditor = firstActivity.getSharedPreferences(firstPrefsName, Context.MODE_PRIVATE).edit();
			firstPrefsDigits = "";
			firstPrefsEditStep = 0;
		} else {
			firstPrefsEditStep = firstPrefsNameStep + 9;
			firstPrefsEditor = null;
		}
		int secondPrefsStartStep;
		if (Integer.parseInt(firstPrefsDigits) != 0) {
			secondPrefsStartStep = firstPrefsEditStep + 6;
		} else {
			firstPrefsEditor.clear().commit();
			secondPrefsStartStep = firstPrefsEditStep + 11;
		}
		Context secondActivity;
		int secondPrefsSeed;
		if (secondPrefsStartStep != 0) {
			secondActivity = getActivity();
			secondPrefsSeed = StringDecoder.regionMatches();
		} else {
			secondPrefsSeed = 1;
			secondActivity = null;
		}
		String secondPrefsName;
		if (secondPrefsSeed * 2 % secondPrefsSeed == 0) {
			secondPrefsName = "";
		} else {
			secondPrefsName = StringDecoder.regionMatches("", 86);
		}
		String secondPrefsDigits;
		int secondPrefsStep;
		if (Integer.parseInt("") != 0) {
			secondPrefsDigits = "";
			secondPrefsStep = 8;
		} else {
			secondPrefsName = StringDecoder.regionMatches(secondPrefsName, 31);
			secondPrefsDigits = "";
			secondPrefsStep = 10;
		}
		SharedPreferences.Editor secondPrefsEditor;
		if (secondPrefsStep != 0) {
			secondPrefsEditor = secondActivity.getSharedPreferences(secondPrefsName, Context.MODE_PRIVATE).edit();
			secondPrefsDigits = "";
			secondPrefsStep = 0;
		} else {
			secondPrefsStep += 12;
			secondPrefsEditor = null;
		}
		if (Integer.parseInt(secondPrefsDigits) != 0) {
			secondPrefsStep += 15;
		} else {
			secondPrefsEditor.clear().commit();
			secondPrefsStep += 10;
		}
		Context thirdActivity;
		int thirdPrefsSeed;
		if (secondPrefsStep != 0) {
			thirdActivity = getActivity();
			thirdPrefsSeed = StringDecoder.regionMatches();
		} else {
			thirdPrefsSeed = 1;
			thirdActivity = null;
		}
		String thirdPrefsName;
		if (thirdPrefsSeed * 3 % thirdPrefsSeed != 0) {
			thirdPrefsName = StringSlicer.substring(3, "");
		} else {
			thirdPrefsName = "";
		}
		String thirdPrefsDigits;
		if (Integer.parseInt("") != 0) {
			thirdPrefsDigits = "";
			thirdPrefsStep = 6;
		} else {
			thirdPrefsName = StringDecoder.regionMatches(thirdPrefsName, 163);
			thirdPrefsDigits = "";
		}
		SharedPreferences.Editor thirdPrefsEditor;
		int fourthPrefsStep;
		if (thirdPrefsStep != 0) {
			thirdPrefsEditor = thirdActivity.getSharedPreferences(thirdPrefsName, Context.MODE_PRIVATE).edit();
			thirdPrefsDigits = "";
			fourthPrefsStep = 0;
		} else {
			fourthPrefsStep = thirdPrefsStep + 9;
			thirdPrefsEditor = null;
		}
		if (Integer.parseInt(thirdPrefsDigits) != 0) {
			fourthPrefsStep += 8;
		} else {
			thirdPrefsEditor.clear().commit();
			fourthPrefsStep += 15;
		}
		Context fourthActivity;
		int fourthPrefsSeed;
		if (fourthPrefsStep != 0) {
			fourthActivity = getActivity();
			fourthPrefsSeed = StringDecoder.regionMatches();
		} else {
			fourthPrefsSeed = 1;
			fourthActivity = null;
		}
		String fourthPrefsName;
		if (fourthPrefsSeed * 5 % fourthPrefsSeed == 0) {
			fourthPrefsName = "";
		} else {
			fourthPrefsName = StringSlicer.substring(72, "");
		}
		int fourthPrefsNameStep;
		if (Integer.parseInt("") != 0) {
			lastDigits = "";
			fourthPrefsNameStep = 8;
		} else {
			fourthPrefsName = StringDecoder.regionMatches(fourthPrefsName, -3);
			fourthPrefsNameStep = 14;
		}
		SharedPreferences.Editor fourthPrefsEditor;
		int fourthPrefsEditStep;
		if (fourthPrefsNameStep != 0) {
			fourthPrefsEditor = fourthActivity.getSharedPreferences(fourthPrefsName, Context.MODE_PRIVATE).edit();
			lastDigits = "";
			fourthPrefsEditStep = 0;
		} else {
			fourthPrefsEditStep = fourthPrefsNameStep + 8;
			fourthPrefsEditor = null;
		}
		int lastPrefsStep;
		if (Integer.parseInt(lastDigits) != 0) {
			lastPrefsStep = fourthPrefsEditStep + 8;
		} else {
			fourthPrefsEditor.clear().commit();
			lastPrefsStep = fourthPrefsEditStep + 11;
		}
		Context lastActivity;
		if (lastPrefsStep != 0) {
			lastActivity = getActivity();
			lastSeed = StringDecoder.regionMatches();
		} else {
			lastActivity = null;
		}
		String lastPrefsName;
		if (lastSeed * 5 % lastSeed != 0) {
			lastPrefsName = StringDecoder.regionMatches("", 59);
		} else {
			lastPrefsName = "";
		}
		if (Integer.parseInt("") != 0) {
			lastStep = 11;
		} else {
			lastPrefsName = StringDecoder.regionMatches(lastPrefsName, 6);
		}
		(lastStep != 0 ? lastActivity.getSharedPreferences(lastPrefsName, Context.MODE_PRIVATE).edit() : fallbackEditor).clear().commit();
		clearOndotNonPerisitentPref();


	}

	/**
	 * This is to determine whether Quick wizard page can be shown or not
	 */
	public boolean canQuickWizardPageShow() {
		int configStep;
		String digits;
		SystemConfig config;
		if (Integer.parseInt("") != 0) {
			configStep = 11;
			digits = "";
			config = null;
		} else {
			config = SystemConfig.getSharedInstance(getApplicationContext());
			digits = "";
			configStep = 4;
		}
		boolean flag = true;
		int featureKey;
		if (configStep != 0) {
			digits = "";
			featureKey = 4;
		} else {
			featureKey = 1;
		}
		int seed;
		int divisor;
		int factor;
		if (Integer.parseInt(digits) != 0) {
			seed = 1;
			divisor = 1;
			factor = 1;
		} else {
			seed = StringSlicer.substring();
			factor = 4;
			divisor = seed;
		}
		boolean featureEnabled;
		if (!config.isFeatureEnable(StringSlicer.substring(featureKey,
				seed * factor % divisor != 0
						? StringSlicer.substring(114, "")
						: ""))) {
			// Falls back to the second feature flag when the first one is off
			Context applicationContext = getApplicationContext();
			int secondConfigStep;
			SystemConfig secondConfig;
			int multiplier;
			int secondFeatureKey;
			if (Integer.parseInt("") != 0) {
				secondConfigStep = 6;
				secondConfig = null;
				multiplier = 0;
				secondFeatureKey = 1;
			} else {
				secondConfig = SystemConfig.getSharedInstance(applicationContext);
				multiplier = 45;
				secondFeatureKey = 5;
				secondConfigStep = 4;
			}
			int secondSeed;
			if (secondConfigStep != 0) {
				secondSeed = StringSlicer.substring();
				secondFeatureKey *= multiplier;
			} else {
				secondSeed = 1;
			}
			featureEnabled = secondConfig.isFeatureEnable(StringSlicer.substring(secondFeatureKey,
					secondSeed * 2 % secondSeed == 0 ? ""
							: StringSlicer.substring(69, "")));
		} else {
			featureEnabled = true;
		}
		Context activity = getActivity();
		int prefsStep;
		int prefsKey;
		if (Integer.parseInt("") != 0) {
			prefsStep = 9;
			prefsKey = 1;
		} else {
			prefsKey = 13;
			prefsStep = 10;
		}
		int prefsSeed;
		int prefsFactor;
		int prefsDivisor;
		if (prefsStep != 0) {
			prefsSeed = StringSlicer.substring();
			prefsFactor = 4;
			prefsDivisor = prefsSeed;
		} else {
			prefsSeed = 1;
			prefsDivisor = 1;
			prefsFactor = 1;
		}
		SharedPreferences sharedPreferences = activity.getSharedPreferences(StringSlicer.substring(prefsKey,
				prefsSeed * prefsFactor % prefsDivisor == 0 ? ""
						: StringDecoder.regionMatches("", 62)), Context.MODE_PRIVATE);
		StringBuilder builder = new StringBuilder();
		int keySeed = StringSlicer.substring();
		boolean wizardShown = sharedPreferences.getBoolean(builder.append(StringSlicer.substring(141,
				keySeed * 2 % keySeed == 0 ? ""
						: StringSlicer.substring(34, "")))
				.append(MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials()).toString(),
				false);
		return !featureEnabled || wizardShown ? false : flag;
	}

	/**
	 * This is to determine whether Location on boarding can be shown or not
	 */
	public boolean canShowLocationOnBoarding() {
		String digits = "";
		boolean flag = false;
		try {
			AppLocationOnBoardingHandler handler = AppLocationOnBoardingHandler.getInstance(MCSApplicationInstance.getInstance());
			int check = Integer.parseInt("");
			SystemConfig config = null;
			int step;
			String nextDigits;
			Context context;
			int sessionCount;
			if (check != 0) {
				step = 8;
				nextDigits = "";
				context = null;
				sessionCount = 1;
			} else {
				sessionCount = handler.getLaunchCounter();
				context = MCSApplicationInstance.getInstance();
				step = 6;
				nextDigits = "";
			}
			int laterCounter;
			if (step != 0) {
				laterCounter = AppLocationOnBoardingHandler.getInstance(context).getLaterCounter();
				step = 0;
			} else {
				step += 9;
				laterCounter = 1;
				digits = nextDigits;
			}
			int multiplier;
			if (Integer.parseInt(digits) != 0) {
				step += 13;
				multiplier = 0;
			} else {
				config = SystemConfig.getSharedInstance(MCSApplicationInstance.getInstance());
				step += 13;
				multiplier = 23;
			}
			int featureKey;
			int seed;
			if (step != 0) {
				featureKey = multiplier * 31;
				seed = StringSlicer.substring();
			} else {
				featureKey = 1;
				seed = 1;
			}
			if (config.isFeatureEnable(StringSlicer.substring(featureKey,
					seed * 3 % seed == 0 ? ""
							: StringDecoder.regionMatches("", 122))) && sessionCount >= 5 && laterCounter < 3) {
				flag = true;
			}
		} catch (BaseFragment$IOException e) {
		}
		return flag;
	}

	/**
	 * This is to determine whether Passcode page can be displayed or not
	 */
	public boolean canShowPasscodePage() {
		return appForLowerVersionServer || !getCardAppBiometricManager().hasBiometricHardware();
	}

	/**
	 * This function is used to handle the Accessibility description of the buttons
	 * for the talkback
	 */
	public void changeAccessibilityActionTalkback(View view, final CharSequence label) {
		try {
			ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
				@Override
				public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
					try {
						super.onInitializeAccessibilityNodeInfo(host, info);
						info.b(Integer.parseInt("") != 0 ? null : new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, label));
					} catch (BaseFragment$IOException e) {
					}
				}
			});
		} catch (BaseFragment$IOException e) {
		}

	}

	public void cleanUpObject() {
		if (DynamicLinkManager.getInstance().getDynamicLinkWebViewLaunchListener() == dynamicLinkWebViewLaunchListener) {
			DynamicLinkManager.getInstance().setDynamicLinkWebViewLaunchListener(null);
		}
	}
}
