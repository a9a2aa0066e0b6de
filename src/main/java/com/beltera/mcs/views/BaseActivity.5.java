package com.beltera.mcs.views;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.push.PushNotificationDialogButtonListener;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.utils.DeviceUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.SecurityConfig;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkListener;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkWebViewLaunchListener;
import callbacks.FragmentCallbacks;

import java.io.File;

public abstract class BaseActivity extends AppCompatActivity
        implements FragmentCallbacks.FragmentCallbackListener, UserInterfaceDelegate,
        NavigationView.OnNavigationItemSelectedListener,
        DcsJourneyFlowCallBack, StartActivityForResultWrapper.ActivityResultListener {

    private Dialog dialog;

    boolean initialized = false;
    protected  MCSLogger logger = new MCSLogger();


    private BroadcastReceiver broadcastReceiver;
    private BroadcastReceiver broadcastReceiver2;
    private BroadcastReceiver appUpdateReceiver;
    private BroadcastReceiver batteryReceiver;
    private BroadcastReceiver bluetoothReceiver;
    protected boolean isRootedDevice;
    protected boolean isEmulator;
    DialogInterface.OnCancelListener cancelListener = di -> showPlayServicesRequiredMessage(di);
    DialogInterface.OnCancelListener dismissListener = di -> showSecurityProviderOutdatedMessage(di);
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

    public DynamicLinkListener dynamicLinkListener = (link, data) -> handleDynamicLink(link, data);

    private final ActivityResultLauncher<Intent> activityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleActivityResult(result));

    public BaseActivity() {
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

}
