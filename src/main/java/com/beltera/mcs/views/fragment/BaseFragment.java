package com.beltera.mcs.views.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.LandingPageViewController;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.interfaces.MyLocationToggleListener;
import com.beltera.mcs.interfaces.OnLocationMenuSelectedListener;
import com.beltera.mcs.interfaces.OnTouchOutsideViewListener;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.push.PushNotificationDialogButtonListener;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.Res;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.LandingPageActivity;
import com.beltera.mcs.views.LocationServiceSettingHelp;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkListener;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkWebViewLaunchListener;
import com.beltera.mcs.widgets.MCSCustomDialog;
import com.beltera.mcs.widgets.MCSCustomDialogWithInput;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.g_2;

import app.listeners.b_2;

import y1.a_2;

import z1.c_2;

public abstract class BaseFragment extends Fragment implements a_2.a_3, UserInterfaceDelegate,
        NavigationView.OnNavigationItemSelectedListener, DcsJourneyFlowCallBack,StartActivityForResultWrapper.ActivityResultListener {

    public static final int SUCCESS = 100;
    public static final int FAILED = 101;
    public static final int FINISH_CHANGE_PWD = 1020;
    protected static final int REQUEST_CHECK_SETTINGS = 1;
    protected static final int LOCATION_SERVICE_HELP = 1098;
    public static final int REQUEST_PERMISSION_ACCESS = 1111;
    public static final int REQUEST_PERMISSION_ACCESS_CAMERA = 1113;
    public static final int REQUEST_PERMISSION_ACCESS_READ_PHONE_STATE = 1114;
    public static final int REQUEST_PERMISSION_ACCESS_ON_APP_LAUNCH = 1112;
    public static final int RESULT_CODE_PRIMARY_DEVICE = 10101;
    protected static boolean appIsCompanionAppEnabled;
    private static final int SMS_CONSENT_REQUEST = 2;
    private static final String IS_RESTART = "";
    private static final String OTP_PARSE = "";
    private static final String OTP_REGEX = "";
    private static final String TAG = "";
    protected static final int RECEIVER_FLAG_NOT_EXPORTED = Context.RECEIVER_NOT_EXPORTED;

    protected BaseViewController controller;
    protected LandingPageViewController landingPageController;
    protected boolean isRegistrationProcessCompleted;
    boolean isAddCardClicked;
    protected boolean isEmulator;
    boolean isRestart;
    protected boolean isRootedDevice;
    boolean isAddedCard;
    protected boolean isLandingPageStart;
    protected boolean isSSODataLoading;
    protected boolean callCardDynamicLink = true;
    public boolean dynamicLinkLoaderInProgress = false;
    protected Resources resources;
    protected boolean menuSupported;
    protected boolean fingerPrintScannerAuth = false;
    protected boolean isFromHome = false;
    MCSCustomDialog blockingMsgDialog;
    MCSCustomDialogWithInput blockingMsgDialogWithInput;
    boolean isOtherTransaction = false;
    boolean isLogoutByCancel = false;
    protected OnLocationMenuSelectedListener menuOpenedFromRegion;
    private boolean isOtherAppLaunched = false;
    private Dialog loadingSpinnerDialog;
    protected boolean isHomeButtonValidationNeeded = false;
    protected boolean isActivityRestart = false;
    protected boolean apiCalledForCardStatus = false;
    Intent mLocationServiceIntent;
    private View rootView;
    private NavigationView navigationView;
    private Res res;
    protected boolean appForLowerVersionServer;
    protected DrawerLayout drawer;
    private StartActivityForResultWrapper startActivityForResultWrapper;
    private MyLocationToggleListener myLocationToggleListener;
    private OnTouchOutsideViewListener mOnTouchOutsideViewListener;
    private View mTouchOutsideView;
    boolean hasCard = false;            // true when user has card; false when user doesn't have card
    LocationServiceSettingHelp locationServiceSettingHelp;
    TextView txtMenuAppVersion;
    protected MCSLogger logger = new MCSLogger();
    protected String savedAPIVersion = "";
    boolean isAppVerifyEnabled = true;
    Intent openApp;
    protected boolean isStopped = false;
    protected boolean isGetMessage = false;
    protected boolean isLaunchFromFraudAlertPush = false;
    protected String biometricText;

    private com.beltera.cardappbiometric.BiometricAuthenticator cardAppBiometricManager;

    protected boolean isErrorDialogShown = false;

    DialogClickListener rootedDeviceDialogClick = new DialogClickListener() {
        @Override
        public void onButton1Click() {
            if (BaseFragment.this.getActivity() instanceof LandingPageActivity) {
                getActivity().finish();
            } else handleLogout(false, false, null, null);
        }
    };

    DialogClickListener emulatorDialogClick = new DialogClickListener() {
        @Override
        public void onButton1Click() {
            if (BaseFragment.this.getActivity() instanceof LandingPageActivity) {
                getActivity().finish();
            } else handleLogout(false, false, null, null);
        }
    };


    protected static View.OnTouchListener editBoxTouchListener = (v, event) -> false;
    static View.OnLongClickListener disablePassword = v -> true;
    View toastView = null;
    DialogInterface.OnCancelListener onCancelGooglePlayServiceDlg;
    DialogInterface.OnCancelListener onCancelProviderDlg;
    PushNotificationDialogButtonListener dialogButtonListener;
    BroadcastReceiver internetConnection;
    private BroadcastReceiver notificationBroadcastReciever;
    private BroadcastReceiver notificationResBroadcastReciever;
    private BroadcastReceiver invalidSessionBroadcastReciever;
    private BroadcastReceiver systemMessageBroadcastReceiver;
    private BroadcastReceiver deprecatedApiBroadcastReceiver;
    private BroadcastReceiver invalidMfaLoginAttemptBroadcastReceiver;
    private BroadcastReceiver closeCardAppBroadcastReceiver;

    BroadcastReceiver dlPushReceiver;

    private View.OnClickListener bottomBarItemClickListener;
    private CompoundButton compoundView;
    private boolean isSettingChange;

    protected boolean isOTPUpdated;

    protected final BroadcastReceiver smsVerificationReceiver;
    protected boolean dlWebJourneyFromPushInProgress;

    DynamicLinkWebViewLaunchListener dynamicLinkWebViewLaunchListener;
    public DynamicLinkListener dynamicLinkListener;
    private final ActivityResultLauncher<Intent> dynamicLinkWebViewResultLauncher;

    public void cancelAllNotification() {
        ((NotificationManager) getActivity().getSystemService(StringSlicer.substring(76, ""))).cancelAll();
        getActivity().getSharedPreferences(StringSlicer.substring(134, ""), Context.MODE_PRIVATE).edit().clear().commit();
    }

    @Override
    public void onLoadFinished(c_2 loader, Object data) {
        onLoadFinished(loader, (Cursor) data);
    }

    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
        try {
            // Android 13 and above require an explicit export flag
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? getActivity().registerReceiver(receiver, intentFilter, RECEIVER_FLAG_NOT_EXPORTED) : getActivity().registerReceiver(receiver, intentFilter);
        } catch (Exception exception) {
            logger.error(StringDecoder.regionMatches("", 39), StringDecoder.regionMatches("", 165) + exception.getMessage());
            return null;
        }
    }

    public void requestTitleBarFocus(long milliseconds) {
        requestTitleBarFocus(milliseconds, true);
    }

    public void setTitleBar(boolean isBackBtnVisible, boolean isSdkBtnVisible, boolean isMainTitle, String titleText) {
        this.menuSupported = false;
        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).setTitleBar(isBackBtnVisible, isSdkBtnVisible, isMainTitle, titleText);
        if (isBackBtnVisible && isSdkBtnVisible)
            this.menuSupported = true;
        setSDKHomeButton(0);
    }
    public void showLoadingDialog(final Activity activity, final String message, final boolean fullScreen) {
        if (activity == null || activity.isFinishing()) return;
        try {
            if (loadingSpinnerDialog != null && loadingSpinnerDialog.isShowing()) return;
        } catch (Exception e) {
            logger.error(StringDecoder.regionMatches("", 3), e.getMessage());
        }

        loadingSpinnerDialog = new AppCompatDialog(activity);
        loadingSpinnerDialog.setCancelable(false);
        if (fullScreen) {
            loadingSpinnerDialog.setContentView(R.layout.dialog_loading_full_screen);
            loadingSpinnerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        else {
            loadingSpinnerDialog.setContentView(R.layout.dialog_loading);
            loadingSpinnerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ProgressBar progressBar = loadingSpinnerDialog.findViewById(R.id.progress_bar);
        Drawable progressDrawable = progressBar.getIndeterminateDrawable();
        progressDrawable.setTint(b_2.getColor(getContext(), R.color.color_primary_button_background));
        ((TextView) loadingSpinnerDialog.findViewById(R.id.tv_progress_message)).setText(message);
        ((TextView) loadingSpinnerDialog.findViewById(R.id.tv_progress_message)).setContentDescription(getString(R.string.app_dialog_loading_processing_link));
        loadingSpinnerDialog.show();
        if (fullScreen) {
            loadingSpinnerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
    public void showToast(final String message, final boolean isDissmissable, final boolean isFinishActivity) {
        if (g_2.j(message)) return;
        DialogClickListener dialogClickListener = new DialogClickListener() {
            @Override
            public void onButton1Click() {
                isErrorDialogShown = false;
            }
            @Override
            public void onButton2Click() {
                isErrorDialogShown = false;
            }
            @Override
            public void onButton3Click() {
                isErrorDialogShown = false;
            }
        };
        OnDotDialogUtils.showBlockingMessage(getContext(), dialogClickListener, getString(R.string.app_appName_value), message, getString(R.string.app_global_ok_text), null, null);
    }
    public void onLoadFinished(c_2<Cursor> loader, Cursor message) {
        if (message == null || message.isClosed()) {
            return;
        }

        if (message.isAfterLast()) {
            // rewind a cursor that was left past its last row
            message.moveToFirst();
            message.moveToPrevious();
        }
    }
    public void requestTitleBarFocus(long milliseconds, boolean setFocus) {
        Executors.newSingleThreadScheduledExecutor().schedule(new RequestTitleFocusTask(setFocus), milliseconds, TimeUnit.MILLISECONDS);
    }
    public void setTitleBar(boolean isBackBtnVisible, boolean isSdkBtnVisible, final String titleText, String subTitleText, View.OnClickListener subTitleOnClickListener) {
        menuSupported = false;
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setTitleBar(isBackBtnVisible, isSdkBtnVisible, titleText, subTitleText, subTitleOnClickListener);
        }else setSDKHomeButton(0);
        if (isBackBtnVisible && isSdkBtnVisible) menuSupported=true;
    }

    public class RequestTitleFocusTask implements Runnable {

        boolean focusRequested;

        public RequestTitleFocusTask(boolean setFocus) {
            focusRequested = setFocus;
        }

        @Override
        public void run() {
            // if talkback on, then set title focus
            if (OnDotAppUtils.isAccessibilityOn(getApplicationContext()) && getActivity() instanceof BaseActivity) {
                ((BaseActivity)getActivity()).requestTitleFocus(focusRequested);
            }
        }

    }
    public void showToast(final String errorMessage, final boolean isFinishActivity) {
        showToast(errorMessage, isFinishActivity, false);
    }

    public void showToast(String errorPID, final String errorMsg, final boolean isFinishActivity) {
        if (!TextUtils.isEmpty(errorPID) && errorPID.equalsIgnoreCase(StringSlicer.substring(1219, ""))) {
            showBlockingMessage(new DialogClickListener() {
                @Override
                public void onButton2Click() {
                    startForgotUserName(); finish();
                }

                @Override
                public void onButton3Click() {
                    finish();
                }
            }, getString(R.string.app_appName_value), errorMsg, getString(R.string.app_text_try_again), getString(R.string.app_forgot_forgotUsername_text), getString(R.string.app_text_later));
        }else showToast(errorMsg, isFinishActivity);
    }

}
