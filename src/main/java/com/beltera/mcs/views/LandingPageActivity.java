/*
 * Runs the app's landing screen. It gathers login credentials and single-sign-on values from one
 * of several sources: launch-intent extras, a deep link's query, or a parent app's shared
 * preferences. It stores them in MCSUserModel, OndotAuthObject and DeviceUuidFactory, then asks
 * LandingPageViewController for data. Every controller response returns through onData, which
 * branches on the reported action to reach the passcode screen, fingerprint login, LoginActivity,
 * the companion intro, the EULA or the card landing intent, or to show a panel through
 * loginVsRetryViewHandler. onCreate registers broadcast receivers that finish or refresh this
 * screen, which onDestroy removes; child screens answer through onReceiveActivityResult. The paths
 * share state through instance flags such as autoLoginPending, companionLaunched,
 * biometricDisabled and isLoginAvailable, plus the static loadingInProgress and
 * sRequestInProgress.
 */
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
import com.beltera.mcs.views.userjourney.CompanionAppDialogActivity;
import com.beltera.mcs.views.userjourney.CompanionAppHelper;
import com.beltera.mcs.views.userjourney.CompanionAppIntroActivity;
import androidx.core.content.ContextCompat;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.app.Activity;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;
import androidx.core.splashscreen.SplashScreen;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.beltera.mcs.MCSApplicationInitializer;
import com.beltera.mcs.MCSApplicationInstance;

import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.constants.MCSConstants;
import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.database.FiAssetIdProvider;
import com.beltera.mcs.dynamicworkflow.data.model.McsResponseStatus;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.http.HttpAuthModeEnum;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.http.OndotVolleyHttpHandler;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.login.LoginMultiStepHelper;
import com.beltera.mcs.login.LoginMultiStepNavHelper;
import com.beltera.mcs.model.PushActionHandler;
import com.beltera.mcs.push.view.WelcomePushNotification;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.sdk.internal.CardAppServerConfigManager;
import com.beltera.mcs.sdk.internal.api.request.LoginMultiStepRequest;
import com.beltera.mcs.sdk.internal.utils.ProcessorMigrationUtility;
import com.beltera.mcs.utils.AppLocationOnBoardingHandler;
import com.beltera.mcs.utils.DeviceUuidFactory;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.cards.CardDataHelper;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;
import com.beltera.mcs.views.usermigration.UserMigrationSetup;
import com.beltera.mcs.widgets.LandingPageImageView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import java.io.File;
import java.security.KeyStoreException;
import java.util.Enumeration;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;

public class LandingPageActivity extends BaseActivity implements ViewSwitcher.ViewFactory, View.OnClickListener, ProviderInstaller.ProviderInstallListener {
    /**
     * Called from buildUserInterface before the landing layout is inflated, so the inflated labels
     * use whatever locale this step settles on. callGetAssets runs only when changeAppLanguage
     * returns true, and it is given a null second argument. When LanguageHelper reports that the
     * console manages languages, this method does nothing and the current locale stays as it is.
     */
    private void applyLanguage() {
        LanguageHelper languageHelper = LanguageHelper.getLanguageHelper();
        // The language is only switched here when the console does not manage it
        if (!languageHelper.isEnabledInMconsole(this)) {
            if (!languageHelper.changeAppLanguage(this, StringSlicer.substring(1749, "")))
                return;
            // Asset reload after a successful language switch, so asset-backed texts follow the
            // newly chosen language rather than the previous one.
            languageHelper.callGetAssets(this, null);
        }
    }



    /**
     * Single-sign-on payload for the current launch. processIntent clears it on every run and sets
     * it only on the SSO-extras, SSO-deep-link and parent-app SSO paths, then hands it to
     * DynamicLinkManager.setSSOPayload. The multi-step login listener in onData reads it back
     * through getPendingNotification when it builds a LoginMultiStepRequest, so it must be set
     * before that response arrives.
     */
    private String pendingNotification = null;

    /**
     * Request code used by launchFingerprintLogin. onReceiveActivityResult compares against the
     * literal 102 rather than this constant, so the two have to be kept equal if either changes.
     */
    public static final int FINGERPRINT_LOGIN = 102;

    public static final String LOGOUT_FROM_SUBORDINATE_APP = "";

    private ImageSwitcher imageSwitcher;
    private LinearLayout bottomBarLayout;
    private Button getStartedButton;
    private Button secondaryButton;
    private LinearLayout headerLayout;
    /**
     * Index of the current slideshow image. Code outside the instance reads and moves it through
     * the static getCurrentPage, setCurrentPage and nextCounter helpers.
     */
    private int counter = 0;
    /**
     * List handed out by the static getDrawables helper.
     */
    private ArrayList<Drawable> animationImages = new ArrayList<>();
    private TextView connectingToServerText;
    /**
     * Set in buildUserInterface when the launch intent carries the 404 error code. requestData
     * consumes it once, clearing it and sending a single alternate request instead of the usual
     * pair. It is also passed to LoginActivity as an extra by routeToStartScreen and
     * startLoginActivity, and it stops the 1011 reset from re-running processIntent.
     */
    boolean companionLaunched;
    /**
     * Copy of a stored boolean preference, read in buildUserInterface on a companion 404 launch
     * just before that preference is written back as false.
     */
    boolean companionPreferenceFlag;
    /**
     * Guards onUpdateComplete so the panel fade in loginVsRetryViewHandler(true) happens once per
     * cycle. setupBottomBar and the 1011 reset in onReceiveActivityResult set it back to false so
     * the next update completion fades the panel in again.
     */
    boolean bottomBarShown;
    /**
     * Cleared on a 404 launch in buildUserInterface. While false, onData skips the feature-gated
     * follow-up request and the blocking error message and shows the connect panel instead.
     */
    boolean isLoginAvailable = true;
    /**
     * Number of retries made after one of the two token error codes in onData. It is only ever
     * incremented, so within one activity instance the retry with the deployment FI token happens
     * at most once.
     */
    int retryCount = 0;

    /**
     * Static flag written only through setLoggedOut. checkEula sets it to true before the EULA
     * screen opens. buildUserInterface and the 6677 EULA result set it back to false.
     */
    private static boolean loadingInProgress = false;
    /**
     * Refreshed from the current intent every time requestData runs; while true, requestData sends
     * nothing. handleLandingIntent acts only when it is true, and its push branch clears it and
     * sets biometricDisabled.
     */
    boolean fromPushNotification = false;
    /**
     * Forwarded to LoginActivity as an extra by handleLandingIntent, together with dataRequested.
     */
    boolean isLoading = false;
    boolean dataRequested = false;

    /**
     * Set by markFirstLaunch(true) whenever processIntent found credentials or SSO values. While
     * it is set, checkPasscode's stored-passcode case routes straight to routeToStartScreen,
     * routeToStartScreen skips the login and companion-intro launch, and loginVsRetryViewHandler
     * goes directly to the companion intro. No code in this class clears it.
     */
    boolean autoLoginPending = false;

    /**
     * When true, loginVsRetryViewHandler neither opens the companion intro nor launches
     * fingerprint-based LoginActivity. It is set by handleLandingIntent's push branch and by
     * updateFingerprintOption(false) after a 202 fingerprint result.
     */
    boolean biometricDisabled = false;

    /**
     * Extra name and query-segment marker under which a push payload arrives. processIntent may
     * reassign it for companion builds with auto-redirect enabled. Because the field is static, a
     * reassignment stays in effect for later instances in the same process.
     */
    private static String pushExtraKey = StringDecoder.regionMatches("", 169);

    /**
     * App-private preferences opened in buildUserInterface. processIntent, checkEula and onData
     * write through this field, so they depend on buildUserInterface having assigned it first.
     */
    SharedPreferences preferences;

    /**
     * Created on first use by getCompanionAppHelper and reused after that.
     */
    private CompanionAppHelper companionAppHelper;

    /**
     * CompanionAppReceiver created by registerLoginReceiver and registered with
     * LocalBroadcastManager as the last step of onCreate.
     */
    private BroadcastReceiver lastReceiver;

    /** Set once onCreate has registered the screen's receivers, which onDestroy then removes. */
    private boolean receiversRegistered;

    /**
     * Checked for null in processIntent's parent-app branches to decide whether loadKeyStore runs.
     */
    KeyStore keyStore;
    /**
     * Aliases copied out of mKeyStore by loadKeyStore. Each load starts from a new empty list, so
     * the list stays empty when the keystore cannot be opened or enumerated.
     */
    List<String> aliases;

    /**
     * Created and registered at most once per instance in onCreate. Its onReceive reapplies
     * branding and the bottom bar through handleIntent3 using the received intent.
     */
    private BroadcastReceiver intentReceiver;

