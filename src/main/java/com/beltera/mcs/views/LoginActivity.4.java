package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.LoginViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.multilingual.LanguageHelper;
import com.beltera.mcs.utils.AppLocationOnBoardingHandler;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener, listeners.DataListener {
    private PopupWindow popupWindow;
    Map<String, Object> loginParams;
    TextView statusText;
    private boolean fingerprintEnabled = false;

    private View rootView;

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
                loginParams = null;
            }
        } else {
            applyThemeAndBuildUi();
        }
    }

    private void dismissPopup(View unused) {
        try {
            popupWindow.dismiss();
        } catch (LoginActivity$NullPointerException ignored) {
        }
    }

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

    private boolean onMenuItemSelected(MenuItem unused) {
        try {
            Intent intent = new Intent(getApplicationContext(), UserGuideVideoPlay.class);
            startActivity(intent);
        } catch (LoginActivity$NullPointerException ignored) {
        }
        return false;
    }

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
}
