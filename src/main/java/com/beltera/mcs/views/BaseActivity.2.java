package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.c2_2;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.interfaces.DialogClickListenerWithInput;
import com.beltera.mcs.interfaces.MyLocationToggleListener;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.LocationHelper;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.account.AccountDisabledActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;
import com.beltera.mcs.widgets.MCSCustomDialog;
import com.beltera.mcs.widgets.MCSCustomDialogWithInput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**Abstract base class for the app's activities.
 * <br><br>Description: Base class which provides common functionality and implements the {@link UserInterfaceDelegate} interface to be shared across all activities.
 */
public abstract class BaseActivity extends AppCompatActivity implements y1.a_2.a_3, UserInterfaceDelegate, NavigationView.d_2,
                                                                       DcsJourneyFlowCallBack, StartActivityForResultWrapper.ActivityResultListener{

    MCSCustomDialog customDialog;
    MCSCustomDialogWithInput customDialogWithInput;
    protected boolean isLandingPageStart;
    protected TextView mTitleBarRightLink;
    private Dialog loadingDialog;
    private BroadcastReceiver broadcastReceiver;
    private boolean contentSetUp = false;

    boolean initialized = false;

    private NavigationView navigationView; //The navigation drawer's view
    private MyLocationToggleListener myLocationToggleListener;

    private boolean isSpecialMessage(String message, int remainingAttemptCount){
        int key = StringSlicer.substring();
        return message.equalsIgnoreCase(StringSlicer.substring(180,
                key * 3 % key != 0 ? StringSlicer.substring(73, "") : ""))
                && remainingAttemptCount == 0;
    }

    /**
     * <b>action</b>.<br>
     * <p>Shows the message as a toast, or as a blocking dialog offering to retry or recover the user name
     * when the error code matches.
     * @param errorCode error code of the failed request
     * @param message message to display
     * @param toastOption passed on to {@code showToast(String, boolean)}
     */
    public void showToast(String errorCode, String message, boolean toastOption) {
        if (!TextUtils.isEmpty(errorCode)) {
            int key = StringSlicer.substring();
            if (errorCode.equalsIgnoreCase(StringSlicer.substring(95,
                    key * 4 % key != 0 ? StringDecoder.regionMatches("", 120) : ""))) {
                Context applicationContext = getApplicationContext();
                int parsed = Integer.parseInt("");
                int titleStep = 12;
                int offsetBase;
                int offsetAdd;
                int step;
                SystemConfig config;
                if (parsed != 0) {
                    offsetBase = 0;
                    offsetAdd = 0;
                    step = 12;
                    config = null;
                } else {
                    config = SystemConfig.getSharedInstance(applicationContext);
                    offsetAdd = 32;
                    step = 7;
                    offsetBase = 113;
                }
                int offset;
                int featureKey;
                if (step != 0) {
                    offset = offsetBase + offsetAdd;
                    featureKey = StringSlicer.substring();
                } else {
                    offset = 1;
                    featureKey = 1;
                }
                // Only offer the forgot user name button when that feature is enabled
                String forgotUsernameText = config.isFeatureEnable(StringSlicer.substring(offset,
                        featureKey * 4 % featureKey == 0 ? "" : StringDecoder.regionMatches("", 65)))
                        ? getString(R.string.app_forgot_forgotUsername_text) : null;
                DialogClickListener forgotUsernameListener;
                if (Integer.parseInt("") != 0) {
                    forgotUsernameListener = null;
                } else {
                    forgotUsernameListener = new DialogClickListener() {
                        @Override
                        public void onButton2Click() {
                            try {
                                BaseActivity.this.startForgotUserName();
                                BaseActivity.this.finish();
                            } catch (Exception e) {}
                        }

                        @Override
                        public void onButton3Click() {
                            try {
                                BaseActivity.this.finish();
                            } catch (Exception e) {}
                        }
                    };
                    titleStep = 4;
                }
                showBlockingMessage(forgotUsernameListener, titleStep != 0 ? getString(R.string.app_appName_value) : null, message,
                        getString(R.string.app_text_try_again), forgotUsernameText,
                        getString(R.string.app_text_later));
                return;
            }
        }
        showToast(message, toastOption);
    }

    private void launchBlockerDialog(OnDotAppUtils.BlockingErrorCode blockingErrorCode){
        Intent intent = new Intent(getApplicationContext(), OndotBlockerDialogActivity.class);
        int key = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(2597,
                key * 4 % key != 0 ? StringSlicer.substring(49, "") : ""), blockingErrorCode.ordinal());
        startActivity(intent);
        finish();
    }

    // Get last NavigationDrawer entry
    private HashMap<String, Object> getLastEntry(Map<String, Object> drawers_navigation){
        HashMap<String, Object> lastDrawer = null;
        int key = StringSlicer.substring();
        ArrayList<HashMap<String, Object>> list = (ArrayList<HashMap<String, Object>>) drawers_navigation.get(StringSlicer.substring(102,
                key * 3 % key == 0 ? "" : StringSlicer.substring(32, "")));
        for(HashMap<String, Object> drawer : list){
            lastDrawer = drawer;
        }
        return lastDrawer;
    }

    // Notify the location toggle listener, if one is set
    private void notifyMyLocationToggle(boolean isOn){
        if(myLocationToggleListener != null){
            myLocationToggleListener.onMyLocationToggleUpdate(isOn);
        }
    }

    /**
     * <b>action</b>.<br>
     * <p>Handle Activity Start.
     * @param hideContent flag passed on to {@code initDataAndUI}
     */
    private void handleActivityStart(boolean hideContent){
        Resources resources = getResources();
        if(Integer.parseInt("") == 0){
            setAppIsCompanionAppEnabled(resources.getBoolean(R.bool.app_isCompanionApp_enabled));
        }
        setFlagForOtherAppLaunched();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
        {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, R.anim.fadein, R.anim.fadeout);
        }else
        {
            //noinspection deprecation
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }

        // A landing page brought to front without the expected extra is closed.
        if(!contentSetUp){
            if(this instanceof LandingPageActivity){
                if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
                    Intent intent = getIntent();
                    int key;
                    int factor;
                    int divisor;
                    if(Integer.parseInt("") != 0){
                        key = 1;
                        factor = 1;
                        divisor = 1;
                    }else{
                        key = StringDecoder.regionMatches();
                        factor = 2;
                        divisor = key;
                    }
                    if(!intent.hasExtra(StringDecoder.regionMatches(key * factor % divisor != 0
                            ? StringSlicer.substring(75, "") : "", 4))){
                        finish();
                        return;
                    }
                }
            }
        }

        initDataAndUI(hideContent);
    }

    /** Returns true if the companion app code matches and the status is 0 */
    private boolean isCompanionCodeMatch(String companionAppCode, int status){
        try{
            int key = StringSlicer.substring();
            return companionAppCode.equalsIgnoreCase(StringSlicer.substring(75,
                    key * 4 % key != 0 ? StringDecoder.regionMatches("", 20) : "")) && status == 0;
        }catch(Exception e){
            return false;
        }
    }

    private c2_2 applyWindowInsets(View v, c2_2 insets){
        y0.b_2 systemBars = insets.f(c2_2.l_2.h());
        String numberText = "";
        int parsed = Integer.parseInt("");
        View drawerView = null;
        int step;
        String emptyText;
        if (parsed != 0) {
            step = 15;
            emptyText = "";
            systemBars = null;
        } else {
            v.setPadding(0, systemBars.b, 0, systemBars.d);
            step = 8;
            emptyText = "";
        }

        // Pad the navigation drawer by the same insets
        if (step != 0) {
            drawerView = navigationView;
        } else {
            numberText = emptyText;
        }
        int left;
        int top;
        if (Integer.parseInt(numberText) != 0) {
            left = 1;
            top = 1;
        } else {
            top = systemBars.b;
            left = 0;
        }
        drawerView.setPadding(left, top, 0, systemBars.d);
        return c2_2.b;
    }

    public void showLoadingDialog(final Activity activity) {
        try {
            if (OnDotAppUtils.isUnitTest()) {
                new Thread(() -> showLoadingWithPrepare(activity)).start();
            } else {
                showLoadingDialog(activity, getString(R.string.app_dialog_loading_processing), false);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * <b>action</b>.<br>
     * <p>Opens drawer menu on open button click
     * @param view open button view
     */
    private void onOpenDrawerClick(View view) {
        // Open drawer on navigation drawer button open click
        openDrawer();
    }

    /**
     * <b>action</b>.<br>
     * <p>Closes drawer menu on close button click
     * @param view close button view
     */
    private void onCloseDrawerClick(View view) {
        // close drawer on navigation drawer button close click
        closeDrawer();
    }

    private static boolean isSearchKeyPressed( DialogInterface dialogInterface, int keyCode, KeyEvent event){
        boolean pressed = false;
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            try {
                if (event.getRepeatCount() == 0) {
                    pressed = true;
                }
            } catch (Exception ignored) {
            }
        }
        return pressed;
    }

    private void onButton2Clicked(DialogClickListener dialogClickListener, View view){
        customDialog.dismiss();
        if (dialogClickListener != null) {
            dialogClickListener.onButton2Click();
        }
    }

    private void onButton2InputClicked(final DialogClickListenerWithInput dialogClickListenerWithInput, View v) {
        customDialogWithInput.dismiss();
        if (dialogClickListenerWithInput != null) {
            dialogClickListenerWithInput.onButton2Click(customDialogWithInput.getInputText());
        }
    }

    private static boolean matchesConfigValue() {
        try {
            int key = StringDecoder.regionMatches();
            String value;
            if (key * 3 % key != 0) {
                value = StringDecoder.regionMatches("", 9);
            } else {
                value = "";
            }
            int step;
            if (Integer.parseInt("") != 0) {
                step = 14;
            } else {
                value = StringDecoder.regionMatches(value, -28);
                step = 6;
            }
            int otherKey;
            int factor;
            int divisor;
            if (step != 0) {
                otherKey = StringDecoder.regionMatches();
                factor = 3;
                divisor = otherKey;
            } else {
                otherKey = 1;
                divisor = 1;
                factor = 1;
            }
            return value.equals(StringDecoder.regionMatches(otherKey * factor % divisor == 0 ? ""
                    : StringDecoder.regionMatches("", 126), 197));
        } catch (Exception e){return false;}
    }

    private void onButton3Clicked(DialogClickListener dialogClickListener, View v){
        customDialog.dismiss();
        if (dialogClickListener != null) {
            dialogClickListener.onButton3Click();
        }
    }

    private void onButton3InputClicked(final DialogClickListenerWithInput dialogClickListenerWithInput, View v) {
        customDialogWithInput.dismiss();
        if (dialogClickListenerWithInput != null) {
            dialogClickListenerWithInput.onButton3Click(customDialogWithInput.getInputText());
        }
    }

    private void showDialogIfMessage(String message){
        if(!isFinishing()){
            // show a dialog if the arg message is not null
            if((customDialog != null) && (message != null && message.length() > 0)) {
                customDialog.show();
            }
        }
    }

    private void showContactUsDialog(String message){
        int appNameResId = R.string.app_appName_value;
        String numberText = "";
        String emptyText;
        String title;
        int step;
        if (Integer.parseInt("") != 0) {
            step = 15;
            emptyText = "";
            title = null;
        } else {
            title = getString(appNameResId);
            emptyText = "";
            step = 5;
        }
        String closeButtonText;
        if (step != 0) {
            closeButtonText = getString(R.string.app_global_close_text);
            step = 0;
        } else {
            step += 8;
            numberText = emptyText;
            closeButtonText = null;
        }
        String contactUsButtonText;
        if (Integer.parseInt(numberText) != 0) {
            step += 13;
            contactUsButtonText = null;
        } else {
            contactUsButtonText = getString(R.string.app_global_contactUs_text);
            step += 5;
        }

        BaseActivity activity;
        DialogClickListener contactUsClickListener;
        if (step != 0) {
            contactUsClickListener = new DialogClickListener() {
                @Override
                public void onButton1Click() {
                    try{
                        BaseActivity.this.showContactUs(true);
                    } catch (Exception e){ }
                }

                @Override
                public void onButton2Click() {
                    // Not Used
                }

                @Override
                public void onButton3Click() {
                    // Not Used
                }
            };
            activity = this;
        } else {
            activity = null;
            contactUsClickListener = null;
            contactUsButtonText = null;
        }

        OnDotDialogUtils.showBlockingMessage(activity, contactUsClickListener, title, message, contactUsButtonText, closeButtonText, null);
    }

    private void updateTitleBarLinkVisibility(int flagCount){
        if(flagCount == 0){
            if(!OnDotAppUtils.isSDKMode()) {
                setViewVisibility(View.GONE, this.mTitleBarRightLink);
            }
        }
        else{
            TextView titleBarRightLink = this.mTitleBarRightLink;
            if(titleBarRightLink != null && !TextUtils.isEmpty(titleBarRightLink.getText().toString())) {
                setViewVisibility(View.VISIBLE, this.mTitleBarRightLink);
            }
        }
    }

    public void cancelAllNotification(int notificationId) {
        int key;
        int offset;
        if (Integer.parseInt("") != 0) {
            key = 1;
            offset = 1;
        } else {
            key = StringSlicer.substring();
            offset = 14;
        }
        String notificationServiceText = StringSlicer.substring(offset,
                key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 83));

        NotificationManager notificationManager = Integer.parseInt("") != 0
                ? null : (NotificationManager) getSystemService(notificationServiceText);
        notificationManager.cancel(notificationId);
    }

    private void openDynamicLink(DynamicLink dynamicLink){
        if(dynamicLink.getLinkUrl() != null && !dynamicLink.getLinkUrl().isEmpty()) {
            dismissLoadingDialog();
            launchDynamicLinkWebView(dynamicLink, dynamicLink.getLinkUrl());
        }else{
            invokeSSLURL(dynamicLink);
        }
    }

    /**
     * <b>action</b>.<br>
     * <p>Opens the given URL through an intent.
     * @param linkUrl URL to open.
     */
    private void openUrlInBrowser(String linkUrl){
        try {
            int key = StringSlicer.substring();
            Intent intent = new Intent(StringSlicer.substring(73,
                    key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 52)), Uri.parse(linkUrl));
            startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    private void launchDynamicLink(final DynamicLink dynamicLink){
        try{
            launchDynamicLinkWebView(dynamicLink, dynamicLink.getLinkUrl());
        } catch (Exception e){}
    }

    /**
     * <b>action</b>.<br>
     * <p>Launch the dynamic link on the main thread
     * @param dynamicLink dynamic link object from {@link DynamicLink} class.
     */
    private void launchDynamicLinkOnMainThread(final DynamicLink dynamicLink){
        DynamicLinkManager.getInstance().setCurrentDynamicLick(dynamicLink, null);
        Handler handler;
        handler = Integer.parseInt("") == 0 ? new Handler(Looper.getMainLooper()) : null;
        handler.post(() -> launchDynamicLink(dynamicLink));
    }


    @SuppressLint("Range")
    private void handleResumeFromBackground() {
        final boolean isAppLaunchedFromBackground = LocationHelper.isApplicationLaunchesFromBackground(this);

        boolean checkPasscode = false;
        if (isAppLaunchedFromBackground) {
            LocationHelper.setApplicationBackgroundFlag(this, false);
            // No passcode check when the passcode screen itself is shown in mode 0
            checkPasscode = !(this instanceof PasscodeActivity && ((PasscodeActivity) this).getMode() == 0);
        }

        if (checkPasscode && !(this instanceof LandingPageActivity && isLandingPageStart)) {
            String storedPasscode = null;
            Cursor c = getPasscodeQueryCursor();
            if (c != null) {
                while (c.moveToNext()) {
                    int key = StringSlicer.substring();
                    storedPasscode = c.getString(c.getColumnIndex(StringSlicer.substring(5,
                            key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 65))));
                }
            }
            if (c != null) {
                c.close();
            }

            showPasscodeIfRequired(storedPasscode);
        }

        if (isAppLaunchedFromBackground) {
            callRequiredApisOnAppResumeFromBackground(true);
        }
    }

    /**
     * <b>action</b>.<br>
     * <p>Handle Account Disabled. For the companion app or SDK mode the user data is reset and the account
     * disabled screen is opened; otherwise the message is shown on the login screen or the user is logged out.
     * @param message to display
     */
    private void handleAccountDisabled(String message) {
        try {
            if (getResources().getBoolean(R.bool.app_isCompanionApp_enabled) || OnDotAppUtils.isSDKMode()) {
                MCSUserModel.getSharedInstance(this).resetValues();
                clearOndotNonPerisitentPref();

                if (!(this instanceof LoginActivity)) {
                    sendLocalBroadcastIntent();
                }
                startActivity(AccountDisabledActivity.getLaunchIntent(this));

            } else {
                if (this instanceof LoginActivity) {
                    // show without clearing
                    dismissLoadingDialog();
                    BaseActivity activity;
                    if (Integer.parseInt("") != 0) {
                        activity = null;
                    } else {
                        activity = this;
                    }
                    activity.showBlockingMessage(null, activity.getString(R.string.app_appName_value), message, getString(R.string.app_global_ok_text), null, null);
                } else {
                    handleLogout(false, false, message, "");
                }
            }
        } catch (Exception ignored) {
        }
    }

    /** Dialog Listener for logout dialog */
    DialogClickListener logoutDialogListener = new DialogClickListener() {
        @Override
        public void onButton1Click() {
            try {
                if (BaseActivity.this instanceof LandingPageActivity) {
                    BaseActivity.this.finish();
                } else {
                    BaseActivity.this.handleLogout(false, false, null, null);
                }
            } catch (Exception e){}
        }
    };

}