    /**
     * Static entry used by the multi-step login listener in onData. Only
     * LandingPageActivity$ArrayOutOfBoundsException is caught here; any other exception from the
     * launch propagates to the caller.
     */
    public static void openFingerprintLogin(LandingPageActivity landingPageActivity, State state, HashMap<String, Object> retainerValues) {
        try {
            landingPageActivity.launchFingerprintLogin(state, retainerValues);
        } catch (LandingPageActivity$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Opens LoginFingerprint for a pending workflow state. The intent carries the state id as a
     * string, the retained form values and whether a session already exists. For a logged-out user
     * it also carries the passcode decision from shouldShowPasscodePage. The result comes back to
     * onReceiveActivityResult under request code 102, where companion builds handle the 202 reset
     * and the passcode request.
     */
    private void launchFingerprintLogin(State pendingState, HashMap<String, Object> retainerValues) {

        // Computed once so that the logged-in extra and the decision on adding the passcode extra
        // use the same answer.
        boolean isUserLoggedIn = isSessionValid();

        Intent fingerprintLogin = new Intent(this, LoginFingerprint.class);
        fingerprintLogin.putExtra(StringSlicer.substring(18, ""), String.valueOf(pendingState.getStateId()));
        fingerprintLogin.putExtra(StringSlicer.substring(5, ""), retainerValues);
        fingerprintLogin.putExtra(StringSlicer.substring(1121, ""), isUserLoggedIn);
        if (!isUserLoggedIn) {
            // Added only when no valid session exists; a logged-in user's intent carries no
            // passcode extra at all.
            fingerprintLogin.putExtra(StringSlicer.substring(136, ""), shouldShowPasscodePage());
        }
        getStartActivityForResultWrapper().launch(fingerprintLogin, FINGERPRINT_LOGIN, this);
    }

    /**
     * Receives the finish broadcast and closes this activity 500 ms later. The delay is posted to
     * a Handler on the main looper, so finish runs on the UI thread. onCreate registers it with a
     * package-scoped receiver permission.
     */
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                final Handler handler = new Handler(Looper.getMainLooper());
                // Schedules finishActivity after half a second rather than calling finish inside
                // onReceive.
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


    /**
     * Receiver for the refresh broadcast. Each broadcast recreates the controller if it is missing
     * and sends one data request with null parameters. Unlike requestData, it does not check
     * sRequestInProgress, isSSODataLoading or the push flag, so it fires even while those would
     * block a normal request.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            logger.debug(StringDecoder.regionMatches("", 47), StringDecoder.regionMatches("", -24));
            requestDataFromReceiver();
        }

        private void requestDataFromReceiver()
        {
            // The controller may not exist yet if the broadcast arrives before any other path
            // created it, so it is built here on demand.
            if (controller == null) {
                controller = new LandingPageViewController(LandingPageActivity.this,LandingPageActivity.this);
            }
            logger.debug(StringSlicer.substring(28, ""), StringSlicer.substring(180, ""));
            controller.requestData(StringSlicer.substring(235, ""), null);
        }
    };

    /**
     * Static wrapper around handleIntent3. Only LandingPageActivity$ArrayOutOfBoundsException is
     * caught; other exceptions reach the caller.
     */
    public static  void handleIntent(LandingPageActivity landingPageActivity, Intent intent) {
        try {
           landingPageActivity.handleIntent3(intent);
        } catch (LandingPageActivity$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Reapplies dynamic branding, the status bar colour and the colours of both buttons, then
     * redraws the bottom bar. The buttons are cast and used directly, so buildUserInterface must
     * already have assigned them. With a null intent, as onData passes, only the colours are
     * refreshed.
     */
    private void handleIntent3(Intent intent) {
        OnDotAppUtils.updateDynamicBranding(this);
        OnDotAppUtils.setStatusBarColor(getColor(R.color.color_app_theme), this);
        ((OndotBrandedButton) getStartedButton).setColorForButton();
        ((OndotBrandedButton) secondaryButton).setColorForButton();
        // mLayoutBottomBar is inherited from BaseActivity, and the bar is redrawn only once it
        // exists. Extras holding one specific key stop the method before the redraw.
        if (intent != null && mLayoutBottomBar != null) {
            if (intent.getExtras() != null) {
                BaseBundle extras = intent.getExtras();
                if (extras.containsKey(StringDecoder.regionMatches("", -112))) {
                    return;
                }
            }
            // Redraws the bar with the current items from getBottomBarItems in a visible state,
            // then sets its colour.
            setBottomBar(true, getBottomBarItems(), R.style.menu_text_gray);
            setBottomBarColor(ContextCompat.getColor(this, R.color.app_landingpage_bottomBar_color));
        }
    }

    /**
     * Fades a hidden view in by animating a property named through StringDecoder from 0 to 1 over
     * 800 ms. Views that are already visible are skipped. The view switches to VISIBLE in
     * onAnimationStart, so it stays hidden during any start delay.
     */
    private void fadeIn(View view) {
        if (view.getVisibility() == View.VISIBLE ) {
            return;
        }
        final View finalView = view;
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, StringDecoder.regionMatches("", 28), 0f, 1f);
        fadeIn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Visibility is switched at animation start rather than before start(), so a view
                // with a start delay does not flash at full opacity before the fade begins.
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

        // With accessibility off, the fade waits 400 ms and the view reaches full opacity at 400 +
        // 800 = 1200 ms. With accessibility on, there is no delay and it is opaque after 800 ms.
        if (!OnDotAppUtils.isAccessibilityOn(this))
        {
            fadeIn.setStartDelay(400);
        }

        fadeIn.setDuration(800);
        fadeIn.start();
    }

    /**
     * The only writer of the static loadingInProgress flag. checkEula, buildUserInterface and the
     * 6677 result call it.
     */
    private static void setLoggedOut(boolean isLoggedOut) {
        loadingInProgress = isLoggedOut;
    }

    /**
     * Static setter for the slideshow index. It returns the stored value, or 0 if
     * LandingPageActivity$ArrayOutOfBoundsException is raised.
     */
    public static int setCurrentPage(LandingPageActivity landingPageActivity, int value) {
        try {
            landingPageActivity.counter = value;
           return value;
        } catch (LandingPageActivity$ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    /**
     * Exposes the SSO payload so the anonymous multi-step listener in onData can build its
     * LoginMultiStepRequest.
     */
    public static String getPendingNotification(LandingPageActivity landingPageActivity) {
        return landingPageActivity.pendingNotification;
    }

    /**
     * Sends the landing data request with the given parameters. When the stub-data resource flag
     * is on, nothing is requested. onData calls it with a one-entry map on success. startLoadData
     * calls it with the state id and form fields when a multi-step state has no screen intent.
     */
    private void loadData(HashMap<String, Object> parameters) {
        if (controller == null) {
            controller = new LandingPageViewController(this,this);
        }
        if (!getResources().getBoolean(R.bool.app_isStubData_enabled) ) {
            controller.requestData(StringDecoder.regionMatches("", -49), parameters);
        }
    }

    /**
     * Static wrapper used from the anonymous multi-step listener. Only
     * LandingPageActivity$ArrayOutOfBoundsException is caught.
     */
    public static void startLoadData(LandingPageActivity landingPageActivity, HashMap<String, Object> parameters) {
        try {
            landingPageActivity.loadData(parameters);
        } catch (LandingPageActivity$ArrayOutOfBoundsException e) {
        }
    }


    /**
     * Splits a push payload into up to four positional fields and feeds them into PushNavHander:
     * key, id, subscriber id and transaction time. A field that is missing from the end is
     * skipped, so a three-field payload sets key, id and subscriber id and leaves the transaction
     * time untouched. The fourth field must parse as a long, or Long.parseLong throws out of this
     * method.
     */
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
            // Long.MIN_VALUE counts as "no time" and is not stored. The text is parsed twice, once
            // for this check and once for the setter.
            if (parameters != null && parameters.length > 3 && parameters[3] != null && Long.parseLong(parameters[3]) != Long.MIN_VALUE)
            {
                PushNavHander.getSharedInstance(this).setTransactionTime(Long.parseLong(parameters[3]));
            }
        }
    }

    /**
     * Lazily creates the helper, so markFirstLaunch can use it without any earlier setup.
     */
    private CompanionAppHelper getCompanionAppHelper() {
        if (companionAppHelper == null) {
            companionAppHelper = new CompanionAppHelper(this);
        }
        return companionAppHelper;
    }

    // Opens the dialog that sends the user on to the parent (banking) app
    private void launchCompanionAppDialog() {
        startActivity(new Intent(this, CompanionAppDialogActivity.class));
    }

    // The landing buttons offer biometric login only while the option stands
    private void updateFingerprintOption(boolean enabled) {
        // Stored inverted: enabled == false sets biometricDisabled, which loginVsRetryViewHandler
        // checks before opening the intro or fingerprint-based login.
        biometricDisabled = !enabled;
    }

    /**
     * Has an effect only when the argument is true. It then marks an automatic login as pending
     * and records the first launch through CompanionAppHelper. processIntent calls it on every
     * path that found credentials or SSO values; the parent-app SSO path calls it twice.
     */
    private void markFirstLaunch(boolean isFirstLaunch) {
        if (isFirstLaunch)
        {
            autoLoginPending = true;
            getCompanionAppHelper().updateFirstLaunch();
        }
    }

    /**
     * Opens CompanionAppIntroActivity with two booleans. The first says whether fingerprint login
     * is usable, meaning a stored fingerprint auth token exists and the biometric manager can
     * authenticate. The second says whether this launch is push-driven. Request code 0 sends the
     * result into the default branch of onReceiveActivityResult unless one of its earlier
     * result-code checks matches first.
     */
    private void launchCompanionIntro(boolean isPush) {
        boolean isFingerprintRegistered = !TextUtils.isEmpty(MCSUserModel.getSharedInstance(this).getFingerprintAuthToken()) && getCardAppBiometricManager().canAuthenticate();

        Intent companionIntent = new Intent(this, CompanionAppIntroActivity.class);
        companionIntent.putExtra(StringSlicer.substring(495, ""), isFingerprintRegistered);
        companionIntent.putExtra(StringSlicer.substring(206, ""), isPush);

        getStartActivityForResultWrapper().launch(companionIntent,0,this);
    }

    /**
     * Writes BaseActivity's static appIsCompanionAppEnabled, so the value is shared by every
     * activity in the process and not only this one.
     */
    private static void setCompanionAppEnabled(boolean enableCompanionApp) {
        appIsCompanionAppEnabled = enableCompanionApp;
    }

    /**
     * Click handler for the Retry button. It hides the panel, clears bottomBarShown so the next
     * onUpdateComplete can fade the panel in again, redraws the bottom bar in its hidden state,
     * and calls requestData. requestData still honours its own guards, so a retry during an SSO
     * load sends nothing.
     */
    private   void setupBottomBar(View view) {
        bottomBarShown = false;
        bottomBarLayout.setVisibility(View.GONE);

        {
            HashMap<Integer, BottomBarItem> bottomBarItems = getBottomBarItems();
            setBottomBar(false, bottomBarItems, R.style.menu_text_gray);
            setBottomBarColor(ContextCompat.getColor(this, R.color.app_landingpage_bottomBar_color));
        }

        {
            requestData();
        }


    }

    /**
     * Reads one string from a preferences file inside the parent app's package context. It returns
     * an empty string when the parent package cannot be found or the key is absent, which is why
     * callers test the result with isEmpty instead of null.
     */
    @SuppressLint("WrongConstant")
    private String getParentAppValue(String resId) {
        String value = "";
        Context context = null;
        try {
            // Context of another installed package, created with no flags. NameNotFoundException
            // leaves it null, which skips the read below.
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

    /**
     * True only while MCSUserModel holds a non-empty session id and non-empty subscriber
     * credentials. The multi-step listener uses it to add a proceed flag to the navigation intent.
     */
    public static boolean canProceed(LandingPageActivity landingPageActivity) {
        return landingPageActivity.isSessionValid();
    }

    /**
     * Static entry used when a multi-step login completes, so routing restarts from
     * routeToStartScreen.
     */
    public static void refreshState(LandingPageActivity landingPageActivity) {
        landingPageActivity.routeToStartScreen();
    }

    public static ImageSwitcher getImageSwitcher(LandingPageActivity landingPageActivity) {
        return landingPageActivity.imageSwitcher;
    }

    public static ArrayList getDrawables(LandingPageActivity landingPageActivity) {
        return landingPageActivity.animationImages;
    }

    /**
     * Static read of the slideshow index, paired with setCurrentPage and nextCounter.
     */
    public static int getCurrentPage(LandingPageActivity landingPageActivity) {
        return landingPageActivity.counter;
    }

    /**
     * Decides after a successful status response whether the passcode screen must come first. The
     * last passcode setting row is read from the provider cursor. Two cases open PasscodeActivity
     * with request code 1007: a stored setting equal to a StringDecoder value, or no setting row
     * at all. Both also need a stored cookie, the passcode feature enabled and
     * canShowPasscodePage. Companion builds first send an extra controller request flagged with a
     * true parameter. When neither case applies, routing continues through routeToStartScreen.
     */
    private void checkPasscode() {

        // Dismisses BaseActivity's current dialog so it does not stay above the passcode screen or
        // the next routed screen.
        if (customDialog != null) {
            customDialog.dismiss();
        }

        boolean needPasscode = false;
        StartActivityForResultWrapper wrapper = null;
        String passCode = null;
        Cursor c = getPasscodeQueryCursor();
        if (c != null) {
            // Each row overwrites passCode, so only the last row counts. An empty cursor leaves it
            // null, which is what the second case below requires.
            while (c.moveToNext()) {
                int columnKey = StringDecoder.regionMatches();
                passCode = c.getString(c.getColumnIndex(StringDecoder.regionMatches(columnKey * 3 % columnKey != 0
                        ? StringDecoder.regionMatches("", 48) : "", 102)));
            }
        }

        // The cursor is closed only after the loop has read every row.
        if (c != null) {
            c.close();
        }

        // TextUtils.isEmpty treats null and an empty string alike. A stored empty value therefore
        // skips the first case, and it also fails the second case's passCode == null test, so it
        // goes straight to routeToStartScreen.
        boolean empty = TextUtils.isEmpty(passCode);
        int branchFlag = 12;
        int multiplier = 2;
        int seed = 1;

        if (!empty) {
            int matchKey = StringDecoder.regionMatches();
            if (StringDecoder.regionMatches(matchKey * 4 % matchKey != 0
                    ? StringDecoder.regionMatches("", 32) : "", -13).equalsIgnoreCase(passCode)
                    && !OndotAuthObject.getOndotCookie(this).equalsIgnoreCase("")) {
                Context applicationContext = getApplicationContext();
                SystemConfig config;
                int featureKey;
                if (Integer.parseInt("") != 0) {
                    config = null;
                    featureKey = 1;
                } else {
                    config = SystemConfig.getSharedInstance(applicationContext);
                    featureKey = StringDecoder.regionMatches();
                }
                if (config.isFeatureEnable(StringDecoder.regionMatches(featureKey * 3 % featureKey != 0
                        ? StringSlicer.substring(1, "") : "", 6))
                        && canShowPasscodePage()) {
                    // Companion builds tell the controller about the passcode step before the
                    // screen opens, passing a one-entry map whose value is true.
                    if (appIsCompanionAppEnabled) {
                        if (controller == null) {
                            controller = new LandingPageViewController(this, this);
                        }
                        Map<String, Object> extraData = new HashMap<>();
                        int extraKey = StringDecoder.regionMatches();
                        extraData.put(StringDecoder.regionMatches(extraKey * 5 % extraKey != 0
                                ? StringSlicer.substring(61, "") : "", 69), true);
                        BaseViewController viewController;
                        if (Integer.parseInt("") != 0) {
                            viewController = null;
                            branchFlag = 5;
                        } else {
                            viewController = controller;
                        }
                        int divisor;
                        if (branchFlag != 0) {
                            seed = StringDecoder.regionMatches();
                            divisor = seed;
                        } else {
                            divisor = 1;
                            multiplier = 1;
                        }
                        viewController.requestData(StringDecoder.regionMatches(seed * multiplier % divisor == 0
                                ? "" : StringSlicer.substring(37, ""), -43), extraData);
                    }

                    // With an automatic login pending, the passcode screen is bypassed here and
                    // routing continues immediately.
                    if (!autoLoginPending) {
                        // PasscodeActivity opens with REORDER_TO_FRONT, which reuses an existing
                        // instance in the task rather than stacking a new one. The mode extra is 0
                        // in this case.
                        Intent intent = new Intent(getApplicationContext(), PasscodeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        int extraNameKey = StringDecoder.regionMatches();
                        intent.putExtra(StringDecoder.regionMatches(extraNameKey * 2 % extraNameKey != 0
                                ? StringDecoder.regionMatches("", 117) : "", 5), 0);
                        (Integer.parseInt("") == 0 ? getStartActivityForResultWrapper() : wrapper)
                                .launch(intent, 1007, this);
                    } else {
                        try {
                            routeToStartScreen();
                        } catch (Exception e) {
                            // routing failures are ignored
                        }
                    }

                    // Set on both sub-paths, including the direct-route one, so the fallback at
                    // the end does not call routeToStartScreen a second time.
                    needPasscode = true;
                }
            }
        }

        // Second case: no passcode row exists but a cookie is stored. autoLoginPending is not
        // consulted here, so the passcode screen opens even while an automatic login is pending.
        if (!needPasscode && passCode == null
                && !OndotAuthObject.getOndotCookie(this).equalsIgnoreCase("")) {
            Context applicationContext = getApplicationContext();
            SystemConfig config;
            int featureKey;
            if (Integer.parseInt("") != 0) {
                config = null;
                featureKey = 1;
            } else {
                config = SystemConfig.getSharedInstance(applicationContext);
                featureKey = StringDecoder.regionMatches();
            }
            if (config.isFeatureEnable(StringDecoder.regionMatches(featureKey * 4 % featureKey == 0
                    ? "" : StringSlicer.substring(66, ""), 33))
                    && canShowPasscodePage()) {
                if (appIsCompanionAppEnabled) {
                    if (controller == null) {
                        controller = new LandingPageViewController(this, this);
                    }
                    Map<String, Object> extraData = new HashMap<>();
                    int extraKey = StringDecoder.regionMatches();
                    extraData.put(StringDecoder.regionMatches(extraKey * 4 % extraKey == 0
                            ? "" : StringSlicer.substring(33, ""), 4), true);
                    BaseViewController viewController;
                    if (Integer.parseInt("") != 0) {
                        viewController = null;
                    } else {
                        viewController = controller;
                        branchFlag = 9;
                    }
                    int requestSeed;
                    int divisor;
                    if (branchFlag != 0) {
                        requestSeed = StringDecoder.regionMatches();
                        divisor = requestSeed;
                    } else {
                        requestSeed = 1;
                        divisor = 1;
                        multiplier = 1;
                    }
                    viewController.requestData(StringDecoder.regionMatches(requestSeed * multiplier % divisor != 0
                            ? StringDecoder.regionMatches("", 4) : "", 44), extraData);
                }

                // In this case the mode extra is 1 and a second boolean extra is set to true,
                // unlike the first case, which sends mode 0 only.
                Intent intent = new Intent(getApplicationContext(), PasscodeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                int modeKey = StringDecoder.regionMatches();
                intent.putExtra(StringDecoder.regionMatches(modeKey * 5 % modeKey == 0
                        ? "" : StringSlicer.substring(95, ""), 6), 1);
                int flagKey = StringDecoder.regionMatches();
                intent.putExtra(StringDecoder.regionMatches(flagKey * 4 % flagKey == 0
                        ? "" : StringSlicer.substring(7, ""), 38), true);
                (Integer.parseInt("") == 0 ? getStartActivityForResultWrapper() : wrapper)
                        .launch(intent, 1007, this);

                needPasscode = true;
            }
        }

        // Nothing above launched the passcode screen, so routing continues, with routing
        // exceptions dropped the same way as above.
        if (!needPasscode) {
            try {
                routeToStartScreen();
            } catch (Exception e) {
                // routing failures are ignored
            }
        }
    }

    /**
     * Collects credentials from the first matching source and stops there. The order is: launch
     * extras with a credential key, deep-link query with a credential parameter, launch extras
     * with an SSO key, deep link with an SSO parameter, then values stored by the parent app. Each
     * source stores cookie, FI token, subscriber credentials, page reference and device id in the
     * shared models, calls markFirstLaunch(true) and gives pendingNotification to
     * DynamicLinkManager. The two SSO sources also send two controller requests. Any push payload
     * found switches PushNavHander into push navigation.
     */
    private void processIntent() {

        // Cleared first so a payload from an earlier intent cannot carry over. The two credential
        // paths leave it null, so DynamicLinkManager receives null from them.
        this.pendingNotification = null;

        int factor = 4;
        String flag = "";
        String altFlag = "";

        // Companion builds record the parent app's package name and display name in MCSUserModel
        // before any source is read. With the auto-redirect resource on, they also replace the
        // static pushExtraKey.
        if (appIsCompanionAppEnabled) {
            MCSUserModel sharedInstanceUser = MCSUserModel.getSharedInstance(this);
            String parentPackageNameKey;
            int infoSlice;
            String nameFlag;
            if (Integer.parseInt("") != 0) {
                parentPackageNameKey = null;
                infoSlice = 11;
                nameFlag = "";
            } else {
                parentPackageNameKey = getString(R.string.app_parentAppPackageName_value);
                nameFlag = "";
                infoSlice = 3;
            }
            if (infoSlice != 0) {
                sharedInstanceUser.setParentPackageName(parentPackageNameKey);
                sharedInstanceUser = MCSUserModel.getSharedInstance(this);
                nameFlag = "";
            }
            sharedInstanceUser.settCustomerBankingName(Integer.parseInt(nameFlag) != 0 ? null
                    : getString(R.string.app_parentAppName_value));
            if (getResources().getBoolean(R.bool.app_auto_redirect_companion_enabled)) {
                int companionSeed = StringDecoder.regionMatches();
                pushExtraKey = StringDecoder.regionMatches(companionSeed * 4 % companionSeed != 0
                        ? StringDecoder.regionMatches("", 119) : "", 4);
            }
        }

        Uri deepLink = null;
        // The deep link's text is URI-decoded and parsed again. Later parameter lookups and
        // getEncodedQuery work on this re-parsed form.
        if (getIntent() != null && getIntent().getData() != null) {

            String deepLinkUri = Uri.decode(getIntent().getData().toString());
            deepLink = Uri.parse(deepLinkUri);

        }

        Intent intent = getIntent();
        int responseSeed;
        int responseDivisor;
        int responseFactor;
        if (Integer.parseInt("") != 0) {
            responseSeed = 1;
            responseDivisor = 1;
            responseFactor = 1;
        } else {
            responseSeed = StringDecoder.regionMatches();
            responseDivisor = responseSeed;
            responseFactor = 2;
        }
        String responseKeyBase;
        if (responseSeed * responseFactor % responseDivisor == 0) {
            responseKeyBase = "";
        } else {
            responseKeyBase = StringSlicer.substring(54, "");
        }
        String responseKey = Integer.parseInt("") == 0
                ? StringDecoder.regionMatches(responseKeyBase, 90) : responseKeyBase;
        int pushStep = 0;
        // Unless the launch carries the 404 error code, any pending push navigation is reset
        // before the sources are examined.
        if (intent.getIntExtra(responseKey, 0) != 404) {
            PushNavHander.getSharedInstance(this).resetValues();
        }

        Bundle extras = getIntent().getExtras();
        int stepA = 9;
        int stepB = 8;
        int stepC = 7;
        int stepD = 15;
        int stepE = 12;

        // Credentials handed over in the launch intent's extras
        if (extras != null) {
            Intent launchIntent = getIntent();
            BaseBundle launchExtras;
            int extrasSeed;
            int extrasDivisor;
            if (Integer.parseInt("") != 0) {
                launchExtras = null;
                extrasSeed = 1;
                extrasDivisor = 1;
            } else {
                launchExtras = launchIntent.getExtras();
                extrasSeed = StringDecoder.regionMatches();
                extrasDivisor = extrasSeed;
            }
            // Entered only when the extras contain the credential marker key. This branch always
            // returns at its end, so the deep link, SSO and parent-app sources are not examined
            // afterwards.
            if (launchExtras.containsKey(StringDecoder.regionMatches(extrasSeed * 5 % extrasDivisor == 0 ? ""
                    : StringDecoder.regionMatches("", 27), 819))) {
                MCSLogger logger = this.logger;
                int tagSeed;
                int tagFactor;
                int tagDivisor;
                if (Integer.parseInt("") != 0) {
                    tagSeed = 1;
                    tagFactor = 1;
                    tagDivisor = 1;
                } else {
                    tagSeed = StringDecoder.regionMatches();
                    tagDivisor = tagSeed;
                    tagFactor = 5;
                }
                String logTag;
                if (tagSeed * tagFactor % tagDivisor != 0) {
                    logTag = StringDecoder.regionMatches("", 123);
                } else {
                    logTag = "";
                }
                String builderFlag;
                int builderStep;
                if (Integer.parseInt("") != 0) {
                    builderFlag = "";
                    builderStep = 6;
                } else {
                    logTag = StringDecoder.regionMatches(logTag, 1377);
                    builderFlag = "";
                    builderStep = 10;
                }
                StringBuilder builder;
                if (builderStep != 0) {
                    builder = new StringBuilder();
                    builderFlag = "";
                } else {
                    builder = null;
                }
                int prefixSeed;
                int prefixFactor;
                int prefixDivisor;
                if (Integer.parseInt(builderFlag) != 0) {
                    prefixSeed = 1;
                    prefixFactor = 1;
                    prefixDivisor = 1;
                } else {
                    prefixSeed = StringDecoder.regionMatches();
                    prefixDivisor = prefixSeed;
                    prefixFactor = 2;
                }
                String logPrefix;
                if (prefixSeed * prefixFactor % prefixDivisor == 0) {
                    logPrefix = "";
                } else {
                    logPrefix = StringDecoder.regionMatches("", 49);
                }
                int step;
                String stepFlag;
                if (Integer.parseInt("") != 0) {
                    step = 4;
                    stepFlag = "";
                } else {
                    logPrefix = StringDecoder.regionMatches(logPrefix, 103);
                    stepFlag = "";
                    step = 13;
                }
                Activity activity;
                if (step != 0) {
                    builder.append(logPrefix);
                    activity = this;
                    stepFlag = "";
                    step = 0;
                } else {
                    step += 11;
                    activity = null;
                }
                if (Integer.parseInt(stepFlag) != 0) {
                    step += 11;
                } else {
                    // Only the keys are logged, the values carry credentials
                    builder.append(activity.getIntent().getExtras().keySet());
                    step += 8;
                    stepFlag = "";
                }
                Context context;
                if (step != 0) {
                    logger.debug(logTag, builder.toString());
                    context = this;
                    stepFlag = "";
                    step = 0;
                } else {
                    step += 14;
                    context = null;
                }
                if (Integer.parseInt(stepFlag) != 0) {
                    step += 12;
                } else {
                    // Sets the silent session-out flag to false before the new credentials are
                    // stored, so the incoming session is not treated as silently logged out.
                    OnDotAppUtils.setSessionOutBySilent(context.getApplicationContext(), false);
                    step += 14;
                    stepFlag = "";
                }
                BaseBundle cookieExtras;
                if (step != 0) {
                    cookieExtras = getIntent().getExtras();
                    stepFlag = "";
                } else {
                    cookieExtras = null;
                }
                int cookieSeed;
                int cookieDivisor;
                int cookieFactor;
                if (Integer.parseInt(stepFlag) != 0) {
                    cookieSeed = 1;
                    cookieDivisor = 1;
                    cookieFactor = 1;
                } else {
                    cookieSeed = StringDecoder.regionMatches();
                    cookieDivisor = cookieSeed;
                    cookieFactor = 3;
                }
                String cookieKey;
                if (cookieSeed * cookieFactor % cookieDivisor == 0) {
                    cookieKey = "";
                } else {
                    cookieKey = StringDecoder.regionMatches("", 53);
                }
                int cookieStep;
                String cookieFlag;
                if (Integer.parseInt("") != 0) {
                    cookieStep = 15;
                    cookieFlag = "";
                } else {
                    cookieKey = StringDecoder.regionMatches(cookieKey, 96);
                    cookieFlag = "";
                    cookieStep = 6;
                }
                int tokenStep;
                if (cookieStep != 0) {
                    // The cookie value is read from the extras and handed to OndotAuthObject as it
                    // is, whatever value the extra holds.
                    OndotAuthObject.persistOndotCookie(cookieExtras.getString(cookieKey), this);
                    cookieFlag = "";
                    tokenStep = 0;
                } else {
                    tokenStep = cookieStep + 4;
                }
                Activity tokenActivity;
                MCSUserModel tokenModel;
                if (Integer.parseInt(cookieFlag) != 0) {
                    tokenStep += 8;
                    tokenActivity = null;
                    tokenModel = null;
                } else {
                    tokenModel = MCSUserModel.getSharedInstance(this);
                    tokenStep += 15;
                    cookieFlag = "";
                    tokenActivity = this;
                }
                BaseBundle tokenExtras;
                OndotConstants.PrefName tokenPref;
                int credStep;
                if (tokenStep != 0) {
                    tokenExtras = tokenActivity.getIntent().getExtras();
                    tokenPref = OndotConstants.PrefName.FI_TKN;
                    cookieFlag = "";
                    credStep = 0;
                } else {
                    credStep = tokenStep + 14;
                    tokenExtras = null;
                    tokenPref = null;
                }
                if (Integer.parseInt(cookieFlag) != 0) {
                    credStep += 7;
                } else {
                    // The FI token is read from the extras under the FI_TKN preference name and
                    // stored in MCSUserModel.
                    tokenModel.setFiToken(tokenExtras.getString(tokenPref.getName()));
                    credStep += 10;
                    cookieFlag = "";
                }
                MCSUserModel credModel;
                Activity credActivity;
                if (credStep != 0) {
                    credModel = MCSUserModel.getSharedInstance(this);
                    cookieFlag = "";
                    credActivity = this;
                } else {
                    credActivity = null;
                    credModel = null;
                }
                BaseBundle credExtras;
                int credSeed;
                if (Integer.parseInt(cookieFlag) != 0) {
                    credExtras = null;
                    credSeed = 1;
                } else {
                    credExtras = credActivity.getIntent().getExtras();
                    credSeed = StringDecoder.regionMatches();
                }
                String credKey;
                if (credSeed * 5 % credSeed == 0) {
                    credKey = "";
                } else {
                    credKey = StringSlicer.substring(99, "");
                }
                String credFlag;
                int pageStep;
                if (Integer.parseInt("") != 0) {
                    credFlag = "";
                    pageStep = 8;
                } else {
                    credKey = StringDecoder.regionMatches(credKey, 4);
                    pageStep = 11;
                    credFlag = "";
                }
                LandingPageActivity pageActivity;
                int pageOffset;
                if (pageStep != 0) {
                    // Subscriber credentials from the extras. isSessionValid later requires these
                    // to be non-empty.
                    credModel.setUniqueSubscriberCredentials(credExtras.getString(credKey));
                    pageActivity = this;
                    credFlag = "";
                    pageOffset = 0;
                } else {
                    pageOffset = pageStep + 9;
                    pageActivity = null;
                }
                int pageState;
                MCSUserModel pageModel;
                Intent pageIntent;
                if (Integer.parseInt(credFlag) != 0) {
                    pageState = pageOffset + 12;
                    pageModel = null;
                    pageIntent = null;
                } else {
                    pageModel = MCSUserModel.getSharedInstance(pageActivity);
                    pageIntent = getIntent();
                    pageState = pageOffset + 9;
                }
                BaseBundle pageExtras;
                int pageSeed;
                int pageDivisor;
                if (pageState != 0) {
                    pageExtras = pageIntent.getExtras();
                    pageSeed = StringDecoder.regionMatches();
                    pageDivisor = pageSeed;
                } else {
                    pageExtras = null;
                    pageSeed = 1;
                    pageDivisor = 1;
                }
                String pageKey;
                if (pageSeed * 4 % pageDivisor != 0) {
                    pageKey = StringDecoder.regionMatches("", 44);
                } else {
                    pageKey = "";
                }
                // Page reference from the extras, stored in MCSUserModel.
                pageModel.setPageRef(pageExtras.getString(Integer.parseInt("") == 0
                        ? StringDecoder.regionMatches(pageKey, 1071) : pageKey));

                // Device id from the extras is passed to DeviceUuidFactory.setDeviceUuid whatever
                // it holds.
                DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(this);
                BaseBundle uuidExtras = getIntent().getExtras();
                int uuidSeed = StringDecoder.regionMatches();
                deviceUuidFactory.setDeviceUuid(uuidExtras.getString(StringDecoder.regionMatches(uuidSeed * 5
                        % uuidSeed != 0 ? StringDecoder.regionMatches("", 44) : "", 5)));

                Activity photoActivity;
                if (Integer.parseInt("") != 0) {
                    stepD = 14;
                    photoActivity = null;
                } else {
                    photoActivity = this;
                }
                BaseBundle photoExtras;
                int photoSeed;
                if (stepD != 0) {
                    photoExtras = photoActivity.getIntent().getExtras();
                    photoSeed = StringDecoder.regionMatches();
                } else {
                    photoExtras = null;
                    photoSeed = 1;
                }

                String userPhotoPath;

                // When this extra holds a non-empty string, the value is trimmed and encrypted
                // with OnDotCryptoUtils. Otherwise nothing is encrypted or stored.
                if (!TextUtils.isEmpty(photoExtras.getString(StringDecoder.regionMatches(photoSeed * 4
                        % photoSeed == 0 ? "" : StringSlicer.substring(54, ""), 6)))) {
                    Intent photoIntent = getIntent();
                    BaseBundle photoBundle;
                    int photoKeySeed;
                    int photoKeyDivisor;
                    if (Integer.parseInt("") != 0) {
                        photoBundle = null;
                        photoKeySeed = 1;
                        photoKeyDivisor = 1;
                    } else {
                        photoBundle = photoIntent.getExtras();
                        photoKeySeed = StringDecoder.regionMatches();
                        photoKeyDivisor = photoKeySeed;
                    }
                    String photoKey;
                    if (photoKeySeed * 2 % photoKeyDivisor != 0) {
                        photoKey = StringSlicer.substring(120, "");
                    } else {
                        photoKey = "";
                    }
                    userPhotoPath = OnDotCryptoUtils.encryptData(photoBundle.getString(Integer.parseInt("") == 0
                            ? StringDecoder.regionMatches(photoKey, 73) : photoKey).trim(), this);
                } else {
                    userPhotoPath = null;
                }

                // The encrypted value is committed synchronously to the app preferences, trimmed
                // again, and only if encryption produced a non-empty result.
                if (userPhotoPath != null && !userPhotoPath.isEmpty()) {
                    SharedPreferences prefs = preferences;
                    SharedPreferences.Editor editor;
                    int editSeed;
                    int editDivisor;
                    if (Integer.parseInt("") != 0) {
                        editor = null;
                        editSeed = 1;
                        editDivisor = 1;
                    } else {
                        editor = prefs.edit();
                        editSeed = StringDecoder.regionMatches();
                        editDivisor = editSeed;
                    }
                    String prefKey;
                    if (editSeed * 5 % editDivisor != 0) {
                        prefKey = StringDecoder.regionMatches("", 14);
                    } else {
                        prefKey = "";
                    }
                    editor.putString(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(prefKey, 35) : prefKey,
                            userPhotoPath.trim()).commit();
                }

                Intent pushIntent;
                if (Integer.parseInt("") != 0) {
                    pushIntent = null;
                } else {
                    // Marks the automatic login as pending before push handling, so checkPasscode
                    // and routeToStartScreen take their auto-login paths.
                    markFirstLaunch(true);
                    pushIntent = getIntent();
                }

                // A push payload in the same extras resets PushNavHander, sets
                // logout-while-navigating and navigating-via-push, then parses the payload into
                // key, id, subscriber id and time.
                if (pushIntent.getExtras().getString(pushExtraKey) != null) {

                    PushNavHander sharedInstance2 = PushNavHander.getSharedInstance(this);

                    if (Integer.parseInt("") != 0) {
                        flag = "";
                        stepA = 7;
                    } else {
                        sharedInstance2.resetValues();
                        sharedInstance2 = PushNavHander.getSharedInstance(this);
                    }
                    LandingPageActivity pushActivity;
                    if (stepA != 0) {
                        sharedInstance2.logoutWhileNavigating(true);
                        pushActivity = this;
                    } else {
                        pushStep = stepA + 11;
                        altFlag = flag;
                        pushActivity = null;
                    }
                    if (Integer.parseInt(altFlag) != 0) {
                        pushStep += 6;
                    } else {
                        PushNavHander.getSharedInstance(pushActivity).setNavigatingViaPush(true);
                        pushStep += 8;
                    }
                    parsePushPayload((pushStep != 0 ? getIntent().getExtras() : null).getString(pushExtraKey));
                }

                // pendingNotification is still null on this path, so DynamicLinkManager is told
                // there is no SSO payload before returning.
                DynamicLinkManager.getInstance().setSSOPayload(pendingNotification);
                return;
            }
        }

        // Credentials handed over in the deep link's query
        if (deepLink != null) {
            int querySeed = StringDecoder.regionMatches();
            // Entered when the deep link carries the credential parameter. From here the method
            // returns whether or not the query could be split, so later sources are never examined
            // for such a link.
            if (deepLink.getQueryParameter(StringDecoder.regionMatches(querySeed * 3 % querySeed == 0
                    ? "" : StringDecoder.regionMatches("", 95), 6)) != null) {
                Context applicationContext = getApplicationContext();
                int queryStep;
                String queryFlag;
                String queryResponse;
                if (Integer.parseInt("") != 0) {
                    queryStep = 4;
                    queryFlag = "";
                    queryResponse = null;
                } else {
                    // The silent session-out flag is set to false first, and the raw encoded query
                    // is kept for splitting below.
                    OnDotAppUtils.setSessionOutBySilent(applicationContext, false);
                    queryResponse = deepLink.getEncodedQuery();
                    queryFlag = "";
                    queryStep = 14;
                }
                MCSLogger logger;
                if (queryStep != 0) {
                    logger = this.logger;
                    queryFlag = "";
                } else {
                    queryResponse = null;
                    logger = null;
                }
                int tagSeed;
                int tagFactor;
                int tagDivisor;
                if (Integer.parseInt(queryFlag) != 0) {
                    tagSeed = 1;
                    tagFactor = 1;
                    tagDivisor = 1;
                } else {
                    tagSeed = StringDecoder.regionMatches();
                    tagFactor = 4;
                    tagDivisor = tagSeed;
                }
                String logTag;
                if (tagSeed * tagFactor % tagDivisor != 0) {
                    logTag = StringSlicer.substring(84, "");
                } else {
                    logTag = "";
                }
                String builderFlag;
                if (Integer.parseInt("") != 0) {
                    builderFlag = "";
                    stepB = 7;
                } else {
                    logTag = StringDecoder.regionMatches(logTag, 45);
                    builderFlag = "";
                }
                StringBuilder builder;
                if (stepB != 0) {
                    builder = new StringBuilder();
                    builderFlag = "";
                } else {
                    builder = null;
                }
                int prefixSeed;
                int prefixDivisor;
                if (Integer.parseInt(builderFlag) != 0) {
                    factor = 1;
                    prefixSeed = 1;
                    prefixDivisor = 1;
                } else {
                    prefixSeed = StringDecoder.regionMatches();
                    prefixDivisor = prefixSeed;
                }
                String logPrefix;
                if (prefixSeed * factor % prefixDivisor == 0) {
                    logPrefix = "";
                } else {
                    logPrefix = StringDecoder.regionMatches("", 36);
                }
                int logStep;
                String logFlag;
                if (Integer.parseInt("") != 0) {
                    logStep = 11;
                    logFlag = "";
                } else {
                    logPrefix = StringDecoder.regionMatches(logPrefix, 48);
                    logFlag = "";
                    logStep = 10;
                }
                int logState;
                if (logStep != 0) {
                    builder.append(logPrefix);
                    // Only the parameter names are logged, the values carry credentials
                    builder.append(deepLink.getQueryParameterNames());
                    logFlag = "";
                    logState = 0;
                } else {
                    logState = 6 + logStep;
                }
                if (Integer.parseInt(logFlag) != 0) {
                    logState += 7;
                } else {
                    logger.debug(logTag, builder.toString());
                    logState += 13;
                    logFlag = "";
                }
                Integer.parseInt(logState != 0 ? "" : logFlag);

                // Each query segment is tested against four markers in a fixed order: cookie, FI
                // token, subscriber credentials, page reference. The first marker found wins, and
                // replace strips it to leave the value. For example, a segment made of the cookie
                // marker followed by abc yields cookieValue abc and the loop moves on. A later
                // segment with the same marker overwrites the earlier value. Segments matching
                // none of the four are checked for pushExtraKey last.
                if (queryResponse != null && queryResponse.contains("")) {

                    String[] separatedQueryResps = queryResponse.split("");

                    String pushPayload = null;
                    String fiToken = null;
                    String cookieValue = null;
                    String subscriberCredentials = null;
                    String pageRef = null;

                    for (int index = 0; index < separatedQueryResps.length; index++) {

                        String queryResp = separatedQueryResps[index];

                        if (queryResp != null) {
                            int keySeed = StringDecoder.regionMatches();
                            if (queryResp.contains(StringDecoder.regionMatches(keySeed * 4 % keySeed != 0
                                    ? StringDecoder.regionMatches("", 53) : "", 1443))) {
                                int replaceSeed = StringDecoder.regionMatches();
                                cookieValue = separatedQueryResps[index].replace(StringDecoder.regionMatches(replaceSeed * 3
                                        % replaceSeed != 0 ? StringSlicer.substring(37, "") : "", 429), "");
                                continue;
                            }
                        }
                        if (queryResp != null) {
                            int keySeed = StringDecoder.regionMatches();
                            if (queryResp.contains(StringDecoder.regionMatches(keySeed * 2 % keySeed != 0
                                    ? StringDecoder.regionMatches("", 109) : "", -54))) {
                                int replaceSeed = StringDecoder.regionMatches();
                                fiToken = separatedQueryResps[index].replace(StringDecoder.regionMatches(replaceSeed * 3
                                        % replaceSeed != 0 ? StringDecoder.regionMatches("", 30) : "", 155), "");
                                continue;
                            }
                        }
                        if (queryResp != null) {
                            int keySeed = StringDecoder.regionMatches();
                            if (queryResp.contains(StringDecoder.regionMatches(keySeed * 2 % keySeed != 0
                                    ? StringDecoder.regionMatches("", 56) : "", -37))) {
                                int replaceSeed = StringDecoder.regionMatches();
                                subscriberCredentials = separatedQueryResps[index].replace(StringDecoder.regionMatches(replaceSeed * 4
                                        % replaceSeed != 0 ? StringDecoder.regionMatches("", 118) : "", 12), "");
                                continue;
                            }
                        }
                        if (queryResp != null) {
                            int keySeed = StringDecoder.regionMatches();
                            if (queryResp.contains(StringDecoder.regionMatches(keySeed * 2 % keySeed != 0
                                    ? StringDecoder.regionMatches("", 41) : "", 11))) {
                                int replaceSeed = StringDecoder.regionMatches();
                                pageRef = separatedQueryResps[index].replace(StringDecoder.regionMatches(replaceSeed * 2
                                        % replaceSeed == 0 ? "" : StringDecoder.regionMatches("", 107), 217), "");
                                continue;
                            }
                        }
                        // The push marker is removed by replace, which strips every occurrence,
                        // not just a leading one.
                        if (queryResp != null && queryResp.contains(pushExtraKey)) {
                            pushPayload = separatedQueryResps[index].replace(pushExtraKey + "", "");
                        }
                    }

                    // A non-empty push payload resets PushNavHander and flags
                    // logout-while-navigating and navigating-via-push before parsing.
                    if (!TextUtils.isEmpty(pushPayload)) {

                        PushNavHander sharedInstance = PushNavHander.getSharedInstance(this);

                        String pushFlag;
                        if (Integer.parseInt("") != 0) {
                            pushFlag = "";
                            stepE = 5;
                        } else {
                            sharedInstance.resetValues();
                            sharedInstance = PushNavHander.getSharedInstance(this);
                            pushFlag = "";
                        }
                        LandingPageActivity pushActivity;
                        int pushOffset;
                        if (stepE != 0) {
                            sharedInstance.logoutWhileNavigating(true);
                            pushActivity = this;
                            pushFlag = "";
                            pushOffset = 0;
                        } else {
                            pushOffset = 11 + stepE;
                            pushActivity = null;
                        }
                        int pushState;
                        if (Integer.parseInt(pushFlag) != 0) {
                            pushState = pushOffset + 14;
                        } else {
                            PushNavHander.getSharedInstance(pushActivity).setNavigatingViaPush(true);
                            pushState = pushOffset + 9;
                        }
                        parsePushPayload((pushState != 0 ? getIntent().getExtras() : null).getString(pushExtraKey));
                    }

                    // Values that were not found in the query are passed on as null to the cookie
                    // store and the user model.
                    OndotAuthObject.persistOndotCookie(cookieValue, this);
                    if (Integer.parseInt("") != 0) {
                        flag = "";
                    } else {
                        MCSUserModel.getSharedInstance(this).setFiToken(fiToken);
                        stepC = 10;
                    }
                    if (stepC != 0) {
                        MCSUserModel.getSharedInstance(this).setUniqueSubscriberCredentials(subscriberCredentials);
                        flag = "";
                    }
                    if (Integer.parseInt(flag) == 0) {
                        MCSUserModel.getSharedInstance(this).setPageRef(pageRef);
                    }

                    // The device id comes from its own query parameter, read with
                    // getQueryParameter rather than from the split segments.
                    DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(this);
                    int uuidSeed = StringDecoder.regionMatches();
                    deviceUuidFactory.setDeviceUuid(deepLink.getQueryParameter(StringDecoder.regionMatches(uuidSeed * 2
                            % uuidSeed != 0 ? StringSlicer.substring(63, "") : "", 153)));

                    // Only found credentials are persisted. They are encrypted with
                    // OnDotCryptoUtils, trimmed after encryption and committed synchronously.
                    if (subscriberCredentials != null) {
                        SharedPreferences prefs = preferences;
                        SharedPreferences.Editor editor;
                        int editSeed;
                        int editDivisor;
                        if (Integer.parseInt("") != 0) {
                            editor = null;
                            editSeed = 1;
                            editDivisor = 1;
                        } else {
                            editor = prefs.edit();
                            editSeed = StringDecoder.regionMatches();
                            editDivisor = editSeed;
                        }
                        String prefKey;
                        if (editSeed * 5 % editDivisor == 0) {
                            prefKey = "";
                        } else {
                            prefKey = StringSlicer.substring(122, "");
                        }
                        int encryptStep;
                        if (Integer.parseInt("") != 0) {
                            encryptStep = 14;
                        } else {
                            prefKey = StringDecoder.regionMatches(prefKey, -34);
                            encryptStep = 3;
                        }
                        editor.putString(prefKey, (encryptStep != 0
                                ? OnDotCryptoUtils.encryptData(subscriberCredentials, this) : null).trim()).commit();
                    }

                    // Marks the automatic login as pending for the deep-link credential path.
                    markFirstLaunch(true);

                    DynamicLinkManager.getInstance().setSSOPayload(pendingNotification);
                    return;
                }
                // The parameter existed but the query gave no usable content. The method returns
                // without marking a first launch or updating DynamicLinkManager.
                return;
            }
        }

        // SSO values handed over in the launch intent's extras
        if (getIntent() != null && getIntent().getExtras() != null) {
            Intent ssoIntent = getIntent();
            BaseBundle ssoExtras;
            int ssoSeed;
            int ssoDivisor;
            if (Integer.parseInt("") != 0) {
                ssoExtras = null;
                ssoSeed = 1;
                ssoDivisor = 1;
            } else {
                ssoExtras = ssoIntent.getExtras();
                ssoSeed = StringDecoder.regionMatches();
                ssoDivisor = ssoSeed;
            }
            // Entered on the SSO marker key in the launch extras. It sets BaseActivity's
            // isSSODataLoading, which makes requestData send nothing until onData clears the flag
            // on the login-complete action.
            if (ssoExtras.containsKey(StringDecoder.regionMatches(ssoSeed * 4 % ssoDivisor != 0
                    ? StringDecoder.regionMatches("", 100) : "", 73))) {
                MCSLogger logger = this.logger;
                int tagSeed;
                int tagFactor;
                int tagDivisor;
                if (Integer.parseInt("") != 0) {
                    tagSeed = 1;
                    tagFactor = 1;
                    tagDivisor = 1;
                } else {
                    tagSeed = StringDecoder.regionMatches();
                    tagDivisor = tagSeed;
                    tagFactor = 5;
                }
                String logTag;
                if (tagSeed * tagFactor % tagDivisor != 0) {
                    logTag = StringSlicer.substring(41, "");
                } else {
                    logTag = "";
                }
                int builderStep;
                String builderFlag;
                if (Integer.parseInt("") != 0) {
                    builderStep = 4;
                    builderFlag = "";
                } else {
                    logTag = StringDecoder.regionMatches(logTag, 285);
                    builderFlag = "";
                    builderStep = 11;
                }
                StringBuilder builder;
                if (builderStep != 0) {
                    builder = new StringBuilder();
                    builderFlag = "";
                } else {
                    builder = null;
                }
                int prefixSeed;
                int prefixFactor;
                int prefixDivisor;
                if (Integer.parseInt(builderFlag) != 0) {
                    prefixSeed = 1;
                    prefixFactor = 1;
                    prefixDivisor = 1;
                } else {
                    prefixSeed = StringDecoder.regionMatches();
                    prefixFactor = 4;
                    prefixDivisor = prefixSeed;
                }
                String logPrefix;
                if (prefixSeed * prefixFactor % prefixDivisor == 0) {
                    logPrefix = "";
                } else {
                    logPrefix = StringDecoder.regionMatches("", 73);
                }
                int prefixStep;
                String stepFlag;
                if (Integer.parseInt("") != 0) {
                    prefixStep = 15;
                    stepFlag = "";
                } else {
                    logPrefix = StringDecoder.regionMatches(logPrefix, 5);
                    stepFlag = "";
                    prefixStep = 2;
                }
                Intent logIntent;
                int logOffset;
                if (prefixStep != 0) {
                    builder.append(logPrefix);
                    logIntent = getIntent();
                    stepFlag = "";
                    logOffset = 0;
                } else {
                    logOffset = prefixStep + 12;
                    logIntent = null;
                }
                int logState;
                String logMessage;
                if (Integer.parseInt(stepFlag) != 0) {
                    logState = logOffset + 12;
                    logMessage = null;
                } else {
                    // Only the keys are logged, the values carry credentials
                    logMessage = builder.append(logIntent.getExtras().keySet()).toString();
                    logState = logOffset + 15;
                    stepFlag = "";
                }
                BaseActivity loadingActivity;
                boolean loading;
                int loadingOffset;
                if (logState != 0) {
                    logger.debug(logTag, logMessage);
                    loadingActivity = this;
                    stepFlag = "";
                    loading = true;
                    loadingOffset = 0;
                } else {
                    loadingOffset = logState + 7;
                    loadingActivity = null;
                    loading = false;
                }
                int credState;
                MCSUserModel credModel;
                if (Integer.parseInt(stepFlag) != 0) {
                    credState = loadingOffset + 9;
                    credModel = null;
                } else {
                    loadingActivity.isSSODataLoading = loading;
                    credModel = MCSUserModel.getSharedInstance(this);
                    credState = loadingOffset + 2;
                    stepFlag = "";
                }
                BaseBundle credExtras;
                if (credState != 0) {
                    credExtras = getIntent().getExtras();
                    stepFlag = "";
                } else {
                    credExtras = null;
                }
                int credSeed;
                int credFactor;
                int credDivisor;
                if (Integer.parseInt(stepFlag) != 0) {
                    credSeed = 1;
                    credFactor = 1;
                    credDivisor = 1;
                } else {
                    credSeed = StringDecoder.regionMatches();
                    credFactor = 4;
                    credDivisor = credSeed;
                }
                String credKey;
                if (credSeed * credFactor % credDivisor == 0) {
                    credKey = "";
                } else {
                    credKey = StringSlicer.substring(51, "");
                }
                int credStep;
                String credFlag;
                if (Integer.parseInt("") != 0) {
                    credStep = 12;
                    credFlag = "";
                } else {
                    credKey = StringDecoder.regionMatches(credKey, 35);
                    credFlag = "";
                    credStep = 10;
                }
                Context context;
                int sessionOffset;
                if (credStep != 0) {
                    // Subscriber credentials from the extras, followed by setting the silent
                    // session-out flag to false.
                    credModel.setUniqueSubscriberCredentials(credExtras.getString(credKey));
                    context = this;
                    credFlag = "";
                    sessionOffset = 0;
                } else {
                    sessionOffset = credStep + 9;
                    context = null;
                }
                if (Integer.parseInt(credFlag) != 0) {
                    sessionOffset += 7;
                } else {
                    OnDotAppUtils.setSessionOutBySilent(context.getApplicationContext(), false);
                    sessionOffset += 8;
                    credFlag = "";
                }
                MCSUserModel pageModel;
                Activity pageActivity;
                if (sessionOffset != 0) {
                    pageModel = MCSUserModel.getSharedInstance(this);
                    credFlag = "";
                    pageActivity = this;
                } else {
                    pageActivity = null;
                    pageModel = null;
                }
                BaseBundle pageExtras;
                int pageSeed;
                if (Integer.parseInt(credFlag) != 0) {
                    pageExtras = null;
                    pageSeed = 1;
                } else {
                    pageExtras = pageActivity.getIntent().getExtras();
                    pageSeed = StringDecoder.regionMatches();
                }
                String pageKey;
                if (pageSeed * 5 % pageSeed == 0) {
                    pageKey = "";
                } else {
                    pageKey = StringSlicer.substring(93, "");
                }
                int pageStep;
                String pageFlag;
                if (Integer.parseInt("") != 0) {
                    pageStep = 4;
                    pageFlag = "";
                } else {
                    pageKey = StringDecoder.regionMatches(pageKey, 97);
                    pageStep = 15;
                    pageFlag = "";
                }
                BaseActivity logActivity;
                if (pageStep != 0) {
                    // Page reference from the extras, stored in MCSUserModel.
                    pageModel.setPageRef(pageExtras.getString(pageKey));
                    logActivity = this;
                    pageFlag = "";
                } else {
                    logActivity = null;
                }
                MCSLogger pageLogger;
                int pageLogSeed;
                int pageLogDivisor;
                if (Integer.parseInt(pageFlag) != 0) {
                    pageLogger = null;
                    pageLogSeed = 1;
                    pageLogDivisor = 1;
                } else {
                    pageLogger = logActivity.logger;
                    pageLogSeed = StringDecoder.regionMatches();
                    pageLogDivisor = pageLogSeed;
                }
                String pageLogTag;
                if (pageLogSeed * 2 % pageLogDivisor == 0) {
                    pageLogTag = "";
                } else {
                    pageLogTag = StringSlicer.substring(54, "");
                }
                String pageLogFlag;
                int pageLogStep;
                if (Integer.parseInt("") != 0) {
                    pageLogFlag = "";
                    pageLogStep = 13;
                } else {
                    pageLogTag = StringDecoder.regionMatches(pageLogTag, 54);
                    pageLogStep = 15;
                    pageLogFlag = "";
                }
                StringBuilder pageBuilder;
                if (pageLogStep != 0) {
                    pageBuilder = new StringBuilder();
                    pageLogFlag = "";
                } else {
                    pageBuilder = null;
                }
                int pagePrefixSeed;
                int pagePrefixFactor;
                int pagePrefixDivisor;
                if (Integer.parseInt(pageLogFlag) != 0) {
                    pagePrefixSeed = 1;
                    pagePrefixFactor = 1;
                    pagePrefixDivisor = 1;
                } else {
                    pagePrefixSeed = StringDecoder.regionMatches();
                    pagePrefixDivisor = pagePrefixSeed;
                    pagePrefixFactor = 5;
                }
                String pagePrefix;
                if (pagePrefixSeed * pagePrefixFactor % pagePrefixDivisor != 0) {
                    pagePrefix = StringSlicer.substring(17, "");
                } else {
                    pagePrefix = "";
                }
                String pagePrefixFlag;
                int pagePrefixStep;
                if (Integer.parseInt("") != 0) {
                    pagePrefixFlag = "";
                    pagePrefixStep = 13;
                } else {
                    pagePrefix = StringDecoder.regionMatches(pagePrefix, 4);
                    pagePrefixFlag = "";
                    pagePrefixStep = 6;
                }
                Intent pageIntent;
                if (pagePrefixStep != 0) {
                    pageBuilder.append(pagePrefix);
                    pageIntent = getIntent();
                    pagePrefixFlag = "";
                } else {
                    pageIntent = null;
                }
                BaseBundle pageValueExtras;
                int pageValueSeed;
                int pageValueDivisor;
                if (Integer.parseInt(pagePrefixFlag) != 0) {
                    pageValueExtras = null;
                    pageValueSeed = 1;
                    pageValueDivisor = 1;
                } else {
                    pageValueExtras = pageIntent.getExtras();
                    pageValueSeed = StringDecoder.regionMatches();
                    pageValueDivisor = pageValueSeed;
                }
                String pageValueKey;
                if (pageValueSeed * 3 % pageValueDivisor != 0) {
                    pageValueKey = StringSlicer.substring(20, "");
                } else {
                    pageValueKey = "";
                }
                String pageValueFlag;
                if (Integer.parseInt("") != 0) {
                    pageValueFlag = "";
                } else {
                    pageValueKey = StringDecoder.regionMatches(pageValueKey, 4);
                    factor = 9;
                    pageValueFlag = "";
                }
                String pageLogMessage;
                int pageLogOffset;
                if (factor != 0) {
                    pageLogMessage = pageBuilder.append(pageValueExtras.getString(pageValueKey)).toString();
                    pageValueFlag = "";
                    pageLogOffset = 0;
                } else {
                    pageLogOffset = factor + 13;
                    pageLogMessage = null;
                }
                MCSUserModel ccModel;
                if (Integer.parseInt(pageValueFlag) != 0) {
                    pageLogOffset += 7;
                    ccModel = null;
                } else {
                    pageLogger.debug(pageLogTag, pageLogMessage);
                    ccModel = MCSUserModel.getSharedInstance(this);
                    pageLogOffset += 3;
                }
                Activity pushCheckActivity;
                if (pageLogOffset != 0) {
                    // The CC page reference is reset to null on the SSO path, so only the regular
                    // page reference from these extras remains.
                    ccModel.setCCPageRef(null);
                    pushCheckActivity = this;
                } else {
                    pushCheckActivity = null;
                }

                // A push payload among the SSO extras resets PushNavHander, sets both navigation
                // flags and parses the payload before it is logged.
                if (pushCheckActivity.getIntent().getExtras().getString(pushExtraKey) != null) {
                    PushNavHander pushHandler = PushNavHander.getSharedInstance(this);
                    String pushFlag;
                    int pushState;
                    if (Integer.parseInt("") != 0) {
                        pushFlag = "";
                        pushState = 14;
                    } else {
                        pushHandler.resetValues();
                        pushHandler = PushNavHander.getSharedInstance(this);
                        pushFlag = "";
                        pushState = 11;
                    }
                    LandingPageActivity pushActivity;
                    int pushOffset;
                    if (pushState != 0) {
                        pushHandler.logoutWhileNavigating(true);
                        pushActivity = this;
                        pushFlag = "";
                        pushOffset = 0;
                    } else {
                        pushOffset = pushState + 13;
                        pushActivity = null;
                    }
                    int navState;
                    if (Integer.parseInt(pushFlag) != 0) {
                        navState = pushOffset + 13;
                    } else {
                        PushNavHander.getSharedInstance(pushActivity).setNavigatingViaPush(true);
                        navState = pushOffset + 13;
                        pushFlag = "";
                    }
                    BaseBundle payloadExtras;
                    int payloadOffset;
                    if (navState != 0) {
                        payloadExtras = getIntent().getExtras();
                        pushFlag = "";
                        payloadOffset = 0;
                    } else {
                        payloadOffset = navState + 5;
                        payloadExtras = null;
                    }
                    int payloadState;
                    String pushPayload;
                    if (Integer.parseInt(pushFlag) != 0) {
                        payloadState = payloadOffset + 12;
                        pushPayload = null;
                    } else {
                        pushPayload = payloadExtras.getString(pushExtraKey);
                        payloadState = payloadOffset + 5;
                        pushFlag = "";
                    }
                    if (payloadState != 0) {
                        parsePushPayload(pushPayload);
                        pushFlag = "";
                    }
                    MCSLogger pushLogger;
                    int pushLogSeed;
                    if (Integer.parseInt(pushFlag) != 0) {
                        pushLogger = null;
                        pushLogSeed = 1;
                    } else {
                        pushLogger = this.logger;
                        pushLogSeed = StringDecoder.regionMatches();
                    }
                    String pushLogTag;
                    if (pushLogSeed * 4 % pushLogSeed != 0) {
                        pushLogTag = StringDecoder.regionMatches("", 96);
                    } else {
                        pushLogTag = "";
                    }
                    String pushLogFlag;
                    if (Integer.parseInt("") != 0) {
                        pushLogFlag = "";
                    } else {
                        pushLogTag = StringDecoder.regionMatches(pushLogTag, 1159);
                        stepD = 12;
                        pushLogFlag = "";
                    }
                    StringBuilder pushBuilder;
                    if (stepD != 0) {
                        pushBuilder = new StringBuilder();
                        pushLogFlag = "";
                    } else {
                        pushBuilder = null;
                    }
                    int pushPrefixSeed;
                    int pushPrefixFactor;
                    int pushPrefixDivisor;
                    if (Integer.parseInt(pushLogFlag) != 0) {
                        pushPrefixSeed = 1;
                        pushPrefixFactor = 1;
                        pushPrefixDivisor = 1;
                    } else {
                        pushPrefixSeed = StringDecoder.regionMatches();
                        pushPrefixDivisor = pushPrefixSeed;
                        pushPrefixFactor = 5;
                    }
                    String pushPrefix;
                    if (pushPrefixSeed * pushPrefixFactor % pushPrefixDivisor != 0) {
                        pushPrefix = StringSlicer.substring(36, "");
                    } else {
                        pushPrefix = "";
                    }
                    pushLogger.debug(pushLogTag,
                            pushBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(pushPrefix, 6)
                                    : pushPrefix).append(pushPayload).toString());
                }

                Intent payloadIntent = getIntent();
                BaseBundle ssoPayloadExtras;
                int ssoPayloadSeed;
                int ssoPayloadDivisor;
                if (Integer.parseInt("") != 0) {
                    ssoPayloadExtras = null;
                    ssoPayloadSeed = 1;
                    ssoPayloadDivisor = 1;
                } else {
                    ssoPayloadExtras = payloadIntent.getExtras();
                    ssoPayloadSeed = StringDecoder.regionMatches();
                    ssoPayloadDivisor = ssoPayloadSeed;
                }
                String ssoPayloadKey;
                if (ssoPayloadSeed * 3 % ssoPayloadDivisor != 0) {
                    ssoPayloadKey = StringDecoder.regionMatches("", 41);
                } else {
                    ssoPayloadKey = "";
                }
                String ssoPayloadFlag;
                int ssoPayloadStep;
                if (Integer.parseInt("") != 0) {
                    ssoPayloadFlag = "";
                    ssoPayloadStep = 11;
                } else {
                    ssoPayloadKey = StringDecoder.regionMatches(ssoPayloadKey, 495);
                    ssoPayloadFlag = "";
                    ssoPayloadStep = 14;
                }
                String ssoPayload;
                Activity uuidActivity;
                if (ssoPayloadStep != 0) {
                    ssoPayload = ssoPayloadExtras.getString(ssoPayloadKey);
                    ssoPayloadFlag = "";
                    uuidActivity = this;
                } else {
                    uuidActivity = null;
                    ssoPayload = null;
                }
                Intent uuidIntent;
                int uuidSeed;
                int uuidDivisor;
                if (Integer.parseInt(ssoPayloadFlag) != 0) {
                    uuidIntent = null;
                    uuidSeed = 1;
                    uuidDivisor = 1;
                } else {
                    uuidIntent = uuidActivity.getIntent();
                    uuidSeed = StringDecoder.regionMatches();
                    uuidDivisor = uuidSeed;
                }
                // The device id is applied only when the intent has that extra, so a missing extra
                // leaves the stored id unchanged.
                if (uuidIntent.hasExtra(StringDecoder.regionMatches(uuidSeed * 5 % uuidDivisor == 0 ? ""
                        : StringDecoder.regionMatches("", 75), -45))) {

                    DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(this);
                    BaseBundle uuidExtras = getIntent().getExtras();
                    int uuidKeySeed = StringDecoder.regionMatches();
                    deviceUuidFactory.setDeviceUuid(uuidExtras.getString(StringDecoder.regionMatches(uuidKeySeed * 5
                            % uuidKeySeed == 0 ? "" : StringSlicer.substring(89, ""), -106)));
                }

                // The SSO payload becomes pendingNotification, which the multi-step listener in
                // onData later puts into its LoginMultiStepRequest.
                pendingNotification = ssoPayload;

                // Two requests follow on the same controller instance; requestActivity.controller
                // is that same field read again.
                if (this.controller == null) {
                    this.controller = new LandingPageViewController(this, this);
                }
                BaseViewController baseViewController = this.controller;
                int requestSeed;
                int requestFactor;
                int requestDivisor;
                if (Integer.parseInt("") != 0) {
                    requestSeed = 1;
                    requestFactor = 1;
                    requestDivisor = 1;
                } else {
                    requestSeed = StringDecoder.regionMatches();
                    requestDivisor = requestSeed;
                    requestFactor = 2;
                }
                String requestKey;
                if (requestSeed * requestFactor % requestDivisor == 0) {
                    requestKey = "";
                } else {
                    requestKey = StringDecoder.regionMatches("", 39);
                }
                if (Integer.parseInt("") != 0) {
                    flag = "";
                    stepC = 5;
                } else {
                    requestKey = StringDecoder.regionMatches(requestKey, 231);
                }
                BaseActivity requestActivity;
                if (stepC != 0) {
                    baseViewController.requestData(requestKey, null);
                    requestActivity = this;
                    flag = "";
                } else {
                    requestActivity = null;
                }
                BaseViewController nextController;
                int nextSeed;
                int nextDivisor;
                if (Integer.parseInt(flag) != 0) {
                    nextController = null;
                    nextSeed = 1;
                    nextDivisor = 1;
                } else {
                    nextController = requestActivity.controller;
                    nextSeed = StringDecoder.regionMatches();
                    nextDivisor = nextSeed;
                }
                String nextKey;
                if (nextSeed * 2 % nextDivisor != 0) {
                    nextKey = StringSlicer.substring(86, "");
                } else {
                    nextKey = "";
                }
                nextController.requestData(Integer.parseInt("") == 0
                        ? StringDecoder.regionMatches(nextKey, 43) : nextKey, null);

                // Marks the automatic login as pending, then the SSO payload is handed to
                // DynamicLinkManager before returning.
                markFirstLaunch(true);

                DynamicLinkManager.getInstance().setSSOPayload(pendingNotification);
                return;
            }
        }

        // SSO values handed over in the deep link's query
        if (deepLink != null) {
            int ssoQuerySeed = StringDecoder.regionMatches();
            // Entered on the SSO query parameter. SSO loading is flagged and the silent
            // session-out flag is set to false before the encoded query is read.
            if (deepLink.getQueryParameter(StringDecoder.regionMatches(ssoQuerySeed * 4 % ssoQuerySeed != 0
                    ? StringSlicer.substring(124, "") : "", 2703)) != null) {
                String queryFlag;
                Context context;
                int queryStep;
                if (Integer.parseInt("") != 0) {
                    queryFlag = "";
                    context = null;
                    queryStep = 10;
                } else {
                    isSSODataLoading = true;
                    context = getApplicationContext();
                    queryFlag = "";
                    queryStep = 11;
                }
                String queryResponse;
                int queryOffset;
                if (queryStep != 0) {
                    OnDotAppUtils.setSessionOutBySilent(context, false);
                    queryResponse = deepLink.getEncodedQuery();
                    queryFlag = "";
                    queryOffset = 0;
                } else {
                    queryOffset = queryStep + 4;
                    queryResponse = null;
                }
                int queryState;
                MCSLogger logger;
                if (Integer.parseInt(queryFlag) != 0) {
                    queryState = queryOffset + 11;
                    logger = null;
                    queryResponse = null;
                } else {
                    logger = this.logger;
                    queryState = queryOffset + 11;
                }
                int tagSeed;
                int tagDivisor;
                int tagFactor;
                if (queryState != 0) {
                    tagSeed = StringDecoder.regionMatches();
                    tagDivisor = tagSeed;
                    tagFactor = 5;
                } else {
                    tagSeed = 1;
                    tagFactor = 1;
                    tagDivisor = 1;
                }
                String logTag;
                if (tagSeed * tagFactor % tagDivisor == 0) {
                    logTag = "";
                } else {
                    logTag = StringDecoder.regionMatches("", 91);
                }
                String builderFlag;
                if (Integer.parseInt("") != 0) {
                    builderFlag = "";
                } else {
                    logTag = StringDecoder.regionMatches(logTag, 129);
                    builderFlag = "";
                    stepB = 5;
                }
                StringBuilder builder;
                if (stepB != 0) {
                    builder = new StringBuilder();
                    builderFlag = "";
                } else {
                    builder = null;
                }
                int prefixSeed;
                int prefixDivisor;
                int prefixFactor;
                if (Integer.parseInt(builderFlag) != 0) {
                    prefixSeed = 1;
                    prefixDivisor = 1;
                    prefixFactor = 1;
                } else {
                    prefixSeed = StringDecoder.regionMatches();
                    prefixDivisor = prefixSeed;
                    prefixFactor = 2;
                }
                String logPrefix;
                if (prefixSeed * prefixFactor % prefixDivisor != 0) {
                    logPrefix = StringDecoder.regionMatches("", 27);
                } else {
                    logPrefix = "";
                }
                // Only the parameter names are logged, the values carry credentials
                StringBuilder logMessage = builder.append(Integer.parseInt("") == 0
                        ? StringDecoder.regionMatches(logPrefix, 31) : logPrefix)
                        .append(deepLink.getQueryParameterNames());
                if (Integer.parseInt("") == 0) {
                    logger.debug(logTag, logMessage.toString());
                }

                String pageRef;
                String pushPayload;
                String ssoPayload;
                // Segments are tested in order for SSO payload, page reference and push payload.
                // Only segments without the push marker are tested for subscriber credentials,
                // because of the else. Credentials are written to MCSUserModel as soon as found;
                // the other three values are kept until the loop ends. A query that cannot be
                // split leaves all three null.
                if (queryResponse != null && queryResponse.contains("")) {
                    String[] separatedQueryResps = queryResponse.split("");
                    pageRef = null;
                    pushPayload = null;
                    ssoPayload = null;

                    for (int index = 0; index < separatedQueryResps.length; index++) {

                        String queryResp = separatedQueryResps[index];

                        if (queryResp != null) {
                            int keySeed = StringDecoder.regionMatches();
                            if (queryResp.contains(StringDecoder.regionMatches(keySeed * 3 % keySeed != 0
                                    ? StringDecoder.regionMatches("", 21) : "", 15))) {
                                int replaceSeed = StringDecoder.regionMatches();
                                ssoPayload = separatedQueryResps[index].replace(StringDecoder.regionMatches(replaceSeed * 2
                                        % replaceSeed == 0 ? "" : StringDecoder.regionMatches("", 25), -47), "");
                                continue;
                            }
                        }
                        if (queryResp != null) {
                            int keySeed = StringDecoder.regionMatches();
                            if (queryResp.contains(StringDecoder.regionMatches(keySeed * 5 % keySeed == 0
                                    ? "" : StringDecoder.regionMatches("", 45), 41))) {
                                int replaceSeed = StringDecoder.regionMatches();
                                pageRef = separatedQueryResps[index].replace(StringDecoder.regionMatches(replaceSeed * 3
                                        % replaceSeed != 0 ? StringSlicer.substring(13, "") : "", 20), "");
                                continue;
                            }
                        }
                        if (queryResp != null && queryResp.contains(pushExtraKey)) {
                            pushPayload = separatedQueryResps[index].replace(pushExtraKey + "", "");
                        } else if (queryResp != null) {
                            int keySeed = StringDecoder.regionMatches();
                            if (queryResp.contains(StringDecoder.regionMatches(keySeed * 2 % keySeed == 0
                                    ? "" : StringDecoder.regionMatches("", 61), 91))) {
                                MCSUserModel sharedInstance = MCSUserModel.getSharedInstance(this);
                                int replaceSeed = StringDecoder.regionMatches();
                                sharedInstance.setUniqueSubscriberCredentials(separatedQueryResps[index].replace(
                                        StringDecoder.regionMatches(replaceSeed * 2 % replaceSeed == 0 ? ""
                                                : StringSlicer.substring(51, ""), 30), ""));
                            }
                        }
                    }
                } else {
                    pageRef = null;
                    pushPayload = null;
                    ssoPayload = null;
                }

                MCSUserModel sharedInstance = MCSUserModel.getSharedInstance(this);
                LandingPageActivity ccActivity;
                if (Integer.parseInt("") != 0) {
                    ccActivity = null;
                } else {
                    // The page reference is stored even when null, and the CC page reference is
                    // cleared.
                    sharedInstance.setPageRef(pageRef);
                    ccActivity = this;
                }
                MCSUserModel.getSharedInstance(ccActivity).setCCPageRef(null);

                // Here the push payload parsed is the one taken from the query segment, after
                // PushNavHander is reset and both navigation flags are set.
                if (pushPayload != null) {
                    PushNavHander pushHandler = PushNavHander.getSharedInstance(this);
                    if (Integer.parseInt("") != 0) {
                        stepC = 6;
                    } else {
                        pushHandler.resetValues();
                        pushHandler = PushNavHander.getSharedInstance(this);
                    }
                    LandingPageActivity pushActivity;
                    if (stepC != 0) {
                        pushHandler.logoutWhileNavigating(true);
                        pushActivity = this;
                    } else {
                        pushActivity = null;
                    }
                    PushNavHander.getSharedInstance(pushActivity).setNavigatingViaPush(true);
                    parsePushPayload(pushPayload);
                }

                pendingNotification = ssoPayload;

                int uuidSeed = StringDecoder.regionMatches();
                // The device id is applied only when StringUtils.isEmpty reports a value, so an
                // absent or empty parameter keeps the stored id.
                String deviceIDVal = deepLink.getQueryParameter(StringDecoder.regionMatches(uuidSeed * 5
                        % uuidSeed != 0 ? StringDecoder.regionMatches("", 30) : "", 73));

                if (!StringUtils.isEmpty(deviceIDVal)) {
                    DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(this);
                    deviceUuidFactory.setDeviceUuid(deviceIDVal);
                }

                // As on the extras path, two controller requests are sent with null parameters
                // after the payload is stored.
                if (this.controller == null) {
                    this.controller = new LandingPageViewController(this, this);
                }

                BaseViewController baseViewController = this.controller;
                int requestSeed;
                int requestDivisor;
                int requestFactor;
                if (Integer.parseInt("") != 0) {
                    requestSeed = 1;
                    requestDivisor = 1;
                    requestFactor = 1;
                } else {
                    requestSeed = StringDecoder.regionMatches();
                    requestDivisor = requestSeed;
                    requestFactor = 5;
                }
                String requestKey;
                if (requestSeed * requestFactor % requestDivisor != 0) {
                    requestKey = StringSlicer.substring(46, "");
                } else {
                    requestKey = "";
                }
                int requestStep;
                if (Integer.parseInt("") != 0) {
                    flag = "";
                    requestStep = 10;
                } else {
                    requestKey = StringDecoder.regionMatches(requestKey, 20);
                    requestStep = 11;
                }
                BaseActivity requestActivity;
                if (requestStep != 0) {
                    baseViewController.requestData(requestKey, null);
                    requestActivity = this;
                    flag = "";
                } else {
                    requestActivity = null;
                }
                BaseViewController nextController;
                int nextSeed;
                int nextDivisor;
                if (Integer.parseInt(flag) != 0) {
                    nextController = null;
                    nextSeed = 1;
                    nextDivisor = 1;
                } else {
                    nextController = requestActivity.controller;
                    nextSeed = StringDecoder.regionMatches();
                    nextDivisor = nextSeed;
                }
                String nextKey;
                if (nextSeed * 3 % nextDivisor != 0) {
                    nextKey = StringDecoder.regionMatches("", 104);
                } else {
                    nextKey = "";
                }
                nextController.requestData(Integer.parseInt("") == 0
                        ? StringDecoder.regionMatches(nextKey, 1827) : nextKey, null);

                markFirstLaunch(true);

                DynamicLinkManager.getInstance().setSSOPayload(pendingNotification);
                return;
            }
        }

        // Values stored by the parent app
        int parentSeed = StringDecoder.regionMatches();
        // First parent-app case: a non-empty value under the parent's credential key. The keystore
        // is loaded if needed. Cookie, FI token and subscriber credentials are each obtained from
        // OnDotCryptoUtils.decryptData, called with a StringDecoder-derived value and a value read
        // from the parent app's preferences. They are stored in the shared models, and then
        // clearStoredCredentials blanks the parent's copies.
        if (!getParentAppValue(StringDecoder.regionMatches(parentSeed * 2 % parentSeed == 0 ? ""
                : StringSlicer.substring(109, ""), 52)).isEmpty()) {

            markFirstLaunch(true);
            if (keyStore == null) {
                loadKeyStore();
            }

            int cookieSeed = StringDecoder.regionMatches();
            String cookieValue;
            if (cookieSeed * 5 % cookieSeed == 0) {
                cookieValue = "";
            } else {
                cookieValue = StringSlicer.substring(120, "");
            }
            int cookieStep;
            if (Integer.parseInt("") != 0) {
                cookieStep = 12;
            } else {
                cookieValue = StringDecoder.regionMatches(cookieValue, 6);
                cookieStep = 10;
            }
            int cookieKeySeed;
            int cookieKeyDivisor;
            LandingPageActivity cookieActivity;
            if (cookieStep != 0) {
                cookieKeySeed = StringDecoder.regionMatches();
                cookieKeyDivisor = cookieKeySeed;
                cookieActivity = this;
            } else {
                cookieActivity = null;
                cookieKeySeed = 1;
                cookieKeyDivisor = 1;
            }
            String cookieKey;
            if (cookieKeySeed * 5 % cookieKeyDivisor != 0) {
                cookieKey = StringDecoder.regionMatches("", 2);
            } else {
                cookieKey = "";
            }
            String cookieFlag;
            if (Integer.parseInt("") != 0) {
                cookieFlag = "";
            } else {
                cookieKey = StringDecoder.regionMatches(cookieKey, 6);
                cookieFlag = "";
                stepC = 3;
            }
            int cookieOffset;
            if (stepC != 0) {
                // Cookie obtained from decryptData and persisted through OndotAuthObject.
                cookieValue = OnDotCryptoUtils.decryptData(cookieValue, cookieActivity.getParentAppValue(cookieKey), this);
                cookieFlag = "";
                cookieOffset = 0;
            } else {
                cookieOffset = stepC + 8;
            }
            int tokenState;
            LandingPageActivity tokenActivity;
            if (Integer.parseInt(cookieFlag) != 0) {
                tokenState = cookieOffset + 15;
                tokenActivity = null;
            } else {
                OndotAuthObject.persistOndotCookie(cookieValue, this);
                tokenState = cookieOffset + 4;
                tokenActivity = this;
            }
            MCSUserModel sharedInstance;
            int tokenSeed;
            int tokenDivisor;
            if (tokenState != 0) {
                sharedInstance = MCSUserModel.getSharedInstance(tokenActivity);
                tokenSeed = StringDecoder.regionMatches();
                tokenDivisor = tokenSeed;
            } else {
                sharedInstance = null;
                tokenSeed = 1;
                tokenDivisor = 1;
            }
            String fiToken;
            if (tokenSeed * 2 % tokenDivisor == 0) {
                fiToken = "";
            } else {
                fiToken = StringDecoder.regionMatches("", 75);
            }
            String tokenFlag;
            if (Integer.parseInt("") != 0) {
                tokenFlag = "";
            } else {
                fiToken = StringDecoder.regionMatches(fiToken, 5);
                tokenFlag = "";
                stepD = 14;
            }
            int tokenOffset;
            String tokenKey;
            LandingPageActivity tokenKeyActivity;
            if (stepD != 0) {
                tokenKey = OndotConstants.PrefName.FI_TKN.getName();
                tokenFlag = "";
                tokenOffset = 0;
                tokenKeyActivity = this;
            } else {
                tokenOffset = stepD + 12;
                tokenKeyActivity = null;
                tokenKey = null;
            }
            int credState;
            if (Integer.parseInt(tokenFlag) != 0) {
                credState = tokenOffset + 12;
                flag = tokenFlag;
            } else {
                // FI token obtained from decryptData, using the value the parent app stores under
                // the FI_TKN preference name.
                fiToken = OnDotCryptoUtils.decryptData(fiToken, tokenKeyActivity.getParentAppValue(tokenKey), this);
                credState = tokenOffset + 4;
            }
            if (credState != 0) {
                sharedInstance.setFiToken(fiToken);
                sharedInstance = MCSUserModel.getSharedInstance(this);
                flag = "";
            }
            int credSeed;
            int credDivisor;
            if (Integer.parseInt(flag) != 0) {
                credSeed = 1;
                factor = 1;
                credDivisor = 1;
            } else {
                credSeed = StringDecoder.regionMatches();
                credDivisor = credSeed;
            }
            String credentials;
            if (credSeed * factor % credDivisor != 0) {
                credentials = StringSlicer.substring(24, "");
            } else {
                credentials = "";
            }
            if (Integer.parseInt("") != 0) {
                stepB = 12;
            } else {
                credentials = StringDecoder.regionMatches(credentials, 6);
            }
            int credKeySeed;
            LandingPageActivity credActivity;
            int credKeyDivisor;
            if (stepB != 0) {
                credKeySeed = StringDecoder.regionMatches();
                credActivity = this;
                credKeyDivisor = credKeySeed;
            } else {
                credActivity = null;
                credKeySeed = 1;
                credKeyDivisor = 1;
            }
            String credKey;
            if (credKeySeed * 5 % credKeyDivisor != 0) {
                credKey = StringDecoder.regionMatches("", 41);
            } else {
                credKey = "";
            }
            int credStep;
            if (Integer.parseInt("") != 0) {
                credStep = 9;
            } else {
                credKey = StringDecoder.regionMatches(credKey, 115);
                credStep = 6;
            }
            // Subscriber credentials are decrypted the same way and stored in MCSUserModel.
            sharedInstance.setUniqueSubscriberCredentials(credStep != 0
                    ? OnDotCryptoUtils.decryptData(credentials, credActivity.getParentAppValue(credKey), this)
                    : credentials);

            // Blanks the parent app's stored values after they have been taken over. The next
            // launch then finds empty strings, and getParentAppValue's isEmpty check skips this
            // branch.
            clearStoredCredentials();
        } else {
            int ssoSeed = StringDecoder.regionMatches();
            // Second parent-app case: a stored SSO value. It is decrypted into
            // pendingNotification, two controller requests follow, and markFirstLaunch(true) runs
            // both before and after them.
            if (!getParentAppValue(StringDecoder.regionMatches(ssoSeed * 5 % ssoSeed == 0 ? ""
                    : StringDecoder.regionMatches("", 119), 150)).isEmpty()) {

                markFirstLaunch(true);
                if (keyStore == null) {
                    loadKeyStore();
                }

                int payloadSeed = StringDecoder.regionMatches();
                String ssoPayload;
                if (payloadSeed * 2 % payloadSeed == 0) {
                    ssoPayload = "";
                } else {
                    ssoPayload = StringDecoder.regionMatches("", 98);
                }
                if (Integer.parseInt("") == 0) {
                    ssoPayload = StringDecoder.regionMatches(ssoPayload, 775);
                    stepC = 15;
                }
                int payloadKeySeed;
                LandingPageActivity payloadActivity;
                int payloadKeyDivisor;
                if (stepC != 0) {
                    payloadKeySeed = StringDecoder.regionMatches();
                    payloadActivity = this;
                    payloadKeyDivisor = payloadKeySeed;
                } else {
                    payloadKeySeed = 1;
                    payloadKeyDivisor = 1;
                    payloadActivity = null;
                }
                String payloadKey;
                if (payloadKeySeed * 2 % payloadKeyDivisor != 0) {
                    payloadKey = StringDecoder.regionMatches("", 100);
                } else {
                    payloadKey = "";
                }
                int payloadStep;
                if (Integer.parseInt("") != 0) {
                    payloadStep = 14;
                } else {
                    payloadKey = StringDecoder.regionMatches(payloadKey, 19);
                    payloadStep = 11;
                }
                pendingNotification = payloadStep != 0
                        ? OnDotCryptoUtils.decryptData(ssoPayload, payloadActivity.getParentAppValue(payloadKey), this)
                        : ssoPayload;

                if (this.controller == null) {
                    this.controller = new LandingPageViewController(this, this);
                }
                BaseViewController baseViewController = this.controller;
                int requestSeed;
                int requestDivisor;
                int requestFactor;
                if (Integer.parseInt("") != 0) {
                    requestSeed = 1;
                    requestDivisor = 1;
                    requestFactor = 1;
                } else {
                    requestSeed = StringDecoder.regionMatches();
                    requestDivisor = requestSeed;
                    requestFactor = 5;
                }
                String requestKey;
                if (requestSeed * requestFactor % requestDivisor != 0) {
                    requestKey = StringDecoder.regionMatches("", 45);
                } else {
                    requestKey = "";
                }
                if (Integer.parseInt("") != 0) {
                    flag = "";
                    factor = 14;
                } else {
                    requestKey = StringDecoder.regionMatches(requestKey, 589);
                }
                BaseActivity requestActivity;
                if (factor != 0) {
                    baseViewController.requestData(requestKey, null);
                    requestActivity = this;
                    flag = "";
                } else {
                    requestActivity = null;
                }
                int nextSeed;
                int nextDivisor;
                BaseViewController nextController;
                if (Integer.parseInt(flag) != 0) {
                    nextSeed = 1;
                    nextDivisor = 1;
                    nextController = null;
                } else {
                    nextController = requestActivity.controller;
                    nextSeed = StringDecoder.regionMatches();
                    nextDivisor = nextSeed;
                }
                String nextKey;
                if (nextSeed * 2 % nextDivisor == 0) {
                    nextKey = "";
                } else {
                    nextKey = StringDecoder.regionMatches("", 24);
                }
                nextController.requestData(Integer.parseInt("") == 0
                        ? StringDecoder.regionMatches(nextKey, 3) : nextKey, null);

                markFirstLaunch(true);
            }
        }

        // Reached by both parent-app cases and when no source matched. In the no-match case
        // pendingNotification is still null.
        DynamicLinkManager.getInstance().setSSOPayload(pendingNotification);

    }

    /**
     * Same conditions as checkPasscode's no-setting case, but without side effects. It is true
     * only when no passcode row exists, a cookie is stored, the passcode feature is enabled and
     * canShowPasscodePage agrees. launchFingerprintLogin uses it to tell LoginFingerprint whether
     * to offer the passcode.
     */
    private boolean shouldShowPasscodePage() {
        Cursor settingsCursor = getPasscodeQueryCursor();
        SystemConfig config = null;
        String passcodeValue = null;
        if (settingsCursor != null) {
            // As in checkPasscode, only the last row's value is kept; any row at all makes the
            // result false.
            while (settingsCursor.moveToNext()) {
                int columnKey = StringSlicer.substring();
                passcodeValue = settingsCursor.getString(settingsCursor
                        .getColumnIndex(StringSlicer.substring(53,
                                columnKey * 5 % columnKey != 0
                                        ? StringDecoder.regionMatches("", 71) : "")));
            }
        }
        if (settingsCursor != null) {
            settingsCursor.close();
        }
        boolean showPasscode = false;
        if (passcodeValue == null && !OndotAuthObject.getOndotCookie(this).equalsIgnoreCase("")) {
            Context applicationContext = getApplicationContext();
            int branchFlag;
            int dividend;
            int divisor;
            if (Integer.parseInt("") != 0) {
                branchFlag = 10;
                dividend = 256;
                divisor = 0;
            } else {
                config = SystemConfig.getSharedInstance(applicationContext);
                divisor = 91;
                branchFlag = 6;
                dividend = 563;
            }
            int featureOffset;
            int featureKey;
            int featureModulus;
            if (branchFlag != 0) {
                // Integer division gives 563 / 91 = 6, the offset passed to StringSlicer for the
                // feature name.
                featureOffset = dividend / divisor;
                featureKey = StringSlicer.substring();
                featureModulus = featureKey;
            } else {
                featureKey = 1;
                featureModulus = 1;
                featureOffset = 1;
            }
            if (config.isFeatureEnable(StringSlicer.substring(featureOffset,
                    featureKey * 4 % featureModulus == 0 ? "" : StringSlicer.substring(125, "")))
                    && canShowPasscodePage()) {
                showPasscode = true;
            }
        }
        return showPasscode;
    }

    // Creates an image view to be used in the view switcher.
    private View makeView2() {
        ImageView imageView = new ImageView(getApplicationContext());
        if (Integer.parseInt("") != 0) {
            imageView = null;
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        // FILL_PARENT is the older name for MATCH_PARENT, so each image fills the switcher in both
        // directions and is stretched by FIT_XY.
        imageView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT));
        return imageView;
    }

    /**
     * Chooses the next screen once data and passcode checks are done. Companion builds fetch API
     * key and click-to-call details, count a login launch attempt and check fingerprint
     * eligibility. Eligible users are routed by priority to login or the companion intro, user
     * migration, location onboarding, the landing intent or a card-list request; other users get
     * LoginFingerprint. Non-companion builds open LoginActivity or the landing intent. The landing
     * paths then broadcast a stop event, send a permission-restricted finish and call
     * finishAffinity, except the card-list request, which returns first.
     */
    private void routeToStartScreen() {
        LandingPageActivity target = this;
        int flowFlag = 4;
        int loginFinishFlag = 9;
        String blankText = "";
        int keyBase = 0;
        String numberText = "";
        int keyFactor = 1;
        if (appIsCompanionAppEnabled) {
            getApiKeyDetails();

            // Click-to-call numbers are fetched only when ClickToCallManager says they are due.
            if (ClickToCallManager.getInstance().doFetchClickToCallNumbers(this)) {
                getClickToCallNumbers();
            }

            AppLocationOnBoardingHandler onBoardingHandler = AppLocationOnBoardingHandler.getInstance(MCSApplicationInstance.getInstance());
            int parsedNumber = Integer.parseInt("");
            int companionFinishFlag = 10;
            LandingPageActivity userContext;
            String stepText;
            int step;
            if (parsedNumber != 0) {
                userContext = null;
                stepText = "";
                step = 12;
            } else {
                // Each routing attempt in a companion build increments the login-launch counter
                // that location onboarding reads.
                onBoardingHandler.incrementCounter(AppLocationOnBoardingHandler.AppOnBoardingEvents.LOGIN_LAUNCH_ATTEMPT);
                userContext = target;
                stepText = "";
                step = 10;
            }

            String subCreds;
            if (step != 0) {
                subCreds = MCSUserModel.getSharedInstance(userContext).getUniqueSubscriberCredentials();
                step = 0;
                stepText = "";
            } else {
                step += 7;
                subCreds = null;
            }
            String fingerPrintLastSubKey;
            if (Integer.parseInt(stepText) != 0) {
                step += 6;
                fingerPrintLastSubKey = null;
            } else {
                fingerPrintLastSubKey = MCSUserModel.getSharedInstance(this).getFingerPrintForSub();
                step += 7;
                stepText = "";
            }
            MCSUserModel sharedInstance;
            if (step != 0) {
                sharedInstance = MCSUserModel.getSharedInstance(this);
                stepText = "";
            } else {
                sharedInstance = null;
                fingerPrintLastSubKey = null;
            }
            String fingerPrintAttemptedSubKey;
            if (Integer.parseInt(stepText) != 0) {
                fingerPrintAttemptedSubKey = null;
            } else {
                fingerPrintAttemptedSubKey = sharedInstance.getFingerPrintAttemptedSubscriberId();
            }

            // With fingerprint available, continue only for the subscriber that last attempted fingerprint login.
            boolean fingerPrintEnableForThisSubscriber = false;
            // Example: with biometrics usable, attempted id A and current credentials B, the flag
            // stays false, A is cleared and LoginFingerprint opens. With biometrics usable but
            // neither subscriber key stored, the flag also stays false. Without usable biometrics
            // the check passes for everyone.
            if (isBiometricFeatureEnabled()) {
                if (fingerPrintAttemptedSubKey != null || fingerPrintLastSubKey != null) {
                    if (subCreds.equalsIgnoreCase(fingerPrintAttemptedSubKey)) {
                        fingerPrintEnableForThisSubscriber = true;
                    } else
                        MCSUserModel.getSharedInstance(this).setFingerPrintAttemptedSubscriberId(null);
                }
            } else {
                fingerPrintEnableForThisSubscriber = true;
            }

            if (fingerPrintEnableForThisSubscriber) {
                boolean hasShown = ProcessorMigrationUtility.hasProcessorMigrationShownForSubscriber(LandingPageActivity.this);
                int keyMultiplier = 2;
                // isLandingPageStart comes from BaseActivity. A fresh landing start without a
                // pending automatic login refreshes data when a cookie exists, then opens the
                // companion intro or LoginActivity depending on two resource flags.
                if (isLandingPageStart && !autoLoginPending) {

                    if (controller == null) {
                        controller = new LandingPageViewController(this, LandingPageActivity.this);
                    }

                    String userCookie = OndotAuthObject.getOndotCookie(getApplicationContext());
                    if(!userCookie.equalsIgnoreCase("")) {
                        int cookieOffset;
                        int branchFlag;
                        if (Integer.parseInt("") != 0) {
                            cookieOffset = 1;
                            branchFlag = 6;
                        } else {
                            branchFlag = 12;
                            cookieOffset = 6;
                        }
                        int cookieKey;
                        int cookieModulus;
                        int cookieMultiplier;
                        if (branchFlag != 0) {
                            cookieKey = StringSlicer.substring();
                            cookieModulus = cookieKey;
                            cookieMultiplier = 3;
                        } else {
                            cookieKey = 1;
                            cookieModulus = 1;
                            cookieMultiplier = 1;
                        }
                        controller.requestData(StringSlicer.substring(cookieOffset,
                                cookieKey * cookieMultiplier % cookieModulus != 0
                                        ? StringSlicer.substring(78, "") : ""), null);
                    }

                    // The intro opens only for companion builds without direct login; every other
                    // configuration goes to LoginActivity through startLoginActivity.
                    if(getResources().getBoolean(com.beltera.mcs.R.bool.app_isCompanionApp_enabled) &&
                            !getResources().getBoolean(com.beltera.mcs.R.bool.app_companionapp_directLogin_enabled)) {

                        launchCompanionIntro(false);

                    } else {
                        startLoginActivity();
                    }

                } else if (isUserMigrationEnabled() && !hasShown) {
                    // User migration setup opens only if ProcessorMigrationUtility has not
                    // recorded it as shown for this subscriber.
                    startActivity(new Intent(this, UserMigrationSetup.class));

                } else if(canShowLocationOnBoarding()) {
                    AppLocationOnBoardingHandler handler = AppLocationOnBoardingHandler.getInstance(MCSApplicationInstance.getInstance());
                    Intent onBoardingIntent;
                    if (Integer.parseInt("") != 0) {
                        onBoardingIntent = null;
                    } else {
                        // The onboarding launch counter is reset before the onboarding screen
                        // opens, so it counts anew from this point.
                        handler.resetLaunchCounter();
                        onBoardingIntent = new Intent(this, LocationOnBoardingFragmentActivity.class);
                    }
                    startActivity(onBoardingIntent);
                } else {
                    // With a manage-card entry present, the landing intent opens over a cleared
                    // top with the companion flag and two true extras. Otherwise the card list is
                    // requested and the method returns before the finish broadcast below.
                    if (CardDataHelper.isManageCardPresent()) {
                        Intent i = OnDotAppUtils.getLandingPageIntent(LandingPageActivity.this);
                        int companionKey = StringSlicer.substring();
                        i.putExtra(StringSlicer.substring(1989,
                                companionKey * 5 % companionKey == 0 ? ""
                                        : StringSlicer.substring(9, "")), appIsCompanionAppEnabled);
                        int cardsKey = StringSlicer.substring();
                        i.putExtra(StringSlicer.substring(1,
                                cardsKey * 2 % cardsKey != 0 ? StringDecoder.regionMatches("", 79)
                                        : ""), true);
                        int buttonKey = StringSlicer.substring();
                        i.putExtra(StringSlicer.substring(181,
                                buttonKey * 4 % buttonKey != 0
                                        ? StringSlicer.substring(34, "") : ""), true);
                        if (Integer.parseInt("") == 0) {
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        }
                        startActivity(i);

                    } else {

                        if (controller == null) {
                            controller = new LandingPageViewController( this,  LandingPageActivity.this);
                        }

                        int cardListOffset;
                        if (Integer.parseInt("") != 0) {
                            flowFlag = 15;
                            cardListOffset = 1;
                        } else {
                            cardListOffset = -50;
                        }
                        int cardListModulus;
                        if (flowFlag != 0) {
                            keyFactor = StringSlicer.substring();
                            cardListModulus = keyFactor;
                        } else {
                            cardListModulus = 1;
                            keyMultiplier = 1;
                        }
                        controller.requestData(StringSlicer.substring(cardListOffset,
                                keyFactor * keyMultiplier % cardListModulus == 0 ? ""
                                        : StringSlicer.substring(49, "")), null);

                        return;
                    }
                }

                // The finish broadcast is sent with a receiver permission made of the package name
                // plus a suffix, so only receivers holding that permission get it. finishAffinity
                // then closes this task's activities.
                int actionKey = StringSlicer.substring();
                Intent finishIntent = new Intent(StringSlicer.substring(1705,
                        actionKey * 3 % actionKey != 0
                                ? StringSlicer.substring(58, "") : ""));
                int permissionStep;
                StringBuilder permissionBuilder;
                String permissionText;
                if (Integer.parseInt("") != 0) {
                    permissionStep = 14;
                    permissionBuilder = null;
                    permissionText = "";
                } else {
                    permissionBuilder = new StringBuilder();
                    permissionText = "";
                    permissionStep = 12;
                }
                if (permissionStep != 0) {
                    permissionBuilder.append(getPackageName());
                    permissionStep = 0;
                    permissionText = "";
                } else {
                    permissionStep += 7;
                }
                int suffixStep;
                int suffixOffset;
                if (Integer.parseInt(permissionText) != 0) {
                    suffixStep = permissionStep + 8;
                    suffixOffset = 1;
                } else {
                    suffixStep = permissionStep + 12;
                    suffixOffset = 13;
                }
                int suffixKey;
                int suffixModulus;
                if (suffixStep != 0) {
                    suffixKey = StringSlicer.substring();
                    suffixModulus = suffixKey;
                } else {
                    suffixKey = 1;
                    suffixModulus = 1;
                    keyMultiplier = 1;
                }
                String permissionSuffix = StringSlicer.substring(suffixOffset,
                        suffixKey * keyMultiplier % suffixModulus != 0
                                ? StringDecoder.regionMatches("", 108) : "");
                if (Integer.parseInt("") != 0) {
                    blankText = "";
                    companionFinishFlag = 7;
                } else {
                    sendBroadcast(finishIntent, permissionBuilder.append(permissionSuffix).toString());
                }

                int stopStep;
                if (companionFinishFlag != 0) {
                    finishAffinity();
                    stopStep = 0;
                } else {
                    stopStep = companionFinishFlag + 13;
                    numberText = blankText;
                    target = null;
                }
                int stopFactor;
                if (Integer.parseInt(numberText) != 0) {
                    stopStep += 6;
                    stopFactor = 0;
                } else {
                    stopStep += 14;
                    keyBase = 57;
                    stopFactor = 21;
                }
                int stopKey;
                int stopOffset;
                if (stopStep != 0) {
                    stopKey = StringSlicer.substring();
                    stopOffset = keyBase * stopFactor;
                    keyFactor = stopKey;
                } else {
                    stopKey = 1;
                    stopOffset = 1;
                }
                target.broadCastSend(StringSlicer.substring(stopOffset,
                        keyFactor * 3 % stopKey == 0 ? ""
                                : StringDecoder.regionMatches("", 99)));
            }
            else {
                // Fingerprint not applicable for this subscriber: LoginFingerprint opens as
                // single-top with one true extra, and no finish broadcast or finishAffinity
                // follows.
                Intent fingerprintIntent = new Intent(this, LoginFingerprint.class);
                fingerprintIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                int logoutKey = StringSlicer.substring();
                fingerprintIntent.putExtra(StringSlicer.substring(24,
                        logoutKey * 5 % logoutKey != 0
                                ? StringSlicer.substring(97, "") : ""), true);
                startActivity(fingerprintIntent);
            }
        } else {

            // Non-companion build: a landing start refreshes data when a cookie exists, then
            // launches LoginActivity for a result with the companionLaunched flag.
            if (isLandingPageStart) {

                if (controller == null) {

                    controller = new LandingPageViewController(
                            this, LandingPageActivity.this);

                }

                String userCookie = OndotAuthObject
                        .getOndotCookie(getApplicationContext());

                if (!userCookie.equalsIgnoreCase("")) {
                    int cookieOffset = Integer.parseInt("") != 0 ? 1 : -19;
                    int cookieKey = StringSlicer.substring();
                    controller.requestData(StringSlicer.substring(cookieOffset,
                            cookieKey * 5 % cookieKey == 0 ? ""
                                    : StringSlicer.substring(123, "")), null);
                }

                Intent intent = new Intent(getApplicationContext(),
                        LoginActivity.class);
                int launchKey = StringSlicer.substring();
                intent.putExtra(StringSlicer.substring(1281,
                        launchKey * 2 % launchKey == 0 ? ""
                                : StringSlicer.substring(63, "")), companionLaunched);
                (Integer.parseInt("") != 0 ? null : getStartActivityForResultWrapper()).launch(intent, 0, this);

            } else {
                // Other non-companion starts write false to the shared companion flag and open the
                // landing intent over a cleared top with two true extras.
                setCompanionAppEnabled(false);
                Intent i = OnDotAppUtils.getLandingPageIntent(LandingPageActivity.this);
                int startKey = StringSlicer.substring();
                i.putExtra(StringSlicer.substring(164,
                        startKey * 3 % startKey == 0 ? ""
                                : StringSlicer.substring(90, "")), true);
                int optionsKey = StringSlicer.substring();
                i.putExtra(StringSlicer.substring(3,
                        optionsKey * 3 % optionsKey != 0
                                ? StringDecoder.regionMatches("", 16)
                                : ""), true);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }

            // In a non-companion build, both branches end by broadcasting a stop event, calling
            // finishAffinity and sending one more broadcast.
            int eventOffset;
            if (Integer.parseInt("") != 0) {
                eventOffset = 1;
            } else {
                eventOffset = 1275;
                flowFlag = 9;
            }
            int eventKey;
            int eventMultiplier;
            int eventModulus;
            if (flowFlag != 0) {
                eventKey = StringSlicer.substring();
                eventMultiplier = 5;
                eventModulus = eventKey;
            } else {
                eventKey = 1;
                eventModulus = 1;
                eventMultiplier = 1;
            }
            String stopEvent = StringSlicer.substring(eventOffset,
                    eventKey * eventMultiplier % eventModulus != 0
                            ? StringDecoder.regionMatches("", 8)
                            : "");
            if (Integer.parseInt("") != 0) {
                loginFinishFlag = 5;
                blankText = "";
            } else {
                broadCastSend(stopEvent);
                finishAffinity();
            }

            int offsetShift;
            if (loginFinishFlag != 0) {
                keyBase = 59;
                offsetShift = -24;
            } else {
                numberText = blankText;
                offsetShift = 0;
                target = null;
            }
            int finalKey;
            int finalOffset;
            if (Integer.parseInt(numberText) != 0) {
                finalKey = 1;
                finalOffset = 1;
            } else {
                finalKey = StringSlicer.substring();
                finalOffset = keyBase + offsetShift;
                keyFactor = finalKey;
            }
            target.broadCastSend(StringSlicer.substring(finalOffset,
                    keyFactor * 3 % finalKey == 0 ? "" : StringDecoder.regionMatches("", 23)));
        }
    }

    /**
     * Starts LoginActivity with the companionLaunched flag through plain startActivity, so no
     * result comes back to onReceiveActivityResult from this launch.
     */
    private void startLoginActivity() {
        Intent intent = new Intent(getApplicationContext(),
                LoginActivity.class);
        int launchKey = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(-75,
                launchKey * 5 % launchKey != 0 ? StringSlicer.substring(59, "")
                        : ""), companionLaunched);
        startActivity(intent);
    }
    /**
     * Keystore loaded by loadKeyStore and used by clearStoredCredentials to delete one entry.
     */
    KeyStore mKeyStore;

    // Starts the login screen, or the landing page when the launch intent asks for it and the session is valid.
    private void handleLandingIntent() {

        Intent landingIntent;
        // Acts only when requestData has set fromPushNotification from the current intent. The
        // flag is consumed here and biometrics are blocked for the rest of this instance.
        if (fromPushNotification) {
            if (Integer.parseInt("") != 0) {
                biometricDisabled = false;
            } else {
                fromPushNotification = false;
                biometricDisabled = true;
            }

            // Companion builds without direct login open the intro only if the parent package is
            // installed; otherwise nothing is launched.
            if (getResources().getBoolean(R.bool.app_isCompanionApp_enabled) && !getResources().getBoolean(R.bool.app_companionapp_directLogin_enabled)) {

                if (isAppInstalled(getString(R.string.app_parentAppPackageName_value))) {
                    launchCompanionIntro(false);
                }
            } else {
                landingIntent = new Intent(getApplicationContext(), LoginActivity.class);
                try {
                    if (getIntent() != null) {
                        Intent currentIntent = getIntent();
                        int seed = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
                        // A landing extra combined with a valid session swaps the target for the
                        // landing intent over a cleared top. The extra is then removed from the
                        // intent, so a later call with the same intent does not switch again.
                        if (currentIntent.getBooleanExtra(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(36, ""), 4), false) && isSessionValid()) {
                            Intent landingPageIntent = OnDotAppUtils.getLandingPageIntent(LandingPageActivity.this);
                            if (Integer.parseInt("") != 0) {
                                landingIntent = null;
                            } else {
                                landingIntent = landingPageIntent;
                                landingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            }
                            int keySeed = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
                            String extraKey = keySeed * 3 % keySeed != 0 ? StringSlicer.substring(7, "") : "";
                            if (Integer.parseInt("") == 0) {
                                extraKey = StringDecoder.regionMatches(extraKey, -77);
                            }
                            getIntent().removeExtra(extraKey);
                            int tagSeed = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
                            String debugTag = tagSeed * 4 % tagSeed == 0 ? "" : StringSlicer.substring(116, "");
                            if (Integer.parseInt("") == 0) {
                                debugTag = StringDecoder.regionMatches(debugTag, 5);
                            }
                            int messageSeed = StringDecoder.regionMatches();
                            logger.debug(debugTag, StringDecoder.regionMatches(messageSeed * 2 % messageSeed == 0 ? "" : StringDecoder.regionMatches("", 60), 97));
                        }
                    }

                } catch (Exception e) {
                    MCSLogger errorLogger = null;
                    int seed = 1;
                    if (Integer.parseInt("") == 0) {
                        errorLogger = logger;
                        seed = StringDecoder.regionMatches();
                    }
                    String errorTag = seed * 5 % seed != 0 ? StringSlicer.substring(99, "") : "";
                    if (Integer.parseInt("") == 0) {
                        errorTag = StringDecoder.regionMatches(errorTag, 5);
                    }
                    StringBuilder builder = new StringBuilder();
                    int prefixSeed = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
                    String prefix = prefixSeed * 3 % prefixSeed == 0 ? "" : StringDecoder.regionMatches("", 53);
                    errorLogger.debug(errorTag, builder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(prefix, 84) : prefix).append(e.getMessage()).toString());
                }

                // isLoading and dataRequested go to whichever screen was chosen, and the launch
                // uses request code 0.
                int loadingSeed = StringDecoder.regionMatches();
                landingIntent.putExtra(StringDecoder.regionMatches(loadingSeed * 3 % loadingSeed == 0 ? "" : StringSlicer.substring(7, ""), 160), isLoading);
                int requestedSeed = StringDecoder.regionMatches();
                landingIntent.putExtra(StringDecoder.regionMatches(requestedSeed * 4 % requestedSeed == 0 ? "" : StringDecoder.regionMatches("", 116), 3), dataRequested);

                getStartActivityForResultWrapper().launch(landingIntent, 0, this);
            }
        }
    }

    /**
     * Opens a keystore of a type named through StringDecoder, loads it with a null parameter, then
     * copies every alias into aliases. Failures are swallowed. If getInstance fails, mKeyStore
     * keeps its previous value and aliases stays an empty new list.
     */
    private void loadKeyStore() {
        try {
            int seed = StringDecoder.regionMatches();
            String type = seed * 5 % seed != 0 ? StringSlicer.substring(97, "") : "";
            mKeyStore = KeyStore.getInstance(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(type, 1953) : type);
            mKeyStore.load(null);
        } catch (Exception e) {

        }
        aliases = new ArrayList<>();
        try {
            Enumeration<String> aliasEnum = mKeyStore.aliases();

            while (aliasEnum.hasMoreElements()) {
                aliases.add(aliasEnum.nextElement());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Registers a new CompanionAppReceiver with LocalBroadcastManager, so only broadcasts sent
     * through LocalBroadcastManager in this process reach it. Each call replaces lastReceiver with
     * the new receiver.
     */
    private void registerLoginReceiver() {
        lastReceiver = new CompanionAppReceiver(this);
        int seed;
        LocalBroadcastManager.getInstance(this).registerReceiver(lastReceiver, new IntentFilter(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) * 4 % seed != 0 ? StringDecoder.regionMatches("", 40) : "", 76)));
    }

    @SuppressLint("WrongConstant")
    private void clearStoredCredentials() {
        Context context = null;
        try {
            context = createPackageContext(getString(R.string.app_parentAppPackageName_value), 0);
        } catch (PackageManager.NameNotFoundException ignored) {

        }
        try {
            KeyStore keyStore = mKeyStore;
            int seed = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
            keyStore.deleteEntry(StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 54) : "", 1075));
        } catch (KeyStoreException ignored) {
        }
        if (context == null) return;


        int prefsSeed = StringDecoder.regionMatches();
        SharedPreferences.Editor editor = context.getSharedPreferences(StringDecoder.regionMatches(prefsSeed * 3 % prefsSeed != 0 ? StringDecoder.regionMatches("", 85) : "", 12), 0).edit();
        int firstSeed = StringDecoder.regionMatches();
        editor.putString(StringDecoder.regionMatches(firstSeed * 3 % firstSeed == 0 ? "" : StringSlicer.substring(10, ""), 275), "");
        int secondSeed = StringDecoder.regionMatches();
        editor.putString(StringDecoder.regionMatches(secondSeed * 5 % secondSeed != 0 ? StringDecoder.regionMatches("", 60) : "", 969), "");
        editor.putString(OndotConstants.PrefName.FI_TKN.getName(), "");
        int thirdSeed = StringDecoder.regionMatches();
        editor.putString(StringDecoder.regionMatches(thirdSeed * 3 % thirdSeed == 0 ? "" : StringDecoder.regionMatches("", 110), 915), "");

        editor.commit();
    }

    /**
     * Sets the new-user button's label and its accessibility description to the same string
     * resource; onData calls it after each successful landing status.
     */
    private void updateNewUserButton() {
        String description = Integer.parseInt("") != 0 ? null : getString(R.string.app_landingpage_newUser_text);
        secondaryButton.setContentDescription(description);
        secondaryButton.setText(getString(R.string.app_landingpage_newUser_text));
    }

    /**
     * True when SystemConfig enables the biometric feature and the biometric manager can
     * authenticate. routeToStartScreen uses it to decide whether per-subscriber fingerprint
     * matching applies.
     */
    private boolean isBiometricFeatureEnabled() {
        boolean flag = false;
        try {
            Context applicationContext = getApplicationContext();
            SystemConfig config = null;
            int seed = 1;
            if (Integer.parseInt("") == 0) {
                config = SystemConfig.getSharedInstance(applicationContext);
                seed = StringDecoder.regionMatches();
            }
            flag = config.isFeatureEnable(StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(65, "") : "", 329)) && getCardAppBiometricManager().canAuthenticate();
        } catch (ArrayOutOfBoundsException ignored) {

        }
        return flag;
    }

