package com.beltera.mcs.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.Tip;
import com.beltera.mcs.push.model.InAppNotificationData;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.OnDotFileSystemUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLink;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.TextViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.beltera.cardappbiometric.BiometricAuthenticator;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.api.WorkFlowApiClientHandler;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.constants.MCSConstants;
import com.beltera.mcs.controller.AccountManageViewController;
import com.beltera.mcs.controller.AccountsViewController;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.controller.LandingPageViewController;
import com.beltera.mcs.controller.LoginViewController;
import com.beltera.mcs.controller.MessageViewController;
import com.beltera.mcs.controller.TransactionDetailsViewController;
import com.beltera.mcs.database.DBHandler;
import com.beltera.mcs.database.OndotTables;
import com.beltera.mcs.database.PasscodeProvider;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsServicesCallBack;
import com.beltera.mcs.dcs.cardissuance.views.utils.DcsDialogUtils;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.exception.OndotRuntimeException;
import com.beltera.mcs.interfaces.DialogClickListenerWithInput;
import com.beltera.mcs.interfaces.MyLocationToggleListener;
import com.beltera.mcs.interfaces.OnLocationMenuSelectedListener;
import com.beltera.mcs.interfaces.OnTouchOutsideViewListener;
import com.beltera.mcs.location.workmanager.OndotLocationManager;
import com.beltera.mcs.location.workmanager.OndotWorkManager;
import com.beltera.mcs.logger.RemoteLoggingConstants;
import com.beltera.mcs.model.BottomBarItem;
import com.beltera.mcs.model.FraudAlert;
import com.beltera.mcs.model.FraudAlertPopUpMessage;
import com.beltera.mcs.model.PushActionHandler;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.model.paymentpayoff.PaymentProfileModel;
import com.beltera.mcs.multilingual.LanguageHelper;
import com.beltera.mcs.push.PushNotificationDialogButtonListener;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.CardAppScreenParams;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.sdk.internal.CardAppServerConfigManager;
import com.beltera.mcs.sdk.internal.CardAppSessionHelper;
import com.beltera.mcs.sdk.internal.helper.CardAppPushNotificationHelper;
import com.beltera.mcs.sdk.internal.utils.LocalBroadcastUtils;
import com.beltera.mcs.sdk.internal.utils.ProcessorMigrationUtility;
import com.beltera.mcs.service.MCSAppService;
import com.beltera.mcs.spendinsights.controller.MySpendController;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.utils.MySpendUtility;
import com.beltera.mcs.spendinsights.view.LandingScreenActivity;
import com.beltera.mcs.utils.ApiBitmapUtils;
import com.beltera.mcs.utils.AppLocationOnBoardingHandler;
import com.beltera.mcs.utils.DeviceUtils;
import com.beltera.mcs.utils.LocationHelper;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.Res;
import com.beltera.mcs.utils.SecurityConfig;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import com.beltera.mcs.views.account.AccountDisabledActivity;
import com.beltera.mcs.views.appraterpompt.AppRatingPromptHandler;
import com.beltera.mcs.views.cards.UnmanagedCardsInfoActivity;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.customruntimeviews.OndotBrandedCheckBox;
import com.beltera.mcs.views.dynamiclink.DynamicLinkAction;
import com.beltera.mcs.views.dynamiclink.DynamicLinkDetailWebView;
import com.beltera.mcs.views.dynamiclink.DynamicLinkListCompleteListener;
import com.beltera.mcs.views.dynamiclink.DynamicLinkLogger;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;
import com.beltera.mcs.views.dynamiclink.DynamicLinkPageGroup;
import com.beltera.mcs.views.dynamiclink.LandaRoWebViewActivity;
import com.beltera.mcs.views.dynamiclink.WebViewLoadHelper;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkAPIActionListener;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkListener;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkWebViewLaunchListener;
import com.beltera.mcs.views.fraudalert.FraudAlertStatusActivity;
import com.beltera.mcs.widgets.InstantAutoComplete;
import com.beltera.mcs.widgets.MCSCustomDialog;
import com.beltera.mcs.widgets.MCSCustomDialogWithInput;
import com.beltera.mcs.widgets.PasswordEditText;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.Priority;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.zetetic.database.sqlcipher.SQLiteDatabase;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor>, UserInterfaceDelegate, NavigationView.OnNavigationItemSelectedListener, DcsJourneyFlowCallBack, StartActivityForResultWrapper.ActivityResultListener {
    private Intent launchIntent;
    protected String biometricText;
    private Dialog dialog;
    // views
    protected TextView mTitleBarRightLink;
    protected boolean menuSupported;
    protected Resources resources;

    boolean initialized = false;
    protected MCSLogger logger = new MCSLogger();
    private boolean biometricPromptShown;

    public class AccessibilityFocusRunnable implements Runnable {

        boolean focusOnTitle;

        public AccessibilityFocusRunnable(boolean focusOnTitle) {
            this.focusOnTitle = focusOnTitle;
        }

        @Override
        public void run() {
            if (OnDotAppUtils.isAccessibilityOn(getApplicationContext())) {
                if (focusOnTitle)
                    mTitlebarText.requestFocus();
                OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        }
    }

    public void showLoadingDialog(Activity activity, String dialogMessage, boolean fullScreen) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            if (dialog != null && dialog.isShowing()) {
                return;
            }
        } catch (final java.lang.Exception e) {
            logger.error(StringDecoder.regionMatches("", 6), e.getMessage());
        }

        dialog = new AppCompatDialog(activity);
        dialog.setCancelable(false);
        if (fullScreen) {
            dialog.setContentView(R.layout.dialog_loading_full_screen);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        } else {
            dialog.setContentView(R.layout.dialog_loading);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ProgressBar progressBar = dialog.findViewById(R.id.progress_bar);
        Drawable drawable = progressBar.getIndeterminateDrawable();
        drawable.setTint(ContextCompat.getColor(this, R.color.color_primary_button_background));

        TextView progressMsg = dialog.findViewById(R.id.tv_progress_message);

        progressMsg.setText(dialogMessage);
        progressMsg.setContentDescription(getString(R.string.app_dialog_loading_processing_link));

        dialog.show();
        if (fullScreen) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void showToast(String toastMsg, boolean replacePopup, boolean replacePopupOptions) {
        if (StringUtils.isEmpty(toastMsg)) return;

        DialogClickListener dialogClickListener = new DialogClickListener() {
            @Override
            public void onButton1Click() {

            }

            @Override
            public void onButton2Click() {

            }

            @Override
            public void onButton3Click() {

            }
        };
        OnDotDialogUtils.showBlockingMessage(this, dialogClickListener, getString(R.string.app_appName_value), toastMsg, getString(R.string.app_global_ok_text), null, null);
        dismissLoadingDialog();
    }

    public static Intent getStoredIntent(BaseActivity activity) {
        return activity.launchIntent;
    }

    private void showSecurityProviderOutdatedMessage(DialogInterface dialogInterface) {
        try {
            showToast(getResources().getString(R.string.msg_security_provider_not_uptodate), false);
        } catch (final BaseActivity$Exception e) {
        }
    }

    private String getBiometricConfirmMessage() {

        SharedPreferences preference = MCSApplicationInstance.getInstance().getSharedPreferences(StringSlicer.substring(50, ""), Context.MODE_PRIVATE);
        String encryptedUserCredential = preference.getString(StringSlicer.substring(83, ""), "");

        String decryptedUserCredential = OnDotCryptoUtils.decryptData(null, encryptedUserCredential.trim(), MCSApplicationInstance.getInstance());

        if (!TextUtils.isEmpty(decryptedUserCredential) && !this.biometricPromptShown) {
            if (getResources().getBoolean(R.bool.app_forLowerVersionServer_enabled))
                return String.format(getString(R.string.confirm_finger_print_no_user), biometricText);
            else
                return String.format(getString(R.string.confirm_finger_print), biometricText, decryptedUserCredential);
        } else {
            return String.format(getString(R.string.confirm_finger_print_no_user), biometricText);
        }
    }

    public Bitmap getBrandingImages(String fileName) {
        return getBrandingImages(fileName, this);
    }

    public static Bitmap getBrandingImages(String fileName, Activity activity) {

        if (TextUtils.isEmpty(fileName)) return null;
        File destinationDirectory = new File(activity.getApplicationContext().getFilesDir(),activity.getApplicationContext().getResources().getString(R.string.app_appName_value));
        byte[] image = null;
        try {
            image = OnDotFileSystemUtils.readImageFromCache(getHashedFile(destinationDirectory,fileName));
        } catch (final java.lang.Exception e) {
        }

        if(image == null)
            return null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(image, 0, image.length, options);
        // Calculate inSampleSize
        Resources resources = activity.getResources();
        options.inSampleSize = calculateInSampleSize2(options, resources.getDimension(R.dimen.card_width), activity.getResources().getDimension(R.dimen.card_width));
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeByteArray(image,  0, image.length, options);

    }

    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        try {
            if (data != null && !data.isClosed() && data.isAfterLast()) {
                data.moveToFirst();
                data.moveToPrevious();
            }
        } catch (final BaseActivity$Exception e) {
        }
    }

    public void requestTitleBarFocus(long delay) {
        requestTitleBarFocus(delay, true);
    }

    public void requestTitleBarFocus(long delay, boolean focusOnTitle) {

        AccessibilityFocusRunnable r = new AccessibilityFocusRunnable(focusOnTitle);
        final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
        worker.schedule(r, delay, TimeUnit.MILLISECONDS);
    }

    public void showAddtionalTips(ArrayList<Tip> additionalTips, String title) {

        Intent intent = new Intent(this, TellMeMore.class);
        intent.putExtra(StringDecoder.regionMatches("", 6), additionalTips);
        if (title != null)
            intent.putExtra(StringDecoder.regionMatches("", -28), title);
        startActivity(intent);
    }

    public void showAddtionalTips(ArrayList<Tip> additionalTips) {
        showAddtionalTips(additionalTips, null);
    }

    public static Intent setStoredIntent(BaseActivity activity, Intent intent) {
        try {
            activity.launchIntent = intent;
            return activity.launchIntent;
        } catch (final BaseActivity$Exception e) {
            return null;
        }
    }

    private void resetSessionAndFinish() {
        if (this instanceof LandingPageActivity) {
            logger.debug(StringSlicer.substring(2745, ""), StringSlicer.substring(-27, ""));
            finish();
        } else {
            // Reset values of MCSUSerModel
            MCSUserModel userModel = MCSUserModel.getSharedInstance(this);
            userModel.resetValues();
            clearOndotNonPerisitentPref();
        }
    }

    private void notifyExitCardApp() {
        sendExitCardAppCallback();
    }

    public static void forwardWorkFlowUpdate(BaseActivity activity, String guidelineId, String pageDefIndex, WorkFlowUpdateListener callback) {
        try {
            activity.startWorkFlow(guidelineId, pageDefIndex, callback);
        } catch (final BaseActivity$Exception e) {
        }
    }

    private void setHomeLinkVisibility(int visibility) {
        if (OnDotAppUtils.isSDKMode() && this.getClass() != OnDotAppUtils.getLandingPageClass(this) && !(this instanceof LoginActivity) && menuSupported) {
            mTitleBarRightLink.setText(getString(R.string.sdk_home_button_text));
            mTitleBarRightLink.setContentDescription(getString(R.string.sdk_home_button_text_desc));
            mTitleBarRightLink.setVisibility(visibility);
            OnDotAppUtils.sendAccessibilityEvent(mTitleBarRightLink, AccessibilityEvent.TYPE_VIEW_FOCUSED);
            mTitleBarRightLink.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            mTitleBarRightLink.setFocusable(true);
        } else if (!OnDotAppUtils.isSDKMode()) {
            mTitleBarRightLink.setVisibility(visibility);
        }
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler) {

        try {
            // Android 13
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return super.registerReceiver(receiver, filter, broadcastPermission, scheduler, 4); // Context.RECEIVER_NOT_EXPORTED
            }
            return super.registerReceiver(receiver, filter, broadcastPermission, scheduler);
        } catch (final BaseActivity$Exception e) {
        }

       return null;

    }

    public static void handleDynamicLink(BaseActivity activity, DynamicLink dynamicLink) {
        try {
            activity.openDynamicLink(dynamicLink);
        } catch (final BaseActivity$Exception e) {
        }
    }

    public static void handleDynamicLinkWithExtras(BaseActivity activity, DynamicLink dynamicLink, String articleId, boolean conversation) {
        try {

            activity.openDynamicLinkWebView(dynamicLink,articleId,conversation);
        } catch (final BaseActivity$Exception e) {
        }

    }

    private static boolean hideCursorOnTouch(View view, MotionEvent motionEvent) {
        try {
            view = view.getRootView();
            setCursorVisibility(view, true);
        } catch (final BaseActivity$Exception e) {
        }

        return false;
    }

    private void showPlayServicesRequiredMessage(DialogInterface dialogInterface) {
        try {
            showToast(getResources().getString(R.string.msg_google_play_service_required), false);
        } catch (final BaseActivity$Exception e) {
        }
    }

    public void showToast(String toastMsg, boolean replacePopup) {
        try {
            showToast(toastMsg, replacePopup, false);
        } catch (final BaseActivity$Exception e) {
        }
    }

    private void handleNotificationButton(OnDotDialogUtils.DialogButtonType buttonNumber, InAppNotificationData inAppNotificationData) {
        if (buttonNumber == OnDotDialogUtils.DialogButtonType.BUTTON2) {
            String pushType = inAppNotificationData.getPushType();
            String refId = inAppNotificationData.getRefId();
            String searchPushType = StringSlicer.substring(-20, "");
            if (searchPushType.equals(pushType) && refId != null && !TextUtils.isEmpty(OndotAuthObject.getOndotCookie(this))) {
                requestData();
            }
        }

    }

    MCSCustomDialog customDialog;
    MCSCustomDialogWithInput customDialogWithInput;
    protected boolean isLandingPageStart;
    // Set by screens whose pending changes were confirmed on the way home, read when they leave
    protected boolean isFromHome;
    private Dialog loadingDialog;
    private BroadcastReceiver broadcastReceiver;
    private boolean contentSetUp = false;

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

    private WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets){
        androidx.core.graphics.Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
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
            v.setPadding(0, systemBars.top, 0, systemBars.bottom);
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
            top = systemBars.top;
            left = 0;
        }
        drawerView.setPadding(left, top, 0, systemBars.bottom);
        return WindowInsetsCompat.CONSUMED;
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

    /**
     * Removes every notification of the app from the status bar.
     */
    public void cancelAllNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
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

    protected DrawerLayout drawer;
    protected ImageView mIconLeft;
    protected ImageView mIconRight;
    protected RelativeLayout mLayoutTitleBar;
    protected TextView mTitlebarText;
    boolean stateFlag = false;
    DialogInterface.OnCancelListener cancelListener = di -> showPlayServicesRequiredMessage(di);
    DialogInterface.OnCancelListener dismissListener = di -> showSecurityProviderOutdatedMessage(di);

    /**
     * The title bar with the given title and no right-hand link; the main title of a screen is
     * announced as its heading.
     */
    public void setTitleBar(boolean hideStatusBar, boolean menuSupport, boolean isMainTitle, String label) {
        setTitleBar(hideStatusBar, menuSupport, label, null, null);
        if (mTitlebarText != null) {
            mTitlebarText.setAccessibilityHeading(isMainTitle);
        }
    }

    public void setTitleBar(boolean hideStatusBar, boolean menuSupport, String label, String rightMenuItem, View.OnClickListener titleClickListener) {
        menuSupported = false;
        mLayoutTitleBar = (RelativeLayout) findViewById(R.id.titlebar);
        mLayoutTitleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_title_background));

        if (hideStatusBar)
            mLayoutTitleBar.setVisibility(View.VISIBLE);

        mIconLeft = (ImageView) findViewById(R.id.titlebar_icon_left);

        if (menuSupport && !OnDotAppUtils.isSDKMode()) {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            mIconLeft.setVisibility(View.VISIBLE);
        }

        mTitlebarText = (TextView) findViewById(R.id.titlebar_text);
        mTitlebarText.setText(label);
        mTitlebarText.setTextColor(getColor(R.color.color_title_text));
        mTitlebarText.setContentDescription(label);
        mTitlebarText.requestFocus();

        mIconRight = (ImageView) findViewById(R.id.image_main_top_bar_right_button);
        mIconRight.setVisibility(View.GONE);
        mIconRight.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        mIconRight = null;

        if (!OnDotAppUtils.isSDKMode()) {
            mTitleBarRightLink = (TextView) findViewById(R.id.titlebar_right_link);
            mTitleBarRightLink.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(rightMenuItem)) {
                mTitleBarRightLink.setText(rightMenuItem);
                mTitleBarRightLink.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            } else {
                mTitleBarRightLink.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
            mTitleBarRightLink.setOnClickListener(titleClickListener);
        }
        if (hideStatusBar && menuSupport) {
            menuSupported = true;
        }
        setHomeLinkVisibility(0);
    }

    // Shows the passcode screen when required, otherwise forwards pending push navigation
    private void showPasscodeIfRequired(String viewController) {
        if (!TextUtils.isEmpty(viewController)) {
            if (StringSlicer.substring(3, "lj").equalsIgnoreCase(viewController)
                    && !OndotAuthObject.getOndotCookie(this).equalsIgnoreCase("")) {
                SystemConfig sharedInstance = SystemConfig.getSharedInstance(getApplicationContext());
                if (sharedInstance.isFeatureEnable(StringSlicer.substring(5, "Ugt{Jeoi")) && canShowPasscodePage()) {
                    Intent passcodeActivity = new Intent(getApplicationContext(), PasscodeActivity.class);
                    if (!(this instanceof PasscodeActivity)) {
                        passcodeActivity.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    }
                    passcodeActivity.putExtra(StringSlicer.substring(64, "\r\u000e\u0006\u0006"), 0);
                    StartActivityForResultWrapper wrapper = getStartActivityForResultWrapper();
                    wrapper.launch(passcodeActivity, 1007, this);
                    return;
                }
            }
        }
        if (PushActionHandler.getSharedInstance().isNavigatingViaPush())
            PushActionHandler.getSharedInstance().sendBroadCast(this);
    }

    private void setRightIcon(int visibility, String contentDescription, int resourceIdIcon) {
        if (mIconRight != null) {
            mIconRight.setVisibility(visibility);
            if (mIconRight.getDrawable() == null) {
                mIconRight.setVisibility(View.GONE);
            } else {
                mIconRight.setVisibility(View.VISIBLE);
            }
            if (contentDescription != null) {
                mIconRight.setTag(contentDescription);
            }
            if (resourceIdIcon != 0) {
                mIconRight.setVisibility(View.VISIBLE);
                mIconRight.setImageResource(resourceIdIcon);
                mIconRight.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            }
        }
    }

    private void setViewVisibility(int visibility, View view) {
        if (view != null)
            view.setVisibility(visibility);
    }

    public void showPlayServicesError(int errorCode, boolean showAppUpdateMessage, boolean encryptException) {
        if (GoogleApiAvailability.getInstance().isUserResolvableError(errorCode)) {
            Dialog dialog;

            if (showAppUpdateMessage) {
                dialog =
                        GoogleApiAvailability.getInstance().getErrorDialog(this, errorCode, 1235, dismissListener);
            } else {
                dialog =
                        GoogleApiAvailability.getInstance()
                                .getErrorDialog(this, errorCode, 1234, cancelListener);
            }

            dialog.setCancelable(encryptException);
            dialog.show();
        } else {
            if (showAppUpdateMessage) {
                showToast(
                        getResources().getString(R.string.msg_security_provider_not_uptodate),
                        false);
            } else {
                showToast(
                        getResources().getString(R.string.msg_non_supported_device),
                        false);
            }
        }
    }

    /**
     * Common dialog button1 click handler
     */
    private void handleDialogButton1(DialogClickListener listener, View source) {
        customDialog.dismiss();
        if (listener != null)
            listener.onButton1Click();
    }

    private static boolean isSearchKeyFirstPress(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean z = false;
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            try {
                if (event.getRepeatCount() == 0) {
                    z = true;
                }
            } catch (BaseActivity$Exception e) {
            }
        }
        return z;
    }

    /** Input Dialog button1 click handler
     * <p>
     * Checks if the input field is not empty and then invokes button1 click event
     */
    private void handleInputDialogButton1(DialogClickListenerWithInput listener, View source) {
        try {
            if (TextUtils.isEmpty(customDialogWithInput.getInputText())) {
                customDialogWithInput.setError();
                return;
            }
            customDialogWithInput.dismiss();

            if (listener != null)
                listener.onButton1Click(customDialogWithInput.getInputText());
        } catch (BaseActivity$Exception e) {
        }
    }

    /**
     * Resolves the Google API exception if it is possible to resolve
     */
    private void resolveApiException(Activity activity, Task<?> task) {
        try {
            task.getResult(ApiException.class);
        } catch (ApiException exception) {
            if (exception.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
                try {
                    ((ResolvableApiException) exception).startResolutionForResult(activity, 1);
                } catch (IntentSender.SendIntentException e) {
                    logger.error(StringDecoder.regionMatches("b`aIiKfg{`hzj\\xagq{se", 3), e.getMessage());
                }
            }
        }
    }

    private static int calculateInSampleSize2(BitmapFactory.Options options, float reqWidth, float reqHeight) {
        // Raw height and width of image
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // Largest power of two that keeps both dimensions at least the requested size
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    private static File getHashedFile(File dir, String fileName) {
        if (dir != null && fileName != null) {
            try {
                String imageDir = String.valueOf(fileName.hashCode());
                return new File(dir, imageDir);
            } catch (BaseActivity$Exception e) {
                return null;
            }
        }
        return null;
    }

    private void showLoadingWithPrepare(Activity activity) {
        try {
            Looper.prepare();
            showLoadingDialog(activity, getString(R.string.app_dialog_loading_processing), false);
        } catch (BaseActivity$Exception e) {
        }
    }

    public String buildMaskString(int length) {
        if (length < 1)
            throw new OndotRuntimeException(StringDecoder.regionMatches("]{5f{yz\u007fssqzz22", 819));
        final int TOTAL_CHARS = length * 2 - 1;
        StringBuilder sbTotNo = new StringBuilder(TOTAL_CHARS);
        sbTotNo.append("?");
        for (int i = 1; i < length; i++)
            sbTotNo.append(StringDecoder.regionMatches("*8", 6));
        return sbTotNo.toString();
    }

    private void showFraudAlerts(List<FraudAlert> list, WorkFlowUpdateListener listener) {

        FraudAlert unreadAlert = null;
        int unreadCount = 0;

        //Fetch unread fraud alerts from main list
        for (FraudAlert f : list) {
            if (!f.isRead()) {
                unreadCount++;
                unreadAlert = f;
            }
        }
        String title = "";
        String message = "";
        String confirmBtn = "";
        String cancelBtn = getString(R.string.app_global_cancel_text);
        //Only one fraud alert found
        //Set appropriate message based on flow type
        if (unreadAlert != null && unreadCount == 1) {
            FraudAlertPopUpMessage fraudAlertPopUpMessage = unreadAlert.getFraudAlertPopUpMessage();
            title = fraudAlertPopUpMessage.getTitle();
            fraudAlertPopUpMessage = unreadAlert.getFraudAlertPopUpMessage();
            message = fraudAlertPopUpMessage.getBody();
            confirmBtn = getString(R.string.app_instant_view_authorize_button_text);
            if (!unreadAlert.getFraudAlertPopUpMessage().isInitiateFlow()) {
                confirmBtn = getString(R.string.app_global_ok_text);
                cancelBtn = "";
            }
        } else if (unreadCount >= 1) {
            title = getString(R.string.fraud_alert_gen_title);
            message = getString(R.string.fraud_alert_gen_message);
            confirmBtn = getString(R.string.view);
        }
        final FraudAlert alert = unreadAlert;
        final boolean showMessages = unreadCount > 1;
        DialogClickListener listener2 = new DialogClickListener() {
            @Override
            public void onButton1Click() {
                if (showMessages) {
                    Intent i = new Intent(BaseActivity.this, MessagesActivity.class);
                    if (alert != null) {
                        i.putExtra(StringDecoder.regionMatches("gdtcW{omi\u007fkastMzp", 4), alert.getCardReferenceId());
                    }
                    BaseActivity.this.startActivity(i);
                } else {
                    if (alert != null && alert.getFraudAlertPopUpMessage().isInitiateFlow()) {
                        BaseActivity baseActivity = BaseActivity.this;
                        String referenceId = String.valueOf(alert.getFraudAlertReferenceId());
                        String number = String.valueOf(alert.getCardReferenceId());
                        BaseActivity.forwardWorkFlowUpdate(baseActivity, referenceId, number, listener);
                    }
                }
            }

            @Override
            public void onButton2Click() {
            }

            @Override
            public void onButton3Click() {
            }
        };

        if (unreadCount >= 1) {
            showBlockingMessage(listener2, title, message, confirmBtn, cancelBtn, null);
            requestUnreadFraudAlerts(list);
        }
    }
    protected BaseViewController controller;

    private static int compareGroupOrder(final DynamicLinkPageGroup d1, final DynamicLinkPageGroup d2) {
        try {
            return d1.getGroupOrder() - d2.getGroupOrder();
        }catch (BaseActivity$Exception ignored){

        }
        return 0;
    }

    private void requestUnreadFraudAlerts(List<FraudAlert> fraudAlertList) {
        String actionText = "";
        try {
            List<Integer> unreadFraudAlertRefIdList = new ArrayList<>();
            for (FraudAlert fraudAlert : fraudAlertList) {
                if (!fraudAlert.isRead()) {
                    unreadFraudAlertRefIdList.add(fraudAlert.getFraudAlertReferenceId());
                }
            }
            Map<String, Object> nameValuePairs = new HashMap<>();
            int validateSeed = StringSlicer.seed();
            int validateCheck = validateSeed * 4 % validateSeed;
            int factor = 5;
            nameValuePairs.put(StringSlicer.decode(23,
                    validateCheck != 0 ? StringSlicer.decode(5, "") : ""), true);
            int listSeed = StringSlicer.seed();
            nameValuePairs.put(StringSlicer.decode(765,
                    listSeed * 4 % listSeed != 0 ? StringDecoder.decode("", 111) : ""),
                    unreadFraudAlertRefIdList);
            int requestStep;
            BaseViewController viewController;
            String gateText;
            if (Integer.parseInt("") != 0) {
                requestStep = 10;
                viewController = null;
                gateText = "";
            } else {
                viewController = this.controller;
                gateText = "";
                requestStep = 5;
            }
            int requestSeed = 1;
            int actionIndex;
            if (requestStep != 0) {
                actionIndex = 987;
            } else {
                actionText = gateText;
                actionIndex = 1;
            }
            int requestDivisor;
            if (Integer.parseInt(actionText) != 0) {
                requestDivisor = 1;
                factor = 1;
            } else {
                requestSeed = StringSlicer.seed();
                requestDivisor = requestSeed;
            }
            viewController.requestData(StringSlicer.decode(actionIndex,
                    requestSeed * factor % requestDivisor != 0
                    ? StringDecoder.decode("", 16)
                    : ""), nameValuePairs);
        }catch (BaseActivity$Exception ignored){

        }
    }

    private void processDynamicLinkClick(final DynamicLink dynamicLink, Object obj) {
        if (dynamicLink != null) {
            int logSeed = StringDecoder.seed();
            DynamicLinkLogger.printDynamicLinkLogs(StringDecoder.decode(logSeed * 4 % logSeed == 0
                    ? ""
                    : StringSlicer.decode(42, ""), -10));

            handleDynamicLinkClick(dynamicLink, obj);
        }
    }

    private void executeDynamicLinkAction(DynamicLink dynamicLink) {
        boolean showSpinner = dynamicLink.getPreAction().isShowSpinner();
        DynamicLinkManager dynamicLinkManager = null;
        if (showSpinner) {
            BaseActivity activity;
            if (Integer.parseInt("") != 0) {
                activity = null;
            } else {
                showLoadingDialog(this);
                dynamicLinkManager = DynamicLinkManager.getInstance();
                activity = this;
            }
            dynamicLinkManager.executeApiCall(activity, dynamicLink, dynamicLink.getPreAction().getDynamicLinkActionAPICall(), new DynamicLinkAPIActionListener() {
                @Override
                public void DynamicLinkAPIActionListener(DynamicLink dynamicLink) {
                    try {
                        BaseActivity.handleDynamicLink(BaseActivity.this, dynamicLink);
                    }catch (BaseActivity$Exception ignored){

                    }
                }
            });
        } else {
            DynamicLinkManager.getInstance().executeApiCall(this, dynamicLink, dynamicLink.getPreAction().getDynamicLinkActionAPICall(), null);
            openDynamicLink(dynamicLink);
        }
    }

    private void showDynamicLinkBlockingMessage(final DynamicLink dynamicLink, String linkName, String message, String negativeButtonLabel, String helpButtonLabel) {
        helpButtonLabel = (helpButtonLabel != null && helpButtonLabel.isEmpty() ? null : helpButtonLabel);

        OnDotDialogUtils.showBlockingMessage(this, new DialogClickListener() {
            @Override
            public void onButton1Click() {
                try {
                    BaseActivity.this.openDynamicLink(dynamicLink);
                }catch (BaseActivity$Exception ignored){

                }
            }

            @Override
            public void onButton2Click() {

            }

            @Override
            public void onButton3Click() {

            }
        }, linkName, message, negativeButtonLabel, helpButtonLabel, null);
    }

    // Replaces any running work flow with a new one built step by step, then shows the loading dialog.
    private void startWorkFlow(String optId, String accountId, WorkFlowUpdateListener workFlowUpdateListener) {
        if (WorkFlowInteractor.hasWorkFlowStarted()) {
            WorkFlowInteractor.clearInstance();
        }
        Map<String, Object> additionalParams = new HashMap<>();
        int paramKeySeed = StringDecoder.seed();
        additionalParams.put(StringDecoder.decode(paramKeySeed * 2 % paramKeySeed == 0
                ? "" : StringDecoder.decode("", 5), 5), optId);
        String interactorGate = "";
        int builderStep;
        WorkFlowConfig.ModuleId moduleIdStep;
        if (Integer.parseInt("") != 0) {
            builderStep = 4;
            moduleIdStep = null;
        } else {
            moduleIdStep = WorkFlowConfig.builder(this);
            builderStep = 10;
        }
        int groupIdRes = 1;
        int moduleSeed;
        int moduleFactor;
        int moduleDivisor;
        if (builderStep != 0) {
            moduleSeed = StringDecoder.seed();
            moduleFactor = 2;
            moduleDivisor = moduleSeed;
        } else {
            moduleSeed = 1;
            moduleDivisor = 1;
            moduleFactor = 1;
        }
        String moduleId;
        if (moduleSeed * moduleFactor % moduleDivisor != 0) {
            moduleId = StringDecoder.decode("", 60);
        } else {
            moduleId = "";
        }
        int moduleStep;
        if (Integer.parseInt("") != 0) {
            moduleStep = 8;
        } else {
            moduleId = StringDecoder.decode(moduleId, 120);
            moduleStep = 15;
        }
        WorkFlowConfig.OpId opIdStep;
        int opSeed;
        if (moduleStep != 0) {
            opIdStep = moduleIdStep.moduleId(moduleId);
            opSeed = StringDecoder.seed();
        } else {
            opIdStep = null;
            opSeed = 1;
        }
        String opId;
        if (opSeed * 5 % opSeed == 0) {
            opId = "";
        } else {
            opId = StringSlicer.decode(11, "");
        }
        int opGate = Integer.parseInt("");
        String buildGateText = "";
        String stepGate;
        int opStep;
        if (opGate != 0) {
            stepGate = "";
            opStep = 9;
        } else {
            opId = StringDecoder.decode(opId, 4);
            opStep = 6;
            stepGate = "";
        }
        int interactorStep = 0;
        WorkFlowConfig.GroupId groupIdStep;
        Context context;
        int tokenStep;
        if (opStep != 0) {
            groupIdStep = opIdStep.opId(opId);
            groupIdRes = com.beltera.mcs.R.string.app_default_group_id;
            stepGate = "";
            context = this;
            tokenStep = 0;
        } else {
            tokenStep = opStep + 9;
            groupIdStep = null;
            context = null;
        }
        WorkFlowConfig.AppToken appTokenStep;
        CardAppDeploymentConfigManager configManager;
        if (Integer.parseInt(stepGate) != 0) {
            tokenStep += 11;
            appTokenStep = null;
            configManager = null;
        } else {
            appTokenStep = groupIdStep.groupId(context.getString(groupIdRes));
            configManager = CardAppDeploymentConfigManager.getInstance();
            tokenStep += 14;
            stepGate = "";
        }
        WorkFlowConfig.FiToken fiTokenStep;
        int fiTokenOffset;
        if (tokenStep != 0) {
            fiTokenStep = appTokenStep.appToken(configManager.getCardAppDeploymentConfiguration().getAppToken());
            stepGate = "";
            fiTokenOffset = 0;
        } else {
            fiTokenOffset = tokenStep + 10;
            fiTokenStep = null;
        }
        int buildStep;
        String fiToken;
        if (Integer.parseInt(stepGate) != 0) {
            buildStep = fiTokenOffset + 6;
            fiToken = null;
        } else {
            fiToken = CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken();
            buildStep = fiTokenOffset + 11;
            stepGate = "";
        }
        WorkFlowConfig.Build configBuilder;
        int paramOffset;
        if (buildStep != 0) {
            configBuilder = fiTokenStep.fiToken(fiToken).resultPage(FraudAlertStatusActivity.class);
            stepGate = "";
            paramOffset = 0;
        } else {
            paramOffset = buildStep + 5;
            configBuilder = null;
        }
        int configStep;
        if (Integer.parseInt(stepGate) != 0) {
            configStep = paramOffset + 5;
            buildGateText = stepGate;
        } else {
            configBuilder = configBuilder.cardReferenceId(accountId).additionalParam(additionalParams);
            configStep = paramOffset + 4;
        }
        WorkFlowConfig config;
        Activity activity;
        if (configStep != 0) {
            config = configBuilder.build();
            activity = this;
        } else {
            interactorStep = configStep + 10;
            activity = null;
            config = null;
            interactorGate = buildGateText;
        }
        WorkFlowInteractor workFlowInteractor;
        if (Integer.parseInt(interactorGate) != 0) {
            interactorStep += 13;
            workFlowInteractor = null;
        } else {
            workFlowInteractor = WorkFlowInteractor.init(activity.getApplication(), this, config, new WorkFlowApiClientHandler(this, MCSApiHandler.getSharedInstance()),
                    new AssetsInstanceImpl(this, AssetsSingleton.getSharedInstance()), workFlowUpdateListener);
            interactorStep += 10;
        }
        if (interactorStep != 0) {
            workFlowInteractor.getNextState(null);
        }
        showLoadingDialog(this);
    }

    private static void handleReloadResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            PaymentProfileModel.getInstance().shouldReloadHistory(true);

            Intent data = result.getData();
            int extraSeed = StringSlicer.seed();
            data.hasExtra(StringSlicer.decode(3,
                    extraSeed * 4 % extraSeed != 0
                    ? StringDecoder.decode("", 46) : ""));
        }
    }

    private void openDynamicLinkWebView(final DynamicLink dynamicLink, String url, boolean isSmartWizard) {
        StringBuilder logBuilder = new StringBuilder();
        int logGate = Integer.parseInt("");
        int logSeed = 1;
        int logStep;
        int logIndex;
        if (logGate != 0) {
            logStep = 15;
            logIndex = 1;
        } else {
            logIndex = 1035;
            logStep = 13;
        }
        int logFactor;
        int logDivisor;
        if (logStep != 0) {
            logSeed = StringSlicer.seed();
            logFactor = 3;
            logDivisor = logSeed;
        } else {
            logFactor = 1;
            logDivisor = 1;
        }
        String logPrefix = StringSlicer.decode(logIndex,
                logSeed * logFactor % logDivisor != 0
                ? StringSlicer.decode(114, "")
                : "");
        int appendStep;
        if (Integer.parseInt("") != 0) {
            appendStep = 14;
        } else {
            logBuilder.append(logPrefix);
            logBuilder.append(isSmartWizard);
            appendStep = 8;
        }
        String defaultTitle;
        if (appendStep != 0) {
            DynamicLinkLogger.printDynamicLinkLogs(logBuilder.toString());
            defaultTitle = "";
        } else {
            defaultTitle = null;
        }
        Intent webViewIntent = new Intent(this, DynamicLinkDetailWebView.class);
        if (isSmartWizard) {
            webViewIntent = new Intent(this, LandaRoWebViewActivity.class);
        }
        int urlSeed = StringSlicer.seed();
        webViewIntent.putExtra(StringSlicer.decode(6,
                urlSeed * 5 % urlSeed != 0 ? StringDecoder.decode("", 120) : ""), url);
        String title = dynamicLink.getTitleBarText() != null ? dynamicLink.getTitleBarText() : defaultTitle;
        int titleSeed = StringSlicer.seed();
        webViewIntent.putExtra(StringSlicer.decode(203,
                titleSeed * 5 % titleSeed != 0
                ? StringDecoder.decode("", 30)
                : ""), title);
        int titleBarSeed = StringSlicer.seed();
        webViewIntent.putExtra(StringSlicer.decode(-22,
                titleBarSeed * 2 % titleBarSeed != 0
                ? StringSlicer.decode(55, "")
                : ""), dynamicLink.isShowTitleBar());
        int buttonLabelSeed = StringSlicer.seed();
        webViewIntent.putExtra(StringSlicer.decode(6,
                buttonLabelSeed * 4 % buttonLabelSeed != 0
                ? StringSlicer.decode(13, "") : ""),
                dynamicLink.getTitleBarButtonLabel());
        int postParamsSeed = StringSlicer.seed();
        webViewIntent.putExtra(StringSlicer.decode(915,
                postParamsSeed * 5 % postParamsSeed != 0 ? StringDecoder.decode("", 126) : ""),
                dynamicLink.getPostParams());
        int linkSeed = StringSlicer.seed();
        webViewIntent.putExtra(StringSlicer.decode(4,
                linkSeed * 3 % linkSeed == 0 ? ""
                : StringSlicer.decode(122, "")), dynamicLink);
        int linkActionSeed = StringSlicer.seed();
        webViewIntent.putExtra(StringSlicer.decode(-19,
                linkActionSeed * 3 % linkActionSeed != 0
                ? StringDecoder.decode("", 6) : ""),
                dynamicLink.getLinkAction());
        if (Integer.parseInt("") == 0) {
            webViewIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        getDynamicLinkWebViewResultLauncher().launch(webViewIntent);
    }
    private BroadcastReceiver broadcastReceiver2;
    private BroadcastReceiver appUpdateReceiver;
    private BroadcastReceiver batteryReceiver;
    private BroadcastReceiver bluetoothReceiver;
    protected boolean isRootedDevice;
    protected boolean isEmulator;
    PushNotificationDialogButtonListener pushDialogButtonListener = (buttonType, notificationData) -> handleNotificationButton(buttonType, notificationData);

    BroadcastReceiver networkConnectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            OnDotDialogUtils.showNetworkConnectivityDialog(context);
        }
    };

    public static float dpToPx(Context context, float valueInDp) {
        Resources r = context.getResources();
        int unit;
        DisplayMetrics metrics;
        if (Integer.parseInt("") != 0) {
            unit = TypedValue.COMPLEX_UNIT_PX;
            metrics = null;
        } else {
            metrics = r.getDisplayMetrics();
            unit = TypedValue.COMPLEX_UNIT_DIP;
        }
        return TypedValue.applyDimension(unit, valueInDp, metrics);
    }

    private View.OnClickListener clickListener = view -> onLandingButtonClick(view);

    BroadcastReceiver appEventReceiver = null;

    private CompoundButton checkBoxInstance = null;

    private boolean isCheckBoxChecked = false;

    protected boolean isOTPUpdated = false;

    /**
     * On a matching broadcast that carries a successful status, launches the intent delivered with it.
     */
    protected final BroadcastReceiver smsVerificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Keys and log texts below are decoded at runtime
            int actionKey = StringDecoder.regionMatches();
            String encodedAction;
            if (actionKey * 4 % actionKey == 0) {
                encodedAction = "";
            } else {
                encodedAction = StringSlicer.substring(100, "");
            }
            if ((Integer.parseInt("") == 0 ? StringDecoder.regionMatches(encodedAction, 1035) : encodedAction)
                    .equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                int statusKey = StringDecoder.regionMatches();
                Status status = (Status) extras.get(StringDecoder.regionMatches(statusKey * 4 % statusKey != 0
                        ? StringSlicer.substring(107, "")
                        : "", 1377));
                if (status != null && status.getStatusCode() == 0) {
                    int intentKey = StringDecoder.regionMatches();
                    Intent carriedIntent = (Intent) extras.getParcelable(StringDecoder.regionMatches(intentKey * 4 % intentKey != 0
                            ? StringSlicer.substring(72, "")
                            : "", 91));
                    int multiplier = 2;
                    try {
                        BaseActivity.this.getStartActivityForResultWrapper()
                                .launch(carriedIntent, 2, BaseActivity.this);
                    } catch (Exception e) {
                        MCSLogger activityLogger;
                        int tagKey;
                        if (Integer.parseInt("") != 0) {
                            activityLogger = null;
                            tagKey = 1;
                        } else {
                            activityLogger = BaseActivity.this.logger;
                            tagKey = StringDecoder.regionMatches();
                        }
                        String tag = tagKey * 5 % tagKey == 0 ? "" : StringDecoder.regionMatches("", 39);
                        if (Integer.parseInt("") == 0) {
                            tag = StringDecoder.regionMatches(tag, 18);
                        }
                        StringBuilder builder = new StringBuilder();
                        int messageKey = 1;
                        int divisor;
                        if (Integer.parseInt("") != 0) {
                            multiplier = 1;
                            divisor = 1;
                        } else {
                            messageKey = StringDecoder.regionMatches();
                            divisor = messageKey;
                        }
                        String message = messageKey * multiplier % divisor == 0 ? "" : StringSlicer.substring(85, "");
                        if (Integer.parseInt("") == 0) {
                            message = StringDecoder.regionMatches(message, -11);
                        }
                        builder.append(message);
                        activityLogger.error(tag, builder.append(e.getMessage()).toString());
                    }
                }
            }
        }
    };

    DynamicLinkWebViewLaunchListener dynamicLinkWebViewLaunchListener = link -> openDynamicLinkInWebView(link);

    public DynamicLinkListener dynamicLinkListener = (link, data) -> handleDynamicLinkClick(link, data);

    private final ActivityResultLauncher<Intent> activityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleActivityResult(result));

    public BaseActivity() {
    }

    /**
     * A button of the landing page's bottom bar: contact us (with a notice first where the app
     * asks for it before the user is signed in) or the app information.
     */
    private void onLandingButtonClick(View v) {
        String fIToken = MCSUserModel.getSharedInstance(this).getFiToken();
        switch (v.getId()) {
            case R.id.button_landing_contact_us_button:
                Resources resources = getResources();
                if (resources.getBoolean(R.bool.app_landingpage_showContactUsAlertBeforeLogin_enabled) && (fIToken.equals("") || fIToken.equals(StringSlicer.substring(-7, "")))) {
                    String title = getString(R.string.app_appName_value);
                    String msg = String.format(getString(R.string.contact_message), getString(R.string.app_appName_value));
                    showBlockingMessage(null, title, msg, getString(R.string.app_global_ok_text), null, null);
                    return;
                }
                showContactUs(false);
                break;
            case R.id.button_landing_info:
                Intent landingInfoIntent = new Intent(getApplicationContext(), AppInfo.class);
                getStartActivityForResultWrapper().launch(landingInfoIntent, 0, this);
                break;
        }
    }

    /**
     * A dynamic link asks to be shown in the web view: its page opens.
     */
    private void openDynamicLinkInWebView(DynamicLink link) {
        launchDynamicLinkWebView(link, link.getLinkUrl());
    }

    /**
     * A dynamic link's web page closed and handed its link back: the link's post action runs.
     */
    private void handleActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        DynamicLink link = (DynamicLink) result.getData().getSerializableExtra(StringDecoder.regionMatches("", 73));
        if (link != null && link.getPostAction() != null) {
            DynamicLinkManager manager = DynamicLinkManager.getInstance();
            manager.handlePostAction(this, null, manager.getDynamicLinkBaseViewHandler(this),
                    link, link.getReferenceId(), null, false);
        }
    }

    /**
     * The settings icon of the title bar opens the app settings.
     */
    private void openAppSettings(View v) {
        openDrawerOption(R.id.item_settings);
    }

    /**
     * The home link of the title bar (in SDK mode) goes back to the card app's home.
     */
    private void onHomeButtonClicked(View v) {
        openDrawerOption(R.id.item_home);
    }

    /**
     * The server no longer accepts the user's authentication: the user is signed out and the
     * landing screen shows the failure message.
     */
    private static void onAuthenticationFailed(BaseActivity activity, String failureMessage) {
        activity.handleLogout(false, true, failureMessage, null);
    }

    /**
     * Told of an app event (a push notification action being processed): the screen shows its
     * loading dialog while it runs.
     */
    static class ActionReceiver extends BroadcastReceiver {

        private final BaseActivity activity;

        ActionReceiver(BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.showLoadingDialog(activity, activity.getString(R.string.app_dialog_loading_processing), false);
            }
        }
    }

    private void unregisterReceivers() {
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        unregisterPrimaryReceiver();
        unregisterTertiaryReceiver();

        if (appUpdateReceiver != null) {
            unregisterReceiver(appUpdateReceiver);
            appUpdateReceiver = null;
        }

        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }

        if (bluetoothReceiver != null) {
            unregisterReceiver(bluetoothReceiver);
            bluetoothReceiver = null;
        }
    }

    public static int clearCacheFolder(final File dir, final int numDays) {
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                for (File child : dir.listFiles()) {
                    // subdirectories are cleared recursively, plain files are deleted
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, numDays);
                    } else {
                        child.delete();
                    }
                }
            } catch (Exception e) {
                MCSLogger cacheLogger = new MCSLogger();
                int tagKey = 1;
                int tagMultiplier = 1;
                int tagDivisor = 1;
                if (Integer.parseInt("") == 0) {
                    tagKey = StringDecoder.regionMatches();
                    tagMultiplier = 4;
                    tagDivisor = tagKey;
                }
                String tag = tagKey * tagMultiplier % tagDivisor == 0 ? "" : StringSlicer.substring(126, "");
                if (Integer.parseInt("") == 0) {
                    tag = StringDecoder.regionMatches(tag, 1749);
                }
                StringBuilder builder = new StringBuilder();
                int messageKey = 1;
                int messageMultiplier = 1;
                int messageDivisor = 1;
                if (Integer.parseInt("") == 0) {
                    messageKey = StringDecoder.regionMatches();
                    messageMultiplier = 3;
                    messageDivisor = messageKey;
                }
                String message = messageKey * messageMultiplier % messageDivisor != 0
                        ? StringSlicer.substring(81, "") : "";
                cacheLogger.error(tag,
                        builder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(message, 3009) : message)
                        .append(e.getMessage()).toString(), e);
            }
        }
        return deletedFiles;
    }

    private boolean checkDeviceSecurity() {
        // If in debug mode then skip the tests
        if (CardAppSDK.isDebugModeEnabled()) {
            return false;
        }
        // Block rooted devices unless the app allows them
        if (!getResources().getBoolean(R.bool.app_global_shouldRootedDeviceUse_enabled) &&
                new DeviceUtils().isDeviceRooted(getApplicationContext())) {
            if (Integer.parseInt("") == 0) {
                isRootedDevice = true;
                clearAllAppCache();
            }
            resetSessionAndFinish();
            launchBlockerDialog(OnDotAppUtils.BlockingErrorCode.UNLOCKED_DEVICE);
            return true;
        }
        else {
            // Log texts are decoded at runtime
            int tagOffset = Integer.parseInt("") != 0 ? 1 : -50;
            int tagKey = StringSlicer.substring();
            String tag = StringSlicer.substring(tagOffset,
                    tagKey * 4 % tagKey == 0 ? "" : StringSlicer.substring(121, ""));
            StringBuilder builder = Integer.parseInt("") != 0 ? null : new StringBuilder();
            int messageKey = 1;
            int messageDivisor = 1;
            int messageMultiplier = 1;
            if (Integer.parseInt("") == 0) {
                messageKey = StringSlicer.substring();
                messageDivisor = messageKey;
                messageMultiplier = 5;
            }
            String message = StringSlicer.substring(5,
                    messageKey * messageMultiplier % messageDivisor == 0 ? "" : StringSlicer.substring(67, ""));
            if (Integer.parseInt("") == 0) {
                builder.append(message);
                builder.append(CardAppSDK.isDebugModeEnabled());
            }
            logger.debug(tag, builder.toString());
        }
        // Block emulators
        boolean isOdotEmulatorDetected = new DeviceUtils().checkDashOEmulator();
        if (isOdotEmulatorDetected && matchesConfigValue()) {
            if (Integer.parseInt("") == 0) {
                isEmulator = true;
                clearAllAppCache();
            }
            resetSessionAndFinish();
            launchBlockerDialog(OnDotAppUtils.BlockingErrorCode.EMULATOR_MODE);
            return true;
        }

        DeviceUtils deviceUtils = new DeviceUtils();
        if (Integer.parseInt("") != 0) {
            deviceUtils = null;
        } else {
            deviceUtils.setDebugEnabled(getApplicationContext());
        }
        int debugTagOffset = 75;
        int debugTagKey;
        if (Integer.parseInt("") != 0) {
            debugTagOffset = 1;
            debugTagKey = 1;
        } else {
            debugTagOffset += 118;
            debugTagKey = StringSlicer.substring();
        }
        String debugTag = StringSlicer.substring(debugTagOffset,
                debugTagKey * 2 % debugTagKey == 0 ? "" : StringDecoder.regionMatches("", 63));
        StringBuilder debugBuilder = Integer.parseInt("") != 0 ? null : new StringBuilder();
        int labelKey = 1;
        int labelDivisor = 1;
        int labelMultiplier = 1;
        if (Integer.parseInt("") == 0) {
            labelKey = StringSlicer.substring();
            labelDivisor = labelKey;
            labelMultiplier = 3;
        }
        String label = StringSlicer.substring(46,
                labelKey * labelMultiplier % labelDivisor == 0 ? "" : StringDecoder.regionMatches("", 32));
        boolean debuggerDetected = false;
        if (Integer.parseInt("") == 0) {
            debugBuilder.append(label);
            debuggerDetected = deviceUtils.checkDashODebug();
        }
        debugBuilder.append(debuggerDetected);
        int suffixOffset = 0;
        if (Integer.parseInt("") == 0) {
            debugBuilder.append(" ");
            suffixOffset = 83;
        }
        int suffixKey = StringSlicer.substring();
        logger.debug(debugTag, debugBuilder.append(StringSlicer.substring(suffixOffset,
                suffixKey * 3 % suffixKey == 0 ? "" : StringSlicer.substring(13, ""))).toString());
        if (matchesConfigValue() && deviceUtils.checkDashODebug()) {
            clearAllAppCache();
            BaseActivity blockedActivity = null;
            if (Integer.parseInt("") == 0) {
                resetSessionAndFinish();
                blockedActivity = this;
            }
            blockedActivity.launchBlockerDialog(OnDotAppUtils.BlockingErrorCode.DEBUG_MODE);
            MCSLogger blockLogger = null;
            int blockTagOffset = 1;
            if (Integer.parseInt("") == 0) {
                blockLogger = logger;
                blockTagOffset = 4;
            }
            int blockTagKey = StringSlicer.substring();
            String blockTag = StringSlicer.substring(blockTagOffset,
                    blockTagKey * 4 % blockTagKey != 0 ? StringSlicer.substring(54, "") : "");
            int blockMessageOffset = 0;
            if (Integer.parseInt("") == 0) {
                blockMessageOffset = 76;
            }
            int blockMessageKey = StringSlicer.substring();
            blockLogger.debug(blockTag, StringSlicer.substring(blockMessageOffset,
                    blockMessageKey * 2 % blockMessageKey != 0 ? StringDecoder.regionMatches("", 60) : ""));
            SecurityConfig.setDebugEnabled(true);
            return true;
        }

        DeviceUtils hookUtils = new DeviceUtils();
        hookUtils.setHookEnabled(getApplicationContext());
        if (matchesConfigValue() && hookUtils.checkDashOHook()) {
            clearAllAppCache();
            BaseActivity blockedActivity = null;
            if (Integer.parseInt("") == 0) {
                resetSessionAndFinish();
                blockedActivity = this;
            }
            blockedActivity.launchBlockerDialog(OnDotAppUtils.BlockingErrorCode.HOOK_MODE);
            MCSLogger blockLogger = null;
            int blockTagOffset = 0;
            if (Integer.parseInt("") == 0) {
                blockLogger = logger;
                blockTagOffset = 23;
            }
            int blockTagKey = StringSlicer.substring();
            String blockTag = StringSlicer.substring(blockTagOffset,
                    blockTagKey * 3 % blockTagKey != 0 ? StringSlicer.substring(27, "") : "");
            int blockMessageOffset = Integer.parseInt("") != 0 ? 1 : 4;
            int blockMessageKey = StringSlicer.substring();
            blockLogger.debug(blockTag, StringSlicer.substring(blockMessageOffset,
                    blockMessageKey * 4 % blockMessageKey != 0 ? StringSlicer.substring(52, "") : ""));
            SecurityConfig.setHookingEnabled(true);
            return true;
        }

        return false;
    }

    private BroadcastReceiver sessionExpiryReceiver;

    private BroadcastReceiver finishReceiver;

    private BroadcastReceiver authFailureReceiver;

    TextView textView;

    protected RelativeLayout mLayoutMain;

    boolean optionFlag;

    boolean modeFlag;

    private BiometricAuthenticator biometricAuthenticator;

    boolean activeFlag = false;

    boolean pendingFlag = false;

    boolean enabledFlag = true;

    private static boolean allowTouch(View v) {
        return true;
    }



    /**
     * settings the accessibility focus
     */
    private void setupAccessibilityFocus() {
        try {
            if (OnDotAppUtils.isAccessibilityOn(getApplicationContext())) {
                mTitlebarText.requestFocus();

                OnDotAppUtils.sendAccessibilityEvent(mTitlebarText,
                        AccessibilityEvent.TYPE_VIEW_FOCUSED);

            }

            if (!(this instanceof LandingPageActivity)
                    && !(this instanceof LoginActivity)
                    && !(this instanceof LoginFingerprint)) {
                startAppService();
            }
        } catch (ActivityException e) {

        }
    }


    private void showInputDialog() {
        if (!isFinishing()) {
            if (customDialogWithInput != null) {
                customDialogWithInput.show();
            }
        }
    }





    DialogClickListener logoutListener = new DialogClickListener() {

        @Override
        public void onButton1Click() {
            if (BaseActivity.this instanceof LandingPageActivity) {
                finish();
            } else {
                handleLogout(false, false, null, null);
            }
        }

    };




    public static void hideOrShowKeyBoard(final View focusedView,
            final boolean shouldHideKeyBoard) {
        final InputMethodManager imm = (InputMethodManager) MCSApplicationInstance
                .getInstance().getSystemService(
                        StringSlicer.substring(987, ""));
        if (shouldHideKeyBoard) {
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        } else {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }



    /**
     * Opens the location services introduction screen.
     */
    private void launchLocationIntroduction() {
        final Intent locationIntroIntent = new Intent(getApplicationContext(),
                LocationServiceIntroductionHelp.class);
        getStartActivityForResultWrapper().launch(locationIntroIntent, 1098,
                this);
    }

    /**
     * Launches passcode screen.
     */
    private void launchPasscodeActivity() {
        final Intent iPasscodeIntent = new Intent(getApplicationContext(),
                PasscodeActivity.class);
        iPasscodeIntent
                .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        iPasscodeIntent.putExtra(StringDecoder.regionMatches("", 357), 0);
        getStartActivityForResultWrapper().launch(iPasscodeIntent, 1007,
                this);
    }



    /**
     * Handles a silent session timeout on start and resumes the activity.
     */
    private void handleSessionOnStart() {

        if (OnDotAppUtils.isSessionOutSilent(getApplicationContext())) {
            OnDotAppUtils.setSessionOutBySilent(getApplicationContext(),
                    false);
            if (OnDotAppUtils.isSDKMode()) {
                showLoadingDialog(BaseActivity.this);
                CardAppSessionHelper.getInstance().renewAppSessionOnExpiry(
                        BaseActivity.this);
                return;
            }
            handleLogout(false, false, null, null);
        } else {
            isLandingPageStart = this instanceof LandingPageActivity;
            handleResumeFromBackground();
        }

        if (menuSupported && !OnDotAppUtils.isSDKMode()) {
            setDataDrawer();
        }

        // resuming any activity after session handeling
        try {
            resumeActivity();
        } catch (Exception e) {
            logger.error(StringSlicer.substring(715, ""),
                    e.getMessage());

        }

        if (!(this instanceof PasscodeActivity)) {
            setCursorVisibility(mLayoutMain, false);
        }

    }


    private void registerAppEventReceiver() {
        if (appEventReceiver == null) {
            appEventReceiver = new ActionReceiver(this);
            final LocalBroadcastManager broadcastManager = LocalBroadcastManager
                    .getInstance(BaseActivity.this);
            broadcastManager
                    .registerReceiver(
                            appEventReceiver,
                            new IntentFilter(
                                    StringSlicer.substring(245, "")));
        }

    }



    /**
     * Registers a receiver that finishes this activity.
     */
    private void registerFinishReceiver() {
        finishReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                if (!isFinishing()) {
                    finish();
                }
            }
        };
        final LocalBroadcastManager broadcastManager = LocalBroadcastManager
                .getInstance(BaseActivity.this);
        broadcastManager.registerReceiver(finishReceiver, new IntentFilter(
                StringDecoder.regionMatches("", 4)));
    }



    /**
     * Receiver registration for failure action.
     */
    private void registerAuthFailureReceiver() {
        try {
            authFailureReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    MCSUserModel.getSharedInstance(
                            getApplicationContext()).setFingerPrintAuthToken(
                            null);
                    MCSUserModel.getSharedInstance(
                            getApplicationContext()).setFingerPrintForSub(
                            null);
                    if (intent
                            .hasExtra(StringSlicer.substring(2257, ""))
                            && intent
                                    .getBooleanExtra(
                                            StringSlicer.substring(-101, ""),
                                            false)) {
                        final String failureExtra = intent
                                .getStringExtra(StringSlicer.substring(73, ""));
                        BaseActivity.onAuthenticationFailed(BaseActivity.this,
                                failureExtra);
                        return;
                    }
                    if (intent.hasExtra(StringSlicer.substring(4, ""))) {
                        final String errorMessage = intent
                                .getStringExtra(StringSlicer.substring(455, ""));
                        BaseActivity.this
                                .showBlockingMessage(
                                        null,
                                        BaseActivity.this
                                                .getString(R.string.app_appName_value),
                                        errorMessage,
                                        BaseActivity.this
                                                .getString(R.string.app_global_ok_text),
                                                        null, null);
                    }
                }
            };
            final LocalBroadcastManager broadcastManager = LocalBroadcastManager
                    .getInstance(BaseActivity.this);
            broadcastManager.registerReceiver(authFailureReceiver, new IntentFilter(
                    StringSlicer.substring(-26, "")));
        } catch (ActivityException e) {

        }
    }

    /**
     * Receiver that logs the user out or renews the session when the
     * session expires.
     */
    private void registerSessionExpiryReceiver() {
        sessionExpiryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!(BaseActivity.this instanceof CardDetailFragmentActivity)) {
                    if (OnDotAppUtils.isSDKMode()) {
                        showLoadingDialog(BaseActivity.this);
                        CardAppSessionHelper.getInstance()
                                .renewAppSessionOnExpiry(context);
                        return;
                    }
                    if (!MCSConstants.getApplicationSessionExpired()) {
                        MCSConstants
                                .setIsApplicationSessionExpired(true);
                        PushNavHander.getSharedInstance(
                                context)
                                .logoutWhileNavigating(false);
                        if (PushNavHander.getSharedInstance(
                                context).isNavigatingViaPush()) {
                            PushNavHander.getSharedInstance(
                                    context)
                                    .logoutWhileNavigating(true);
                        }
                        handleLogout(
                                false,
                                intent.getBooleanExtra(
                                        StringSlicer.substring(2773, ""), false),
                                intent.getStringExtra(StringSlicer.substring(1953, "")),
                                intent.getStringExtra(StringSlicer.substring(-40, "")));
                    }

                }
            }
        };
        final LocalBroadcastManager broadcastManager = LocalBroadcastManager
                .getInstance(this);
        broadcastManager.registerReceiver(sessionExpiryReceiver, new IntentFilter(
                StringSlicer.substring(103, "")));
    }


    /**
     * Receiver that shows toast or alert messages.
     */
    private void registerMessageReceiver() {
        bluetoothReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                boolean isSilent = intent.getBooleanExtra(
                        StringDecoder.regionMatches("", -50), false);
                if (!isSilent) {
                    if (!TextUtils.isEmpty(intent
                            .getStringExtra(StringDecoder.regionMatches("", 35)))) {
                        showToast(intent
                                .getStringExtra(StringDecoder.regionMatches("", 197)),
                                        false);
                    }
                } else {
                    if (!(context instanceof PasscodeActivity)
                            || ((PasscodeActivity) (context)).getMode() != 0) {
                        try {
                            OnDotDialogUtils.showMessageDialog(
                                    context,
                                    intent.getStringExtra(StringDecoder.regionMatches("", 112)),
                                    intent.getStringExtra(StringDecoder.regionMatches("", 1785)));
                        } catch (Exception e) {
                            logger.error(
                                    StringDecoder.regionMatches("", 114),
                                    StringDecoder.regionMatches("", 74),
                                    e);
                        }

                    }

                }

            }
        };
        final IntentFilter intentFilter = new IntentFilter(
                StringSlicer.substring(46, ""));

        registerReceiver(bluetoothReceiver, intentFilter,
                getPackageName() + StringSlicer.substring(148, ""), null);
    }
    private void resumeActivity() {
        try {
            if (controller != null) {
                controller.onResume();
            }
            registerNotificationBroadCast();
            registerSessionExpiryReceiver();
            registerBlockingMessageReceiver();
            registerMessageReceiver();

        } catch (ActivityException e) {

        }
    }

    protected static View.OnTouchListener editBoxTouchListener;

    /** Consumes a long press, so that a secret field offers no copy and paste. */
    protected static View.OnLongClickListener viewLongClickListener = v -> true;

    protected static boolean appIsCompanionAppEnabled;

    protected TextView connectingToServer;

    // common res object for fetching Strings
    private Res res;
    protected LandingPageViewController landingPageController;

    private BroadcastReceiver broadcastReceiver3;

    View currentView = null;
    DialogInterface.OnCancelListener secondaryCancelListener;
    PushNotificationDialogButtonListener pushNotificationListener;

    private void registerBlockingMessageReceiver() {
        BroadcastReceiver receiver = batteryReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                int parseInt = Integer.parseInt("");
                Context titleContext = null;
                String lowBatteryMessage = parseInt != 0 ? null : "";
                Bundle extras = intent.getExtras();
                int step = 5;
                int titleResId = 1;
                if (extras != null) {
                    BaseBundle checkExtras = intent.getExtras();
                    int keyStep;
                    int keySeed;
                    if (Integer.parseInt("") != 0) {
                        keyStep = 5;
                        keySeed = 1;
                    } else {
                        keySeed = 33;
                        keyStep = 15;
                    }
                    int base;
                    int factor;
                    int modulus;
                    if (keyStep != 0) {
                        base = StringSlicer.substring();
                        factor = 3;
                        modulus = base;
                    } else {
                        base = 1;
                        modulus = 1;
                        factor = 1;
                    }
                    if (checkExtras.getString(StringSlicer.substring(keySeed,
                            base * factor % modulus != 0
                                    ? StringSlicer.substring(93, "")
                                    : "")) != null) {
                        BaseBundle valueExtras = intent.getExtras();
                        int valueStep;
                        int valueSeed;
                        if (Integer.parseInt("") != 0) {
                            valueStep = 8;
                            valueSeed = 1;
                        } else {
                            valueSeed = 84;
                            valueStep = 7;
                        }
                        int valueBase;
                        int valueModulus;
                        int valueFactor;
                        if (valueStep != 0) {
                            valueBase = StringSlicer.substring();
                            valueModulus = valueBase;
                            valueFactor = 5;
                        } else {
                            valueBase = 1;
                            valueModulus = 1;
                            valueFactor = 1;
                        }
                        lowBatteryMessage = valueExtras.getString(StringSlicer.substring(valueSeed,
                                valueBase * valueFactor % valueModulus == 0 ? ""
                                        : StringDecoder.regionMatches("", 120)));
                    }
                }
                Bundle messageExtras = intent.getExtras();
                int titleStep = 2;
                String landing_page_errormessage;
                String splash_screen_errormessage;
                String invalidLicenseMessage;
                if (messageExtras != null) {
                    BaseBundle readExtras = intent.getExtras();
                    int firstFlag = Integer.parseInt("");
                    int lastKeySeed = 6;
                    int firstKeySeed;
                    if (firstFlag != 0) {
                        step = 9;
                        firstKeySeed = 1;
                    } else {
                        firstKeySeed = 6;
                    }
                    int firstBase;
                    int firstModulus;
                    int firstFactor;
                    if (step != 0) {
                        firstBase = StringSlicer.substring();
                        firstModulus = firstBase;
                        firstFactor = 4;
                    } else {
                        firstBase = 1;
                        firstModulus = 1;
                        firstFactor = 1;
                    }
                    String firstKey = StringSlicer.substring(firstKeySeed,
                            firstBase * firstFactor % firstModulus != 0 ? StringDecoder.regionMatches("", 90)
                                    : "");
                    int secondFlag = Integer.parseInt("");
                    String lastFlagText = "";
                    int lastStep = 14;
                    String secondFlagText;
                    int secondStep;
                    if (secondFlag != 0) {
                        secondFlagText = "";
                        secondStep = 15;
                        invalidLicenseMessage = null;
                    } else {
                        invalidLicenseMessage = readExtras.getString(firstKey);
                        readExtras = intent.getExtras();
                        secondFlagText = "";
                        secondStep = 14;
                    }
                    int secondKeySeed;
                    if (secondStep != 0) {
                        secondKeySeed = 44;
                        secondFlagText = "";
                    } else {
                        secondKeySeed = 1;
                    }
                    int secondBase;
                    int secondModulus;
                    int secondFactor;
                    if (Integer.parseInt(secondFlagText) != 0) {
                        secondBase = 1;
                        secondModulus = 1;
                        secondFactor = 1;
                    } else {
                        secondBase = StringSlicer.substring();
                        secondFactor = 4;
                        secondModulus = secondBase;
                    }
                    String secondKey = StringSlicer.substring(secondKeySeed,
                            secondBase * secondFactor % secondModulus == 0 ? ""
                                    : StringDecoder.regionMatches("", 78));
                    if (Integer.parseInt("") != 0) {
                        lastFlagText = "";
                        lastStep = 7;
                        splash_screen_errormessage = null;
                    } else {
                        splash_screen_errormessage = readExtras.getString(secondKey);
                        readExtras = intent.getExtras();
                    }
                    if (lastStep != 0) {
                        lastFlagText = "";
                    } else {
                        lastKeySeed = 1;
                    }
                    int lastBase;
                    int lastModulus;
                    int lastFactor;
                    if (Integer.parseInt(lastFlagText) != 0) {
                        lastBase = 1;
                        lastModulus = 1;
                        lastFactor = 1;
                    } else {
                        lastBase = StringSlicer.substring();
                        lastFactor = 2;
                        lastModulus = lastBase;
                    }
                    landing_page_errormessage = readExtras.getString(StringSlicer.substring(lastKeySeed,
                            lastBase * lastFactor % lastModulus == 0 ? ""
                                    : StringDecoder.regionMatches("", 18)));
                } else {
                    invalidLicenseMessage = null;
                    splash_screen_errormessage = null;
                    landing_page_errormessage = null;
                }
                BaseActivity activity = BaseActivity.this;
                DialogClickListener playStoreListener;
                if (Integer.parseInt("") != 0) {
                    titleStep = 10;
                    playStoreListener = null;
                } else {
                    playStoreListener = BaseActivity.this.getPlayStoreAlert(context);
                }
                if (titleStep != 0) {
                    titleContext = BaseActivity.this;
                    titleResId = R.string.app_appName_value;
                }
                activity.showBlockingMessage(playStoreListener, titleContext.getString(titleResId),
                        lowBatteryMessage, invalidLicenseMessage, splash_screen_errormessage,
                        landing_page_errormessage);
            }
        };
        int filterBase;
        IntentFilter batteryIntentFilter = new IntentFilter(StringSlicer.substring(115,
                (filterBase = StringSlicer.substring()) * 3 % filterBase != 0
                        ? StringDecoder.regionMatches("", 78)
                        : ""));
        String flagText = "";
        int step;
        String emptyText;
        StringBuilder permissionBuilder;
        if (Integer.parseInt("") != 0) {
            step = 13;
            emptyText = "";
            permissionBuilder = null;
        } else {
            permissionBuilder = new StringBuilder();
            emptyText = "";
            step = 11;
        }
        if (step != 0) {
            permissionBuilder.append(getPackageName());
            step = 0;
        } else {
            step += 7;
            flagText = emptyText;
        }
        int flag = Integer.parseInt(flagText);
        int base = 1;
        step += 5;
        int keySeed = flag != 0 ? 1 : 3;
        int factor;
        int modulus;
        if (step != 0) {
            base = StringSlicer.substring();
            factor = 2;
            modulus = base;
        } else {
            factor = 1;
            modulus = 1;
        }
        registerReceiver(receiver, batteryIntentFilter,
                permissionBuilder.append(StringSlicer.substring(keySeed,
                        base * factor % modulus == 0 ? ""
                                : StringSlicer.substring(38, "")))
                        .toString(), null);
    }

    private void sendLocalBroadcastIntent() {
        int base;
        Intent actionServiceIntent = new Intent(StringSlicer.substring(43,
                (base = StringSlicer.substring()) * 4 % base == 0
                        ? ""
                        : StringSlicer.substring(59, "")));
        LocalBroadcastManager broadcastManager;
        if (Integer.parseInt("") != 0) {
            broadcastManager = null;
            actionServiceIntent = null;
        } else {
            broadcastManager = LocalBroadcastManager.getInstance(this);
        }
        broadcastManager.sendBroadcast(actionServiceIntent);
    }

    public static void setAppIsCompanionAppEnabled(boolean val) {
        appIsCompanionAppEnabled = val;
    }

    /**
     * View text cursor invisbility/visibility setup based on the flag.
     */
    public static void setCursorVisibility(View view, boolean isCursorVisible) {
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            if (editText.getVisibility() == View.VISIBLE && editText.isEnabled()) {

                editText.setCursorVisible(isCursorVisible);
                if (!isCursorVisible
                        && !(editText instanceof InstantAutoComplete)
                        && !(editText instanceof PasswordEditText)) {
                    editText.setOnTouchListener(editBoxTouchListener);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = Integer.parseInt("") != 0 ? null : ((ViewGroup) view).getChildAt(i);
                setCursorVisibility(child, isCursorVisible);
            }
        }
    }

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        Adapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {
            return;
        }

        int desiredWidth = 0;
        int totalHeight = listView.getPaddingTop() + listView.getPaddingBottom();
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            if (listItem instanceof ViewGroup) {
                listItem.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            listItem.measure(desiredWidth, desiredWidth);
            int itemHeight = 1;
            if (Integer.parseInt("") != 0) {
                totalHeight = 1;
            } else {
                itemHeight = listItem.getMeasuredHeight();
            }
            totalHeight += itemHeight;
        }

        ViewGroup.LayoutParams params = null;
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        if (Integer.parseInt("") == 0) {
            layoutParams.height = totalHeight
                    + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
            params = layoutParams;
        }
        listView.setLayoutParams(params);
    }

    private void applyThemeAndWindowFlags() {
        // Code to set whether the night mode should be enabled based on the
        // dark mode settings in the device.
        if (DeviceUtils.isDarkModeEnabled(getApplicationContext())) {
            AppCompatDelegate
                    .setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate
                    .setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        if (!OnDotAppUtils.isUnitTest())
            this.setTheme(R.style.CardApp_Theme);
        if (OnDotAppUtils.isAccessibilityOn(this)) {
            this.setTheme(R.style.AppTheme_Accessibility);
        }
        if (Integer.parseInt("") == 0)

        {
            requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        }
        requestWindowFeature(Window.FEATURE_PROGRESS);
        if (this instanceof PasscodeActivity
                || this instanceof AppTourActivity
                || this instanceof UserGuideVideoPlay) {
            int flag = 0;
            if (this instanceof PasscodeActivity) {
                Intent intent = getIntent();
                int base;
                int modulus;
                int factor;
                if (Integer.parseInt("") != 0) {
                    base = 1;
                    modulus = 1;
                    factor = 1;
                } else {
                    base = StringDecoder.regionMatches();
                    factor = 4;
                    modulus = base;
                }
                String keySource;
                if (base * factor % modulus != 0) {
                    keySource = StringDecoder.regionMatches("", 40);
                } else {
                    keySource = "";
                }
                flag = intent
                        .getIntExtra(
                                Integer.parseInt("") == 0 ? StringDecoder
                                        .regionMatches(keySource, 693)
                                        : keySource,
                                0);
            }
            if (flag == 0) {
                requestWindowFeature(Window.FEATURE_NO_TITLE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowInsetsController windowInsetsController = getWindow().getInsetsController();
                    if (windowInsetsController != null)
                        windowInsetsController.hide(WindowInsets.Type.statusBars());
                } else {
                    getWindow()
                            .setFlags(
                                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
        }

    }

    //Handle edge to edge insets
    private void setupEdgeToEdgeInsets() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(mLayoutMain, this::applyWindowInsets);
        }
    }

    // This method will start the service if the service is not running and the app is in the foreground
    private void startAppService() {
        try {
            if (!MCSAppService.isServiceRunning() && !MCSApplicationInstance.isAppInBackground()) {
                Intent intent = new Intent(this, MCSAppService.class);
                startService(intent);
            }
        } catch (Exception e) {
        }

    }

    private void unregisterLocalReceiver() {
        if (appEventReceiver != null) {
            LocalBroadcastManager.getInstance(this)
                    .unregisterReceiver(appEventReceiver);
            appEventReceiver = null;
        }
    }

    private void unregisterSecondaryReceiver() {
        if (broadcastReceiver3 != null) {
            LocalBroadcastManager.getInstance(this)
                    .unregisterReceiver(broadcastReceiver3);
            broadcastReceiver3 = null;
        }
    }

    private void unregisterTertiaryReceiver() {
        if (authFailureReceiver != null) {
            LocalBroadcastManager.getInstance(this)
                    .unregisterReceiver(authFailureReceiver);
            authFailureReceiver = null;
        }
    }

    private void unregisterPrimaryReceiver() {
        if (broadcastReceiver2 != null) {
            LocalBroadcastManager.getInstance(this)
                    .unregisterReceiver(broadcastReceiver2);
            broadcastReceiver2 = null;
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        try {
            if (OnDotAppUtils.isUnitTest()) {
                super.attachBaseContext(newBase);
            } else {
                LanguageHelper languageHelper = LanguageHelper
                        .getLanguageHelper();
                String language_Code = languageHelper
                        .getLanguageFromPref(newBase);

                super.attachBaseContext(OnDotAppUtils.switchLocal(newBase,
                        language_Code, null));
            }
        } catch (Exception e) {
        }
    }

    public abstract void buildUserInterface();

    public void bottomBarVisibility(final boolean isShow, final View view) {
        int step = 12;
        View animatedView = null;
        try {
            Animation slide;
            if (isShow) {
                Context applicationContext = getApplicationContext();
                if (Integer.parseInt("") != 0) {
                    step = 10;
                    slide = null;
                } else {
                    slide = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_up);
                }
                Context context;
                if (step != 0) {
                    animatedView = connectingToServer;
                    context = this;
                } else {
                    context = null;
                }
                animatedView.startAnimation(AnimationUtils
                        .loadAnimation(context.getApplicationContext(), R.anim.slide_down));
            } else {
                Context applicationContext = getApplicationContext();
                if (Integer.parseInt("") != 0) {
                    step = 10;
                    slide = null;
                } else {
                    slide = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_down);
                }
                Context context;
                if (step != 0) {
                    animatedView = connectingToServer;
                    context = this;
                } else {
                    context = null;
                }
                animatedView.startAnimation(AnimationUtils
                        .loadAnimation(context.getApplicationContext(), R.anim.slide_up));
            }

            slide.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    try{
                        if (isShow) {
                            view.setVisibility(View.VISIBLE);
                        } else {
                            view.setVisibility(View.GONE);
                        }
                    }catch (Exception e){

                    }

                }
            });
            view.startAnimation(slide);
        } catch (Exception e) {
        }

    }

    public void broadCastSend(String broadCastControlURL) {
        Intent intent = new Intent(broadCastControlURL);
        intent.setPackage(getApplicationContext().getPackageName());
        StringBuilder permissionBuilder = new StringBuilder().append(getPackageName());
        int base = StringDecoder.regionMatches();
        sendBroadcast(intent,
                permissionBuilder.append(StringDecoder.regionMatches(base * 2 % base == 0
                        ? ""
                        : StringDecoder.regionMatches("", 93), 799))
                        .toString());
    }

    public void callRequiredApisOnAppResumeFromBackground(boolean showProgress) {
        if (landingPageController == null) {
            landingPageController = new LandingPageViewController(this, this);
        }
        if (isLandingPageStart){
            return;
        }
        String ondotSessionID = OndotAuthObject
                .getOndotCookie(this);
        int base = 1;
        if (ondotSessionID != null
                && !ondotSessionID.equalsIgnoreCase("") && showProgress) {
            int factor;
            int modulus;
            if (Integer.parseInt("") != 0) {
                factor = 1;
                modulus = 1;
            } else {
                base = StringDecoder.regionMatches();
                factor = 2;
                modulus = base;
            }
            landingPageController
                    .requestData(
                            StringDecoder.regionMatches(base * factor % modulus == 0
                                    ? "" : StringDecoder.regionMatches("", 9), 1247),
                            null);
        } else {
            if (!OnDotAppUtils.isSDKMode()) {
                int factor;
                int modulus;
                if (Integer.parseInt("") != 0) {
                    factor = 1;
                    modulus = 1;
                } else {
                    base = StringDecoder.regionMatches();
                    factor = 4;
                    modulus = base;
                }
                landingPageController
                        .requestData(
                                StringDecoder.regionMatches(base * factor % modulus == 0 ? ""
                                        : StringSlicer.substring(80, ""), 29),
                                null);
            }
        }
    }

    public void callVerifyCheck(boolean isVerifyCheck) {
        if (isVerifyCheck) {
            handleSessionOnStart();
        } else {
            requestData();
        }
    }
    protected boolean appForLowerVersionServer;

    public boolean canShowLocationOnBoarding() {
        Context appInstance = MCSApplicationInstance.getInstance();
        int prefsNameCheck = StringDecoder.checkValue();
        String encodedPrefsName;
        if (prefsNameCheck * 3 % prefsNameCheck != 0) {
            encodedPrefsName = StringSlicer.decode(95, "");
        } else {
            encodedPrefsName = "";
        }
        String prefsName = Integer.parseInt("") == 0 ? StringDecoder.decode(encodedPrefsName, 9) : encodedPrefsName;
        boolean showOnScreen = false;
        SharedPreferences prefs = appInstance.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        int acceptKeyCheck = StringDecoder.checkValue();
        boolean locatOnBoardedAlready = prefs.getBoolean(StringDecoder.decode(acceptKeyCheck * 3
                        % acceptKeyCheck == 0 ? ""
                        : StringSlicer.decode(122, ""), 2009), false);
        int handlerFlow = Integer.parseInt("");
        Context laterCounterContext = null;
        int handlerStep;
        AppLocationOnBoardingHandler handler;
        if (handlerFlow != 0) {
            handlerStep = 15;
            handler = null;
            locatOnBoardedAlready = true;
        } else {
            handler = AppLocationOnBoardingHandler.getInstance(MCSApplicationInstance.getInstance());
            handlerStep = 3;
        }
        int launchCounter;
        if (handlerStep != 0) {
            launchCounter = handler.getLaunchCounter();
            laterCounterContext = MCSApplicationInstance.getInstance();
        } else {
            launchCounter = 1;
        }
        int clickCounter = AppLocationOnBoardingHandler.getInstance(laterCounterContext).getLaterCounter();
        if (!locatOnBoardedAlready) {
            SystemConfig systemConfig = SystemConfig.getSharedInstance(MCSApplicationInstance.getInstance());
            int featureCheck;
            int featureDivisor;
            int featureFactor;
            if (Integer.parseInt("") != 0) {
                featureCheck = 1;
                featureDivisor = 1;
                featureFactor = 1;
            } else {
                featureCheck = StringDecoder.checkValue();
                featureFactor = 2;
                featureDivisor = featureCheck;
            }
            if (systemConfig.isFeatureEnable(StringDecoder.decode(featureCheck * featureFactor % featureDivisor == 0
                            ? "" : StringSlicer.decode(77, ""), 33))
                            && launchCounter >= 5 && clickCounter < 3) {
                showOnScreen = true;
            }
        }
        return showOnScreen;
    }

    public boolean canShowPasscodePage() {
        return appForLowerVersionServer || !getCardAppBiometricManager().hasBiometricHardware();
    }

    public void checkForFingerPrintCapablity() {
        MCSLogger logger = null;
        try {
            if (getCardAppBiometricManager().hasBiometricHardware() && !appForLowerVersionServer){
                DBHandler.getInstance(this).getWritableDatabase().delete(OndotTables.PASSCODE.getName(), null, null);
            }
        }
        catch (java.lang.Exception e){
            int tagCheck;
            if (Integer.parseInt("") != 0) {
                tagCheck = 1;
            } else {
                logger = this.logger;
                tagCheck = StringDecoder.checkValue();
            }
            logger.error(StringDecoder.decode(tagCheck * 3 % tagCheck == 0 ? ""
                            : StringSlicer.decode(72, ""), 34), e.getMessage());
        }
    }

    public void dismissLoadingDialog() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void disableFocus() {
    }

    public void closeDrawer() {
        if (drawer != null) {
            drawer.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return true;
    }

    public void changeAccessibilityActionTalkback(View view, final CharSequence label) {
        try {
            ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(v, info);
                    info.addAction(Integer.parseInt("") != 0 ? null
                                    : new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, label));

                }
            });
        } catch (BaseActivity$Exception e) {
        }
    }

    public void clearOndotNonPerisitentPref(){
        int prefsFlow = Integer.parseInt("");
        int messageCheck = 1;
        int prefsCheck;
        int prefsKey;
        if (prefsFlow != 0) {
            prefsCheck = 1;
            prefsKey = 1;
        } else {
            prefsCheck = StringSlicer.checkValue();
            prefsKey = 5;
        }
        String prefsName = StringSlicer.decode(prefsKey,
                        prefsCheck * 2 % prefsCheck == 0 ? "" : StringSlicer.decode(92, ""));
        int editorFlow = Integer.parseInt("");
        String logGuard = "";
        int tagStep = 0;
        MCSLogger logger = null;
        int step;
        String guard;
        SharedPreferences.Editor resumePrefNonPersistEditor;
        if (editorFlow != 0) {
            step = 7;
            guard = "";
            resumePrefNonPersistEditor = null;
        } else {
            resumePrefNonPersistEditor = getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
            guard = "";
            step = 9;
        }
        if (step != 0) {
            resumePrefNonPersistEditor.clear().commit();
            guard = "";
            step = 0;
        } else {
            step += 6;
        }
        MCSUserModel model;
        if (Integer.parseInt(guard) != 0) {
            step += 8;
            model = null;
            logGuard = guard;
        } else {
            model = MCSUserModel.getSharedInstance(this);
            step += 9;
        }
        int messageStep = 11;
        if (step != 0) {
            //Destroyed the ondot session object
            model.setOndotSessionId(null);
            logger = this.logger;
            logGuard = "";
        } else {
            tagStep = step + 11;
        }
        int tagKey;
        if (Integer.parseInt(logGuard) != 0) {
            tagStep += 10;
            tagKey = 1;
        } else {
            tagStep += 15;
            tagKey = 146;
        }
        int messageFactor = 2;
        int tagCheck;
        int tagFactor;
        int tagDivisor;
        if (tagStep != 0) {
            tagCheck = StringSlicer.checkValue();
            tagFactor = 2;
            tagDivisor = tagCheck;
        } else {
            tagCheck = 1;
            tagDivisor = 1;
            tagFactor = 1;
        }
        String tag = StringSlicer.decode(tagKey,
                        tagCheck * tagFactor % tagDivisor == 0 ? ""
                        : StringDecoder.decode("", 73));
        int messageKey;
        if (Integer.parseInt("") != 0) {
            messageKey = 1;
        } else {
            messageKey = -6;
            messageStep = 14;
        }
        int messageDivisor;
        if (messageStep != 0) {
            messageCheck = StringSlicer.checkValue();
            messageDivisor = messageCheck;
        } else {
            messageFactor = 1;
            messageDivisor = 1;
        }
        logger.debug(tag,
                        StringSlicer.decode(messageKey,
                        messageCheck * messageFactor % messageDivisor == 0 ? ""
                        : StringDecoder.decode("", 76)));
    }

    public void clearDatabase() {
        DBHandler dbHandler = DBHandler.getInstance(this);
        SQLiteDatabase db;
        OndotTables[] tables;
        if (Integer.parseInt("") != 0) {
            db = null;
            tables = null;
        } else {
            db = dbHandler.getWritableDatabase();
            tables = OndotTables.values();
        }
        for (OndotTables table : tables){
            try {
                db.delete(table.toString(), null, null);
            } catch(java.lang.Exception exception) {
                int tagStep;
                MCSLogger logger;
                int tagFactor;
                int tagBase;
                if (Integer.parseInt("") != 0) {
                    tagStep = 5;
                    logger = null;
                    tagFactor = 0;
                    tagBase = 0;
                } else {
                    logger = this.logger;
                    tagStep = 3;
                    tagBase = 35;
                    tagFactor = 63;
                }
                int tagKey;
                int tagCheck;
                if (tagStep != 0) {
                    tagKey = tagBase * tagFactor;
                    tagCheck = StringSlicer.checkValue();
                } else {
                    tagKey = 1;
                    tagCheck = 1;
                }
                logger.error(StringSlicer.decode(tagKey,
                                tagCheck * 5 % tagCheck == 0 ? ""
                                : StringSlicer.decode(16, "")), exception.getMessage());
            }
        }
    }

    public void clearAllAppCache() {
        Context context = getApplicationContext();
        int firstDbCheck;
        int firstDbDivisor;
        int firstDbFactor;
        if (Integer.parseInt("") != 0) {
            firstDbCheck = 1;
            firstDbDivisor = 1;
            firstDbFactor = 1;
        } else {
            firstDbCheck = StringDecoder.checkValue();
            firstDbDivisor = firstDbCheck;
            firstDbFactor = 2;
        }
        String firstDbName;
        if (firstDbCheck * firstDbFactor % firstDbDivisor != 0) {
            firstDbName = StringDecoder.decode("", 65);
        } else {
            firstDbName = "";
        }
        int firstDbFlow = Integer.parseInt("");
        int fourthPrefsStep = 7;
        String logGuard = "";
        String firstDbGuard;
        int firstDbStep;
        if (firstDbFlow != 0) {
            firstDbGuard = "";
            firstDbStep = 7;
        } else {
            firstDbName = StringDecoder.decode(firstDbName, 124);
            firstDbStep = 10;
            firstDbGuard = "";
        }
        MCSLogger logger = null;
        Context secondDbOwner;
        if (firstDbStep != 0) {
            context.deleteDatabase(firstDbName);
            secondDbOwner = this;
            firstDbGuard = "";
        } else {
            secondDbOwner = null;
        }
        Context secondDbContext;
        int secondDbCheck;
        int secondDbDivisor;
        if (Integer.parseInt(firstDbGuard) != 0) {
            secondDbContext = null;
            secondDbCheck = 1;
            secondDbDivisor = 1;
        } else {
            secondDbContext = secondDbOwner.getApplicationContext();
            secondDbCheck = StringDecoder.checkValue();
            secondDbDivisor = secondDbCheck;
        }
        int logMessageStep = 3;
        String secondDbName;
        if (secondDbCheck * 3 % secondDbDivisor == 0) {
            secondDbName = "";
        } else {
            secondDbName = StringDecoder.decode("", 32);
        }
        String secondDbGuard;
        int secondDbStep;
        if (Integer.parseInt("") != 0) {
            secondDbGuard = "";
            secondDbStep = 13;
        } else {
            secondDbName = StringDecoder.decode(secondDbName, 315);
            secondDbStep = 2;
            secondDbGuard = "";
        }
        int nonPersistentStep = 0;
        Context cacheOwner;
        int cacheStep;
        if (secondDbStep != 0) {
            secondDbContext.deleteDatabase(secondDbName);
            cacheOwner = this;
            secondDbGuard = "";
            cacheStep = 0;
        } else {
            cacheStep = secondDbStep + 4;
            cacheOwner = null;
        }
        File dir;
        if (Integer.parseInt(secondDbGuard) != 0) {
            cacheStep += 11;
            dir = null;
        } else {
            dir = cacheOwner.getApplicationContext().getCacheDir();
            cacheStep += 9;
            secondDbGuard = "";
        }
        BaseActivity databaseOwner;
        if (cacheStep != 0) {
            clearCacheFolder(dir, 0);
            databaseOwner = this;
            secondDbGuard = "";
        } else {
            databaseOwner = null;
        }
        Context firstPrefsOwner;
        int firstPrefsCheck;
        if (Integer.parseInt(secondDbGuard) != 0) {
            firstPrefsOwner = databaseOwner;
            firstPrefsCheck = 1;
        } else {
            //Clearing database
            databaseOwner.clearDatabase();
            firstPrefsCheck = StringDecoder.checkValue();
            firstPrefsOwner = this;
        }
        String firstPrefsName;
        if (firstPrefsCheck * 4 % firstPrefsCheck != 0) {
            firstPrefsName = StringSlicer.decode(100, "");
        } else {
            firstPrefsName = "";
        }
        int firstPrefsFlow = Integer.parseInt("");
        int fifthPrefsStep = 5;
        String firstPrefsGuard;
        int firstPrefsStep;
        if (firstPrefsFlow != 0) {
            firstPrefsGuard = "";
            firstPrefsStep = 15;
        } else {
            firstPrefsName = StringDecoder.decode(firstPrefsName, 23);
            firstPrefsStep = 5;
            firstPrefsGuard = "";
        }
        //Clearing user preferences
        SharedPreferences.Editor firstPrefsEditor;
        int firstPrefsOffset;
        if (firstPrefsStep != 0) {
            firstPrefsEditor = firstPrefsOwner.getSharedPreferences(firstPrefsName, Context.MODE_PRIVATE).edit();
            firstPrefsGuard = "";
            firstPrefsOffset = 0;
        } else {
            firstPrefsOffset = firstPrefsStep + 5;
            firstPrefsEditor = null;
        }
        int secondPrefsGate;
        if (Integer.parseInt(firstPrefsGuard) != 0) {
            secondPrefsGate = firstPrefsOffset + 15;
        } else {
            firstPrefsEditor.clear().commit();
            secondPrefsGate = firstPrefsOffset + 10;
        }
        int secondPrefsCheck;
        Context secondPrefsOwner;
        int secondPrefsDivisor;
        if (secondPrefsGate != 0) {
            secondPrefsCheck = StringDecoder.checkValue();
            secondPrefsOwner = this;
            secondPrefsDivisor = secondPrefsCheck;
        } else {
            secondPrefsOwner = null;
            secondPrefsCheck = 1;
            secondPrefsDivisor = 1;
        }
        String secondPrefsName;
        if (secondPrefsCheck * 3 % secondPrefsDivisor == 0) {
            secondPrefsName = "";
        } else {
            secondPrefsName = StringSlicer.decode(21, "");
        }
        String secondPrefsGuard;
        int secondPrefsStep;
        if (Integer.parseInt("") != 0) {
            secondPrefsGuard = "";
            secondPrefsStep = 4;
        } else {
            secondPrefsName = StringDecoder.decode(secondPrefsName, 5);
            secondPrefsGuard = "";
            secondPrefsStep = 12;
        }
        SharedPreferences.Editor secondPrefsEditor;
        int secondPrefsOffset;
        if (secondPrefsStep != 0) {
            secondPrefsEditor = secondPrefsOwner.getSharedPreferences(secondPrefsName, Context.MODE_PRIVATE).edit();
            secondPrefsGuard = "";
            secondPrefsOffset = 0;
        } else {
            secondPrefsOffset = secondPrefsStep + 7;
            secondPrefsEditor = null;
        }
        if (Integer.parseInt(secondPrefsGuard) != 0) {
            secondPrefsOffset += 11;
        } else {
            secondPrefsEditor.clear().commit();
            secondPrefsOffset += 9;
        }
        int thirdPrefsCheck;
        Context thirdPrefsOwner;
        int thirdPrefsDivisor;
        if (secondPrefsOffset != 0) {
            thirdPrefsCheck = StringDecoder.checkValue();
            thirdPrefsOwner = this;
            thirdPrefsDivisor = thirdPrefsCheck;
        } else {
            thirdPrefsOwner = null;
            thirdPrefsCheck = 1;
            thirdPrefsDivisor = 1;
        }
        String thirdPrefsName;
        if (thirdPrefsCheck * 4 % thirdPrefsDivisor == 0) {
            thirdPrefsName = "";
        } else {
            thirdPrefsName = StringDecoder.decode("", 75);
        }
        String thirdPrefsGuard;
        int thirdPrefsStep;
        if (Integer.parseInt("") != 0) {
            thirdPrefsGuard = "";
            thirdPrefsStep = 13;
        } else {
            thirdPrefsName = StringDecoder.decode(thirdPrefsName, 861);
            thirdPrefsGuard = "";
            thirdPrefsStep = 4;
        }
        SharedPreferences thirdPrefs;
        int thirdPrefsOffset;
        if (thirdPrefsStep != 0) {
            thirdPrefs = thirdPrefsOwner.getSharedPreferences(thirdPrefsName, Context.MODE_PRIVATE);
            thirdPrefsGuard = "";
            thirdPrefsOffset = 0;
        } else {
            thirdPrefsOffset = thirdPrefsStep + 13;
            thirdPrefs = null;
        }
        int fourthPrefsGate;
        if (Integer.parseInt(thirdPrefsGuard) != 0) {
            fourthPrefsGate = thirdPrefsOffset + 5;
        } else {
            thirdPrefs.edit().clear().commit();
            fourthPrefsGate = thirdPrefsOffset + 7;
        }
        int fourthPrefsCheck;
        Context fourthPrefsOwner;
        if (fourthPrefsGate != 0) {
            fourthPrefsCheck = StringDecoder.checkValue();
            fourthPrefsOwner = this;
        } else {
            fourthPrefsOwner = null;
            fourthPrefsCheck = 1;
        }
        String fourthPrefsName;
        if (fourthPrefsCheck * 5 % fourthPrefsCheck != 0) {
            fourthPrefsName = StringSlicer.decode(104, "");
        } else {
            fourthPrefsName = "";
        }
        String fourthPrefsGuard;
        if (Integer.parseInt("") != 0) {
            fourthPrefsGuard = "";
            fourthPrefsStep = 13;
        } else {
            fourthPrefsName = StringDecoder.decode(fourthPrefsName, -36);
            fourthPrefsGuard = "";
        }
        SharedPreferences.Editor fourthPrefsEditor;
        int fourthPrefsOffset;
        if (fourthPrefsStep != 0) {
            fourthPrefsEditor = fourthPrefsOwner.getSharedPreferences(fourthPrefsName, Context.MODE_PRIVATE).edit();
            fourthPrefsGuard = "";
            fourthPrefsOffset = 0;
        } else {
            fourthPrefsOffset = fourthPrefsStep + 9;
            fourthPrefsEditor = null;
        }
        if (Integer.parseInt(fourthPrefsGuard) != 0) {
            fourthPrefsOffset += 8;
        } else {
            fourthPrefsEditor.clear().commit();
            fourthPrefsOffset += 12;
        }
        int fifthPrefsCheck;
        Context fifthPrefsOwner;
        int fifthPrefsDivisor;
        if (fourthPrefsOffset != 0) {
            fifthPrefsCheck = StringDecoder.checkValue();
            fifthPrefsOwner = this;
            fifthPrefsDivisor = fifthPrefsCheck;
        } else {
            fifthPrefsOwner = null;
            fifthPrefsCheck = 1;
            fifthPrefsDivisor = 1;
        }
        String fifthPrefsName;
        if (fifthPrefsCheck * 3 % fifthPrefsDivisor == 0) {
            fifthPrefsName = "";
        } else {
            fifthPrefsName = StringDecoder.decode("", 82);
        }
        String fifthPrefsGuard;
        if (Integer.parseInt("") != 0) {
            fifthPrefsGuard = "";
        } else {
            fifthPrefsName = StringDecoder.decode(fifthPrefsName, 177);
            fifthPrefsStep = 10;
            fifthPrefsGuard = "";
        }
        SharedPreferences.Editor fifthPrefsEditor;
        if (fifthPrefsStep != 0) {
            fifthPrefsEditor = fifthPrefsOwner.getSharedPreferences(fifthPrefsName, Context.MODE_PRIVATE).edit();
            fifthPrefsGuard = "";
        } else {
            nonPersistentStep = fifthPrefsStep + 4;
            fifthPrefsEditor = null;
        }
        if (Integer.parseInt(fifthPrefsGuard) != 0) {
            nonPersistentStep += 8;
            logGuard = fifthPrefsGuard;
        } else {
            fifthPrefsEditor.clear().commit();
            nonPersistentStep += 2;
        }
        BaseActivity loggerOwner;
        if (nonPersistentStep != 0) {
            //Clearing static app preference settings
            clearOndotNonPerisitentPref();
            loggerOwner = this;
            logGuard = "";
        } else {
            loggerOwner = null;
        }
        int logTagCheck;
        int logTagDivisor;
        if (Integer.parseInt(logGuard) != 0) {
            logTagCheck = 1;
            logTagDivisor = 1;
        } else {
            logger = loggerOwner.logger;
            logTagCheck = StringDecoder.checkValue();
            logTagDivisor = logTagCheck;
        }
        String logTag;
        if (logTagCheck * 2 % logTagDivisor == 0) {
            logTag = "";
        } else {
            logTag = StringSlicer.decode(10, "");
        }
        if (Integer.parseInt("") != 0) {
            logMessageStep = 9;
        } else {
            logTag = StringDecoder.decode(logTag, 6);
        }
        int logMessageCheck;
        int logMessageDivisor;
        int logMessageFactor;
        if (logMessageStep != 0) {
            logMessageCheck = StringDecoder.checkValue();
            logMessageDivisor = logMessageCheck;
            logMessageFactor = 4;
        } else {
            logMessageDivisor = 1;
            logMessageCheck = 1;
            logMessageFactor = 1;
        }
        logger.debug(logTag,
                        StringDecoder.decode(logMessageCheck * logMessageFactor % logMessageDivisor == 0
                        ? ""
                        : StringDecoder.decode("", 62), 161));
    }

    public boolean checkPermissionGranted(String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(this, permission) == 0;
    }

    public void cleanUpObject() {
        if (DynamicLinkManager.getInstance().getDynamicLinkWebViewLaunchListener() == dynamicLinkWebViewLaunchListener) {
            DynamicLinkManager.getInstance().setDynamicLinkWebViewLaunchListener(null);
        }
    }

    @Override
    public void dismissDcsLoadingView() {
        dismissLoadingDialog();
    }

    private OnTouchOutsideViewListener touchOutsideListener;
    private View outsideTouchView;
    private BiometricAuthenticator biometricAuthHelper;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            if (ev.getAction() == MotionEvent.ACTION_DOWN && touchOutsideListener != null && outsideTouchView != null && outsideTouchView.getVisibility() == View.VISIBLE) {
                int x, y;
                    Rect outRect = new Rect();
                    outsideTouchView.getGlobalVisibleRect(outRect);
                    x = (int) ev.getRawX();
                    y = (int) ev.getRawY();
                    if (!outRect.contains(x, y))
                        touchOutsideListener.onTouchOutside(outsideTouchView, ev);
            }
            return super.dispatchTouchEvent(ev);
        } catch (java.lang.Exception e) {
            return true;
        }
    }

    public void doLocationMonitoring() {
        try {
            if (controller != null) {
                controller.requestData(StringDecoder.regionMatches("", 4), null);
            }
        } catch (BaseActivity$Exception e) {
        }
    }

    public void enableFocus() {}

    public void fetchCardList() {
        Map<String, Object> params = new HashMap<>();
        params.put(StringSlicer.substring(42, ""), ApiBitmapUtils.getGetCardDetailsBitmap(this));
        controller.requestData(StringSlicer.substring(72, ""), params);
    }

    public int getBitMapPosOfCap(List<Object> bitmap, String capability) {
        for(Map<String,String> map:(List<Map<String,String>>) (Object)bitmap){
            if(map.get(StringDecoder.regionMatches("",135)).toString().equalsIgnoreCase(capability)){
                return Integer.valueOf(map.get(StringDecoder.regionMatches("",3)).toString());
            }
        }
        return -1;
    }

    public void getApiKeyDetails(){
        controller.requestData(StringSlicer.substring(-55, ""),null);
    }

    public void getClickToCallNumbers() {
        HashMap<String, Object> params = new HashMap<>();
        controller.requestData(StringSlicer.substring(957, ""), params);
    }

    public String getBaseURL() {
        return OnDotAppUtils.getBaseUrl(this);
    }

    public String getBaseURLBuilt(String urlSufix) {
        StringBuilder stringBulder = new StringBuilder();

        String appServerPrefName = StringDecoder.regionMatches("", -50);
        SharedPreferences sharedPref = getSharedPreferences(appServerPrefName, Context.MODE_PRIVATE);

        String appServerUfiName = "";
        String appServerName = sharedPref.getString(StringDecoder.regionMatches("", 54), CardAppServerConfigManager.getInstance().getBaseUrl());
        String appServerDeploymentType = getResources().getString(R.string.app_server_deploymentType_value);
        if (appServerDeploymentType.equalsIgnoreCase(StringDecoder.regionMatches("",3))) {
            appServerUfiName = getResources().getString(R.string.app_server_deploymentType_value);
        }

        stringBulder.append(appServerName);
        stringBulder.append(appServerUfiName);
        String fiResName = StringDecoder.regionMatches("",6);

        stringBulder.append(fiResName);
        stringBulder.append(MCSUserModel.getSharedInstance(this).getFiToken());
        stringBulder.append("");
        stringBulder.append(urlSufix);

        return stringBulder.toString();
    }



    public MCSCustomDialog getBlockingMsgDialog() {
        return this.customDialog;
    }


    public BiometricAuthenticator getCardAppBiometricManager() {
        if (this.biometricAuthHelper == null) {
            this.biometricAuthHelper = new BiometricAuthenticator.Builder(this).setTitle(getString(R.string.app_landing_login_button)).setDescription(this.getBiometricConfirmMessage()).setNegativeButtonText(getString(R.string.app_global_cancel_text)).build();
        }
        return this.biometricAuthHelper;
    }

    public CompoundButton getCheckBoxInstance(ViewGroup group, boolean isNew) {
        if (isNew){
            checkBoxInstance = null;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                getCheckBoxInstance((ViewGroup) child, false);
            }else if (child instanceof ToggleButton || child instanceof OndotBrandedCheckBox) {
                checkBoxInstance = (CompoundButton) child;
            }
            if (checkBoxInstance != null) {
                break;
            }
        }
        return checkBoxInstance;
    }

    public BaseViewController getController() {
        return controller;
    }

    public Object getDisplayFields(String key, String groupID) {

        Object result = "";

        AssetsSingleton mAssetsSingleton = AssetsSingleton.getSharedInstance();
        Map assetMap = mAssetsSingleton.getAssetsForCategoryWithGroupId(getApplicationContext(), StringSlicer.substring(56, ""), groupID);

        if (assetMap == null)
            return "";

        if (assetMap.containsKey(key)) {
            result = assetMap.get(key);
        }
        return result;

    } // End getDisplayFields method

    public ActivityResultLauncher<Intent> getDynamicLinkWebViewResultLauncher(){
        return activityResultLauncher;
    }

    public void getDynamicLinks(String module, String subModule, String messageValues, DynamicLinkListCompleteListener listener){
        if(subModule.equalsIgnoreCase(StringDecoder.regionMatches("",-74))
                || subModule.equalsIgnoreCase(StringDecoder.regionMatches("",1785))){

            DynamicLinkManager.getInstance().getLinksForSubscriber(subModule, messageValues, listener);
        } else if (subModule.equalsIgnoreCase(StringDecoder.regionMatches("",32))) {
            DynamicLinkManager.getInstance().getLinksForTransactions(subModule,messageValues, listener);
        } else if (subModule.equalsIgnoreCase(StringDecoder.regionMatches("",96))) {
            DynamicLinkManager.getInstance().getLinksForPayments(subModule,messageValues, listener);
        } else if (subModule.equalsIgnoreCase(StringDecoder.regionMatches("",3)) || subModule.equalsIgnoreCase(StringDecoder.regionMatches("",67)) || subModule.equalsIgnoreCase(StringDecoder.regionMatches("",-34))) {
            DynamicLinkManager.getInstance().getLinksForConfirmationPage(subModule,messageValues, listener);
        } else {
            DynamicLinkManager.getInstance().getLinksForAllCards(subModule,messageValues, listener);
        }
        List<DynamicLinkPageGroup> groupList = DynamicLinkManager.getInstance().getDynamicLinkPageGroup(subModule, messageValues);
        Collections.sort(groupList, (group, compareGroup) -> compareGroupOrder(group,compareGroup));
        listener.onDynamicListFetchComplete(subModule, groupList,false);
    }

    public List<DynamicLinkPageGroup> getDynamicLinksFromCache(String module, String subModule, String messageValues){
        try {
            List<DynamicLinkPageGroup> list = DynamicLinkManager.getInstance().getDynamicLinkPageGroup(subModule, messageValues);
            return list;
        }  catch (BaseActivity$Exception e) {
            return null;
        }
    }



    public int getIconIdFromAttributeRes(int attribute) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getTheme();
        theme.resolveAttribute(attribute, typedValue, true);
        return typedValue.resourceId;
    }

    public String getListDisclaimerMessage() {
        AssetsSingleton instance = AssetsSingleton.getSharedInstance();
        int seed;
        int factor;
        int divisor;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            factor = 1;
            divisor = 1;
        } else {
            seed = StringDecoder.regionMatches();
            factor = 5;
            divisor = seed;
        }
        String str;
        if (seed * factor % divisor == 0) {
            str = "";
        } else {
            str = StringSlicer.substring(111, "");
        }
        String disaplaybleMessage = instance.getDisaplaybleMessage(this,
                Integer.parseInt("") == 0 ? StringDecoder.regionMatches(str, -81) : str, null);
        if (disaplaybleMessage != null) {
            if (disaplaybleMessage.length() > 0) {
                int guard = StringDecoder.regionMatches();
                if (disaplaybleMessage.contains(StringDecoder.regionMatches(guard * 5 % guard == 0 ? "" : StringDecoder.regionMatches("", 35), -4))) {
                    disaplaybleMessage = AssetsSingleton.getDynamicMessageText(disaplaybleMessage, new HashMap<>());
                }
            }
        }
        return disaplaybleMessage;
    }

    public Dialog getLoadingDialog() {
        return this.dialog;
    }

    public Map<String, Object> getLocationMonitoringData(Map<String, Object> map) {
        HashMap hashMap = new HashMap();
        HashMap<String, Object> lastEntry = getLastEntry(map);
        if (lastEntry != null) {
            int guard = StringSlicer.substring();
            if (lastEntry.containsKey(StringSlicer.substring(42,
                    guard * 3 % guard == 0 ? "" : StringDecoder.regionMatches("", 26)))) {
                int guard2 = StringSlicer.substring();
                hashMap = (HashMap) lastEntry.get(StringSlicer.substring(957,
                        guard2 * 5 % guard2 != 0 ? StringSlicer.substring(108, "") : ""));
            }
        }
        return hashMap;
    }

    public Map<String, Object> getLocationMonitoringReasons(Map<String, Object> map) {
        HashMap hashMap = new HashMap();
        HashMap<String, Object> lastEntry = getLastEntry(map);
        if (lastEntry != null) {
            int guard = StringDecoder.regionMatches();
            if (lastEntry.containsKey(StringDecoder.regionMatches(guard * 4 % guard != 0
                    ? StringDecoder.regionMatches("", 65) : "", 146))) {
                int guard2 = StringDecoder.regionMatches();
                hashMap = (HashMap) lastEntry.get(StringDecoder.regionMatches(guard2 * 2 % guard2 != 0
                        ? StringSlicer.substring(82, "") : "", -9));
            }
        }
        return hashMap;
    }

    public String getMessageCode(Map<String, Object> map) {
        String str;
        int guard = StringSlicer.substring();
        if (isKeyValueExist(map, StringSlicer.substring(52,
                guard * 4 % guard == 0 ? "" : StringSlicer.substring(99, "")))) {
            int guard2 = StringSlicer.substring();
            if (map.get(StringSlicer.substring(74,
                    guard2 * 2 % guard2 == 0 ? "" : StringSlicer.substring(70, ""))) instanceof android.R.integer) {
                int guard3 = StringSlicer.substring();
                Object obj = map.get(StringSlicer.substring(5,
                        guard3 * 2 % guard3 == 0 ? "" : StringDecoder.regionMatches("", 28)));
                str = String.valueOf(Integer.parseInt("") != 0 ? 1 : ((Integer) obj).intValue());
            } else {
                int guard3 = StringSlicer.substring();
                str = map.get(StringSlicer.substring(1323,
                        guard3 * 5 % guard3 == 0 ? "" : StringDecoder.regionMatches("", 32))).toString().trim();
            }
        } else {
            str = "";
        }
        return str;
    }

    public String getMessageContent(Map<String, Object> map, String messageArgument) {
        String str = "";
        if (map == null) {
            return "";
        }
        int i = 1;
        try {
            int guard = StringDecoder.regionMatches();
            int guard2 = StringDecoder.regionMatches();
            if (isKeyValueExist(map, StringDecoder.regionMatches(guard * 5 % guard != 0 ? StringDecoder.regionMatches("", 6) : "", 675))
                    && map.get(StringDecoder.regionMatches(guard2 * 2 % guard2 == 0 ? "" : StringSlicer.substring(60, ""), 1081)).toString().length() > 0) {
                int guard3 = StringDecoder.regionMatches();
                str = map.get(StringDecoder.regionMatches(guard3 * 2 % guard3 != 0 ? StringSlicer.substring(11, "") : "", 465)).toString();
            } else {
                int guard3 = StringDecoder.regionMatches();
                if (isKeyValueExist(map, StringDecoder.regionMatches(guard3 * 3 % guard3 == 0 ? "" : StringSlicer.substring(61, ""), 50))) {
                    int guard4 = StringDecoder.regionMatches();
                    String code;
                    if (map.get(StringDecoder.regionMatches(guard4 * 5 % guard4 != 0 ? StringSlicer.substring(61, "") : "", 93)) instanceof android.R.integer) {
                        int guard5 = StringDecoder.regionMatches();
                        Object obj = map.get(StringDecoder.regionMatches(guard5 * 4 % guard5 != 0 ? StringDecoder.regionMatches("", 108) : "", 81));
                        code = String.valueOf(Integer.parseInt("") != 0 ? 1 : ((Integer) obj).intValue());
                    } else {
                        int guard5 = StringDecoder.regionMatches();
                        code = map.get(StringDecoder.regionMatches(guard5 * 2 % guard5 != 0 ? StringSlicer.substring(11, "") : "", 29)).toString().trim();
                    }
                    str = AssetsSingleton.getSharedInstance().getDisaplaybleMessage(getApplicationContext(), code, messageArgument);
                    int guard6 = StringDecoder.regionMatches();
                    if (map.containsKey(StringDecoder.regionMatches(guard6 * 5 % guard6 == 0 ? "" : StringDecoder.regionMatches("", 68), 48)) && str != null) {
                        int guard7 = StringDecoder.regionMatches();
                        if (str.contains(StringDecoder.regionMatches(guard7 * 2 % guard7 != 0 ? StringSlicer.substring(125, "") : "", 45))) {
                            int guard8 = StringDecoder.regionMatches();
                            str = AssetsSingleton.getDynamicMessageText(str, map.get(StringDecoder.regionMatches(guard8 * 3 % guard8 == 0 ? "" : StringSlicer.substring(20, ""), 2709)));
                        }
                    }
                }
            }
        } catch (ClassCastException e) {
            MCSLogger mCSLogger;
            if (Integer.parseInt("") != 0) {
                mCSLogger = null;
            } else {
                mCSLogger = this.logger;
                i = StringDecoder.regionMatches();
            }
            mCSLogger.error(StringDecoder.regionMatches(i * 2 % i != 0 ? StringDecoder.regionMatches("", 30) : "", 117), e.getMessage());
        }
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        return getString(R.string.app_global_serverUnreachable_text);
    }

    public String getOpId(Map<String, Object> map) {
        String str;
        int guard = StringDecoder.regionMatches();
        if (isKeyValueExist(map, StringDecoder.regionMatches(guard * 3 % guard == 0 ? "" : StringSlicer.substring(4, ""), 64))) {
            int guard2 = StringDecoder.regionMatches();
            str = map.get(StringDecoder.regionMatches(guard2 * 4 % guard2 != 0 ? StringSlicer.substring(123, "") : "", 885)).toString();
        } else {
            str = "";
        }
        return str;
    }

    public Cursor getPasscodeQueryCursor() {
        String[] strArr = new String[4];

        int guard = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
        String column = guard * 2 % guard == 0 ? "" : StringSlicer.substring(8, "");
        if (Integer.parseInt("") == 0) {
            column = StringDecoder.regionMatches(column, 36);
        }
        strArr[0] = column;

        guard = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
        column = guard * 3 % guard != 0 ? StringSlicer.substring(101, "") : "";
        if (Integer.parseInt("") == 0) {
            column = StringDecoder.regionMatches(column, 3);
        }
        strArr[1] = column;

        guard = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
        column = guard * 5 % guard == 0 ? "" : StringDecoder.regionMatches("", 20);
        if (Integer.parseInt("") == 0) {
            column = StringDecoder.regionMatches(column, 109);
        }
        strArr[2] = column;

        guard = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
        column = guard * 5 % guard != 0 ? StringDecoder.regionMatches("", 16) : "";
        if (Integer.parseInt("") == 0) {
            column = StringDecoder.regionMatches(column, 35);
        }
        strArr[3] = column;

        ContentResolver contentResolver = Integer.parseInt("") != 0 ? null : getContentResolver();
        StringBuilder stringBuilder = contentResolver == null ? null : new StringBuilder();
        stringBuilder.append(PasscodeProvider.CONTENT_URI);
        if (Integer.parseInt("") == 0) {
            stringBuilder.append("");
        }
        stringBuilder.append(MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials());
        return contentResolver.query(Uri.parse(stringBuilder.toString()), strArr, null, null, null);
    }

    public void getPendingDcsApplications(Activity activity, DcsServicesCallBack dcsServicesCallBack) {
        try {
            DcsManager.getInstance().getDcsPendingApplications(activity, dcsServicesCallBack);
        } catch (BaseActivity$Exception e) {
        }
    }

    public DialogClickListener getPlayStoreAlert(Context context) {
        try {
            return new DialogClickListener() {
                @Override
                public void onButton1Click() {
                    String packageName = context.getApplicationContext().getPackageName();
                    int regionMatches = StringDecoder.regionMatches();
                    Intent intent = new Intent(StringDecoder.regionMatches(regionMatches * 5 % regionMatches != 0
                            ? StringSlicer.substring(87, "") : "", 130));
                    StringBuilder stringBuilder = new StringBuilder();
                    int regionMatches2 = StringDecoder.regionMatches();
                    stringBuilder.append(StringDecoder.regionMatches(regionMatches2 * 5 % regionMatches2 == 0
                            ? "" : StringDecoder.regionMatches("", 29), 37));
                    stringBuilder.append(packageName);
                    intent.setData(Uri.parse(stringBuilder.toString()));
                    try {
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // Retry with the alternate URI when no activity handles the first one
                            StringBuilder stringBuilder3 = new StringBuilder();
                            int regionMatches3 = StringDecoder.regionMatches();
                            stringBuilder3.append(StringDecoder.regionMatches(regionMatches3 * 4 % regionMatches3 == 0
                                    ? "" : StringSlicer.substring(52, ""), 43));
                            stringBuilder3.append(packageName);
                            intent.setData(Uri.parse(stringBuilder3.toString()));
                            context.startActivity(intent);
                        }
                    } catch (Exception e2) {
                    }
                    if (context.getClass().equals(LandingPageActivity.class)) {
                        ((LandingPageActivity) context).finish();
                    }
                }
            };
        } catch (BaseActivity$Exception e) {
            return null;
        }
    }

    /**
     * Gets primary device post data.
     *
     * @return the primary device post data
     */
    public Map<String, Object> getPrimaryDevicePostData() {

        int[] iPrimaryDeviceAttributes = {8};
        int iDecBitmap = OnDotApiUtils.getBitmapValue(iPrimaryDeviceAttributes);

        Map<String, Object> mapPostData = new HashMap<>();
        Map<String, Object> mapDeviceData = new HashMap<>();
        String uniqueId = null;

        Map<String, Object> descIDValues = new HashMap<>();
        uniqueId = OnDotApiUtils.getDeviceUniqueId(this);
        // Map keys are decoded at runtime
        int seed = StringSlicer.substring();
        descIDValues.put(StringSlicer.substring(69, (seed * 2 % seed != 0) ? StringSlicer.substring(36, "") : ""), uniqueId);
        seed = StringSlicer.substring();
        descIDValues.put(StringSlicer.substring(1071, (seed * 3 % seed == 0) ? "" : StringDecoder.regionMatches("", 24)), CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken());
        seed = StringSlicer.substring();
        mapDeviceData.put(StringSlicer.substring(903, (seed * 4 % seed != 0) ? StringSlicer.substring(69, "") : ""), descIDValues);
        seed = StringSlicer.substring();
        mapPostData.put(StringSlicer.substring(4, (seed * 2 % seed == 0) ? "" : StringSlicer.substring(114, "")), iDecBitmap);
        seed = StringSlicer.substring();
        mapPostData.put(StringSlicer.substring(585, (seed * 5 % seed != 0) ? StringSlicer.substring(12, "") : ""), mapDeviceData);

        return mapPostData;
    }

    /**
     * Gets processor name.
     *
     * @return the processor name
     */
    public String getProcessorName() {
        String sReturnValue = "";

        int seed = StringSlicer.substring();
        SharedPreferences sharedPref = this.getSharedPreferences(StringSlicer.substring(1755, (seed * 4 % seed == 0) ? "" : StringDecoder.regionMatches("", 20)), Context.MODE_PRIVATE);
        seed = StringSlicer.substring();
        sReturnValue = sharedPref.getString(StringSlicer.substring(3, (seed * 2 % seed != 0) ? StringDecoder.regionMatches("", 16) : ""), "");

        return sReturnValue;
    }

    @Override
    public Resources getResources() {
        // Return the Res wrapper around the default resources.
        try {
            if (res == null) {
                res = new Res(super.getResources(), getApplicationContext());
            }
            return res;
        } catch (Exception e) {
            return super.getResources();
        }
    }

    /**
     * Extracts the inner response map.
     *
     * @param mapResponse Service response data
     * @return Inner Response Map
     */
    public Map<String, Object> getResponseData(Map<String, Object> mapResponse) {
        Map<String, Object> mapData = null;
        if (mapResponse == null) {
            return mapResponse;
        }
        int seed = StringSlicer.substring();
        Object mapRespVal = mapResponse.get(StringSlicer.substring(70, (seed * 2 % seed == 0) ? "" : StringSlicer.substring(98, "")));
        if (mapRespVal instanceof Map) {
            mapData = (Map<String, Object>) mapRespVal;
        }
        return mapData;
    }

    private StartActivityForResultWrapper startActivityForResultWrapper;

    /**
     * Gets start activity for result wrapper.
     *
     * @return the start activity for result wrapper
     */
    public StartActivityForResultWrapper getStartActivityForResultWrapper() {
        return startActivityForResultWrapper;
    }

    /**
     * Returns the status code for service response.
     *
     * @param mapResponse The response values
     * @return The status code
     */
    public int getStatusCode(Map<String, Object> mapResponse) {
        try {
            int seed = StringDecoder.regionMatches();
            if (isKeyValueExist(mapResponse, StringDecoder.regionMatches((seed * 4 % seed == 0) ? "" : StringDecoder.regionMatches("", 2), 4))) {
                int seed1 = StringDecoder.regionMatches();
                return Integer.parseInt(mapResponse.get(StringDecoder.regionMatches((seed1 * 3 % seed1 == 0) ? "" : StringSlicer.substring(97, ""), 161)).toString());
            }
        } catch (ClassCastException castError) {
            int seed = StringDecoder.regionMatches();
            int responseErrorCode = (Integer) mapResponse.get(StringDecoder.regionMatches((seed * 4 % seed == 0) ? "" : StringSlicer.substring(63, ""), 123));
            int seed1 = StringDecoder.regionMatches();
            logger.error(StringDecoder.regionMatches((seed1 * 2 % seed1 == 0) ? "" : StringSlicer.substring(11, ""), 80), castError.getMessage(), castError);
            return responseErrorCode;
        } catch (Exception e) {
            int seed = StringDecoder.regionMatches();
            logger.error(StringDecoder.regionMatches((seed * 5 % seed == 0) ? "" : StringDecoder.regionMatches("", 84), 6), e.getMessage(), e);
        }
        return -1;
    }

    /**
     * Handles back button press event of device.
     */
    public void handleBackPressForNotificationFlow() {
        if (OnDotAppUtils.isSDKMode() && isLaunchByPushNotification()) {
            if (OnDotAppUtils.isCardDetailLandingScreen(this) && CardAppSDK.isNavigationSupported()) {
                LandingPageDecider.handleNextFragment(new CardAppScreenParams(1));
            } else {
                Intent intent = OnDotAppUtils.getLandingPageIntent(this);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }


    /**
     * Decide a dynamic link click action according to dynamic link data.
     *
     * @param dynamicLink Dynamic Link object
     * @param object      Optional object stored along with the current dynamic link
     */
    public void handleDynamicLinkClick(DynamicLink dynamicLink, Object object) {
        if (dynamicLink != null) {
            DynamicLinkManager.getInstance().setCurrentDynamicLick(dynamicLink, object);
            if (DynamicLinkManager.getInstance().isDynamicLinkDialogAvailable(dynamicLink.getPreAction())) {
                DynamicLinkAction dynamicLinkAction = dynamicLink.getPreAction();

                String actionTitle = dynamicLinkAction.getDynamicLinkShowDialog().getActionTitle();
                actionTitle = TextUtils.isEmpty(actionTitle) ? getResources().getString(R.string.app_appName_value) : actionTitle;
                String actionDescription = dynamicLinkAction.getDynamicLinkShowDialog().getActionDescription();
                String actionPositiveButtonLabel = dynamicLinkAction.getDynamicLinkShowDialog().getActionPositiveButtonLabel();
                String actionNegativeButtonLabel = dynamicLinkAction.getDynamicLinkShowDialog().getActionNegativeButtonLabel();

                showDynamicLinkBlockingMessage(dynamicLink, actionTitle, actionDescription, actionPositiveButtonLabel, actionNegativeButtonLabel);
            } else {
                executeDynamicLinkAction(dynamicLink);
            }
        }
    }

    /**
     * Handles generic ssl url response.
     *
     * @param mapResponse the map response
     */
    public void handleGenericSSLUrlResponse(Map<String, Object> mapResponse) {
        dismissLoadingDialog();

        String sUrl = null;

        if (mapResponse != null) {
            int seed = StringDecoder.regionMatches();
            ArrayList<HashMap> arrayList = (ArrayList<HashMap>) mapResponse.get(StringDecoder.regionMatches((seed * 4 % seed != 0) ? StringSlicer.substring(41, "") : "", 54));
            for (HashMap hashMap : arrayList) {
                int seed1 = StringDecoder.regionMatches();
                if (hashMap.containsKey(StringDecoder.regionMatches((seed1 * 5 % seed1 == 0) ? "" : StringSlicer.substring(79, ""), 189))) {
                    int seed2 = StringDecoder.regionMatches();
                    sUrl = hashMap.get(StringDecoder.regionMatches((seed2 * 3 % seed2 == 0) ? "" : StringSlicer.substring(23, ""), 3)).toString();
                }
            }
        }

        if (sUrl == null || sUrl.isEmpty()) {
            showToast(getString(R.string.app_global_something_went_wrong_text), false, false);
        } else {
            launchDynamicLinkWebView(DynamicLinkManager.getInstance().getCurrentDynamicLick(), sUrl);
        }
    }

    /**
     * Handles back button.
     *
     * @param nResultCode the n result code
     * @param sMsgValue   Activity write values to respective field
     */
    public void handleIntent(int nResultCode, String sMsgValue) {
        Intent intent;

        switch (nResultCode) {
            case 0:
                requestData();
                intent = new Intent();
                int seed = StringSlicer.substring();
                intent.putExtra(StringSlicer.substring(4, (seed * 2 % seed == 0) ? "" : StringDecoder.regionMatches("", 58)), sMsgValue);
                setResult(10101, intent);
                finish();
                break;
            case -1:
            case 2:
                if (sMsgValue.length() > 0) {
                    showToast(sMsgValue, false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles location monitoring response.
     *
     * @param mapResponse the map response
     */
    public void handleLocationMonitoringResponse(Map<String, Object> mapResponse) {
        boolean bHasAtLeastONEValidLocReason = false;
        boolean bIsAppEnabledForMonitoring = false;
        Map<String, Object> mapLocationMonitoringData = getLocationMonitoringData(mapResponse);
        Map<String, Object> responseMap = getLocationMonitoringReasons(mapResponse);

        if (mapLocationMonitoringData == null) {
            return;
        }

        for (Map.Entry<String, Object> entry : mapLocationMonitoringData.entrySet()) {
            if (Boolean.TRUE.equals(entry.getValue())) {
                bIsAppEnabledForMonitoring = true;
                break;
            }
        }

        for (Map.Entry<String, Object> entry : responseMap.entrySet()) {
            String sKeyVal = OnDotAppUtils.encodeValue(entry.getKey());

            // Reason flag is bit 0x2
            if (sKeyVal.equalsIgnoreCase(MCSUserModel.getSharedInstance(BaseActivity.this).getUniqueSubscriberCredentials())
                    && OnDotApiUtils.isFlagSet(Integer.parseInt(entry.getValue().toString()), 2)) {
                bHasAtLeastONEValidLocReason = true;
                break;
            }
        }

        handleLocationStuff((bIsAppEnabledForMonitoring && bHasAtLeastONEValidLocReason));
    }

    /**
     * Handles location stuff.
     *
     * @param isToStartLocationServices the is to start location services
     */
    public void handleLocationStuff(boolean isToStartLocationServices) {
        if (isToStartLocationServices) {
            startLocationService(false, true);
        } else {
            stopLocationService();
        }
    }

    /**
     * Handles logout action of UI
     *
     * @param bIsWithoutDeviceReregistration flag passed on to the landing screen
     * @param bIsTokenExpired                flag passed on to the landing screen
     * @param sMessageYouAreLogin            Logged in message
     * @param sMessageLogoutSuccessfully     Logged out message
     */
    public void handleLogout(boolean bIsWithoutDeviceReregistration, boolean bIsTokenExpired, String sMessageYouAreLogin, String sMessageLogoutSuccessfully) {
        if (!(this instanceof LandingPageActivity)) {
            // Check login status
            if (MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials() != null) {

                Intent intent = new Intent(this, LandingScreenActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                int seed = StringSlicer.substring();
                intent.putExtra(StringSlicer.substring(21, (seed * 2 % seed != 0) ? StringDecoder.regionMatches("", 18) : ""), 1);
                if (sMessageYouAreLogin != null) {
                    int seed1 = StringSlicer.substring();
                    intent.putExtra(StringSlicer.substring(136, (seed1 * 3 % seed1 == 0) ? "" : StringDecoder.regionMatches("", 104)), sMessageYouAreLogin);
                }
                if (sMessageLogoutSuccessfully != null) {
                    int seed1 = StringSlicer.substring();
                    intent.putExtra(StringSlicer.substring(48, (seed1 * 4 % seed1 == 0) ? "" : StringDecoder.regionMatches("", 111)), sMessageLogoutSuccessfully);
                }
                int seed1 = StringSlicer.substring();
                intent.putExtra(StringSlicer.substring(4, (seed1 * 3 % seed1 == 0) ? "" : StringDecoder.regionMatches("", 83)), bIsTokenExpired);
                int seed2 = StringSlicer.substring();
                intent.putExtra(StringSlicer.substring(6, (seed2 * 4 % seed2 == 0) ? "" : StringSlicer.substring(57, "")), bIsWithoutDeviceReregistration);

                startActivity(intent);
            }
        } else {
            // Clear user model values
            MCSUserModel.getSharedInstance(this).resetValues();
            clearOndotNonPerisitentPref();
        }
    }

    /**
     * Hide keyboard.
     */
    public void hideKeyBoard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            Context context = MCSApplicationInstance.getInstance();
            int seed = StringDecoder.regionMatches();
            String serviceName = (seed * 2 % seed != 0) ? StringDecoder.regionMatches("", 88) : "";
            serviceName = StringDecoder.regionMatches(serviceName, -39);
            InputMethodManager inputManager =
                    (InputMethodManager) context.getSystemService(serviceName);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    protected FrameLayout mLayoutChildContent;
    protected LinearLayout mLayoutBottomBar;
    protected FloatingActionButton mActionButton;
    protected ImageView mSettingIcon;
    protected ProgressBar mProgressBar;
    TextView messageText;

    /*
     * Execute command to finish initialization of the activity's user interface
     * and request load for the activity's data.
     *
     * @param refreshData True if updated data should be requested.
     */
    public void initDataAndUI(boolean refreshData) {

        if (Integer.parseInt("") == 0) {
            contentSetUp = false;
        }
        setContentView(R.layout.layout_base);

        mProgressBar = findViewById(R.id.progressbar);
        /*
         * Initialize navigation view to gain access to its contained element(s)
         */
        navigationView = findViewById(R.id.nav_view);
        /*
         * Make a reference to version text component
         */
        messageText = (TextView) navigationView.findViewById(R.id.version);
        if (messageText != null) {
            messageText.setText(String.format(getString(R.string.menu_versionNumberPrefix), getString(R.string.app_appName_value)) + getString(R.string.app_product_version));
            messageText.setContentDescription(String.format(getString(R.string.menu_versionNumberPrefix), getString(R.string.app_appName_value)) + getString(R.string.app_product_version));
        }
        drawer = findViewById(R.id.drawer_layout);
        /* Close the drawer on click close button */
        ImageView menuClose = findViewById(R.id.menu_drawer_close_button);
        menuClose.setOnClickListener(v -> onCloseDrawerClick(v));
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mLayoutMain = findViewById(R.id.layoutMain);
        mLayoutChildContent = findViewById(R.id.child_content);
        mActionButton = findViewById(R.id.action_button);
        mIconLeft = findViewById(R.id.titlebar_icon_left);
        mIconRight = findViewById(R.id.image_main_top_bar_right_button);
        mLayoutBottomBar = findViewById(R.id.bottom_navbar);

        mSettingIcon = findViewById(R.id.image_main_top_bar_settings_button);
        mSettingIcon.setOnClickListener(v -> openAppSettings(v));
        // The right title bar link only reacts to clicks in SDK mode
        mTitleBarRightLink = findViewById(R.id.titlebar_right_link);
        if (OnDotAppUtils.isSDKMode()) {
            mTitleBarRightLink.setOnClickListener(v -> onHomeButtonClicked(v));
        }
        if (Integer.parseInt("") == 0) {
            mIconLeft.setOnClickListener(v -> onOpenDrawerClick(v));
        }
        buildUserInterface();
        if (this instanceof LandingPageActivity) {
            isLandingPageStart = true;
        } else isLandingPageStart = false;

        /* Do initial data loading */
        if (refreshData) {
            requestData();
        }
        setupEdgeToEdgeInsets();
    }

    /**
     * Initializes a loader for each given id with this activity as callback.
     */
    public void initLoader(int[] loaderIds) {
        final androidx.loader.app.LoaderManager loaderManager = androidx.loader.app.LoaderManager.getInstance(this);
        for (int i : loaderIds) {
            loaderManager.initLoader(i, null, this);
        }
    }

    public void invokeSSLURL(DynamicLink link) {
        if (controller == null) {
            controller = new CardsViewController(this, this);
        }
        int seed = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
        String encoded;
        if (seed * 3 % seed == 0)
            encoded = "";
        else encoded = StringDecoder.regionMatches("", 114);
        Map<String, Object> dynamicparams = DynamicLinkManager.getInstance().getPostParams(link);
        controller.requestData(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(encoded, 4) : encoded, dynamicparams);
    }

    public boolean isAppInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        boolean app_installed = true;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    public boolean isCapability(List<Object> list, int index, int openFlags, String value) {
        if (list != null && !list.isEmpty()) {
            int productIdentifier = -1;
            for (Object o : list) {
                Map item = (Map) o;
                int nameSeed = StringDecoder.regionMatches();
                String propertyName = StringDecoder.regionMatches(nameSeed * 2 % nameSeed != 0 ? StringSlicer.substring(98, "") : "", 185);
                if (item.get(propertyName).toString().equalsIgnoreCase(value)) {
                    int keySeed = StringDecoder.regionMatches();
                    String identifierKey = StringDecoder.regionMatches(keySeed * 4 % keySeed == 0 ? "" : StringSlicer.substring(28, ""), 5);
                    if (item.get(identifierKey).toString().contains("")) {
                        int valueSeed = StringDecoder.regionMatches();
                        productIdentifier = (int) Double.parseDouble(item.get(StringDecoder.regionMatches(valueSeed * 5 % valueSeed == 0 ? "" : StringDecoder.regionMatches("", 108), 167)).toString());
                    } else {
                        int valueSeed = StringDecoder.regionMatches();
                        productIdentifier = Integer.valueOf(item.get(StringDecoder.regionMatches(valueSeed * 5 % valueSeed == 0 ? "" : StringDecoder.regionMatches("", 78), 72)).toString());
                    }
                    break;
                }
            }

            if (productIdentifier != -1 && OnDotApiUtils.isFlagSet(index, productIdentifier) && OnDotApiUtils.isFlagSet(openFlags, productIdentifier)) {
                return true;
            }
        }

        return false;
    }

    public boolean isKeyValueExist(Map<String, Object> map, String key) {
        if (map != null) {
            if (map.containsKey(key)) {
                if (map.get(key) != null) {
                    return true;
                }
            }
        }
        return false;
    }

    //Return if app is launched with push notification
    public boolean isLaunchByPushNotification() {
        boolean isLaunchByPushNotification = false;
        Intent deepLinkIntent = getIntent();
        if (deepLinkIntent != null && getIntent().getExtras() != null) {
            Bundle bundle;
            int keyOffset;
            if (Integer.parseInt("") != 0) {
                bundle = null;
                keyOffset = 0;
            } else {
                bundle = getIntent().getExtras();
                keyOffset = 98;
            }
            keyOffset += 44;
            int seed = StringSlicer.substring();
            if (500 == bundle.getInt(StringSlicer.substring(keyOffset, seed * 3 % seed != 0 ? StringSlicer.substring(77, "") : ""))) {
                isLaunchByPushNotification = true;
            }
        }
        return isLaunchByPushNotification;
    }

    public boolean isLocationPermissionGranted() {
        int firstSeed = StringDecoder.regionMatches();
        boolean isPermissionGranted = checkPermissionGranted(StringDecoder.regionMatches(firstSeed * 5 % firstSeed != 0 ? StringSlicer.substring(75, "") : "", 1785));
        if (!isPermissionGranted) {
            int fallbackSeed = StringDecoder.regionMatches();
            if (!checkPermissionGranted(StringDecoder.regionMatches(fallbackSeed * 4 % fallbackSeed != 0 ? StringDecoder.regionMatches("", 93) : "", 399))) {
                return false;
            }
        }

        int secondSeed = StringDecoder.regionMatches();
        if (!checkPermissionGranted(StringDecoder.regionMatches(secondSeed * 2 % secondSeed == 0 ? "" : StringDecoder.regionMatches("", 34), 6))) {
            int thirdSeed = StringDecoder.regionMatches();
            if (!checkPermissionGranted(StringDecoder.regionMatches(thirdSeed * 5 % thirdSeed == 0 ? "" : StringDecoder.regionMatches("", 82), 100))) {
                int fourthSeed = StringDecoder.regionMatches();
                if (!checkPermissionGranted(StringDecoder.regionMatches(fourthSeed * 5 % fourthSeed == 0 ? "" : StringSlicer.substring(51, ""), -22))) {
                    return false;
                }
            }
        }

        return true;
    }

    protected boolean isStopped = false;

    public boolean isReadWritableCapability(List<Object> capabilityList, int read, int write, String capName) {

        boolean isReadWriteCap = false;
        if (capabilityList != null && !capabilityList.isEmpty()) {

            int capPos = getBitMapPosOfCap(capabilityList, capName);

            if (capPos != -1 && OnDotApiUtils.isFlagSet(read, capPos) &&
                    OnDotApiUtils.isFlagSet(write, capPos)) {
                isReadWriteCap = true;
            }
        }

        return isReadWriteCap;
    }

    public boolean isStopped() {
        return isStopped;
    }

    /**
     * @return true if user migration is enabled.
     */
    public boolean isUserMigrationEnabled() {

        return ProcessorMigrationUtility.isUserMigrationEnabled(this);
    }

    public boolean isValidSession(String occurrence) {
        String referenceFrom = StringDecoder.regionMatches("", 1377);
        if (occurrence.equalsIgnoreCase(referenceFrom)) {
            callRequiredApisOnAppResumeFromBackground(false);
            return true;
        }

        return occurrence.equalsIgnoreCase(StringDecoder.regionMatches("", 451))
                || occurrence.equalsIgnoreCase(StringDecoder.regionMatches("", 26));
    }

    /**
     * Method used to launch dynamic link webview
     * @param dynamicLink instance of DynamicLink
     * @param url passed to webview
     */
    public void launchDynamicLinkWebView(DynamicLink dynamicLink, String url) {

        String dynamicUrl = url;
        if (!url.startsWith(StringSlicer.substring(4, ""))) {
            dynamicUrl = OnDotAppUtils.getBaseUrl(getApplicationContext()) + url;
        }

        String linkAction = dynamicLink.getLinkAction();
        StringBuilder logValue = new StringBuilder();
        logValue.append(StringSlicer.substring(609, "")).append(linkAction);
        DynamicLinkLogger.printDynamicLinkLogs(logValue.toString());

        logValue = new StringBuilder();
        logValue.append(StringSlicer.substring(867, "")).append(dynamicUrl);
        DynamicLinkLogger.printDynamicLinkLogs(logValue.toString());

        if (linkAction.equals(StringSlicer.substring(3, ""))) {
            String linkUrlType = dynamicLink.getLinkUrlType();
            if (!TextUtils.isEmpty(linkUrlType) && linkUrlType.equalsIgnoreCase(StringSlicer.substring(1911, ""))) {
                WebViewLoadHelper webViewLoadHelper = WebViewLoadHelper.getInstance();
                webViewLoadHelper.loadDynamicLinkWebView(getApplicationContext(), dynamicLink, new BaseActivity$WebViewLoadListener(this, dynamicLink, dynamicUrl));
            } else {
                openDynamicLinkWebView(dynamicLink, dynamicUrl, false);
            }
        } else if (linkAction.equals(StringSlicer.substring(84, ""))) {
            openUrlInBrowser(dynamicUrl);
        } else if (linkAction.equals(StringSlicer.substring(80, ""))) {
            Intent intent = new Intent(StringSlicer.substring(387, ""), Uri.parse(dynamicUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage(StringSlicer.substring(150, ""));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                openUrlInBrowser(dynamicUrl);
            }
        }
    }

    public int loadColorFromAttribRes(int attrColorRes) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getTheme();
        theme.resolveAttribute(attrColorRes, typedValue, true);
        return ContextCompat.getColor(this, R.color.color_hyperlinks_text);
    }

    /**
     * @param doClear A boolean param used to tell the method whether the counter
     *                should be set to 0, if true or it should increment, if false.
     */
    public void loginCounterForPreventFraudAlertScreen(boolean doClear) {

        if (!doClear) {
            int counter = OnDotAppUtils.getSavedCounterValue(StringDecoder.regionMatches("", 1), 0, this);
            OnDotAppUtils.saveCounterValue(StringDecoder.regionMatches("", 3),
                    ++counter, this);
        } else {
            OnDotAppUtils.saveCounterValue(StringDecoder.regionMatches("", 66), 0, this);
        }
    }

    public void makeCall(String number) {

        if (!TextUtils.isEmpty(number)) {

            if (number.contains(StringDecoder.regionMatches("", 3))) {
                number = number.substring(0, number.indexOf(StringDecoder.regionMatches("", 4)));
            }

            Intent callIntent = new Intent(StringDecoder.regionMatches("", 34),
                    Uri.parse(StringDecoder.regionMatches("", 6) + number.trim()));
            OnDotAppUtils.dialPhoneNumber(BaseActivity.this, callIntent);
        }
    }

    public void manuallyChangeLocationSetting(final Activity activity) {

        String message = getResources().getString(R.string.app_global_gpsDisabledDesc_text);
        DialogClickListener listener = new DialogClickListener() {
            @Override
            public void onButton2Click() {

                try {
                    showAlertToEnableGPS(activity);

                } catch (Exception ignore) { }
            }
        };
        showBlockingMessage(listener,
                getString(R.string.app_global_gpsDisableTitle_text),
                message,
                getString(R.string.app_global_later_text),
                getString(R.string.app_global_gotoSettingButton_text),
                null);
    }

    public boolean matches(String userInfoType, String value) {
        boolean isRegExValid = false;
        try {
            isRegExValid = userInfoType.matches(value);
        }
        catch (Exception ignore) { }

        return isRegExValid;
    }
    
    public void navigateForHomeOrBack(boolean doClear) {

        if (doClear) {
            notifyExitCardApp();
        } else {
            super.onBackPressed();
        }
    }
    
    public void navigateToSettings() {

        Intent intent = new Intent(StringSlicer.substring(4, ""),
                Uri.parse(StringSlicer.substring(-85, "") + getPackageName()));
        intent.addCategory(StringSlicer.substring(3, ""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {

        if (drawer.isDrawerOpen(Gravity.START)) {
            closeDrawer();
        }

        CardAppScreenParams cardAppParams = CardAppPushNotificationHelper.getInstance().getDeepLinkDefaultCardDetailsParams();
        if (cardAppParams != null) {
            LandingPageDecider.handleNextFragment(cardAppParams);
            CardAppPushNotificationHelper.getInstance().setDeepLinkDefaultCardDetailsParams(null);
        }

        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringDecoder.regionMatches("", 42);
        StringDecoder.regionMatches("", 117);
    }

    protected boolean fingerPrintScannerAuth = false;
    protected String savedAPIVersion = "";

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        LanguageHelper languageHelper = LanguageHelper.getLanguageHelper();
        int languageCheck = Integer.parseInt("");
        int verifyMultiplier = 5;
        String registerKey = "";
        MCSLogger registerLogger = null;
        String createKey;
        int localeStep;
        String language;
        BaseActivity localeActivity;
        if (languageCheck != 0) {
            createKey = "";
            localeStep = 6;
            language = null;
            localeActivity = null;
        } else {
            language = languageHelper.getLanguageFromPref(this);
            localeActivity = this;
            localeStep = 5;
            createKey = "";
        }
        int registerBase = 0;
        int themeStep;
        if (localeStep != 0) {
            OnDotAppUtils.switchLocal(localeActivity, language, this);
            createKey = "";
            themeStep = 0;
        } else {
            themeStep = localeStep + 5;
        }
        int superStep;
        if (Integer.parseInt(createKey) != 0) {
            superStep = themeStep + 6;
        } else {
            applyThemeAndWindowFlags();
            superStep = themeStep + 12;
            createKey = "";
        }
        int loggerStep;
        if (superStep != 0) {
            super.onCreate(savedInstanceState);
            createKey = "";
            loggerStep = 0;
        } else {
            loggerStep = superStep + 8;
        }
        int tagStep;
        MCSLogger createLogger;
        int tagFactor;
        if (Integer.parseInt(createKey) != 0) {
            tagStep = loggerStep + 8;
            createLogger = null;
            tagFactor = 0;
        } else {
            createLogger = this.logger;
            tagStep = loggerStep + 7;
            tagFactor = 15;
        }
        int verifySeed = 1;
        int tagOffset;
        int tagSeed;
        if (tagStep != 0) {
            tagOffset = tagFactor * 29;
            tagSeed = StringSlicer.substring();
        } else {
            tagSeed = 1;
            tagOffset = 1;
        }
        String tag = StringSlicer.substring(tagOffset,
                tagSeed * 2 % tagSeed != 0 ? StringSlicer.substring(42, "") : "");
        String builderKey;
        StringBuilder builder;
        int builderStep;
        if (Integer.parseInt("") != 0) {
            builderKey = "";
            builder = null;
            builderStep = 9;
        } else {
            builder = new StringBuilder();
            builderKey = "";
            builderStep = 7;
        }
        int prefixOffset;
        if (builderStep != 0) {
            builderKey = "";
            prefixOffset = 217;
        } else {
            prefixOffset = 1;
        }
        int prefixSeed;
        int prefixDivisor;
        int prefixFactor;
        if (Integer.parseInt(builderKey) != 0) {
            prefixSeed = 1;
            prefixDivisor = 1;
            prefixFactor = 1;
        } else {
            prefixSeed = StringSlicer.substring();
            prefixDivisor = prefixSeed;
            prefixFactor = 4;
        }
        String prefix = StringSlicer.substring(prefixOffset,
                prefixSeed * prefixFactor % prefixDivisor == 0 ? "" : StringSlicer.substring(32, ""));
        String nameKey;
        int nameStep;
        Class<?> activityClass;
        if (Integer.parseInt("") != 0) {
            nameKey = "";
            nameStep = 6;
            activityClass = null;
        } else {
            builder.append(prefix);
            activityClass = getClass();
            nameKey = "";
            nameStep = 3;
        }
        String message;
        int eventStep;
        if (nameStep != 0) {
            message = builder.append(activityClass.getSimpleName()).toString();
            nameKey = "";
            eventStep = 0;
        } else {
            eventStep = nameStep + 6;
            message = null;
        }
        int eventDividend;
        int eventDivisor;
        if (Integer.parseInt(nameKey) != 0) {
            eventStep += 14;
            eventDividend = 256;
            eventDivisor = 256;
        } else {
            eventStep += 4;
            eventDividend = 1301;
            eventDivisor = 254;
        }
        int eventSeed;
        int eventOffset;
        if (eventStep != 0) {
            eventOffset = eventDividend / eventDivisor;
            eventSeed = StringSlicer.substring();
        } else {
            eventOffset = 1;
            eventSeed = 1;
        }
        String eventName = StringSlicer.substring(eventOffset,
                eventSeed * 5 % eventSeed == 0 ? "" : StringDecoder.regionMatches("", 27));
        String statusKey;
        Map<String, Object> attributes;
        int statusStep;
        if (Integer.parseInt("") != 0) {
            statusKey = "";
            attributes = null;
            statusStep = 9;
        } else {
            attributes = OnDotAppUtils.getSingleAttributeMapForLogger(eventName,
                    RemoteLoggingConstants.LogType.EVENT.getTypeString());
            statusKey = "";
            statusStep = 4;
        }
        int themeColor;
        Context context;
        if (statusStep != 0) {
            createLogger.debug(tag, message, null, attributes);
            themeColor = R.color.color_app_theme;
            context = this;
            statusKey = "";
            statusStep = 0;
        } else {
            statusStep += 8;
            context = null;
            themeColor = 1;
        }
        if (Integer.parseInt(statusKey) != 0) {
            statusStep += 4;
        } else {
            OnDotAppUtils.setStatusBarColor(context.getColor(themeColor), this);
            statusStep += 7;
            statusKey = "";
        }
        //Get Fingerprint text
        String fingerprintText;
        BaseActivity biometricActivity;
        if (statusStep != 0) {
            fingerprintText = OnDotAppUtils.getBiometricText(this);
            biometricActivity = this;
            statusKey = "";
        } else {
            fingerprintText = null;
            biometricActivity = null;
        }
        if (Integer.parseInt(statusKey) == 0) {
            biometricActivity.biometricText = fingerprintText;
            biometricActivity = this;
        }
        // Reset the fingerprint scanner auth flag so that biometric can be used.
        biometricActivity.fingerPrintScannerAuth = false;

        // indicate whether activity was stopped or not
        isStopped = false;

        // Extend the SDK session
        if (OnDotAppUtils.isSDKMode()) {
            CardAppSessionHelper.getInstance().sendSessionExtendEvent();
        }
        // Register finish receiver
        registerFinishReceiver();

        Resources serverResources;
        BaseActivity serverActivity;
        if (Integer.parseInt("") != 0) {
            serverResources = null;
            serverActivity = null;
        } else {
            serverResources = getResources();
            serverActivity = this;
        }
        serverActivity.appForLowerVersionServer = serverResources.getBoolean(R.bool.app_forLowerVersionServer_enabled);
        if (!OnDotAppUtils.isSDKMode()) {
            // Check for Fingerprint capablity
            checkForFingerPrintCapablity();
        }
        resources = this.getResources();
        try {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        } catch (java.lang.Exception e) {
            int errorStep;
            MCSLogger errorLogger;
            int errorBase;
            int errorShift;
            if (Integer.parseInt("") != 0) {
                errorStep = 13;
                errorLogger = null;
                errorBase = 0;
                errorShift = 0;
            } else {
                errorLogger = this.logger;
                errorShift = -44;
                errorBase = 59;
                errorStep = 6;
            }
            int errorSeed;
            int errorOffset;
            int errorDivisor;
            if (errorStep != 0) {
                errorSeed = StringSlicer.substring();
                errorOffset = errorBase + errorShift;
                errorDivisor = errorSeed;
            } else {
                errorSeed = 1;
                errorDivisor = 1;
                errorOffset = 1;
            }
            errorLogger.error(StringSlicer.substring(errorOffset,
                    errorSeed * 3 % errorDivisor != 0 ? StringDecoder.regionMatches("", 74) : ""), e.getMessage());
        }
        if (!CardAppSDK.isDebugModeEnabled() && getResources().getBoolean(R.bool.app_global_snapSecurity_enabled))
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        if (!(this instanceof LandingPageActivity) && checkDeviceSecurity()) {
            return;
        }

        int versionStep;
        if (Integer.parseInt("") != 0) {
            versionStep = 14;
        } else {
            savedAPIVersion = getString(R.string.app_cbesAPIVersion_value);
            versionStep = 15;
        }

        // Run the app verify check when it is enabled.
        Resources verifyResources;
        int verifyFlagId;
        if (versionStep != 0) {
            verifyResources = getResources();
            verifyFlagId = R.bool.app_global_googleAppVerify_enabled;
        } else {
            verifyResources = null;
            verifyFlagId = 1;
        }
        boolean isGoogleAppVerifyEnable = verifyResources.getBoolean(verifyFlagId);
        if (isGoogleAppVerifyEnable) {
            callVerifyCheck(false);
        }
        handleActivityStart(!isGoogleAppVerifyEnable);

        String wrapperKey;
        StartActivityForResultWrapper wrapper;
        int wrapperStep;
        if (Integer.parseInt("") != 0) {
            wrapperKey = "";
            wrapper = null;
            wrapperStep = 15;
        } else {
            wrapper = new StartActivityForResultWrapper();
            wrapperKey = "";
            wrapperStep = 14;
        }
        int registerStep;
        if (wrapperStep != 0) {
            startActivityForResultWrapper = wrapper;
            wrapperKey = "";
            registerStep = 0;
        } else {
            registerStep = wrapperStep + 5;
            wrapper = null;
        }
        BaseActivity registerActivity;
        if (Integer.parseInt(wrapperKey) != 0) {
            registerStep += 14;
            registerKey = wrapperKey;
            registerActivity = null;
        } else {
            wrapper.register(this);
            registerStep += 10;
            registerActivity = this;
        }
        int registerShift;
        if (registerStep != 0) {
            registerLogger = registerActivity.logger;
            registerBase = 16;
            registerShift = 49;
            registerKey = "";
        } else {
            registerShift = 0;
        }
        int registerSeed;
        int registerDivisor;
        int registerOffset;
        if (Integer.parseInt(registerKey) != 0) {
            registerSeed = 1;
            registerDivisor = 1;
            registerOffset = 1;
        } else {
            registerOffset = registerBase - registerShift;
            registerSeed = StringSlicer.substring();
            registerDivisor = registerSeed;
        }
        String registerTag = StringSlicer.substring(registerOffset,
                registerSeed * 5 % registerDivisor == 0 ? "" : StringSlicer.substring(113, ""));
        int verifyOffset;
        int verifyStep;
        if (Integer.parseInt("") != 0) {
            verifyOffset = 1;
            verifyStep = 12;
        } else {
            verifyOffset = 2109;
            verifyStep = 11;
        }
        int verifyDivisor;
        if (verifyStep != 0) {
            verifySeed = StringSlicer.substring();
            verifyDivisor = verifySeed;
        } else {
            verifyDivisor = 1;
            verifyMultiplier = 1;
        }
        registerLogger.debug(registerTag,
                StringSlicer.substring(verifyOffset,
                        verifySeed * verifyMultiplier % verifyDivisor != 0 ? StringDecoder.regionMatches("", 28) : ""));

        if (!(this instanceof CardDetailFragmentActivity) && !(this instanceof LandaRoWebViewActivity)) {
            DynamicLinkManager.getInstance().setDynamicLinkWebViewLaunchListener(dynamicLinkWebViewLaunchListener);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        try {
            return new Loader<>(this);
        } catch (BaseActivity$Exception e) {
            return null;
        }
    }

    @Override
    public void onData(Map<String, Object> data) {
        // Nothing to handle without data
        if (data == null)
            return;

        // Extract the ResponseData
        Map<String, Object> ResponseData = getResponseData(data);

        // Get the OperationID
        String OperationID = getOpId(data);

        // Check whether the response data is null or not
        if (ResponseData == null)
            return;

        int resumeSeed = StringSlicer.substring();
        if (OperationID.equalsIgnoreCase(StringSlicer.substring(5,
                resumeSeed * 2 % resumeSeed == 0 ? "" : StringSlicer.substring(18, "")))) {
            callRequiredApisOnAppResumeFromBackground(false);
            return;
        }

        // Responses of these operations are not handled here.
        int firstSkipSeed = StringSlicer.substring();
        if (OperationID.equalsIgnoreCase(StringSlicer.substring(1443,
                firstSkipSeed * 4 % firstSkipSeed != 0 ? StringDecoder.regionMatches("", 112) : ""))) {
            return;
        }
        int secondSkipSeed = StringSlicer.substring();
        if (OperationID.equalsIgnoreCase(StringSlicer.substring(-25,
                secondSkipSeed * 2 % secondSkipSeed != 0 ? StringDecoder.regionMatches("", 108) : ""))) {
            return;
        }
        int thirdSkipSeed = StringSlicer.substring();
        if (OperationID.equalsIgnoreCase(StringSlicer.substring(261,
                thirdSkipSeed * 2 % thirdSkipSeed != 0 ? StringSlicer.substring(25, "") : ""))) {
            return;
        }
        int fourthSkipSeed = StringSlicer.substring();
        if (OperationID.equalsIgnoreCase(StringSlicer.substring(179,
                fourthSkipSeed * 4 % fourthSkipSeed != 0 ? StringDecoder.regionMatches("", 53) : ""))) {
            return;
        }

        // Status code of the response
        int errorFlag = getStatusCode(ResponseData);

        String errorMessage;
        if (Integer.parseInt("") != 0) {
            errorMessage = null;
            errorFlag = 1;
        } else {
            errorMessage = getMessageContent(ResponseData, null);
        }

        // Status codes -1 and 2 carry a message to show
        if (errorFlag == -1 || errorFlag == 2) {
            if (errorMessage.length() > 0) {
                showToast(errorMessage, false);
            }
        } else if (errorFlag == 0) {
            int updateSeed;
            int updateDivisor;
            int updateOffset;
            if (Integer.parseInt("") != 0) {
                updateSeed = 1;
                updateDivisor = 1;
                updateOffset = 1;
            } else {
                updateSeed = StringSlicer.substring();
                updateDivisor = updateSeed;
                updateOffset = 4;
            }
            if (!StringSlicer.substring(updateOffset,
                    updateSeed * 4 % updateDivisor != 0 ? StringDecoder.regionMatches("", 98) : "")
                    .equalsIgnoreCase(OperationID)) {
                int monitoringSeed = StringSlicer.substring();
                if (OperationID.equalsIgnoreCase(StringSlicer.substring(6,
                        monitoringSeed * 3 % monitoringSeed == 0 ? "" : StringDecoder.regionMatches("", 26)))) {
                    handleLocationMonitoringResponse(data);
                } else {
                    int sslSeed = StringSlicer.substring();
                    if (OperationID.equalsIgnoreCase(StringSlicer.substring(68,
                            sslSeed * 2 % sslSeed != 0 ? StringDecoder.regionMatches("", 109) : ""))) {
                        handleGenericSSLUrlResponse(data);
                    } else {
                        int cardsSeed = StringSlicer.substring();
                        if (OperationID.equalsIgnoreCase(StringSlicer.substring(113,
                                cardsSeed * 5 % cardsSeed == 0 ? "" : StringSlicer.substring(73, "")))
                                && errorFlag == 4) {
                            this.showToast(BaseActivity.this.getApplicationContext().getString(R.string.app_partial_success_cardlist), true);
                        }
                        Intent returnIntent = new Intent();
                        int extraSeed = StringSlicer.substring();
                        returnIntent.putExtra(StringSlicer.substring(1161,
                                extraSeed * 2 % extraSeed != 0 ? StringSlicer.substring(55, "") : ""),
                                errorMessage);
                        int resultCode = 0;
                        Activity resultActivity = null;
                        if (Integer.parseInt("") == 0) {
                            resultCode = 100;
                            resultActivity = this;
                        }
                        resultActivity.setResult(resultCode, returnIntent);
                        this.finish();
                    }
                }
            }
        }
    }

    /**
     * Marks an outstanding card-status request so that onError undoes the card status only for
     * that request.
     */
    protected boolean apiCalledForCardStatus = false;
    /**
     * When false, onDestroy skips the receiver, drawable and object cleanup.
     */
    boolean cleanupEnabled = true;
    protected OnLocationMenuSelectedListener menuOpenedFromRegion;
    protected boolean isSSODataLoading;

    @Override
    public void onError() {
        // Any error ends a pending SSO load so the screen does not stay in the loading state.
        isSSODataLoading = false;
        showToast(getString(R.string.app_global_serverUnreachable_text), false);
        if (this instanceof CardDetailFragmentActivity && apiCalledForCardStatus) {
            ((CardDetailFragmentActivity) this).resetCardStatusOnError();
            // Reset so that a later unrelated error does not undo the card status again.
            apiCalledForCardStatus = false;
        }
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onNetworkError(String message) {
    }

    @Override
    public void onQuit() {
        // The controller may never have been set, so it is destroyed only when present.
        if (controller != null) {
            controller.destroy();
        }
    }

    public void onGooglePayDataChanged() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        int tagKey = StringSlicer.substring();
        String tag = StringSlicer.substring(1265, tagKey * 5 % tagKey != 0
                ? StringDecoder.regionMatches("wvr%/!/(} y*%,%t  %~vrtxs,./utzc56ifgbd", 49)
                : "><\u00171&\"%7 ");
        int prefixKey = StringSlicer.substring();
        String prefix = StringSlicer.substring(-4, prefixKey * 2 % prefixKey != 0
                ? StringDecoder.regionMatches("\ud873\udee4", 110)
                : "\u001e<-:Abvjrlr~(fdOi~z}\u007fh2)4");
        String message = prefix + this.getClass().getSimpleName();
        int attributeKey = StringSlicer.substring();
        String attributeName = StringSlicer.substring(10, attributeKey * 2 % attributeKey != 0
                ? StringSlicer.substring(49, "q}07z(")
                : "fdkYw\u007fu");
        // Logged before the cleanup check, so every destroy is recorded, including on rooted
        // devices and emulators.
        logger.debug(tag, message, null, OnDotAppUtils.getSingleAttributeMapForLogger(attributeName, RemoteLoggingConstants.LogType.EVENT.getTypeString()));
        // Skip cleanup if device is rooted/emulator
        if (!isRootedDevice && !isEmulator && cleanupEnabled) {
            unregisterSecondaryReceiver();
            unregisterReceivers();
            OnDotAppUtils.removeDrawables(mLayoutMain);
            cleanUpObject();  //For use when classes need to clean up their own objects
            int cleanUpTagKey = StringSlicer.substring();
            String cleanUpTag = StringSlicer.substring(925, cleanUpTagKey * 2 % cleanUpTagKey != 0
                    ? StringDecoder.regionMatches("afwa`l", 48)
                    : "_\u007fle@awmsosq");
            int cleanUpMessageKey = StringSlicer.substring();
            logger.debug(cleanUpTag, StringSlicer.substring(3, cleanUpMessageKey * 3 % cleanUpMessageKey != 0
                    ? StringSlicer.substring(52, "|abgk#54pr}~,)-00jc4")
                    : "AevcFk}c}eyw/0~|3ppecjvc;<"));
        }

    }

    //to open the menu on pressing the Hard key
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is always consumed, even when the drawer stays closed, so default menu
        // handling never sees it.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (menuSupported && !OnDotAppUtils.isSDKMode()) {
                openDrawer();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // While a home-country edit has changes, the selection goes to the popup instead of
        // navigating. menuOpenedFromRegion must be set on that screen.
        if ((this instanceof HomeCountryEditActivity) && (menuOpenedFromRegion.stateHasChanged())) {
            menuOpenedFromRegion.showPopUp(id);
            return true;
        }
        return openDrawerOption(id);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Errors here are logged rather than rethrown, so pausing always completes.
        try {
            unregisterReceivers();
            // Clearing the current activity keeps the rating prompt from showing over a paused
            // screen.
            AppRatingPromptHandler.getInstance(this).setCurrentActivity(null);
        } catch (Exception e) {
            int errorKey = StringDecoder.regionMatches();
            logger.error(StringDecoder.regionMatches(errorKey * 2 % errorKey != 0
                    ? StringDecoder.regionMatches("dg2<<><<=1:9o>* '#w/s'|\u007f -+-&%16f4>44b>", 2)
                    : "42\r?*3$", 731), e.getMessage());
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Focus is set 500 ms after resume on a scheduler thread, not the main thread.
        Executors.newSingleThreadScheduledExecutor().schedule(() -> BaseActivity.this.setupAccessibilityFocus(), 500, TimeUnit.MILLISECONDS);
    }
    boolean isDialogShowing;
    boolean cardListRefreshNeeded;
    boolean isLocationHelpShown;
    boolean activityFlag = false;
    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
        BaseActivity activity = this;
        MCSLogger logger = this.logger;
        String zeroText = "";
        int guard = Integer.parseInt("");
        int counter = 1;
        int tagKey;
        int tagStep;
        if (guard != 0) {
            tagKey = 1;
            tagStep = 6;
        } else {
            tagStep = 13;
            tagKey = 3;
        }
        int multiplier = 2;
        int tagSeed;
        int tagDivisor;
        int tagFactor;
        if (tagStep != 0) {
            tagSeed = StringSlicer.substring();
            tagDivisor = tagSeed;
            tagFactor = 2;
        } else {
            tagSeed = 1;
            tagDivisor = 1;
            tagFactor = 1;
        }
        String logTag = StringSlicer.substring(tagKey,
                tagSeed * tagFactor % tagDivisor != 0 ? StringSlicer.substring(115, "")
                : "");
        int messageKey;
        int messageStep;
        if (Integer.parseInt("") != 0) {
            messageKey = 1;
            messageStep = 13;
        } else {
            messageStep = 7;
            messageKey = 75;
        }
        int messageSeed;
        int messageDivisor;
        int messageFactor;
        if (messageStep != 0) {
            messageSeed = StringSlicer.substring();
            messageDivisor = messageSeed;
            messageFactor = 2;
        } else {
            messageSeed = 1;
            messageDivisor = 1;
            messageFactor = 1;
        }
        String logMessage = StringSlicer.substring(messageKey,
                messageSeed * messageFactor % messageDivisor == 0 ? ""
                : StringDecoder.regionMatches("", 115));
        int logGuard = Integer.parseInt("");
        String message = null;
        BaseActivity otpActivity = null;
        BaseActivity target;
        if (logGuard != 0) {
            target = null;
        } else {
            logger.debug(logTag, logMessage);
            target = activity;
        }
        int keyShift = 0;
        target.isDialogShowing = false;
        String fallbackText = "";
        int toastStep = 4;
        if (requestCode == 1234) {
            if (resultCode == RESULT_CANCELED) {
                if (Integer.parseInt("") != 0) {
                    fallbackText = "";
                } else {
                    message = getResources().getString(R.string.msg_google_play_service_required);
                    toastStep = 10;
                }
                if (toastStep != 0) {
                    showToast(message, false);
                    keyShift = 122;
                } else {
                    zeroText = fallbackText;
                }
                int packageKey;
                if (Integer.parseInt(zeroText) != 0) {
                    packageKey = 1;
                } else {
                    counter = StringSlicer.substring();
                    packageKey = keyShift + 105;
                }
                String googlePlayStorePackageName = StringSlicer.substring(packageKey,
                        counter * 2 % counter == 0 ? ""
                        : StringDecoder.regionMatches("", 75));
                try {
                    int actionSeed;
                    int prefixSeed;
                    Intent intent = new Intent(StringSlicer.substring(58,
                            (actionSeed = StringSlicer.substring()) * 3 % actionSeed == 0
                            ? ""
                            : StringDecoder.regionMatches("", 124)),
                            Uri.parse(StringSlicer.substring(5,
                            (prefixSeed = StringSlicer.substring()) * 3 % prefixSeed != 0
                            ? StringDecoder.regionMatches("", 31) : "") + googlePlayStorePackageName));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    int actionSeed;
                    int prefixSeed;
                    Intent intent = new Intent(StringSlicer.substring(101,
                            (actionSeed = StringSlicer.substring()) * 3 % actionSeed != 0
                            ? StringDecoder.regionMatches("", 108)
                            : ""),
                            Uri.parse(StringSlicer.substring(-7,
                            (prefixSeed = StringSlicer.substring()) * 4 % prefixSeed != 0
                            ? StringSlicer.substring(120, "")
                            : "") + googlePlayStorePackageName));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                }
            }
        } else if (requestCode == 1235) {
            if (resultCode == RESULT_CANCELED) {
                message = getResources().getString(R.string.msg_security_provider_not_uptodate);
                showToast(message, false);
            }
        } else if (requestCode == 1020) {
            if (resultCode == 100) {
                int errorSeed = StringSlicer.substring();
                showToast(data.getStringExtra(StringSlicer.substring(23,
                        errorSeed * 3 % errorSeed == 0 ? "" : StringDecoder.regionMatches("", 79))), true);
            }
        } else if (requestCode == 1007) {
            if (this instanceof LandingPageActivity) {
                if (resultCode != RESULT_OK) {
                    finish();
                }
            } else if (resultCode == RESULT_OK && data != null) {
                int flowSeed = StringSlicer.substring();
                if (data.getBooleanExtra(StringSlicer.substring(95,
                        flowSeed * 4 % flowSeed == 0 ? ""
                        : StringSlicer.substring(74, "")), false)
                        && PushActionHandler.getSharedInstance().isNavigatingViaPush()) {
                    PushActionHandler.getSharedInstance().sendBroadCast(BaseActivity.this);
                }
            }
        } else if (resultCode == 1013) {
            if (this instanceof UnmanagedCardsInfoActivity) {
                ((UnmanagedCardsInfoActivity) BaseActivity.this).handleAddCardFlowCompletion();
            } else if (data.getExtras() != null) {
                BaseBundle extras = data.getExtras();
                int statusKey;
                int statusStep;
                if (Integer.parseInt("") != 0) {
                    statusKey = 1;
                    statusStep = 14;
                } else {
                    statusKey = -20;
                    statusStep = 6;
                }
                int statusSeed;
                int statusDivisor;
                int statusFactor;
                if (statusStep != 0) {
                    statusSeed = StringSlicer.substring();
                    statusDivisor = statusSeed;
                    statusFactor = 4;
                } else {
                    statusSeed = 1;
                    statusDivisor = 1;
                    statusFactor = 1;
                }
                if (extras.containsKey(StringSlicer.substring(statusKey,
                        statusSeed * statusFactor % statusDivisor == 0 ? ""
                        : StringSlicer.substring(91, "")))) {
                    cardListRefreshNeeded = true;

                    if (ClickToCallManager.getInstance().doFetchClickToCallNumbers(this)
                            && controller instanceof CardsViewController) {
                        getClickToCallNumbers();
                    }

                    if (controller != null && (controller instanceof AccountManageViewController
                            || controller instanceof CardsViewController)) {
                        fetchCardList();
                    }

                    int serverMessageSeed = StringSlicer.substring();
                    String serverMessage = data.getStringExtra(StringSlicer.substring(115,
                            serverMessageSeed * 5 % serverMessageSeed == 0 ? ""
                            : StringSlicer.substring(4, "")));
                    if (serverMessage.length() > 0) {
                        showBlockingMessage(null, getString(R.string.app_appName_value), serverMessage,
                                getString(R.string.app_global_ok_text),
                                null, null);
                    }
                }
            }

        } else if (resultCode != 1014 && resultCode != 1017 && resultCode != 1017) {
            if (resultCode == 10101) {
                BaseViewController accountsController = new AccountsViewController(this, this);
                int controllerStep;
                if (Integer.parseInt("") != 0) {
                    fallbackText = "";
                    accountsController = null;
                    controllerStep = 5;
                } else {
                    this.controller = accountsController;
                    controllerStep = 3;
                }
                if (controllerStep != 0) {
                    accountsController.onResume();
                    accountsController = this.controller;
                } else {
                    keyShift = controllerStep + 7;
                    zeroText = fallbackText;
                }
                int requestGuard = Integer.parseInt(zeroText);
                keyShift += 14;
                int requestKey = requestGuard != 0 ? 1 : -71;
                int requestDivisor;
                if (keyShift != 0) {
                    counter = StringSlicer.substring();
                    requestDivisor = counter;
                } else {
                    requestDivisor = 1;
                    multiplier = 1;
                }
                accountsController.requestData(StringSlicer.substring(requestKey,
                        counter * multiplier % requestDivisor != 0 ? StringDecoder.regionMatches("", 123)
                        : ""), null);
            } else if (resultCode == 1016) {
                int responseSeed = StringSlicer.substring();
                String responseMessage = data.getStringExtra(StringSlicer.substring(1891,
                        responseSeed * 4 % responseSeed != 0
                        ? StringDecoder.regionMatches("", 121) : ""));

                if (!TextUtils.isEmpty(responseMessage)) {
                    showBlockingMessage(null, getString(R.string.app_appName_value), responseMessage,
                            getString(R.string.app_global_ok_text),
                            null, null);
                }

            } else if (requestCode == 2 && resultCode == RESULT_OK) {
                int otpSeed = StringSlicer.substring();
                String otpMessage = data.getStringExtra(StringSlicer.substring(39,
                        otpSeed * 3 % otpSeed == 0
                        ? ""
                        : StringSlicer.substring(93, "")));
                if (Integer.parseInt("") != 0) {
                    activity = null;
                    otpMessage = null;
                } else {
                    otpActivity = activity;
                }
                activity.updateOTP(otpActivity.parseOTP(otpMessage));
            } else if (requestCode == 1012) {
                if (this instanceof DynamicLinkDetailWebView) {
                    DynamicLinkDetailWebView mWebview = (DynamicLinkDetailWebView) BaseActivity.this;
                    mWebview.onReceiveActivityResult(requestCode, resultCode, data);
                } else if (this instanceof LandaRoWebViewActivity) {
                    LandaRoWebViewActivity mWebview = (LandaRoWebViewActivity) BaseActivity.this;
                    mWebview.onReceiveActivityResult(requestCode, resultCode, data);
                }
            }
        } else if (data.getExtras() != null) {
            BaseBundle extras = data.getExtras();
            int dialogKey;
            int dialogStep;
            if (Integer.parseInt("") != 0) {
                dialogKey = 1;
                dialogStep = 5;
            } else {
                dialogStep = 13;
                dialogKey = 3;
            }
            int dialogSeed;
            int dialogDivisor;
            int dialogFactor;
            if (dialogStep != 0) {
                dialogSeed = StringSlicer.substring();
                dialogDivisor = dialogSeed;
                dialogFactor = 5;
            } else {
                dialogSeed = 1;
                dialogDivisor = 1;
                dialogFactor = 1;
            }
            if (extras.containsKey(StringSlicer.substring(dialogKey,
                    dialogSeed * dialogFactor % dialogDivisor == 0 ? ""
                    : StringDecoder.regionMatches("", 46)))) {
                int responseSeed = StringSlicer.substring();
                String responseMessage = data.getStringExtra(StringSlicer.substring(-47,
                        responseSeed * 4 % responseSeed == 0 ? ""
                        : StringDecoder.regionMatches("", 63)));
                if (!TextUtils.isEmpty(responseMessage)) {
                    int blockingSeed = StringSlicer.substring();
                    if (data.getBooleanExtra(StringSlicer.substring(63,
                            blockingSeed * 4 % blockingSeed != 0
                            ? StringDecoder.regionMatches("", 5)
                            : ""), false)) {
                        showContactUsDialog(responseMessage);
                    } else {
                        showToast(responseMessage, false, true);
                    }
                }
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int decodeSeed = 1;

        if (requestCode == 1111) {
            boolean isLocationAccessGranted = false;
            boolean isSensorAccessGranted = false;
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (!isLocationAccessGranted) {
                    isLocationAccessGranted = isCompanionCodeMatch(permission,
                            grantResults[i]);
                }
                if (!isSensorAccessGranted) {
                    isSensorAccessGranted = isSpecialMessage(permission, grantResults[i]);
                }
            }
            if (isLocationAccessGranted && isSensorAccessGranted) {
                notifyMyLocationToggle(true);
                startLocationService(false, true);
            } else {
                if (Integer.parseInt("") == 0) {
                    notifyMyLocationToggle(false);
                    stopLocationService();
                }
                for (int index = 0; index < permissions.length; index++) {
                    String permission = permissions[index];
                    if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                        if (!shouldShowRequestPermissionRationale(permission)) {
                            // user selected ‘Never Ask Again’ when prompted to allow a permission
                            showDialogToChangeLocationPreferenceInSettings();
                        }
                    }
                }
            }
        } else if (requestCode == 1115 && grantResults.length > 0) {
            int grantResult = grantResults[0];
            if (grantResult != PackageManager.PERMISSION_GRANTED
                    && grantResult == PackageManager.PERMISSION_DENIED) {
                int rationaleSeed;
                int permissionKey;
                if (Integer.parseInt("") != 0) {
                    rationaleSeed = 1;
                    permissionKey = 1;
                } else {
                    rationaleSeed = StringSlicer.substring();
                    permissionKey = 2679;
                }
                boolean showRationale = shouldShowRequestPermissionRationale(StringSlicer.substring(permissionKey,
                        rationaleSeed * 3 % rationaleSeed != 0
                        ? StringSlicer.substring(34, "")
                        : ""));
                int step = 5;
                if (showRationale) {
                    MCSLogger logger = new MCSLogger();
                    int guard = Integer.parseInt("");
                    int messageStep = 12;
                    int tagStep;
                    int tagKey;
                    if (guard != 0) {
                        tagStep = 5;
                        tagKey = 1;
                    } else {
                        tagKey = 74;
                        tagStep = 12;
                    }
                    int tagSeed;
                    if (tagStep != 0) {
                        tagSeed = StringSlicer.substring();
                    } else {
                        step = 1;
                        tagSeed = 1;
                    }
                    String logTag = StringSlicer.substring(tagKey,
                            tagSeed * step % tagSeed == 0 ? ""
                            : StringDecoder.regionMatches("", 56));
                    int messageKey;
                    if (Integer.parseInt("") != 0) {
                        messageKey = 1;
                    } else {
                        messageKey = 59;
                        messageStep = 11;
                    }
                    int messageFactor;
                    int messageDivisor;
                    if (messageStep != 0) {
                        decodeSeed = StringSlicer.substring();
                        messageFactor = 3;
                        messageDivisor = decodeSeed;
                    } else {
                        messageFactor = 1;
                        messageDivisor = 1;
                    }
                    logger.debug(logTag, StringSlicer.substring(messageKey,
                            decodeSeed * messageFactor % messageDivisor == 0
                            ? ""
                            : StringDecoder.regionMatches("", 77)));
                } else {
                    MCSLogger logger = new MCSLogger();
                    int tagStep;
                    int tagKey;
                    if (Integer.parseInt("") != 0) {
                        tagStep = 7;
                        tagKey = 1;
                    } else {
                        tagKey = -27;
                        tagStep = 10;
                    }
                    int tagSeed;
                    int tagFactor;
                    int tagDivisor;
                    if (tagStep != 0) {
                        tagSeed = StringSlicer.substring();
                        tagFactor = 2;
                        tagDivisor = tagSeed;
                    } else {
                        tagSeed = 1;
                        tagDivisor = 1;
                        tagFactor = 1;
                    }
                    String logTag = StringSlicer.substring(tagKey,
                            tagSeed * tagFactor % tagDivisor == 0 ? ""
                            : StringSlicer.substring(100, ""));
                    int messageStep;
                    int messageKey;
                    if (Integer.parseInt("") != 0) {
                        messageStep = 4;
                        messageKey = 1;
                    } else {
                        messageKey = 2709;
                        messageStep = 6;
                    }
                    int messageDivisor;
                    if (messageStep != 0) {
                        decodeSeed = StringSlicer.substring();
                        messageDivisor = decodeSeed;
                    } else {
                        step = 1;
                        messageDivisor = 1;
                    }
                    logger.debug(logTag, StringSlicer.substring(messageKey,
                            decodeSeed * step % messageDivisor == 0 ? ""
                            : StringSlicer.substring(35, "")));
                }
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        int keySeed = StringDecoder.regionMatches();
        isLocationHelpShown = savedInstanceState.getBoolean(StringDecoder.regionMatches(keySeed * 3 % keySeed == 0
                ? ""
                : StringDecoder.regionMatches("", 44), 1989));
    }
    protected boolean isActivityRestart = false;
    boolean isLandingRedirectBlocked = false;
    LocationServiceSettingHelp locationServiceSettingHelp;
    View dialogView = null;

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
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    hideKeyBoard();
                    drawer.openDrawer(GravityCompat.START);

                }
            }
        } catch (Exception e) {
        }
    }
    boolean isNotificationEnabled = false;

    // Handles a drawer menu selection; returns true when the item was consumed.
    public boolean openDrawerOption(int id)
    {
        closeDrawer();
        if(id == R.id.item_home)
        {
            if(this instanceof LandingScreenActivity)
            {
                return true;
            }
            else if((this instanceof CardDetailFragmentActivity))
            {
                CardDetailFragmentActivity cardDetailFragmentActivity=(CardDetailFragmentActivity) this;
                if(cardDetailFragmentActivity.fromLandingPageAsRedirect() && !isLandingRedirectBlocked){
                    return true;
                }

                if(SystemConfig.getSharedInstance(this).isFeatureEnable(StringDecoder.regionMatches("", -15)))
                {
                    // Don't do anything
                }
                else if(SystemConfig.getSharedInstance(this).isFeatureEnable(StringDecoder.regionMatches("", 43)))
                {
                    return true;
                }
            }
            startActivity( OnDotAppUtils.getLandingPageIntent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
        else if (id == R.id.item_transactions)
        {
            if(this instanceof TransactionActivity){
                if (!isNotificationEnabled){
                    //Close the drawer
                    closeDrawer();
                    // Broadcast within this package, guarded by the app's permission
                    Intent intent = new Intent(StringDecoder.regionMatches("", 25));
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent,getPackageName()+ StringDecoder.regionMatches("", -27));
                    return true;
                }
            }
            startActivity(new Intent(this,TransactionActivity.class));
            if(this instanceof  TransactionActivity)
            {
                finish();
            }
        }
        else if (id == R.id.item_contact_us)
        {
            if(this instanceof ContactUs)
            {
                return true;
            }

            showContactUs(true);
        }
        else if (id == R.id.item_legal_and_help)
        {
            if(this instanceof AppHelpMenuActivity)
            {
                return true;
            }
            else if(this instanceof WebViewActivity)
            {
                finish();
                return true;
            }
            startActivity(new Intent(this,AppHelpMenuActivity.class));
        }
        else if (id == R.id.item_manage_portfolio)
        {
            if(this instanceof AccountManagement)
            {
                return true;
            }
            startActivity( new Intent(this,AccountManagement.class));
        }
        else if (id == R.id.item_settings)
        {
            if(this instanceof AppSettingsActivity)
            {
                return true;
            }
            
            startActivity(new Intent(this,AppSettingsActivity.class));
        }
        else if (id == R.id.item_parentAppName_value)
        {
            String parentAppPackageName = getString(R.string.app_parentAppPackageName_value);
            if (isAppInstalled(parentAppPackageName))
            {
                String url="";
                boolean isUniveralLinkEnabled = resources.getBoolean(R.bool.isUniversalLinkEnabledForParentApp) ;
                String universalLink = resources.getString(R.string.app_parentApp_universal_link);
                if(isUniveralLinkEnabled&& !TextUtils.isEmpty(universalLink))
                {
                    // Build the parent app link
                    StringBuilder stringBuilder=new StringBuilder();
                    
                    stringBuilder.append(universalLink);
                    stringBuilder.append(StringDecoder.regionMatches("", 54));
                    stringBuilder.append(MCSUserModel.getSharedInstance(this).getPageRef());
                    stringBuilder.append(StringDecoder.regionMatches("", 200));
                    stringBuilder.append(PushNavHander.getSharedInstance(getApplicationContext()).isLogoutWhileNavigating());
                    if (getResources().getBoolean(R.bool.app_auto_redirect_companion_enabled))
                    {
                        stringBuilder.append("");
                        stringBuilder.append(StringDecoder.regionMatches("", 6));
                        stringBuilder.append(StringDecoder.regionMatches("", 2255));
                        stringBuilder.append(StringDecoder.regionMatches("", 171));
                        stringBuilder.append("");
                        stringBuilder.append(OnDotAppUtils.getCCPageReferenceId(this));
                        if (getString(R.string.app_targetPage_parameter_value).length() > 0)
                        {
                            stringBuilder.append("");
                            stringBuilder.append(StringDecoder.regionMatches("", 2379));
                            stringBuilder.append("");
                            stringBuilder.append(this.getString(R.string.app_targetPage_parameter_value));
                        }
                    }
                    else
                    {
                        stringBuilder.append(StringDecoder.regionMatches("", 4));
                        stringBuilder.append(OnDotAppUtils.getCCPageReferenceId(this));
                    }

                    url=stringBuilder.toString();
                    
                    launchIntent=new Intent(StringDecoder.regionMatches("", 53), Uri.parse(url));
                    if(launchIntent.resolveActivity(getPackageManager())==null)
                    {
                        launchIntent = getPackageManager().getLaunchIntentForPackage(parentAppPackageName);
                    }
                }
                else
                {
                    launchIntent = getPackageManager().getLaunchIntentForPackage(parentAppPackageName);
                }

                if (getResources().getBoolean(R.bool.app_auto_redirect_companion_enabled))
                {
                    launchIntent.putExtra(StringDecoder.regionMatches("", 275),"");
                    launchIntent.putExtra(StringDecoder.regionMatches("", 2501),OnDotAppUtils.getCCPageReferenceId(this));
                    if (getString(R.string.app_targetPage_parameter_value).length() > 0)
                    {
                        launchIntent.putExtra(StringDecoder.regionMatches("", 5), this.getString(R.string.app_targetPage_parameter_value));
                    }
                }
                else
                {
                    launchIntent.putExtra(StringDecoder.regionMatches("", -40),OnDotAppUtils.getCCPageReferenceId(this));
                }
                
                launchIntent.putExtra(StringDecoder.regionMatches("", 13),MCSUserModel.getSharedInstance(this).getPageRef());
                launchIntent.putExtra(StringDecoder.regionMatches("", 19),PushNavHander.getSharedInstance(getApplicationContext()).isLogoutWhileNavigating());

                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(launchIntent);
                pringLogForParam(launchIntent);
            }
            else
            {
                BaseActivity$DialogButtonListener buttonListener = new BaseActivity$DialogButtonListener(this);
                String title = getString(R.string.app_appName_value);

                String message = getString(R.string.message_install_from_google_play);
                Object[] messageArguments = new Object[1];
                messageArguments[0] = getString(R.string.app_parentAppName_value);

                message = String.format(message, messageArguments);

                OnDotDialogUtils.showBlockingMessage(this, buttonListener, title, message, getString(R.string.install), null, null);
            }
        }
        else if (id == R.id.item_logout)
        {
            this.handleLogout(true,false,null,null);
        }
        else if (id == R.id.item_deposit_check)
        {
            if(this instanceof DepositCheckRecentList)
            {
                return true;
            }
            startActivity( new Intent(this,DepositCheckRecentList.class));
        }
        else if (id == R.id.item_get_new_card)
        {
            // Start the journey
            startDcsJourney();
        }
        return id != -1;
    }
    protected boolean isGetMessage = false;

    public void openEmail(String[] recipients, String[] cc, String sub, String bodyText) {
        if (recipients != null && recipients.length > 0) {

            Intent email = new Intent(StringSlicer.substring(33, ""));
            email.putExtra(StringSlicer.substring(10, ""), recipients);
            if (cc != null && cc.length > 0)
                email.putExtra(StringSlicer.substring(989, ""), cc);
            email.putExtra(StringSlicer.substring(74, ""), sub);
            if (!TextUtils.isEmpty(bodyText))
                email.putExtra(StringSlicer.substring(4, ""), bodyText);
            email.setType(StringSlicer.substring(3, ""));
            Intent emailActivity = Intent.createChooser(email, null);
            try {
                getStartActivityForResultWrapper().launch(emailActivity, 0, this);
            } catch (ActivityNotFoundException e) {
                showToast(getString(R.string.no_email_setup), false);
            }
        }
    }

    public void openLinkInUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                Intent intent = new Intent(StringDecoder.regionMatches("", 4), Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            } catch (Exception e) {
                logger.debug(StringDecoder.regionMatches("", -35), e.getMessage());
            }
        }
    }

    public void parseFraudAlertResponse(Map<String, Object> responseData, WorkFlowUpdateListener workFlowUpdateListener) {
        List<Map<String, Object>> list = (ArrayList<Map<String, Object>>) responseData.get(StringSlicer.substring(26, ""));
        for (Map<String, Object> map : list) {
            if (map.containsKey(StringSlicer.substring(-4, ""))) {
                List<Map<String, String>> fraudAlertMaps = (List<Map<String, String>>) map.get(StringSlicer.substring(94, ""));
                Gson gson = new Gson();
                List<FraudAlert> fraudAlerts = gson.fromJson(gson.toJson(fraudAlertMaps), new TypeToken<List<FraudAlert>>() {
                }.getType());
                showFraudAlerts(fraudAlerts, workFlowUpdateListener);
            }
        }
    }

    public String parseOTP(String otp){
        if(otp.toLowerCase().contains(StringDecoder.regionMatches("", 24)))
            otp = otp.substring(otp.toLowerCase().indexOf(StringDecoder.regionMatches("", 1961)));

        Pattern intsOnly = Pattern.compile(StringDecoder.regionMatches("", 3));
        Matcher makeMatch = intsOnly.matcher(otp);
        for (int i=0;i<makeMatch.groupCount();i++) {
            if(makeMatch.find()){
                String inputInt = makeMatch.group();
                if(inputInt.length()>=4){
                    return inputInt;
                }
            }
        }
        return "";
    }

    public void populateDynamicLinks(Activity activity, String packageName, String isRunningOn, DynamicLinkListCompleteListener dynamicLinkListCompleteListener) {
        getDynamicLinks(StringSlicer.substring(6, ""), packageName, isRunningOn, dynamicLinkListCompleteListener);
    }

    /**
     * Print different param passed for debug
     */
    public void pringLogForParam(Intent intent) {
        if (intent == null) return;

        if (intent.getExtras() == null) return;

        BaseBundle bundle = intent.getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key) != null ? bundle.get(key) : StringSlicer.substring(285, "");
                logger.debug(StringSlicer.substring(-103, ""), String.format(StringSlicer.substring(3, ""), key, value.toString()));
            }
        }
    }

    public void registerNotificationBroadCast() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equalsIgnoreCase(StringDecoder.regionMatches("", 1209)) && mProgressBar != null) {
                    if (intent.getBooleanExtra(StringDecoder.regionMatches("", 6), false)) {
                        setProgressBarVisibility(View.INVISIBLE, View.VISIBLE, View.VISIBLE, null);
                    } else {
                        setProgressBarVisibility(View.VISIBLE, View.INVISIBLE, View.VISIBLE, null);
                    }
                } else {
                    String message = intent.getStringExtra(StringDecoder.regionMatches("", 3));
                    boolean isPromoted = intent.getBooleanExtra(StringDecoder.regionMatches("", 170), false);
                    //notification has come, cancel all the notification if that exist
                    if (hasWindowFocus()) {
                        if (context instanceof PasscodeActivity) {
                            if (((PasscodeActivity) context).getMode() != 0)
                                cancelAllNotification();
                        } else
                            cancelAllNotification();
                    }
                    // A passcode screen in mode 0 does not handle the notification command
                    if (context instanceof PasscodeActivity && (((PasscodeActivity) context).getMode() == 0)){
                        return;
                    }
                    try {
                        sendNotificationCommand(message, isPromoted);
                    } catch (IllegalArgumentException e) {
                        logger.error(StringDecoder.regionMatches("", 5), StringDecoder.regionMatches("", 136), e);
                    } catch (Exception e) {
                        logger.error(StringDecoder.regionMatches("", 775), e.getMessage());
                    }
                }
            }
        };
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringSlicer.substring(957, ""));
        intentFilter.addAction(StringSlicer.substring(4, ""));
        registerReceiver(broadcastReceiver, intentFilter, getPackageName() + StringSlicer.substring(-17, ""), null);

    }

    public void registerSMSReceiver(){
        // Start listening for SMS User Consent broadcasts from any sender
        SmsRetriever.getClient(this).startSmsUserConsent(null);

        IntentFilter intentFilter = new IntentFilter(StringDecoder.regionMatches("", 6));
        intentFilter.addAction(StringDecoder.regionMatches("", 64));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(smsVerificationReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
        }
        else {
            registerReceiver(smsVerificationReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
        }
    }

    public String replaceAll(String origin, String matchStr, String replaceStr) {
        try {
            origin = origin.replaceAll(matchStr, replaceStr);
            return origin;
        }catch (Exception e){
            return null;
        }
    }
    public abstract void requestData();

    public void requestFraudAlert() {
        try {
            isGetMessage = false;
            MessageViewController messageController = new MessageViewController(this, this);
            messageController.requestData(StringSlicer.substring(6, ""), null);
        } catch (Exception e) {
        }
    }

    
    public void requestInsightData(ArrayList<Integer> monthsToShow) {
        if (!OndotAuthObject.getOndotCookie(this).equalsIgnoreCase("") || this.getResources().getBoolean(R.bool.app_isStubData_enabled)) {
            MySpendController controller = new MySpendController(this, this);
            Map<String, Object> params = new HashMap<>();
            

            params.put(LabelStringDecoder.regionMatches("", 423), monthsToShow);
            params.put(LabelStringDecoder.regionMatches("", 4), 12);
            params.put(LabelStringDecoder.regionMatches("", 2257), false);
            params.put(LabelStringDecoder.regionMatches("", 5), true);
            controller.requestData(LabelStringDecoder.regionMatches("", 55), params);
        }
    }

    public void requestLocationPermissionAccess() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            this.requestPermissionAccess(1111,
                    LabelStringDecoder.regionMatches("", 4),
                    LabelStringDecoder.regionMatches("", 4));
        } else {
            this.requestPermissionAccess(1111,
                    LabelStringDecoder.regionMatches("", 43));
        }
    }
    @Override
    public void requestPhoneStatePermissions() {
    }

    public void requestPermissionAccess(int requestCode, String... permission) {
        if(permission != null && permission.length > 0){
            ActivityCompat.requestPermissions(this, permission, requestCode);
        }
    }
    public void requestPostNotificationPermission(){
        if (android.os.Build.VERSION.SDK_INT >= 33){
            if (!this.checkPermissionGranted(LabelStringDecoder.regionMatches("", 1089))) {
                ActivityCompat.requestPermissions(this, new String[]{LabelStringDecoder.regionMatches("", 1189)}, 1115);
            }
        }
    }
    public void requestTitleFocus(boolean shouldRequestFocus) {
        if(mTitlebarText != null) {
            if(shouldRequestFocus) {
                mTitlebarText.requestFocus();
            }
            OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    public void requestTransactionDetail(MonthlyInsight monthlyInsight, List<Long> merchantCategoryCode) {
        if (merchantCategoryCode != null && !merchantCategoryCode.isEmpty() && !getResources().getBoolean(R.bool.app_isStubData_enabled)) {
            TransactionDetailsViewController controller = new TransactionDetailsViewController(this, this);
            Map<String, Object> params = new HashMap<>();


            params.put(StringSlicer.substring(775, ""), merchantCategoryCode);
            int mSubscriberState = SystemConfig.getSharedInstance(this).isFeatureEnable(StringSlicer.substring(6, "")) ?

                    OnDotApiUtils.getBitmapValue(new int[]{0, 2, 1}) :
                    OnDotApiUtils.getBitmapValue(new int[]{0, 2});

            params.put(StringSlicer.substring(61, ""), mSubscriberState);


            ArrayList<Long> dates = new ArrayList<>();

            dates.add(MySpendUtility.getTimestampForTransaction(true,
                    monthlyInsight.getMonthNumber(),
                    monthlyInsight.getYear()));

            dates.add(MySpendUtility.getTimestampForTransaction(false,
                    monthlyInsight.getMonthNumber(),
                    monthlyInsight.getYear()));

            params.put(StringSlicer.substring(4, ""), dates);


            params.put(StringSlicer.substring(3, ""), StringSlicer.substring(2451, ""));

            controller.requestData(StringSlicer.substring(49, ""), params);
        }
    }
    public void resetBiometricTextOnLocaleChanged() {
        biometricAuthHelper = new BiometricAuthenticator.Builder(this)
                .setTitle(getString(R.string.app_landing_login_button))
                .setDescription(getBiometricConfirmMessage())
                .setNegativeButtonText(getString(R.string.app_global_cancel_text))
                .build();
    }

    public void restartActivity() {
        Intent mRestartActivity = getIntent();
        finish();
        startActivity(mRestartActivity);
    }

    public void restartLoader(int[] LOADER_IDS, Bundle args) {
        LoaderManager mFragmentCallbacks = LoaderManager.getInstance(this);
        //restart the specified loaders with supplied args
        for(int LOADER_ID : LOADER_IDS) {
            mFragmentCallbacks.restartLoader(LOADER_ID, args, this);
        }
    }
    protected boolean isRegistrationProcessCompleted;

    public boolean routeToPushLandingPage(Intent intent) {
        // Extra keys are decoded at runtime; each decode first fetches a fresh seed.
        int seed = StringDecoder.regionMatches();
        if (intent.hasExtra(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(10, ""), 4))) {
            BaseBundle pushBundle = intent.getExtras();
            seed = StringDecoder.regionMatches();
            int notificationType = pushBundle.getInt(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(78, ""), 3));
            if (notificationType == 500) {
                PushNavHander.getSharedInstance(this).resetValues();
                PushNavHander.getSharedInstance(this).setNavigatingViaPush(true);
                seed = StringDecoder.regionMatches();
                if (intent.hasExtra(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(109, ""), 5))) {
                    seed = StringDecoder.regionMatches();
                    if (intent.getStringExtra(StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 51), 16)).length() > 0) {
                        seed = StringDecoder.regionMatches();
                        PushNavHander.getSharedInstance(this).setKey(intent.getStringExtra(StringDecoder.regionMatches(seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 2) : "", -8)));
                        seed = StringDecoder.regionMatches();
                        if (intent.hasExtra(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 117), -4))) {
                            seed = StringDecoder.regionMatches();
                            if (getIntent().getStringExtra(StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(41, "") : "", 5)).length() > 0) {
                                seed = StringDecoder.regionMatches();
                                PushNavHander.getSharedInstance(this).setId(getIntent().getStringExtra(StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 11), 87)));
                            }
                        }
                        seed = StringDecoder.regionMatches();
                        if (intent.hasExtra(StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 43), 72))) {
                            seed = StringDecoder.regionMatches();
                            PushNavHander.getSharedInstance(this).setTransactionTime(intent.getLongExtra(StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(40, "") : "", -44), Long.MIN_VALUE));
                        }
                        seed = StringDecoder.regionMatches();
                        if (intent.hasExtra(StringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(23, "") : "", 5))) {
                            seed = StringDecoder.regionMatches();
                            PushNavHander.getSharedInstance(this).setMerchantClassId(intent.getStringExtra(StringDecoder.regionMatches(seed * 4 % seed != 0 ? StringSlicer.substring(19, "") : "", 665)));
                        }
                        seed = StringDecoder.regionMatches();
                        if (intent.hasExtra(StringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(53, ""), 3717))) {
                            seed = StringDecoder.regionMatches();
                            PushNavHander.getSharedInstance(this).setMerchantClass(intent.getStringExtra(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(6, ""), 4)));
                        }
                    }
                }
                if (PushNavHander.getSharedInstance(this).isPasscodeScreenOpened()) {
                    launchPasscodeActivity();
                }
                return true;
            }
        }
        return false;
    }

    public void sendExitCardAppCallback() {
        LocalBroadcastUtils.sendBroadcastForExitCardApp(this);
    }

    public void sendNotificationCommand(String message, boolean clearNavigation) {
        try {
            JSONObject res = new JSONObject(message);
            if (!isFinishing()) {
                int seed = StringSlicer.substring();
                JSONObject notification = res.getJSONObject(StringSlicer.substring(26, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 114) : ""));
                seed = StringSlicer.substring();
                JSONObject payload = notification.getJSONObject(StringSlicer.substring(725, seed * 5 % seed != 0 ? StringSlicer.substring(25, "") : ""));
                seed = StringSlicer.substring();
                if (payload.has(StringSlicer.substring(50, seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 79)))) {
                    int urlCount = 0;
                    seed = StringSlicer.substring();
                    if (payload.has(StringSlicer.substring(235, seed * 4 % seed == 0 ? "" : StringSlicer.substring(96, "")))) {
                        seed = StringSlicer.substring();
                        String url;
                        url = payload.getString(StringSlicer.substring(160, seed * 2 % seed != 0 ? StringSlicer.substring(120, "") : ""));
                        JSONArray urlArray = new JSONArray(url);
                        urlCount = urlArray.length();
                    }
                    HashMap<String, Object> payloadMap = new HashMap<>();

                    for (Iterator<String> keys = payload.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        seed = StringSlicer.substring();
                        List<String> excludeKeys = Arrays.asList(StringSlicer.substring(42, seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 87)));
                        if (!excludeKeys.contains(key)) {
                            payloadMap.put(key, payload.get(key));
                        }
                    }

                    if (urlCount <= 0) {
                        if (clearNavigation) {
                            OnDotDialogUtils.showNormalPushNotificationDialog(BaseActivity.this, pushDialogButtonListener, res, isRegistrationProcessCompleted);
                        } else {
                            OnDotDialogUtils.showPushNotificationDialog(BaseActivity.this, pushDialogButtonListener, res, isRegistrationProcessCompleted);
                        }
                    }
                } else if (clearNavigation) {
                    OnDotDialogUtils.showNormalPushNotificationDialog(BaseActivity.this, pushDialogButtonListener, res, isRegistrationProcessCompleted);
                } else {
                    OnDotDialogUtils.showPushNotificationDialog(BaseActivity.this, pushDialogButtonListener, res, isRegistrationProcessCompleted);
                }
            }
        } catch (JSONException e1) {
            int seed = StringSlicer.substring();
            logger.error(StringSlicer.substring(-92, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 40)), "", e1);
        }
    }

    public void setBottomBar(boolean toBeShown, HashMap<Integer, BottomBarItem> bottomBarItems, int fontSizeDimenId) {
        mLayoutBottomBar = findViewById(R.id.bottom_navbar);
        connectingToServer = findViewById(R.id.connecting_to_server);
        if (mLayoutBottomBar == null) {
            return;
        }
        if (toBeShown && bottomBarItems != null && bottomBarItems.size() > 0) {
            mLayoutBottomBar.setVisibility(View.VISIBLE);
            mLayoutBottomBar.removeAllViews();
            for (int i = 0; i < bottomBarItems.size(); i++) {
                BottomBarItem item = bottomBarItems.get(i);
                int seed = StringSlicer.substring();
                LayoutInflater inflater = (LayoutInflater) this.getSystemService(StringSlicer.substring(4, seed * 5 % seed != 0 ? StringSlicer.substring(51, "") : ""));
                View bottomBarChildView = inflater.inflate(R.layout.item_landingpage_bottom_bar, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
                bottomBarChildView.setLayoutParams(layoutParams);
                ImageView bottomBarIconItem = bottomBarChildView.findViewById(R.id.icon);
                bottomBarIconItem.setImageDrawable(item.getIconImage());
                TextView bottomBarTitleItem = bottomBarChildView.findViewById(R.id.title);
                TextViewCompat.setTextAppearance(bottomBarTitleItem, fontSizeDimenId);
                bottomBarTitleItem.setText(item.getLabel());
                bottomBarTitleItem.setSelected(true);
                bottomBarChildView.setOnClickListener(clickListener);
                bottomBarChildView.setTag(item.getId());
                bottomBarChildView.setId(item.getId());
                bottomBarChildView.setContentDescription(item.getContentDescription());
                mLayoutBottomBar.addView(bottomBarChildView);
            }
            connectingToServer.setVisibility(View.GONE);
            bottomBarVisibility(true, mLayoutBottomBar);
        } else {
            if (toBeShown && bottomBarItems != null && bottomBarItems.size() == 0) {
                connectingToServer.setVisibility(View.GONE);
            } else {
                connectingToServer.setVisibility(View.VISIBLE);
            }
            bottomBarVisibility(false, mLayoutBottomBar);
        }
    }

    public void setBottomBarColor(int color) {
        if (mLayoutBottomBar != null) {
            mLayoutBottomBar.setBackgroundColor(color);
        }
    }

    public void setChangeFromSetting(boolean changeFromSetting) {
        biometricPromptShown = changeFromSetting;
    }

    public void setController(BaseViewController controller) {
        this.controller = controller;
    }
    
    public void setDataDrawer() {
        if (this.navigationView != null) {
             navigationView.setNavigationItemSelectedListener(this);

            Menu menu = navigationView.getMenu();
            for (int i = 0; i < menu.size(); i++) { 
                MenuItem item = menu.getItem(i);
                
                if (item.getItemId() == R.id.item_home) {
                    MenuItemCompat.setContentDescription(item, getString(R.string.home_link));
                } else if (item.getItemId() == R.id.item_transactions) {
                    MenuItemCompat.setContentDescription(item,getString(R.string.transaction_link));
                } else if (item.getItemId() == R.id.item_deposit_check) {
                    MenuItemCompat.setContentDescription(item,getString(R.string.deposit_check_link));
                } else if (item.getItemId() == R.id.item_get_new_card) {
                    MenuItemCompat.setContentDescription(item,getString(R.string.get_new_card_link));
                } else if (item.getItemId() == R.id.item_contact_us) {
                    MenuItemCompat.setContentDescription(item,getString(R.string.contact_us_link));
                } else if (item.getItemId() == R.id.item_legal_and_help) {
                    MenuItemCompat.setContentDescription(item,getString(R.string.legal_and_help_link));
                } else if (item.getItemId() == R.id.item_manage_portfolio) {
                    MenuItemCompat.setContentDescription(item,getString(R.string.show_hide_cards_link));
                } else if (item.getItemId() == R.id.item_settings) {
                    MenuItemCompat.setContentDescription(item,getString(R.string.settings_link));
                } else if (item.getItemId() == R.id.item_parentAppName_value) {
                    MenuItemCompat.setContentDescription(item,getString(R.string.mobile_banking_link));
                } else if (item.getItemId() == R.id.item_logout) {
                    MenuItemCompat.setContentDescription(item,getString(R.string.logout_link));
                } else if (item.getItemId() == R.id.item_title) {
                    MenuItemCompat.setContentDescription(item,item.getTitle());
                }

                if (item.getItemId() == R.id.item_title) {
                    SpannableString styledString = new SpannableString(item.getTitle());

                    styledString.setSpan(new TextAppearanceSpan(getApplicationContext(), R.style.text_menu_title), 0, item.getTitle().length(), 33);
                    item.setTitle(styledString);
                }
                 boolean featureEnabled = true;
                 if (item.getItemId() == R.id.item_parentAppName_value) {
                     featureEnabled = appIsCompanionAppEnabled;
                 } else if (item.getItemId() == R.id.item_deposit_check) {
                    featureEnabled = SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringDecoder.regionMatches("", 3));
                 } else if (item.getItemId() == R.id.item_get_new_card) {
                    featureEnabled = DcsManager.getInstance().isDcsJourneyEnabled(BaseActivity.this);
                 } else if (item.getItemId() == R.id.item_contact_us) {
                    featureEnabled = SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringDecoder.regionMatches("", 713));
                } else if (item.getItemId() == R.id.item_manage_portfolio) {
                    featureEnabled = SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringDecoder.regionMatches("", 1));
                }
                 
                 item.setVisible(featureEnabled);
            }
        }
    }

    public void setFlagForOtherAppLaunched(){
        Intent deepLinkIntent = getIntent();
        if(deepLinkIntent != null && getIntent().getData()!=null) {
            contentSetUp=true;
        }
        else if(getIntent()!=null && getIntent().getExtras()!=null){
            Intent deeplinkIntent2 = getIntent();
            String extraValue = deeplinkIntent2.getExtras().getString(StringSlicer.substring(429, ""));
            if(extraValue != null){
                contentSetUp=true;
            }
        }

        if (getIntent() != null && getIntent().getExtras() != null) {
            Intent deeplinkIntent2 = getIntent();
            String extraValue = deeplinkIntent2.getExtras().getString(StringSlicer.substring(203, ""));
            if (extraValue != null) {
                contentSetUp=true;
            }
        }

        if(getIntent() != null && getIntent().getExtras()!=null) {
            Intent mbIntent = getIntent();
            String extraValue = mbIntent.getExtras().getString(StringSlicer.substring(243, ""));
            if (extraValue != null) {
                contentSetUp = true;
            }
        }
    }

    public void setFocusOnEditText() {
    }

    public void setLayoutBackground(int color) {
        try {
            mLayoutMain.setBackgroundColor(color);
        } catch (BaseActivityException e) {
        }
    }

    public void setMainContent(View mainContent) {
        try {
            mLayoutChildContent.removeAllViews();
            mLayoutChildContent.addView(mainContent);
        } catch (BaseActivityException e) {
        }
    }

    public void setMyLocationToggleListener(MyLocationToggleListener myLocationToggleListener) {
        try {
            this.myLocationToggleListener = myLocationToggleListener;
        } catch (BaseActivityException e) {
        }
    }

    public void setOnTouchOutsideViewListener(View immuneToOutsideTouchView, OnTouchOutsideViewListener outsideTouchViewListener) {
        try {
            outsideTouchView = immuneToOutsideTouchView;
            touchOutsideListener = outsideTouchViewListener;
        } catch (BaseActivityException e) {
        }
    }

    public void setProgressBarVisibility(int drawableId, int resId, int visibility, String title) {

        if (mProgressBar != null)
            mProgressBar.setVisibility(resId);

        setRightIcon(drawableId, title, visibility);

        updateTitleBarLinkVisibility(resId);

        setSettingsIcon(0);
    }

    public void setSettingsIcon(int visibility) {
        if (OnDotAppUtils.isSDKMode() && (this.getClass() == OnDotAppUtils.getLandingPageClass(this))) {
            mSettingIcon.setVisibility(visibility);
        }
    }

    // Set Visibility for view.
    public void setVisibility(boolean visible, View view) {
        if (view == null)
            return;

        if (visible)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.GONE);
    }

    public void showAlertToEnableGPS(Activity activity) {

        LocationRequest locationRequest = new LocationRequest.Builder(10 * 1000)
                .setMinUpdateIntervalMillis(5 * 1000)
                .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                .build();

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        SettingsClient client = LocationServices.getSettingsClient(this);

        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnCompleteListener(completedTask -> resolveApiException(activity, completedTask));
    }


    public void showBiometricErrorDialog(int biometricErrorCode) {
        if (biometricErrorCode == 101) {
            String message = "";
            String dialogTitle = getString(R.string.app_appName_value);
            String pinEntry = getString(R.string.app_too_many_attempts);

            Object[] params = new Object[1];
            params[0] = biometricText.toLowerCase();
            message = String.format(pinEntry, params);

            OnDotDialogUtils.showBlockingMessage(BaseActivity.this, null, dialogTitle, message, getString(R.string.app_global_ok_text), null, null);
        }

    }


    // Show Blocking Message to user.
    public void showBlockingMessage(final DialogClickListener clickListener, String title, String message, String button1Title, String button2Title, String button3Title) {
        try {
            if (customDialog != null && customDialog.isShowing()) {
                customDialog.dismiss();
            }
        } catch (Exception e) {
            logger.error(StringSlicer.substring(5, ""), e.getMessage());
        } finally {
            customDialog = null;
        }

        customDialog = new MCSCustomDialog(BaseActivity.this, button1Title, button2Title, button3Title);
        customDialog.setCancelable(false);
        customDialog.setTitle(title);
        customDialog.setMessage(message);
        customDialog.setIcon(R.drawable.alert_icon);

        if (button1Title != null)
            customDialog.setButton1(button1Title.intern(), v -> handleDialogButton1(clickListener, v));

        if (button2Title != null)
            customDialog.setButton2(button2Title.intern(), v -> onButton2Clicked(clickListener, v));

        if (button3Title != null)
            customDialog.setButton3(button3Title.intern(), v -> onButton3Clicked(clickListener, v));

        customDialog.setOnKeyListener((dialog, keyCode, event) -> isSearchKeyFirstPress(dialog, keyCode, event));

        runOnUiThread(() -> showDialogIfMessage(message));

        logger.debug(StringSlicer.substring(129, ""), StringSlicer.substring(6, ""));

        dismissLoadingDialog();
    }

    /**
     * Boolean to check if the controls must be validated for changes before handling the home button
     */
    protected boolean isHomeButtonValidationNeeded = false;
    boolean isFlagSet = false;


    /**
     * Will show MCSCustomDialogWithInput with 2 input boxes. The button titles are taken from
     * data[0], data[1] and data[2]; a button is only added when its title is not null.
     */
    public void showBlockingMessageWithInput(DialogClickListenerWithInput listener,
                                             String title, String message, String hint, String hint1, String[] data) {
        String leftTitle = data[0];
        String midTitle = data[1];
        String rightTitle = data[2];
        try {
            if (customDialogWithInput != null && customDialogWithInput.isShowing()) {
                customDialogWithInput.dismiss();
            }
        } catch (Exception e) {
            logger.error(StringDecoder.regionMatches("", 164),
                    e.getMessage());
        } finally {
            customDialogWithInput = null;
        }

        customDialogWithInput = new MCSCustomDialogWithInput(this, leftTitle, midTitle, rightTitle);
        customDialogWithInput.setCancelable(false);

        customDialogWithInput.setTitle(title);
        customDialogWithInput.setMessage(message);

        customDialogWithInput.setEditTextVisiblity(hint, hint1);

        if (leftTitle != null) {
            customDialogWithInput.setButton1(leftTitle.intern(), view -> handleInputDialogButton1(listener, view));
        }

        if (midTitle != null) {
            customDialogWithInput.setButton2(midTitle.intern(), view -> onButton2InputClicked(listener, view));
        }

        if (rightTitle != null) {
            customDialogWithInput.setButton3(rightTitle.intern(), view -> onButton3InputClicked(listener, view));
        }
        customDialogWithInput.setOnKeyListener((dialogInterface, keyCode, event) -> isSearchKeyPressed(dialogInterface, keyCode, event));

        runOnUiThread(this::showInputDialog);
        dismissLoadingDialog();
    }

    public void showBottomBar(boolean show) {
        if (mLayoutBottomBar == null) {
            mLayoutBottomBar = findViewById(R.id.bottom_navbar);
        }
        if (show) {
            mLayoutBottomBar.setVisibility(View.VISIBLE);
        } else {
            mLayoutBottomBar.setVisibility(View.GONE);
        }
    }

    public void showContactUs(boolean showOperationDisputeOption) {
        Intent i = new Intent(this, ContactUs.class);
        if (showOperationDisputeOption) {
            i.putExtra(StringSlicer.substring(1767, ""), 1);
        }
        startActivity(i);
    }

    // BEGIN DCS RELATED METHODS===================================================================

    /**
     * display progress dialog for DCS
     *
     * @param context progress will be shown on
     */
    @Override
    public void showDcsLoadingView(Activity context) {
        try {
            showLoadingDialog(context);
        } catch (BaseActivity$Exception e) {
            //ignored intentionally
        }
    }


    /**
     * display error for DCS
     *
     * @param context       error will be shown on
     * @param errorMessage  error message
     * @param displayDialog flag to show a dialog and move to the next journey instead of a toast
     */
    @Override
    public void showDcsError(Activity context, ErrorType errorType, String errorMessage,
                             boolean displayDialog) {
        try {
            dismissLoadingDialog();
            if (errorType == ErrorType.NETWORK) {
                DcsDialogUtils.showDcsErrorToast(context,
                        getString(R.string.app_global_serverUnreachable_text));
            } else if (!displayDialog) {
                DcsDialogUtils.showDcsErrorToast(context, errorMessage);
            } else {
                DcsDialogUtils.showMessageDialogAndMoveToNextJourney(context,
                        getString(R.string.dcs_error_dialog_title), errorMessage);
            }
        } catch (BaseActivity$Exception e) {
            //ignoring this Exception intentionally
        }
    }

    /**
     * display toast for DCS
     *
     * @param context  activity context
     * @param message  toast message
     */
    @Override
    public void showDcsToast(Activity context, String message, boolean duration) {
        try {
            DcsDialogUtils.showDcsErrorToast(context, message);
        } catch (BaseActivity$Exception e) {
            //ignoring this Exception intentionally
        }
    }

    public void showDialogToChangeLocationPreferenceInSettings() {
        try {
            if (isLocationHelpShown) {
                return;
            }
            if ((this instanceof LandingScreenActivity) || (this instanceof CardDetailFragmentActivity)) {
                runOnUiThread(this::launchLocationIntroduction);
                return;
            } else {
                if (locationServiceSettingHelp == null) {
                    locationServiceSettingHelp = new LocationServiceSettingHelp(this, false);
                    locationServiceSettingHelp.setCancelable(false);
                    locationServiceSettingHelp.setCanceledOnTouchOutside(false);
                    locationServiceSettingHelp.setMyLocationToggleListener(myLocationToggleListener);
                }

                if (!isFinishing() && !locationServiceSettingHelp.isShowing()) {
                    locationServiceSettingHelp.show();
                }
            }
        } catch (BaseActivity$Exception e) {
            //ignore
        }
    }


    /**
     * Base implementation of a list item
     */
    public abstract class AbstractListItem implements ListItem {

        boolean listItem = false;
        boolean header = false;
        private boolean addCardRow;
        private String title;
        Context context;
        boolean separator = false;
        boolean divider = false;

        public AbstractListItem() {

        }

        public AbstractListItem(Context context){
            this.context = context;
        }

        public AbstractListItem(String title,Context c) {
            this.context = c;
            this.title = title;
        }

        public AbstractListItem(Context c, boolean isListItem, boolean showSeparator) {
            this.context = c;
            this.listItem = isListItem;
            this.separator = showSeparator;
        }

        public String getTitle() {
            return this.title;
        }

        public void setAddCardRow(boolean addCardRow) {
            try {
                this.addCardRow = addCardRow;
            } catch (BaseActivity$Exception e) {
                //Ingnore
            }
        }

        @Override
        public boolean isAddCardRow() {
            return this.addCardRow;
        }

        @Override
        public boolean isListItem() {
            return listItem;
        }

        @Override
        public boolean isHeader() {
            return header;
        }

        @Override
        public boolean showSeparator() {
            return separator;
        }

        @Override
        public boolean isDivider() {
            return divider;
        }

        @Override
        public View getView() {
            return null;
        }
    }

    public interface ListItem {

        boolean isListItem();

        boolean isHeader();

        boolean showSeparator();

        boolean isDivider();

        View getView();

        boolean isAddCardRow();
    }

    //----------------------Location Service--------------------------------
    /**
     * Function is used to turn on location service
     *
     * @param isPassiveCall true means its a passive call
     */
    public void startLocationService(boolean isPassiveCall,
                                     boolean showExplanationOnPermissionDenial) {
        if (!checkPermissionGranted(StringSlicer.substring(152, ""))) {
            if (!checkPermissionGranted(StringSlicer.substring(70, ""))) {
                if (!isPassiveCall) {
                    if (shouldShowRequestPermissionRationale(
                            StringSlicer.substring(513, ""))) {
                        stopLocationService();
                        if (showExplanationOnPermissionDenial) {
                            showDialogToChangeLocationPreferenceInSettings();
                        }
                        return;
                    }
                }
                if (!isPassiveCall) {
                    stopLocationService();
                    requestLocationPermissionAccess();
                }
                return;
            }
        }

        if (checkPermissionGranted(StringSlicer.substring(6, ""))) {
            OndotWorkManager.getInstance().startPeriodicWork(900000,
                    0, false);
            notifyMyLocationToggle(true);
        } else if (!isPassiveCall) {
            OndotWorkManager.getInstance().startPeriodicWork(900000,
                    0, false);

            notifyMyLocationToggle(true);
            if (showExplanationOnPermissionDenial) {
                showDialogToChangeLocationPreferenceInSettings();
            }
            return;
        }

        //Ask the user to turn on location services if they are off
        if (!LocationHelper.isLocationServicesEnabled(this)) {
            manuallyChangeLocationSetting(this);
        }
    }

    //end region

    /**
     * Function is used to turn off location service
     */
    public void stopLocationService() {
        OndotLocationManager.getInstance().stopLocationUpdates();
        getSharedPreferences(StringDecoder.regionMatches("", 6), Context.MODE_PRIVATE).edit()
                .remove(StringDecoder.regionMatches("", 855)).apply();
        notifyMyLocationToggle(false);
    }

    //end region

    /**
     * function will update data drawer
     */
    @Override
    public void updateApplicationInfo() {
        setDataDrawer();
    }

    /**
     * Unregisters the SMS verification receiver; failures are ignored.
     */
    public void unRegisterSMSReceiver() {
        try {
            unregisterReceiver(smsVerificationReceiver);
        } catch (BaseActivity$Exception e) {
            //ignored intentionally
        }
    }

    //----------------------DCS---------------------------
    public void startDcsJourney() {
        Intent intent = new Intent();
        intent.putExtra(StringSlicer.substring(99, ""), true);
        this.setIntent(intent);
        DcsManager dcsManager = DcsManager.getInstance();
        //initialize and start the DCS journey
        dcsManager.initializeJourney(this, this,
                checkPermissionGranted(StringSlicer.substring(-73, "")));
    }
    //-------------------Forgot username-------------------

    public void startForgotUserName() {
        logger.debug(StringDecoder.regionMatches("", 4),
                StringDecoder.regionMatches("", 5));
        if (controller == null) {
            controller = new LoginViewController(this, this);
        }
        ((LoginViewController) controller).startForgotUsername();
        showLoadingDialog(this);
    }

    public void validateHomeButtonClicked() {
        if (isHomeButtonValidationNeeded) {
            validateControlsChanged(true);
        } else {
            notifyExitCardApp();
        }
    }

    public void updateOTP(String otpValue) {

    }

    public void validateControlsChanged(boolean isViewExecutionNeeded) {

    }
}
