/*
 * Shows an intro screen that sends the user to a parent app and, when opened with a redirect
 * extra, runs a login exchange through a LoginViewController. requestData starts the exchange, and
 * onData routes each response by its message value. Depending on that value, it refreshes the logo
 * later, requests login data, stores pending values and opens the landing page, or walks the login
 * steps to fill stepData. The filled stepData then goes to biometric authentication, whose success
 * hands it to callMultiStepApi, or straight to callMultiStepApi. The boolean fields are shared by
 * onResume, onWindowFocusChanged and the biometric callbacks to decide when the prompt is shown
 * again.
 */
package com.beltera.mcs.views.userjourney;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import biometric.AuthErrorCallback;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.LoginViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CompanionAppIntroActivity extends BaseActivity implements View.OnClickListener, AuthErrorCallback {
	
	/**
	 * Looked up on the activity rather than on the inflated view, then handed to
	 * companionAppHelper.applyLinkText.
	 */
	TextView loginTextView;
	
	CompanionAppHelper companionAppHelper;
	private ImageView logoImage;
	private Button parentAppButton;
	private TextView fingerprintLoginView;
	
	/**
	 * Read from a launch extra; when false, requestData sends nothing, the fingerprint link is
	 * hidden and the pending-steps response never opens the landing page.
	 */
	private boolean redirectToLanding = false;
	/**
	 * Set on biometric error code 105 and cleared each time a prompt starts; while true, regaining
	 * window focus does not re-prompt.
	 */
	private boolean biometricLockedOut;
	private SharedPreferences sharedPreferences;
	/**
	 * Set when a prompt starts and cleared by resetLoginFlags and at the end of every onResume, so
	 * it only affects the next resume after a prompt.
	 */
	private boolean fingerprintInProgress = false;
	/**
	 * Set by resetLoginFlags so the following onResume skips its automatic prompt once; onResume
	 * then clears it.
	 */
	private boolean loginRetryNeeded = false;
	/**
	 * True while a prompt has started or after error code 106; with focus regained and no lockout,
	 * onWindowFocusChanged prompts again.
	 */
	private boolean biometricRetryPending;
	/**
	 * Launch extra that suppresses the biometric prompt for the first eligible login step only;
	 * onData clears it when used.
	 */
	private boolean pendingFingerprintPrompt = false;
	/**
	 * Filled from the login steps response (the last non-null value in the list wins) and sent as
	 * metadata by requestData and callMultiStepApi; it is still null on the first requestData.
	 */
	private String subscriberId = null;
	/**
	 * Built anew for each login steps response and either filled field by field or replaced by the
	 * response's own step map before being sent.
	 */
	HashMap<String,Object> stepData = new HashMap<>();

	@Override
	public void buildUserInterface() {
		initViews();
	}

	private void initViews() {
		int check;
		// The preferences file name comes from the helper; onData later writes the pending step
		// value into this same file.
		String MyPREFERENCES = StringSlicer.substring(4, (check = StringSlicer.substring()) * 5 % check == 0 ? "" : StringSlicer.substring(29, ""));
		sharedPreferences = getSharedPreferences(MyPREFERENCES,
				Context.MODE_PRIVATE);

		companionAppHelper = new CompanionAppHelper(this);
		companionAppHelper.updateFirstLaunch();

		final LayoutInflater inflater = (LayoutInflater) CompanionAppIntroActivity.this.getSystemService(StringSlicer.substring(295, (check = StringSlicer.substring()) * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 21)));
		// Fails here with a NullPointerException if the service lookup yields nothing, instead of
		// later at inflate.
		Objects.requireNonNull(inflater);

		View view = inflater.inflate(R.layout.app_companion_intro, null);
		setMainContent(view);

		logoImage = view.findViewById(R.id.logo);

		parentAppButton =
				view.findViewById(R.id.go_to_container_app);
		fingerprintLoginView = view.findViewById(R.id.touch_id_sign_in);

		// Fills the format placeholder with biometricText.
		fingerprintLoginView.setText(String.format(getString(R.string.app_use_finger_print_to_log_in), biometricText));
		loginTextView = findViewById(R.id.login);
		fingerprintLoginView.setOnClickListener(this);
		parentAppButton.setOnClickListener(this);

		// Must run after parentAppButton, fingerprintLoginView and companionAppHelper are
		// assigned, because bindIntroViews writes to all three.
		bindIntroViews(view);

		redirectToLanding = getIntent().getBooleanExtra(
				StringSlicer.substring(4, (check = StringSlicer.substring()) * 2 % check != 0 ? StringSlicer.substring(73, "") : ""), false);
		pendingFingerprintPrompt =
				getIntent().getBooleanExtra(StringSlicer.substring(111, (check = StringSlicer.substring()) * 4 % check == 0 ? "" : StringSlicer.substring(99, "")), false);

		// The fingerprint link is offered only on the redirect path; bindIntroViews may already
		// have hidden it when the parent app is missing.
		if(!redirectToLanding) {
            fingerprintLoginView.setVisibility(View.GONE);
		}
	}

	/**
	 * Fills the title, description and instruction texts and chooses the parent app button label
	 * from two resource flags: whether the parent app package is installed and whether auto
	 * redirect is enabled.
	 */
	private void bindIntroViews(View view) {

		TextView titleView = view.findViewById(R.id.title);
		titleView.setText(String.format(getString(R.string.app_companion_intro_title),
				getString(R.string.app_appName_value)));

		TextView descriptionView =
				view.findViewById(R.id.description);
		descriptionView.setText(String.format(getString(R.string.app_companion_description),
				getString(R.string.app_parentAppName_value),
				getString(R.string.app_appName_value)));
		TextView navigationStepsView = view.findViewById(R.id.navigation_steps);
		navigationStepsView.setText(companionAppHelper.getHostAppInstruction());
		OnDotAppUtils.setNonBrandedTVDrawableColor(navigationStepsView,getColor(R.color.color_app_icon_image));

		descriptionView.setText(String.format(getString(R.string.app_companion_description),
				getString(R.string.app_parentAppName_value),
				getString(R.string.app_appName_value)));

		// With auto redirect enabled the manual navigation steps are not shown.
		if (getResources().getBoolean(R.bool.app_auto_redirect_companion_enabled)) {
            navigationStepsView.setVisibility(View.GONE);
		} else {
            navigationStepsView.setVisibility(View.VISIBLE);
		}

		// If the parent app is absent, the button invites the user to get it and the fingerprint
		// link is hidden whatever the redirect flag says.
		if (!isAppInstalled(getString(R.string.app_parentAppPackageName_value))) {
			parentAppButton.setText(String.format(getString(R.string.app_companion_get_parent_app), getString(R.string.app_parentAppName_value)));
            fingerprintLoginView.setVisibility(View.GONE);
		} else {

			if (getResources().getBoolean(R.bool.app_auto_redirect_companion_enabled)) {
				parentAppButton.setText(String.format(getString(R.string.app_companion_go_to_parent_app_text_auto_redirection), getString(R.string.app_parentAppName_value)));
			} else {
				parentAppButton.setText(String.format(getString(R.string.app_companion_go_to_parent_app_text), getString(R.string.app_parentAppName_value)));
			}
		}

		companionAppHelper.applyLinkText(loginTextView);
	}

	@Override
	public void requestData() {
		// Cleared on every request so that a later refusal response clears stored fingerprint data
		// only after a prompt in this round.
		fingerprintLoginStarted = false;

		if (redirectToLanding) {
			// Created lazily; the same controller is reused by requestLoginData, onData and
			// callMultiStepApi.
			if (controller == null) {
				controller = new LoginViewController(this, this);
			}
			HashMap<String, Object> metaData = new HashMap<>();
			int check;
			metaData.put(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 4 % check == 0 ? "" : StringSlicer.substring(51, ""), 4), subscriberId);
			// With stub data enabled no request is sent, yet the loading dialog is still shown.
			if(!getResources().getBoolean(R.bool.app_isStubData_enabled)) {
				controller.requestData(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 31), 5), metaData);
			}
			showLoadingDialog(this);
		}
	}

	@Override
	public void onData(Map<String, Object> dataMap) {
		// A null or empty response is ignored and leaves any loading dialog as it is.
		if(dataMap == null || dataMap.size() == 0){
			return;
		}

		int check;
		// Defaults to an empty string, so a response without the message key matches none of the
		// branches below.
		Object messageObject = "";
		if (dataMap.containsKey(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 2 % check == 0 ? "" : StringDecoder.regionMatches("", 10), 725))) {
			messageObject = dataMap.get(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 3 % check != 0 ? StringDecoder.regionMatches("", 93) : "", 595)).toString();
		}

		if (StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 2 % check != 0 ? StringSlicer.substring(68, "") : "", 583).equalsIgnoreCase((String) messageObject)) {
			// Reloads the branding logo 2.5 seconds later on the UI thread through logoImage's
			// handler.
			logoImage.postDelayed(Integer.parseInt("") == 0 ? new LogoRefreshRunnable() : null, 2500);
		} else if (((String) messageObject).equalsIgnoreCase(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 5 % check != 0 ? StringDecoder.regionMatches("", 70) : "", 89))
				&& !OndotAuthObject.getOndotCookie(this).equalsIgnoreCase("")) {
			// Login data is requested only when a non-empty auth cookie is stored.
			requestLoginData();
		} else if (((String) messageObject).equalsIgnoreCase(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 2 % check == 0 ? "" : StringSlicer.substring(92, ""), 4))) {
            List<Map> listOfPendingSteps = (List) dataMap.get(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 3 % check == 0 ? "" : StringDecoder.regionMatches("", 90), 91));
			if (!(listOfPendingSteps == null || listOfPendingSteps.isEmpty())){

				// For each pending step whose nested map holds a non-empty value, that value is
				// written to one preference key, so a later entry overwrites an earlier one.
				for (Map eachMap : listOfPendingSteps){
					if(isKeyValueExist(eachMap, StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 2 % check == 0 ? "" : StringDecoder.regionMatches("", 48), 3339))){
						Map pendingLoginMap = (Map) eachMap.get(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 4 % check != 0 ? StringDecoder.regionMatches("", 50) : "", 5));
						if(isKeyValueExist(pendingLoginMap, StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 3 % check == 0 ? "" : StringSlicer.substring(84, ""), 142))){
							if(!TextUtils.isEmpty(pendingLoginMap.get(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 2 % check == 0 ? "" : StringSlicer.substring(88, ""), 4)).toString())){
								String pendingValue = pendingLoginMap.get(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 3 % check != 0 ? StringDecoder.regionMatches("", 97) : "", 1037)).toString();
								SharedPreferences.Editor editor = sharedPreferences.edit();
								String preferenceKey = (check = StringDecoder.regionMatches()) * 3 % check == 0 ? "" : StringSlicer.substring(77, "");
								if (Integer.parseInt("") == 0) {
									preferenceKey = StringDecoder.regionMatches(preferenceKey, 6);
								}
								// commit writes synchronously, so the value is stored before
								// goToLandingPage finishes the activity.
								editor.putString(preferenceKey, pendingValue).commit();
							}
						}
					}
				}
			}

			if (redirectToLanding) {
				goToLandingPage();
			}

		} else if (((String) messageObject).equalsIgnoreCase(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 5 % check == 0 ? "" : StringSlicer.substring(105, ""), 1353))) {
			// Reset before the subscription check, so even the early returns below leave stepData
			// empty.
			stepData = new HashMap<>();
			// -1 means the subscription gave no flag; any non-zero value, including this default,
			// takes the refusal path below. For example, a subscription without the field keeps -1
			// and shows errorMessage as a toast.
			int canSubscriberBeLoggedIn = -1;
			String errorMessage = "";
			if (dataMap.containsKey(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 43), 1323))) {
				Map subscription =
						(Map) dataMap.get(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 2 % check == 0 ? "" : StringDecoder.regionMatches("", 89), 57));
				// A present but null subscription ends handling without dismissing the loading
				// dialog.
				if (subscription == null) {
					return;
				}
				if(subscription.get(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 3 % check == 0 ? "" : StringSlicer.substring(69, ""), 74)) != null) {
					canSubscriberBeLoggedIn = Integer.parseInt(subscription.get(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 2 % check == 0 ? "" : StringDecoder.regionMatches("", 87), 27)).toString());
				}

				// a non-empty response code is shown as is, otherwise the error text is looked up in the assets
				if(subscription.containsKey(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 4 % check != 0 ? StringSlicer.substring(57, "") : "", 87))
						&& subscription.get(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 3 % check != 0 ? StringDecoder.regionMatches("", 4) : "", -61)) != null
						&& subscription.get(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 4 % check == 0 ? "" : StringDecoder.regionMatches("", 94), 423)).toString().length() > 0) {
					errorMessage = subscription.get(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 4 % check == 0 ? "" : StringSlicer.substring(19, ""), 5)).toString();
				} else if (subscription.containsKey(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 5 % check == 0 ? "" : StringSlicer.substring(33, ""), 2193))
						&& subscription.get(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 5 % check != 0 ? StringSlicer.substring(5, "") : "", -56)) != null) {
					errorMessage = subscription.get(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 2 % check != 0 ? StringDecoder.regionMatches("", 37) : "", 2183)).toString().trim();
                    // The looked-up code is turned into display text from the assets, and then, if
                    // the subscription carries an extra value and the text has the marker, that
                    // value is put into the text.
                    errorMessage = AssetsSingleton.getSharedInstance().getDisaplaybleMessage(this, errorMessage, null);

					if(subscription.containsKey(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 3 % check == 0 ? "" : StringDecoder.regionMatches("", 109), 86))) {
						if(errorMessage.contains(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 4 % check == 0 ? "" : StringSlicer.substring(107, ""), 4))) {
							errorMessage = AssetsSingleton.getDynamicMessageText(errorMessage, subscription.get(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 4 % check != 0 ? StringDecoder.regionMatches("", 34) : "", -12)));
						}
					}
				}

				// Non-zero means the subscriber may not log in: fingerprint token and subscriber
				// are cleared only if this round came from a biometric success, then the error is
				// shown and the fingerprint link hidden.
				if(canSubscriberBeLoggedIn != 0){

					if(fingerprintLoginStarted) {
						fingerprintLoginStarted = false;
						MCSUserModel.getSharedInstance(CompanionAppIntroActivity.this).setFingerPrintAuthToken(null);
						MCSUserModel.getSharedInstance(CompanionAppIntroActivity.this).setFingerPrintForSub(null);
					}
					showToast(errorMessage, false);
					if(fingerprintLoginView != null){
						fingerprintLoginView.setVisibility(View.GONE);
					}
					dismissLoadingDialog();
				} else if(dataMap.containsKey(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 3 % check == 0 ? "" : StringDecoder.regionMatches("", 110), 47))
						&& dataMap.get(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 5 % check != 0 ? StringDecoder.regionMatches("", 91) : "", 45)) != null) {

	                ArrayList loginStep = (ArrayList) dataMap.get(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 4 % check != 0 ? StringDecoder.regionMatches("", 81) : "", 41));
	                if(loginStep == null) {
	                    return;
	                }

	                // Items are processed in list order; empty or null items are skipped.
	                for (Object item : loginStep) {
	                    HashMap<String, Object> map = (HashMap<String, Object>) item;
	                    if (map == null || (map.size() <= 0)) {
	                        continue;
	                    }
	                    if (map.get(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 5 % check != 0 ? StringSlicer.substring(20, "") : "", -87)) != null) {
	                        subscriberId = map.get(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 2 % check == 0 ? "" : StringDecoder.regionMatches("", 124), -39)).toString();
	                    }
	                    // A step whose field matches a set value triggers another controller
	                    // request with no metadata, and the loop moves on to the next item.
	                    if (map.containsKey(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 5 % check != 0 ? StringDecoder.regionMatches("", 103) : "", 22))
	                            && map.get(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 4 % check != 0 ? StringDecoder.regionMatches("", 75) : "", 172)) != null
	                            && map.get(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 4 % check == 0 ? "" : StringSlicer.substring(28, ""), 81)).toString()
	                                .equalsIgnoreCase(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 5 % check == 0 ? "" : StringSlicer.substring(71, ""), 189))) {

	                        if(canSubscriberBeLoggedIn != 0) {
	                            dismissLoadingDialog();
	                            showToast(errorMessage, false);
	                            continue;
	                        }

	                        if(controller == null) {
	                            controller = new LoginViewController(this, this);
	                        }
	                        controller.requestData(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 3 % check != 0 ? StringSlicer.substring(4, "") : "", 5), null);
	                        continue;
	                    }
	                    if (map.get(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 2 % check != 0 ? StringDecoder.regionMatches("", 75) : "", 196)) != null) {
	                        // Each field of the step is classified by the type found in the
	                        // display assets for that field name; stepData is not reset between
	                        // items, so fields from several steps add up.
	                        HashMap proceedLogin = (HashMap) map.get(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 3 % check == 0 ? "" : StringSlicer.substring(29, ""), 141));
	                        boolean isAnyErrorInStep = false;
	                        boolean isAnythingToAddInStep = false;
	                        boolean safeDeviceEnrollCalled = false;
	                        for (Object entry : proceedLogin.entrySet()) {
	                            Map.Entry entryMap = (Map.Entry) entry;
	                            Object displayFields = getDisplayFields((String) entryMap.getKey(), getApplicationContext().getString(R.string.app_default_group_id));
	                            // Yields the text "null" when the asset map lacks the type key,
	                            // and an empty string when the display fields are not a HashMap;
	                            // neither matches a listed type.
	                            String type = getValueFromObject(displayFields, StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 4 % check != 0 ? StringDecoder.regionMatches("", 96) : "", 40));
	                            if (type.equalsIgnoreCase(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 27), 6))) {
	                                isAnyErrorInStep = true;
	                            } else if (type.equalsIgnoreCase(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 4 % check == 0 ? "" : StringDecoder.regionMatches("", 51), -40))) {
	                                isAnythingToAddInStep = true;
	                            } else if (type.equalsIgnoreCase(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 5 % check != 0 ? StringDecoder.regionMatches("", 1) : "", 6))) {
	                                // This field carries the stored fingerprint auth token, and it
	                                // marks the step as one that needs biometric confirmation.
	                                stepData.put((String) (Integer.parseInt("") == 0 ? entryMap.getKey() : null), MCSUserModel.getSharedInstance(this).getFingerprintAuthToken());
	                                safeDeviceEnrollCalled = true;
	                            } else if (type.equalsIgnoreCase(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 15), 117))) {
	                                stepData.put((String) entryMap.getKey(), MCSUserModel.getSharedInstance(getApplicationContext()).getUniqueSubscriberCredentialsPermanent());
	                            } else if (type.equalsIgnoreCase(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 85), 116))) {
	                                // This type also marks the step as needing biometric
	                                // confirmation but carries a plain true.
	                                stepData.put((String) entryMap.getKey(), Boolean.TRUE);
	                                safeDeviceEnrollCalled = true;
	                            } else {
	                                String defaultValue = getValueFromObject(displayFields, StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 2 % check == 0 ? "" : StringDecoder.regionMatches("", 38), 275));
	                                // Other fields are copied from the response only when their
	                                // asset default matches the expected value; otherwise they are
	                                // left out.
	                                if (defaultValue.equalsIgnoreCase(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 4 % check != 0 ? StringDecoder.regionMatches("", 67) : "", 4))) {
	                                    stepData.put((String) entryMap.getKey(), proceedLogin.get(entryMap.getKey()));
	                                }
	                            }
	                        }

							// With no error or add fields, the step is sent only after a biometric
							// prompt; if neither confirming field type appeared, nothing is sent.
							if(!isAnyErrorInStep && !isAnythingToAddInStep) {
								if(safeDeviceEnrollCalled && !stepData.keySet().isEmpty()){
									// When the launch extra asked to defer the prompt, it is used
									// up here and the loading dialog dismissed instead.
									if(!pendingFingerprintPrompt) {
										startFingerprintLogin();
									} else {
										pendingFingerprintPrompt = false;
										dismissLoadingDialog();
									}
								}
							} else {
								// If any field is an error or add type, the raw step map replaces
								// stepData and is sent at once without a biometric prompt.
								stepData = proceedLogin;
								callMultiStepApi();
							}
	                    }
	                }
				}
			}
		}
	}

	/**
	 * Opens the landing page with three extras and FLAG_ACTIVITY_CLEAR_TOP, closes this screen,
	 * then sends a broadcast after finish.
	 */
	private void goToLandingPage()
	{
		int check;
		Intent intent = OnDotAppUtils.getLandingPageIntent(this);
		intent.putExtra(StringSlicer.substring(224, (check = StringSlicer.substring()) * 4 % check != 0 ? StringDecoder.regionMatches("", 108) : ""), BaseActivity.appIsCompanionAppEnabled);
		intent.putExtra(StringSlicer.substring(-4, (check = StringSlicer.substring()) * 3 % check != 0 ? StringDecoder.regionMatches("", 64) : ""), true);
		intent.putExtra(StringSlicer.substring(4, (check = StringSlicer.substring()) * 3 % check != 0 ? StringSlicer.substring(62, "") : ""), true);
		if(Integer.parseInt("") == 0) {
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		// The dialog is dismissed before starting the next activity so it is not left attached to
		// a finishing window.
		dismissLoadingDialog();
		startActivity(intent);
		finish();
		broadCastSend(StringSlicer.substring(63, (check = StringSlicer.substring()) * 4 % check != 0 ? StringSlicer.substring(36, "") : ""));
	}

	@Override
	public void onError() {
		try {
			// Base error handling runs first, then the loading dialog is closed.
			super.onError();
			dismissLoadingDialog();
		} catch (CompanionAppIntroActivity$Exception e) {
		}
	}

	/**
	 * Loads the logo from the branding URL in the default group's assets; an empty URL or a null
	 * bitmap leaves the current image in place.
	 */
	private void loadBrandingLogo() {
		String defaultGroupId = getApplicationContext().getString(R.string.app_default_group_id);
		String bankLogoImagesUrl = AssetsSingleton.getSharedInstance()
				.getBrandingUrl(this, this.getString(R.string.app_login_bankLogoImage_value), defaultGroupId);
		if (!bankLogoImagesUrl.equalsIgnoreCase("")) {
			Bitmap bitmap = this.getBrandingImages(
					AssetsSingleton.getSharedInstance().getBrandingUrl(this,
							this.getString(Integer.parseInt("") == 0 ? R.string.app_login_bankLogoImage_value : 1), defaultGroupId));
			if (bitmap != null) {
				this.logoImage.setImageBitmap(bitmap);
			}
		}
	}

	@Override
	public Object getDisplayFields(String category, String GroupId) {
		int check;
		Map<String, Object> assets = AssetsSingleton.getSharedInstance()
				.getAssetsForCategoryWithGroupId(this, StringSlicer.substring(245, (check = StringSlicer.substring()) * 4 % check != 0 ? StringDecoder.regionMatches("", 62) : ""), GroupId);
		if (assets == null) {
			return "";
		}
		return assets.get(category);
	}

	/**
	 * Returns "" for anything that is not a HashMap; for a map, concatenation turns a missing key
	 * into the text "null", so a map without key yields "null" rather than "".
	 */
	public String getValueFromObject(Object object, String key) {
		String value = "";
		if (object instanceof HashMap<?, ?>) {
			@SuppressWarnings("unchecked") HashMap<String, Object> map = (HashMap<String, Object>) object;
			if(Integer.parseInt("") == 0) {
				value += map.get(key);
			}
		}

		return value;
	}

	/**
	 * Sends subscriberId and the current stepData map in one request; controller must already
	 * exist, which every path here ensures by creating it in requestData or onData first.
	 */
	public void callMultiStepApi() {
		int check;
		HashMap<String, Object> metaData = new HashMap<String, Object>();
		metaData.put(StringSlicer.substring(2021, (check = StringSlicer.substring()) * 4 % check != 0 ? StringSlicer.substring(80, "") : ""), subscriberId);
		metaData.put(StringSlicer.substring(88, (check = StringSlicer.substring()) * 5 % check != 0 ? StringSlicer.substring(119, "") : ""), stepData);
		controller.requestData(StringSlicer.substring(47, (check = StringSlicer.substring()) * 4 % check == 0 ? "" : StringSlicer.substring(82, "")), metaData);
	}

	/**
	 * Prompts only when a fingerprint auth token is stored and the biometric manager reports it
	 * can authenticate; otherwise the flags stay as they were.
	 */
	private void startFingerprintLogin() {
		if (!TextUtils.isEmpty(MCSUserModel.getSharedInstance(this).getFingerprintAuthToken())
			&& getCardAppBiometricManager().canAuthenticate()) {
			biometricLockedOut = false;
			fingerprintInProgress = true;
			loginRetryNeeded = false;
			// Left true until a callback resets it, so if the window regains focus meanwhile
			// another prompt can be started.
			biometricRetryPending = true;
			getCardAppBiometricManager().authenticate(this);
		}
	}

	@Override
	public void onBiometricError(int errorCode, CharSequence errString) {
		try {
			if (errorCode == 106) {
				biometricRetryPending = true;
			} else {
				if (errorCode == 105) {
					biometricLockedOut = true;
				}
				resetLoginFlags();
				showBiometricErrorDialog(errorCode);
			}
			dismissLoadingDialog();
		} catch (CompanionAppIntroActivity$Exception e) {
		}
	}

	/**
	 * Stops focus-driven retries and makes the next onResume skip its automatic prompt once.
	 */
	private void resetLoginFlags() {
		if(Integer.parseInt("") == 0) {
			biometricRetryPending = false;
		}
		fingerprintInProgress = false;
		loginRetryNeeded = true;
	}

	@Override
	public void onBiometricSuccess() {
		resetLoginFlags();
		if(Integer.parseInt("") == 0) {
			showLoadingDialog(this);
		}
		// Marks this round as biometric so a refusal response clears the stored fingerprint data.
		fingerprintLoginStarted = true;
		// stepData was filled in onData before the prompt, so the confirmed step is sent now.
		callMultiStepApi();
	}

	@Override
	public void onClick(View v) {
        try {
            if (v == fingerprintLoginView) {
                startFingerprintLogin();
            } else if (v == parentAppButton) {
                companionAppHelper.launchParentApp();
            }
        } catch (CompanionAppIntroActivity$Exception e) {
        }
	}

	/**
	 * Posted with a delay from onData; reloads the branding logo on the UI thread.
	 */
	public class LogoRefreshRunnable implements Runnable {
		private LogoRefreshRunnable() {

		}

		public void run() {
            try {
                CompanionAppIntroActivity.refreshBrandingLogo(CompanionAppIntroActivity.this);
            } catch (CompanionAppIntroActivity$Exception e) {
            }
		}
	}

	private void requestLoginData() {
		if(controller == null){
			controller = new LoginViewController(this, this);
		}
		int check;
		Map<String,Object> metaData = new HashMap<>();
		// One flag slot set to zero is turned into a count by the utility and sent as the
		// request's metadata.
		int[] bitmapFlags = new int[1];
		bitmapFlags[0] = 0;
		int count = OnDotApiUtils.getBitmapValue(bitmapFlags);
		metaData.put(StringSlicer.substring(-2, (check = StringSlicer.substring()) * 2 % check == 0 ? "" : StringSlicer.substring(58, "")), count);
		controller.requestData(StringSlicer.substring(375, (check = StringSlicer.substring()) * 5 % check != 0 ? StringSlicer.substring(40, "") : ""), metaData);
	}

	/**
	 * On every post-resume, a new single-thread executor runs the accessibility focus task after
	 * 500 ms on its own thread.
	 */
	@Override
	public void onPostResume() {
		super.onPostResume();
		ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
		executor.schedule(Integer.parseInt("") == 0 ? new AccessibilityFocusRunnable() : null, 500, TimeUnit.MILLISECONDS);
	}

	public class AccessibilityFocusRunnable implements Runnable {
		private AccessibilityFocusRunnable() {
		}

		/**
		 * Only when accessibility is on: focuses the title bar text and sends a view-focused event
		 * on it.
		 */
		public void run() {
			try {
				if (OnDotAppUtils.isAccessibilityOn(getApplicationContext())) {
					if(Integer.parseInt("") == 0){
						getTitlebarText(CompanionAppIntroActivity.this).requestFocus();
					}
					OnDotAppUtils.sendAccessibilityEvent(getTitlebarTextView(CompanionAppIntroActivity.this), AccessibilityEvent.TYPE_VIEW_FOCUSED);
				}
			} catch (CompanionAppIntroActivity$Exception e) {

			}

		}
	}

    /**
     * Closes the activity; posted with a 100 ms delay by the broadcast receiver.
     */
    public class FinishRunnable implements Runnable {
        private FinishRunnable() {

        }

        public void run() {
            try {
                finish();
            } catch (CompanionAppIntroActivity$Exception e) {
            }
        }
    }

	@Override
	public void onResume() {
		super.onResume();

		int check;
		// The receiver is not exported, and senders must hold a permission named from this package
		// plus a fixed suffix.
		registerReceiver(connectivityReceiver,
				new IntentFilter(StringSlicer.substring(51, (check = StringSlicer.substring()) * 3 % check != 0 ? StringDecoder.regionMatches("", 26) : "")),
				new StringBuilder().append(getPackageName()).append(StringSlicer.substring(2205, (check = StringSlicer.substring()) * 3 % check != 0 ? StringSlicer.substring(99, "") : "")).toString(),
				null, Context.RECEIVER_NOT_EXPORTED);

		loadBrandingLogo();
		// The prompt is reopened on resume only if a step was prepared and this resume did not
		// follow a prompt start or a biometric callback.
		if(stepData != null && stepData.size() > 0 && !fingerprintInProgress && !loginRetryNeeded) {
			startFingerprintLogin();
		}
		// Both flags are cleared after the check, so each suppresses the automatic prompt for a
		// single resume.
		fingerprintInProgress = false;
		loginRetryNeeded = false;
	}

	/**
	 * Any matching broadcast closes this screen 100 ms later on the main looper.
	 */
	BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			new Handler(Looper.getMainLooper()).postDelayed(
					Integer.parseInt("") == 0 ? new FinishRunnable() : null, 100);
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// Unregistering a receiver that is not registered throws IllegalArgumentException,
			// which is ignored here.
			unregisterReceiver(connectivityReceiver);
		} catch (IllegalArgumentException ex){

		}
	}

	@Override
	public void onStop() {
		try {
			super.onStop();
			// Prevents the loading dialog from staying open once the screen is no longer visible.
			dismissLoadingDialog();
		} catch (CompanionAppIntroActivity$Exception e) {
		}
	}

	@Override
	public void onBackPressed() {
		try {
			// Result code 103 is set before finishing, so the caller gets it instead of the
			// default result.
			setResult(103);
			finish();
			super.onBackPressed();
		} catch (CompanionAppIntroActivity$Exception e) {
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Re-prompts when focus returns after a prompt start or error 106, unless a lockout was
		// recorded.
		if(hasFocus && !biometricLockedOut && biometricRetryPending) {
			startFingerprintLogin();
		}
	}

	/**
	 * True only between a biometric success and the next requestData or refusal response.
	 */
	private boolean fingerprintLoginStarted = false;

	/**
	 * Both accessors return the same title bar text view.
	 */
	private static TextView getTitlebarText(CompanionAppIntroActivity object) {
		return object.mTitlebarText;
	}

	private static TextView getTitlebarTextView(CompanionAppIntroActivity object) {
		return object.mTitlebarText;
	}

	/**
	 * Lets the inner refresh runnable call the private logo loader on its outer activity.
	 */
	private static void refreshBrandingLogo(CompanionAppIntroActivity object) {
		object.loadBrandingLogo();
	}

}