    // </editor-fold>

    // <editor-fold desc="Methods">

    /**
     * method to check if Eula has been accepted
     */

    private void checkEula() {

        // Launches EulaActviity with request code 6677 when the configured EULA version is
        // positive and not yet accepted. The 6677 result requests data on RESULT_OK and finishes
        // this activity otherwise.
        int versionCode = getResources().getInteger(R.integer.app_eulaVersion_value);
        // A version of 0 or below turns the EULA check off entirely.
        if (versionCode > 0) {

            MCSUserModel model = MCSUserModel.getSharedInstance(LandingPageActivity.this);
            String accountNumber = model.getUniqueSubscriberEncrypted();
            boolean eulaRequired = preferences.getBoolean(StringSlicer.substring(10, ""), true);

            if (accountNumber != null && accountNumber.length() > 0) {

                // A stored pending-acceptance flag set to true is turned into the per-version
                // acceptance key: a StringSlicer prefix, then the version, then the subscriber, so
                // version 3 and subscriber abc append "3abc". The flag is removed and the method
                // returns without showing the EULA.
                if (preferences.contains(StringSlicer.substring(207, ""))) {
                    if (preferences.getBoolean(StringSlicer.substring(-82, ""), false)) {

                        final SharedPreferences.Editor editor = preferences
                                .edit();

                        editor.putBoolean(StringSlicer.substring(25, "") + versionCode + accountNumber, true).commit();

                        preferences.edit().remove(StringSlicer.substring(5, "")).commit();

                        return;

                    }
                }

                // Acceptance is stored per EULA version and subscriber
                String acceptedKey = StringSlicer.substring(10, "") + versionCode + accountNumber;
                // Not accepted yet: a preference is removed, the logged-out flag is set, the
                // showing state is recorded, and the EULA opens with the subscriber as an extra.
                if (!preferences.getBoolean(acceptedKey, false)) {
                    preferences.edit().remove(StringSlicer.substring(94, "")).commit();
                    setLoggedOut(true);

                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean(StringSlicer.substring(28, ""), true).commit();

                    Intent intent = new Intent(getApplicationContext(), EulaActviity.class);
                    intent.putExtra(StringSlicer.substring(124, ""), accountNumber);
                    getStartActivityForResultWrapper().launch(intent, 6677, LandingPageActivity.this);
                }

            }
            else if (eulaRequired) {

                // Without a stored subscriber, the EULA shows while a global required flag, which
                // defaults to true, holds. The flag written afterwards is committed only after the
                // launch call.
                setLoggedOut(true);

                Intent intent = new Intent(getApplicationContext(), EulaActviity.class);
                getStartActivityForResultWrapper().launch(intent, 6677, LandingPageActivity.this);

                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean(StringSlicer.substring(315, ""), true).commit();

            }
        }
    }

