package com.beltera.mcs.views;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import androidx.appcompat.app.AppCompatActivity;
import callbacks.FragmentCallbacks;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.AccountManageViewController;
import com.beltera.mcs.controller.AccountsViewController;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.PushActionHandler;
import com.beltera.mcs.push.PushNotificationDialogButtonListener;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.cards.UnmanagedCardsInfoActivity;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.LandaRoWebViewActivity;
import com.beltera.mcs.views.dynamiclink.DynamicLinkDetailWebView;

public abstract class BaseActivity extends AppCompatActivity implements FragmentCallbacks.FragmentCallbackListener, UserInterfaceDelegate, NavigationView.OnNavigationItemSelectedListener,
        DcsJourneyFlowCallBack, StartActivityForResultWrapper.ActivityResultListener {

    protected BaseViewController controller;
    PushNotificationDialogButtonListener pushDialogButtonListener;
    private BroadcastReceiver broadcastReceiver;
    boolean isDialogShowing;
    boolean cardListRefreshNeeded;
    boolean isLocationHelpShown;
    boolean activityFlag = false;
    protected MCSLogger logger = new MCSLogger();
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
}
