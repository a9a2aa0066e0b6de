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
import callbacks.AuthErrorCallback;

public class LoginActivity extends BaseActivity implements View.OnClickListener, AuthErrorCallback {
    SharedPreferences preferences;

    private CheckBox rememberMeCheckBox , fingerprintCheckBox;

    public static final int FINISH_LOGIN = 0x0064;
    public static final int FINISH_FORGOT_PAGE = 0x0065;
    public static final int FINGERPRINT_LOGIN = 0x0066;
    public static final int FINISH_COMPANION_APP = 0x0067;
    TextView headerLabel;
    TextView statusText;
    TextView footerLabel;
    private TextView messageLabel;
    private EditText usernameField;
    private CustomEditText passwordField;

    private String currentText = "";
    private Button loginButton;
    private boolean fingerprintEnabled = false;
    private boolean forgotPasswordShown = false;
    private String loginUsername = null;
    private PopupWindow popupWindow;
    Map<String,Object> loginParams;
    HashMap<String, Object> fieldValues = new HashMap<>();
    private boolean autoLoginEnabled = false, autoFillEnabled = false;

    private boolean biometricCancelled ;

    private BroadcastReceiver clearFieldsReceiver, finishReceiver;
    private boolean biometricLocked = false;
    private boolean biometricLockedOut;

    private boolean credentialsMatched = false;
    private boolean sessionExpired = false;

    private boolean fingerprintAuthInProgress;
    String lastOpId = null;

    private boolean firstLaunch = false;
    private boolean cachedLoginFlag = false;
    /**
     * Set to false when the app language changes and back to true once the
     * localized assets have been reloaded.
     */
    private boolean assetsLoaded = false;

    private String cachedKey = null;

    private LinearLayout containerLayout;
    private View rootView;
    private TextInputLayout usernameLayout;
    private TextInputLayout passwordLayout;

    ClickableSpan primaryLinkSpan = new PrimaryLinkSpan(this);
    ClickableSpan secondaryLinkSpan = new SecondaryLinkSpan(this);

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
                new Handler(Looper.getMainLooper()).postDelayed(() -> finishActivity(), 500L);
            } catch (NullPointerException e) {
            }
        }
    };

    public static void requestLanguageChange(LoginActivity activity, String language) {
        try {
            activity.changeLanguage(language);
        } catch (NullPointerException e) {
        }
    }

    public static boolean isFingerprintEnabled(LoginActivity activity) {
        return activity.fingerprintEnabled;
    }

    public static void callResumeLoginFlow(LoginActivity activity) {
        activity.resumeLoginFlow();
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

    public static boolean setFingerprintEnabled(LoginActivity activity, boolean fingerprintEnabled) {
        try {
            activity.fingerprintEnabled = fingerprintEnabled;
            return fingerprintEnabled;
        } catch (NullPointerException e) {
            return false;
        }
    }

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

    private String encryptValue(String value) {
        try {
            return OnDotCryptoUtils.encryptData(value.trim(), this).trim();
        } catch (NullPointerException e) {
            return null;
        }
    }


}