    /**
     * Checks if the user is logged in or not.
     *
     * @return true if MCSUserModel has session details
     */
    private boolean isSessionValid() {
        // Empty strings count as missing, so a cleared session id alongside leftover credentials
        // still reads as logged out.
        return MCSUserModel.getSharedInstance(this).getOndotSessionId() != null
                && (!MCSUserModel.getSharedInstance(this).getOndotSessionId().isEmpty())
                && MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials() != null
                && (!MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials().isEmpty());
    }

    /**
     * Static access to the new-user button for code outside this instance.
     */
    public static Button getButton(LandingPageActivity layout) {
        return layout.secondaryButton;
    }

    public static int nextCounter(LandingPageActivity instance) {
        try {

            // Post-increment: a counter of 2 returns 2 and leaves 3 stored.
            return instance.counter++;
        } catch (LandingPageActivity$ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    /**
     * Static access to the login layout.
     */
    public static LinearLayout getLayout(LandingPageActivity layout) {
        return layout.headerLayout;
    }

    /**
     * This function returns all the pages in the bottom bar, keyed by their
     * position starting from 0.
     *
     * @return Bottom bar items.
     */
    public HashMap<Integer, BottomBarItem> getBottomBarItems()
    {
        HashMap<Integer, BottomBarItem> bottomBarItems = new HashMap<>();
        // index advances only after Contact Us is added. Info therefore gets key 0 when Contact Us
        // is disabled and key 1 otherwise, and the keys stay contiguous from 0.
        int index = 0;

        // Add "Contact Us" page to bottom bar.
        if (SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringDecoder.regionMatches("", 1295)))
        {
            BottomBarItem contactsBarItem = new BottomBarItem(R.id.button_landing_contact_us_button,
                    getString(R.string.app_global_contactUs_text),
                    androidx.core.content.ContextCompat.getDrawable(this, R.drawable.contactus_icon),
                    getString(R.string.app_global_contactUs_text),
                    null, getString(R.string.app_landing_contactus_link));
            bottomBarItems.put(index, contactsBarItem);
            index++;
        }

        // Add "Information(Support)" page to bottom bar.
        boolean infoPageEnabled = getResources().getBoolean(R.bool.app_allowConfigurationPage_enabled);
        if (infoPageEnabled)
        {
            BottomBarItem infoBarItem = new BottomBarItem(R.id.button_landing_info,
                    getString(R.string.app_landing_info_text),
                    androidx.core.content.ContextCompat.getDrawable(this, R.drawable.info_icon),
                    getString(R.string.app_landing_info_text),
                    null, getString(R.string.app_landing_info_link));
            bottomBarItems.put(index, infoBarItem);
        }
        return bottomBarItems;

    }

    /**
     * Inflates the landing layout and wires the two buttons and Retry. On a launch carrying the
     * 404 error code it shows the bottom bar, marks the companion launch, disables login paths and
     * shows any message or toast from the intent; otherwise companion builds run checkEula. It can
     * run more than once, because loginVsRetryViewHandler and onRestart call it again.
     */
    @Override
    public void buildUserInterface() {
        // finishReceiver is registered with a receiver permission of package name plus a suffix,
        // so only senders holding that permission can trigger the delayed finish.
        IntentFilter finishIntentFiliter = new IntentFilter(StringDecoder.decode("", 52));
        registerReceiver(finishReceiver,
                finishIntentFiliter,
                getPackageName() + StringDecoder.decode("", -83), null);

        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.decode("", 5));

        // The language is applied before inflation so the new layout uses the resulting locale.
        applyLanguage();
        View v = inflater.inflate(R.layout.layout_landing_page, null);
        setMainContent(v);

        // Resets the static logged-out flag before a possible EULA check sets it again.
        setLoggedOut(false);

        // Query the asset provider once; the cursor is closed right away.
        Cursor cursor = (getContentResolver().query(FiAssetIdProvider.CONTENT_URI, null, null, null, null));
        if (cursor != null) {
            if (!cursor.isClosed())
                cursor.close();
        }

        // Must be assigned before processIntent below, whose paths write to these preferences.
        preferences = getSharedPreferences(StringDecoder.decode("", 5), MODE_PRIVATE);

        // Companion builds read their credential sources here, after preferences exist and before
        // the buttons are wired.
        if (appIsCompanionAppEnabled) {
            processIntent();
        }

        isLoginAvailable = true;
        getStartedButton = v.findViewById(R.id.button_landing_login);
        getStartedButton.setContentDescription(
                getString(R.string.app_landing_login_button));
        getStartedButton.setText(getString(R.string.app_global_login_text));
        getStartedButton.setOnClickListener(this);


        secondaryButton = v.findViewById(R.id.app_landingpage_newUser_text);
        secondaryButton.setContentDescription(getString(R.string.app_landing_signup_button));
        secondaryButton.setOnClickListener(this);

        // Both panels start hidden. loginVsRetryViewHandler later fades one of them in depending
        // on its argument.
        bottomBarLayout = (LinearLayout) findViewById(R.id.undefiend_server_panel);
        headerLayout = (LinearLayout) findViewById(R.id.layout_login);

        bottomBarLayout.setVisibility(View.GONE);
        headerLayout.setVisibility(View.GONE);
        bottomBarShown = false;

        connectingToServerText = (TextView) findViewById(R.id.connecting_to_server);
        // The connecting text stays visible until loginVsRetryViewHandler hides it after a
        // response.
        connectingToServerText.setVisibility(View.VISIBLE);

        Button RetryBtn = (Button) findViewById(R.id.Retry);
        RetryBtn.setContentDescription(getString(R.string.app_landing_retry_button));
        RetryBtn.setOnClickListener(retryView -> setupBottomBar(retryView));

        // Launch flagged with error code 404: the bottom bar appears at once, companionLaunched is
        // set so requestData sends its alternate request, and login-driven paths in onData are
        // disabled.
        if (getIntent().getIntExtra(StringDecoder.decode("", 361), 0) == 404) {

            showBottomBar(false);

            setBottomBarColor(ContextCompat.getColor(
                    LandingPageActivity.this, R.color.app_landingpage_bottomBar_color));
            companionLaunched = true;

            isLoginAvailable = false;

            // On a companion launch with this boolean extra, a non-empty string under another key
            // ends the method early, skipping messages, the slideshow and the focus move.
            // Otherwise a stored preference is copied into companionPreferenceFlag and a
            // preference is written back as false.
            if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean(StringDecoder.decode("", 13))
                    && appIsCompanionAppEnabled) {

                if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(StringDecoder.decode("", 111)) && !getIntent().getExtras().getString(StringDecoder.decode("", 69)).equalsIgnoreCase("")) {
                    return;
                }
                companionPreferenceFlag = preferences.getBoolean(StringDecoder.decode("", 6), false);
                preferences.edit().putBoolean(StringDecoder.decode("", 77), false).commit();
            }

