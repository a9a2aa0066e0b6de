package com.beltera.mcs.views;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.multilingual.LanguageHelper;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.CustomEditText;

public class LoginActivity extends BaseActivity implements View.OnClickListener, AuthCallbacks.AuthErrorCallback {

    private LinearLayout containerLayout;

    private EditText usernameField;
    private CustomEditText passwordField;
    private Button loginButton;
    private TextView biometricButton;
    private TextInputLayout usernameLayout;
    private TextInputLayout passwordLayout;
    private CheckBox rememberMeCheckBox;
    private CheckBox fingerprintCheckBox;
    SharedPreferences preferences;

    TextView headerLabel, statusText, footerLabel;

    private boolean fingerprintEnabled = false;

    private String loginUsername = null;
    private boolean credentialsMatched = false;
    private boolean firstLaunch = false;
    private boolean cachedLoginFlag = false;

    private View rootView;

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

            observer.addOnGlobalLayoutListener(() -> adjustLayoutForKeyboard());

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
            loginButton = (Button) button;
            loginButton.setOnClickListener(this);
            loginButton.setEnabled(false);
            loginButton.setClickable(false);
            usernameField = contentView.findViewById(R.id.text_login_username);
            this.usernameField.setFocusable(true);
            usernameField.setContentDescription(getString(R.string.username));
            usernameField.addTextChangedListener(new OnDotAppUtils.CustomTextWatcher(this, usernameField));
            usernameField.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

            usernameField.setOnFocusChangeListener((v, hasFocus) -> showKeyboardAlert(listener, v, hasFocus));
            passwordField = contentView.findViewById(R.id.text_login_password);
            this.passwordField.setFocusable(true);
            passwordField.setContentDescription(getString(R.string.password_description));


            passwordField.setOnFocusChangeListener((v, hasFocus) -> showKeyboardAlertIfNeeded(listener, v, hasFocus));
            TextView showpassword = contentView.findViewById(R.id.show_text);
            showpassword.setOnClickListener(v -> togglePasswordVisibility(showpassword, v));

            if (BaseActivity.appIsCompanionAppEnabled || getResources().getBoolean(R.bool.app_companionapp_directLogin_enabled)) {
                descText.setVisibility(View.VISIBLE);
                descText.setText(String.format(descText.getText().toString(), getString(R.string.app_parentAppName_value)));
            }

            usernameLayout = contentView.findViewById(R.id.text_input_username);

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
            this.biometricButton.setText(String.format(this.getString(R.string.app_login_useFingerprint_text), this.biometricText));

            biometricButton.setContentDescription(String.format(getString(R.string.use_fingerprint_link), biometricText));


            this.fingerprintCheckBox = findViewById(R.id.is_fingerprint_enable);
            // Insert the biometric text into the enable label
            String text = this.getString(R.string.app_enable_fingerprint_text);
            fingerprintCheckBox.setText(String.format(text, this.biometricText));

            fingerprintCheckBox.setVisibility(View.GONE);
            //Fingerprint and Biometric
            if (!appForLowerVersionServer) {
                SystemConfig biometricConfig = SystemConfig.getSharedInstance(getApplicationContext());
                seed = StringDecoder.regionMatches();
                if (biometricConfig.isFeatureEnable(StringDecoder.regionMatches(
                        seed * 2 % seed != 0 ? StringSlicer.substring(124, "") : "", 56)) &&
                        getCardAppBiometricManager().isBiometricAvailable()) {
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
            if (forgotConfig.isFeatureEnable(StringDecoder.regionMatches(
                    seed * 3 % seed != 0 ? StringSlicer.substring(26, "") : "", 83))) {
                forgotUserName.setVisibility(View.VISIBLE);
                forgotUserName.setOnClickListener(this);
                forgotUserName.setContentDescription(getString(R.string.forgot_username_link));
            } else {
                forgotUserName.setVisibility(View.GONE);

            }
            forgotPassword.setOnClickListener(this);
            SpannableString spanBookmarkTitle = getResources().getBoolean(R.bool.app_login_showForgotUserName_enabled)?
                    new SpannableString(getString(R.string.app_login_needHelp_text)):
                    new SpannableString(getString(R.string.app_login_forgotPassword_text));
            spanBookmarkTitle.setSpan(new ForegroundColorSpan(
                            loadColorFromAttribRes(R.attr.color_attr_app_hyperlink)), 0, spanBookmarkTitle.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            forgotPassword.setText(spanBookmarkTitle);
            forgotPassword.setContentDescription(getString(R.string.forgot_password_link));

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
            String logoUrl = AssetsSingleton.getSharedInstance().getBrandingUrl(this, this.getString(R.string.app_login_bankLogoImage_value), defaultAppGroupId);
            if (!logoUrl.equalsIgnoreCase("")) {
                Bitmap brandingImg = this.getBrandingImages(AssetsSingleton.getSharedInstance().getBrandingUrl(this, this.getString(R.string.app_login_bankLogoImage_value), defaultAppGroupId));
                if (brandingImg != null) {
                    ((ImageView) findViewById(R.id.logo)).setImageBitmap(brandingImg);
                }
            }

            isRegistrationProcessCompleted = false;
            if (getIntent() != null && getIntent().getExtras() != null) {
                seed = StringDecoder.regionMatches();
                if (getIntent().getExtras().containsKey(StringDecoder.regionMatches(
                        seed * 2 % seed == 0 ? "" : StringSlicer.substring(27, ""), 217))) {
                    handleLoginIntent();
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
            mIconRight.setAccessibilityTraversalAfter(R.id.titlebar_text);
        } catch (Exception e) {
        }
    }

}
