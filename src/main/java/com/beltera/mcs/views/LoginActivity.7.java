package com.beltera.mcs.views;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.LoginViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.CustomEditText;
import java.util.Map;
import auth.AuthErrorCallback;

public class LoginActivity extends BaseActivity implements View.OnClickListener, AuthErrorCallback {

    private LinearLayout containerLayout;
    TextView headerLabel, statusText, footerLabel;
    private EditText usernameField;
    private CustomEditText passwordField;
    private CheckBox rememberMeCheckBox;
    private CheckBox fingerprintCheckBox;
    private TextView biometricButton;

    private TextInputLayout usernameLayout;
    private TextInputLayout passwordLayout;
    SharedPreferences preferences;
    private boolean autoLoginEnabled;
    private boolean biometricCancelled;
    private boolean biometricLockedOut;
    private boolean fingerprintEnabled = false;
    private boolean forgotPasswordShown = false;
    private boolean firstLaunch = false;
    private boolean cachedLoginFlag = false;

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
                && getCardAppBiometricManager().isBiometricAvailable()) {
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

    public static void runPendingAction(LoginActivity loginActivity) {
        loginActivity.startLoginFlow();
    }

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

    public static String getActivityText(LoginActivity loginActivity) {
        return loginActivity.getUsername();
    }
}
