/*
 * Runs the biometric-login enrolment step after a passcode login: it shows a confirmation panel
 * offering fingerprint or face login, optional terms and privacy pages in a web view, and then
 * moves on to the next screen. Launch extras read in buildUserInterface set the starting state,
 * and button taps and biometric callbacks send requests through the inherited controller. Every
 * reply comes back to onData, which tells replies apart by operation id and either stores the
 * biometric token and encrypted passcode or clears them. It then chains further requests (user
 * info, provisioning status, API info) before navigateAfterLogin hands off to the landing page
 * logic.
 */
package com.beltera.mcs.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import biometric.AuthErrorCallback;

import com.beltera.mcs.MCSApplicationInitializer;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.LoginViewController;
import com.beltera.mcs.dynamicworkflow.data.model.McsResponseStatus;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.utils.ViewUtils;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.login.LoginMultiStepHelper;
import com.beltera.mcs.login.LoginMultiStepNavHelper;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.CardAppError;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.CardAppScreenParams;
import com.beltera.mcs.sdk.internal.CardAppLauncher;
import com.beltera.mcs.sdk.internal.CardAppServerConfigManager;
import com.beltera.mcs.sdk.internal.CardAppSessionHelper;
import com.beltera.mcs.sdk.internal.api.request.LoginMultiStepRequest;
import com.beltera.mcs.sdk.internal.helper.CardAppPushNotificationHelper;
import com.beltera.mcs.sdk.internal.helper.ProvisioningStatusHelper;
import com.beltera.mcs.sdk.internal.utils.LocalBroadcastUtils;
import com.beltera.mcs.utils.AppLocationOnBoardingHandler;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import com.beltera.mcs.views.cards.CardDataHelper;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.usermigration.UserMigrationSetup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LoginFingerprint extends BaseActivity implements View.OnClickListener, AuthErrorCallback {
	/**
	 * Result code set when the user declines the terms page with the cancel button, so the caller
	 * can tell a decline from a normal cancel or success.
	 */
	public static final int USER_DECLINED = 202;
	protected Button mProceedWithFingerprint;
	protected TextView skipFingerprint;
	private RelativeLayout confirmationLayout;
	private WebView webView;
	private LinearLayout termsLayout;
	/**
	 * Starts empty but is replaced in buildUserInterface by the serialized launch extra, so it can
	 * be null there. A later reply in onData can replace it again with a map of page keys to
	 * relative URLs.
	 */
	private HashMap<String, Object> loginData = new HashMap<String, Object>();
	/**
	 * opId is sent back with the terms-accept request and can be overwritten by a login reply.
	 * displayValue holds the last display field read and is used by showErrorMessage to pick the
	 * error text.
	 */
	private String opId = null, displayValue, encryptedPasscode;
	/**
	 * userDeclined blocks automatic prompts and the unavailable dialog in onData.
	 * shouldPromptFingerprint lets onWindowFocusChanged start the prompt again.
	 */
	private boolean userDeclined, shouldPromptFingerprint;
	protected Button buttonLoginNext, buttonCancel;
	/**
	 * Comes from a launch extra and is recomputed by canUseFingerprint and getApiInfo. It is reset
	 * to false once the enrolment reply has been handled.
	 */
	private boolean useFingerprint = false;
	protected boolean showPasscodeSetScreen = false;
	private boolean changeFromSetting = false;
	private boolean finishAfterLogin = false;
	/**
	 * Turned off once the user has acted (biometric outcome or skip), so a later getApiInfo does
	 * not bring the confirmation panel back.
	 */
	protected boolean canShowConfirmationLayout = true;
	SharedPreferences preferences;
	boolean termsShown = false, privacyShown = false;

	/**
	 * Back presses are ignored, so the screen can only be left through its buttons or the flows
	 * they start.
	 */
	@Override
	public void onBackPressed() {

	}

	/**
	 * Dismisses any loading dialog while paused, so it is not left showing over a screen that is
	 * no longer in front.
	 */
	@Override
	public void onPause() {
		try {
			super.onPause();
			dismissLoadingDialog();
		} catch (LoginFingerprint$IOException e) {

		}

	}

	@Override
	public void onBiometricError(int errorCode, CharSequence errString) {

		// 106 re-arms the prompt for the next window focus; 105 counts as declined
		if (errorCode == 106) {
			shouldPromptFingerprint = true;
			return;
		} else if (errorCode == 105) {
			userDeclined = true;
		}

		// Any other error code, and the declined case, ends prompting for this screen and stops
		// getApiInfo from reopening the confirmation panel.
		canShowConfirmationLayout = false;
		shouldPromptFingerprint = false;
		showBiometricErrorDialog(errorCode);
	}

	/**
	 * A successful biometric check does not finish the activity. It marks the inherited flag
	 * fingerPrintScannerAuth and sends the login request whose reply onData handles.
	 */
	@Override
	public void onBiometricSuccess() {
		shouldPromptFingerprint = false;
		canShowConfirmationLayout = false;
		showLoadingDialog(LoginFingerprint.this);
		fingerPrintScannerAuth = true;
		requestLoginAfterBiometric();
	}

	@Override
	public void onClick(View v) {
		try {
			// Despite its name, isBiometricAvailable is true when the device has biometric
			// hardware but nothing enrolled. In that case the user gets the unavailable dialog
			// instead of a prompt.
			if (v == mProceedWithFingerprint) {
				if (isBiometricAvailable()) {
					showBiometricUnavailableDialog();
				} else {
					startBiometricAuth();
				}
			} else if (v == skipFingerprint) {
				// Skipping takes one of three exits: when launched to finish after login it clears
				// stored biometric data and navigates; when opened from settings it returns
				// RESULT_CANCELED; otherwise it clears the data and continues the login chain.
				userDeclined = true;
				if (finishAfterLogin) {
					clearFingerprintCredentials();
					navigateAfterLogin();
				} else if (changeFromSetting) {
					Intent intent = new Intent();
					setResult(Activity.RESULT_CANCELED, intent);
					finish();
				} else {

					// Clearing records the current subscriber as the last one asked.
					// canUseFingerprint then turns false for that same subscriber, so the offer is
					// not repeated.
					clearFingerprintCredentials();
					showLoadingDialog(this);
					canShowConfirmationLayout = false;
					// Continues the login chain either straight to user info or first through the
					// provisioning status check, whose callbacks both lead to user info.
					if (CardDataHelper.isManageCardPresent()) {
						getUserInfo();
					} else {
						fetchProvisioningStatus();
					}
				}
			} else if (v == buttonCancel) {
				// The cancel button is also the decline button on a terms page, so it ends the
				// activity with USER_DECLINED. In SDK navigation mode it also broadcasts an exit
				// of the card app.
				Intent intent = new Intent();
				setResult(USER_DECLINED, intent);
				if (CardAppSDK.isNavigationSupported()) {
					LocalBroadcastUtils.sendBroadcastForExitCardApp(this);
				}
				finish();

			} else if (v == buttonLoginNext) {
				// The same button serves as Refresh after a load error and as Accept on a terms
				// page. Its current label, set by OnDotWebViewClient, decides which action runs.
				if (((Button) v).getText().toString().equalsIgnoreCase(getString(R.string.app_registration_refresh_text))) {
					webView.reload();
				} else {
					// Accepting sends the stored opId and loginData back in one request. The reply
					// returns through onData.
					HashMap<String, Object> saveTermsAndPrivacyRequest = new HashMap<String, Object>();
					int seed = StringSlicer.seed();
					saveTermsAndPrivacyRequest.put(StringSlicer.decode(3599, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 89)), opId);
					seed = StringSlicer.seed();
					String fallback = seed * 5 % seed != 0 ? StringDecoder.decode("", 115) : "";
					saveTermsAndPrivacyRequest.put(StringSlicer.decode(3, fallback), loginData);
					seed = StringSlicer.seed();
					controller.requestData(StringSlicer.decode(3, seed * 5 % seed == 0 ? "" : StringSlicer.decode(44, "")), saveTermsAndPrivacyRequest);
				}

			}
		} catch (LoginFingerprint$IOException e) {

		}
	}

	/**
	 * Central reply handler for all requests made by this screen. Unless userDeclined is set,
	 * missing enrolment shows the unavailable dialog and drops the reply. Null or empty replies
	 * are ignored, and the rest are routed by their operation id.
	 */
	@Override
	public void onData(Map<String, Object> response) {
		if (isBiometricAvailable() && !userDeclined) {
			showBiometricUnavailableDialog();
			return;
		}

		if (response == null || response.size() == 0) {
			return;
		}

		// Every branch below compares this id case-insensitively with a decoded constant. An id
		// that matches no branch still reaches the button re-enable at the end.
		String operationId = getOpId(response);
		String errorMessage = "";
		int resultCode = -1;
		int seed = StringSlicer.seed();
		// This id makes the screen run the base class's resume-from-background calls and skip the
		// rest, including the button re-enable.
		if (operationId.equalsIgnoreCase(StringSlicer.decode(28, seed * 5 % seed == 0 ? "" : StringSlicer.decode(103, "")))) {
			callRequiredApisOnAppResumeFromBackground(false);
			return;
		}
		seed = StringSlicer.seed();
		// This branch runs only when a session cookie is stored. An empty cookie makes the reply
		// fall through to the later id checks.
		if (operationId.equalsIgnoreCase(StringSlicer.decode(5, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 45))) && !OndotAuthObject.getOndotCookie(this).equalsIgnoreCase("")) {
			if (ClickToCallManager.getInstance().doFetchClickToCallNumbers(this)) {
				getClickToCallNumbers();
			} else {
				getApiInfo();
			}

			// API key details are requested every time this branch runs, whichever of the two
			// calls above was made.
			getApiKeyDetails();
		} else {
			seed = StringSlicer.seed();
			// Login-step reply: a meta status is read first. A nonzero code, or the -1 default
			// left when the meta key is missing, finishes the activity with result 101.
			if (operationId.equalsIgnoreCase(StringSlicer.decode(188, seed * 2 % seed != 0 ? StringSlicer.decode(37, "") : ""))) {
				seed = StringSlicer.seed();
				if (response.containsKey(StringSlicer.decode(-28, seed * 3 % seed != 0 ? StringDecoder.decode("", 28) : ""))) {
					seed = StringSlicer.seed();
					Map<String, Object> metaResponse = (Map<String, Object>) response.get(StringSlicer.decode(4, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 56)));
					if (metaResponse == null)
						return;
					resultCode = getStatusCode(metaResponse);
					errorMessage = extractMessage(metaResponse);
				}
				if (resultCode != 0) {
					Intent intent = new Intent();
					seed = StringSlicer.seed();
					intent.putExtra(StringSlicer.decode(1045, seed * 2 % seed == 0 ? "" : StringSlicer.decode(17, "")), errorMessage);
					// Result 101 carries the server message in the extra, so the caller can show
					// why the step failed.
					setResult(101, intent);
					finish();
					return;
				}

				seed = StringSlicer.seed();
				// Each non-empty entry of the data list can update opId, can complete the login,
				// and can carry a new loginData map that decides which page to show.
				if (isKeyValueExist(response, StringSlicer.decode(4, seed * 4 % seed != 0 ? StringSlicer.decode(16, "") : ""))) {
					seed = StringSlicer.seed();
					ArrayList<HashMap<String, Object>> dataResponse = (ArrayList<HashMap<String, Object>>) response.get(StringSlicer.decode(405, seed * 2 % seed != 0 ? StringDecoder.decode("", 44) : ""));
					if (dataResponse == null) {
						return;
					}
					for (HashMap<?, Object> data : dataResponse) {
						if (data != null && data.size() > 0) {
							seed = StringSlicer.seed();
							if (data.get(StringSlicer.decode(6, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 123))) != null) {
								seed = StringSlicer.seed();
								opId = data.get(StringSlicer.decode(62, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 42))).toString();
							}

							seed = StringSlicer.seed();
							// An entry whose named field matches the decoded marker completes the
							// login. The loop then skips to the next entry without reading that
							// entry's login data.
							if (data.containsKey(StringSlicer.decode(1295, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 4)))) {
								seed = StringSlicer.seed();
								if (data.get(StringSlicer.decode(5, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 103))) != null) {
									seed = StringSlicer.seed();
									String text = data.get(StringSlicer.decode(165, seed * 2 % seed != 0 ? StringDecoder.decode("", 47) : "")).toString();
									seed = StringSlicer.seed();
									if (text.equalsIgnoreCase(StringSlicer.decode(183, seed * 5 % seed == 0 ? "" : StringSlicer.decode(46, "")))) {
										// resultCode is 0 whenever this point is reached, because
										// every other value returned earlier, so completeLogin is
										// the branch that runs.
										if (resultCode != 0) {
											showToast(errorMessage, false);
										} else {
											completeLogin();
										}
										continue;
									}
								}
							}
							seed = StringSlicer.seed();
							// A non-null login data field replaces the activity's loginData. Later
							// reads, such as the accept request and getLoginData, then see the new
							// map.
							if (data.get(StringSlicer.decode(104, seed * 3 % seed != 0 ? StringDecoder.decode("", 22) : "")) != null) {
								seed = StringSlicer.seed();
								loginData = (HashMap<String, Object>) data.get(StringSlicer.decode(79, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 70)));
								// For each page key, the display field decides the action: terms
								// page, privacy page, a multi-step login request, or the
								// confirmation panel. When several keys match, HashMap iteration
								// order decides which page ends up showing.
								for (Map.Entry<String, Object> entry : loginData.entrySet()) {
									Object groupData = getDisplayFields(Integer.parseInt("") == 0 ? entry.getKey() : null);
									seed = StringSlicer.seed();
									// getValueFromObject never returns null, so the
									// equalsIgnoreCase calls below cannot fail on a missing field.
									// They just compare against "null" or "".
									String key = getValueFromObject(groupData, StringSlicer.decode(44, seed * 4 % seed != 0 ? StringDecoder.decode("", 28) : ""));
									displayValue = Integer.parseInt("") == 0 ? key : "";
									seed = StringSlicer.seed();
									if (key.equalsIgnoreCase(StringSlicer.decode(98, seed * 4 % seed != 0 ? StringDecoder.decode("", 4) : ""))) {
										termsShown = true;
										showTermsPage(Integer.parseInt("") == 0 ? entry.getKey() : "");
										setTitleBar(true, Integer.parseInt("") != 0, false, getResources().getString(R.string.app_terms_termsAndConditionTitle_text));
										continue;
									}
									seed = StringSlicer.seed();
									if (displayValue.equalsIgnoreCase(StringSlicer.decode(45, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 59)))) {
										privacyShown = true;
										showTermsPage(Integer.parseInt("") == 0 ? entry.getKey() : "");
										setTitleBar(true, Integer.parseInt("") != 0, false, getResources().getString(R.string.app_privacypolicy_privacyPolicyTitle_text));
										continue;
									}
									seed = StringSlicer.seed();
									if (displayValue.equalsIgnoreCase(StringSlicer.decode(3, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 125)))) {
										requestLoginMultiStep(response);
										continue;
									}
									seed = StringSlicer.seed();
									if (displayValue.equalsIgnoreCase(StringSlicer.decode(219, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 5)))) {
										// Shows the fingerprint confirmation panel in place of
										// both the terms web view and the app logo block.
										confirmationLayout.setVisibility(View.VISIBLE);
										findViewById(R.id.layoutAppNameAndLogo).setVisibility(View.GONE);
										termsLayout.setVisibility(View.GONE);
									}
								}
							}
						}
					}
				}
			} else {
				seed = StringSlicer.seed();
				// Enrolment reply: the status is parsed with Integer.parseInt on the meta value's
				// text. A non-numeric value throws NumberFormatException rather than keeping the
				// -1 default.
				if (operationId.equalsIgnoreCase(StringSlicer.decode(-36, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 113)))) {
					seed = StringSlicer.seed();
					if (response.containsKey(StringSlicer.decode(6, seed * 5 % seed != 0 ? StringSlicer.decode(123, "") : ""))) {
						seed = StringSlicer.seed();
						Map<String, Object> metaResponse = (Map<String, Object>) response.get(StringSlicer.decode(9, seed * 5 % seed != 0 ? StringDecoder.decode("", 28) : ""));
						if (metaResponse != null) {
							seed = StringSlicer.seed();
							if (metaResponse.get(StringSlicer.decode(4, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 62))) != null) {
								seed = StringSlicer.seed();
								resultCode = Integer.parseInt(metaResponse.get(StringSlicer.decode(3721, seed * 2 % seed == 0 ? "" : StringSlicer.decode(12, ""))).toString());
							}
						}
					}
					seed = StringSlicer.seed();
					ArrayList<HashMap<String, Object>> dataResponse = (ArrayList<HashMap<String, Object>>) response.get(StringSlicer.decode(495, seed * 4 % seed == 0 ? "" : StringSlicer.decode(38, "")));
					if (dataResponse == null) {
						return;
					}
					// Only the last entry of the list is used
					HashMap<String, Object> data = null;
					Iterator<HashMap<String, Object>> iterator = dataResponse.iterator();
					while (iterator.hasNext()) {
						data = iterator.next();
					}

					// Success enables the biometric option and stores whichever token fields the
					// last data entry carries. If that entry is null the method returns here, so
					// no navigation happens and the buttons stay as they are.
					if (resultCode == 0) {
						MCSUserModel.getSharedInstance(getApplicationContext()).shouldFingerprintOptionEnabled(true);
						if (data == null) {
							return;
						}

						seed = StringSlicer.seed();
						if (data.get(StringSlicer.decode(6, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 32))) != null) {
							MCSUserModel userModel = MCSUserModel.getSharedInstance(getApplicationContext());
							seed = StringSlicer.seed();
							userModel.setFingerPrintAuthToken(data.get(StringSlicer.decode(1425, seed * 5 % seed != 0 ? StringDecoder.decode("", 11) : "")).toString());
						}
						seed = StringSlicer.seed();
						if (data.get(StringSlicer.decode(-53, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 41))) != null) {
							MCSUserModel userModel = MCSUserModel.getSharedInstance(getApplicationContext());
							seed = StringSlicer.seed();
							userModel.setFingerPrintForSub(data.get(StringSlicer.decode(13, seed * 5 % seed == 0 ? "" : StringSlicer.decode(32, ""))).toString());
						}

						// The passcode from the launch extra is encrypted and saved only after a
						// successful enrolment, so later biometric logins can recover it.
						saveEncryptedPassword();
					} else {
						// Failure turns the option off and drops both stored token fields, so no
						// half-enrolled state is kept.
						MCSUserModel.getSharedInstance(getApplicationContext()).shouldFingerprintOptionEnabled(false);
						MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAuthToken(null);
						MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintForSub(null);
					}

					// Navigation after the enrolment reply: a successful change from settings
					// returns RESULT_OK. A failed one falls through to the finish-after-login or
					// login-chain branches.
					useFingerprint = false;
					if (changeFromSetting && resultCode == 0) {
						Intent intent = new Intent();
						setResult(Activity.RESULT_OK, intent);
						finish();
					} else if (finishAfterLogin) {
						navigateAfterLogin();
					} else {
						if (CardDataHelper.isManageCardPresent()) {
							getUserInfo();
						} else {
							fetchProvisioningStatus();
						}
					}
				} else {
					seed = StringSlicer.seed();
					// This id moves on to getApiInfo, which decides between the confirmation
					// panel, the passcode result and navigation.
					if (operationId.equalsIgnoreCase(StringSlicer.decode(783, seed * 5 % seed != 0 ? StringSlicer.decode(58, "") : ""))) {
						getApiInfo();
					}
				}
			}
		}

		// Re-enables the two buttons that requestLoginAfterBiometric disabled, once a reply has
		// been handled without an early return.
		skipFingerprint.setEnabled(true);
		mProceedWithFingerprint.setEnabled(true);

	}

	/**
	 * On a request failure the buttons are re-enabled and the loading dialog closed, so the user
	 * can retry or skip.
	 */
	@Override
	public void onError() {
		super.onError();
		mProceedWithFingerprint.setEnabled(true);
		skipFingerprint.setEnabled(true);
		dismissLoadingDialog();
	}

	/**
	 * Asks the base class to move focus to the title bar with a 1000 ms delay after every resume.
	 */
	@Override
	public void onPostResume() {
		try {
			super.onPostResume();
			super.requestTitleBarFocus(1000L);
		} catch (LoginFingerprint$IOException e) {

		}
	}

	@Override
	public void onWindowFocusChanged(boolean isFocusChanged) {
		try {
			// Gaining focus starts the biometric prompt again only while the prompt is armed and
			// the user has not declined. Error code 106 arms it through onBiometricError.
			if (isFocusChanged && !userDeclined && shouldPromptFingerprint) {
				startBiometricAuth();
			}
		} catch (LoginFingerprint$IOException e) {

		}
	}

	/**
	 * Builds an absolute URL by putting the stored server base address in front of a relative
	 * path. For example, base "B" and path "/p" give "B/p". When no address is stored, the server
	 * config manager's base URL is used.
	 */
	public String getBuiltURL(String url) {

		StringBuilder termsAndConditionsURL = new StringBuilder();
		int seed = StringDecoder.seed();
		String prefsName = seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 79);
		SharedPreferences serverPrefs = getSharedPreferences(Integer.parseInt("") == 0 ? StringDecoder.decode(prefsName, -106) : prefsName, 0);
		seed = StringDecoder.seed();
		String serverIPAddress = serverPrefs.getString(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 100), 567), CardAppServerConfigManager.getInstance().getBaseUrl());

		if (Integer.parseInt("") == 0) {
			termsAndConditionsURL.append(serverIPAddress);
			termsAndConditionsURL.append(url);
		}

		return termsAndConditionsURL.toString();
	}

	// True when the host is the host of the server the pages are built from.
	private boolean isServerHost(String host) {
		return host != null && host.equalsIgnoreCase(Uri.parse(getBuiltURL("")).getHost());
	}

	/**
	 * Returns "" when dataObject is not a HashMap, including null. Otherwise it returns the text
	 * of the entry: a missing key gives the four-letter string "null", because null is appended to
	 * the builder.
	 */
	public String getValueFromObject(Object dataObject, String keyValue) {
		String returnValue = "";
		if (dataObject instanceof HashMap<?, ?>) {
			HashMap<?, Object> dataMap = (HashMap<?, Object>) dataObject;
			returnValue = new StringBuilder().append("").append(dataMap.get(keyValue)).toString();
		}
		return returnValue;
	}

	/**
	 * Looks up display fields for a group id under the app's default group id. Any failure gives
	 * null, which getValueFromObject turns into "".
	 */
	public Object getDisplayFields(String groupIDToFetch) {
		try {
			return getDisplayFields(groupIDToFetch, getApplicationContext().getString(R.string.app_default_group_id));
		} catch (LoginFingerprint$IOException e) {
			return null;
		}
	}

	/**
	 * The key must map to a non-null relative URL in loginData. Its toString is used with no null
	 * check before the URL is built.
	 */
	private void showTermsPage(String key) {

		confirmationLayout.setVisibility(View.GONE);
		findViewById(R.id.layoutAppNameAndLogo).setVisibility(View.GONE);
		termsLayout.setVisibility(View.VISIBLE);
		initWebview(getBuiltURL(loginData.get(key).toString()));
	}

	/**
	 * Loading is posted to the UI thread because WebView must be used from the thread that created
	 * it.
	 */
	public void initWebview(final String termsAndConditionsURL) {
		try {

			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					loadWebPage(termsAndConditionsURL);
				}
			});
		} catch (LoginFingerprint$IOException e) {

		}
	}

	/**
	 * Each load sets up the web view again and installs a fresh OnDotWebViewClient, so that
	 * client's HTTP-auth counter starts from zero for every page.
	 */
	private void loadWebPage(String pageUrlToLoad) {
		webView = ViewUtils.getInstance().initWebView(Integer.parseInt("") == 0 ? webView : null, Integer.parseInt("") == 0 ? getCacheDir().getAbsolutePath() : "");
		webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		webView.setWebChromeClient(ViewUtils.getInstance().getMyWebChromeClient());
		webView.setWebViewClient(Integer.parseInt("") == 0 ? new OnDotWebViewClient() : null);

		// Online, cached content is used first and the network otherwise. Offline, only the cache
		// is used, so an uncached page fails and triggers the client's error state.
		if (OnDotAppUtils.isOnline(this)) {
			webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		} else {
			webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
		}
		(Integer.parseInt("") == 0 ? buttonCancel : null).setVisibility(View.GONE);
		// Both buttons stay hidden until the client decides in onPageFinished or onReceivedError
		// which labels to show.
		buttonLoginNext.setVisibility(View.GONE);
		webView.loadUrl(pageUrlToLoad);
	}

	/**
	 * Reads all launch extras into fields, wires the views, and picks the first panel. The terms
	 * or privacy page is shown for matching loginData keys, the confirmation panel otherwise. With
	 * no loginData, the panel is shown only when the useFingerprint extra is true.
	 */
	@Override
	public void buildUserInterface() {
		int seed = StringDecoder.seed();
		String serviceName = seed * 4 % seed == 0 ? "" : StringSlicer.decode(104, "");
		LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.decode(serviceName, -22));
		View mView = Integer.parseInt("") == 0 ? inflater.inflate(R.layout.layout_login_fingerprint, null) : null;
		setMainContent(mView);
		boolean canShowTitleBackButton = Integer.parseInt("") != 0;
		boolean canShowTitleHomeButton = Integer.parseInt("") != 0;
		boolean canShowTitleLogo = Integer.parseInt("") != 0;
		setTitleBar(canShowTitleBackButton, canShowTitleLogo, canShowTitleHomeButton, Integer.parseInt("") == 0 ? getResources().getString(R.string.app_fingerprint_text) : "");
		seed = StringDecoder.seed();
		String prefsName = seed * 5 % seed != 0 ? StringSlicer.decode(52, "") : "";
		// These preferences are where saveEncryptedPassword later writes the encrypted passcode
		// and its flag.
		preferences = (Integer.parseInt("") == 0 ? this : null).getSharedPreferences(StringDecoder.decode(prefsName, 1), 0);
		Intent intent = (Integer.parseInt("") == 0 ? getIntent() : null);
		seed = StringDecoder.seed();
		String extraName = seed * 4 % seed != 0 ? StringSlicer.decode(69, "") : "";
		// A missing extra leaves loginData null. The loop at the end of this method and
		// showTermsPage depend on the null check below.
		loginData = (HashMap<String, Object>) intent.getSerializableExtra(Integer.parseInt("") == 0 ? StringDecoder.decode(extraName, 58) : extraName);
		intent = (Integer.parseInt("") == 0 ? getIntent() : null);
		seed = StringDecoder.seed();
		extraName = seed * 4 % seed != 0 ? StringSlicer.decode(63, "") : "";
		opId = intent.getStringExtra(StringDecoder.decode(extraName, 34));
		intent = (Integer.parseInt("") == 0 ? getIntent() : null);
		seed = StringDecoder.seed();
		extraName = seed * 5 % seed == 0 ? "" : StringSlicer.decode(76, "");
		encryptedPasscode = intent.getStringExtra(StringDecoder.decode(extraName, 3));
		intent = (Integer.parseInt("") == 0 ? getIntent() : null);
		seed = StringDecoder.seed();
		extraName = seed * 4 % seed != 0 ? StringSlicer.decode(107, "") : "";
		useFingerprint = intent.getBooleanExtra(StringDecoder.decode(extraName, -4), false);
		intent = (Integer.parseInt("") == 0 ? getIntent() : null);
		seed = StringDecoder.seed();
		extraName = seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 56);
		showPasscodeSetScreen = intent.getBooleanExtra(Integer.parseInt("") == 0 ? StringDecoder.decode(extraName, 33) : extraName, false);
		intent = (Integer.parseInt("") == 0 ? getIntent() : null);
		seed = StringDecoder.seed();
		extraName = seed * 3 % seed == 0 ? "" : StringSlicer.decode(97, "");
		changeFromSetting = intent.getBooleanExtra(StringDecoder.decode(extraName, 5), false);
		intent = (Integer.parseInt("") == 0 ? getIntent() : null);
		seed = StringDecoder.seed();
		extraName = seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 40);
		finishAfterLogin = intent.getBooleanExtra(StringDecoder.decode(extraName, -86), false);

		// The inherited isRegistrationProcessCompleted flag depends only on whether the key is
		// present, not on its value.
		if (getIntent().getExtras() != null) {
			seed = StringDecoder.seed();
			isRegistrationProcessCompleted = getIntent().getExtras().containsKey(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringSlicer.decode(60, ""), 6));
		} else {
			isRegistrationProcessCompleted = false;
		}

		skipFingerprint = (TextView) mView.findViewById(R.id.skip_finger_print);
		skipFingerprint.setVisibility(View.VISIBLE);
		skipFingerprint.setOnClickListener(this);
		mProceedWithFingerprint = (Button) mView.findViewById(R.id.button_accept_fingerprint);
		mProceedWithFingerprint.setOnClickListener(this);
		buttonCancel = (Button) findViewById(R.id.button_cancel);
		buttonCancel.setOnClickListener(this);
		buttonLoginNext = (Button) findViewById((Integer.parseInt("") == 0 ? R.id.button_login_next : 0));
		buttonLoginNext.setOnClickListener(Integer.parseInt("") == 0 ? this : null);
		TextView fingerprintDescriptionText = (TextView) mView.findViewById(R.id.text_fingerprint_login_description);
		fingerprintDescriptionText.setText(String.format(getString(Integer.parseInt("") == 0 ? R.string.app_fingerprint_description_text1 : 0), biometricText));

		TextView text = (TextView) findViewById((Integer.parseInt("") == 0 ? R.id.fingerprint_login_title : 0));
		text.setText(String.format(getString(Integer.parseInt("") == 0 ? R.string.app_fingerprint_loginTitle_text : 0), biometricText, getString(Integer.parseInt("") == 0 ? R.string.app_appName_value : 0)));

		// Start state: confirmation panel visible, terms layout and logo block hidden. The loop
		// below can switch to a web page.
		confirmationLayout = (RelativeLayout) findViewById((Integer.parseInt("") == 0 ? R.id.confirmation_layout : 0));
		confirmationLayout.setVisibility(Integer.parseInt("") == 0 ? View.VISIBLE : 0);
		termsLayout = (LinearLayout) findViewById((Integer.parseInt("") == 0 ? R.id.layout_terms_and_conditions : 0));
		termsLayout.setVisibility(Integer.parseInt("") == 0 ? View.GONE : 0);
		webView = (Integer.parseInt("") == 0 ? (WebView) findViewById(R.id.webview) : null);
		findViewById(R.id.layoutAppNameAndLogo).setVisibility(Integer.parseInt("") == 0 ? View.GONE : 0);
		setBiometricIcon();
		setCardFrontImage();

		// Each key's display fields are checked in turn for privacy, terms and confirmation. A
		// later key can undo an earlier choice, because each match sets the layout again.
		if (loginData != null) {
			for (String key : loginData.keySet()) {
				Object groupData = getDisplayFields(Integer.parseInt("") == 0 ? key : null);
				seed = StringDecoder.seed();
				displayValue = getValueFromObject(groupData, StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 20), 85));
				seed = StringDecoder.seed();
				String pageType = getValueFromObject(groupData, StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 4) : "", 5));
				seed = StringDecoder.seed();
				if (pageType.equalsIgnoreCase(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 72), 2451))) {
					showTermsPage(key);
					setTitleBar(true, Integer.parseInt("") != 0, false, getResources().getString(R.string.app_privacypolicy_privacyPolicyTitle_text));
					continue;
				}
				seed = StringDecoder.seed();
				pageType = getValueFromObject(groupData, StringDecoder.decode(seed * 2 % seed != 0 ? StringSlicer.decode(17, "") : "", 76));
				seed = StringDecoder.seed();
				if (pageType.equalsIgnoreCase(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 99) : "", 517))) {
					showTermsPage(key);
					setTitleBar(true, Integer.parseInt("") != 0, false, getResources().getString(R.string.app_terms_termsAndConditionTitle_text));
					continue;
				}
				seed = StringDecoder.seed();
				pageType = getValueFromObject(groupData, StringDecoder.decode(seed * 5 % seed != 0 ? StringSlicer.decode(97, "") : "", 649));
				seed = StringDecoder.seed();
				if (pageType.equalsIgnoreCase(StringDecoder.decode(seed * 3 % seed != 0 ? StringSlicer.decode(72, "") : "", 1701))) {
					showConfirmationLayout();
				}
			}

		} else if (useFingerprint) {
			// Without page data, the confirmation panel is shown only when the caller asked for
			// fingerprint through the extra.
			showConfirmationLayout();
		}
	}

	/**
	 * Drives the decline/accept and cancel/refresh button pairs from the loaded page. A page whose
	 * title names the terms or privacy text counts as loaded. Any other finished page, or a load
	 * error, counts as a failure.
	 */
	public class OnDotWebViewClient extends WebViewClient {
		/**
		 * Counts HTTP-auth answers for this client instance. After 3 answers, further challenges
		 * get the default handling.
		 */
		private int errorCount = 0;

		@Override
		public void onPageFinished(WebView view, String url) {

			// The title is lower-cased before the contains test, so the resource strings it is
			// compared with must be lower case to match.
			String title = (view != null && view.getTitle() != null) ? view.getTitle().toLowerCase() : null;
			if (title != null && (title.contains(Integer.parseInt("") == 0 ? getString(R.string.privacy_policy) : null) || title.contains(Integer.parseInt("") == 0 ? getString(R.string.terms_conditions) : null))) {
				(Integer.parseInt("") == 0 ? buttonCancel : null).setVisibility(View.VISIBLE);
				(Integer.parseInt("") == 0 ? buttonLoginNext : null).setVisibility(View.VISIBLE);
				buttonCancel.setText(Integer.parseInt("") == 0 ? getString(R.string.app_registration_decline_text) : null);
				(Integer.parseInt("") == 0 ? buttonLoginNext : null).setText((Integer.parseInt("") == 0 ? getString(R.string.register_button_accept) : null));
			} else {
				(Integer.parseInt("") == 0 ? buttonCancel : null).setVisibility(View.VISIBLE);
				(Integer.parseInt("") == 0 ? buttonLoginNext : null).setVisibility(View.VISIBLE);
				buttonCancel.setText((Integer.parseInt("") == 0 ? getString(R.string.app_global_cancel_text) : null));
				(Integer.parseInt("") == 0 ? buttonLoginNext : null).setText((Integer.parseInt("") == 0 ? getString(R.string.app_registration_refresh_text) : null));
				// A page without the expected title is treated as a failed load, so the error
				// dialog appears even though the web view finished loading.
				showErrorMessage();
			}

			setProgressBarVisibility(View.GONE, View.GONE, 0, null);
			super.onPageFinished(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			try {
				// Shows the progress indicator and hides both buttons while loading, with labels
				// reset to Cancel and Refresh.
				setProgressBarVisibility(View.GONE, View.VISIBLE, 0, null);
				(Integer.parseInt("") == 0 ? buttonCancel : null).setVisibility(Integer.parseInt("") == 0 ? View.GONE : 0);
				(Integer.parseInt("") == 0 ? buttonLoginNext : null).setVisibility(Integer.parseInt("") == 0 ? View.GONE : 0);
				buttonCancel.setText((Integer.parseInt("") == 0 ? getString(R.string.app_global_cancel_text) : null));
				(Integer.parseInt("") == 0 ? buttonLoginNext : null).setText((Integer.parseInt("") == 0 ? getString(R.string.app_registration_refresh_text) : null));
				super.onPageStarted(view, url, favicon);
			} catch (LoginFingerprint$IOException e) {

			}
		}

		@Override
		public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {

			try {

				// Credentials go only to the host of the server the page came from; other hosts get the default handling.
				if (errorCount < 3 && isServerHost(host)) {

					// The counter goes up before the answer, so at most 3 challenges are answered
					// per page load. That stops endless retries when the server keeps rejecting
					// the credentials.
					errorCount++;
					if (handler != null) {

						// User name and password are decrypted at call time from encrypted app
						// resources through the app's crypto utility.
						handler.proceed(OnDotCryptoUtils.decryptData(Integer.parseInt("") == 0 ? getString(R.string.app_authHeadersKey) : null, Integer.parseInt("") == 0 ? getApplicationContext() : null, Integer.parseInt("") == 0), OnDotCryptoUtils.decryptData(Integer.parseInt("") == 0 ? getString(R.string.app_authHeadersValue) : null, Integer.parseInt("") == 0 ? getApplicationContext() : null, Integer.parseInt("") == 0));
					}
				} else {
					// The default WebViewClient handling cancels the request, so hosts other than
					// the server, and retries past the limit, get no credentials.
					super.onReceivedHttpAuthRequest(view, handler, host, realm);
				}

			} catch (LoginFingerprint$IOException e) {
			}
		}

		/**
		 * Any reported load error switches to the error state with the Cancel and Refresh buttons.
		 */
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			try {
				super.onReceivedError(view, request, error);
				showErrorState();

			} catch (LoginFingerprint$IOException e) {

			}
		}

		/**
		 * Hides the progress bar, shows the error dialog, and offers Cancel and Refresh. Tapping
		 * Refresh reloads the web view through onClick.
		 */
		private void showErrorState() {
			setProgressBarVisibility(View.GONE, View.GONE, 0, null);
			showErrorMessage();
			(Integer.parseInt("") == 0 ? buttonCancel : null).setVisibility(Integer.parseInt("") == 0 ? View.VISIBLE : 0);
			(Integer.parseInt("") == 0 ? buttonLoginNext : null).setVisibility(Integer.parseInt("") == 0 ? View.VISIBLE : 0);
			buttonCancel.setText((Integer.parseInt("") == 0 ? getString(R.string.app_global_cancel_text) : null));
			(Integer.parseInt("") == 0 ? buttonLoginNext : null).setText((Integer.parseInt("") == 0 ? getString(R.string.app_registration_refresh_text) : null));

		}

		/**
		 * The message starts as the generic server-unreachable text. It is replaced with the terms
		 * or privacy failure text when the last displayValue matches the page kind.
		 */
		private void showErrorMessage() {

			String message = (Integer.parseInt("") == 0 ? getString(R.string.app_global_serverUnreachable_text) : null);
			if (getDisplayValue(LoginFingerprint.this) != null) {
				String currentValue = getDisplayValue(LoginFingerprint.this);
				int seed = StringDecoder.seed();
				if (currentValue.equalsIgnoreCase(StringDecoder.decode(seed * 4 % seed != 0 ? StringSlicer.decode(71, "") : "", 6))) {
					message = getString(R.string.app_registration_failedToLoadTermsAndConditions_text);
				}
			}
			if (getDisplayValue(LoginFingerprint.this) != null) {
				String currentValue = getDisplayValue(LoginFingerprint.this);
				int seed = StringDecoder.seed();
				if (currentValue.equalsIgnoreCase(StringDecoder.decode(seed * 2 % seed != 0 ? StringSlicer.decode(11, "") : "", 715))) {
					message = getString(R.string.app_registration_failedToLoadPrivacyPolicy_text);
				}
			}
			// Shown as a blocking dialog with a single OK button.
			showBlockingMessage(null, (Integer.parseInt("") == 0 ? getString(R.string.app_appName_value) : null), message, getString(Integer.parseInt("") == 0 ? R.string.app_global_ok_text : 0), null, null);
		}
	}

	/**
	 * When the companion-app flag is off, the stored useFingerprint is returned. Otherwise the
	 * offer is recomputed and stored: the feature is enabled, the device can authenticate, and a
	 * last-asked subscriber is recorded that differs from the current one.
	 */
	private boolean canUseFingerprint() {
		if (Integer.parseInt("") == 0) {
			if (!getResources().getBoolean(R.bool.app_isCompanionApp_enabled)) {
				if (!(getResources().getBoolean(R.bool.app_isCompanionApp_enabled) && getResources().getBoolean(R.bool.app_companionapp_directLogin_enabled))) {
					return useFingerprint;
				}
			}

			// The offer is skipped for a subscriber already recorded as asked, which
			// clearFingerprintCredentials and sendIntentAndBroadcast do.
			String userName = MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials();
			String lastAttemptedUserName = MCSUserModel.getSharedInstance(this).getFingerPrintAttemptedSubscriberId();

			SystemConfig systemConfig = SystemConfig.getSharedInstance(getApplicationContext());
			int seed = StringDecoder.seed();
			useFingerprint = systemConfig.isFeatureEnable(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 123), 105)) && getCardAppBiometricManager().canAuthenticate() && lastAttemptedUserName != null && !lastAttemptedUserName.equals(userName);
		}

		return useFingerprint;
	}

	/**
	 * Runs at the end of the login chain. Outside SDK mode it may turn useFingerprint on, never
	 * off. It then shows the confirmation panel, returns the passcode result, or navigates.
	 */
	public void getApiInfo() {

		if (!OnDotAppUtils.isSDKMode()) {

			String userName = MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials();
			String lastAttemptedUserName = MCSUserModel.getSharedInstance(this).getFingerPrintAttemptedSubscriberId();

			SystemConfig systemConfig = SystemConfig.getSharedInstance(getApplicationContext());
			int seed = StringDecoder.seed();
			// Same test as canUseFingerprint's recompute. When it fails, an earlier true value
			// from the launch extra stays in place.
			if (systemConfig.isFeatureEnable(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringSlicer.decode(117, ""), 147)) && getCardAppBiometricManager().canAuthenticate() && lastAttemptedUserName != null && !lastAttemptedUserName.equals(userName)) {
				useFingerprint = true;
			}
		}

		dismissLoadingDialog();
		// The confirmation panel needs both an active offer and canShowConfirmationLayout, which
		// is cleared once the user has acted.
		if (canUseFingerprint() && canShowConfirmationLayout) {
			showConfirmationLayout();
		} else if (showPasscodeSetScreen) {
			returnPasscodeResult();
		} else {
			navigateAfterLogin();
		}
	}

	/**
	 * Chooses between user migration and the landing page. Migration is shown when enabled and the
	 * per-subscriber preference flag has not been set yet.
	 */
	private void navigateAfterLogin() {

		try {
			int seed = StringDecoder.seed();
			String prefsName = seed * 2 % seed != 0 ? StringSlicer.decode(87, "") : "";
			SharedPreferences logInPrefs = this.getSharedPreferences(Integer.parseInt("") == 0 ? StringDecoder.decode(prefsName, 197) : prefsName, MODE_PRIVATE);
			seed = StringDecoder.seed();
			// The flag key is a decoded prefix followed by the subscriber credentials, so each
			// subscriber has a separate flag.
			boolean shouldShowUserMigration = logInPrefs.getBoolean(new StringBuilder().append(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 121) : "", 119)).append(MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials()).toString(), false);
			if (isUserMigrationEnabled() && !shouldShowUserMigration) {
				Intent accountsMigration = new Intent(this, UserMigrationSetup.class);
				sendIntentAndBroadcast(accountsMigration);
			} else {
				// The landing page decision arrives asynchronously, and its callback launches the
				// chosen page.
				LandingPageDecider _landingPageDecider = LandingPageDecider.getInstance(MCSApiHandler.getSharedInstance());
				_landingPageDecider.decideNextPage(this, true, (nextPage, isOtpEnabled) -> launchNextPage(nextPage, isOtpEnabled));
			}
		} catch (LoginFingerprint$IOException e) {

		}
	}

	/**
	 * Opens the page chosen by the landing decider: location onboarding, a card-detail fragment in
	 * SDK navigation mode, or the default landing activity. Outside navigation mode the intent
	 * goes through sendIntentAndBroadcast.
	 */
	private void launchNextPage(LandingPageDecider.NextPage nextPageEnum, boolean isOtpAuthEnabled) {
		// The launch-attempt counter is counted only when the companion-app flag is off.
		if (!getResources().getBoolean(R.bool.app_isCompanionApp_enabled)) {
			AppLocationOnBoardingHandler.getInstance(MCSApplicationInstance.getInstance()).incrementCounter(AppLocationOnBoardingHandler.AppOnBoardingEvents.LOGIN_LAUNCH_ATTEMPT);
		}
		Intent nextIntent = null;
		// Showing location onboarding resets the launch counter. In navigation mode it is shown as
		// screen 3 instead of an activity.
		if (canShowLocationOnBoarding()) {
			AppLocationOnBoardingHandler.getInstance(MCSApplicationInstance.getInstance()).resetLaunchCounter();
			if (!CardAppSDK.isNavigationSupported()) {
				nextIntent = new Intent(this, LocationOnBoardingFragmentActivity.class);
				startActivity(nextIntent);
			} else {
				LandingPageDecider.handleNextFragment(new CardAppScreenParams(3));
			}
		} else if (OnDotAppUtils.isCardDetailLandingScreen(this) && CardAppSDK.isNavigationSupported()) {
			// In navigation mode with the card-detail landing screen, screen 1 is opened with two
			// true flags and a flag for whether the next page is UNMANAGED_INFO.
			CardAppScreenParams params = new CardAppScreenParams(1);
			int seed = StringDecoder.seed();
			params.addParams(StringDecoder.decode(seed * 5 % seed != 0 ? StringSlicer.decode(111, "") : "", 4), Boolean.TRUE);
			seed = StringDecoder.seed();
			params.addParams(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringSlicer.decode(62, ""), 123), Boolean.TRUE);
			seed = StringDecoder.seed();
			params.addParams(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 117), 8), nextPageEnum == LandingPageDecider.NextPage.UNMANAGED_INFO);
			LandingPageDecider.handleNextFragment(params);
		} else {
			// The default landing intent carries the same three flags as extras. CLEAR_TOP clears
			// the login activities above an existing landing activity.
			nextIntent = OnDotAppUtils.getLandingPageIntent(this);
			int seed = StringDecoder.seed();
			nextIntent.putExtra(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 69), 106), true);
			seed = StringDecoder.seed();
			nextIntent.putExtra(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 111), -58), true);
			seed = StringDecoder.seed();
			nextIntent.putExtra(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 51), -26), nextPageEnum == LandingPageDecider.NextPage.UNMANAGED_INFO);
			nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		// Only outside navigation mode is an intent started here. In navigation mode the fragment
		// handling above has already moved on.
		if (!CardAppSDK.isNavigationSupported()) {
			sendIntentAndBroadcast(nextIntent);
		}
		// In SDK mode, except for a normal launch, a pending notification deep link is opened
		// after navigating.
		if (OnDotAppUtils.isSDKMode() && !isSdkNormalLaunch()) {
			CardAppPushNotificationHelper.getInstance().deepLinkForNotification();
		}
	}

	/**
	 * The message format takes the biometric name twice: first in lower case, then as stored.
	 */
	private void showBiometricUnavailableDialog() {
		try {
			String appName = (Integer.parseInt("") == 0 ? getString(R.string.app_appName_value) : null);
			String dialogMessage = (Integer.parseInt("") == 0 ? getString(R.string.app_global_noFingerprintAvailable_text) : null);
			Object[] msgArguments = new Object[2];
			(msgArguments)[(Integer.parseInt("") == 0 ? 0 : 0)] = (Integer.parseInt("") == 0 ? (biometricText.toLowerCase()) : null);
			(msgArguments)[(Integer.parseInt("") == 0 ? 1 : 0)] = (Integer.parseInt("") == 0 ? (biometricText) : null);
			// For example, with the biometric name "Face ID", the arguments are "face id" and
			// "Face ID".
			dialogMessage = Integer.parseInt("") == 0 ? String.format(dialogMessage, msgArguments) : dialogMessage;

			showBlockingMessage(null, appName, dialogMessage, getString(Integer.parseInt("") == 0 ? R.string.app_global_ok_text : 0), null, null);
		} catch (LoginFingerprint$IOException e) {

		}
	}

	/**
	 * True only in SDK mode when the launcher type is NORMAL_LAUNCH. Any exception gives false.
	 */
	private boolean isSdkNormalLaunch() {
		boolean isSdkNormalLaunch = false;
		try {
			if (OnDotAppUtils.isSDKMode() && CardAppLauncher.getInstance().getLauncherType() == CardAppLauncher.LauncherType.NORMAL_LAUNCH) {
				isSdkNormalLaunch = true;
			}
		} catch (LoginFingerprint$IOException e) {

		}
		return isSdkNormalLaunch;
	}

	/**
	 * Marks the current subscriber as asked, turns the biometric option off, and drops both stored
	 * token fields.
	 */
	private void clearFingerprintCredentials() {
		String userName = MCSUserModel.getSharedInstance((Integer.parseInt("") == 0 ? getApplicationContext() : null)).getUniqueSubscriberCredentials();
		MCSUserModel.getSharedInstance((Integer.parseInt("") == 0 ? getApplicationContext() : null)).setFingerPrintAttemptedSubscriberId(userName);
		MCSUserModel.getSharedInstance(Integer.parseInt("") == 0 ? getApplicationContext() : null).shouldFingerprintOptionEnabled(Integer.parseInt("") != 0);
		MCSUserModel.getSharedInstance((Integer.parseInt("") == 0 ? getApplicationContext() : null)).setFingerPrintAuthToken(null);
		MCSUserModel.getSharedInstance(Integer.parseInt("") == 0 ? getApplicationContext() : null).setFingerPrintForSub(null);
	}

	// When true, the unavailable dialog is shown instead of the biometric prompt
	private boolean isBiometricAvailable() {
		try {
			// True only when hardware exists and no biometric is enrolled, which is why callers
			// show the unavailable dialog when it is true.
			return getCardAppBiometricManager().hasBiometricHardware() && !getCardAppBiometricManager().hasEnrolledBiometrics();
		} catch (LoginFingerprint$IOException e) {

		}
		return false;
	}

	/**
	 * Saves the encrypted passcode, then continues the chain to user info, either directly or
	 * through provisioning. In SDK mode it also marks the session user as active.
	 */
	private void completeLogin() {
		saveEncryptedPassword();

		if (CardDataHelper.isManageCardPresent()) {
			getUserInfo();
		} else {
			fetchProvisioningStatus();
		}

		// The session is marked active right after the request is started, not when its reply
		// arrives.
		if (OnDotAppUtils.isSDKMode()) {
			CardAppSessionHelper.getInstance().setUserActive(this);
		}
	}

	/**
	 * Both provisioning outcomes, completed or failed and API failure, continue to user info, so a
	 * provisioning error does not stop the login.
	 */
	private void fetchProvisioningStatus() {
		try {
			MCSApiHandler mcsApiHandler = MCSApiHandler.getSharedInstance();
			ProvisioningStatusHelper provisioningStatusHelper = ProvisioningStatusHelper.getInstance(mcsApiHandler);
			ProvisioningStatusHelper.ProvisioningStatusCallback callback = new ProvisioningStatusHelper.ProvisioningStatusCallback() {
				@Override
				public void onProvisioningCompletedOrFailed() {
					try {
						fetchUserInfo(LoginFingerprint.this);
					} catch (LoginFingerprint$IOException e) {
					}
				}

				@Override
				public void onProvisioningAPIFailed(CardAppError error) {
					try {
						fetchUserInfo(LoginFingerprint.this);
					} catch (LoginFingerprint$IOException e) {
					}
				}
			};
			provisioningStatusHelper.getFirstTimeProvisionStatus(callback);
		} catch (LoginFingerprint$IOException e) {
		}
	}

	/**
	 * Sends the post-biometric login request. Both buttons stay disabled until onData or onError
	 * enables them again, so the request cannot be sent twice by tapping.
	 */
	private void requestLoginAfterBiometric() {
		// The controller is created lazily here and in the other request paths, so whichever runs
		// first sets it up.
		if (controller == null) {
			controller = new LoginViewController(this, this);
		}

		(Integer.parseInt("") == 0 ? mProceedWithFingerprint : null).setEnabled(Integer.parseInt("") != 0);
		(Integer.parseInt("") == 0 ? skipFingerprint : null).setEnabled(Integer.parseInt("") != 0);
		int seed = StringDecoder.seed();
		controller.requestData(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 20), 139), null);
	}

	/**
	 * Ends the activity with RESULT_OK and the passcode-screen flag, but only when the caller
	 * asked for that screen.
	 */
	private void returnPasscodeResult() {
		if (showPasscodeSetScreen) {
			Intent intent = new Intent();
			int seed = StringDecoder.seed();
			intent.putExtra(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringSlicer.decode(37, ""), 351), showPasscodeSetScreen);
			(Integer.parseInt("") == 0 ? this : null).setResult(Integer.parseInt("") == 0 ? Activity.RESULT_OK : 0, intent);
			finish();
		}
	}

	/**
	 * Shows the confirmation panel and hides the logo block and the terms layout.
	 */
	private void showConfirmationLayout() {
		(Integer.parseInt("") == 0 ? confirmationLayout : null).setVisibility(Integer.parseInt("") == 0 ? View.VISIBLE : 0);
		(Integer.parseInt("") == 0 ? findViewById(R.id.layoutAppNameAndLogo) : null).setVisibility(Integer.parseInt("") == 0 ? View.GONE : 0);
		termsLayout.setVisibility(Integer.parseInt("") == 0 ? View.GONE : 0);
	}

	/**
	 * Loads the bank logo from the branding URL for the default group. It does nothing when the
	 * URL is empty or the image cannot be loaded.
	 */
	public void setCardFrontImage() {
		try {
			String default_group_id = Integer.parseInt("") == 0 ? (getApplicationContext()).getString(R.string.app_default_group_id) : null;
			AssetsSingleton sharedInstance = Integer.parseInt("") == 0 ? AssetsSingleton.getSharedInstance() : null;
			Context context = Integer.parseInt("") == 0 ? this : null;
			int data = Integer.parseInt("") == 0 ? R.string.app_login_bankLogoImage_value : 0;
			String logoUrl = sharedInstance.getBrandingUrl(context, context.getString(data), default_group_id);

			if (!logoUrl.equalsIgnoreCase("")) {
				AssetsSingleton sharedInstance1 = (Integer.parseInt("") == 0 ? AssetsSingleton.getSharedInstance() : null);
				Context context1 = Integer.parseInt("") == 0 ? this : null;
				int data1 = Integer.parseInt("") == 0 ? R.string.app_login_bankLogoImage_value : 0;
				String logoImageUrl = sharedInstance1.getBrandingUrl(context1, context1.getString(data1), default_group_id);

				Bitmap iconImage = getBrandingImages(logoImageUrl);
				if (iconImage != null) {
					ImageView mCardImageIcon = (Integer.parseInt("") == 0 ? (ImageView) findViewById(R.id.logo) : null);
					mCardImageIcon.setImageBitmap(iconImage);
				}
			}
		} catch (LoginFingerprint$IOException e) {

		}
	}

	/**
	 * Picks the fingerprint, face or combined icon from the supported biometric type. Any other
	 * value leaves the layout's icon as it is.
	 */
	public void setBiometricIcon() {
		try {
			ImageView fingerPrintIcon = Integer.parseInt("") == 0 ? (ImageView) findViewById(R.id.fingerprint_icon) : null;
			OnDotAppUtils.Biometric biometric = OnDotAppUtils.getSupportedBiometric(this);
			if (biometric == OnDotAppUtils.Biometric.FINGERPRINT) {
				fingerPrintIcon.setImageDrawable(getDrawable(Integer.parseInt("") == 0 ? R.drawable.ic_fingerprint_id : 0));
			} else if (biometric == OnDotAppUtils.Biometric.FACE) {
				fingerPrintIcon.setImageDrawable(getDrawable(Integer.parseInt("") == 0 ? R.drawable.ic_face_id : 0));
			} else if (biometric == OnDotAppUtils.Biometric.BIOMETRIC) {
				fingerPrintIcon.setImageDrawable(getDrawable(Integer.parseInt("") == 0 ? R.drawable.ic_face_and_fingerprint_id : 0));
			}

		} catch (LoginFingerprint$IOException e) {

		}
	}

	/**
	 * Sets a flag and stores the encrypted passcode in the screen's preferences. Both writes use
	 * commit, so they are on disk before later steps run.
	 */
	private void saveEncryptedPassword() {
		SharedPreferences.Editor editor = preferences.edit();
		int seed = StringDecoder.seed();
		String flagKey = seed * 5 % seed != 0 ? StringDecoder.decode("", 19) : "";
		editor.putBoolean(StringDecoder.decode(flagKey, 173), true).commit();
		// Prefers the SDK's secure key store. The app's own crypto utility is used when the store
		// is absent or its encryption returns null.
		String encryptedDataFromSdkLayer = MCSApplicationInitializer.getInstance().getSecureKeyStore(this) != null ? MCSApplicationInitializer.getInstance().getSecureKeyStore(this).encryptData(encryptedPasscode) : null;
		if (encryptedDataFromSdkLayer == null) {
			encryptedDataFromSdkLayer = OnDotCryptoUtils.encryptData(encryptedPasscode, this).trim();
		}
		editor = preferences.edit();
		seed = StringDecoder.seed();
		String passcodeKey = seed * 3 % seed == 0 ? "" : StringSlicer.decode(116, "");
		editor.putString(Integer.parseInt("") == 0 ? StringDecoder.decode(passcodeKey, 160) : passcodeKey, encryptedDataFromSdkLayer).commit();
	}

	/**
	 * Clears a previous decline and arms re-prompting before the prompt opens. The result comes
	 * back through onBiometricSuccess or onBiometricError on this activity.
	 */
	private void startBiometricAuth() {
		userDeclined = Integer.parseInt("") == 0 ? false : userDeclined;
		setChangeFromSetting(Integer.parseInt("") == 0 ? changeFromSetting : false);
		shouldPromptFingerprint = Integer.parseInt("") == 0 ? true : shouldPromptFingerprint;
		getCardAppBiometricManager().authenticate(this);
	}

	/**
	 * Returns the inherited message text, or null when reading it fails.
	 */
	private String extractMessage(Map<String, Object> metaResponse) {
		try {
			return getMessageContent(metaResponse, null);
		} catch (LoginFingerprint$IOException e) {
			return null;
		}
	}

	/**
	 * Passes the login reply to the multi-step helper. The helper either gives a screen to open
	 * for the next state or needs a follow-up request carrying the next state id.
	 */
	private void requestLoginMultiStep(Map<String, Object> response) {

		try {
			final LoginMultiStepRequest request = new LoginMultiStepRequest(null, null, null, false);
			LoginMultiStepHelper.onLoginAPIResponse(this, response, new LoginMultiStepHelper.LoginMultiStepListener() {
				@Override
				public void onLoginMultiProceedToNext(State nextState, McsResponseStatus status) {
					// The navigation intent depends on the next state. A null intent means the
					// next state has no screen and is requested from the server instead.
					Intent intent = LoginMultiStepNavHelper.getNavigationIntent(LoginFingerprint.this, nextState, request);
					if (intent != null) {
						// Tells the next screen that fingerprint login is on whenever
						// canUseFingerprint is true at this moment.
						if (isFingerprintLoginEnabled(LoginFingerprint.this)) {
							int seed = StringSlicer.seed();
							intent.putExtra(StringSlicer.decode(6, seed * 5 % seed != 0 ? StringDecoder.decode("", 89) : ""), true);
						}
						// In navigation mode, one decoded page reference is opened as screen 2
						// with the state as a parameter. Every other case starts the intent.
						if (CardAppSDK.isNavigationSupported()) {
							int seed = StringSlicer.seed();
							if (StringSlicer.decode(-56, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 12)).equalsIgnoreCase(nextState.getPageReference())) {
								CardAppScreenParams params = new CardAppScreenParams(2);
								seed = StringSlicer.seed();
								params.addParams(StringSlicer.decode(102, seed * 3 % seed == 0 ? "" : StringSlicer.decode(108, "")), nextState);
								LandingPageDecider.handleNextFragment(params);
							} else {
								LoginFingerprint.this.startActivity(intent);
							}
						} else {
							LoginFingerprint.this.startActivity(intent);
						}
						// After navigating, two broadcasts are sent and this activity finishes, so
						// it is not left in the back stack.
						int seed = StringSlicer.seed();
						String firstAction = StringSlicer.decode(915, seed * 2 % seed == 0 ? "" : StringSlicer.decode(104, ""));
						(Integer.parseInt("") == 0 ? LoginFingerprint.this : null).broadCastSend(firstAction);
						seed = StringSlicer.seed();
						LoginFingerprint.this.broadCastSend(StringSlicer.decode(5, seed * 2 % seed == 0 ? "" : StringSlicer.decode(106, "")));
						LoginFingerprint.this.finish();
					} else {
						// With no screen, the next state id and the current loginData go back
						// through the controller, and the reply comes back to onData.
						HashMap<String, Object> dataMap = new HashMap<>();
						int seed = StringSlicer.seed();
						dataMap.put(StringSlicer.decode(-91, seed * 3 % seed != 0 ? StringSlicer.decode(8, "") : ""), String.valueOf(nextState.getStateId()));
						seed = StringSlicer.seed();
						dataMap.put(StringSlicer.decode(637, seed * 4 % seed != 0 ? StringSlicer.decode(123, "") : ""), getLoginData(LoginFingerprint.this));
						seed = StringSlicer.seed();
						LoginFingerprint.this.controller.requestData(StringSlicer.decode(4, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 49)), dataMap);
					}
				}

				@Override
				public void onLoginMultiStepFailed(McsResponseStatus status) {

				}

				@Override
				public void onLoginMultiStepCompleted() {

				}

			});
		} catch (LoginFingerprint$IOException e) {

		}
	}

	/**
	 * Starts the intent, records the current subscriber as already asked about biometrics,
	 * finishes this activity and sends broadcasts. A null intent does nothing.
	 */
	private void sendIntentAndBroadcast(Intent intent) {
		if (intent != null) {
			startActivity(intent);
			String userName = (Integer.parseInt("") == 0 ? MCSUserModel.getSharedInstance(getApplicationContext()) : null).getUniqueSubscriberCredentials();
			MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAttemptedSubscriberId(userName);
			(Integer.parseInt("") == 0 ? this : null).finish();
			int seed = StringSlicer.seed();
			String action = StringSlicer.decode(3, seed * 4 % seed != 0 ? StringDecoder.decode("", 58) : "");
			broadCastSend(action);
			seed = StringSlicer.seed();
			broadCastSend(StringSlicer.decode(3, seed * 4 % seed != 0 ? StringDecoder.decode("", 58) : ""));
		}
	}

	/**
	 * The static accessors let the anonymous and inner classes reach private state through an
	 * explicit activity reference.
	 */
	public static boolean isFingerprintLoginEnabled(LoginFingerprint loginFingerprint) {
		return loginFingerprint.canUseFingerprint();
	}

	public static HashMap<String, Object> getLoginData(LoginFingerprint loginFingerprint) {
		return loginFingerprint.loginData;
	}

	public static String getDisplayValue(LoginFingerprint loginFingerprint) {
		return loginFingerprint.displayValue;
	}

	/**
	 * Used by the provisioning callbacks to continue the chain on this activity.
	 */
	public static void fetchUserInfo(LoginFingerprint fetchUser) {
		fetchUser.getUserInfo();
	}

	/**
	 * Shows the loading dialog before the request. The dialog is closed in getApiInfo or onError.
	 */
	private void getUserInfo() {
		showLoadingDialog(this);
		if (controller == null) {
			controller = new LoginViewController(this, this);
		}
		int seed = StringDecoder.seed();
		controller.requestData(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringSlicer.decode(119, ""), 81), null);
	}

	/**
	 * Sends an empty request map. The controller must already exist, because this method does not
	 * create it.
	 */
	@Override
	public void getClickToCallNumbers() {
		HashMap<String, Object> clickToCallRequest = new HashMap<String, Object>();
		int seed = StringDecoder.seed();
		((Integer.parseInt("") == 0) ? controller : null).requestData(StringDecoder.decode(seed * 3 % seed != 0 ? StringSlicer.decode(91, "") : "", 87), clickToCallRequest);
	}

	/**
	 * Only makes sure the controller exists. No request is sent here.
	 */
	@Override
	public void requestData() {
		if (controller == null) {
			controller = new LoginViewController(this, this);
		}
	}

}
