/*
 * Runs the sign-in screen: buildUserInterface inflates the username and password form, the legal
 * links, the language spinner and the biometric button, and every request goes through the
 * controller, whose answers come back into onData keyed by an operation id. A tap on the login
 * button posts sendResponse, which hides the keyboard and calls sendStaticData to check the
 * fields, run checkStoredPasscode and send the login map. onData then chains follow-up requests,
 * fingerprint-token storage, click-to-call lookup and provisioning until decideNextPage opens the
 * next screen and finishAndBroadcast closes this one. Biometric sign-in enters through
 * onBiometricSuccess and onBiometricError, and proceedLogin() picks the post-login route from the
 * fingerprint flags. In this class preferences is assigned only in buildUserInterface, so its
 * readers depend on that having run; receivers are registered from onResume and released in
 * onDestroy.
 */
package com.beltera.mcs.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.controller.LoginViewController;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.multilingual.LanguageHelper;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.CustomEditText;
import java.util.HashMap;
import java.util.Map;
import biometric.AuthErrorCallback;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import androidx.appcompat.app.AppCompatActivity;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.login.LoginMultiStepHelper;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.multilingual.LanguageSpinnerAdapter;
import com.beltera.mcs.sdk.CardAppError;
import com.beltera.mcs.sdk.internal.helper.ProvisioningStatusHelper;
import com.beltera.mcs.utils.AppLocationOnBoardingHandler;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import com.beltera.mcs.views.cards.CardDataHelper;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.usermigration.UserMigrationSetup;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LoginActivity extends BaseActivity implements View.OnClickListener, AuthErrorCallback {
    /**
     * Private preference file opened in buildUserInterface. proceedLogin and onData write the
     * remember-me state and the encrypted username here, checkStoredPasscode keeps its stored key
     * list and the values it moves here, and getUsername and restoreSavedUsername read the saved
     * name back. shouldShowKeyboardWarning and the keyboard-alert listener check it for null
     * before use; the other readers do not, so calling them before buildUserInterface throws.
     */
    SharedPreferences preferences;

    /**
     * rememberMeCheckBox decides whether proceedLogin(String, Map) keeps or empties the username,
     * and its state is sent in the login maps. fingerprintCheckBox is hidden in
     * buildUserInterface; the request code reads only its tag, as the field name under which
     * sendStaticData and onBiometricSuccess put the biometric value.
     */
    private CheckBox rememberMeCheckBox , fingerprintCheckBox;

    /**
     * In decimal these are 100, 101, 102 and 103. onBackPressed passes 100 to setResult, and
     * openForgotLoginId and launchLoginFingerprint launch with request codes 101 and 102, but
     * those calls and onReceiveActivityResult use the numbers as literals, so changing a constant
     * here does not change any of those checks.
     */
    public static final int FINISH_LOGIN = 0x0064;
    public static final int FINISH_FORGOT_PAGE = 0x0065;
    public static final int FINGERPRINT_LOGIN = 0x0066;
    public static final int FINISH_COMPANION_APP = 0x0067;
    /**
     * Views of the legal line found in buildUserInterface: headerLabel shows the policy sentence,
     * statusText is the underlined terms link and footerLabel the underlined privacy link.
     * setupLegalLinks sets their text and spoken descriptions, and onClick maps the two link ids
     * to openTermsPage and openPrivacyPage.
     */
    TextView headerLabel;
    TextView statusText;
    TextView footerLabel;
    private TextView messageLabel;
    private EditText usernameField;
    /**
     * passwordField is emptied after each hand-off to the controller flows, on error responses, in
     * onError, at the start of onReceiveActivityResult and by the clear-fields broadcast, so typed
     * text does not carry over between attempts; its text watcher is handed loginButton.
     */
    private CustomEditText passwordField;

    private String currentText = "";
    /**
     * Starts disabled and unclickable in buildUserInterface. onData disables it again around one
     * toast and enableLoginButton turns it back on 800 ms later; sendResponse uses its window
     * token to hide the keyboard.
     */
    private Button loginButton;
    /**
     * Set true by setupFingerprintLogin when a fingerprint token is stored and the biometric
     * manager can authenticate, or by buildUserInterface when the launch intent carries a certain
     * boolean extra. proceedLogin() branches on it, onData calls checkFeatureFlags only while it
     * is false, onRememberChanged warns only while it is true, and launchLoginFingerprint passes
     * it on as an extra.
     */
    private boolean fingerprintEnabled = false;
    /**
     * Raised by onPause; the next restoreSavedUsername call then skips refilling the field with
     * the masked name once and lowers the flag again, while still ticking remember-me.
     */
    private boolean forgotPasswordShown = false;
    /**
     * Written through setPendingCode and sent with several follow-up requests and to the
     * fingerprint screen. buildUserInterface, startOtpLogin, proceedLogin(String, Map) and the
     * 102/202 activity result set it back to null.
     */
    private String loginUsername = null;
    /**
     * Help popup built by setAction. dismissPopup, onPopupKey and openForgotLoginId close it, and
     * adjustLayoutForKeyboard dismisses and rebuilds it when a layout pass happens while it is
     * showing.
     */
    private PopupWindow popupWindow;
    /**
     * Response map parked by onData when it carries a certain key. applyBrandingOrLogin later
     * feeds it back into onData and clears it in its finally block, so a parked response is
     * replayed at most once.
     */
    Map<String,Object> loginParams;
    /**
     * Login form fields by name. checkStoredPasscode and onBiometricSuccess rewrite values of
     * existing keys while iterating keySet, which HashMap allows because replacing a value is not
     * a structural change; the keys onBiometricSuccess adds come after its loop. onData clears the
     * map when the login operation succeeds.
     */
    HashMap<String, Object> fieldValues = new HashMap<>();
    /**
     * autoLoginEnabled is written only through setLoginInProgress and read only through
     * isLoginInProgress. autoFillEnabled is raised when onData parks loginParams and is consumed
     * by the next successful cookie check, which then raises biometricLocked and returns without
     * the click-to-call step.
     */
    private boolean autoLoginEnabled = false, autoFillEnabled = false;

    /**
     * Set by onBiometricError for code 105 and lowered before each prompt starts; while it is
     * true, onWindowFocusChanged does not restart the prompt.
     */
    private boolean biometricCancelled ;

    /**
     * Each is created and registered once by registerReceivers, which checks for null first, and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver clearFieldsReceiver, finishReceiver;
    /**
     * Raised only in onData's cookie branch while autoFillEnabled is pending; proceedLogin() then
     * calls prepareClickToCall instead of sending its follow-up request.
     */
    private boolean biometricLocked = false;
    /**
     * While it is true and the last prompt was not cancelled, each window-focus gain calls
     * setupFingerprintLogin again. onClick and error code 106 raise it, setupFingerprintLogin
     * assigns it before prompting, and resetLoginState lowers it after a success and after every
     * other error code.
     */
    private boolean biometricLockedOut;

    /**
     * Lowered in buildUserInterface and read only by proceedLogin(), where false lets its fourth
     * branch compare subscriber ids.
     */
    private boolean credentialsMatched = false;
    /**
     * Raised by markTouched on the first touch of the remember-me box. onRememberChanged warns
     * only after that, so the setChecked calls made by buildUserInterface and restoreSavedUsername
     * before any touch do not bring up the warning.
     */
    private boolean sessionExpired = false;

    /**
     * Raised by onBiometricSuccess. Both proceedLogin variants then skip storing the remember-me
     * state and the username, and proceedLogin() uses it to pick its third branch.
     */
    private boolean fingerprintAuthInProgress;
    /**
     * Reset to null by onData and requestData. When sendStaticData sees it non-null after a failed
     * biometric username comparison, it puts a null value under that key in pairLs.
     */
    String lastOpId = null;

    /**
     * checkFeatureFlags starts setupFingerprintLogin only while both are false and then lowers
     * both. setupFingerprintLogin raises firstLaunch before prompting and resetLoginState raises
     * cachedLoginFlag after a result, so a checkFeatureFlags call made while either is raised
     * skips the prompt.
     */
    private boolean firstLaunch = false;
    private boolean cachedLoginFlag = false;
    /**
     * Set to false when the app language changes and back to true once the
     * localized assets have been reloaded.
     */
    private boolean assetsLoaded = false;

    /**
     * Encrypted form of the username, computed by checkStoredPasscode on every submission from
     * sendStaticData. The proceedLogin variants and onData store it as the saved username so the
     * value is not encrypted a second time, and fall back to encryptValue(getUsername()) when it
     * is still null.
     */
    private String cachedKey = null;

    /**
     * Legal-text container; setupLegalLinks gives it one content description that covers the whole
     * line.
     */
    private LinearLayout containerLayout;
    /**
     * Root of the login layout found in buildUserInterface; adjustLayoutForKeyboard measures and
     * scrolls it, and disableEnableControls toggles every control under it.
     */
    private View rootView;
    /**
     * Input wrappers that sendStaticData marks with their own hint as the error and focuses when
     * the field is empty; buildUserInterface gives each an accessibility delegate that replaces
     * the text a screen reader speaks.
     */
    private TextInputLayout usernameLayout;
    private TextInputLayout passwordLayout;

    ClickableSpan primaryLinkSpan = new PrimaryLinkSpan(this);
    ClickableSpan secondaryLinkSpan = new SecondaryLinkSpan(this);

    /** The first link of the sign-in screen's legal text: it opens the terms and conditions. */
    static class PrimaryLinkSpan extends ClickableSpan {
        private final LoginActivity activity;

        PrimaryLinkSpan(LoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View widget) {
            activity.openTermsPage();
        }
    }

    /** The second link of the sign-in screen's legal text: it opens the privacy policy. */
    static class SecondaryLinkSpan extends ClickableSpan {
        private final LoginActivity activity;

        SecondaryLinkSpan(LoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View widget) {
            activity.openPrivacyPage();
        }
    }

    /**
     * Finishes this activity shortly after the broadcast is received.
     */
    BroadcastReceiver closeLoginReceiver = new BroadcastReceiver() {
        private void finishActivity() {
            try {
                LoginActivity.this.finish();
            } catch (NullPointerException e) {
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // finish runs 500 ms after the broadcast, posted on the main looper.
                // registerReceivers registers this receiver with RECEIVER_NOT_EXPORTED and a
                // package-name-prefixed permission.
                new Handler(Looper.getMainLooper()).postDelayed(() -> finishActivity(), 500L);
            } catch (NullPointerException e) {
            }
        }
    };

    /**
     * Static entry to the private changeLanguage, used by the language spinner's delayed
     * selection.
     */
    public static void requestLanguageChange(LoginActivity activity, String language) {
        try {
            activity.changeLanguage(language);
        } catch (NullPointerException e) {
        }
    }

    /**
     * This and the following static accessors let code that holds a LoginActivity reference read
     * or write its private fields and steps directly; they do no checking beyond what each body
     * shows.
     */
    public static boolean isFingerprintEnabled(LoginActivity activity) {
        return activity.fingerprintEnabled;
    }

    /**
     * Resumes the flow: openPasscodeIfNeeded either opens the passcode screen, whose result
     * continues in onReceiveActivityResult, or goes straight on to checkUserMigration.
     */
    public static void callResumeLoginFlow(LoginActivity activity) {
        activity.openPasscodeIfNeeded();
    }

    public static String getLoginUsername(LoginActivity activity) {
        return activity.loginUsername;
    }

    public static EditText getUsernameField(LoginActivity activity) {
        return activity.usernameField;
    }

    public static CustomEditText getPasswordField(LoginActivity activity) {
        return activity.passwordField;
    }

    public static CheckBox getFingerprintCheckBox(LoginActivity activity) {
        return activity.fingerprintCheckBox;
    }

    public static boolean isAssetsLoaded(LoginActivity activity) {
        return activity.assetsLoaded;
    }

    public static void setAssetsLoaded(LoginActivity activity, boolean assetsLoaded) {
        activity.assetsLoaded = assetsLoaded;
    }

    /**
     * Writes autoLoginEnabled, the value isLoginInProgress returns; OK in onClick's biometric
     * confirmation dialog sets it true.
     */
    public static void setLoginInProgress(LoginActivity activity, boolean inProgress) {
        activity.autoLoginEnabled = inProgress;
    }

    /**
     * Returns the value it was given, so a caller can use the call as an expression.
     */
    public static boolean setFingerprintEnabled(LoginActivity activity, boolean fingerprintEnabled) {
        try {
            activity.fingerprintEnabled = fingerprintEnabled;
            return fingerprintEnabled;
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * Reached through processResponse: hands the pending username and the server payload to the
     * controller's OTP flow, shows the loading dialog and empties the password. For servers not
     * flagged as lower-version it then clears loginUsername and sends one more request, putting
     * loginUsername into the map after the clearing, so the value sent under that key is null.
     */
    private void startOtpLogin(Map<String, Object> otpPayload) {
        ((LoginViewController) controller).startOTPFlow(loginUsername, otpPayload);
        showLoadingDialog(this);
        if (passwordField != null) passwordField.setText("");
        if (!appForLowerVersionServer) {
            loginUsername = null;
            HashMap<String, Object> requestMap = new HashMap<>();
            int keySeed = StringSlicer.substring();
            requestMap.put(StringSlicer.substring(1647,
                    keySeed * 2 % keySeed != 0 ? StringSlicer.substring(90, "") : ""), loginUsername);
            int requestSeed = StringSlicer.substring();
            controller.requestData(StringSlicer.substring(225,
                    requestSeed * 5 % requestSeed != 0 ? StringSlicer.substring(16, "") : ""), requestMap);
        }

    }

    /**
     * Applies a new language and reloads the localized assets. Nothing happens when
     * LanguageHelper.changeAppLanguage refuses the change; otherwise assetsLoaded drops to false,
     * biometricText is fetched again for the new locale, the helper is told the change came from
     * sign-in, and a loading dialog covers the asset fetch.
     */
    private void changeLanguage(String language) {
        LanguageHelper languageHelper = LanguageHelper.getLanguageHelper();
        if (!languageHelper.changeAppLanguage(this, language)) {
            return;
        }
        assetsLoaded = false;
        biometricText = OnDotAppUtils.getBiometricText(this);
        languageHelper.setLanguageChangedInLogin(true);
        showLoadingDialog(this);
        resetBiometricTextOnLocaleChanged();
        // callGetAssets answers through this listener. onError only closes the dialog, so the
        // screen keeps its old texts when the fetch fails.
        languageHelper.callGetAssets(this, new MCSApiResponseListener() {

            @Override
            public void onError(int responseCode, String errorMessage) {
                try {
                    dismissLoadingDialog();
                } catch (NullPointerException e) {
                }
            }

            @Override
            public void onResponse(Map<String, Object> responseData) {
                // assetsLoaded stops a second rebuild: the first response rebuilds the interface,
                // sends requestData again, closes the dialog and raises the flag, and any later
                // response for the same change returns here.
                if (isAssetsLoaded(LoginActivity.this)) {
                    return;
                }
                buildUserInterface();
                requestData();
                dismissLoadingDialog();
                setAssetsLoaded(LoginActivity.this, true);
            }

            @Override
            public void onOperationComplete(String identifier) {
            }

        });

    }

    /**
     * Trims before and after encrypting, so " alice " and "alice" give
     * OnDotCryptoUtils.encryptData the same input. A null value, or a null result from
     * encryptData, throws inside the try and yields null.
     */
    private String encryptValue(String value) {
        try {
            return OnDotCryptoUtils.encryptData(value.trim(), this).trim();
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * Called by sendStaticData with the entered username. It encrypts that value into
     * escapedPasscode and cachedKey, reads the stored list of encrypted entries from preferences
     * and uses findMatchingEntry to find one whose decryption equals the input ignoring case. When
     * that stored entry differs from the fresh ciphertext, a boolean flag and two string values
     * kept under keys built from the old entry move to keys built from the new one. It then checks
     * the passcode database row, writes the updated list back and nulls some fieldValues entries
     * before returning the result.
     */
    @SuppressLint("Range")
    private boolean checkStoredPasscode(String passcode) {
        int initGuard = Integer.parseInt("");
        String emptyText = "";
        String previousKey = null;
        int initStep;
        boolean isPasscodeCorrect;
        String guardText;
        if (initGuard != 0) {
            guardText = "";
            initStep = 6;
            isPasscodeCorrect = true;
        } else {
            cachedKey = null;
            isPasscodeCorrect = false;
            guardText = "";
            initStep = 8;
        }
        String escapedPasscode;
        int encryptStep;
        if (initStep != 0) {
            // escapedPasscode is the ciphertext of the current input; it becomes the new entry of
            // the key list and the base of every new key built below.
            escapedPasscode = encryptValue(passcode);
            guardText = "";
            encryptStep = 0;
        } else {
            encryptStep = initStep + 13;
            escapedPasscode = null;
        }
        int cacheGuard = Integer.parseInt(guardText);
        int restoreStep = 14;
        int cacheStep;
        if (cacheGuard != 0) {
            cacheStep = encryptStep + 14;
            escapedPasscode = null;
        } else {
            // cachedKey keeps this ciphertext for proceedLogin and onData, so the username they
            // save is the same ciphertext that goes into the key list.
            cachedKey = escapedPasscode;
            cacheStep = encryptStep + 9;
        }
        SharedPreferences prefs;
        int keyCheck;
        if (cacheStep != 0) {
            prefs = this.preferences;
            keyCheck = StringDecoder.regionMatches();
        } else {
            prefs = null;
            keyCheck = 1;
        }
        String keyName;
        if (keyCheck * 3 % keyCheck != 0) {
            keyName = StringSlicer.substring(107, "");
        } else {
            keyName = "";
        }
        // storedKeys is the whole saved list of encrypted entries, or null when nothing has been
        // saved yet; null later leads to a list holding only escapedPasscode.
        String storedKeys = prefs.getString(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(keyName, 2) : keyName,
                null);
        int lookupGuard = Integer.parseInt("");
        int finalStep = 10;
        String matchedValue;
        int lookupStep;
        if (lookupGuard != 0) {
            matchedValue = null;
            lookupStep = 13;
        } else {
            // findMatchingEntry returns the stored ciphertext rather than its plain text, so it
            // can be compared with escapedPasscode and used to build the old keys.
            matchedValue = findMatchingEntry(passcode, storedKeys);
            lookupStep = 10;
        }
        if (lookupStep != 0) {
            // The stored ciphertext is kept in previousKey and matchedValue becomes its plain
            // text, which the move condition below compares with the input.
            String decrypted = OnDotCryptoUtils.decryptData(null, matchedValue, this);
            previousKey = matchedValue;
            matchedValue = decrypted;
        }
        // The passcode was stored under an older key: move its flag and values to the new key.
        if (!TextUtils.isEmpty(matchedValue) && passcode != null && matchedValue.equalsIgnoreCase(passcode)
                && previousKey != null && !previousKey.equals(escapedPasscode)) {
            SharedPreferences currentPreferences = this.preferences;
            int builderStep;
            StringBuilder flagKeyBuilder;
            if (Integer.parseInt("") != 0) {
                builderStep = 12;
                flagKeyBuilder = null;
            } else {
                flagKeyBuilder = new StringBuilder();
                builderStep = 14;
            }
            int suffixCheck;
            if (builderStep != 0) {
                flagKeyBuilder.append(previousKey);
                suffixCheck = StringDecoder.regionMatches();
            } else {
                suffixCheck = 1;
            }
            String flagSuffix;
            if (suffixCheck * 5 % suffixCheck != 0) {
                flagSuffix = StringSlicer.substring(30, "");
            } else {
                flagSuffix = "";
            }
            String flagGuardText;
            int flagStep;
            if (Integer.parseInt("") != 0) {
                flagGuardText = "";
                flagStep = 9;
            } else {
                flagSuffix = StringDecoder.regionMatches(flagSuffix, 6);
                flagGuardText = "";
                flagStep = 3;
            }
            String oldFlagKey;
            if (flagStep != 0) {
                // The old flag key is previousKey followed by a suffix from StringDecoder; the new
                // flag key further down has the same shape with escapedPasscode, so the flag
                // follows the entry.
                oldFlagKey = flagKeyBuilder.append(flagSuffix).toString();
                flagGuardText = "";
                flagStep = 0;
            } else {
                flagStep += 14;
                oldFlagKey = null;
            }
            boolean flagValue;
            LoginActivity owner;
            if (Integer.parseInt(flagGuardText) != 0) {
                flagStep += 12;
                flagValue = true;
                owner = null;
            } else {
                // A flag that was never saved reads as false, so it moves across as false.
                flagValue = currentPreferences.getBoolean(oldFlagKey, false);
                flagStep += 10;
                owner = this;
                flagGuardText = "";
            }
            SharedPreferences.Editor removeEditor;
            StringBuilder removeKeyBuilder;
            if (flagStep != 0) {
                removeEditor = owner.preferences.edit();
                removeKeyBuilder = new StringBuilder();
                flagGuardText = "";
            } else {
                removeEditor = null;
                removeKeyBuilder = null;
            }
            int removeCheck;
            if (Integer.parseInt(flagGuardText) != 0) {
                removeCheck = 1;
            } else {
                removeKeyBuilder.append(previousKey);
                removeCheck = StringDecoder.regionMatches();
            }
            String removeSuffix;
            if (removeCheck * 4 % removeCheck != 0) {
                removeSuffix = StringSlicer.substring(18, "");
            } else {
                removeSuffix = "";
            }
            String removeGuardText;
            int removeStep;
            if (Integer.parseInt("") != 0) {
                removeGuardText = "";
                removeStep = 5;
            } else {
                removeSuffix = StringDecoder.regionMatches(removeSuffix, 285);
                removeGuardText = "";
                removeStep = 7;
            }
            int applyStep;
            if (removeStep != 0) {
                // The old flag key is removed and that change applied before the value is written
                // under the new key.
                removeEditor = removeEditor.remove(removeKeyBuilder.append(removeSuffix).toString());
                removeGuardText = "";
                applyStep = 0;
            } else {
                applyStep = removeStep + 14;
            }
            int putStep;
            SharedPreferences flagPreferences;
            if (Integer.parseInt(removeGuardText) != 0) {
                putStep = applyStep + 14;
                flagPreferences = null;
            } else {
                removeEditor.apply();
                flagPreferences = this.preferences;
                putStep = applyStep + 14;
                removeGuardText = "";
            }
            SharedPreferences.Editor flagEditor;
            StringBuilder newFlagKeyBuilder;
            if (putStep != 0) {
                flagEditor = flagPreferences.edit();
                newFlagKeyBuilder = new StringBuilder();
                removeGuardText = "";
            } else {
                flagEditor = null;
                newFlagKeyBuilder = null;
            }
            int newFlagCheck;
            if (Integer.parseInt(removeGuardText) != 0) {
                newFlagCheck = 1;
            } else {
                newFlagKeyBuilder.append(escapedPasscode);
                newFlagCheck = StringDecoder.regionMatches();
            }
            String newFlagSuffix;
            if (newFlagCheck * 2 % newFlagCheck != 0) {
                newFlagSuffix = StringDecoder.regionMatches("", 17);
            } else {
                newFlagSuffix = "";
            }
            String newFlagGuardText;
            int newFlagStep;
            if (Integer.parseInt("") != 0) {
                newFlagGuardText = "";
                newFlagStep = 10;
            } else {
                newFlagSuffix = StringDecoder.regionMatches(newFlagSuffix, -9);
                newFlagGuardText = "";
                newFlagStep = 15;
            }
            String newFlagKey;
            if (newFlagStep != 0) {
                newFlagKey = newFlagKeyBuilder.append(newFlagSuffix).toString();
                newFlagGuardText = "";
                newFlagStep = 0;
            } else {
                newFlagStep += 12;
                flagValue = true;
                newFlagKey = null;
            }
            LoginActivity flagOwner;
            if (Integer.parseInt(newFlagGuardText) != 0) {
                newFlagStep += 4;
                flagOwner = null;
            } else {
                // Writes the old flag's value under escapedPasscode followed by the same suffix.
                flagEditor.putBoolean(newFlagKey, flagValue).apply();
                newFlagStep += 2;
                flagOwner = this;
                newFlagGuardText = "";
            }
            SharedPreferences valuePreferences;
            StringBuilder oldValueKeyBuilder;
            if (newFlagStep != 0) {
                valuePreferences = flagOwner.preferences;
                oldValueKeyBuilder = new StringBuilder();
                newFlagGuardText = "";
            } else {
                valuePreferences = null;
                oldValueKeyBuilder = null;
            }
            int valueCheck;
            int valueDivisor;
            int valueFactor;
            if (Integer.parseInt(newFlagGuardText) != 0) {
                valueCheck = 1;
                valueDivisor = 1;
                valueFactor = 1;
            } else {
                valueCheck = StringDecoder.regionMatches();
                valueDivisor = valueCheck;
                valueFactor = 5;
            }
            String valuePrefix;
            if (valueCheck * valueFactor % valueDivisor != 0) {
                valuePrefix = StringSlicer.substring(54, "");
            } else {
                valuePrefix = "";
            }
            String valueGuardText;
            int valueStep;
            if (Integer.parseInt("") != 0) {
                valueGuardText = "";
                valueStep = 8;
            } else {
                valuePrefix = StringDecoder.regionMatches(valuePrefix, 14);
                valueStep = 6;
                valueGuardText = "";
            }
            if (valueStep != 0) {
                // Value keys put the prefix first and the entry second, the reverse of the flag
                // keys; old and new keys differ only in previousKey versus escapedPasscode.
                oldValueKeyBuilder.append(valuePrefix);
                oldValueKeyBuilder.append(previousKey);
                valueGuardText = "";
                valueStep = 0;
            } else {
                valueStep += 12;
            }
            String oldValueKey;
            String defaultValue;
            if (Integer.parseInt(valueGuardText) != 0) {
                valueStep += 4;
                oldValueKey = null;
                defaultValue = null;
            } else {
                oldValueKey = oldValueKeyBuilder.toString();
                valueStep += 15;
                defaultValue = "";
                valueGuardText = "";
            }
            LoginActivity valueOwner;
            String storedValue;
            int readStep;
            if (valueStep != 0) {
                // A value that was never saved reads as an empty string, and that empty string is
                // what gets written under the new key.
                storedValue = valuePreferences.getString(oldValueKey, defaultValue);
                valueOwner = this;
                valueGuardText = "";
                readStep = 0;
            } else {
                readStep = valueStep + 8;
                storedValue = null;
                valueOwner = null;
            }
            int removeValueStep;
            StringBuilder removeValueKeyBuilder;
            SharedPreferences.Editor removeValueEditor;
            if (Integer.parseInt(valueGuardText) != 0) {
                removeValueStep = readStep + 14;
                removeValueKeyBuilder = null;
                removeValueEditor = null;
            } else {
                removeValueEditor = valueOwner.preferences.edit();
                removeValueKeyBuilder = new StringBuilder();
                removeValueStep = readStep + 8;
            }
            int removeValueCheck;
            int removeValueDivisor;
            int removeValueFactor;
            if (removeValueStep != 0) {
                removeValueCheck = StringDecoder.regionMatches();
                removeValueDivisor = removeValueCheck;
                removeValueFactor = 3;
            } else {
                removeValueCheck = 1;
                removeValueDivisor = 1;
                removeValueFactor = 1;
            }
            String removeValuePrefix;
            if (removeValueCheck * removeValueFactor % removeValueDivisor != 0) {
                removeValuePrefix = StringSlicer.substring(119, "");
            } else {
                removeValuePrefix = "";
            }
            String removeValueGuardText;
            int removeValueFlow;
            if (Integer.parseInt("") != 0) {
                removeValueGuardText = "";
                removeValueFlow = 9;
            } else {
                removeValuePrefix = StringDecoder.regionMatches(removeValuePrefix, 3);
                removeValueGuardText = "";
                removeValueFlow = 3;
            }
            if (removeValueFlow != 0) {
                removeValueKeyBuilder.append(removeValuePrefix);
                removeValueKeyBuilder.append(previousKey);
                removeValueGuardText = "";
                removeValueFlow = 0;
            } else {
                removeValueFlow += 5;
            }
            if (Integer.parseInt(removeValueGuardText) != 0) {
                removeValueFlow += 10;
            } else {
                // The old value key is removed and applied before the copy is written, in separate
                // editor calls.
                removeValueEditor.remove(removeValueKeyBuilder.toString()).apply();
                removeValueFlow += 15;
                removeValueGuardText = "";
            }
            SharedPreferences.Editor moveValueEditor;
            if (removeValueFlow != 0) {
                moveValueEditor = this.preferences.edit();
                removeValueGuardText = "";
                removeValueFlow = 0;
            } else {
                removeValueFlow += 4;
                moveValueEditor = null;
            }
            int moveValueStep;
            StringBuilder newValueKeyBuilder;
            if (Integer.parseInt(removeValueGuardText) != 0) {
                moveValueStep = removeValueFlow + 9;
                newValueKeyBuilder = null;
            } else {
                newValueKeyBuilder = new StringBuilder();
                moveValueStep = removeValueFlow + 10;
            }
            int moveValueCheck;
            int moveValueDivisor;
            int moveValueFactor;
            if (moveValueStep != 0) {
                moveValueCheck = StringDecoder.regionMatches();
                moveValueDivisor = moveValueCheck;
                moveValueFactor = 4;
            } else {
                moveValueCheck = 1;
                moveValueDivisor = 1;
                moveValueFactor = 1;
            }
            String newValuePrefix;
            if (moveValueCheck * moveValueFactor % moveValueDivisor == 0) {
                newValuePrefix = "";
            } else {
                newValuePrefix = StringDecoder.regionMatches("", 97);
            }
            String moveValueGuardText;
            int moveValueFlow;
            if (Integer.parseInt("") != 0) {
                moveValueGuardText = "";
                moveValueFlow = 15;
            } else {
                newValuePrefix = StringDecoder.regionMatches(newValuePrefix, 24);
                moveValueGuardText = "";
                moveValueFlow = 7;
            }
            if (moveValueFlow != 0) {
                newValueKeyBuilder.append(newValuePrefix);
                newValueKeyBuilder.append(escapedPasscode);
                moveValueGuardText = "";
                moveValueFlow = 0;
            } else {
                moveValueFlow += 11;
            }
            int putValueStep;
            if (Integer.parseInt(moveValueGuardText) != 0) {
                putValueStep = moveValueFlow + 10;
            } else {
                // storedValue, read under the old key before it was removed, is written under the
                // prefix plus escapedPasscode.
                moveValueEditor = moveValueEditor.putString(newValueKeyBuilder.toString(), storedValue);
                putValueStep = moveValueFlow + 8;
                moveValueGuardText = "";
            }
            SharedPreferences secondPreferences;
            int secondReadStep;
            if (putValueStep != 0) {
                moveValueEditor.apply();
                secondPreferences = this.preferences;
                moveValueGuardText = "";
                secondReadStep = 0;
            } else {
                secondReadStep = putValueStep + 9;
                secondPreferences = null;
            }
            int secondKeyStep;
            StringBuilder oldSecondKeyBuilder;
            if (Integer.parseInt(moveValueGuardText) != 0) {
                secondKeyStep = secondReadStep + 6;
                oldSecondKeyBuilder = null;
            } else {
                oldSecondKeyBuilder = new StringBuilder();
                secondKeyStep = secondReadStep + 9;
            }
            int secondCheck;
            int secondDivisor;
            int secondFactor;
            if (secondKeyStep != 0) {
                secondCheck = StringDecoder.regionMatches();
                secondDivisor = secondCheck;
                secondFactor = 5;
            } else {
                secondCheck = 1;
                secondDivisor = 1;
                secondFactor = 1;
            }
            String secondPrefix;
            if (secondCheck * secondFactor % secondDivisor != 0) {
                secondPrefix = StringSlicer.substring(44, "");
            } else {
                secondPrefix = "";
            }
            String secondGuardText;
            if (Integer.parseInt("") != 0) {
                secondGuardText = "";
            } else {
                secondPrefix = StringDecoder.regionMatches(secondPrefix, 141);
                secondGuardText = "";
                restoreStep = 15;
            }
            int secondFlow;
            if (restoreStep != 0) {
                oldSecondKeyBuilder.append(secondPrefix);
                oldSecondKeyBuilder.append(previousKey);
                secondGuardText = "";
                secondFlow = 0;
            } else {
                secondFlow = restoreStep + 10;
            }
            String oldSecondKey;
            String secondDefault;
            if (Integer.parseInt(secondGuardText) != 0) {
                secondFlow += 7;
                oldSecondKey = null;
                secondDefault = null;
            } else {
                oldSecondKey = oldSecondKeyBuilder.toString();
                secondFlow += 9;
                secondDefault = "";
                secondGuardText = "";
            }
            String secondValue;
            LoginActivity secondOwner;
            if (secondFlow != 0) {
                // The second value moves the same way: read under its prefix plus previousKey,
                // remove that key, then write under the prefix plus escapedPasscode.
                secondValue = secondPreferences.getString(oldSecondKey, secondDefault);
                secondOwner = this;
                secondGuardText = "";
                secondFlow = 0;
            } else {
                secondFlow += 12;
                secondValue = null;
                secondOwner = null;
            }
            SharedPreferences.Editor removeSecondEditor;
            StringBuilder removeSecondKeyBuilder;
            if (Integer.parseInt(secondGuardText) != 0) {
                secondFlow += 11;
                removeSecondEditor = null;
                removeSecondKeyBuilder = null;
            } else {
                removeSecondEditor = secondOwner.preferences.edit();
                removeSecondKeyBuilder = new StringBuilder();
                secondFlow += 8;
            }
            int removeSecondCheck;
            int removeSecondDivisor;
            int removeSecondFactor;
            if (secondFlow != 0) {
                removeSecondCheck = StringDecoder.regionMatches();
                removeSecondDivisor = removeSecondCheck;
                removeSecondFactor = 5;
            } else {
                removeSecondCheck = 1;
                removeSecondDivisor = 1;
                removeSecondFactor = 1;
            }
            String removeSecondPrefix;
            if (removeSecondCheck * removeSecondFactor % removeSecondDivisor == 0) {
                removeSecondPrefix = "";
            } else {
                removeSecondPrefix = StringDecoder.regionMatches("", 37);
            }
            String removeSecondGuardText;
            int removeSecondFlow;
            if (Integer.parseInt("") != 0) {
                removeSecondGuardText = "";
                removeSecondFlow = 7;
            } else {
                removeSecondPrefix = StringDecoder.regionMatches(removeSecondPrefix, 1247);
                removeSecondGuardText = "";
                removeSecondFlow = 3;
            }
            if (removeSecondFlow != 0) {
                removeSecondKeyBuilder.append(removeSecondPrefix);
                removeSecondKeyBuilder.append(previousKey);
                removeSecondGuardText = "";
                removeSecondFlow = 0;
            } else {
                removeSecondFlow += 7;
            }
            if (Integer.parseInt(removeSecondGuardText) != 0) {
                removeSecondFlow += 4;
            } else {
                removeSecondEditor.remove(removeSecondKeyBuilder.toString()).apply();
                removeSecondFlow += 3;
                removeSecondGuardText = "";
            }
            SharedPreferences.Editor moveSecondEditor;
            int moveSecondStep;
            if (removeSecondFlow != 0) {
                moveSecondEditor = this.preferences.edit();
                removeSecondGuardText = "";
                moveSecondStep = 0;
            } else {
                moveSecondStep = removeSecondFlow + 4;
                moveSecondEditor = null;
            }
            int moveSecondKeyStep;
            StringBuilder newSecondKeyBuilder;
            if (Integer.parseInt(removeSecondGuardText) != 0) {
                moveSecondKeyStep = moveSecondStep + 6;
                newSecondKeyBuilder = null;
            } else {
                newSecondKeyBuilder = new StringBuilder();
                moveSecondKeyStep = moveSecondStep + 8;
            }
            int moveSecondCheck;
            int moveSecondDivisor;
            int moveSecondFactor;
            if (moveSecondKeyStep != 0) {
                moveSecondCheck = StringDecoder.regionMatches();
                moveSecondDivisor = moveSecondCheck;
                moveSecondFactor = 3;
            } else {
                moveSecondCheck = 1;
                moveSecondDivisor = 1;
                moveSecondFactor = 1;
            }
            String newSecondPrefix;
            if (moveSecondCheck * moveSecondFactor % moveSecondDivisor != 0) {
                newSecondPrefix = StringDecoder.regionMatches("", 25);
            } else {
                newSecondPrefix = "";
            }
            if (Integer.parseInt("") == 0) {
                newSecondPrefix = StringDecoder.regionMatches(newSecondPrefix, 561);
                finalStep = 15;
            }
            if (finalStep != 0) {
                newSecondKeyBuilder.append(newSecondPrefix);
                newSecondKeyBuilder.append(escapedPasscode);
            }
            // Final step of the move: the second value lands under the key that starts with its
            // prefix and ends with escapedPasscode.
            moveSecondEditor.putString(newSecondKeyBuilder.toString(), secondValue).apply();
        }
        // getPasscodeQueryCursor may return null; the loop keeps only the last row's column value,
        // so with several rows the earlier values are overwritten.
        Cursor cursor = getPasscodeQueryCursor();
        String databaseValue = null;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int columnCheck = StringDecoder.regionMatches();
                databaseValue = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches(columnCheck
                        * 4 % columnCheck != 0 ? StringDecoder.regionMatches("", 27)
                        : "", -13)));
            }
        }
        // The cursor is closed whether or not any rows were read.
        if (cursor != null) {
            cursor.close();
        }
        // A database value that equals the string built from StringDecoder sets isPasscodeCorrect
        // to true and leaves the labelled block; a null value leaves the result as it was.
        passcodeCheck: {
            if (databaseValue != null) {
                int matchCheck = StringDecoder.regionMatches();
                if (databaseValue.equalsIgnoreCase(StringDecoder.regionMatches(matchCheck * 5 % matchCheck != 0
                        ? StringSlicer.substring(30, "") : "", 174))) {
                    isPasscodeCorrect = true;
                    break passcodeCheck;
                }
            }
            if (databaseValue != null) {
                int otherCheck = StringDecoder.regionMatches();
                databaseValue.equalsIgnoreCase(StringDecoder.regionMatches(otherCheck * 2 % otherCheck != 0
                        ? StringDecoder.regionMatches("", 45)
                        : "", 377));
            }
        }
        // Replace the previous key in the stored key list, or append the new one.
        String replacedPasscode;
        // previousKey is non-null only when findMatchingEntry found it in a non-empty storedKeys,
        // so replace never runs on null. String.replace swaps every occurrence of the old
        // ciphertext for the new one, so the list does not gain a second entry for the same
        // username.
        if (previousKey != null) {
            replacedPasscode = storedKeys.replace(previousKey, escapedPasscode);
        } else if (storedKeys == null) {
            StringBuilder builder = new StringBuilder();
            if (Integer.parseInt("") == 0) {
                builder.append("");
            }
            replacedPasscode = builder.append(escapedPasscode).toString();
        } else {
            // A username seen for the first time is appended after the existing list with a
            // separator.
            StringBuilder builder = new StringBuilder();
            String separator;
            if (Integer.parseInt("") != 0) {
                separator = null;
            } else {
                builder.append(storedKeys);
                separator = "";
            }
            replacedPasscode = builder.append(separator).append(escapedPasscode).toString();
        }
        SharedPreferences savePreferences = this.preferences;
        SharedPreferences.Editor saveEditor;
        int saveCheck;
        int saveDivisor;
        if (Integer.parseInt("") != 0) {
            saveEditor = null;
            saveCheck = 1;
            saveDivisor = 1;
        } else {
            saveEditor = savePreferences.edit();
            saveCheck = StringDecoder.regionMatches();
            saveDivisor = saveCheck;
        }
        String keysName;
        if (saveCheck * 3 % saveDivisor == 0) {
            keysName = "";
        } else {
            keysName = StringDecoder.regionMatches("", 56);
        }
        int saveStep;
        if (Integer.parseInt("") != 0) {
            emptyText = "";
            saveStep = 5;
        } else {
            keysName = StringDecoder.regionMatches(keysName, 315);
            saveStep = 2;
        }
        if (saveStep != 0) {
            // commit writes synchronously, unlike the apply calls above, so the new list is stored
            // before sendStaticData goes on to build its request.
            saveEditor.putString(keysName, replacedPasscode).commit();
            emptyText = "";
        }
        // Each form field whose display-field definition has a matching type property gets its
        // value set to null; replacing values of existing keys during keySet iteration does not
        // disturb the HashMap iterator.
        for (Object key : (Integer.parseInt(emptyText) != 0 ? null : fieldValues).keySet()) {
            String fieldName;
            LoginActivity fieldOwner;
            if (Integer.parseInt("") != 0) {
                fieldName = null;
                fieldOwner = null;
            } else {
                fieldName = (String) key;
                fieldOwner = this;
            }
            Object displayFields = fieldOwner.getDisplayFields(fieldName);
            int nameCheck = StringDecoder.regionMatches();
            // getValueFromObject gives the text "null" for a missing property and "" for a
            // definition that is not a HashMap, so value is never null and the equalsIgnoreCase
            // call below cannot throw for that reason.
            String value = getValueFromObject(displayFields,
                    StringDecoder.regionMatches(nameCheck * 4 % nameCheck != 0
                    ? StringDecoder.regionMatches("", 70) : "", 98));
            int fieldCheck;
            int fieldDivisor;
            int fieldFactor;
            if (Integer.parseInt("") != 0) {
                fieldCheck = 1;
                fieldDivisor = 1;
                fieldFactor = 1;
            } else {
                fieldCheck = StringDecoder.regionMatches();
                fieldDivisor = fieldCheck;
                fieldFactor = 5;
            }
            if (value.equalsIgnoreCase(StringDecoder.regionMatches(fieldCheck * fieldFactor % fieldDivisor != 0
                    ? StringSlicer.substring(94, "")
                    : "", 93))) {
                fieldValues.put(fieldName, null);
            }
        }
        return isPasscodeCorrect;
    }

    private boolean biometricAvailable = false;

    /**
     * Popup menu anchored at the view passed in by setupMenuIcon, with a single learn-more entry.
     * The item listener returns onMenuItemSelected's value, which is false, after starting the
     * user-guide video.
     */
    private void showLearnMoreMenu(View anchor) {
        PopupMenu popupMenu = new PopupMenu(this, anchor, Gravity.END);
        Menu menu = popupMenu.getMenu();
        menu.add(1, R.id.menu_learn_more, 0, getString(R.string.menu_login_learn_more));
        popupMenu.setOnMenuItemClickListener(item -> onMenuItemSelected(item));
        popupMenu.show();
    }

    /**
     * Used for the popup's forgot-password row and for clicks on the popup body: closes the popup,
     * then starts the controller's forgot-password flow. With no popup the dismiss throws before
     * the flow starts, and the exception is dropped.
     */
    private void dismissPopup(View view) {
        try {
            popupWindow.dismiss();
            startForgotPassword2();
        } catch (NullPointerException e) {
        }
    }

    /**
     * Fills the language spinner from the helper's entry list and selects defaultSelected without
     * animation. A null or empty list leaves the spinner untouched, and a spinner that already has
     * an adapter keeps it, so only the selection and listener are renewed on a rebuild.
     */
    private void setupLanguageSpinner(final List<Map.Entry<String, Object>> map, int defaultSelected) {
        if (map != null && !map.isEmpty()) {
            Spinner spinnerLanguage = (Spinner) findViewById(R.id.spinner_language);
            LanguageSpinnerAdapter spinnerAdapter = new LanguageSpinnerAdapter(this,
                    R.layout.custom_language_spinner,
                    map);

            // Keep an adapter that is already attached
            if (spinnerLanguage.getAdapter() == null) {
                spinnerLanguage.setAdapter(spinnerAdapter);
            }

            spinnerLanguage.setSelection(defaultSelected, false);
            spinnerLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                private void applySelection(List<Map.Entry<String, Object>> list, int position) {
                    requestLanguageChange(LoginActivity.this, list.get(position).getKey());
                }

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                    try {
                        // The change runs 100 ms later on the main looper; applySelection passes
                        // the key of the entry at that position in the same list the adapter was
                        // built from to changeLanguage through requestLanguageChange.
                        new Handler(Looper.getMainLooper()).postDelayed(
                                () -> applySelection(map, position), 100L);
                    } catch (NullPointerException e) {
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    /**
     * Returning false leaves the touch unconsumed, so the checkbox still toggles; the only effect
     * is raising sessionExpired for onRememberChanged.
     */
    private boolean markTouched(View view, MotionEvent motionEvent) {
        try {
            sessionExpired = true;
        } catch (NullPointerException e) {
        }
        return false;
    }

    /**
     * Switches by comparing the button label with the localized show string: on a match the text
     * is revealed through a null transformation and the label becomes hide, otherwise the dots
     * return and the label becomes show. The keyboard is hidden first, and after each switch the
     * cursor is moved to the end so typing continues after the last character.
     */
    private void togglePasswordVisibility(TextView button, View view) {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(StringSlicer.substring(49, ""));
        imm.hideSoftInputFromWindow(passwordField.getWindowToken(), 0);

        if (button.getText().toString().equalsIgnoreCase(getString(R.string.show))) {
            button.setText(R.string.hide);
            button.setContentDescription(getString(R.string.hide_button));
            passwordField.setTransformationMethod(null);
            passwordField.setSelection(passwordField.getText().length());

        } else {
            button.setText(R.string.show);
            button.setContentDescription(getString(R.string.show_button));
            passwordField.setTransformationMethod(new PasswordTransformationMethod());
            passwordField.setSelection(passwordField.getText().length());
        }
    }

    private void onRememberChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking "remember me" by hand while fingerprint login is on: warn and re-check it
        if (sessionExpired && fingerprintEnabled && !isChecked) {
            // OK puts the tick back, so remember-me stays on while fingerprint login is enabled;
            // the warning text receives biometricText in both of its slots.
            showBlockingMessage(new DialogClickListener() {
                        @Override
                        public void onButton1Click() {
                            try {
                                getRememberMeCheckBox(LoginActivity.this).setChecked(true);
                            } catch (NullPointerException e) {
                            }
                        }
                    }, getResources().getString(R.string.app_appName_value),
                    String.format(
                            getString(R.string.app_fingerprint_warningRememberFingerprintEnabled_text), biometricText, biometricText),
                    getString(R.string.app_global_ok_text), null, null);
        }
    }

    /**
     * Focus listener of the username field: on gaining focus it shows the custom-keyboard warning
     * when shouldShowKeyboardWarning agrees. The listener passed in from buildUserInterface stores
     * a boolean preference when OK is pressed.
     */
    private void showKeyboardAlert(DialogClickListener listener, View v, boolean isFocused) {
        if (isFocused && shouldShowKeyboardWarning())
            this.showBlockingMessage(listener, getResources().getString(R.string.app_appName_value),
                    getString(R.string.custom_keyboard_alert),
                    getString(R.string.app_global_ok_text), null, null);
    }

    /**
     * Same check and dialog as showKeyboardAlert, attached to the password field.
     */
    private void showKeyboardAlertIfNeeded(DialogClickListener listener, View v, boolean isFocused) {

        if (isFocused && shouldShowKeyboardWarning()) {
            this.showBlockingMessage(listener, getResources().getString(R.string.app_appName_value),
                    getString(R.string.custom_keyboard_alert),
                    getString(R.string.app_global_ok_text), null, null);
        }
    }

    /**
     * Looks up a nested map in the response and returns true only when it contains one key and the
     * value under a key from StringSlicer matches another StringSlicer string ignoring case. A
     * response without the nested map throws here, and the caller applyBrandingOrLogin catches and
     * logs that.
     */
    private boolean isSuccessResponse(Map<String, Object> responseMap) {
        Map<String, Object> map = (Map<String, Object>) responseMap.get(StringSlicer.substring(943, ""));

        if (map.containsKey(StringSlicer.substring(6, "")) && map.get(StringSlicer.substring(5, "")) != null && map.get(StringSlicer.substring(5, "")).toString().equalsIgnoreCase(StringSlicer.substring(167, ""))) {
            return true;
        }
        return false;
    }

    /**
     * Reached through navigateWithParams. Unless biometric sign-in is in progress it records the
     * fingerprint option, commits the remember-me state and either saves the encrypted username,
     * cachedKey first and a fresh encryption otherwise, or empties the username field. It then
     * starts the controller's password-expired flow with the given type and parameters, covers it
     * with the loading dialog and empties the password.
     */
    private void proceedLogin(String otpType, Map<String, Object> params) {
        if (!fingerprintAuthInProgress) {
            MCSUserModel.getSharedInstance(getApplicationContext()).shouldFingerprintOptionEnabled(fingerprintEnabled);
            preferences.edit().putBoolean(StringDecoder.regionMatches("", -28), rememberMeCheckBox.isChecked()).commit();
            if (rememberMeCheckBox.isChecked()) {
                String storedValue = cachedKey;
                if (storedValue == null) {
                    storedValue = encryptValue(getUsername());
                }
                preferences.edit().putString(StringDecoder.regionMatches("", -49), storedValue).commit();
            } else {
                usernameField.setText("");
            }
        }
        ((LoginViewController) controller).startPasswordExpired(otpType, params);
        showLoadingDialog(this);
        TextView passwordView = passwordField;
        if (passwordView != null) {
            passwordView.setText("");
        }
        // finishLoadingIfIdle runs 50 ms later: it calls sendResponse, which hides the keyboard
        // and runs sendStaticData, and closes the loading dialog only when that returns false.
        new Handler(Looper.getMainLooper()).postDelayed(() -> finishLoadingIfIdle(), 50L);
        // Servers not flagged as lower-version get one more request; loginUsername is cleared
        // first, so the map carries null under its key.
        if (!appForLowerVersionServer) {
            loginUsername = null;
            HashMap<String, Object> requestParams = new HashMap<>();
            requestParams.put(StringDecoder.regionMatches("", 4), loginUsername);
            controller.requestData(StringDecoder.regionMatches("", -40), requestParams);
        }
    }

    /**
     * Posts launchLoginFingerprint on the main looper after wait_delay ms with the first two
     * strings swapped: string2 becomes the data extra and string the root key. proceedLogin()
     * calls postLoginRequest(getUsername(), loginUsername, null, 0), so loginUsername goes out as
     * dataParam and the username as root_key, with no delay beyond the post.
     */
    private void postLoginRequest(String string, String string2, HashMap<String, Object> param, int wait_delay) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> launchLoginFingerprint(string2, param, string), wait_delay);
    }

    /**
     * Bridge from the finish receiver to applyBrandingOrLogin, passing the received broadcast
     * intent.
     */
    public static void startIntent(LoginActivity activity, Intent intent) {
        try {
            activity.applyBrandingOrLogin(intent);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Bridge to startOtpLogin; the raw Map is passed through without a type check.
     */
    public static void processResponse(LoginActivity activity, Map responseMap) {
        try {
            activity.startOtpLogin(responseMap);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Stores the username that the follow-up requests send and returns it.
     */
    public static String setPendingCode(LoginActivity activity, String username) {
        try {
            return activity.loginUsername = username;
        } catch (NullPointerException e) {
        }
        return null;
    }

    public static boolean setBiometricAvailable(LoginActivity activity, boolean value) {
        try {
            return activity.biometricAvailable = value;
        } catch (NullPointerException e) {
        }
        return false;
    }

    /**
     * Bridge to postLoginRequest; wait_delay is in milliseconds.
     */
    public static void schedulePostLogin(LoginActivity activity, String string, String string2, HashMap param, int wait_delay) {
        try {
            activity.postLoginRequest(string, string2, param, wait_delay);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Bridge to proceedLogin(String, Map).
     */
    public static void navigateWithParams(LoginActivity activity, String otpType, Map obj) {
        try {
            activity.proceedLogin(otpType, obj);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Returns the stored ciphertext whose decryption equals savedToken ignoring case, or null for
     * a null or empty history, a null savedToken or no match. Blank entries are skipped and the
     * entries are decrypted in order until the first match, so with duplicates the earliest one
     * wins.
     */
    private String findMatchingEntry(String savedToken, String history) {
        if (history == null || history.length() <= 0) return null;
        String[] entries = history.split("");
        for (String encryptedEntry : entries) {
            if (TextUtils.isEmpty(encryptedEntry)) continue;
            String decrypted = OnDotCryptoUtils.decryptData(null, encryptedEntry, this);
            if (!TextUtils.isEmpty(decrypted) && savedToken != null && decrypted.equalsIgnoreCase(savedToken)) {
                return encryptedEntry;
            }
        }
        return null;
    }

    /**
     * Callback of LandingPageDecider. Each call counts a login launch attempt; when
     * canShowLocationOnBoarding allows it, the launch counter is reset and the location onboarding
     * screen opens, otherwise openLandingPage opens the decided page. finishAndBroadcast then
     * closes this screen in both cases.
     */
    private void openNextPage(LandingPageDecider.NextPage result, boolean accountAvailable) {
        AppLocationOnBoardingHandler appLocationOnBoardingHandler = AppLocationOnBoardingHandler.getInstance(MCSApplicationInstance.getInstance());
        appLocationOnBoardingHandler.incrementCounter(AppLocationOnBoardingHandler.AppOnBoardingEvents.LOGIN_LAUNCH_ATTEMPT);
        boolean canShowLocationOnboarding = canShowLocationOnBoarding();
        if (canShowLocationOnboarding) {
            AppLocationOnBoardingHandler onBoardingHandler = AppLocationOnBoardingHandler.getInstance(MCSApplicationInstance.getInstance());
            Intent intent;
            if (Integer.parseInt("") != 0) {
                intent = null;
            } else {
                onBoardingHandler.resetLaunchCounter();
                intent = new Intent(this, LocationOnBoardingFragmentActivity.class);
            }
            startActivity(intent);
        } else {
            openLandingPage(result);
        }
        finishAndBroadcast();
    }

    /**
     * Starts the landing-page intent from OnDotAppUtils with three boolean extras, the last true
     * only when nextPage is UNMANAGED_INFO. FLAG_ACTIVITY_CLEAR_TOP closes the activities stacked
     * above an existing instance of that activity in the task instead of adding another copy on
     * top.
     */
    private void openLandingPage(LandingPageDecider.NextPage nextPage) {
        Intent intent = OnDotAppUtils.getLandingPageIntent(this);
        int key = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(16,
                key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 62)), true);
        int key1 = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(-40,
                key1 * 3 % key1 != 0 ? StringDecoder.regionMatches("", 22) : ""), true);
        int key2 = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(3,
                key2 * 5 % key2 == 0 ? "" : StringSlicer.substring(110, "")),
                nextPage == LandingPageDecider.NextPage.UNMANAGED_INFO);
        if (Integer.parseInt("") == 0) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(intent);
    }

    /**
     * Reached from the finish receiver through startIntent and from buildUserInterface. When the
     * intent's extras hold a certain key, only the bank logo is refreshed and the method returns.
     * Otherwise a parked loginParams response is replayed through onData and the themed interface
     * is rebuilt when isSuccessResponse accepts it, with any exception logged; with nothing parked
     * the themed interface is built directly.
     */
    private void applyBrandingOrLogin(Intent receivedIntent) {
        Bundle extras = receivedIntent.getExtras();
        int step = 13;
        String zero = "";
        String url = null;
        int divisor = 1;
        if (extras != null) {
            BaseBundle bundle = receivedIntent.getExtras();
            int stage;
            int keyIndex;
            if (Integer.parseInt("") != 0) {
                stage = 7;
                keyIndex = 1;
            } else {
                stage = 3;
                keyIndex = 10;
            }
            int key;
            int factor;
            int modulus;
            if (stage != 0) {
                key = StringSlicer.substring();
                factor = 5;
                modulus = key;
            } else {
                key = 1;
                modulus = 1;
                factor = 1;
            }
            if (bundle.containsKey(StringSlicer.substring(keyIndex,
                    key * factor % modulus == 0 ? "" : StringDecoder.regionMatches("", 70)))) {
                Context applicationContext = getApplicationContext();
                String emptyValue;
                String groupId;
                if (Integer.parseInt("") != 0) {
                    step = 10;
                    emptyValue = "";
                    groupId = null;
                } else {
                    groupId = applicationContext.getString(R.string.app_default_group_id);
                    emptyValue = "";
                }
                AssetsSingleton assets;
                Context context;
                if (step != 0) {
                    assets = AssetsSingleton.getSharedInstance();
                    context = this;
                } else {
                    zero = emptyValue;
                    assets = null;
                    context = null;
                }
                if (Integer.parseInt(zero) == 0) {
                    // The URL is the login bank-logo asset for the default group; an empty URL or
                    // a bitmap that fails to load leaves the current logo, and both cases return
                    // without touching loginParams.
                    url = assets.getBrandingUrl(context, context.getString(R.string.app_login_bankLogoImage_value), groupId);
                }
                if (!TextUtils.isEmpty(url)) {
                    Bitmap bitmap = getBrandingImages(url);
                    if (bitmap != null) {
                        ImageView imageView = findViewById(R.id.logo);
                        imageView.setImageBitmap(bitmap);
                        return;
                    }
                }
                return;
            }
        }
        if (loginParams != null) {
            try {
                if (Integer.parseInt("") == 0) {
                    // The parked response goes through onData first; isSuccessResponse then
                    // decides whether the themed interface is built.
                    onData(loginParams);
                }
                if (isSuccessResponse(loginParams)) {
                    applyThemeAndBuildUi();
                }
            } catch (Exception e) {
                int base;
                int stage;
                MCSLogger log;
                int factor;
                if (Integer.parseInt("") != 0) {
                    base = 0;
                    stage = 10;
                    log = null;
                    factor = 0;
                } else {
                    log = this.logger;
                    factor = 37;
                    stage = 11;
                    base = 37;
                }
                int keyIndex;
                int key;
                if (stage != 0) {
                    keyIndex = base * factor;
                    key = StringSlicer.substring();
                } else {
                    keyIndex = 1;
                    key = 1;
                }
                int multiplier = 2;
                String tag = StringSlicer.substring(keyIndex,
                        key * 2 % key != 0 ? StringSlicer.substring(85, "") : "");
                int messageIndex;
                if (Integer.parseInt("") != 0) {
                    messageIndex = 1;
                } else {
                    messageIndex = 4;
                    step = 2;
                }
                int messageModulus;
                if (step != 0) {
                    divisor = StringSlicer.substring();
                    messageModulus = divisor;
                } else {
                    messageModulus = 1;
                    multiplier = 1;
                }
                log.error(tag, StringSlicer.substring(messageIndex,
                        divisor * multiplier % messageModulus != 0 ? StringDecoder.regionMatches("", 39) : ""), e);
            } finally {
                // Cleared in finally so the parked response is replayed at most once, even when
                // onData or isSuccessResponse throws.
                loginParams = null;
            }
        } else {
            applyThemeAndBuildUi();
        }
    }

    /**
     * Closes the help popup and opens ForgotLoginId for request code 101; onReceiveActivityResult
     * shows the message it returns with result code 100 as a toast.
     */
    private void openForgotLoginId(Context ctx, View unused) {
        PopupWindow popup = this.popupWindow;
        int parsed = Integer.parseInt("");
        StartActivityForResultWrapper wrapper = null;
        int stage;
        Intent i;
        if (parsed != 0) {
            stage = 7;
            i = null;
        } else {
            popup.dismiss();
            i = new Intent(ctx, ForgotLoginId.class);
            stage = 12;
        }
        if (stage != 0) {
            wrapper = getStartActivityForResultWrapper();
        } else {
            i = null;
        }
        wrapper.launch(i, 101, this);
    }

    /**
     * Back closes the popup and consumes the key; any other key is left to normal handling.
     */
    private boolean onPopupKey(View unused, int keyCode, KeyEvent unused2) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                popupWindow.dismiss();
                return true;
            } catch (LoginActivity$NullPointerException ignored) {
            }
        }
        return false;
    }

    /**
     * Starts the user-guide video; the false return is passed back by the menu listener.
     */
    private boolean onMenuItemSelected(MenuItem unused) {
        try {
            Intent intent = new Intent(getApplicationContext(), UserGuideVideoPlay.class);
            startActivity(intent);
        } catch (LoginActivity$NullPointerException ignored) {
        }
        return false;
    }

    /**
     * Runs on every resume: when language selection is not enabled in the console, changeLanguage
     * is asked to switch to a fixed language code from StringSlicer, and it does nothing when
     * LanguageHelper refuses the change.
     */
    private void checkLanguageEnabled() {
        try {
            if (!LanguageHelper.getLanguageHelper().isEnabledInMconsole(this)) {
                int key;
                int keyIndex;
                if (Integer.parseInt("") != 0) {
                    key = 1;
                    keyIndex = 1;
                } else {
                    key = StringSlicer.substring();
                    keyIndex = 6;
                }
                changeLanguage(StringSlicer.substring(keyIndex,
                        key * 2 % key != 0 ? StringDecoder.regionMatches("", 62) : ""));
            }
        } catch (LoginActivity$NullPointerException ignored) {
        }
    }

    /**
     * finish only schedules the close, so the two broadcasts below still go out through
     * broadCastSend, each with an action string from StringSlicer.
     */
    private void finishAndBroadcast() {
        finish();
        int start;
        BaseActivity activity;
        int stage;
        int offset;
        if (Integer.parseInt("") != 0) {
            start = 0;
            activity = null;
            stage = 7;
            offset = 0;
        } else {
            start = 8;
            offset = 21;
            stage = 3;
            activity = this;
        }
        int divisor = 1;
        int keyIndex;
        int key;
        if (stage != 0) {
            keyIndex = start - offset;
            key = StringSlicer.substring();
        } else {
            keyIndex = 1;
            key = 1;
        }
        String action = StringSlicer.substring(keyIndex,
                key * 2 % key != 0 ? StringSlicer.substring(11, "") : "");
        int nextStage;
        int numerator;
        if (Integer.parseInt("") != 0) {
            nextStage = 12;
            numerator = 256;
        } else {
            activity.broadCastSend(action);
            numerator = 293;
            activity = this;
            nextStage = 15;
        }
        int secondIndex;
        if (nextStage != 0) {
            secondIndex = numerator / 66;
            divisor = StringSlicer.substring();
        } else {
            secondIndex = 1;
        }
        activity.broadCastSend(StringSlicer.substring(secondIndex,
                divisor * 5 % divisor == 0 ? "" : StringSlicer.substring(44, "")));
    }

    /**
     * Covers the decision with the loading dialog and asks LandingPageDecider for the next page;
     * its callback passes the result to openNextPage.
     */
    private void decideNextPage() {
        LandingPageDecider landingPageDecider;
        if (Integer.parseInt("") != 0) {
            landingPageDecider = null;
        } else {
            showLoadingDialog(this);
            landingPageDecider = LandingPageDecider.getInstance(MCSApiHandler.getSharedInstance());
        }
        landingPageDecider.decideNextPage(this,
                true,
                (result, accountAvailable) -> this.openNextPage(result, accountAvailable));
    }

    /**
     * When a fingerprint token is stored, sends it to the controller in a one-entry map; the token
     * string is placed in the map before the user model clears the token and the fingerprint
     * subscriber below. The controller is created first if it is missing.
     */
    private void refreshFingerprintToken() {
        if (controller == null) {
            controller = new LoginViewController(this, this);
        }
        if (!TextUtils.isEmpty((MCSUserModel.getSharedInstance(getApplicationContext()).getFingerprintAuthToken()))) {
            HashMap<String, Object> credentials = new HashMap<>();
            int key = StringDecoder.regionMatches();
            credentials.put(StringDecoder.regionMatches(key * 4 % key == 0 ? ""
                    : StringSlicer.substring(73, ""), 109),
                    MCSUserModel.getSharedInstance(getApplicationContext()).getFingerprintAuthToken());
            int stage;
            BaseViewController viewController;
            if (Integer.parseInt("") != 0) {
                stage = 13;
                viewController = null;
            } else {
                viewController = this.controller;
                stage = 8;
            }
            int requestKey;
            int factor;
            int modulus;
            if (stage != 0) {
                requestKey = StringDecoder.regionMatches();
                factor = 5;
                modulus = requestKey;
            } else {
                requestKey = 1;
                modulus = 1;
                factor = 1;
            }
            viewController.requestData(StringDecoder.regionMatches(requestKey * factor % modulus == 0 ? ""
                    : StringSlicer.substring(89, ""), 3), credentials);
        }
        Context applicationContext = getApplicationContext();
        if (Integer.parseInt("") == 0) {
            MCSUserModel.getSharedInstance(applicationContext).setFingerPrintAuthToken(null);
        }
        MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintForSub(null);
    }

    /**
     * Reads the last row of the passcode query. When it holds no value, the passcode feature is
     * enabled and canShowPasscodePage agrees, PasscodeActivity opens single-top with two extras
     * under request code 1007, and the flow waits for onReceiveActivityResult to call
     * checkUserMigration. In the other cases checkUserMigration runs at once.
     */
    @SuppressLint("Range")
    private void openPasscodeIfNeeded() {
        Cursor users = getPasscodeQueryCursor();
        StartActivityForResultWrapper wrapper = null;
        String savedHash = null;
        if (users != null) {
            while (users.moveToNext()) {
                int key = StringSlicer.substring();
                savedHash = users.getString(users.getColumnIndex(StringSlicer.substring(-4,
                        key * 3 % key != 0 ? StringDecoder.regionMatches("", 14) : "")));
            }
        }
        if (users != null) {
            users.close();
        }
        if (TextUtils.isEmpty(savedHash)) {
            Context applicationContext = getApplicationContext();
            int start;
            int offset;
            int stage;
            SystemConfig config;
            if (Integer.parseInt("") != 0) {
                start = 0;
                offset = 0;
                stage = 15;
                config = null;
            } else {
                config = SystemConfig.getSharedInstance(applicationContext);
                offset = 30;
                stage = 7;
                start = 27;
            }
            int keyIndex;
            int key;
            if (stage != 0) {
                keyIndex = start - offset;
                key = StringSlicer.substring();
            } else {
                keyIndex = 1;
                key = 1;
            }
            if (config.isFeatureEnable(StringSlicer.substring(keyIndex,
                    key * 5 % key == 0 ? "" : StringSlicer.substring(80, "")))
                    && canShowPasscodePage()) {
                Intent passcode = new Intent(getApplicationContext(), PasscodeActivity.class);
                passcode.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                int key1 = StringSlicer.substring();
                passcode.putExtra(StringSlicer.substring(174,
                        key1 * 4 % key1 != 0 ? StringDecoder.regionMatches("", 107) : ""), 1);
                int key2 = StringSlicer.substring();
                passcode.putExtra(StringSlicer.substring(-12,
                        key2 * 4 % key2 != 0 ? StringDecoder.regionMatches("", 67) : ""), true);
                (Integer.parseInt("") == 0 ? getStartActivityForResultWrapper() : wrapper).launch(passcode, 1007, this);
                return;
            }
        }
        checkUserMigration();
    }

    /**
     * Opens LoginFingerprint with the data string, the token map, the root key and
     * fingerprintEnabled as extras, plus a true flag when this activity's own intent carries a
     * certain extra. Request code 102 ties the answer to onReceiveActivityResult, which handles
     * result codes 101 and 202.
     */
    private void launchLoginFingerprint(String dataParam, HashMap<String, Object> token, String root_key) {
        Intent intent = new Intent(this, LoginFingerprint.class);
        int key = StringDecoder.regionMatches();
        intent.putExtra(StringDecoder.regionMatches(key * 4 % key == 0 ? ""
                : StringSlicer.substring(40, ""), 1175), dataParam);
        int key1 = StringDecoder.regionMatches();
        intent.putExtra(StringDecoder.regionMatches(key1 * 2 % key1 != 0
                ? StringDecoder.regionMatches("", 38) : "", 17), token);
        int key2 = StringDecoder.regionMatches();
        intent.putExtra(StringDecoder.regionMatches(key2 * 5 % key2 != 0
                ? StringDecoder.regionMatches("", 107) : "", 96), root_key);
        int key3 = StringDecoder.regionMatches();
        intent.putExtra(StringDecoder.regionMatches(key3 * 2 % key3 != 0
                ? StringDecoder.regionMatches("", 71) : "", -45), fingerprintEnabled);
        if (getIntent().getExtras() != null) {
            Intent currentIntent = getIntent();
            BaseBundle bundle;
            int bundleKey;
            if (Integer.parseInt("") != 0) {
                bundle = null;
                bundleKey = 1;
            } else {
                bundle = currentIntent.getExtras();
                bundleKey = StringDecoder.regionMatches();
            }
            if (bundle.containsKey(StringDecoder.regionMatches(bundleKey * 3 % bundleKey == 0 ? ""
                    : StringSlicer.substring(50, ""), 2961))) {
                int key4 = StringDecoder.regionMatches();
                intent.putExtra(StringDecoder.regionMatches(key4 * 2 % key4 != 0
                        ? StringSlicer.substring(112, "") : "", 585), true);
            }
        }
        getStartActivityForResultWrapper().launch(intent, 102, this);
    }
    private LinearLayout loginLayout;
    private TextView biometricButton;

    /**
     * Sends one request whose only parameter is a number made by OnDotApiUtils.getBitmapValue from
     * a one-element flag array; proceedLogin() calls this first. The controller is created here
     * when it does not exist yet.
     */
    private void requestLoginData()  {
        if (controller == null) {
            controller = new LoginViewController(this, this);
        }

        Map<String, Object> params = new HashMap<>();
        int flag = Integer.parseInt("");
        BaseViewController activeController = null;
        int seed = 1;
        int step;
        int[] bitmapBits;
        if (flag != 0) {
            step = 9;
            params = null;
            bitmapBits = null;
        } else {
            bitmapBits = new int[1];
            step = 10;
        }
        int[] targetBits;
        int bitIndex;
        if (step != 0) {
            targetBits = bitmapBits;
            bitIndex = 0;
        } else {
            targetBits = null;
            bitIndex = 1;
        }
        // The single flag is set to 0 before getBitmapValue turns the array into the number that
        // is sent.
        targetBits[bitIndex] = 0;
        int bitmapValue = OnDotApiUtils.getBitmapValue(bitmapBits);
        int keyCheck = StringDecoder.regionMatches();
        params.put(StringDecoder.regionMatches(keyCheck * 2 % keyCheck == 0 ? ""
                : StringDecoder.regionMatches("", 5), 2499),
                bitmapValue);

        int nextFlag = Integer.parseInt("");
        int multiplier = 2;
        int nextStep;
        if (nextFlag != 0) {
            nextStep = 8;
        } else {
            activeController = controller;
            nextStep = 2;
        }
        int divisor;
        if (nextStep != 0) {
            seed = StringDecoder.regionMatches();
            divisor = seed;
        } else {
            divisor = 1;
            multiplier = 1;
        }
        activeController.requestData(StringDecoder.regionMatches(seed * multiplier % divisor != 0
                ? StringSlicer.substring(40, "") : "", 1525), params);
    }

    /**
     * Returns the username for requests and comparisons. The main path decrypts the value saved in
     * preferences after trimming it; the other path returns the trimmed text of usernameField.
     * restoreSavedUsername puts only a masked form of the saved name into the field.
     */
    private String getUsername() {
        MCSLogger activeLogger = null;
        int seed = 1;
        try {
            if (usernameField.getText().toString().contains("")) {
                int base;
                int offset;
                int step;
                SharedPreferences prefs;
                if (Integer.parseInt("") != 0) {
                    base = 0;
                    offset = 0;
                    step = 11;
                    prefs = null;
                } else {
                    prefs = preferences;
                    offset = 54;
                    step = 13;
                    base = 55;
                }
                int keyIndex;
                int keyCheck;
                if (step != 0) {
                    keyIndex = base + offset;
                    keyCheck = StringSlicer.substring();
                } else {
                    keyIndex = 1;
                    keyCheck = 1;
                }
                // A missing preference reads as an empty string before decryption.
                return OnDotCryptoUtils.decryptData(null,
                        prefs.getString(StringSlicer.substring(keyIndex,
                        keyCheck * 2 % keyCheck != 0 ? StringSlicer.substring(90, "") : ""), "").trim(), this);
            }

            return usernameField.getText().toString().trim();
        } catch (Exception e) {
            int dividend;
            int step;
            int divisor;
            if (Integer.parseInt("") != 0) {
                dividend = 256;
                step = 5;
                divisor = 256;
            } else {
                activeLogger = logger;
                dividend = 1222;
                divisor = 175;
                step = 9;
            }
            int keyCheck;
            int keyIndex;
            if (step != 0) {
                keyIndex = dividend / divisor;
                keyCheck = StringSlicer.substring();
                seed = keyCheck;
            } else {
                keyCheck = 1;
                keyIndex = 1;
            }
            activeLogger.debug(StringSlicer.substring(keyIndex,
                    seed * 2 % keyCheck == 0 ? "" : StringDecoder.regionMatches("", 52)),
                    e.getMessage());
            return "";
        }
    }

    /**
     * Called from onData after a successful login while fingerprint login is off: starts
     * setupFingerprintLogin when its feature flag is on and neither firstLaunch nor
     * cachedLoginFlag is raised, then lowers both flags.
     */
    private void checkFeatureFlags() {
        Context applicationContext = getApplicationContext();
        int keyCheck;
        SystemConfig systemConfig;
        if (Integer.parseInt("") != 0) {
            keyCheck = 1;
            systemConfig = null;
        } else {
            systemConfig = SystemConfig.getSharedInstance(applicationContext);
            keyCheck = StringDecoder.regionMatches();
        }

        if (systemConfig.isFeatureEnable(StringDecoder.regionMatches(keyCheck * 3 % keyCheck == 0 ? ""
                : StringDecoder.regionMatches("", 90), 4))
                && !firstLaunch && !cachedLoginFlag) {

            setupFingerprintLogin();
        }
        cachedLoginFlag = false;
        firstLaunch = false;
    }

    /**
     * With a manageable card already present, the next page is decided at once. Otherwise the
     * first-time provisioning status is fetched and both callbacks, completion and API failure
     * alike, continue to decideNextPage through runPendingAction, so a provisioning failure does
     * not stop sign-in.
     */
    private void checkProvisioningStatus() {
        try {
            if (CardDataHelper.isManageCardPresent()) {
                decideNextPage();
            } else {
                ProvisioningStatusHelper.getInstance(MCSApiHandler.getSharedInstance()).getFirstTimeProvisionStatus(new ProvisioningStatusHelper.ProvisioningStatusCallback() {
                    @Override
                    public void onProvisioningCompletedOrFailed() {
                        try {
                            LoginActivity.runPendingAction(LoginActivity.this);
                        } catch (LoginActivity$NullPointerException ignored) {
                        }
                    }

                    @Override
                    public void onProvisioningAPIFailed(CardAppError errorMsg) {
                        try {
                            LoginActivity.runPendingAction(LoginActivity.this);
                        } catch (LoginActivity$NullPointerException ignored) {
                        }
                    }
                });
            }
        } catch (LoginActivity$NullPointerException ignored) {
        }
    }

    /**
     * Called after each biometric result: lowering biometricLockedOut stops onWindowFocusChanged
     * from prompting again, and raising cachedLoginFlag makes the next checkFeatureFlags call skip
     * its prompt.
     */
    private void resetLoginState() {
        if (Integer.parseInt("") == 0) {
            biometricLockedOut = false;
        }
        firstLaunch = false;
        cachedLoginFlag = true;
    }

    /**
     * True only when preferences exist, the stored acknowledgement flag is false or missing, and a
     * non-system keyboard is the current one. The flag is checked first, so the input-method scan
     * is skipped once the warning has been acknowledged.
     */
    private boolean shouldShowKeyboardWarning() {
        SharedPreferences prefs = preferences;
        boolean showWarning = false;
        if (prefs != null) {
            int step;
            int keyIndex;
            if (Integer.parseInt("") != 0) {
                step = 13;
                keyIndex = 1;
            } else {
                keyIndex = -62;
                step = 4;
            }
            int keyCheck;
            int multiplier;
            int divisor;
            if (step != 0) {
                keyCheck = StringSlicer.substring();
                multiplier = 3;
                divisor = keyCheck;
            } else {
                keyCheck = 1;
                divisor = 1;
                multiplier = 1;
            }
            if (!prefs.getBoolean(StringSlicer.substring(keyIndex,
                    keyCheck * multiplier % divisor == 0 ? "" : StringSlicer.substring(125, "")),
                    false) && isThirdPartyKeyboardActive()) {
                showWarning = true;
            }
        }
        return showWarning;
    }

    /**
     * Scans the enabled input methods for the one whose id equals a value read from
     * Settings.Secure and reports true when that method's app lacks FLAG_SYSTEM. Any exception is
     * logged as an error and the method returns false, as it does when no enabled method matches.
     */
    private boolean isThirdPartyKeyboardActive() {
        String flagText = "";
        int step = 6;
        StringBuilder builder = null;
        int seed = 1;
        try {
            int keyCheck = StringDecoder.regionMatches();
            String serviceName;
            if (keyCheck * 2 % keyCheck == 0) {
                serviceName = "";
            } else {
                serviceName = StringSlicer.substring(7, "");
            }
            int nextStep;
            String parseText;
            if (Integer.parseInt("") != 0) {
                nextStep = 10;
                parseText = "";
            } else {
                serviceName = StringDecoder.regionMatches(serviceName, -85);
                parseText = "";
                nextStep = 14;
            }
            InputMethodManager inputMethodManager;
            if (nextStep != 0) {
                inputMethodManager = (InputMethodManager) getSystemService(serviceName);
                parseText = "";
            } else {
                inputMethodManager = null;
            }
            List<InputMethodInfo> inputMethods;
            if (Integer.parseInt(parseText) != 0) {
                inputMethods = null;
            } else {
                inputMethods = inputMethodManager.getEnabledInputMethodList();
            }
            int numberOfActiveInputMethods = inputMethods.size();
            for (int index = 0; index < numberOfActiveInputMethods; index++) {
                Object item = inputMethods.get(index);
                int stage;
                InputMethodInfo inputMethod;
                String inputMethodId;
                if (Integer.parseInt("") != 0) {
                    stage = 6;
                    inputMethod = null;
                    inputMethodId = null;
                } else {
                    inputMethod = (InputMethodInfo) item;
                    inputMethodId = inputMethod.getId();
                    stage = 2;
                }
                ContentResolver contentResolver;
                int settingCheck;
                if (stage != 0) {
                    contentResolver = getContentResolver();
                    settingCheck = StringDecoder.regionMatches();
                } else {
                    contentResolver = null;
                    settingCheck = 1;
                }

                // the selected input method is not a system app
                if (inputMethodId.equals(Settings.Secure.getString(contentResolver,
                        StringDecoder.regionMatches(settingCheck * 2 % settingCheck == 0
                        ? "" : StringSlicer.substring(46, ""), 305)))
                        && (inputMethod.getServiceInfo().applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            MCSLogger activeLogger;
            int errorCheck;
            if (Integer.parseInt("") != 0) {
                activeLogger = null;
                errorCheck = 1;
            } else {
                activeLogger = logger;
                errorCheck = StringDecoder.regionMatches();
            }
            int multiplier = 3;
            String tag;
            if (errorCheck * 3 % errorCheck != 0) {
                tag = StringSlicer.substring(33, "");
            } else {
                tag = "";
            }
            if (Integer.parseInt("") != 0) {
                flagText = "";
            } else {
                tag = StringDecoder.regionMatches(tag, 70);
                step = 14;
            }
            if (step != 0) {
                builder = new StringBuilder();
                flagText = "";
            }
            int divisor;
            if (Integer.parseInt(flagText) != 0) {
                divisor = 1;
                multiplier = 1;
            } else {
                seed = StringDecoder.regionMatches();
                divisor = seed;
            }
            String prefix;
            if (seed * multiplier % divisor == 0) {
                prefix = "";
            } else {
                prefix = StringSlicer.substring(22, "");
            }
            activeLogger.error(tag,
                    builder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(prefix, 145) : prefix)
                    .append(e.getMessage()).toString());
        }

        return false;
    }

    /**
     * Global-layout callback that treats a large gap between the root view's height and the
     * visible window frame as an open keyboard. The gap is root height minus (frame bottom minus
     * frame top); above 200 dp the logo block and language spinner are hidden, otherwise both are
     * shown, and the root is scrolled to the top either way. For example a 2000 px root with a
     * frame from 80 to 1200 leaves an 880 px gap, more than 200 dp at density 2.75 (550 px).
     */
    private void adjustLayoutForKeyboard() {
        Rect visibleRegion = new Rect();
        int flag = Integer.parseInt("");
        String parseText = "";
        LoginActivity popupOwner = null;
        String stepText;
        int step;
        View layoutRoot;
        if (flag != 0) {
            stepText = "";
            step = 15;
            visibleRegion = null;
            layoutRoot = null;
        } else {
            layoutRoot = rootView;
            step = 3;
            stepText = "";
        }
        LoginActivity activity;
        if (step != 0) {
            layoutRoot.getWindowVisibleDisplayFrame(visibleRegion);
            activity = this;
            stepText = "";
            step = 0;
        } else {
            step += 12;
            activity = null;
        }
        int heightFlag = Integer.parseInt(stepText);
        int totalVisibleHeight = 1;
        int restoreStep = 11;
        int totalHeight;
        if (heightFlag != 0) {
            step += 11;
            totalHeight = 1;
        } else {
            totalHeight = activity.rootView.getRootView().getHeight();
            step += 12;
            stepText = "";
        }
        float possibleKeyboardHeight = 1.0F;
        float totalHeightValue;
        if (step != 0) {
            totalHeightValue = totalHeight;
            totalVisibleHeight = visibleRegion.bottom;
            stepText = "";
            step = 0;
        } else {
            step += 10;
            totalHeightValue = 1.0F;
        }
        int topFlag = Integer.parseInt(stepText);
        int hideStep = 4;
        int differenceStep;
        if (topFlag != 0) {
            differenceStep = step + 15;
        } else {
            totalVisibleHeight -= visibleRegion.top;
            differenceStep = step + 4;
            stepText = "";
        }
        float heightDifference;
        if (differenceStep != 0) {
            heightDifference = totalHeightValue - totalVisibleHeight;
            stepText = "";
        } else {
            heightDifference = 1.0F;
        }
        LoginActivity dpActivity;
        float thresholdDp;
        if (Integer.parseInt(stepText) != 0) {
            dpActivity = null;
            thresholdDp = 1.0F;
        } else {
            thresholdDp = 200.0F;
            possibleKeyboardHeight = heightDifference;
            dpActivity = this;
        }

        // dpToPx scales the 200 dp threshold by screen density, so the test means the same on
        // every pixel density.
        if (possibleKeyboardHeight > BaseActivity.dpToPx(dpActivity, thresholdDp)) {
            int logoLayoutId = com.beltera.mcs.R.id.layoutAppNameAndLogo;
            if (Integer.parseInt("") != 0) {
                hideStep = 5;
                parseText = "";
            } else {
                findViewById(logoLayoutId).setVisibility(View.GONE);
            }
            View languageSpinner;
            if (hideStep != 0) {
                languageSpinner = findViewById(com.beltera.mcs.R.id.spinner_language);
                parseText = "";
            } else {
                languageSpinner = null;
            }
            LoginActivity scrollOwner;
            if (Integer.parseInt(parseText) != 0) {
                scrollOwner = null;
            } else {
                languageSpinner.setVisibility(View.GONE);
                scrollOwner = this;
            }
            scrollOwner.rootView.scrollTo(0, 0);
        } else {
            View layoutRootView = rootView;
            if (Integer.parseInt("") != 0) {
                parseText = "";
            } else {
                layoutRootView.scrollTo(0, 0);
                restoreStep = 7;
            }
            View logoLayout;
            if (restoreStep != 0) {
                logoLayout = findViewById(com.beltera.mcs.R.id.layoutAppNameAndLogo);
                parseText = "";
            } else {
                logoLayout = null;
            }
            AppCompatActivity viewOwner;
            if (Integer.parseInt(parseText) != 0) {
                viewOwner = null;
            } else {
                logoLayout.setVisibility(View.VISIBLE);
                viewOwner = this;
            }
            viewOwner.findViewById(com.beltera.mcs.R.id.spinner_language).setVisibility(View.VISIBLE);
        }

        // A showing help popup is dismissed and rebuilt by setAction, anchored to the
        // forgot-password link as laid out now.
        PopupWindow currentPopup = popupWindow;
        if (currentPopup != null && currentPopup.isShowing()) {
            PopupWindow shownPopup = popupWindow;
            LoginActivity contextOwner;
            if (Integer.parseInt("") != 0) {
                contextOwner = null;
            } else {
                shownPopup.dismiss();
                contextOwner = this;
                popupOwner = contextOwner;
            }
            popupOwner.setAction(contextOwner.getApplicationContext(),
                    findViewById(com.beltera.mcs.R.id.forgot_password));
        }
    }

    /**
     * Posted 50 ms after a login tap, once the loading dialog is up: sendResponse runs the
     * submission, and the dialog is closed only when nothing was sent; when a request went out, it
     * stays up.
     */
    private void dismissLoadingIfIdle() {
        if (!sendResponse()) {
            dismissLoadingDialog();
        }
    }

    /**
     * Runs 800 ms after onData disabled the button for a toast: sends one request with no
     * parameters, then enables the button again.
     */
    private void enableLoginButton() {
        BaseViewController activeController = controller;
        int seed;
        int divisor;
        int multiplier;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            multiplier = 1;
        } else {
            seed = StringDecoder.regionMatches();
            multiplier = 5;
            divisor = seed;
        }
        String action;
        if (seed * multiplier % divisor == 0) {
            action = "";
        } else {
            action = StringSlicer.substring(80, "");
        }
        int step;
        if (Integer.parseInt("") != 0) {
            step = 14;
        } else {
            action = StringDecoder.regionMatches(action, 8);
            step = 4;
        }
        if (step != 0) {
            activeController.requestData(action, null);
        }
        loginButton.setEnabled(true);
    }

    /**
     * Target of the handler post in requestData, so the dialog opens after the request has been
     * handed to the controller.
     */
    private void showLoading() {
        try {
            showLoadingDialog(this);
        } catch (LoginActivity$NullPointerException ignored) {
        }
    }

    /**
     * Same behaviour as dismissLoadingIfIdle; proceedLogin(String, Map) posts this one.
     */
    private void finishLoadingIfIdle() {
        if (!sendResponse()) {
            dismissLoadingDialog();
        }
    }

    /**
     * Reads a per-subscriber flag from a separate preference file, keyed by a string from
     * StringDecoder followed by the subscriber's unique credentials. When user migration is
     * enabled and that flag is not set, UserMigrationSetup opens and this screen finishes;
     * otherwise proceedLogin() continues the sign-in.
     */
    private void checkUserMigration() {
        try {
            int nameCheck = StringDecoder.regionMatches();
            String prefsName;
            if (nameCheck * 3 % nameCheck != 0) {
                prefsName = StringDecoder.regionMatches("", 96);
            } else {
                prefsName = "";
            }
            SharedPreferences sharedPreferences = getSharedPreferences(Integer.parseInt("") == 0
                    ? StringDecoder.regionMatches(prefsName, 53) : prefsName, Context.MODE_PRIVATE);
            StringBuilder keyBuilder = new StringBuilder();
            int keyCheck = StringDecoder.regionMatches();
            boolean migrationFlag = sharedPreferences.getBoolean(keyBuilder.append(StringDecoder.regionMatches(keyCheck
                    * 4 % keyCheck == 0 ? ""
                    : StringDecoder.regionMatches("", 27), 45))
                    .append(MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials()).toString(), false);
            if (isUserMigrationEnabled() && !migrationFlag) {
                Intent userMigrationIntent = new Intent(this, UserMigrationSetup.class);
                startActivity(userMigrationIntent);
                finish();
            } else {
                proceedLogin();
            }
        } catch (LoginActivity$NullPointerException ignored) {
        }
    }


    /**
     * Post-authentication step reached from checkUserMigration. It sets result 102, sends the
     * login-data request and, unless biometric sign-in is in progress, commits the remember-me
     * state and the encrypted username; unlike proceedLogin(String, Map) it saves the username
     * whatever the checkbox says. The branches below are tried in order and the first that matches
     * decides what follows.
     */
    private void proceedLogin(){
        setResult(102);
        requestLoginData();
        if (!fingerprintAuthInProgress) {
            String key = cachedKey;
            MCSUserModel.getSharedInstance(getApplicationContext()).shouldFingerprintOptionEnabled(fingerprintEnabled);
            SharedPreferences.Editor edit = preferences.edit();
            // preference keys are decoded at runtime
            int rememberSeed = StringDecoder.regionMatches();
            edit.putBoolean(StringDecoder.regionMatches(rememberSeed * 5 % rememberSeed != 0 ? StringDecoder.regionMatches("", 75) : "", 65), rememberMeCheckBox.isChecked()).commit();
            if (key == null) {
                key = encryptValue(getUsername());
            }
            SharedPreferences.Editor keyEdit = preferences.edit();
            int keySeed = StringDecoder.regionMatches();
            keyEdit.putString(StringDecoder.regionMatches(keySeed * 2 % keySeed != 0 ? StringSlicer.substring(99, "") : "", 76), key).commit();
        }
        if(getResources().getBoolean(R.bool.app_isStubData_enabled)) {
            int cookieSeed = StringDecoder.regionMatches();
            OndotAuthObject.persistOndotCookie(StringDecoder.regionMatches(cookieSeed * 4 % cookieSeed != 0 ? StringSlicer.substring(113, "") : "", 62), LoginActivity.this);
        }
        String subscriberId = MCSUserModel.getSharedInstance(LoginActivity.this).getUniqueSubscriberCredentials();
        String attemptedSubscriberId = MCSUserModel.getSharedInstance(LoginActivity.this).getFingerPrintAttemptedSubscriberId();
        int featureSeed = StringDecoder.regionMatches();
        boolean multiUserEnabled = SystemConfig.getSharedInstance(LoginActivity.this).isFeatureEnable(StringDecoder.regionMatches(featureSeed * 3 % featureSeed != 0 ? StringDecoder.regionMatches("", 104) : "", 1419));
        // First branch: with the multi-user feature on, a recorded fingerprint attempt by another
        // subscriber and a biometric manager that can authenticate, the attempt is forgotten and
        // the fingerprint screen opens at once. For example attempted id B with current id A takes
        // this branch even when fingerprintEnabled is true.
        if (multiUserEnabled && attemptedSubscriberId != null && !attemptedSubscriberId.equals(subscriberId) && getCardAppBiometricManager().canAuthenticate()) {
            MCSUserModel.getSharedInstance(LoginActivity.this).setFingerPrintAttemptedSubscriberId(null);
            SharedPreferences.Editor edit = preferences.edit();
            int rememberSeed = StringDecoder.regionMatches();
            edit.putBoolean(StringDecoder.regionMatches(rememberSeed * 5 % rememberSeed == 0 ? "" : StringDecoder.regionMatches("", 25), 5), rememberMeCheckBox.isChecked()).commit();
            postLoginRequest(getUsername(), loginUsername, null, 0);
        } else if (!fingerprintEnabled) {
            refreshFingerprintToken();
            if (biometricLocked) {
                prepareClickToCall();
            } else {
                int requestSeed = StringDecoder.regionMatches();
                controller.requestData(StringDecoder.regionMatches(requestSeed * 4 % requestSeed == 0 ? "" : StringSlicer.substring(13, ""), 2961), null);
            }
        } else if (fingerprintAuthInProgress) {
            // Third branch, biometric sign-in under way: the token is left alone and
            // biometricLocked again chooses between click-to-call and one more request.
            if (biometricLocked) {
                prepareClickToCall();
            } else {
                int requestSeed = StringDecoder.regionMatches();
                controller.requestData(StringDecoder.regionMatches(requestSeed * 4 % requestSeed != 0 ? StringSlicer.substring(21, "") : "", 59), null);
            }
        } else if (!credentialsMatched && (attemptedSubscriberId == null || !subscriberId.equalsIgnoreCase(attemptedSubscriberId))) {
            // Fourth branch: credentials did not match and either no attempt or another
            // subscriber's attempt is recorded. With that feature flag off the usual click-to-call
            // or request choice follows; with it on, the attempt is cleared and the fingerprint
            // screen opens.
            int otherFeatureSeed = StringDecoder.regionMatches();
            if (!SystemConfig.getSharedInstance(this).isFeatureEnable(StringDecoder.regionMatches(otherFeatureSeed * 4 % otherFeatureSeed != 0 ? StringSlicer.substring(119, "") : "", 4))) {
                if (biometricLocked) {
                    prepareClickToCall();
                } else {
                    int requestSeed = StringDecoder.regionMatches();
                    controller.requestData(StringDecoder.regionMatches(requestSeed * 5 % requestSeed != 0 ? StringSlicer.substring(11, "") : "", 126), null);
                }
            } else {
                MCSUserModel.getSharedInstance(LoginActivity.this).setFingerPrintAttemptedSubscriberId(null);
                postLoginRequest(getUsername(), loginUsername, null, 0);
            }
        } else if (MCSUserModel.getSharedInstance(LoginActivity.this).isFingerprintOptionEnabled()) {
            // Fifth branch: the user model still has the fingerprint option on, so one request is
            // sent without the click-to-call step.
            int requestSeed = StringDecoder.regionMatches();
            controller.requestData(StringDecoder.regionMatches(requestSeed * 5 % requestSeed == 0 ? "" : StringDecoder.regionMatches("", 17), 169), null);
        } else if (biometricLocked) {
            prepareClickToCall();
        } else {
            // No flag matched, so the plain follow-up request is sent.
            int requestSeed = StringDecoder.regionMatches();
            controller.requestData(StringDecoder.regionMatches(requestSeed * 3 % requestSeed == 0 ? "" : StringDecoder.regionMatches("", 40), 7), null);
        }
    }

    /**
     * Either fetches the click-to-call numbers, when the manager asks for them, or moves on to the
     * provisioning check; getApiKeyDetails runs after both.
     */
    private void prepareClickToCall() {
        try{
            if(ClickToCallManager.getInstance().doFetchClickToCallNumbers(this)){
                getClickToCallNumbers();
            }else{
                checkProvisioningStatus();
            }
            getApiKeyDetails();
        }catch (NullPointerException nex){
            // ignored
        }
    }

    private void applyThemeAndBuildUi() {
        try {
            OnDotAppUtils.setStatusBarColor(getColor(R.color.color_app_theme), this);
            buildUserInterface();
        }catch (NullPointerException nex){
            // ignored
        }
    }

    /**
     * Called from every onResume. The finish and clear-field receivers are created and registered
     * only once, guarded by null; closeLoginReceiver and networkConnectivityReceiver have no guard
     * and are registered on each call. All use RECEIVER_NOT_EXPORTED, so broadcasts from other
     * apps are not delivered, plus a permission made of the package name and a string from
     * StringDecoder.
     */
    private void registerReceivers() {

        if(finishReceiver == null){
            finishReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        startIntent(LoginActivity.this, intent);
                    }catch (NullPointerException nex){
                        // ignored
                    }
                }
            };
            // actions and permission suffixes are decoded at runtime
            int actionSeed = StringDecoder.regionMatches();
            IntentFilter filter = new IntentFilter(StringDecoder.regionMatches(actionSeed * 4 % actionSeed == 0 ? "" : StringSlicer.substring(126, ""), 3));
            int permissionSeed = StringDecoder.regionMatches();
            registerReceiver(finishReceiver, filter, getPackageName() + StringDecoder.regionMatches(permissionSeed * 4 % permissionSeed != 0 ? StringDecoder.regionMatches("", 29) : "", 146), null, Context.RECEIVER_NOT_EXPORTED);
        }
        if(clearFieldsReceiver == null){
            clearFieldsReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Each field is null-checked because both stay null until buildUserInterface
                    // finds them.
                    if(LoginActivity.getPasswordField(LoginActivity.this) != null)
                        LoginActivity.getPasswordField(LoginActivity.this).setText("");

                    if(LoginActivity.getUsernameField(LoginActivity.this) != null)
                        LoginActivity.getUsernameField(LoginActivity.this).setText("");

                }
            };
            int actionSeed = StringDecoder.regionMatches();
            IntentFilter filter = new IntentFilter(StringDecoder.regionMatches(actionSeed * 5 % actionSeed != 0 ? StringSlicer.substring(120, "") : "", 42));
            int permissionSeed = StringDecoder.regionMatches();
            registerReceiver(clearFieldsReceiver, filter, getPackageName() + StringDecoder.regionMatches(permissionSeed * 5 % permissionSeed != 0 ? StringSlicer.substring(17, "") : "", 3), null, Context.RECEIVER_NOT_EXPORTED);
        }


        int finishActionSeed = StringDecoder.regionMatches();
        IntentFilter finishFilter = new IntentFilter(StringDecoder.regionMatches(finishActionSeed * 5 % finishActionSeed != 0 ? StringSlicer.substring(109, "") : "", 3));
        int finishPermissionSeed = StringDecoder.regionMatches();
        registerReceiver(closeLoginReceiver, finishFilter, getPackageName() + StringDecoder.regionMatches(finishPermissionSeed * 4 % finishPermissionSeed == 0 ? "" : StringSlicer.substring(89, ""), 136), null, Context.RECEIVER_NOT_EXPORTED);
        if(networkConnectivityReceiver!= null){
            int networkActionSeed = StringDecoder.regionMatches();
            IntentFilter networkFilter = new IntentFilter(StringDecoder.regionMatches(networkActionSeed * 2 % networkActionSeed == 0 ? "" : StringDecoder.regionMatches("", 15), 3));
            int networkPermissionSeed = StringDecoder.regionMatches();
            registerReceiver(networkConnectivityReceiver, networkFilter, getPackageName() + StringDecoder.regionMatches(networkPermissionSeed * 5 % networkPermissionSeed == 0 ? "" : StringSlicer.substring(33, ""), 100), null, Context.RECEIVER_NOT_EXPORTED);
        }

    }

    /**
     * Fills the legal line from string resources: the container gets one spoken description
     * joining the policy text, terms title, the word for "and" and the privacy title with spaces;
     * headerLabel shows the policy text; statusText and footerLabel show the underlined titles,
     * each described as its title followed by the link word. For example "By continuing you
     * accept", "Terms", "and" and "Privacy" read as "By continuing you accept Terms and Privacy".
     * Both links are handled by onClick.
     */
    private void setupLegalLinks() {
        int policyLabelRes = R.string.policy_label;
        String guard = "";
        int parsedGuard = Integer.parseInt("");
        String fallbackGuard = "";
        LoginActivity clickTarget = null;
        String policyText;
        int step;
        String stepGuard;
        if (parsedGuard != 0) {
            stepGuard = "";
            step = 9;
            policyText = null;
        } else {
            policyText = getString(policyLabelRes);
            step = 3;
            stepGuard = "";
        }
        int finalStep = 0;
        String termsTitle;
        if (step != 0) {
            termsTitle = getString(R.string.tnc_page_title);
            stepGuard = "";
            step = 0;
        } else {
            step += 7;
            termsTitle = null;
        }
        String privacyTitle;
        if (Integer.parseInt(stepGuard) != 0) {
            step += 14;
            privacyTitle = null;
        } else {
            privacyTitle = getString(R.string.privacy_page_title);
            step += 14;
            stepGuard = "";
        }
        int andTextRes;
        Context context;
        if (step != 0) {
            andTextRes = R.string.app_global_placeholderAnd_text;
            context = this;
            stepGuard = "";
            step = 0;
        } else {
            step += 10;
            context = null;
            privacyTitle = null;
            andTextRes = 1;
        }
        String andText;
        StringBuilder descriptionBuilder;
        if (Integer.parseInt(stepGuard) != 0) {
            step += 6;
            andText = null;
            descriptionBuilder = null;
        } else {
            andText = context.getString(andTextRes);
            descriptionBuilder = new StringBuilder();
            step += 15;
            stepGuard = "";
        }
        // Spoken description of the whole policy line for accessibility
        String spaceText = " ";
        int linkStep;
        String separator;
        if (step != 0) {
            descriptionBuilder.append(policyText);
            stepGuard = "";
            linkStep = 0;
            separator = " ";
        } else {
            linkStep = step + 9;
            separator = null;
        }
        if (Integer.parseInt(stepGuard) != 0) {
            linkStep += 13;
        } else {
            descriptionBuilder.append(separator);
            descriptionBuilder.append(termsTitle);
            linkStep += 12;
            stepGuard = "";
        }
        if (linkStep != 0) {
            descriptionBuilder.append(" ");
            stepGuard = "";
            linkStep = 0;
        } else {
            linkStep += 12;
        }
        if (Integer.parseInt(stepGuard) != 0) {
            linkStep += 8;
            spaceText = null;
        } else {
            descriptionBuilder.append(andText);
            linkStep += 8;
            stepGuard = "";
        }
        if (linkStep != 0) {
            descriptionBuilder.append(spaceText);
            descriptionBuilder.append(privacyTitle);
            stepGuard = "";
            linkStep = 0;
        } else {
            linkStep += 4;
        }
        String description;
        LoginActivity layoutOwner;
        if (Integer.parseInt(stepGuard) != 0) {
            linkStep += 12;
            description = null;
            layoutOwner = null;
        } else {
            description = descriptionBuilder.toString();
            linkStep += 6;
            layoutOwner = this;
            stepGuard = "";
        }
        if (linkStep != 0) {
            layoutOwner.containerLayout.setContentDescription(description);
            stepGuard = "";
            linkStep = 0;
        } else {
            linkStep += 13;
        }
        if (Integer.parseInt(stepGuard) != 0) {
            linkStep += 4;
        } else {
            headerLabel.setText(policyText);
            linkStep += 10;
            stepGuard = "";
        }
        if (linkStep != 0) {
            OnDotAppUtils.setUnderLineForTextView(statusText, termsTitle);
            stepGuard = "";
            linkStep = 0;
        } else {
            linkStep += 14;
        }
        View termsView;
        StringBuilder termsDescription;
        if (Integer.parseInt(stepGuard) != 0) {
            linkStep += 13;
            termsView = null;
            termsDescription = null;
        } else {
            termsView = statusText;
            termsDescription = new StringBuilder();
            linkStep += 8;
            stepGuard = "";
        }
        Context termsContext;
        if (linkStep != 0) {
            termsDescription.append(termsTitle);
            termsContext = this;
            stepGuard = "";
            linkStep = 0;
        } else {
            linkStep += 14;
            termsContext = null;
        }
        if (Integer.parseInt(stepGuard) != 0) {
            linkStep += 13;
        } else {
            termsDescription.append(termsContext.getString(R.string.link));
            linkStep += 4;
            stepGuard = "";
        }
        LoginActivity privacyOwner;
        if (linkStep != 0) {
            termsView.setContentDescription(termsDescription.toString());
            privacyOwner = this;
            stepGuard = "";
            linkStep = 0;
        } else {
            linkStep += 12;
            privacyOwner = null;
        }
        if (Integer.parseInt(stepGuard) != 0) {
            linkStep += 7;
        } else {
            OnDotAppUtils.setUnderLineForTextView(privacyOwner.footerLabel, privacyTitle);
            linkStep += 14;
            stepGuard = "";
        }
        View privacyView;
        StringBuilder privacyDescription;
        if (linkStep != 0) {
            privacyView = footerLabel;
            privacyDescription = new StringBuilder();
            stepGuard = "";
            linkStep = 0;
        } else {
            linkStep += 14;
            privacyView = null;
            privacyDescription = null;
        }
        Context privacyContext;
        if (Integer.parseInt(stepGuard) != 0) {
            linkStep += 12;
            privacyContext = null;
            fallbackGuard = stepGuard;
        } else {
            privacyDescription.append(privacyTitle);
            linkStep += 12;
            privacyContext = this;
        }
        if (linkStep != 0) {
            privacyDescription.append(privacyContext.getString(R.string.link));
        } else {
            finalStep = linkStep + 14;
            guard = fallbackGuard;
        }
        if (Integer.parseInt(guard) != 0) {
            finalStep += 6;
        } else {
            privacyView.setContentDescription(privacyDescription.toString());
            finalStep += 5;
            clickTarget = this;
        }
        if (finalStep != 0) {
            clickTarget.statusText.setOnClickListener(this);
        }
        footerLabel.setOnClickListener(this);
    }

    /**
     * Called by buildUserInterface when the saved remember flag is set: decrypts the trimmed saved
     * name and, when the result is not empty, ticks remember-me. The field receives
     * OnDotAppUtils.maskLogInName(name, 2), except right after a pause, when forgotPasswordShown
     * is lowered instead; getUsername reads the saved value, not this masked text.
     */
    private void restoreSavedUsername() {
        SharedPreferences preferences = this.preferences;
        int seed;
        int divisor;
        int factor;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            factor = 1;
        } else {
            seed = StringDecoder.regionMatches();
            factor = 5;
            divisor = seed;
        }
        String key;
        if (seed * factor % divisor == 0) {
            key = "";
        } else {
            key = StringSlicer.substring(77, "");
        }
        int step;
        if (Integer.parseInt("") != 0) {
            step = 11;
        } else {
            key = StringDecoder.regionMatches(key, 1443);
            step = 15;
        }
        String storedName;
        if (step != 0) {
            storedName = preferences.getString(key, "");
        } else {
            storedName = null;
        }
        String userName = OnDotCryptoUtils.decryptData(null,
                !TextUtils.isEmpty(storedName) ? storedName.trim() : storedName, this);
        if (!TextUtils.isEmpty(userName)) {
            if (!forgotPasswordShown) {
                usernameField.setText(OnDotAppUtils.maskLogInName(userName, 2));
            } else {
                forgotPasswordShown = false;
            }
            rememberMeCheckBox.setChecked(true);
        }
    }

    /**
     * Turns the title bar's right icon into a focusable menu button: 1 is
     * View.IMPORTANT_FOR_ACCESSIBILITY_YES, the image is the sub-menu drawable, and a tap opens
     * showLearnMoreMenu anchored on the icon. buildUserInterface calls it only when the menu
     * feature is enabled.
     */
    private void setupMenuIcon() {
        try {
            String guard = "";
            ImageView iconRight = this.mIconRight;
            int parsedGuard = Integer.parseInt("");
            String fallbackGuard = "";
            BaseActivity listenerOwner = null;
            int accessibilityMode = 0;
            int step;
            String stepGuard;
            BaseActivity iconOwner;
            if (parsedGuard != 0) {
                step = 4;
                stepGuard = "";
                iconOwner = null;
            } else {
                iconRight.setVisibility(View.VISIBLE);
                iconOwner = this;
                stepGuard = "";
                step = 7;
            }
            if (step != 0) {
                iconOwner.mIconRight.setFocusable(true);
                stepGuard = "";
                step = 0;
            } else {
                step += 12;
            }
            ImageView iconView;
            if (Integer.parseInt(stepGuard) != 0) {
                step += 7;
                iconView = null;
                fallbackGuard = stepGuard;
            } else {
                iconView = this.mIconRight;
                step += 12;
                accessibilityMode = 1;
            }
            if (step != 0) {
                iconView.setImportantForAccessibility(accessibilityMode);
                iconView = this.mIconRight;
            } else {
                guard = fallbackGuard;
            }
            if (Integer.parseInt(guard) == 0) {
                iconView.setImageResource(R.drawable.sub_menu);
                listenerOwner = this;
            }
            LoginActivity self = this;
            listenerOwner.mIconRight.setOnClickListener(view -> self.showLearnMoreMenu(view));
        } catch (LoginActivityNullPointerException e) {
        }
    }

    /**
     * Message dialog asking for username and password, with an empty title and a button label from
     * StringDecoder; buildUserInterface shows it when the launch intent carries the matching
     * extra.
     */
    private void showEnterCredentialsDialog() {
        int parsedGuard = Integer.parseInt("");
        String msg = null;
        int seed = 1;
        int step;
        Context context;
        int messageRes;
        if (parsedGuard != 0) {
            step = 15;
            context = null;
            messageRes = 1;
        } else {
            messageRes = R.string.app_instant_view_enter_username_password_popup_text;
            context = this;
            step = 7;
        }
        if (step != 0) {
            msg = context.getString(messageRes);
            seed = StringDecoder.regionMatches();
        }
        OnDotDialogUtils.showMessageDialog(this, "", msg,
                StringDecoder.regionMatches(seed * 2 % seed != 0
                ? StringSlicer.substring(20, "")
                : "", 2597));
    }

    /**
     * Offers biometric sign-in when a fingerprint token is stored and the biometric manager can
     * authenticate: the biometric button is shown and fingerprintEnabled is raised. Unless a
     * certain boolean extra of the launch intent is true, the prompt starts at once after lowering
     * the cancel flag and setting the launch guards; the outcome arrives at onBiometricSuccess or
     * onBiometricError.
     */
    private void setupFingerprintLogin() {
        Intent loginIntent = getIntent();
        String guard = "";
        int parsedGuard = Integer.parseInt("");
        boolean lockedOut = true;
        int seed;
        int divisor;
        int factor;
        if (parsedGuard != 0) {
            seed = 1;
            divisor = 1;
            factor = 1;
        } else {
            seed = StringDecoder.regionMatches();
            factor = 3;
            divisor = seed;
        }
        String extraSeed;
        if (seed * factor % divisor == 0) {
            extraSeed = "";
        } else {
            extraSeed = StringDecoder.regionMatches("", 65);
        }
        String extraKey = Integer.parseInt("") == 0 ? StringDecoder.regionMatches(extraSeed, 240) : extraSeed;
        boolean cachedLogin = false;
        boolean isLogout = loginIntent.getBooleanExtra(extraKey, false);
        if (!TextUtils.isEmpty(MCSUserModel.getSharedInstance(this).getFingerprintAuthToken())
                && getCardAppBiometricManager().canAuthenticate()) {
            View button = this.biometricButton;
            LoginActivity owner;
            if (Integer.parseInt("") != 0) {
                owner = null;
            } else {
                button.setVisibility(View.VISIBLE);
                owner = this;
            }
            owner.fingerprintEnabled = true;
            if (!isLogout) {
                int step;
                String stepGuard;
                boolean launchFlag;
                if (Integer.parseInt("") != 0) {
                    step = 15;
                    stepGuard = "";
                    launchFlag = false;
                } else {
                    biometricCancelled = false;
                    step = 5;
                    stepGuard = "";
                    launchFlag = true;
                }
                if (step != 0) {
                    firstLaunch = launchFlag;
                } else {
                    guard = stepGuard;
                    cachedLogin = launchFlag;
                }
                if (Integer.parseInt(guard) != 0) {
                    lockedOut = cachedLogin;
                } else {
                    cachedLoginFlag = cachedLogin;
                }
                biometricLockedOut = lockedOut;
                getCardAppBiometricManager().authenticate(this);
            }
        }
    }

    /**
     * Opens WebViewActivity on the privacy page. The URL comes from the asset map of one category
     * in the default group: when the map holds the page key, it is getBaseURL() followed by that
     * entry, otherwise getBaseURLBuilt with a fixed path; both lookup keys are lower-cased. The
     * screen title is the privacy-title resource.
     */
    private void openPrivacyPage() {
        Intent loadPage = new Intent(getApplicationContext(), WebViewActivity.class);
        String guard = "";
        int parsedGuard = Integer.parseInt("");
        String fallbackGuard = "";
        AssetsSingleton singleton = null;
        String stepGuard;
        int step;
        Context context;
        if (parsedGuard != 0) {
            stepGuard = "";
            step = 7;
            loadPage = null;
            context = null;
        } else {
            context = getApplicationContext();
            stepGuard = "";
            step = 12;
        }
        String defaultGroupId;
        int nextStep;
        if (step != 0) {
            defaultGroupId = context.getString(R.string.app_default_group_id);
            nextStep = 0;
            stepGuard = "";
        } else {
            nextStep = step + 7;
            defaultGroupId = null;
        }
        Context assetsContext;
        if (Integer.parseInt(stepGuard) != 0) {
            nextStep += 6;
            fallbackGuard = stepGuard;
            assetsContext = null;
        } else {
            singleton = AssetsSingleton.getSharedInstance();
            assetsContext = getApplicationContext();
            nextStep += 12;
        }
        int seed = 1;
        int categoryKey;
        if (nextStep != 0) {
            categoryKey = 3;
        } else {
            guard = fallbackGuard;
            categoryKey = 1;
        }
        int factor;
        int divisor;
        if (Integer.parseInt(guard) != 0) {
            factor = 1;
            divisor = 1;
        } else {
            seed = StringSlicer.substring();
            factor = 2;
            divisor = seed;
        }
        Map map = singleton.getAssetsForCategoryWithGroupId(assetsContext,
                StringSlicer.substring(categoryKey,
                seed * factor % divisor == 0 ? ""
                : StringSlicer.substring(115, "")), defaultGroupId);
        urlSet: {
            if (map != null) {
                int keySeed = StringSlicer.substring();
                if (map.containsKey(StringSlicer.substring(1763,
                        keySeed * 3 % keySeed == 0 ? ""
                        : StringDecoder.regionMatches("", 44))
                        .toLowerCase())) {
                    int extraSeed = StringSlicer.substring();
                    String urlExtra = StringSlicer.substring(-10,
                            extraSeed * 2 % extraSeed == 0 ? ""
                            : StringSlicer.substring(54, ""));
                    StringBuilder urlBuilder = new StringBuilder().append(getBaseURL());
                    int pathSeed = StringSlicer.substring();
                    loadPage.putExtra(urlExtra,
                            urlBuilder.append(map.get(StringSlicer.substring(55,
                            pathSeed * 4 % pathSeed != 0
                            ? StringDecoder.regionMatches("", 88)
                            : "").toLowerCase()).toString()).toString());
                    break urlSet;
                }
            }
            // Fallback when the asset map is missing or lacks the page key.
            int extraSeed = StringSlicer.substring();
            String urlExtra = StringSlicer.substring(32,
                    extraSeed * 4 % extraSeed == 0 ? ""
                    : StringDecoder.regionMatches("", 7));
            int pathSeed = StringSlicer.substring();
            loadPage.putExtra(urlExtra,
                    getBaseURLBuilt(StringSlicer.substring(1403,
                    pathSeed * 3 % pathSeed != 0
                    ? StringSlicer.substring(78, "")
                    : "")));
        }
        int titleSeed = StringSlicer.substring();
        loadPage.putExtra(StringSlicer.substring(-81,
                titleSeed * 5 % titleSeed != 0
                ? StringDecoder.regionMatches("", 63) : ""), getString(R.string.privacy_page_title));
        startActivity(loadPage);
    }

    /**
     * Public bridge the provisioning callbacks use to reach the private decideNextPage.
     */
    public static void runPendingAction(LoginActivity loginActivity) {
        loginActivity.decideNextPage();
    }

    /**
     * Same route as openPrivacyPage for the terms page, with its own category, keys and fallback
     * path and the terms title; here the map keys are not lower-cased.
     */
    private void openTermsPage() {
        Intent loadPage = new Intent(getApplicationContext(), WebViewActivity.class);
        int parsedGuard = Integer.parseInt("");
        AssetsSingleton singleton = null;
        String stepGuard;
        Context context;
        int step;
        if (parsedGuard != 0) {
            stepGuard = "";
            loadPage = null;
            context = null;
            step = 4;
        } else {
            context = getApplicationContext();
            step = 6;
            stepGuard = "";
        }
        String defaultGroupId;
        if (step != 0) {
            defaultGroupId = context.getString(R.string.app_default_group_id);
            step = 0;
            stepGuard = "";
        } else {
            step += 8;
            defaultGroupId = null;
        }
        Context assetsContext;
        if (Integer.parseInt(stepGuard) != 0) {
            step += 13;
            assetsContext = null;
        } else {
            singleton = AssetsSingleton.getSharedInstance();
            assetsContext = getApplicationContext();
            step += 13;
        }
        int seed;
        int factor;
        int divisor;
        if (step != 0) {
            seed = StringDecoder.regionMatches();
            factor = 4;
            divisor = seed;
        } else {
            seed = 1;
            factor = 1;
            divisor = 1;
        }
        String categorySeed;
        if (seed * factor % divisor == 0) {
            categorySeed = "";
        } else {
            categorySeed = StringSlicer.substring(54, "");
        }
        Map map = singleton.getAssetsForCategoryWithGroupId(assetsContext,
                Integer.parseInt("") == 0 ? StringDecoder.regionMatches(categorySeed, 5) : categorySeed, defaultGroupId);
        urlSet: {
            if (map != null) {
                int keySeed = StringDecoder.regionMatches();
                if (map.containsKey(StringDecoder.regionMatches(keySeed * 3
                        % keySeed == 0 ? ""
                        : StringDecoder.regionMatches("", 9), 87))) {
                    int extraSeed = StringDecoder.regionMatches();
                    String urlExtra = StringDecoder.regionMatches(extraSeed * 3 % extraSeed == 0 ? ""
                            : StringDecoder.regionMatches("", 30), 697);
                    StringBuilder urlBuilder = new StringBuilder().append(getBaseURL());
                    int pathSeed = StringDecoder.regionMatches();
                    loadPage.putExtra(urlExtra,
                            urlBuilder.append(map.get(StringDecoder.regionMatches(pathSeed
                            * 3 % pathSeed == 0 ? ""
                            : StringSlicer.substring(4, ""), 118)).toString())
                            .toString());
                    break urlSet;
                }
            }
            int extraSeed = StringDecoder.regionMatches();
            String urlExtra = StringDecoder.regionMatches(extraSeed * 4 % extraSeed != 0
                    ? StringDecoder.regionMatches("", 32) : "", 106);
            int pathSeed = StringDecoder.regionMatches();
            loadPage.putExtra(urlExtra,
                    getBaseURLBuilt(StringDecoder.regionMatches(pathSeed * 2 % pathSeed != 0
                    ? StringSlicer.substring(74, "") : "", 4)));
        }
        int titleSeed = StringDecoder.regionMatches();
        loadPage.putExtra(StringDecoder.regionMatches(titleSeed * 5 % titleSeed != 0
                ? StringSlicer.substring(100, "") : "", 177),
                getString(R.string.tnc_page_title));
        startActivity(loadPage);
    }

    public static CheckBox getRememberMeCheckBox(LoginActivity loginActivity) {
        return loginActivity.rememberMeCheckBox;
    }

    /**
     * Creates the controller when missing, starts its forgot-password flow and covers it with the
     * loading dialog.
     */
    private void startForgotPassword2() {
        if (controller == null) {
            controller = new LoginViewController(this, this);
        }
        ((LoginViewController) controller).startForgotPassword();
        showLoadingDialog(this);
    }

    public static boolean isLoginInProgress(LoginActivity loginActivity) {
        return loginActivity.autoLoginEnabled;
    }

    /**
     * Exposes getUsername, so callers get the same value the requests use.
     */
    public static String getActivityText(LoginActivity loginActivity) {
        return loginActivity.getUsername();
    }

    /**
     * Inflates the login layout and wires every control; it runs from changeLanguage and
     * applyThemeAndBuildUi, so each run first clears loginUsername, credentialsMatched and the
     * launch guards. preferences is opened partway through, before setupLegalLinks and the
     * remember-me restore that read it; the focus and dialog listeners set up earlier read it only
     * when triggered. The whole body sits in one catch, so the first exception ends the build
     * without any message.
     */
    @Override
    public void buildUserInterface() {
        try {
            // Keys and names below are decoded from obfuscated strings
            int seed = StringDecoder.regionMatches();
            LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.regionMatches(
                    seed * 5 % seed == 0 ? "" : StringSlicer.substring(58, ""), 1357));
            loginUsername = null;
            View contentView = inflater.inflate(R.layout.layout_login, null);
            setMainContent(contentView);
            credentialsMatched = false;
            firstLaunch = false;
            cachedLoginFlag = false;
            rootView = findViewById(R.id.layout_login_root);

            TextView descText = findViewById(R.id.companionapp_desc_text);
            descText.setVisibility(View.GONE);
            ViewTreeObserver observer = rootView.getViewTreeObserver();

            // Every layout pass re-checks the keyboard height through adjustLayoutForKeyboard.
            observer.addOnGlobalLayoutListener(() -> adjustLayoutForKeyboard());

            // OK on the custom-keyboard warning stores a boolean preference flag; a missing
            // preferences object makes the tap do nothing.
            DialogClickListener listener = new DialogClickListener() {
                @Override
                public void onButton1Click() {

                    try {
                        if (preferences != null) {
                            SharedPreferences.Editor edit = preferences.edit();
                            int keySeed = StringSlicer.substring();
                            edit.putBoolean(StringSlicer.substring(2255,
                                    keySeed * 3 % keySeed != 0 ? StringSlicer.substring(89, "") : ""), true).apply();
                        }
                    } catch (NullPointerException e) {

                    }
                }
            };

            Button button = contentView.findViewById(R.id.button_login_next);
            loginButton = button;
            loginButton.setOnClickListener(this);
            // The button starts disabled and unclickable; the password field's CustomTextWatcher
            // below is given this button.
            loginButton.setEnabled(false);
            loginButton.setClickable(false);
            usernameField = contentView.findViewById(R.id.text_login_username);
            this.usernameField.setFocusable(true);
            usernameField.setContentDescription(getString(R.string.username));
            usernameField.addTextChangedListener(new OnDotAppUtils.CustomTextWatcher(this, usernameField));
            // Visible-password variation with no suggestions, so keyboards offer no suggestions
            // for the username while the text stays readable.
            usernameField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

            usernameField.setOnFocusChangeListener((v, hasFocus) -> showKeyboardAlert(listener, v, hasFocus));
            passwordField = contentView.findViewById(R.id.text_login_password);
            this.passwordField.setFocusable(true);
            passwordField.setContentDescription(getString(R.string.password_description));


            passwordField.setOnFocusChangeListener((v, hasFocus) -> showKeyboardAlertIfNeeded(listener, v, hasFocus));
            TextView showpassword = contentView.findViewById(R.id.show_text);
            showpassword.setOnClickListener(v -> togglePasswordVisibility(showpassword, v));

            // Shown when the companion flag or the direct-login resource is on; its text is a
            // format string that receives the parent app name.
            if (BaseActivity.appIsCompanionAppEnabled || getResources().getBoolean(R.bool.app_companionapp_directLogin_enabled)) {
                descText.setVisibility(View.VISIBLE);
                descText.setText(String.format(descText.getText().toString(), getString(R.string.app_parentAppName_value)));
            }

            usernameLayout = contentView.findViewById(R.id.text_input_username);

            // The delegate replaces the spoken text of the username wrapper with a fixed resource,
            // so a screen reader announces that resource instead of the field's own text; the
            // password wrapper gets the same treatment below.
            usernameLayout.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    try {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        info.setText(getString(R.string.username_secure_edittext));
                    } catch (NullPointerException e) {

                    }
                }
            });


            passwordLayout = contentView.findViewById(R.id.text_input_password);

            final View.AccessibilityDelegate delegate = new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    try {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        info.setText(getText(R.string.password_secure_edittext));
                    } catch (NullPointerException e) {

                    }
                }
            };

            LanguageHelper languageHelper = LanguageHelper.getLanguageHelper();
            // The spinner is set up only when language selection is enabled in the console.
            if (languageHelper.isEnabledInMconsole(this)) {
                setupLanguageSpinner(languageHelper.getLanguageArrayList(this), languageHelper.getLanguageIndex(this));

            }
            passwordLayout.setAccessibilityDelegate(delegate);

            passwordField.setOnLongClickListener(BaseActivity.viewLongClickListener);
            OnDotAppUtils.CustomTextWatcher customTxtWatcher = new OnDotAppUtils.CustomTextWatcher(this, passwordField);
            customTxtWatcher.setmLoginButton(loginButton);
            passwordField.addTextChangedListener(customTxtWatcher);

            /** Setup check box */

            rememberMeCheckBox = (CheckBox) contentView.findViewById(R.id.remember_me);
            this.biometricButton = findViewById(R.id.use_fingerprint);
            // Label and description both take the current biometricText, which changeLanguage
            // refreshes before a rebuild.
            this.biometricButton.setText(String.format(this.getString(R.string.app_login_useFingerprint_text), this.biometricText));

            biometricButton.setContentDescription(String.format(getString(R.string.use_fingerprint_link), biometricText));


            this.fingerprintCheckBox = findViewById(R.id.is_fingerprint_enable);
            // Insert the biometric text into the enable label
            String text = this.getString(R.string.app_enable_fingerprint_text);
            fingerprintCheckBox.setText(String.format(text, this.biometricText));

            fingerprintCheckBox.setVisibility(View.GONE);
            //Fingerprint and Biometric
            if (!appForLowerVersionServer) {
                // On servers not flagged as lower-version the biometric button appears when its
                // feature flag is on and the biometric manager can authenticate; a companion app
                // without direct login hides it again below as INVISIBLE, which keeps its space in
                // the layout.
                SystemConfig biometricConfig = SystemConfig.getSharedInstance(getApplicationContext());
                seed = StringDecoder.regionMatches();
                if (biometricConfig.isFeatureEnable(StringDecoder.regionMatches(
                        seed * 2 % seed != 0 ? StringSlicer.substring(124, "") : "", 56)) &&
                        getCardAppBiometricManager().canAuthenticate()) {
                    biometricButton.setVisibility(View.VISIBLE);
                }
            }


            // Hide the fingerprint button when the companion app is enabled without direct login
            if (getResources().getBoolean(R.bool.app_isCompanionApp_enabled) &&
                    !getResources().getBoolean(R.bool.app_companionapp_directLogin_enabled)) {
                biometricButton.setVisibility(View.INVISIBLE);
            }
            biometricButton.setOnClickListener(this);
            TextView forgotPassword = contentView.findViewById(R.id.forgot_password);
            TextView forgotUserName = contentView.findViewById(R.id.forgot_username);
            SystemConfig forgotConfig = SystemConfig.getSharedInstance(getApplicationContext());
            seed = StringDecoder.regionMatches();
            // Forgot-username is shown and clickable only with its feature flag; otherwise it is
            // removed from the layout.
            if (forgotConfig.isFeatureEnable(StringDecoder.regionMatches(
                    seed * 3 % seed != 0 ? StringSlicer.substring(26, "") : "", 83))) {
                forgotUserName.setVisibility(View.VISIBLE);
                forgotUserName.setOnClickListener(this);
                forgotUserName.setContentDescription(getString(R.string.forgot_username_link));
            } else {
                forgotUserName.setVisibility(View.GONE);

            }
            forgotPassword.setOnClickListener(this);
            // The link reads "need help" when the forgot-username option is on, since onClick then
            // opens the two-choice popup; otherwise it reads "forgot password". The whole text
            // gets the hyperlink colour.
            SpannableString spanBookmarkTitle = getResources().getBoolean(R.bool.app_login_showForgotUserName_enabled)?
                    new SpannableString(getString(R.string.app_login_needHelp_text)):
                    new SpannableString(getString(R.string.app_login_forgotPassword_text));
            spanBookmarkTitle.setSpan(new ForegroundColorSpan(
                            loadColorFromAttribRes(R.attr.color_attr_app_hyperlink)), 0, spanBookmarkTitle.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            forgotPassword.setText(spanBookmarkTitle);
            forgotPassword.setContentDescription(getString(R.string.forgot_password_link));

            // Hidden when forgot-password is switched off or either companion-app resource is on.
            if (!getResources().getBoolean(R.bool.app_login_showForgotPassword_enabled)
                    || getResources().getBoolean(R.bool.app_isCompanionApp_enabled)
                    || getResources().getBoolean(R.bool.app_companionapp_directLogin_enabled)) {

                forgotPassword.setVisibility(View.GONE);
            }
            seed = StringDecoder.regionMatches();
            preferences = getSharedPreferences(StringDecoder.regionMatches(
                    seed * 5 % seed == 0 ? "" : StringSlicer.substring(118, ""), -44), Context.MODE_PRIVATE);

            containerLayout = contentView.findViewById(R.id.layoutTncAndPrivacy);
            containerLayout.setVisibility(View.VISIBLE);
            headerLabel = findViewById(R.id.policy_label_view);
            statusText = (TextView) findViewById(R.id.policy_label_view_tnc);
            footerLabel = findViewById(R.id.policy_label_view_pp);
            setupLegalLinks();
            seed = StringDecoder.regionMatches();
            // A saved remember flag restores the masked username; otherwise remember-me is still
            // ticked when the user model has the fingerprint option on, which onRememberChanged
            // then guards.
            if (preferences.getBoolean(StringDecoder.regionMatches(
                    seed * 4 % seed == 0 ? "" : StringSlicer.substring(23, ""), 6), false)) {
                restoreSavedUsername();
            } else{
                if (MCSUserModel.getSharedInstance(this).isFingerprintOptionEnabled()) {
                    rememberMeCheckBox.setChecked(true);
                }
            }

            rememberMeCheckBox.setOnTouchListener((v, event) -> markTouched(v, event));
            rememberMeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onRememberChanged(buttonView, isChecked));

            /** Set titlebars display options */
            setTitleBar(true, false, true, getResources().getString(R.string.app_global_login_text));

            // Focus and an accessibility-focus event go to the title, so a screen reader starts
            // there; the request is repeated at the end of the build and from onPostResume.
            mTitlebarText.setFocusable(true);
            mTitlebarText.requestFocus();

            OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);

            mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            /** Enable menu icon */
            SystemConfig menuConfig = SystemConfig.getSharedInstance(getApplicationContext());
            seed = StringDecoder.regionMatches();
            if (menuConfig.isFeatureEnable(StringDecoder.regionMatches(
                    seed * 5 % seed == 0 ? "" : StringSlicer.substring(92, ""), 130))) {
                setupMenuIcon();
            }

            /** Set the branding image */
            String defaultAppGroupId = getApplicationContext().getString(R.string.app_default_group_id);
            // getBrandingUrl is asked twice with the same arguments; an empty URL skips the bitmap
            // load and keeps the layout's logo.
            String logoUrl = AssetsSingleton.getSharedInstance().getBrandingUrl(this, this.getString(R.string.app_login_bankLogoImage_value), defaultAppGroupId);
            if (!logoUrl.equalsIgnoreCase("")) {
                Bitmap brandingImg = this.getBrandingImages(AssetsSingleton.getSharedInstance().getBrandingUrl(this, this.getString(R.string.app_login_bankLogoImage_value), defaultAppGroupId));
                if (brandingImg != null) {
                    ((ImageView) findViewById(R.id.logo)).setImageBitmap(brandingImg);
                }
            }

            // Raised only when the launch intent carries a certain extra: then the logo is
            // refreshed, a message extra is read, one extra is removed from the intent and a
            // non-empty message is shown in a blocking dialog.
            isRegistrationProcessCompleted = false;
            if (getIntent() != null && getIntent().getExtras() != null) {
                seed = StringDecoder.regionMatches();
                if (getIntent().getExtras().containsKey(StringDecoder.regionMatches(
                        seed * 2 % seed == 0 ? "" : StringSlicer.substring(27, ""), 217))) {
                    applyBrandingOrLogin(getIntent());
                    isRegistrationProcessCompleted = true;

                    seed = StringDecoder.regionMatches();
                    String messageStr1 = getIntent().getExtras().getString(StringDecoder.regionMatches(
                            seed * 3 % seed == 0 ? "" : StringSlicer.substring(88, ""), 2745));
                    seed = StringDecoder.regionMatches();
                    getIntent().removeExtra(StringDecoder.regionMatches(
                            seed * 3 % seed == 0 ? "" : StringSlicer.substring(66, ""), 123));

                    if (messageStr1 != null && messageStr1.length() > 0) {
                        SystemConfig messageConfig = SystemConfig.getSharedInstance(getApplicationContext());
                        seed = StringDecoder.regionMatches();
                        // With that feature on, the dialog gets a second button that opens the
                        // user-guide video; otherwise it has only OK.
                        if (messageConfig.isFeatureEnable(StringDecoder.regionMatches(
                                seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 23) : "", -101))) {
                            DialogClickListener imformationListener = new DialogClickListener() {
                                @Override
                                public void onButton2Click() {
                                    try {
                                        startActivity(new Intent(getApplicationContext(), UserGuideVideoPlay.class));
                                    } catch (NullPointerException e) {

                                    }
                                }
                            };

                            showBlockingMessage(imformationListener, getResources().getString(R.string.app_appName_value),
                                    messageStr1, getString(R.string.app_global_continue_text), getString(R.string.app_loging_learnMore_text), null);
                        } else {
                            showBlockingMessage(null, getResources().getString(R.string.app_appName_value),
                                    messageStr1, getString(R.string.app_global_ok_text), null, null);
                        }
                    }
                }
            }

            if (getIntent()!= null) {
                seed = StringDecoder.regionMatches();
                // Two boolean launch extras: one shows the enter-credentials dialog, the other
                // ticks remember-me and raises fingerprintEnabled.
                if (getIntent().getBooleanExtra(StringDecoder.regionMatches(
                        seed * 2 % seed == 0 ? "" : StringSlicer.substring(42, ""), 1683), false)) {
                    showEnterCredentialsDialog();
                }

                seed = StringDecoder.regionMatches();
                if (getIntent().getBooleanExtra(StringDecoder.regionMatches(
                        seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 118), 137), false)) {
                    rememberMeCheckBox.setChecked(true);
                    fingerprintEnabled = true;
                }
            }

            mTitlebarText.requestFocus();
            // Screen readers reach the right icon after the title.
            mIconRight.setAccessibilityTraversalAfter(R.id.titlebar_text);
        } catch (Exception e) {
        }
    }

    /**
     * Enables or disables every control under rootView through OnDotAppUtils; a
     * NullPointerException, such as one from a missing rootView, is dropped.
     */
    public void disableEnableControls(boolean enable) {
        try {
            OnDotAppUtils.disableEnableControls(enable, (ViewGroup) rootView);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Sends the click-to-call request with an empty parameter map.
     */
    @Override
    public void getClickToCallNumbers() {
        HashMap<String, Object> data = new HashMap<>();
        controller.requestData(StringSlicer.substring(3, ""), data);
    }

    /**
     * Looks up a field definition for the default group; a NullPointerException on the way yields
     * null.
     */
    public Object getDisplayFields(String key) {
        try {
            return getDisplayFields(key,
                    getApplicationContext().getString(R.string.app_default_group_id));
        } catch (NullPointerException e) {
            return null;
        }
    }

    // Returns the value stored under the key as text, or an empty string when the object is no map
    public String getValueFromObject(Object object, String key) {
        String value = "";
        if (object instanceof HashMap) {
            HashMap map = (HashMap) object;
            // Concatenation turns a missing key or null value into the text "null"; an object that
            // is not a HashMap, such as another Map type or null, gives "".
            value = "" + map.get(key);
        }
        return value;
    }

    /**
     * Result 100 is set before finishing so the caller receives it; super.onBackPressed then runs
     * the default handling.
     */
    @Override
    public void onBackPressed() {
        try {
            setResult(100);
            finish();
            super.onBackPressed();
        } catch (NullPointerException e) {
        }
    }

    /**
     * Code 106 only raises the lockout flag, so the next focus gain prompts again unless the
     * prompt was cancelled; 108 resets the login guards without a message; every other code resets
     * them and shows the error dialog, and 105 also marks the prompt cancelled, which stops the
     * focus re-prompts.
     */
    @Override
    public void onBiometricError(int i, CharSequence charSequence) {
        try {
            if (i == 106) {
                biometricLockedOut = true;
            } else if (i == 108) {
                resetLoginState();
            } else {
                if (i == 105) {
                    biometricCancelled = true;
                }
                resetLoginState();
                showBiometricErrorDialog(i);
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Turns a successful biometric check into a login request: guards are reset, controls are
     * disabled under the loading dialog, and fingerprintAuthInProgress makes the proceedLogin
     * variants skip saving credentials. The request map holds the pending username, the
     * remember-me value and fieldValues, in which fingerprint-type fields carry the stored token
     * and, when two particular fields exist, one holds the decrypted saved name and another is
     * blanked.
     */
    @Override
    public void onBiometricSuccess() {
        resetLoginState();
        showLoadingDialog(this);
        fingerPrintScannerAuth = true;
        disableEnableControls(false);
        fingerprintAuthInProgress = true;

        HashMap<String, Object> data = new HashMap<>();
        // Fields of the fingerprint type take the stored fingerprint token
        for (String key : fieldValues.keySet()) {
            Object fieldValue = getDisplayFields(key);
            String type = getValueFromObject(fieldValue, StringSlicer.substring(243, ""));
            if (type.equalsIgnoreCase(StringSlicer.substring(-16, ""))) {
                fieldValues.put(key, MCSUserModel.getSharedInstance(this).getFingerprintAuthToken());
            }
        }

        data.put(StringSlicer.substring(59, ""), loginUsername);

        if (fieldValues.containsKey(StringSlicer.substring(63, ""))
                && fieldValues.containsKey(StringSlicer.substring(5, ""))) {
            String usernameKey = StringSlicer.substring(-12, "");
            String username = OnDotCryptoUtils.decryptData(null,
                    preferences.getString(StringSlicer.substring(875, ""), "").trim(), this);
            fieldValues.put(usernameKey, username);
            fieldValues.put(StringSlicer.substring(799, ""), "");
        }

        // When the hidden fingerprint checkbox has a tag, that tag becomes a field name holding a
        // fixed string from StringSlicer.
        if (fingerprintCheckBox.getTag() != null) {
            fieldValues.put(fingerprintCheckBox.getTag().toString(), StringSlicer.substring(82, ""));
        }

        String rememberMeKey = StringSlicer.substring(-4, "");
        String rememberMe = rememberMeCheckBox.isChecked()
                ? StringSlicer.substring(3233, "")
                : StringSlicer.substring(275, "");
        data.put(rememberMeKey, rememberMe);

        data.put(StringSlicer.substring(5, ""), fieldValues);
        controller.requestData(StringSlicer.substring(3, ""), data);
    }

    /**
     * Routes taps by view: forgot-password opens the two-choice popup when forgot-username is
     * configured and the forgot-password flow otherwise; the login button shows the loading dialog
     * and posts the submission; the biometric button checks the sensor and the token; the legal
     * links and forgot-username open their screens.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.forgot_password) {
            if (getResources().getBoolean(R.bool.app_login_showForgotUserName_enabled)) {
                setAction(getApplicationContext(), v);
            } else {
                startForgotPassword2();
            }
        } else if (v.getId() == R.id.button_login_next) {
            showLoadingDialog(this);
            final Handler handler = new Handler(Looper.getMainLooper());
            // Posting lets the dialog appear before sendResponse works on the same thread;
            // dismissLoadingIfIdle closes it again when nothing was sent.
            handler.postDelayed(() -> dismissLoadingIfIdle(), 50L);
        } else if (v == biometricButton) {
            // Without a biometric manager that can authenticate, the tap only shows a message that
            // no biometric is available.
            if (!getCardAppBiometricManager().canAuthenticate()) {
                showBlockingMessage(null,
                        getString(R.string.app_appName_value),
                        String.format(getString(R.string.app_global_noFingerprintAvailable_text), biometricText.toLowerCase(), biometricText),
                        getString(R.string.app_global_ok_text), null, null);
                return;
            }

            // With no stored fingerprint token the prompt is not started; OK in the confirmation
            // ticks remember-me and raises the login-in-progress flag instead.
            if (TextUtils.isEmpty(MCSUserModel.getSharedInstance(this).getFingerprintAuthToken())) {
                DialogClickListener listener = new DialogClickListener() {
                    @Override
                    public void onButton1Click() {
                        getRememberMeCheckBox(LoginActivity.this).setChecked(true);
                        setLoginInProgress(LoginActivity.this, true);
                    }
                };

                showBlockingMessage(listener,
                        getString(R.string.app_appName_value),
                        String.format(getString(R.string.app_login_useFingerprintConfirmation_text), biometricText),
                        getString(R.string.app_global_ok_text), null, null);
            } else {
                // The cancel flag is lowered and the lockout flag raised before prompting, so each
                // focus gain until a result arrives restarts the prompt.
                biometricCancelled = false;
                biometricLockedOut = true;
                getCardAppBiometricManager().authenticate(this);
            }
        } else if (v.getId() == R.id.policy_label_view_tnc) {
            openTermsPage();
        } else if (v.getId() == R.id.policy_label_view_pp) {
            openPrivacyPage();
        } else if (v.getId() == R.id.forgot_username) {
            startForgotUserName();
        }
    }

    private boolean fingerPrintAuthInProgress = false;
    
    /**
     * Central response handler keyed by the operation id from getOpId. A response carrying a
     * certain key is parked in loginParams and answered with one more request. A non-zero status
     * outside one operation is an error: the password is emptied, controls come back, the
     * fingerprint token may be dropped or sent again, and a message is shown as dialog or toast.
     * Status 0 or 4 dispatches on the operation id to the success steps below.
     */
    @Override
    public void onData(Map<String, Object> requestParams)
    {
        // A key is removed before the map is kept; applyBrandingOrLogin replays it later, and
        // autoFillEnabled makes the next cookie check stop before click-to-call.
        if (requestParams.containsKey(StringDecoder.regionMatches("", 11))) {
            requestParams.remove(StringDecoder.regionMatches("", 1161));
            if (controller == null)
                controller = new LoginViewController(this, this);
            loginParams=  requestParams;
            controller.requestData(StringDecoder.regionMatches("", 179), null);
            autoFillEnabled = true;
            return;
        }
        String opId = getOpId(requestParams);
        lastOpId = null;

        if (requestParams.containsKey(StringDecoder.regionMatches("", 1927))) {
            Map<String, Object> data = (Map<String, Object>) requestParams.get(StringDecoder.regionMatches("", -67));
            // status must be numeric text; anything else throws NumberFormatException here.
            int status = Integer.parseInt(data.get(StringDecoder.regionMatches("", 43)).toString());
            if (status != 0 && !opId.equalsIgnoreCase(StringDecoder.regionMatches("", 24))) {
                passwordField.setText("");
                disableEnableControls(true);
                // With error details present, certain error codes affect the stored fingerprint
                // token, one operation goes straight on to provisioning, and the remaining codes
                // become a message.
                if (data.containsKey(StringDecoder.regionMatches("", 3)) && data.get(StringDecoder.regionMatches("", -52)) != null) {
                    // any of these error codes invalidates or refreshes the stored fingerprint token
                    if (data.get(StringDecoder.regionMatches("", 3127)).toString().equalsIgnoreCase(StringDecoder.regionMatches("", 6)) ||
                            data.get(StringDecoder.regionMatches("", 5)).toString().equalsIgnoreCase(StringDecoder.regionMatches("", 105)) ||
                            data.get(StringDecoder.regionMatches("", 4)).toString().equalsIgnoreCase(StringDecoder.regionMatches("", 357)) ||
                            data.get(StringDecoder.regionMatches("", 32)).toString().equalsIgnoreCase(StringDecoder.regionMatches("", -63))) {
                        if(fingerPrintAuthInProgress){
                            if (controller == null) {
                                controller = new LoginViewController(this, this);
                            }
                            // For one error code the stored token is dropped; for the others it is
                            // sent again in a one-entry map.
                            if (StringDecoder.regionMatches("", 90).equalsIgnoreCase(data.get(StringDecoder.regionMatches("", 4)).toString())) {
                                MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAuthToken(null);
                            } else {
                                HashMap<String, Object> paramsMap = new HashMap<>();
                                paramsMap.put(StringDecoder.regionMatches("", 65), MCSUserModel.getSharedInstance(getApplicationContext()).getFingerprintAuthToken());
                                controller.requestData(StringDecoder.regionMatches("", 3), paramsMap);
                            }
                        }
                    }

                    // For this operation an error does not stop sign-in: provisioning is checked
                    // and the flow goes on to the next page.
                    if (opId.equalsIgnoreCase(StringDecoder.regionMatches("", 3))) {
                        checkProvisioningStatus();
                        return;
                    }
                    Object errorCode = data.get(StringDecoder.regionMatches("", 4));
                    if (errorCode != null && !StringDecoder.regionMatches("", 58).equalsIgnoreCase(errorCode.toString())) {
                        if (!StringDecoder.regionMatches("", 3).equalsIgnoreCase(errorCode.toString())) {
                            // The text comes from the asset messages by error code; a placeholder
                            // in it is filled from the response when the data holds that key, and
                            // a flag in the data chooses between a blocking dialog and a toast.
                            String message = AssetsSingleton.getSharedInstance().getDisaplaybleMessage(getApplicationContext(), errorCode.toString(), null);

                            if (data.containsKey(StringDecoder.regionMatches("", 3)) && message.contains(StringDecoder.regionMatches("", 20))) {
                                message = AssetsSingleton.getDynamicMessageText(message, data.get(StringDecoder.regionMatches("", 943)));
                            }

                            if (OnDotAppUtils.isAlertShow(data.get(StringDecoder.regionMatches("", 97)).toString())) {
                                showBlockingMessage(null, getString(R.string.app_appName_value), message, getString(R.string.app_global_ok_text), null,
                                        null);
                            } else
                                showToast(message, false);
                        }
                    }
                    return;
                }
                // Without error details, a present message field is shown as a toast.
                if (isKeyValueExist(data, StringDecoder.regionMatches("", 133))) {
                    showToast(data.get(StringDecoder.regionMatches("", 88)).toString(), false);
                }
                return;
            }

            // Status 0 or 4 counts as success here; the operation id picks the step.
            if (status == 0 || status == 4) {
                disableEnableControls(true);
                // With a non-empty session cookie, click-to-call and provisioning follow, unless a
                // parked response is pending; then biometricLocked is raised instead and
                // proceedLogin() later routes to click-to-call.
                if (opId.equalsIgnoreCase(StringDecoder.regionMatches("", 111)) && !OndotAuthObject.getOndotCookie(this).equalsIgnoreCase("")) {

                    if(autoFillEnabled){
                        autoFillEnabled = false;
                        biometricLocked = true;
                        return;
                    }
                    prepareClickToCall();

                } else if (opId.equalsIgnoreCase(StringDecoder.regionMatches("", 6)) && status == 0) {
                    // This operation with status 0 clears the stored fingerprint token and
                    // subscriber.
                    MCSUserModel.getSharedInstance(this).setFingerPrintAuthToken(null);
                    MCSUserModel.getSharedInstance(this).setFingerPrintForSub(null);
                } else if (opId.equalsIgnoreCase(StringDecoder.regionMatches("", 102)) && status == 0) {

                    // Successful login: checkFeatureFlags may offer the biometric prompt while
                    // fingerprint login is off, the form fields are cleared and
                    // LoginMultiStepHelper continues with a LoginFlowListener built from this
                    // activity and the response.
                    if(!fingerprintEnabled) {
                        checkFeatureFlags();
                    }
                    fieldValues.clear();

                    LoginMultiStepHelper.onLoginAPIResponse(this, requestParams, new LoginFlowListener(this, requestParams));

                } else if (opId.equalsIgnoreCase(StringDecoder.regionMatches("", 2793))) {

                    // This operation commits the remember-me state and the encrypted username,
                    // then either shows a message toast and locks the login button for 800 ms,
                    // when one data value matches, or sends the next request.
                    preferences.edit().putBoolean(StringDecoder.regionMatches("", 2397), rememberMeCheckBox.isChecked()).commit();

                    String encryptedUsername = cachedKey != null ? cachedKey : encryptValue(getUsername());
                    preferences.edit().putString(StringDecoder.regionMatches("", 40), encryptedUsername).commit();
                    if (isKeyValueExist(data, StringDecoder.regionMatches("", 4))) {
                        String fullMessage = AssetsSingleton.getSharedInstance().getDisaplaybleMessage(getApplicationContext(), data.get(StringDecoder.regionMatches("", 29)).toString(), null);
                        if (data.containsKey(StringDecoder.regionMatches("", 5))&&fullMessage.contains(StringDecoder.regionMatches("", -101))) {
                            fullMessage = AssetsSingleton.getDynamicMessageText(fullMessage, data.get(StringDecoder.regionMatches("", 197)));
                        }
                        if (data.get(StringDecoder.regionMatches("", -20)).toString().equalsIgnoreCase(StringDecoder.regionMatches("", 2091))) {
                            showToast(fullMessage, true, true);
                            loginButton.setEnabled(false);
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(() ->
                                    enableLoginButton(), 800L);

                        } else {
                            controller.requestData(StringDecoder.regionMatches("", 3), null);
                        }
                    }
                    else {
                        controller.requestData(StringDecoder.regionMatches("", 969), null);
                    }
                } else if (opId.equalsIgnoreCase(StringDecoder.regionMatches("", -69))) {

                    // Only the last entry of the field list is used; its token and subscriber
                    // values go into the user model when present, the fingerprint option is
                    // switched on and the next request is sent.
                    Object fieldsObject = requestParams.get(StringDecoder.regionMatches("", 5));
                    List<Object> fieldsList = fieldsObject instanceof Collection ? new ArrayList<Object>((Collection<?>) fieldsObject) : null;
                    // only the last entry of the list is used
                    HashMap<String, Object> field = null;
                    if (fieldsList != null) {
                        for (Object item : fieldsList) {
                            field = (HashMap<String, Object>) item;
                        }
                    }

                    MCSUserModel.getSharedInstance(getApplicationContext()).shouldFingerprintOptionEnabled(true);

                    if (field != null) {

                        if (field.get(StringDecoder.regionMatches("", 82)) != null) {
                            MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAuthToken(field.get(StringDecoder.regionMatches("", 437)).toString());
                        }
                        if (field.get(StringDecoder.regionMatches("", -1)) != null) {
                            MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintForSub(field.get(StringDecoder.regionMatches("", 5)).toString());
                        }
                    }

                    controller.requestData(StringDecoder.regionMatches("", 4), null);
                } else if (opId.equalsIgnoreCase(StringDecoder.regionMatches("", 4))) {
                    checkProvisioningStatus();
                } else if (opId.equalsIgnoreCase(StringDecoder.regionMatches("", 779))) {
                    // For each list entry with the nested field map, a non-empty value is
                    // committed to preferences before the language check.
                    List<Map<String, Object>> response = (List<Map<String, Object>>) requestParams.get(StringDecoder.regionMatches("", 6));
                    if (null != response && !response.isEmpty()) {
                        for (Map<String, Object> map : response) {
                            if (isKeyValueExist(map, StringDecoder.regionMatches("", 64))) {
                                Map<String, Object> field = (Map<String, Object>) map.get(StringDecoder.regionMatches("", 2193));
                                if (isKeyValueExist(field, StringDecoder.regionMatches("", 533)) && !TextUtils.isEmpty(field.get(StringDecoder.regionMatches("", 98)).toString())) {
                                    String value = field.get(StringDecoder.regionMatches("", 6)).toString();
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString(StringDecoder.regionMatches("", 465), value).commit();
                                }
                                /** pushes a locally changed language to the server, otherwise applies the server's language **/
                                if (!TextUtils.isEmpty(field.get(StringDecoder.regionMatches("", -105)).toString()) )       {
                                    LanguageHelper languageHelper= LanguageHelper.getLanguageHelper();
                                  if( languageHelper.isLanguageChanged()){
                                      languageHelper.setLanguageToAPI(this, true);
                                      languageHelper.setLanguageChanged(false);
                                  }else {
                                      if (languageHelper.changeAppLanguage(this, field.get(StringDecoder.regionMatches("", -10)).toString())) {
                                          languageHelper.setShowLangaugeChangedDialog(true);
                                          languageHelper.callGetAssets(this, null);
                                      }
                                  }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    private TextView messageView;
    private String inputValue = "";

    /**
     * Hides the keyboard from the login button's window and returns sendStaticData's answer, true
     * when a request was sent; its own caught exception type yields false.
     */
    public boolean sendResponse() {
        String numberText = "";
        try {
            int seed = StringDecoder.seed();
            String serviceName;
            if (seed * 2 % seed != 0) {
                serviceName = StringSlicer.slice(110, "");
            } else {
                serviceName = "";
            }
            int guard;
            String emptyText;
            if (Integer.parseInt("") != 0) {
                guard = 4;
                emptyText = "";
            } else {
                serviceName = StringDecoder.decode(serviceName, 1003);
                emptyText = "";
                guard = 15;
            }
            InputMethodManager inputMethodManager;
            if (guard != 0) {
                inputMethodManager = (InputMethodManager) getSystemService(serviceName);
            } else {
                inputMethodManager = null;
                numberText = emptyText;
            }
            if (Integer.parseInt(numberText) == 0) {
                inputMethodManager.hideSoftInputFromWindow(loginButton.getWindowToken(), 0);
            }
            return sendStaticData();
        } catch (LoginActivityException e) {
            return false;
        }
    }

    /**
     * Creates the controller when needed and clears lastOpId. For servers not flagged as
     * lower-version it sends one request carrying loginUsername and posts showLoading to the main
     * looper, so the dialog opens after the current message; lower-version servers get no request
     * here.
     */
    @Override
    public void requestData() {
        if (this.controller == null) {
            this.controller = new LoginViewController(this, this);
        }
        Handler handler = null;
        lastOpId = null;
        if (!appForLowerVersionServer) {
            HashMap<String, Object> dataToSend = new HashMap<>();
            int seed = StringDecoder.seed();
            int remainder = seed * 3 % seed;
            int step = 5;
            dataToSend.put(StringDecoder.decode(remainder == 0 ? ""
                    : StringSlicer.slice(5, ""), 989),
                    loginUsername);
            int guard;
            BaseViewController controller;
            if (Integer.parseInt("") != 0) {
                guard = 6;
                controller = null;
            } else {
                controller = this.controller;
                guard = 12;
            }
            int requestSeed;
            int multiplier;
            int modulus;
            if (guard != 0) {
                requestSeed = StringDecoder.seed();
                multiplier = 2;
                modulus = requestSeed;
            } else {
                requestSeed = 1;
                modulus = 1;
                multiplier = 1;
            }
            String requestName;
            if (requestSeed * multiplier % modulus != 0) {
                requestName = StringDecoder.decode("", 97);
            } else {
                requestName = "";
            }
            if (Integer.parseInt("") == 0) {
                requestName = StringDecoder.decode(requestName, 185);
                step = 7;
            }
            if (step != 0) {
                controller.requestData(requestName, dataToSend);
                handler = new Handler(Looper.getMainLooper());
            }
            LoginActivity activity = this;
            handler.post(() -> activity.showLoading());
        }
    }

    /**
     * Releases the receivers registerReceivers set up. The finish and clear-field receivers are
     * registered whenever non-null; the network and close receivers are unregistered inside
     * catches for IllegalArgumentException, which unregisterReceiver throws for a receiver that is
     * not registered. The controller is destroyed last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastReceiver finishReceiver = this.finishReceiver;
        if (finishReceiver != null) {
            unregisterReceiver(finishReceiver);
        }

        BroadcastReceiver clearFieldsReceiver = this.clearFieldsReceiver;
        if (clearFieldsReceiver != null) {
            unregisterReceiver(clearFieldsReceiver);
        }
        
        try {
            BroadcastReceiver receiver = networkConnectivityReceiver;
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (IllegalArgumentException e) {
        }
        
        try {
            unregisterReceiver(closeLoginReceiver);
        } catch (IllegalArgumentException e) {
        }
        BaseViewController controller = this.controller;
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * Empties the password, then handles results by request code: 101 with result 100 shows a
     * returned message as a toast; 1007 continues with checkUserMigration whatever the result; 102
     * with result 101 shows a returned message in a blocking dialog; 102 with result 202 clears
     * loginUsername and sends requestData again.
     */
    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
        super.onReceiveActivityResult(requestCode, resultCode, data);
        TextView field = passwordField;
        if (field != null) {
            field.setText("");
        }
        int checkValue = 8;
        int stepValue = 15;
        int keyOffset = 6;
        int factor = 4;
        int okTextId = 1;
        if (requestCode == 101 && resultCode == 100) {
            if (data != null && data.getExtras() != null) {
                BaseBundle resultExtras = data.getExtras();
                if (Integer.parseInt("") != 0) {
                    keyOffset = 1;
                } else {
                    stepValue = 5;
                }
                int seed;
                int multiplier;
                int modulus;
                if (stepValue != 0) {
                    seed = StringSlicer.seed();
                    multiplier = 2;
                    modulus = seed;
                } else {
                    seed = 1;
                    modulus = 1;
                    multiplier = 1;
                }
                if (resultExtras.containsKey(StringSlicer.slice(keyOffset,
                        seed * multiplier % modulus != 0
                        ? StringDecoder.decode("", 97) : ""))) {
                    BaseBundle extras = data.getExtras();
                    int messageKey;
                    if (Integer.parseInt("") != 0) {
                        messageKey = 1;
                    } else {
                        messageKey = 188;
                        checkValue = 13;
                    }
                    int messageSeed;
                    int messageModulus;
                    if (checkValue != 0) {
                        messageSeed = StringSlicer.seed();
                        messageModulus = messageSeed;
                    } else {
                        messageSeed = 1;
                        messageModulus = 1;
                        factor = 1;
                    }
                    showToast(extras.getString(StringSlicer.slice(messageKey,
                            messageSeed * factor % messageModulus != 0
                            ? StringSlicer.slice(47, "")
                            : "")), true);
                }
            }
        } else if (requestCode == 1007) {
            checkUserMigration();
        } else {
            Context context = null;
            if (requestCode == 102 && resultCode == 101) {
                if (data != null && data.getExtras() != null) {
                    BaseBundle resultExtras = data.getExtras();
                    if (Integer.parseInt("") != 0) {
                        factor = 1;
                    } else {
                        keyOffset = 9;
                    }
                    int seed;
                    int multiplier;
                    int modulus;
                    if (keyOffset != 0) {
                        seed = StringSlicer.seed();
                        multiplier = 3;
                        modulus = seed;
                    } else {
                        seed = 1;
                        modulus = 1;
                        multiplier = 1;
                    }
                    if (resultExtras.containsKey(StringSlicer.slice(factor,
                            seed * multiplier % modulus != 0 ? StringSlicer.slice(89, "")
                            : ""))) {
                        String numberText;
                        String mcs;
                        if (Integer.parseInt("") != 0) {
                            numberText = "";
                            mcs = null;
                        } else {
                            mcs = getString(com.beltera.mcs.R.string.app_appName_value);
                            numberText = "";
                            checkValue = 15;
                        }
                        BaseBundle extras;
                        int messageKey;
                        if (checkValue != 0) {
                            extras = data.getExtras();
                            messageKey = 26;
                            numberText = "";
                        } else {
                            messageKey = 0;
                            extras = null;
                        }
                        int messageSeed;
                        if (Integer.parseInt(numberText) != 0) {
                            messageSeed = 1;
                            messageKey = 1;
                        } else {
                            messageKey += 45;
                            messageSeed = StringSlicer.seed();
                        }
                        String messageName = StringSlicer.slice(messageKey,
                                messageSeed * 4 % messageSeed == 0 ? ""
                                : StringSlicer.slice(30, ""));
                        String message;
                        if (Integer.parseInt("") != 0) {
                            message = null;
                        } else {
                            message = extras.getString(messageName);
                            okTextId = com.beltera.mcs.R.string.app_global_ok_text;
                            context = this;
                        }
                        showBlockingMessage(null, mcs, message, context.getString(okTextId), null, null);
                    }
                }
            } else if (requestCode == 102 && resultCode == 202) {
                loginUsername = null;
                requestData();
            }
        }
    }

    /**
     * Each focus gain while biometricLockedOut is true and biometricCancelled false calls
     * setupFingerprintLogin; onBiometricError, onBiometricSuccess and resetLoginState change those
     * flags to end the repeats.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus && !biometricCancelled && biometricLockedOut) {
            setupFingerprintLogin();
        }
    }

    /**
     * On every resume a leftover loading dialog is closed, the receivers are registered and the
     * console language setting is checked again.
     */
    @Override
    public void onResume() {
        super.onResume();
        LoginActivity activity;
        if (Integer.parseInt("") != 0) {
            activity = null;
        } else {
            dismissLoadingDialog();
            activity = this;
        }
        activity.registerReceivers();
        checkLanguageEnabled();
    }

    /**
     * Moves focus to the title bar 1500 ms after resuming, through BaseActivity.
     */
    @Override
    public void onPostResume() {
        try {
            super.onPostResume();
            super.requestTitleBarFocus(1500L);
        } catch (LoginActivityException e) {
        }
    }

    /**
     * A loading dialog is not left open while the activity is stopped.
     */
    @Override
    public void onStop() {
        try {
            super.onStop();
            dismissLoadingDialog();
        } catch (LoginActivityException e) {
        }
    }

    /**
     * Raised on every pause; the next restoreSavedUsername call lowers it.
     */
    @Override
    public void onPause() {
        try {
            super.onPause();
            forgotPasswordShown = true;
        } catch (LoginActivityException e) {
        }
    }

    /**
     * After the base handling the password is emptied, controls re-enabled and the loading dialog
     * closed, so a failed request leaves the form usable.
     */
    @Override
    public void onError() {
        super.onError();
        int flag = Integer.parseInt("");
        LoginActivity activity = null;
        int step;
        TextView field;
        String text;
        if (flag != 0) {
            step = 15;
            field = null;
            text = null;
        } else {
            field = passwordField;
            step = 8;
            text = "";
        }
        if (step != 0) {
            field.setText(text);
            activity = this;
        }
        activity.disableEnableControls(true);
        dismissLoadingDialog();
    }

    /**
     * Result of checkStoredPasscode for the latest submission; lower-version servers receive it in
     * the login map.
     */
    private boolean isAutoLoginActive;
    private String untilNum = "";
    private boolean isBioMetricAttemptLoggin = false;
    /**
     * Sent as one entry of the login map on newer servers.
     */
    private String operationType = null;
    /**
     * Field-name-to-value entries for the newer-server login map, keyed by the controls' tags. It
     * is a field kept between submissions; each submission overwrites the entries whose tags it
     * writes.
     */
    HashMap<String, Object> pairLs = new HashMap<>();
    /**
     * Lowered on each submission and raised only when a biometric attempt's entered username
     * matches the saved one.
     */
    private boolean isAuthenticated = false;
    private boolean bioMetricVerificationFail = false;

    /**
     * Validates the entered credentials and sends the login request.
     */
    public boolean sendStaticData() {
        // Checks the username first and the password second: an empty one marks its layout with
        // the hint as error, focuses it, sends accessibility events 8 (TYPE_VIEW_FOCUSED) and
        // 16384 (TYPE_ANNOUNCEMENT) plus a spoken message, and returns false without contacting
        // the server.
        int seed;

        if (Integer.parseInt("") != 0) {
        } else {
            bioMetricVerificationFail = false;
        }
        isAuthenticated = false;
        if (TextUtils.isEmpty(getUsername())) {
            if (Integer.parseInt("") != 0) {
            } else {
                usernameField.requestFocus();
            }
            if (Integer.parseInt("") != 0) {
            } else {
                usernameLayout.setError(usernameLayout.getHint());
            }
            usernameLayout.requestFocus();
            if (Integer.parseInt("") != 0) {
            } else {
                OnDotAppUtils.sendAccessibilityEvent(usernameLayout, 8);
            }
            if (Integer.parseInt("") != 0) {
            } else {
                OnDotAppUtils.sendAccessibilityEvent(usernameLayout, 16384);
            }
            seed = StringDecoder.seed();
            OnDotAppUtils.sendCustomVoiceOver(usernameLayout,
                    StringDecoder.decode(seed * 4 % seed != 0 ? StringSlicer.slice(41, "") : "", 4));
            return false;
        }
        if (TextUtils.isEmpty(passwordField.getText().toString())) {
            if (Integer.parseInt("") != 0) {
            } else {
                passwordField.requestFocus();
            }
            if (Integer.parseInt("") != 0) {
            } else {
                passwordLayout.setError(passwordLayout.getHint());
            }
            passwordLayout.requestFocus();
            if (Integer.parseInt("") != 0) {
            } else {
                OnDotAppUtils.sendAccessibilityEvent(passwordLayout, 8);
            }
            if (Integer.parseInt("") != 0) {
            } else {
                OnDotAppUtils.sendAccessibilityEvent(passwordLayout, 16384);
            }
            seed = StringDecoder.seed();
            OnDotAppUtils.sendCustomVoiceOver(passwordLayout,
                    StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 19) : "", 8));
            return false;
        }

        // checkStoredPasscode runs before either branch, so cachedKey and the stored key list are
        // updated even when the device turns out to be offline.
        isAutoLoginActive = Integer.parseInt("") != 0 ? false : checkStoredPasscode(getUsername());

        // Lower-version servers get a flat map: username, password, remember-me value, untilNum
        // and the stored-passcode result.
        if (appForLowerVersionServer) {
            if ((usernameField.getTag() != null)) {
                pairLs.put((Integer.parseInt("") != 0 ? null : usernameField.getTag()).toString(), getUsername());
            }
            if ((passwordField.getTag() != null)) {
                pairLs.put((Integer.parseInt("") != 0 ? null : passwordField.getTag()).toString(),
                        passwordField.getText().toString());
            }

            if (OnDotAppUtils.isOnline(this)) {
                Map<String, Object> params = new HashMap<>();
                seed = StringDecoder.seed();
                params.put(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 107), 114),
                        getUsername());
                seed = StringDecoder.seed();
                params.put(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 3), 58),
                        passwordField.getText().toString());
                seed = StringDecoder.seed();
                String rememberKey = StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 93), 517);
                String rememberValue;
                if (rememberMeCheckBox.isChecked()) {
                    seed = StringDecoder.seed();
                    rememberValue = StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 62), 3135);
                } else {
                    seed = StringDecoder.seed();
                    rememberValue = StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 111), 161);
                }
                params.put(rememberKey, rememberValue);
                seed = StringDecoder.seed();
                params.put(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 75), -62),
                        untilNum);
                seed = StringDecoder.seed();
                params.put(StringDecoder.decode(seed * 5 % seed != 0 ? StringSlicer.slice(84, "") : "", 3),
                        isAutoLoginActive);

                seed = StringDecoder.seed();
                controller.requestData(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 3), 229),
                        params);
                return true;
            }
            // Offline, nothing is sent: a broadcast goes out and false is returned, so
            // dismissLoadingIfIdle closes the dialog.
            seed = StringDecoder.seed();
            broadCastSend(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringSlicer.slice(64, ""), 735));
        } else {
            // Newer servers get pairLs: each tagged control adds one entry, and the two checkbox
            // entries take values chosen by the remember-me state and the biometric-attempt flag.
            if ((usernameField.getTag() != null)) {
                pairLs.put((Integer.parseInt("") != 0 ? null : usernameField.getTag()).toString(), getUsername());
            }
            if ((passwordField.getTag() != null)) {
                pairLs.put((Integer.parseInt("") != 0 ? null : passwordField.getTag()).toString(),
                        passwordField.getText().toString());
            }

            if ((rememberMeCheckBox.getTag() != null)) {
                String checkBoxKey = (Integer.parseInt("") != 0 ? null : rememberMeCheckBox.getTag()).toString();
                String checkBoxValue;
                if (rememberMeCheckBox.isChecked()) {
                    seed = StringDecoder.seed();
                    checkBoxValue = StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringSlicer.slice(59, ""), 5);
                } else {
                    seed = StringDecoder.seed();
                    checkBoxValue = StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 85) : "", 6);
                }
                pairLs.put(checkBoxKey, checkBoxValue);
            }

            if ((fingerprintCheckBox.getTag() != null)) {
                String bioMetricKey = (Integer.parseInt("") != 0 ? null : fingerprintCheckBox.getTag()).toString();
                String bioMetricValue;
                if (isBioMetricAttemptLoggin) {
                    seed = StringDecoder.seed();
                    bioMetricValue = StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 53), 9);
                } else {
                    seed = StringDecoder.seed();
                    bioMetricValue = StringDecoder.decode(seed * 3 % seed != 0 ? StringSlicer.slice(51, "") : "", 4);
                }
                pairLs.put(bioMetricKey, bioMetricValue);
            }
            if (OnDotAppUtils.isOnline(this)) {
                seed = StringDecoder.seed();
                // The saved username is read and decrypted for the biometric comparison below.
                String temp = preferences.getString(
                        StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 2), 285), "")
                        .trim();
                temp = OnDotCryptoUtils.decryptData(null, temp, LoginActivity.this);
                // A biometric attempt on hardware with no enrolled biometrics stops with a message
                // and false. Otherwise the entered and saved usernames are compared ignoring case;
                // a mismatch rewrites the biometric entry and nulls the lastOpId entry, and this
                // request also carries the remember-me value.
                if (isBioMetricAttemptLoggin) {
                    if (getCardAppBiometricManager().hasBiometricHardware() &&
                            !getCardAppBiometricManager().hasEnrolledBiometrics()) {
                        String message = String.format(getString(R.string.app_global_noFingerprintAvailable_text),
                                biometricText.toLowerCase(), biometricText);
                        showBlockingMessage(null, getString(R.string.app_appName_value), message,
                                getString(R.string.app_global_ok_text), null, null);
                        return false;
                    }
                    if ((getUsername().equalsIgnoreCase(temp))) {
                        isAuthenticated = true;
                    } else {
                        String bioMetricKey = fingerprintCheckBox.getTag().toString();
                        seed = StringDecoder.seed();
                        String failedValue = seed * 3 % seed == 0 ? "" : StringSlicer.slice(84, "");
                        pairLs.put(bioMetricKey,
                                Integer.parseInt("") == 0 ? StringDecoder.decode(failedValue, 24) : failedValue);

                        if ((lastOpId != null)) {
                            pairLs.put(lastOpId, null);
                        }
                    }

                    HashMap<String, Object> logPairs = new HashMap<>();

                    seed = StringDecoder.seed();
                    logPairs.put(StringDecoder.decode(seed * 2 % seed != 0 ? StringSlicer.slice(97, "") : "", 136),
                            operationType);

                    seed = StringDecoder.seed();
                    logPairs.put(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 94) : "", 1015),
                            pairLs);

                    seed = StringDecoder.seed();
                    String rememberKey = StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 114), -62);
                    String rememberValue;
                    if (rememberMeCheckBox.isChecked()) {
                        seed = StringDecoder.seed();
                        rememberValue = StringDecoder.decode(seed * 4 % seed != 0 ? StringSlicer.slice(55, "") : "", 297);
                    } else {
                        seed = StringDecoder.seed();
                        rememberValue = StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 9) : "", 4);
                    }
                    logPairs.put(rememberKey, rememberValue);

                    seed = StringDecoder.seed();
                    controller.requestData(StringDecoder.decode(seed * 2 % seed != 0 ? StringSlicer.slice(81, "") : "", 168),
                            logPairs);
                } else {
                    // Ordinary attempts send only the operation type and pairLs.
                    HashMap<String, Object> logPairs = new HashMap<>();

                    seed = StringDecoder.seed();
                    logPairs.put(StringDecoder.decode(seed * 2 % seed != 0 ? StringSlicer.slice(114, "") : "", 155),
                            operationType);

                    seed = StringDecoder.seed();
                    logPairs.put(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 14), 204),
                            pairLs);

                    seed = StringDecoder.seed();
                    controller.requestData(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 32), 741),
                            logPairs);
                }
                return true;
            }
            seed = StringDecoder.seed();
            // Offline: a broadcast instead of a request, and false lets dismissLoadingIfIdle close
            // the dialog.
            broadCastSend(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 45) : "", 175));
        }

        return false;
    }

    /**
     * Builds and shows the help popup with its forgot-password and forgot-username rows just above
     * the anchor view v, after hiding the keyboard. The forgot-password row is hidden when that
     * option is off; a tap on it or on the popup body closes the popup and starts the
     * forgot-password flow, and the forgot-username row opens ForgotLoginId.
     */
    public void setAction(final Context ctx, final View v) {
        // System service names are obtained through the string decoder
        int inputKey = StringDecoder.regionMatches();
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(StringDecoder.regionMatches(inputKey
                * 2 % inputKey != 0 ? StringSlicer.substring(57, "") : "", 4));
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        int inflaterKey = StringDecoder.regionMatches();
        LayoutInflater inflater = (LayoutInflater) ctx
                .getSystemService(StringDecoder.regionMatches(inflaterKey * 2
                        % inflaterKey != 0 ? StringDecoder.regionMatches("", 16)
                        : "", 425));

        View popupView = inflater.inflate(R.layout.layout_selectors_window,
                null);

        TextView forgotPasswordText = (TextView) popupView
                .findViewById(R.id.forgot_password);
        forgotPasswordText
                .setContentDescription(getString(R.string.forgot_password_link));
        if (!getResources().getBoolean(
                R.bool.app_login_showForgotPassword_enabled)) {
            forgotPasswordText.setVisibility(View.GONE);
        }
        forgotPasswordText.setOnClickListener(v1 -> dismissPopup(v1));

        TextView forgotUsernameText = (TextView) popupView
                .findViewById(R.id.app_login_forgotUsername_text);
        forgotUsernameText.setOnClickListener(v5 -> openForgotLoginId(ctx, v5));

        // Full width and content height; outside touches and focus are enabled so a tap elsewhere
        // or Back can close it.
        popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setContentView(popupView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.update();
        // A non-null background drawable, here a 1×1 bitmap, is what lets an outside-touchable
        // PopupWindow close on outside touches on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(
                getApplicationContext().getResources(), Bitmap.createBitmap(
                1, 1, Bitmap.Config.ARGB_8888)));
        // measure(0, 0) uses unspecified specs and gives the popup's natural height. The offset is
        // minus that height minus the anchor's height: with a 300 px popup and a 48 px anchor,
        // yDiff is −348, moving the popup from below the anchor to end exactly at its top.
        popupView.measure(0, 0);
        int yDiff = -popupView.getMeasuredHeight();
        yDiff = yDiff - v.getHeight();
        popupWindow.showAsDropDown(v, 0, yDiff);
        // Back goes to onPopupKey, and a click anywhere on the popup body is handled like the
        // forgot-password row.
        popupWindow.getContentView().setOnKeyListener((v2, keyCode, event) -> onPopupKey(v2, keyCode, event));

        popupWindow
                .getContentView()
                .setOnClickListener(v4 -> dismissPopup(v4));
    }


}
