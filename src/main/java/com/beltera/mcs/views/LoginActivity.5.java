package com.beltera.mcs.views;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Rect;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.LoginViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.CardAppError;
import com.beltera.mcs.sdk.internal.helper.ProvisioningStatusHelper;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.cards.CardDataHelper;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.usermigration.UserMigrationSetup;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import callbacks.AuthErrorCallback;

/**
 * Login view.
 * <p/>
 * Manage login interaction with user.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, AuthErrorCallback {
    SharedPreferences preferences;
    private LinearLayout loginLayout;
    private EditText usernameField;
    private Button loginButton;
    private View rootView;
    private TextView biometricButton;
    TextView statusText;
    private PopupWindow popupWindow;
    private boolean biometricLockedOut;
    private boolean firstLaunch = false;
    private boolean cachedLoginFlag = false;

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

    private void checkProvisioningStatus() {
        try {
            if (CardDataHelper.isManageCardPresent()) {
                openHomeScreen();
            } else {
                ProvisioningStatusHelper.getInstance(MCSApiHandler.getSharedInstance()).getFirstTimeProvisionStatus(new ProvisioningStatusHelper.ProvisioningStatusCallback() {
                    @Override
                    public void onProvisioningCompletedOrFailed() {
                        try {
                            LoginActivity.runPendingAction(LoginActivity.this);
                        } catch (LoginActivity.NullPointerException ignored) {
                        }
                    }

                    @Override
                    public void onProvisioningAPIFailed(CardAppError errorMsg) {
                        try {
                            LoginActivity.runPendingAction(LoginActivity.this);
                        } catch (LoginActivity.NullPointerException ignored) {
                        }
                    }
                });
            }
        } catch (LoginActivity.NullPointerException ignored) {
        }
    }

    private void resetLoginState() {
        if (Integer.parseInt("") == 0) {
            biometricLockedOut = false;
        }
        firstLaunch = false;
        cachedLoginFlag = true;
    }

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

    private void dismissLoadingIfIdle() {
        if (!sendResponse()) {
            dismissLoadingDialog();
        }
    }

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

    private void showLoading() {
        try {
            showLoadingDialog(this);
        } catch (LoginActivity.NullPointerException ignored) {
        }
    }

    private void finishLoadingIfIdle() {
        if (!sendResponse()) {
            dismissLoadingDialog();
        }
    }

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
                completeMigrationSetup();
            } else {
                continueWithoutMigration();
            }
        } catch (LoginActivity.NullPointerException ignored) {
        }
    }
}