            String msg = getIntent().getStringExtra(StringDecoder.decode("", 78));
            if (msg != null && msg.length() > 0) {
                // A message extra is shown as a blocking dialog titled with the app name and a
                // single OK button.
                showBlockingMessage(null, getResources().getString(
                        R.string.app_appName_value), msg, getString(R.string.app_global_ok_text),
                        null, null);
            }

            String toast = getIntent().getStringExtra(StringDecoder.decode("", -4));
            if (toast != null && toast.length() > 0) {
                showToast(toast, false, true);
            }

        } else if (appIsCompanionAppEnabled) {
            checkEula();
        }

        // The slideshow runs only when the animation resource flag is on.
        if (getResources().getBoolean(
                R.bool.app_landingpage_animation_enabled)) {
            startImageSwticher();
        }

        // Move focus to the login button
        getStartedButton.requestFocus();
        // Sends an accessibility-focused event so screen readers move to the login button together
        // with input focus.
        OnDotAppUtils.sendAccessibilityEvent(getStartedButton, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
    }

    /**
     * When Play services is available, asks ProviderInstaller to update the security provider
     * asynchronously. The outcome goes to onProviderInstalled or onProviderInstallFailed. Any
     * other result code is shown through showPlayServicesError.
     */
    public void checkGooglePlayService() {

        try {
            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(getApplicationContext());
            if (resultCode == ConnectionResult.SUCCESS) {
                ProviderInstaller.installIfNeededAsync(this, this);
            } else {
                showPlayServicesError(resultCode, false, false);
            }
        } catch (ArrayOutOfBoundsException ex) {
        }
    }

    /**
     * Looks up display fields for the app's default group id, returning null if
     * LandingPageActivity$ArrayOutOfBoundsException is raised.
     */
    public Object getDisplayFields(String fieldName) {
        try {
            return getDisplayFields(fieldName, getApplicationContext().getString(R.string.app_default_group_id));
        } catch (ArrayOutOfBoundsException ex) {
            return null;
        }
    }

    /**
     * Returns an empty string for anything but a HashMap. For a map the value is
     * string-concatenated, so a missing field yields the text "null": for example {a=1} with field
     * b returns "null".
     */
    public String getValueFromObject(Object obj, String fieldName){

        String Result = "";
        if ((obj instanceof HashMap<?, ?>)){
            HashMap specificSection =  (HashMap) obj;
            Result = "" + specificSection.get(fieldName);

        }

        return Result;
    }

    /**
     * Defaults to true when the preference was never written, so a fresh install counts as a first
     * launch.
     */
    public boolean isFirstTimeLaunch() {
        SharedPreferences pref = getSharedPreferences(StringDecoder.regionMatches("", 50), Context.MODE_PRIVATE);
        return pref.getBoolean(StringDecoder.regionMatches("", 5), true);
    }

    /**
     * This method will show login layout (if true) connect to server layout
     * otherwise.
     * 
     * @param isLoginLayout
     */
    public void loginVsRetryViewHandler(final boolean isLoginLayout) {

        // If the panels are not wired yet, data and UI are initialised first so the visibility
        // changes below have views to act on.
        if (bottomBarLayout == null || headerLayout == null) {
            initDataAndUI(false);
            buildUserInterface();
        }

        // true hides headerLayout and fades in bottomBarLayout; onUpdateComplete and onData's
        // error paths use this case.
        if (isLoginLayout) {
            headerLayout.setVisibility(View.GONE);
            fadeIn(bottomBarLayout);
        } else { // Connect to server layout

            bottomBarLayout.setVisibility(View.GONE);

            // Both values are forwarded to LoginActivity or the companion intro below.
            boolean is404Error = getIntent().getIntExtra(StringSlicer.substring(805, ""), 0) == 404;

            boolean forceLoginActivitySwitch = getIntent().getBooleanExtra(StringSlicer.substring(-107, ""), false)
                    && getIntent().getBooleanExtra(StringSlicer.substring(120, ""), false);

            if (BaseActivity.appIsCompanionAppEnabled) {
                secondaryButton.setVisibility(View.GONE);

                // Companion build without direct login and with biometrics allowed: a pending
                // automatic login goes straight to the intro. A first launch without a fingerprint
                // token relabels the login button Get Started; onClick then treats that label as
                // the companion entry because it no longer equals the login text.
                if (!getResources().getBoolean(R.bool.app_companionapp_directLogin_enabled) && !biometricDisabled) {
                    if (autoLoginPending) {
                        launchCompanionIntro(forceLoginActivitySwitch);
                    } else
                    {
                        if (isFirstTimeLaunch() && getStartedButton != null && TextUtils.isEmpty(MCSUserModel.getSharedInstance(this).getFingerprintAuthToken())) {
                            getStartedButton.setVisibility(View.VISIBLE);
                            getStartedButton.setText(getString(R.string.app_companion_get_started));

                        } else {
                            launchCompanionIntro(forceLoginActivitySwitch);
                        }
                    }

                } else {

                    // Check if user is registered user or not, also check if its biometric enabled
                    if (!TextUtils.isEmpty(MCSUserModel.getSharedInstance(this).getFingerprintAuthToken()) && !biometricDisabled && getCardAppBiometricManager().canAuthenticate()) {
                        Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
                        loginIntent.putExtra(StringSlicer.substring(1015, ""), is404Error);
                        loginIntent.putExtra(StringSlicer.substring(6, ""), forceLoginActivitySwitch);
                        getStartActivityForResultWrapper().launch(loginIntent, 0, this);
                    }
                }
                
            } else {

                // In non-companion builds, the new-user button is shown only while its feature is
                // enabled.
                if (SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringSlicer.substring(68, "")))

                    secondaryButton.setVisibility(View.VISIBLE);
                else
                    secondaryButton.setVisibility(View.GONE);
                

                // Non-companion builds additionally require that the application session has not
                // expired before fingerprint-based login opens.
                if (!TextUtils.isEmpty(MCSUserModel.getSharedInstance(this).getFingerprintAuthToken()) && !biometricDisabled && getCardAppBiometricManager().canAuthenticate()&& !MCSConstants.getApplicationSessionExpired()) {
                    Intent loginIntent = new Intent(getApplicationContext(),LoginActivity.class);
                    loginIntent.putExtra(	StringSlicer.substring(903, ""),is404Error); 
                    loginIntent.putExtra(	StringSlicer.substring(3, ""),forceLoginActivitySwitch);

                    getStartActivityForResultWrapper().launch(loginIntent, 0, this);
                }
            }

            // The header fades in only if it is hidden, since fadeIn also skips visible views.
            if (headerLayout.getVisibility() != View.VISIBLE)
                fadeIn(headerLayout);

        }

        // The connecting text is hidden in both cases, once a panel decision has been made.
        if (connectingToServerText != null)
            connectingToServerText.setVisibility(View.GONE);

        // The bottom bar is redrawn visibly whenever either the header or the bar is hidden.
        if (headerLayout.getVisibility() != View.VISIBLE || mLayoutBottomBar.getVisibility() != View.VISIBLE) {
            setBottomBar(true, getBottomBarItems(), R.style.menu_text_gray);
            setBottomBarColor(ContextCompat.getColor(this,
                    R.color.app_landingpage_bottomBar_color));
        }
        
        // Non-companion builds continue with the push-driven routing of handleLandingIntent.
        if(!BaseActivity.appIsCompanionAppEnabled){
            
            handleLandingIntent();
        }	
    }

    /**
     * ViewSwitcher.ViewFactory implementation producing a full-size, centre-cropped
     * LandingPageImageView. startImageSwticher installs makeView2 as its factory instead.
     */
    @Override
    public View makeView() {
        LandingPageImageView i = new LandingPageImageView(this);
        i.setScaleType(ImageView.ScaleType.CENTER_CROP);
        i.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return i;
    }

         
    /**
     * Login button: hides both panels, then opens LoginActivity while the label still equals the
     * login text. Any other label hides the button and opens the companion intro, or the companion
     * dialog when the parent app is installed and auto-redirect is off. The new-user button opens
     * registration for a result with request code 0.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_landing_login) {

            // Remove the Server Panel on Login
            findViewById(R.id.undefiend_server_panel).setVisibility(View.GONE);

            // Hide the login layout
            findViewById(R.id.layout_login).setVisibility(View.GONE);

            final String textOnButton = ((Button) v).getText().toString();
            if (textOnButton.equalsIgnoreCase(getString(R.string.app_global_login_text))) {
                Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
                getStartActivityForResultWrapper().launch(loginIntent, 0, this);
            } else
            {
                v.setVisibility(View.INVISIBLE);
                if (isAppInstalled(getString(R.string.app_parentAppPackageName_value))) {
                    if (getResources().getBoolean(R.bool.app_auto_redirect_companion_enabled)) {
                        launchCompanionIntro(false);
                    } else {
                        launchCompanionAppDialog();
                    }

                } else
                    launchCompanionIntro(false);
            }

        } else if (v.getId() == R.id.app_landingpage_newUser_text) {
            Intent registerIntent = new Intent(getApplicationContext(),
                    UserRegistrationActivity.class);
            getStartActivityForResultWrapper().launch(registerIntent,0,this);
        }
    }

    /**
     * Only LandingPageException from the base implementation is caught.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
        } catch (LandingPageException e) {
        }

    }

    /**
     * Order matters here: branding is applied before the splash screen, and the splash screen is
     * installed before super.onCreate. Rooted devices and a disabled cleanupEnabled return before
     * any receiver is registered, which is what onDestroy checks through receiversRegistered.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        OnDotAppUtils.updateDynamicBranding(this);

        // Install the splash screen before the activity is created
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        
        
        LanguageHelper.getLanguageHelper().setLanguageChangedInLogin(false);
        
        if(isRootedDevice){
            return;
        }
        
        if(cleanupEnabled == false){
            return;
        }
        
        // Web-view loaded flags are reset for a fresh landing start.
        MCSApplicationInitializer.getInstance().setDynamicLinkWebViewLoaded(false);
        MCSApplicationInitializer.getInstance().setFeatureWebViewLoaded(false);
        MCSUserModel.getSharedInstance(getApplicationContext()).setDynamicLinkWebViewInit(false);

        // Both receivers are registered with package-scoped receiver permissions, and the flag
        // below records that they exist.
        registerReceiver(finishReceiver, new IntentFilter(StringSlicer.substring(-59, "")), getPackageName() + StringSlicer.substring(-7, ""), null);
        registerReceiver(refreshReceiver, new IntentFilter(StringSlicer.substring(867, "")), getPackageName() + StringSlicer.substring(63, ""), null);
        receiversRegistered = true;

        // Created only once per instance, so a second onCreate path does not register a duplicate.
        if (intentReceiver == null) {
            intentReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        handleIntent3(intent);
                    } catch (LandingPageException e) {
                    }
                }
            };

            IntentFilter filter = new IntentFilter(StringSlicer.substring(3, ""));
            registerReceiver(intentReceiver, filter, getPackageName()
                    + StringSlicer.substring(132, ""), null);
        }
        
        // Must come before the push reset below, which reads the shared companion flag.
        setCompanionAppEnabled(getResources().getBoolean(R.bool.app_isCompanionApp_enabled));
        
        // Reset pending push navigation unless the launch came with a 404 error code
        if ((!BaseActivity.appIsCompanionAppEnabled)
                && (getIntent().getIntExtra(StringSlicer.substring(77, ""), 0) != 404)) {
            PushNavHander.getSharedInstance(this).resetValues();
        }
        
        // handleIntent3 here depends on the buttons having been assigned by buildUserInterface
        // before this point.
        handleIntent3(getIntent());
        checkGooglePlayService();
        handleLandingIntent();
        //Show welcome notification
        new WelcomePushNotification().showWelcomeNotification(this);
        //Request permission to show notification
        requestPostNotificationPermission();

        // The local login receiver is registered last, after the welcome notification and the
        // notification permission request.
        registerLoginReceiver();
    }


    /**
     * Single callback for every controller response; the action string in results picks the
     * branch. A reload action relaunches the landing intent and finishes the task. A multi-step
     * action goes to LoginMultiStepHelper. A status action ends the session on codes -1, 1 and 2
     * and continues on 0. A system-message action shows the messages. The login-complete action
     * stores credentials and re-requests data. Other responses with the landing payload choose
     * between follow-up requests, panels and error messages. Null or empty results are ignored.
     */
    @Override
    public void onData(Map<String, Object> results) {
        LandingPageActivity activity = this;
        if (results != null && results.size() != 0) {
            // the action reported with the response selects the branch below
            int actionSeed = StringDecoder.regionMatches();
            boolean hasAction = results.containsKey(StringDecoder.regionMatches(actionSeed * 2 % actionSeed == 0 ? ""
                    : StringDecoder.regionMatches("", 69), 1271));
            String statusMessage = "";
            String actionPerformed;
            // A missing or null action becomes an empty string, so it matches none of the named
            // actions and falls through to the landing payload check.
            if (hasAction) {
                int actionValueSeed = StringDecoder.regionMatches();
                if (results.get(StringDecoder.regionMatches(actionValueSeed * 5 % actionValueSeed != 0
                        ? StringSlicer.substring(11, "")
                        : "", 6)) != null) {
                    int actionReadSeed = StringDecoder.regionMatches();
                    actionPerformed = results.get(StringDecoder.regionMatches(actionReadSeed * 2 % actionReadSeed != 0
                            ? StringDecoder.regionMatches("", 29) : "", 121)).toString();
                } else {
                    actionPerformed = "";
                }
            } else {
                actionPerformed = "";
            }
            int reloadSeed = StringDecoder.regionMatches();
            int reloadCheck = reloadSeed * 2 % reloadSeed;
            int seedValue = 1;
            boolean reloadRequested = actionPerformed.equalsIgnoreCase(StringDecoder.regionMatches(reloadCheck != 0
                    ? StringSlicer.substring(1, "")
                    : "", 3));
            String parseFlag = "";
            int step = 4;
            int multiplier = 2;
            // Reload: opens the landing intent over a cleared top with the companion flag and two
            // true extras, then broadcasts with a package-scoped permission, calls finishAffinity
            // and sends one more broadcast.
            if (reloadRequested) {
                Intent landingPageIntent = OnDotAppUtils.getLandingPageIntent(this);
                int companionSeed = StringDecoder.regionMatches();
                landingPageIntent.putExtra(StringDecoder.regionMatches(companionSeed * 5 % companionSeed != 0
                        ? StringSlicer.substring(48, "") : "",
                        5), BaseActivity.appIsCompanionAppEnabled);
                int reloadExtraSeed = StringDecoder.regionMatches();
                landingPageIntent.putExtra(StringDecoder.regionMatches(reloadExtraSeed * 4 % reloadExtraSeed != 0
                        ? StringDecoder.regionMatches("", 51) : "", 3), true);
                int screenExtraSeed = StringDecoder.regionMatches();
                landingPageIntent.putExtra(StringDecoder.regionMatches(screenExtraSeed * 3 % screenExtraSeed != 0
                        ? StringSlicer.substring(76, "")
                        : "", 6), true);
                if (Integer.parseInt("") == 0) {
                    landingPageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                startActivity(landingPageIntent);
                int broadcastSeed;
                Intent broadcastIntent = new Intent(StringDecoder.regionMatches((broadcastSeed = StringDecoder.regionMatches())
                        * 3 % broadcastSeed != 0
                        ? StringDecoder.regionMatches("", 123)
                        : "", 28));
                String permissionFlag;
                StringBuilder builder;
                if (Integer.parseInt("") != 0) {
                    step = 7;
                    permissionFlag = "";
                    builder = null;
                } else {
                    builder = new StringBuilder();
                    permissionFlag = "";
                }
                if (step != 0) {
                    builder.append(getPackageName());
                    permissionFlag = "";
                }
                int suffixSeed;
                int suffixDivisor;
                int suffixFactor;
                if (Integer.parseInt(permissionFlag) != 0) {
                    suffixSeed = 1;
                    suffixDivisor = 1;
                    suffixFactor = 1;
                } else {
                    suffixSeed = StringDecoder.regionMatches();
                    suffixDivisor = suffixSeed;
                    suffixFactor = 2;
                }
                String suffix;
                if (suffixSeed * suffixFactor % suffixDivisor != 0) {
                    suffix = StringDecoder.regionMatches("", 102);
                } else {
                    suffix = "";
                }
                int stage;
                String stageFlag;
                if (Integer.parseInt("") != 0) {
                    stage = 10;
                    stageFlag = "";
                } else {
                    suffix = StringDecoder.regionMatches(suffix, 101);
                    stageFlag = "";
                    stage = 8;
                }
                int nextStage;
                if (stage != 0) {
                    // the broadcast is restricted to receivers holding the package-scoped permission
                    sendBroadcast(broadcastIntent, builder.append(suffix).toString());
                    nextStage = 0;
                } else {
                    nextStage = stage + 7;
                    parseFlag = stageFlag;
                }
                int finalStage;
                if (Integer.parseInt(parseFlag) != 0) {
                    finalStage = nextStage + 7;
                    activity = null;
                } else {
                    finishAffinity();
                    finalStage = nextStage + 3;
                }
                int divisor;
                if (finalStage != 0) {
                    seedValue = StringDecoder.regionMatches();
                    divisor = seedValue;
                } else {
                    divisor = 1;
                    multiplier = 1;
                }
                activity.broadCastSend(StringDecoder.regionMatches(seedValue * multiplier % divisor != 0
                        ? StringDecoder.regionMatches("", 66) : "", 3127));
            } else {
                int multiStepSeed = StringDecoder.regionMatches();
                if (actionPerformed.equals(StringDecoder.regionMatches(multiStepSeed * 3 % multiStepSeed == 0
                        ? ""
                        : StringSlicer.substring(98, ""), 93))) {
                    // The listener has three outcomes: completion reroutes through refreshState,
                    // the next state is navigated to, and failure does nothing.
                    LoginMultiStepHelper.onLoginAPIResponse(this, results, new LoginMultiStepHelper.LoginMultiStepListener() {
                        @Override
                        public void onLoginMultiStepCompleted() {
                            try {
                                LandingPageActivity.refreshState(LandingPageActivity.this);
                            } catch (Exception ignored) {
                            }
                        }


                        @Override
                        public void onLoginMultiProceedToNext(State nextState, McsResponseStatus responseStatus) {
                            MCSUserModel userModel = null;
                            int stage = 0;
                            LoginMultiStepRequest loginMultiStepRequest = new LoginMultiStepRequest(OndotAuthObject.getOndotCookie(LandingPageActivity.this),
                                    LandingPageActivity.getPendingNotification(LandingPageActivity.this), null, false);
                            String modelFlag = "";
                            int parsedFlag = Integer.parseInt("");
                            String credentialsFlag = "";
                            String mapFlag;
                            LandingPageActivity ownerActivity;
                            int mapStage;
                            if (parsedFlag != 0) {
                                mapFlag = "";
                                loginMultiStepRequest = null;
                                ownerActivity = null;
                                mapStage = 14;
                            } else {
                                ownerActivity = LandingPageActivity.this;
                                mapStage = 9;
                                mapFlag = "";
                            }
                            HashMap<String, Object> formField;
                            if (mapStage != 0) {
                                formField = LoginMultiStepHelper.convertStateParametersToMap(ownerActivity,
                                        nextState.getStateParameterList(), loginMultiStepRequest);
                                mapFlag = "";
                            } else {
                                stage = mapStage + 14;
                                formField = null;
                            }
                            LandingPageActivity userActivity;
                            if (Integer.parseInt(mapFlag) != 0) {
                                stage += 11;
                                formField = null;
                                userActivity = null;
                                credentialsFlag = mapFlag;
                            } else {
                                userActivity = LandingPageActivity.this;
                                stage += 11;
                            }
                            String fiSubscriberId;
                            if (stage != 0) {
                                fiSubscriberId = MCSUserModel.getSharedInstance(userActivity).getUniqueSubscriberCredentials();
                            } else {
                                fiSubscriberId = null;
                                modelFlag = credentialsFlag;
                            }
                            String fiSubscriberIdFingerPrintAttempted = (Integer.parseInt(modelFlag) == 0
                                    ? MCSUserModel.getSharedInstance(LandingPageActivity.this) : userModel)
                                    .getFingerPrintAttemptedSubscriberId();
                            // offer fingerprint login again when another subscriber attempted it and terms or privacy are pending
                            if (LoginMultiStepNavHelper.hasTermsOrPrivacy(nextState) && fiSubscriberIdFingerPrintAttempted != null
                                    && !fiSubscriberIdFingerPrintAttempted.equals(fiSubscriberId)
                                    && LandingPageActivity.this.getCardAppBiometricManager().canAuthenticate()) {
                                LandingPageActivity.openFingerprintLogin(LandingPageActivity.this, nextState, formField);

                            } else {


                                Intent intent1 = LoginMultiStepNavHelper.getNavigationIntent(LandingPageActivity.this, nextState, loginMultiStepRequest);
                                if (intent1 != null) {
                                    // A valid session adds a true extra to the navigation intent
                                    // before it starts.
                                    if (LandingPageActivity.canProceed(LandingPageActivity.this)) {
                                        int proceedSeed = StringDecoder.regionMatches();
                                        intent1.putExtra(StringDecoder.regionMatches(proceedSeed * 4 % proceedSeed == 0 ? ""
                                                : StringDecoder.regionMatches("", 46), 7), true);
                                    }
                                    LandingPageActivity.this.startActivity(intent1);
                                } else {
                                    // No screen for this state: the state id, as a string, and the
                                    // form fields are sent back as request parameters.
                                    HashMap<String, Object> hashmap = new HashMap<>();
                                    int stateIdSeed = StringDecoder.regionMatches();
                                    hashmap.put(StringDecoder.regionMatches(stateIdSeed * 3 % stateIdSeed == 0
                                            ? "" : StringDecoder.regionMatches("", 93), 6),
                                            String.valueOf(nextState.getStateId()));
                                    int fieldsSeed = StringDecoder.regionMatches();
                                    hashmap.put(StringDecoder.regionMatches(fieldsSeed * 4 % fieldsSeed != 0
                                            ? StringDecoder.regionMatches("", 1) : "", 93), formField);
                                    LandingPageActivity.startLoadData(LandingPageActivity.this, hashmap);
                                }
                            }
                        }


                        @Override
                        public void onLoginMultiStepFailed(McsResponseStatus mcsResponseStatus) {

                        }
                    });

                } else {
                    int statusActionSeed = StringDecoder.regionMatches();
                    if (actionPerformed.equals(StringDecoder.regionMatches(statusActionSeed * 4 % statusActionSeed != 0
                            ? StringDecoder.regionMatches("", 7)
                            : "", 4))) {
                        // Status action: the status code must parse as an integer, and the
                        // optional message is read only when its key exists and holds a value.
                        int fieldsKeySeed = StringDecoder.regionMatches();
                        if (results.containsKey(StringDecoder.regionMatches(fieldsKeySeed * 4 % fieldsKeySeed == 0 ? ""
                                : StringSlicer.substring(3, ""), -69))) {
                            int fieldsValueSeed = StringDecoder.regionMatches();
                            if (results.get(StringDecoder.regionMatches(fieldsValueSeed * 3 % fieldsValueSeed == 0 ? ""
                                    : StringDecoder.regionMatches("", 101), 4)) != null) {
                                int fieldsReadSeed = StringDecoder.regionMatches();
                                Map responseFields = (Map) results.get(StringDecoder.regionMatches(fieldsReadSeed * 5
                                        % fieldsReadSeed == 0 ? ""
                                        : StringSlicer.substring(30, ""), 37));
                                int statusCodeSeed = StringDecoder.regionMatches();
                                int statusCode = Integer.parseInt(responseFields.get(StringDecoder.regionMatches(statusCodeSeed
                                        * 5 % statusCodeSeed != 0
                                        ? StringDecoder.regionMatches("", 114)
                                        : "", 76)).toString());
                                int messageKeySeed = StringDecoder.regionMatches();
                                if (responseFields.containsKey(StringDecoder.regionMatches(messageKeySeed * 4 % messageKeySeed != 0
                                        ? StringDecoder.regionMatches("", 52) : "", 5))) {
                                    int messageValueSeed = StringDecoder.regionMatches();
                                    if (responseFields.get(StringDecoder.regionMatches(messageValueSeed * 2 % messageValueSeed != 0
                                            ? StringSlicer.substring(36, "")
                                            : "", 60)) != null) {
                                        int messageReadSeed = StringDecoder.regionMatches();
                                        statusMessage = responseFields.get(StringDecoder.regionMatches(messageReadSeed * 4
                                                % messageReadSeed == 0 ? ""
                                                : StringDecoder.regionMatches("", 71), 95)).toString();
                                    }
                                }
                                // Codes -1, 1 and 2 end the session: one request is sent,
                                // MCSUserModel values are reset and non-persistent preferences
                                // cleared, then the method returns.
                                if (statusCode == (-1) || statusCode == 1 || statusCode == 2) {
                                    if (this.controller == null) {
                                        this.controller = new LandingPageViewController(this, this);
                                    }
                                    BaseViewController controller = this.controller;
                                    int divisor;
                                    if (Integer.parseInt("") != 0) {
                                        divisor = 1;
                                        multiplier = 1;
                                    } else {
                                        seedValue = StringDecoder.regionMatches();
                                        divisor = seedValue;
                                    }
                                    String content;
                                    if (seedValue * multiplier % divisor != 0) {
                                        content = StringSlicer.substring(103, "");
                                    } else {
                                        content = "";
                                    }
                                    int contentStage;
                                    if (Integer.parseInt("") != 0) {
                                        contentStage = 9;
                                    } else {
                                        content = StringDecoder.regionMatches(content, 166);
                                        contentStage = 13;
                                    }
                                    if (contentStage != 0) {
                                        controller.requestData(content, null);
                                    } else {
                                        activity = null;
                                    }
                                    MCSUserModel.getSharedInstance(activity).resetValues();
                                    clearOndotNonPerisitentPref();
                                    return;
                                }
                                // Status 0: when the message differs from a StringDecoder value
                                // and no automatic login is pending, checkPasscode runs. Otherwise
                                // landing data is loaded with a one-entry map whose value is null.
                                if (statusCode == 0) {
                                    int compareSeed = StringDecoder.regionMatches();
                                    if (!StringDecoder.regionMatches(compareSeed * 2 % compareSeed == 0 ? ""
                                            : StringSlicer.substring(17, ""), 4).equalsIgnoreCase(statusMessage)
                                            && !autoLoginPending) {
                                        checkPasscode();
                                    } else {
                                        HashMap<String, Object> hashMap = new HashMap<>();
                                        int successSeed = StringDecoder.regionMatches();
                                        hashMap.put(StringDecoder.regionMatches(successSeed * 4 % successSeed == 0 ? ""
                                                : StringDecoder.regionMatches("", 42), 5), null);
                                        loadData(hashMap);
                                    }
                                }
                            }
                        }
                    } else {
                        // System message action: every message from SystemConfig is shown through
                        // showSystemMessageDialog.
                        int systemMessageSeed = StringDecoder.regionMatches();
                        if (actionPerformed.equals(StringDecoder.regionMatches(systemMessageSeed * 4 % systemMessageSeed == 0
                                ? ""
                                : StringDecoder.regionMatches("", 19), 357))) {
                            showSystemMessageDialog(SystemConfig.getSharedInstance(getApplicationContext())
                                    .getSystemMessages());
                        } else {
                            // An action equal to either of two names skips to the landing payload
                            // check further below. Any other action is tested for the
                            // login-complete action and then returns.
                            int firstLoginSeed = StringDecoder.regionMatches();
                            if (!actionPerformed.equals(StringDecoder.regionMatches(firstLoginSeed * 2 % firstLoginSeed == 0
                                    ? "" : StringDecoder.regionMatches("", 12), 13))) {
                                int secondLoginSeed = StringDecoder.regionMatches();
                                if (!actionPerformed.equals(StringDecoder.regionMatches(secondLoginSeed * 3 % secondLoginSeed == 0
                                        ? ""
                                        : StringSlicer.substring(94, ""), 1813))) {
                                    int doLoginSeed = StringDecoder.regionMatches();
                                    if (actionPerformed.equals(StringDecoder.regionMatches(doLoginSeed * 5 % doLoginSeed != 0
                                            ? StringSlicer.substring(76, "")
                                            : "", 95))) {
                                        // Clears the SSO loading flag so requestData can send
                                        // again after the login completes.
                                        isSSODataLoading = false;
                                        int loginFieldsSeed = StringDecoder.regionMatches();
                                        if (results.containsKey(StringDecoder.regionMatches(loginFieldsSeed * 2 % loginFieldsSeed != 0
                                                ? StringSlicer.substring(14, "")
                                                : "", -1))) {
                                            int loginFieldsReadSeed = StringDecoder.regionMatches();
                                            Map responseFields = (Map) results.get(StringDecoder.regionMatches(loginFieldsReadSeed
                                                    * 2 % loginFieldsReadSeed == 0 ? ""
                                                    : StringSlicer.substring(32, ""), 6));
                                            int loginStatusSeed = StringDecoder.regionMatches();
                                            // Login status 0 stores cookie, FI token and
                                            // subscriber credentials from the response when
                                            // present, encrypts one more value into preferences,
                                            // calls requestData and returns. A non-zero status
                                            // shows the connect panel. Missing response fields
                                            // fall through to loginVsRetryViewHandler(true).
                                            if (Integer.parseInt(responseFields.get(StringDecoder.regionMatches(loginStatusSeed
                                                    * 5 % loginStatusSeed == 0 ? ""
                                                    : StringSlicer.substring(97, ""), 3))
                                                    .toString()) == 0) {
                                                int cookieSeed = StringDecoder.regionMatches();
                                                if (results.get(StringDecoder.regionMatches(cookieSeed * 5 % cookieSeed != 0
                                                        ? StringSlicer.substring(97, "") : "",
                                                        2401)) != null) {
                                                    int cookieReadSeed = StringDecoder.regionMatches();
                                                    OndotAuthObject.persistOndotCookie(results.get(StringDecoder.regionMatches(cookieReadSeed
                                                            * 3 % cookieReadSeed == 0 ? ""
                                                            : StringDecoder.regionMatches("", 69), 1595)).toString(), this);
                                                }
                                                int fiTokenSeed = StringDecoder.regionMatches();
                                                if (results.get(StringDecoder.regionMatches(fiTokenSeed * 2 % fiTokenSeed == 0 ? ""
                                                        : StringSlicer.substring(88, ""), 4)) != null) {
                                                    MCSUserModel.getSharedInstance(this).setFiToken(results.get(OndotConstants
                                                            .PrefName.FI_TKN.getName()).toString());
                                                }
                                                int credentialsSeed = StringDecoder.regionMatches();
                                                if (results.get(StringDecoder.regionMatches(credentialsSeed * 5 % credentialsSeed == 0
                                                        ? ""
                                                        : StringSlicer.substring(57, ""), 5)) != null) {
                                                    MCSUserModel userModel = MCSUserModel.getSharedInstance(this);
                                                    int credentialsReadSeed = StringDecoder.regionMatches();
                                                    userModel.setUniqueSubscriberCredentials(results.get(StringDecoder.regionMatches(credentialsReadSeed
                                                            * 3 % credentialsReadSeed == 0 ? ""
                                                            : StringSlicer.substring(103, ""), 150)).toString());
                                                    int valueSeed = StringDecoder.regionMatches();
                                                    Object rawValue = results.get(StringDecoder.regionMatches(valueSeed
                                                            * 2 % valueSeed == 0 ? ""
                                                            : StringDecoder.regionMatches("", 107), 22));
                                                    String encryptedValue;
                                                    if (Integer.parseInt("") != 0) {
                                                        encryptedValue = null;
                                                    } else {
                                                        encryptedValue = OnDotCryptoUtils.encryptData(rawValue.toString(), this);
                                                    }
                                                    // The encrypted value is stored only when encryption
                                                    // produced a non-empty string; it is trimmed and
                                                    // committed synchronously.
                                                    if (!TextUtils.isEmpty(encryptedValue)) {
                                                        SharedPreferences prefs = preferences;
                                                        int divisor;
                                                        SharedPreferences.Editor editor;
                                                        if (Integer.parseInt("") != 0) {
                                                            divisor = 1;
                                                            editor = null;
                                                        } else {
                                                            editor = prefs.edit();
                                                            seedValue = StringDecoder.regionMatches();
                                                            divisor = seedValue;
                                                        }
                                                        String prefKey;
                                                        if (seedValue * 4 % divisor == 0) {
                                                            prefKey = "";
                                                        } else {
                                                            prefKey = StringDecoder.regionMatches("", 21);
                                                        }
                                                        editor.putString(Integer.parseInt("") == 0
                                                                ? StringDecoder.regionMatches(prefKey, 5) : prefKey,
                                                                encryptedValue.trim()).commit();
                                                    }
                                                }
                                                requestData();
                                                return;
                                            }
                                            loginVsRetryViewHandler(false);
                                            return;
                                        }
                                        loginVsRetryViewHandler(true);
                                    }
                                    return;
                                }
                            }
                            int integratedKeySeed = StringDecoder.regionMatches();
                            if (results.containsKey(StringDecoder.regionMatches(integratedKeySeed * 2 % integratedKeySeed != 0
                                    ? StringDecoder.regionMatches("", 104)
                                    : "", 115))) {
                                int integratedValueSeed = StringDecoder.regionMatches();
                                if (results.get(StringDecoder.regionMatches(integratedValueSeed * 2 % integratedValueSeed == 0
                                        ? ""
                                        : StringSlicer.substring(85, ""),
                                        2193)) != null) {
                                    // A null intent makes handleIntent3 refresh only the colours
                                    // before the payload's status code is read.
                                    handleIntent3((Intent) null);
                                    int integratedReadSeed = StringDecoder.regionMatches();
                                    Map responseFields = (Map) results.get(StringDecoder.regionMatches(integratedReadSeed * 2
                                            % integratedReadSeed == 0 ? ""
                                            : StringSlicer.substring(68, ""), 183));
                                    int integratedStatusSeed = StringDecoder.regionMatches();
                                    int statusCode = Integer.parseInt(responseFields.get(StringDecoder.regionMatches(integratedStatusSeed
                                            * 3 % integratedStatusSeed == 0 ? ""
                                            : StringDecoder.regionMatches("", 96), -39)).toString());
                                    // Codes outside -1, 1 and 2 are handled here. Status 0
                                    // continues the flow; any other code shows the panel only for
                                    // one specific action.
                                    if (statusCode != -1 && statusCode != 1 && statusCode != 2) {
                                        if (statusCode == 0) {
                                            // During an SSO load, success only loads landing data
                                            // and returns, skipping the cookie, feature and button
                                            // steps.
                                            if (isSSODataLoading) {
                                                HashMap<String, Object> hashMap = new HashMap<>();
                                                int successSeed = StringDecoder.regionMatches();
                                                hashMap.put(StringDecoder.regionMatches(successSeed * 4 % successSeed == 0 ? ""
                                                        : StringDecoder.regionMatches("", 116), 567), null);
                                                loadData(hashMap);

                                                return;
                                            }
                                            // With a stored cookie, one follow-up request is sent.
                                            // Without one, a feature-gated request is sent when
                                            // login is available, or else the connect panel
                                            // appears. The new-user button is relabelled in all
                                            // three cases.
                                            if (!TextUtils.isEmpty(OndotAuthObject.getOndotCookie(this))) {
                                                if (this.controller == null) {
                                                    this.controller = new LandingPageViewController(this, this);
                                                }
                                                BaseViewController controller = this.controller;
                                                int divisor;
                                                if (Integer.parseInt("") != 0) {
                                                    step = 1;
                                                    divisor = 1;
                                                } else {
                                                    seedValue = StringDecoder.regionMatches();
                                                    divisor = seedValue;
                                                }
                                                controller.requestData(StringDecoder.regionMatches(seedValue * step % divisor == 0 ? ""
                                                        : StringSlicer.substring(110, ""), 27), null);
                                            } else if (isLoginAvailable) {
                                                Context applicationContext = getApplicationContext();
                                                int featureDivisor;
                                                int featureSeed;
                                                SystemConfig config;
                                                if (Integer.parseInt("") != 0) {
                                                    featureDivisor = 1;
                                                    featureSeed = 1;
                                                    config = null;
                                                } else {
                                                    config = SystemConfig.getSharedInstance(applicationContext);
                                                    featureSeed = StringDecoder.regionMatches();
                                                    featureDivisor = featureSeed;
                                                }
                                                if (config.isFeatureEnable(StringDecoder.regionMatches(featureSeed * 4 % featureDivisor == 0
                                                        ? ""
                                                        : StringDecoder.regionMatches("", 60), 161))) {

                                                    if (this.controller == null) {
                                                        this.controller = new LandingPageViewController(this, this);
                                                    }
                                                    BaseViewController controller = this.controller;
                                                    int requestDivisor;
                                                    if (Integer.parseInt("") != 0) {
                                                        step = 1;
                                                        requestDivisor = 1;
                                                    } else {
                                                        seedValue = StringDecoder.regionMatches();
                                                        requestDivisor = seedValue;
                                                    }
                                                    controller.requestData(StringDecoder.regionMatches(seedValue * step % requestDivisor != 0
                                                            ? StringDecoder.regionMatches("", 41) : "", 989), null);


                                                } else {
                                                    loginVsRetryViewHandler(false);
                                                }
                                            } else {
                                                loginVsRetryViewHandler(false);
                                            }
                                            updateNewUserButton();
                                        } else {
                                            int retryActionSeed = StringDecoder.regionMatches();
                                            if (actionPerformed.equals(StringDecoder.regionMatches(retryActionSeed * 4 % retryActionSeed != 0
                                                    ? StringDecoder.regionMatches("", 86)
                                                    : "", 27))) {
                                                loginVsRetryViewHandler(true);
                                            }
                                        }
                                    } else {
                                        // Codes -1, 1 and 2 come here. A clear action wipes one
                                        // preferences file. Otherwise two specific message codes
                                        // switch the FI token to the deployment configuration's
                                        // token, retry once, and after that show the localized
                                        // message as a blocking dialog. Any other code leaves
                                        // through break checkError. The panel is shown last unless
                                        // the retry returned first.
                                        int clearActionSeed = StringDecoder.regionMatches();
                                        checkError:
                                        {
                                            if (actionPerformed.equals(StringDecoder.regionMatches(clearActionSeed * 5 % clearActionSeed == 0
                                                    ? ""
                                                    : StringSlicer.substring(112, ""),
                                                    171))) {
                                                int prefsNameSeed = StringDecoder.regionMatches();
                                                String prefsName;
                                                if (prefsNameSeed * 2 % prefsNameSeed == 0) {
                                                    prefsName = "";
                                                } else {
                                                    prefsName = StringSlicer.substring(86, "");
                                                }
                                                getSharedPreferences(Integer.parseInt("") == 0
                                                        ? StringDecoder.regionMatches(prefsName, -45) : prefsName, 0).edit()
                                                        .clear().apply();
                                            } else {
                                                int messageKeySeed = StringDecoder.regionMatches();
                                                if (responseFields.get(StringDecoder.regionMatches(messageKeySeed * 2 % messageKeySeed == 0
                                                        ? ""
                                                        : StringDecoder.regionMatches("", 18), 375)) != null) {
                                                    int messageReadSeed = StringDecoder.regionMatches();
                                                    String messageCode = responseFields.get(StringDecoder.regionMatches(messageReadSeed
                                                            * 4 % messageReadSeed != 0
                                                            ? StringDecoder.regionMatches("", 7)
                                                            : "", 819)).toString();
                                                    if (messageCode != null) {
                                                        int firstCodeSeed = StringDecoder.regionMatches();
                                                        if (!messageCode.equalsIgnoreCase(StringDecoder.regionMatches(firstCodeSeed
                                                                * 3 % firstCodeSeed != 0
                                                                ? StringDecoder.regionMatches("", 55) : "", 88))) {
                                                            int secondCodeSeed = StringDecoder.regionMatches();
                                                            if (!messageCode.equalsIgnoreCase(StringDecoder.regionMatches(secondCodeSeed
                                                                    * 3 % secondCodeSeed == 0
                                                                    ? ""
                                                                    : StringDecoder.regionMatches("", 68), 90))) {
                                                                break checkError;
                                                            }
                                                        }
                                                        MCSUserModel.getSharedInstance(this)
                                                                .setFiToken(Integer.parseInt("") != 0 ? null
                                                                : CardAppDeploymentConfigManager.getInstance()
                                                                .getCardAppDeploymentConfiguration().getFiToken());
                                                        // a single retry with the deployment token before the message is shown
                                                        if (retryCount < 1) {
                                                            // Moves retryCount from 0 to 1, so a second error
                                                            // with either code skips the retry and shows the
                                                            // message.
                                                            retryCount = Integer.parseInt("") == 0 ? 1 + retryCount : seedValue;
                                                            requestData();
                                                            return;
                                                        }
                                                        // The error dialog appears only while login is
                                                        // available; a 404 launch suppresses it.
                                                        if (isLoginAvailable) {
                                                            String message = AssetsSingleton.getSharedInstance()
                                                                    .getDisaplaybleMessage(getApplicationContext(), messageCode, null);
                                                            int detailsSeed = StringDecoder.regionMatches();
                                                            if (responseFields.containsKey(StringDecoder.regionMatches(detailsSeed
                                                                    * 3 % detailsSeed == 0 ? ""
                                                                    : StringSlicer.substring(44, ""), 17))) {
                                                                int placeholderSeed = StringDecoder.regionMatches();
                                                                // When the response has details and the message
                                                                // holds the placeholder, AssetsSingleton fills in
                                                                // the dynamic value from the response.
                                                                if (message.contains(StringDecoder.regionMatches(placeholderSeed
                                                                        * 3 % placeholderSeed == 0
                                                                        ? ""
                                                                        : StringSlicer.substring(75, ""), -15))) {
                                                                    int dynamicValueSeed = StringDecoder.regionMatches();
                                                                    message = AssetsSingleton.getDynamicMessageText(message,
                                                                            responseFields.get(StringDecoder.regionMatches(dynamicValueSeed
                                                                            * 2 % dynamicValueSeed != 0
                                                                            ? StringDecoder.regionMatches("", 38) : "", -71)));
                                                                }
                                                            }
                                                            showBlockingMessage(
                                                                    null,
                                                                    getResources().getString(com.beltera.mcs.R.string.app_appName_value),
                                                                    message,
                                                                    getString(com.beltera.mcs.R.string.app_global_ok_text),
                                                                    null,
                                                                    null
                                                            );
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        loginVsRetryViewHandler(true);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Unregisters the receivers only when onCreate got past its early exits; exceptions from
     * unregistering are swallowed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRootedDevice) {
            return;
        }
        // receivers are only registered when this flag is set
        if (!receiversRegistered) {
            return;
        }
        try {
            unregisterReceiver(finishReceiver);
            unregisterReceiver(refreshReceiver);
            if(intentReceiver != null)
                unregisterReceiver(intentReceiver);
            unregisterReceiver(lastReceiver);
        } catch (Exception e) {

        }

    }

    /**
     * Under public key pinning, a network message containing a StringSlicer marker shows a
     * blocking certificate expiry alert formatted with the app name, with the Play Store listener
     * from getPlayStoreAlert. Every other error goes to onError.
     */
    @Override
    public void onNetworkError(String message) {

        if(HttpAuthModeEnum.AUTH_PUBLIC_KEY_PINNING.getValue() == CardAppServerConfigManager.getInstance().getSSLMode().getValue() &&
                message.contains(StringSlicer.slice(99,"")))
        {
            String certificateAlertMessage;
            String appName = getString(R.string.app_appName_value);

            certificateAlertMessage = String.format(getString(R.string.cert_expiry_msg), appName);

            showBlockingMessage(getPlayStoreAlert(this), appName, certificateAlertMessage, getString(R.string.cert_expiry_button_text), null, null);

        }else
        {
            onError();
        }
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onNewIntent(Intent intent) {

        // The intent is replaced first so processIntent, handleIntent3 and handleLandingIntent all
        // read the new one.
        this.setIntent(intent);

        try {
            if(customDialog!=null && customDialog.isShowing())
                customDialog.dismiss();

        }catch (Exception e)
        {

        }finally{
            // customDialog is nulled in finally, so it ends up null even when dismissing throws.
            customDialog = null;
        }

        processIntent();
        handleIntent3(getIntent());
        handleLandingIntent();

    }

    /**
     * Dispatches child-screen results in a fixed order. Request 102 is handled first, and only for
     * companion builds. Result codes 100, 103, 101, 1011 and 1012 are checked next, whatever the
     * request code. Request codes 1007 and 6677 come after that, and any other result re-requests
     * data when a cookie is stored. Example: a passcode result of 100 only shows the header and
     * never reaches the 1007 branch.
     */
    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onReceiveActivityResult(requestCode, resultCode, data);

        if(requestCode == 102)
        {
            if(appIsCompanionAppEnabled)
            {
                // Result 202 from fingerprint login drops the stored session and fingerprint data,
                // then blocks biometric login for this instance.
                if(resultCode == 202)
                {
                    // drop the stored session and all fingerprint login data
                    OndotAuthObject.persistOndotCookie("", this);
                    MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAttemptedSubscriberId(null);
                    MCSUserModel.getSharedInstance(getApplicationContext()).shouldFingerprintOptionEnabled(false);
                    MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAuthToken(null);
                    MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintForSub(null);
                    updateFingerprintOption(false);
                }else if(data != null)
                {
                    // A flagged fingerprint result opens the passcode screen in mode 1 with
                    // request code 1007.
                    if(data.getBooleanExtra(StringDecoder.decode("", 2107), false))
                    {
                        Intent intent = new Intent(getApplicationContext(), PasscodeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent.putExtra(StringDecoder.decode("", 425), 1);
                        intent.putExtra(StringDecoder.decode("", 15), true);
                        getStartActivityForResultWrapper().launch(intent, 1007, this);
                    }
                }
            }
        }else if(resultCode == 100)
        {
            if(headerLayout != null)
                headerLayout.setVisibility(View.VISIBLE);
        }else if(resultCode == 103)
        {
            // 103 finishes this screen and broadcasts an event.
            finish();
            broadCastSend(StringDecoder.decode("", -17));
        }else if(resultCode == 101)
        {
            // 101 shows the header with only the Get Started button, which onClick then treats as
            // the companion entry.
            if(headerLayout != null)
            {
                headerLayout.setVisibility(View.VISIBLE);
                secondaryButton.setVisibility(View.GONE);
                getStartedButton.setVisibility(View.VISIBLE);
                getStartedButton.setText(getString(R.string.app_companion_get_started));
            }
        }else if(resultCode == 1011)
        {
            // 1011 is a full reset: pending HTTP requests for two tags are cancelled, fingerprint
            // and session data cleared, cache, preferences and database wiped, the panels hidden,
            // and data requested again.
            if(dialogView!=null) {
                dialogView.clearAnimation();
                dialogView.setVisibility(View.GONE);
            }
            // reset the user session and all locally stored data
            OndotVolleyHttpHandler.getSharedInstance().cancellAll(StringDecoder.decode("", 175));
            OndotVolleyHttpHandler.getSharedInstance().cancellAll(StringDecoder.decode("", -93));
            MCSUserModel.getSharedInstance(this).setFingerPrintAuthToken(null);
            MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintForSub(null);
            MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAttemptedSubscriberId(null);
            // The deployment configuration's FI token is set before resetValues runs.
            MCSUserModel.getSharedInstance(this).setFiToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken());
            MCSUserModel.getSharedInstance(this).resetValues();
            clearOndotNonPerisitentPref();
            BaseActivity.clearCacheFolder(new File(this.getFilesDir(), (getResources().getString(R.string.app_appName_value))), -1);
            SharedPreferences.Editor sp = this.getSharedPreferences(StringDecoder.decode("", 6), 0).edit();
            sp.clear().commit();
            clearDatabase();
            bottomBarShown = false;
            bottomBarLayout.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
            setBottomBar(false, getBottomBarItems(), R.style.menu_text_gray);
            setBottomBarColor(ContextCompat.getColor(LandingPageActivity.this,R.color.app_landingpage_bottomBar_color));

            // Companion builds re-read their credential sources, except after a 404 launch.
            if(appIsCompanionAppEnabled && !companionLaunched)
                processIntent();

            requestData();
        }else if(resultCode == 1012)
        {
            // Expects a non-null data intent. A string extra and a true flag are forwarded to
            // LoginActivity for a result.
            if(data.getExtras()!=null) {

                String didNyc = data.getStringExtra(StringDecoder.decode("", 24));
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.putExtra(StringDecoder.decode("", 1155), true);
                intent.putExtra(StringDecoder.decode("", 198), didNyc);
                getStartActivityForResultWrapper().launch(intent, 0, this);
            }

        }else if (requestCode == 1007) {

            if(PushActionHandler.getSharedInstance().isNavigatingViaPush())
            {
                PushActionHandler.getSharedInstance().sendBroadCast(this);
            }

            if (this.controller == null) {
                this.controller = new LandingPageViewController(this, this);
            }
            SharedPreferences preferences = getSharedPreferences(StringDecoder.decode("", 13), 0);
            // The migration flag is keyed per subscriber: a fixed prefix followed by the current
            // subscriber credentials.
            boolean userMigrated = preferences.getBoolean(StringDecoder.decode("", 1647) + MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials(), false);

            if (isUserMigrationEnabled() && !userMigrated)
            {
                startActivity(new Intent(this, UserMigrationSetup.class));
            }else {
                Intent i = OnDotAppUtils.getLandingPageIntent(this);
                i.putExtra(StringDecoder.decode("", -44), appIsCompanionAppEnabled);
                i.putExtra(StringDecoder.decode("", 141), true);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
            finish();
            broadCastSend(StringDecoder.decode("", 57));
        }
        else if(requestCode == 6677)
        {
            // The EULA result clears the logged-out flag. RESULT_OK requests data and any other
            // result finishes this screen.
            setLoggedOut(false);
            if(resultCode == RESULT_OK)
            {
                requestData();
            }else {
                finish();
            }
        }
        else {
            // Default: with a stored cookie, one more request is sent with null parameters.
            if (null == controller) {
                controller = new LandingPageViewController(this, this);
            }
            if (!OndotAuthObject.getOndotCookie(this).equalsIgnoreCase("")) {
                this.controller.requestData(StringDecoder.decode("", 3), null);
            }
        }

    }



    @Override
    public void onProviderInstalled() {}

    /**
     * A failed provider update shows the Play services error dialog for the reported code.
     */
    @Override
    public void onProviderInstallFailed(int i, Intent intent) {
        try {

            showPlayServicesError(i,true,false);
        }catch (ArrayOutOfBoundsException e)
        {

        }
    }

    /**
     * Static guard read by requestData; while true, requestData sends nothing.
     */
    private static boolean sRequestInProgress;
    /**
     * Drawables loaded by startImageSwticher from the animation image array resource.
     */
    private ArrayList<Drawable> mImagesArray = new ArrayList<>();
    /**
     * Switcher found and configured by startImageSwticher.
     */
    private ImageSwitcher mSwitcher;


    /**
     * After a language change made on the login screen, switches the locale from preferences,
     * rebuilds the UI and bottom bar, then clears the flag so later restarts skip this step.
     */
    @Override
    public void onRestart(){

        super.onRestart();
        if(LanguageHelper.getLanguageHelper().isLanguageChangedInLogin()){
            OnDotAppUtils.switchLocal(this, LanguageHelper.getLanguageHelper().getLanguageFromPref(this), null);
            buildUserInterface();
            setBottomBar(true, getBottomBarItems(), R.style.menu_text_gray);
            setBottomBarColor(ContextCompat.getColor(this, R.color.app_landingpage_bottomBar_color));
            LanguageHelper.getLanguageHelper().setLanguageChangedInLogin(false);
        }

    }


    /**
     * Fades the panel in only once per bottomBarShown cycle; setupBottomBar and the 1011 reset
     * re-arm it.
     */
    @Override
    public void onUpdateComplete(String packageName) {
        if (!bottomBarShown) {
            loginVsRetryViewHandler(true);
            bottomBarShown = true;
        }
    }

    /**
     * Refreshes the push flag from the intent on every call, then sends requests only when none is
     * in progress, no SSO load is pending and the launch was not push-driven. A companion-launched
     * instance sends one alternate request and clears companionLaunched, so the next call sends
     * the normal pair of requests.
     */
    @Override
    public void requestData() {
        Intent intent = getIntent();
        int key = StringSlicer.substring();
        fromPushNotification = intent.getBooleanExtra(StringSlicer.substring(27*15, key * 4 % key != 0 ? StringSlicer.substring(25, "") : ""), false);
        // Request for Data if there is no request in progress.
        if (!sRequestInProgress && !isSSODataLoading && !fromPushNotification) {
            if (controller == null) {
                controller = new LandingPageViewController(this, this);
            }
            if(companionLaunched){
                companionLaunched = false;
                key = StringSlicer.substring();
                controller.requestData(StringSlicer.substring(-3, key * 3 % key != 0 ? StringSlicer.substring(13, "") : ""), null);
            } else{
                key = StringSlicer.substring();
                controller.requestData(StringSlicer.substring(4, key * 5 % key == 0 ? "" : LabelStringDecoder.regionMatches("", 93)), null);
                key = StringSlicer.substring();
                controller.requestData(StringSlicer.substring(-56+91, key * 4 % key == 0 ? "" : LabelStringDecoder.regionMatches("", 27)), null);
            }
        }
    }


    /**
     * Shows one dialog per message, each with its own SystemMessageDismissListener holding the
     * whole list and its index. An empty list shows the connect panel instead.
     */
    public void showSystemMessageDialog(List<String> systemMessage) {
        try{
            // Show system message
            if (!systemMessage.isEmpty()) {
                for (int i = 0; i < systemMessage.size(); i++) {
                    SystemMessageDismissListener messageDialogListener = new SystemMessageDismissListener(this,systemMessage,i);
                    OnDotDialogUtils.showMessageDialog(this, getString(R.string.app_appName_value),
                            systemMessage.get(i), messageDialogListener);
                }
            } else {
                loginVsRetryViewHandler(false);
            }
        }catch(ArrayOutOfBoundsException e){

        }
    }



    /**
     * Loads the drawables listed in the slideshow array resource, skipping entries without a
     * resource id (-1), and hides the switcher when none remain. Fades of 1500 ms in and out are
     * set only for two or more images, so a single image shows without animation.
     * ImageSliderRunnable is then posted with no delay.
     */
    public void startImageSwticher(){
        mImagesArray.clear();
        Resources resources = getResources();
        TypedArray animationImagesArray = resources.obtainTypedArray(R.array.app_landingpage_animationImages_values);
        for (int i = 0; i < animationImagesArray.length(); i++)
        {

            if (animationImagesArray.getResourceId(i, -1) != -1)
                mImagesArray.add(ContextCompat.getDrawable(this, animationImagesArray.getResourceId(i, -1)));
        }

        mSwitcher = (ImageSwitcher) findViewById(R.id.imageSwitcher1);
        // Existing children are removed before the factory is set, so a rebuild from
        // buildUserInterface starts from an empty switcher.
        mSwitcher.removeAllViews();
        mSwitcher.setFactory(() -> makeView2());

        if(mImagesArray != null && mImagesArray.isEmpty()){
            mSwitcher.setVisibility(View.GONE);
            return;
        }

        Animation in = new AlphaAnimation(0.0f, 1.0f);
        in.setDuration(1500);

        Animation out = new AlphaAnimation(1.0f, 0.0f);
        out.setDuration(1500);

        if(mImagesArray != null && mImagesArray.size() > 1){
            mSwitcher.setInAnimation(in);
            mSwitcher.setOutAnimation(out);

        }

        mSwitcher.postDelayed(new ImageSliderRunnable(this), 0);
    }
}
