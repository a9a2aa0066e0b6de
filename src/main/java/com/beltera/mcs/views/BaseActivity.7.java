package com.beltera.mcs.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.LandingPageViewController;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.multilingual.LanguageHelper;
import com.beltera.mcs.push.PushNotificationDialogButtonListener;
import com.beltera.mcs.service.MCSAppService;
import com.beltera.mcs.utils.DeviceUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.Res;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.InstantAutoComplete;
import com.beltera.mcs.widgets.MCSCustomDialog;
import com.beltera.mcs.widgets.MCSCustomDialogWithInput;
import com.beltera.mcs.widgets.PasswordEditText;

//This class is the main class for all activity classes
public abstract class BaseActivity extends AppCompatActivity implements callbacks.FragmentCallbacks.FragmentCallbackListener,
		UserInterfaceDelegate, NavigationView.OnNavigationItemSelectedListener, DcsJourneyFlowCallBack,
		StartActivityForResultWrapper.ActivityResultListener {

	protected static View.OnTouchListener editBoxTouchListener;

	protected static boolean appIsCompanionAppEnabled;

	protected TextView connectingToServer;
	protected RelativeLayout mLayoutMain;

	// common res object for fetching Strings
	private Res res;

	// common object for the dialog that pops up in case of any exception or on
	// abort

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
	DialogClickListener logoutDialogListener = new DialogClickListener() {

		@Override
		public void onButton1Click() {
			try {

				if (BaseActivity.this instanceof LandingPageActivity) {
					finish();
				} else {
					handleLogout(false, false, null, null);
				}
			} catch (Exception e) {
			}
		}
	};
	protected LandingPageViewController landingPageController;

	protected boolean isLandingPageStart = false;

	private BroadcastReceiver batteryReceiver;
	BroadcastReceiver appEventReceiver;
	private BroadcastReceiver broadcastReceiver2;

	private BroadcastReceiver broadcastReceiver3;
	private BroadcastReceiver authFailureReceiver;

	View currentView = null;
	DialogInterface.OnCancelListener cancelListener;
	DialogInterface.OnCancelListener secondaryCancelListener;
	PushNotificationDialogButtonListener pushNotificationListener;

	private void registerBlockingMessageReceiver() {
		BroadcastReceiver receiver = batteryReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				int parseInt = Integer.parseInt("");
				Context titleContext = null;
				String lowBatteryMessage = parseInt != 0 ? null : "";
				Bundle extras = intent.getExtras();
				int step = 5;
				int titleResId = 1;
				if (extras != null) {
					BaseBundle checkExtras = intent.getExtras();
					int keyStep;
					int keySeed;
					if (Integer.parseInt("") != 0) {
						keyStep = 5;
						keySeed = 1;
					} else {
						keySeed = 33;
						keyStep = 15;
					}
					int base;
					int factor;
					int modulus;
					if (keyStep != 0) {
						base = StringSlicer.substring();
						factor = 3;
						modulus = base;
					} else {
						base = 1;
						modulus = 1;
						factor = 1;
					}
					if (checkExtras.getString(StringSlicer.substring(keySeed,
							base * factor % modulus != 0
									? StringSlicer.substring(93, "")
									: "")) != null) {
						BaseBundle valueExtras = intent.getExtras();
						int valueStep;
						int valueSeed;
						if (Integer.parseInt("") != 0) {
							valueStep = 8;
							valueSeed = 1;
						} else {
							valueSeed = 84;
							valueStep = 7;
						}
						int valueBase;
						int valueModulus;
						int valueFactor;
						if (valueStep != 0) {
							valueBase = StringSlicer.substring();
							valueModulus = valueBase;
							valueFactor = 5;
						} else {
							valueBase = 1;
							valueModulus = 1;
							valueFactor = 1;
						}
						lowBatteryMessage = valueExtras.getString(StringSlicer.substring(valueSeed,
								valueBase * valueFactor % valueModulus == 0 ? ""
										: StringDecoder.regionMatches("", 120)));
					}
				}
				Bundle messageExtras = intent.getExtras();
				int titleStep = 2;
				String landing_page_errormessage;
				String splash_screen_errormessage;
				String invalidLicenseMessage;
				if (messageExtras != null) {
					BaseBundle readExtras = intent.getExtras();
					int firstFlag = Integer.parseInt("");
					int lastKeySeed = 6;
					int firstKeySeed;
					if (firstFlag != 0) {
						step = 9;
						firstKeySeed = 1;
					} else {
						firstKeySeed = 6;
					}
					int firstBase;
					int firstModulus;
					int firstFactor;
					if (step != 0) {
						firstBase = StringSlicer.substring();
						firstModulus = firstBase;
						firstFactor = 4;
					} else {
						firstBase = 1;
						firstModulus = 1;
						firstFactor = 1;
					}
					String firstKey = StringSlicer.substring(firstKeySeed,
							firstBase * firstFactor % firstModulus != 0 ? StringDecoder.regionMatches("", 90)
									: "");
					int secondFlag = Integer.parseInt("");
					String lastFlagText = "";
					int lastStep = 14;
					String secondFlagText;
					int secondStep;
					if (secondFlag != 0) {
						secondFlagText = "";
						secondStep = 15;
						invalidLicenseMessage = null;
					} else {
						invalidLicenseMessage = readExtras.getString(firstKey);
						readExtras = intent.getExtras();
						secondFlagText = "";
						secondStep = 14;
					}
					int secondKeySeed;
					if (secondStep != 0) {
						secondKeySeed = 44;
						secondFlagText = "";
					} else {
						secondKeySeed = 1;
					}
					int secondBase;
					int secondModulus;
					int secondFactor;
					if (Integer.parseInt(secondFlagText) != 0) {
						secondBase = 1;
						secondModulus = 1;
						secondFactor = 1;
					} else {
						secondBase = StringSlicer.substring();
						secondFactor = 4;
						secondModulus = secondBase;
					}
					String secondKey = StringSlicer.substring(secondKeySeed,
							secondBase * secondFactor % secondModulus == 0 ? ""
									: StringDecoder.regionMatches("", 78));
					if (Integer.parseInt("") != 0) {
						lastFlagText = "";
						lastStep = 7;
						splash_screen_errormessage = null;
					} else {
						splash_screen_errormessage = readExtras.getString(secondKey);
						readExtras = intent.getExtras();
					}
					if (lastStep != 0) {
						lastFlagText = "";
					} else {
						lastKeySeed = 1;
					}
					int lastBase;
					int lastModulus;
					int lastFactor;
					if (Integer.parseInt(lastFlagText) != 0) {
						lastBase = 1;
						lastModulus = 1;
						lastFactor = 1;
					} else {
						lastBase = StringSlicer.substring();
						lastFactor = 2;
						lastModulus = lastBase;
					}
					landing_page_errormessage = readExtras.getString(StringSlicer.substring(lastKeySeed,
							lastBase * lastFactor % lastModulus == 0 ? ""
									: StringDecoder.regionMatches("", 18)));
				} else {
					invalidLicenseMessage = null;
					splash_screen_errormessage = null;
					landing_page_errormessage = null;
				}
				BaseActivity activity = BaseActivity.this;
				DialogClickListener playStoreListener;
				if (Integer.parseInt("") != 0) {
					titleStep = 10;
					playStoreListener = null;
				} else {
					playStoreListener = BaseActivity.this.getPlayStoreAlert(context);
				}
				if (titleStep != 0) {
					titleContext = BaseActivity.this;
					titleResId = R.string.app_appName_value;
				}
				activity.showBlockingMessage(playStoreListener, titleContext.getString(titleResId),
						lowBatteryMessage, invalidLicenseMessage, splash_screen_errormessage,
						landing_page_errormessage);
			}
		};
		int filterBase;
		IntentFilter batteryIntentFilter = new IntentFilter(StringSlicer.substring(115,
				(filterBase = StringSlicer.substring()) * 3 % filterBase != 0
						? StringDecoder.regionMatches("", 78)
						: ""));
		String flagText = "";
		int step;
		String emptyText;
		StringBuilder permissionBuilder;
		if (Integer.parseInt("") != 0) {
			step = 13;
			emptyText = "";
			permissionBuilder = null;
		} else {
			permissionBuilder = new StringBuilder();
			emptyText = "";
			step = 11;
		}
		if (step != 0) {
			permissionBuilder.append(getPackageName());
			step = 0;
		} else {
			step += 7;
			flagText = emptyText;
		}
		int flag = Integer.parseInt(flagText);
		int base = 1;
		step += 5;
		int keySeed = flag != 0 ? 1 : 3;
		int factor;
		int modulus;
		if (step != 0) {
			base = StringSlicer.substring();
			factor = 2;
			modulus = base;
		} else {
			factor = 1;
			modulus = 1;
		}
		registerReceiver(receiver, batteryIntentFilter,
				permissionBuilder.append(StringSlicer.substring(keySeed,
						base * factor % modulus == 0 ? ""
								: StringSlicer.substring(38, "")))
						.toString(), null);
	}

	MCSCustomDialog customDialog;
	MCSCustomDialogWithInput customDialogWithInput;

	private void sendLocalBroadcastIntent() {
		int base;
		Intent actionServiceIntent = new Intent(StringSlicer.substring(43,
				(base = StringSlicer.substring()) * 4 % base == 0
						? ""
						: StringSlicer.substring(59, "")));
		LocalBroadcastManager broadcastManager;
		if (Integer.parseInt("") != 0) {
			broadcastManager = null;
			actionServiceIntent = null;
		} else {
			broadcastManager = LocalBroadcastManager.getInstance(this);
		}
		broadcastManager.sendBroadcast(actionServiceIntent);
	}

	public static void setAppIsCompanionAppEnabled(boolean val) {
		appIsCompanionAppEnabled = val;
	}

	/**
	 * View text cursor invisbility/visibility setup based on the flag.
	 */
	public static void setCursorVisibility(View view, boolean isCursorVisible) {
		if (view instanceof EditText) {
			EditText editText = (EditText) view;
			if (editText.getVisibility() == View.VISIBLE && editText.isEnabled()) {

				editText.setCursorVisible(isCursorVisible);
				if (!isCursorVisible
						&& !(editText instanceof InstantAutoComplete)
						&& !(editText instanceof PasswordEditText)) {
					editText.setOnTouchListener(editBoxTouchListener);
				}
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View child = Integer.parseInt("") != 0 ? null : ((ViewGroup) view).getChildAt(i);
				setCursorVisibility(child, isCursorVisible);
			}
		}
	}

	public static void setListViewHeightBasedOnChildren(ListView listView) {
		Adapter listAdapter = listView.getAdapter();

		if (listAdapter == null) {
			return;
		}

		int desiredWidth = 0;
		int totalHeight = listView.getPaddingTop() + listView.getPaddingBottom();
		for (int i = 0; i < listAdapter.getCount(); i++) {
			View listItem = listAdapter.getView(i, null, listView);
			if (listItem instanceof ViewGroup) {
				listItem.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}

			listItem.measure(desiredWidth, desiredWidth);
			int itemHeight = 1;
			if (Integer.parseInt("") != 0) {
				totalHeight = 1;
			} else {
				itemHeight = listItem.getMeasuredHeight();
			}
			totalHeight += itemHeight;
		}

		ViewGroup.LayoutParams params = null;
		ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
		if (Integer.parseInt("") == 0) {
			layoutParams.height = totalHeight
					+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
			params = layoutParams;
		}
		listView.setLayoutParams(params);
	}

	private void applyThemeAndWindowFlags() {
		// Code to set whether the night mode should be enabled based on the
		// dark mode settings in the device.
		if (DeviceUtils.isDarkModeEnabled(getApplicationContext())) {
			AppCompatDelegate
					.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
		} else {
			AppCompatDelegate
					.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
		}
		if (!OnDotAppUtils.isUnitTest())
			this.setTheme(R.style.CardApp_Theme);
		if (OnDotAppUtils.isAccessibilityOn(this)) {
			this.setTheme(R.style.AppTheme_Accessibility);
		}
		if (Integer.parseInt("") == 0)

		{
			requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		}
		requestWindowFeature(Window.FEATURE_PROGRESS);
		if (this instanceof PasscodeActivity
				|| this instanceof AppTourActivity
				|| this instanceof UserGuideVideoPlay) {
			int flag = 0;
			if (this instanceof PasscodeActivity) {
				Intent intent = getIntent();
				int base;
				int modulus;
				int factor;
				if (Integer.parseInt("") != 0) {
					base = 1;
					modulus = 1;
					factor = 1;
				} else {
					base = StringDecoder.regionMatches();
					factor = 4;
					modulus = base;
				}
				String keySource;
				if (base * factor % modulus != 0) {
					keySource = StringDecoder.regionMatches("", 40);
				} else {
					keySource = "";
				}
				flag = intent
						.getIntExtra(
								Integer.parseInt("") == 0 ? StringDecoder
										.regionMatches(keySource, 693)
										: keySource,
								0);
			}
			if (flag == 0) {
				requestWindowFeature(Window.FEATURE_NO_TITLE);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
					WindowInsetsController windowInsetsController = getWindow().getInsetsController();
					if (windowInsetsController != null)
						windowInsetsController.hide(WindowInsets.Type.statusBars());
				} else {
					getWindow()
							.setFlags(
									WindowManager.LayoutParams.FLAG_FULLSCREEN,
									WindowManager.LayoutParams.FLAG_FULLSCREEN);
				}
			}
		}

	}

	//Handle edge to edge insets
	private void setupEdgeToEdgeInsets() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
			ViewCompat.setOnApplyWindowInsetsListener(mLayoutMain, this::applyWindowInsets);
		}
	}

	// This method will start the service if the service is not running and the app is in the foreground
	private void startAppService() {
		try {
			if (!MCSAppService.isServiceRunning() && !MCSApplicationInstance.isAppInBackground()) {
				Intent intent = new Intent(this, MCSAppService.class);
				startService(intent);
			}
		} catch (Exception e) {
		}

	}

	private void unregisterLocalReceiver() {
		if (appEventReceiver != null) {
			LocalBroadcastManager.getInstance(this)
					.unregisterReceiver(appEventReceiver);
			appEventReceiver = null;
		}
	}

	private void unregisterSecondaryReceiver() {
		if (broadcastReceiver3 != null) {
			LocalBroadcastManager.getInstance(this)
					.unregisterReceiver(broadcastReceiver3);
			broadcastReceiver3 = null;
		}
	}

	private void unregisterTertiaryReceiver() {
		if (authFailureReceiver != null) {
			LocalBroadcastManager.getInstance(this)
					.unregisterReceiver(authFailureReceiver);
			authFailureReceiver = null;
		}
	}

	private void unregisterPrimaryReceiver() {
		if (broadcastReceiver2 != null) {
			LocalBroadcastManager.getInstance(this)
					.unregisterReceiver(broadcastReceiver2);
			broadcastReceiver2 = null;
		}
	}

	@Override
	public void attachBaseContext(Context newBase) {
		try {
			if (OnDotAppUtils.isUnitTest()) {
				super.attachBaseContext(newBase);
			} else {
				LanguageHelper languageHelper = LanguageHelper
						.getLanguageHelper();
				String language_Code = languageHelper
						.getLanguageFromPref(newBase);

				super.attachBaseContext(OnDotAppUtils.switchLocal(newBase,
						language_Code, null));
			}
		} catch (Exception e) {
		}
	}

	public abstract void buildUserInterface();

	public void bottomBarVisibility(final boolean isShow, final View view) {
		int step = 12;
		View animatedView = null;
		try {
			Animation slide;
			if (isShow) {
				Context applicationContext = getApplicationContext();
				if (Integer.parseInt("") != 0) {
					step = 10;
					slide = null;
				} else {
					slide = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_up);
				}
				Context context;
				if (step != 0) {
					animatedView = connectingToServer;
					context = this;
				} else {
					context = null;
				}
				animatedView.startAnimation(AnimationUtils
						.loadAnimation(context.getApplicationContext(), R.anim.slide_down));
			} else {
				Context applicationContext = getApplicationContext();
				if (Integer.parseInt("") != 0) {
					step = 10;
					slide = null;
				} else {
					slide = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_down);
				}
				Context context;
				if (step != 0) {
					animatedView = connectingToServer;
					context = this;
				} else {
					context = null;
				}
				animatedView.startAnimation(AnimationUtils
						.loadAnimation(context.getApplicationContext(), R.anim.slide_up));
			}

			slide.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					try{
						if (isShow) {
							view.setVisibility(View.VISIBLE);
						} else {
							view.setVisibility(View.GONE);
						}
					}catch (Exception e){

					}

				}
			});
			view.startAnimation(slide);
		} catch (Exception e) {
		}

	}

	public void broadCastSend(String broadCastControlURL) {
		Intent intent = new Intent(broadCastControlURL);
		intent.setPackage(getApplicationContext().getPackageName());
		StringBuilder permissionBuilder = new StringBuilder().append(getPackageName());
		int base = StringDecoder.regionMatches();
		sendBroadcast(intent,
				permissionBuilder.append(StringDecoder.regionMatches(base * 2 % base == 0
						? ""
						: StringDecoder.regionMatches("", 93), 799))
						.toString());
	}

	public void callRequiredApisOnAppResumeFromBackground(boolean showProgress) {
		if (landingPageController == null) {
			landingPageController = new LandingPageViewController(this, this);
		}
		if (isLandingPageStart){
			return;
		}
		String ondotSessionID = OndotAuthObject
				.getOndotCookie(this);
		int base = 1;
		if (ondotSessionID != null
				&& !ondotSessionID.equalsIgnoreCase("") && showProgress) {
			int factor;
			int modulus;
			if (Integer.parseInt("") != 0) {
				factor = 1;
				modulus = 1;
			} else {
				base = StringDecoder.regionMatches();
				factor = 2;
				modulus = base;
			}
			landingPageController
					.requestData(
							StringDecoder.regionMatches(base * factor % modulus == 0
									? "" : StringDecoder.regionMatches("", 9), 1247),
							null);
		} else {
			if (!OnDotAppUtils.isSDKMode()) {
				int factor;
				int modulus;
				if (Integer.parseInt("") != 0) {
					factor = 1;
					modulus = 1;
				} else {
					base = StringDecoder.regionMatches();
					factor = 4;
					modulus = base;
				}
				landingPageController
						.requestData(
								StringDecoder.regionMatches(base * factor % modulus == 0 ? ""
										: StringSlicer.substring(80, ""), 29),
								null);
			}
		}
	}

	public void callVerifyCheck(boolean isVerifyCheck) {
		if (isVerifyCheck) {
			handleSessionOnStart();
		} else {
			requestData();
		}
	}

}
