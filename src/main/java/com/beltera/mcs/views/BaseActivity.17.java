package com.beltera.mcs.views;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.logger.RemoteLoggingConstants;
import com.beltera.mcs.push.PushNotificationDialogButtonListener;
import com.beltera.mcs.utils.LocationHelper;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SecurityConfig;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.appraterpompt.AppRatingPromptHandler;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.LandaRoWebViewActivity;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkWebViewLaunchListener;

public abstract class BaseActivity extends AppCompatActivity implements callbacks.FragmentCallbacks.FragmentCallbackListener, UserInterfaceDelegate,
        NavigationView.OnNavigationItemSelectedListener, DcsJourneyFlowCallBack, StartActivityForResultWrapper.ActivityResultListener {
    protected BaseViewController controller;
    protected DrawerLayout drawer;
    protected boolean fingerPrintScannerAuth = false;
    protected boolean isActivityRestart = false;
    protected boolean isEmulator;
    protected MCSLogger logger = new MCSLogger();
    protected boolean isRootedDevice;
    private BroadcastReceiver authFailureReceiver;
    boolean isDialogShowing;
    boolean isLandingRedirectBlocked = false;
    protected boolean isStopped = false;
    LocationServiceSettingHelp locationServiceSettingHelp;
    View dialogView = null;
    PushNotificationDialogButtonListener pushDialogButtonListener;
    BroadcastReceiver networkConnectivityReceiver;
    DynamicLinkWebViewLaunchListener dynamicLinkWebViewLaunchListener;

    @Override
    public void onResume() {
        if (SecurityConfig.isDeviceConfigEnabled()) {
            System.exit(-1);
        }
        if (SecurityConfig.isConfigEnabled()) {
            System.exit(12);
        }
        super.onResume();
        // Log tag, message and event attribute are resolved at run time
        MCSLogger resumeLogger = null;
        int tagKey = 0;
        if (Integer.parseInt("") == 0) {
            resumeLogger = this.logger;
            tagKey = 31 * 59;
        }
        int tagSeed = StringSlicer.substring();
        String tag = StringSlicer.substring(tagKey,
                tagSeed * 2 % tagSeed == 0 ? "" : StringDecoder.regionMatches("", 30));
        StringBuilder message = Integer.parseInt("") == 0 ? new StringBuilder() : null;
        int prefixSeed = Integer.parseInt("") == 0 ? StringSlicer.substring() : 1;
        String prefix = StringSlicer.substring(-5,
                prefixSeed * 2 % prefixSeed != 0 ? StringDecoder.regionMatches("", 55) : "");
        Class<?> activityClass = null;
        if (Integer.parseInt("") == 0) {
            message.append(prefix);
            activityClass = getClass();
        }
        String text = message.append(activityClass.getSimpleName()).toString();
        int attributeKey = Integer.parseInt("") == 0 ? 44 : 0;
        int attributeSeed = StringSlicer.substring();
        String attributeValue = StringSlicer.substring(attributeKey,
                attributeSeed * 3 % attributeSeed != 0 ? StringSlicer.substring(42, "") : "");
        resumeLogger.debug(tag, text, null,
                Integer.parseInt("") != 0 ? null
                        : OnDotAppUtils.getSingleAttributeMapForLogger(attributeValue, RemoteLoggingConstants.LogType.EVENT.getTypeString()));
        if (isRootedDevice || isEmulator) {
            return;
        }
        if (locationServiceSettingHelp != null && locationServiceSettingHelp.isShowing()) {
            locationServiceSettingHelp.dismiss();
        }
        if (!(this instanceof CardDetailFragmentActivity) && !(this instanceof LandaRoWebViewActivity)) {
            DynamicLinkManager.getInstance().setDynamicLinkWebViewLaunchListener(this.dynamicLinkWebViewLaunchListener);
        }

        isStopped = false;

        if (getResources().getBoolean(R.bool.app_global_googleAppVerify_enabled)) {
            callVerifyCheck(true);
        } else {
            handleSessionOnStart();
            BaseActivity ratingActivity = null;
            if (Integer.parseInt("") == 0) {
                registerAuthFailureReceiver();
                ratingActivity = this;
            }
            AppRatingPromptHandler.getInstance(ratingActivity).setCurrentActivity(this);
            if (!(this instanceof CardDetailFragmentActivity)) {
                registerAppEventReceiver();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            super.onSaveInstanceState(outState);
            int keySeed = StringDecoder.regionMatches();
            outState.putBoolean(StringDecoder.regionMatches(keySeed * 4 % keySeed != 0
                    ? StringSlicer.substring(124, "")
                    : "", -15), true);
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!this.isStopped) {
            LocationHelper.checkOndotBroughtToBackground(BaseActivity.this);
            this.isStopped = true;
        }
        try {
            if (controller != null) {
                controller.onPause();
            }
            unregisterLocalReceiver();
            unregisterReceivers();
        } catch (java.lang.Exception e) {
            MCSLogger errorLogger = null;
            int tagSeed = 1;
            if (Integer.parseInt("") == 0) {
                errorLogger = logger;
                tagSeed = StringDecoder.regionMatches();
            }
            String tagSource = tagSeed * 2 % tagSeed == 0 ? "" : StringDecoder.regionMatches("", 90);
            errorLogger.error(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(tagSource, 7) : tagSource, e.getMessage());
        }

    }

    @Override
    public void onUpdateComplete(String exception) {
        try {
            setProgressBarVisibility(View.VISIBLE, View.GONE, View.VISIBLE, null);

        } catch (Exception e) {
        }
    }

    @Override
    public void onUpdateProgress() {
        if (!isActivityRestart && !fingerPrintScannerAuth && !(this instanceof LoginFingerprint)) {
            setProgressBarVisibility(View.GONE, View.VISIBLE, View.VISIBLE, null);
        }
    }

    /**
     * Open app menu drawer
     */
    public void openDrawer() {
        try {
            if (drawer != null) {
                if (drawer.C(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    hideKeyBoard();
                    drawer.openDrawer(GravityCompat.START);

                }
            }
        } catch (Exception e) {
        }
    }
}
