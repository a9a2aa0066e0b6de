package com.beltera.mcs.views;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import com.google.android.gms.security.ProviderInstaller;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.LandingPageViewController;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.BottomBarItem;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.multilingual.LanguageHelper;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.customruntimeviews.OndotBrandedButton;
import com.beltera.mcs.views.userjourney.CompanionAppHelper;
import com.beltera.mcs.views.userjourney.CompanionAppIntroActivity;
import app.listeners.ColorCompat;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandingPageActivity extends BaseActivity implements ViewSwitcher.ViewFactory, View.OnClickListener, ProviderInstaller.ProviderInstallListener {
    private void applyLanguage() {
        LanguageHelper languageHelper = LanguageHelper.getLanguageHelper();
        // The language is only switched here when the console does not manage it
        if (!languageHelper.isEnabledInMconsole(this)) {
            if (!languageHelper.changeAppLanguage(this, StringSlicer.substring(1749, "")))
                return;
            languageHelper.callGetAssets(this, null);
        }
    }



    private String pendingNotification = null;

    public static final int FINGERPRINT_LOGIN = 102;

    public static final String LOGOUT_FROM_SUBORDINATE_APP = "";

    private ImageSwitcher imageSwitcher;
    private LinearLayout bottomBarLayout;
    private Button getStartedButton;
    private Button secondaryButton;
    private LinearLayout headerLayout;
    private int counter = 0;
    private ArrayList<Drawable> animationImages = new ArrayList<>();
    private TextView connectingToServerText;
    boolean companionLaunched;
    boolean bottomBarShown;
    boolean isLoginAvailable = true;
    int retryCount = 0;

    private static boolean loadingInProgress = false;
    boolean fromPushNotification = false;
    boolean isLoading = false;
    boolean dataRequested = false;

    boolean autoLoginPending = false;

    boolean biometricDisabled = false;

    private static String pushExtraKey = StringDecoder.regionMatches("", 169);

    SharedPreferences preferences;

    private CompanionAppHelper companionAppHelper;

    private BroadcastReceiver lastReceiver;

    KeyStore keyStore;
    List<String> aliases;

    private BroadcastReceiver intentReceiver;

    public static void openFingerprintLogin(LandingPageActivity landingPageActivity, State state, HashMap<String, Object> retainerValues) {
        try {
            landingPageActivity.launchFingerprintLogin(state, retainerValues);
        } catch (LandingPageActivity$ArrayOutOfBoundsException e) {
        }
    }

    private void launchFingerprintLogin(State pendingState, HashMap<String, Object> retainerValues) {

        boolean isUserLoggedIn = isUserLoggedIn();

        Intent fingerprintLogin = new Intent(this, LoginFingerprint.class);
        fingerprintLogin.putExtra(StringSlicer.substring(18, ""), String.valueOf(pendingState.getStateId()));
        fingerprintLogin.putExtra(StringSlicer.substring(5, ""), retainerValues);
        fingerprintLogin.putExtra(StringSlicer.substring(1121, ""), isUserLoggedIn);
        if (!isUserLoggedIn) {
            fingerprintLogin.putExtra(StringSlicer.substring(136, ""), isPasscodeSet());
        }
        getStartActivityForResultWrapper().launch(fingerprintLogin, FINGERPRINT_LOGIN, this);
    }

    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> finishActivity(), 500);
            } catch (LandingPageActivity$ArrayOutOfBoundsException e) {
            }
        }

        private void finishActivity() {
            try {
                finish();
            } catch (LandingPageActivity$ArrayOutOfBoundsException e) {
            }
        }
    };


    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            logger.debug(StringDecoder.regionMatches("", 47), StringDecoder.regionMatches("", -24));
            requestDataFromReceiver();
        }

        private void requestDataFromReceiver()
        {
            if (controller == null) {
                controller = new LandingPageViewController(LandingPageActivity.this,LandingPageActivity.this);
            }
            logger.debug(StringSlicer.substring(28, ""), StringSlicer.substring(180, ""));
            controller.requestData(StringSlicer.substring(235, ""), null);
        }
    };

    public static  void handleIntent(LandingPageActivity landingPageActivity, Intent intent) {
        try {
           landingPageActivity.handleIntent3(intent);
        } catch (LandingPageActivity$ArrayOutOfBoundsException e) {
        }
    }

    private void handleIntent3(Intent intent) {
        OnDotAppUtils.updateDynamicBranding(this);
        OnDotAppUtils.setStatusBarColor(getColor(R.color.color_app_theme), this);
        ((OndotBrandedButton) getStartedButton).setColorForButton();
        ((OndotBrandedButton) secondaryButton).setColorForButton();
        if (intent != null && mLayoutBottomBar != null) {
            if (intent.getExtras() != null) {
                BaseBundle extras = intent.getExtras();
                if (extras.containsKey(StringDecoder.regionMatches("", -112))) {
                    return;
                }
            }
            setBottomBar(true, getBottomBarItems(), R.style.menu_text_gray);
            setBottomBarColor(ColorCompat.getColor(this, R.color.app_landingpage_bottomBar_color));
        }
    }

    private void fadeIn(View view) {
        if (view.getVisibility() == View.VISIBLE ) {
            return;
        }
        final View finalView = view;
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, StringDecoder.regionMatches("", 28), 0f, 1f);
        fadeIn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (finalView.getVisibility() != View.VISIBLE) {
                    finalView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        if (!OnDotAppUtils.isAccessibilityOn(this))
        {
            fadeIn.setStartDelay(400);
        }

        fadeIn.setDuration(800);
        fadeIn.start();
    }

    private static void setLoggedOut(boolean isLoggedOut) {
        loadingInProgress = isLoggedOut;
    }

    public static int setCurrentPage(LandingPageActivity landingPageActivity, int value) {
        try {
            landingPageActivity.counter = value;
           return value;
        } catch (LandingPageActivity$ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    public static String getPendingNotification(LandingPageActivity landingPageActivity) {
        return landingPageActivity.pendingNotification;
    }

    private void loadData(HashMap<String, Object> parameters) {
        if (controller == null) {
            controller = new LandingPageViewController(this,this);
        }
        if (!getResources().getBoolean(R.bool.app_isStubData_enabled) ) {
            controller.requestData(StringDecoder.regionMatches("", -49), parameters);
        }
    }

    public static void startLoadData(LandingPageActivity landingPageActivity, HashMap<String, Object> parameters) {
        try {
            landingPageActivity.loadData(parameters);
        } catch (LandingPageActivity$ArrayOutOfBoundsException e) {
        }
    }


    private void parsePushPayload(String payload) {
        if (payload.contains(""))
        {
            String[] parameters = payload.split("");
            if (parameters != null && parameters.length > 0 && parameters[0] != null)
            {
                PushNavHander.getSharedInstance(this).setKey(parameters[0]);
            }
            if (parameters != null && parameters.length > 1 && parameters[1] != null)
            {
                PushNavHander.getSharedInstance(this).setId(parameters[1]);
            }
            if (parameters != null && parameters.length > 2 && parameters[2] != null)
            {
                PushNavHander.getSharedInstance(this).setSubscriberId(parameters[2]);
            }
            if (parameters != null && parameters.length > 3 && parameters[3] != null && Long.parseLong(parameters[3]) != Long.MIN_VALUE)
            {
                PushNavHander.getSharedInstance(this).setTransactionTime(Long.parseLong(parameters[3]));
            }
        }
    }

    private void markFirstLaunch(boolean isFirstLaunch) {
        if (isFirstLaunch)
        {
            autoLoginPending = true;
            getCompanionAppHelper().updateFirstLaunch();
        }
    }

    private void launchCompanionIntro(boolean isPush) {
        boolean isFingerprintRegistered = !TextUtils.isEmpty(MCSUserModel.getSharedInstance(this).getFingerprintAuthToken()) && getCardAppBiometricManager().isBiometricAvailable();

        Intent companionIntent = new Intent(this, CompanionAppIntroActivity.class);
        companionIntent.putExtra(StringSlicer.substring(495, ""), isFingerprintRegistered);
        companionIntent.putExtra(StringSlicer.substring(206, ""), isPush);

        getStartActivityForResultWrapper().launch(companionIntent,0,this);
    }

    private static void setCompanionAppEnabled(boolean enableCompanionApp) {
        appIsCompanionAppEnabled = enableCompanionApp;
    }

    private   void setupBottomBar(View view) {
        bottomBarShown = false;
        bottomBarLayout.setVisibility(View.GONE);

        {
            HashMap<Integer, BottomBarItem> bottomBarItems = getBottomBarItems();
            setBottomBar(false, bottomBarItems, R.style.menu_text_gray);
            setBottomBarColor(ColorCompat.getColor(this, R.color.app_landingpage_bottomBar_color));
        }

        {
            requestData();
        }


    }

    @SuppressLint("WrongConstant")
    private String getParentAppValue(String resId) {
        String value = "";
        Context context = null;
        try {
            context = createPackageContext(getString(R.string.app_parentAppPackageName_value), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }

        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(StringSlicer.substring(6, ""), 0);
            value = sharedPreferences.getString(resId, "");
        }
        return value;
    }

    public static Button getPrimaryButton(LandingPageActivity landingPageActivity) {
        return landingPageActivity.getStartedButton;
    }

    public static boolean canProceed(LandingPageActivity landingPageActivity) {
        return landingPageActivity.isUserLoggedIn();
    }

    public static void refreshState(LandingPageActivity landingPageActivity) {
        landingPageActivity.routeToStartScreen();
    }

    public static ImageSwitcher getImageSwitcher(LandingPageActivity landingPageActivity) {
        return landingPageActivity.imageSwitcher;
    }

    public static ArrayList getDrawables(LandingPageActivity landingPageActivity) {
        return landingPageActivity.animationImages;
    }

    public static int getCurrentPage(LandingPageActivity landingPageActivity) {
        return landingPageActivity.counter;
    }
}
