package com.beltera.mcs.views.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.CompoundButton;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import com.google.android.gms.common.api.Status;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.push.PushNotificationDialogButtonListener;
import com.beltera.mcs.utils.LocationHelper;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.AppTourActivity;
import com.beltera.mcs.views.LandingPageActivity;
import com.beltera.mcs.views.PasscodeActivity;
import com.beltera.mcs.views.UserGuideVideoPlay;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkListener;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkWebViewLaunchListener;

import callbacks.FragmentCallbacks;

/**
 * APIs and common code /functions for all activity in app.
 *
 */
@SuppressWarnings("deprecation")
public abstract class BaseFragment extends Fragment
        implements FragmentCallbacks.FragmentCallbackListener, UserInterfaceDelegate, NavigationView.OnNavigationItemSelectedListener,
        DcsJourneyFlowCallBack, StartActivityForResultWrapper.ActivityResultListener{


    protected boolean isLandingPageStart;
    Intent openApp;
    private boolean isOtherAppLaunched = false;



    protected MCSLogger logger = new MCSLogger();

    DialogInterface.OnCancelListener onCancelGooglePlayServiceDlg = di -> onGooglePlayServiceDialogCancel(di);

    DialogInterface.OnCancelListener onCancelProviderDlg = di -> onProviderDialogCancel(di);

    PushNotificationDialogButtonListener dialogButtonListener = (type, data) -> onPushNotificationDialogButtonClick(type, data);


    protected boolean isOTPUpdated = false;



    public void cancelAllNotification(int notificationId) {
        Context activity = getActivity();
        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(StringSlicer.substring(4, ""));
        notificationManager.cancel(notificationId);
    }

    public Intent registerReceiver (BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler) {
        Intent intent = null;
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int receiverFlag = 4 /*Context.RECEIVER_NOT_EXPORTED*/;
                intent = getActivity().registerReceiver(receiver, filter, broadcastPermission, scheduler, receiverFlag);
            } else {
                intent = getActivity().registerReceiver(receiver, filter, broadcastPermission, scheduler);
            }
        } catch (Exception e) {
            logger.error(StringSlicer.substring(-1, ""), StringSlicer.substring(6, "") + e.getMessage());
        }
        return intent;
    }



    private CompoundButton compoundView = null;



    /**
     * Show loading dialog.
     *
     * @param activity the activity
     */
    public void showLoadingDialog(Activity activity) {
        try {
            showLoadingDialog(activity, getString(R.string.app_dialog_loading_processing), false);
        } catch (BaseFragment$IOException ignored) {
        }
    }



    BroadcastReceiver internetConnection = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            OnDotDialogUtils.showNetworkConnectivityDialog(context);

        }
    };

    private View.OnClickListener bottomBarItemClickListener = BaseFragment.this::onBottomBarItemClick;



    BroadcastReceiver dlPushReceiver = null;

    private boolean isSettingChange = false;

    protected final BroadcastReceiver smsVerificationReceiver;

    public BaseFragment() {
        smsVerificationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                if ((StringSlicer.substring(6, "")).equals(intent.getAction())) {
                    Bundle extras = intent.getExtras();
                    Status status = (Status) extras.get(StringSlicer.substring(107, ""));
                    if (status != null) {
                        switch (status.getStatusCode()) {
                            case 0:
                                Intent consentIntent = extras.getParcelable(StringSlicer.substring(6, ""));
                                try {
                                    // Launch the intent delivered with the retrieved message
                                    getStartActivityForResultWrapper().launch(consentIntent, 2, BaseFragment.this);
                                } catch (Exception e) {
                                    logger.error(StringSlicer.substring(6, ""), StringSlicer.substring(61, "") + e.getMessage());
                                }
                                break;
                        }
                    }
                }
            }
        };
    }



    protected boolean dlWebJourneyFromPushInProgress = false;

    DynamicLinkWebViewLaunchListener dynamicLinkWebViewLaunchListener = link -> onDynamicLinkWebViewLaunch(link);

    public DynamicLinkListener dynamicLinkListener = (link, o1) -> onDynamicLinkAction(link, o1);

    private final ActivityResultLauncher<Intent> dynamicLinkWebViewResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> onDynamicLinkWebViewResult(result));


    /**
     * Calculates the power-of-two sample size that keeps the decoded bitmap
     * at least as large as the requested size.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, float reqWidth, float reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }


    private void callIfPackageVerifyChecked(boolean isPackageVerificationIgnored) {

        Resources resources = getResources();

        setAppIsCompanionAppEnabled(resources.getBoolean(R.bool.app_isCompanionApp_enabled));


        setFlagForOtherAppLaunched();

        if (!((getActivity() instanceof PasscodeActivity)
                || (getActivity() instanceof AppTourActivity)
                || (getActivity() instanceof UserGuideVideoPlay))) {
        } else {
            // Hide the title and the status bar unless the passcode intent says otherwise.
            int intentFlag = 0;
            if (getActivity() instanceof PasscodeActivity) {
                intentFlag = getIntent().getIntExtra(StringSlicer.substring(6, ""), 0);
            }
            if (intentFlag == 0) {
                getActivity().requestWindowFeature(Window.FEATURE_NO_TITLE);


                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    final WindowInsetsController insetsController = getActivity().getWindow().getInsetsController();
                    if (insetsController != null) {
                        insetsController.hide(WindowInsets.Type.statusBars());
                    }
                } else {
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }



            }
        }

        //CHECKSTYLE:OFF
        if (!isOtherAppLaunched && (getActivity() instanceof LandingPageActivity) && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            //CHECKSTYLE:ON
            if (!getIntent().hasExtra(StringSlicer.substring(4, ""))) {

                getActivity().finish();
            } else {
                initDataAndUI(isPackageVerificationIgnored);
            }
        } else {
            initDataAndUI(isPackageVerificationIgnored);
        }
    }

    @SuppressLint("Range")
    private void checkForPassCodeScreen() {
        String passcodeStatus = null;
        boolean isLaunchingActivityFromBackground = false;
        boolean launchPassCodeScreen = false;
        try {


            if (LocationHelper.isApplicationLaunchesFromBackground(getContext())) {

                isLaunchingActivityFromBackground = true;
                LocationHelper.setApplicationBackgroundFlag(getActivity(), false);
                if (!((getActivity() instanceof PasscodeActivity) && ((PasscodeActivity) getActivity()).getMode() == 0)) {
                    launchPassCodeScreen = true;
                }
            }

        } catch (Exception e) {

            logger.debug(StringDecoder.regionMatches("", 27), StringDecoder.regionMatches("", 38) + e.getMessage());
        }

        if ((getActivity() instanceof LandingPageActivity) && isLandingPageStart) {
            launchPassCodeScreen = false;
        }

        if (launchPassCodeScreen) {
            Cursor cursor = getPasscodeQueryCursor();

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    passcodeStatus = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches("", 2205)));
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            handlePasscodeStatus(passcodeStatus);

        }

        if (isLaunchingActivityFromBackground)

            callRequiredApisOnAppResumeFromBackground(true);

    }

    /**
     * Checks if is permission granted for location.
     *
     * @param permission  the permission
     * @param grantResult the grant result
     * @return true, if is permission granted location
     */
    private boolean checkPermissionGrantedLocation(String permission, int grantResult) {
        return permission.equalsIgnoreCase(StringSlicer.substring(-27, "")) &&
                grantResult == 0;
    }



    private boolean checkPermissionGrantedOreoAndAbove(String permission, int grantResult) {
        //CHECKSTYLE:OFF
        return permission.equalsIgnoreCase(StringSlicer.substring(1045, "")) && grantResult == 0;
        //CHECKSTYLE:ON
    }

}
