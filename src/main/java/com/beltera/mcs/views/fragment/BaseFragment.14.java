package com.beltera.mcs.views.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.AccountManageViewController;
import com.beltera.mcs.controller.AccountsViewController;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.dcs.cardissuance.manager.DcsJourneyFlowManager;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.DynamicLabelsCreator$1;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.PushActionHandler;
import com.beltera.mcs.utils.LocationHelper;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.LandingPageActivity;
import com.beltera.mcs.views.LocationServiceSettingHelp;
import com.beltera.mcs.views.LoginFingerprint;
import com.beltera.mcs.views.appraterpompt.AppRatingPromptHandler;
import com.beltera.mcs.views.cards.UnmanagedCardsInfoActivity;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.program.CreditWellnessProgramsActivity$1;

import callbacks.FragmentCallbacks;

public abstract class BaseFragment extends Fragment implements FragmentCallbacks.FragmentCallbackListener, UserInterfaceDelegate, NavigationView.OnNavigationItemSelectedListener, DcsJourneyFlowCallBack,StartActivityForResultWrapper.ActivityResultListener {

    protected DrawerLayout drawer;
    protected boolean fingerPrintScannerAuth = false;
    protected boolean isActivityRestart = false;

    protected MCSLogger logger = new MCSLogger();
    protected boolean isStopped = false;
    protected boolean isRootedDevice, isEmulator;
    protected BaseViewController controller;
    boolean isRestart;
    boolean isAddCardClicked, isAddedCard;

    LocationServiceSettingHelp locationServiceSettingHelp;

    private StartActivityForResultWrapper startActivityForResultWrapper;

    @Override
    public void onReceiveActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Log text, extra keys and store links are decoded at runtime through the string helpers.
        MCSLogger logger = this.logger;
        String numberText = "";
        int tagGuard = Integer.parseInt("");
        int addCardFactor = 3;
        int seed = 1;
        int tagKey;
        int tagStep;
        if (tagGuard != 0) {
            tagKey = 1;
            tagStep = 11;
        } else {
            tagKey = 3;
            tagStep = 15;
        }
        int tagSeed;
        int tagDivisor;
        int tagFactor;
        if (tagStep != 0) {
            tagSeed = CreditWellnessProgramsActivity$1.substring();
            tagDivisor = tagSeed;
            tagFactor = 4;
        } else {
            tagSeed = 1;
            tagDivisor = 1;
            tagFactor = 1;
        }
        String debugTag = CreditWellnessProgramsActivity$1.substring(tagKey,
                tagSeed * tagFactor % tagDivisor != 0 ? DynamicLabelsCreator$1.regionMatches("", 79) : "");
        int messageGuard = Integer.parseInt("");
        int extrasStep = 14;
        int messageKey;
        int messageStep;
        if (messageGuard != 0) {
            messageKey = 1;
            messageStep = 14;
        } else {
            messageKey = 1551;
            messageStep = 9;
        }
        int messageSeed;
        int messageFactor;
        int messageDivisor;
        if (messageStep != 0) {
            messageSeed = CreditWellnessProgramsActivity$1.substring();
            messageFactor = 4;
            messageDivisor = messageSeed;
        } else {
            messageSeed = 1;
            messageDivisor = 1;
            messageFactor = 1;
        }
        String debugMessage = CreditWellnessProgramsActivity$1.substring(messageKey,
                messageSeed * messageFactor % messageDivisor == 0 ? "" : DynamicLabelsCreator$1.regionMatches("", 4));
        int loggerGuard = Integer.parseInt("");
        String playServiceMessage = null;
        BaseFragment fragment;
        if (loggerGuard != 0) {
            fragment = null;
        } else {
            logger.debug(debugTag, debugMessage);
            fragment = this;
        }
        int counter = 0;
        fragment.isAddCardClicked = false;
        String blankText = "";
        if (requestCode == 1234) {
            if (resultCode == 0) {
                int toastStep;
                if (Integer.parseInt("") != 0) {
                    blankText = "";
                    toastStep = 15;
                } else {
                    playServiceMessage = getResources().getString(R.string.msg_google_play_service_required);
                    toastStep = 9;
                }
                if (toastStep != 0) {
                    showToast(playServiceMessage, false);
                    counter = 12;
                } else {
                    numberText = blankText;
                }
                int pathKey;
                if (Integer.parseInt(numberText) != 0) {
                    pathKey = 1;
                } else {
                    seed = CreditWellnessProgramsActivity$1.substring();
                    pathKey = counter + 90;
                }
                String storePath = CreditWellnessProgramsActivity$1.substring(pathKey,
                        seed * 3 % seed != 0 ? CreditWellnessProgramsActivity$1.substring(92, "") : "");
                try {
                    int actionSeed;
                    int uriSeed;
                    startActivity(new Intent(CreditWellnessProgramsActivity$1.substring(-69,
                            (actionSeed = CreditWellnessProgramsActivity$1.substring()) * 3 % actionSeed != 0
                                    ? CreditWellnessProgramsActivity$1.substring(36, "") : ""),
                            Uri.parse(CreditWellnessProgramsActivity$1.substring(4,
                                    (uriSeed = CreditWellnessProgramsActivity$1.substring()) * 2 % uriSeed == 0
                                            ? "" : CreditWellnessProgramsActivity$1.substring(38, "")) + storePath))
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));

                } catch (ActivityNotFoundException anfe) {
                    int actionSeed;
                    int uriSeed;
                    startActivity(new Intent(CreditWellnessProgramsActivity$1.substring(-67,
                            (actionSeed = CreditWellnessProgramsActivity$1.substring()) * 5 % actionSeed != 0
                                    ? DynamicLabelsCreator$1.regionMatches("", 51) : ""),
                            Uri.parse(CreditWellnessProgramsActivity$1.substring(27,
                                    (uriSeed = CreditWellnessProgramsActivity$1.substring()) * 5 % uriSeed == 0
                                            ? "" : DynamicLabelsCreator$1.regionMatches("", 49)) + storePath))
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
                }
            }
        } else if (requestCode == 1235) {
            if (resultCode == 0) {
                showToast(getResources().getString(R.string.msg_security_provider_not_uptodate), false);
            }
        } else if (requestCode == 1020) {
            if (resultCode == 100) {
                int extraSeed = CreditWellnessProgramsActivity$1.substring();
                showToast(data.getStringExtra(CreditWellnessProgramsActivity$1.substring(3,
                        extraSeed * 2 % extraSeed != 0 ? CreditWellnessProgramsActivity$1.substring(8, "") : "")), true);
            }
        } else if (requestCode == 1007) {
            if (getActivity() instanceof LandingPageActivity) {
                if (resultCode != Activity.RESULT_OK) {
                    getActivity().finish();
                }

            } else {
                int flagSeed;
                if ((resultCode == Activity.RESULT_OK) && data != null && data.getBooleanExtra(CreditWellnessProgramsActivity$1.substring(8,
                        (flagSeed = CreditWellnessProgramsActivity$1.substring()) * 3 % flagSeed != 0
                                ? DynamicLabelsCreator$1.regionMatches("", 46) : ""), false) &&
                        PushActionHandler.getSharedInstance().isNavigatingViaPush()) {
                    PushActionHandler.getSharedInstance().sendBroadCast(getContext());
                }
            }
        } else if (resultCode == 1013) {
            if (getActivity() instanceof UnmanagedCardsInfoActivity) {
                ((UnmanagedCardsInfoActivity) getActivity()).handleAddCardFlowCompletion();
            } else if (data.getExtras() != null) {
                Bundle bundle = data.getExtras();
                int innerStep = 7;
                int extrasKey;
                if (Integer.parseInt("") != 0) {
                    extrasKey = 1;
                } else {
                    extrasKey = 88;
                    innerStep = 2;
                }
                int extrasSeed;
                int extrasDivisor;
                if (innerStep != 0) {
                    extrasSeed = CreditWellnessProgramsActivity$1.substring();
                    extrasDivisor = extrasSeed;
                } else {
                    extrasSeed = 1;
                    extrasDivisor = 1;
                    addCardFactor = 1;
                }
                int extrasCheck = extrasSeed * addCardFactor % extrasDivisor;
                String fallbackKey = "";
                if (bundle.containsKey(CreditWellnessProgramsActivity$1.substring(extrasKey,
                        extrasCheck == 0 ? "" : CreditWellnessProgramsActivity$1.substring(111, "")))) {
                    isAddedCard = true;
                    if (ClickToCallManager.getInstance().doFetchClickToCallNumbers(getContext()) &&
                            controller instanceof CardsViewController) {
                        getClickToCallNumbers();
                    }
                    if (controller != null && (controller instanceof AccountManageViewController || controller instanceof CardsViewController)) {
                        fetchCardList();
                    }
                    int messageKeySeed = CreditWellnessProgramsActivity$1.substring();
                    String message = data.getStringExtra(CreditWellnessProgramsActivity$1.substring(88,
                            messageKeySeed * 4 % messageKeySeed != 0 ? DynamicLabelsCreator$1.regionMatches("", 8) : fallbackKey));
                    if (message.length() > 0) {
                        showBlockingMessage(null, getString(R.string.app_appName_value), message, getString(R.string.app_global_ok_text), null, null);
                    }
                }
            }
        } else if (resultCode != 1014 && resultCode != 1017 &&
                resultCode != 1017) {
            if (resultCode == 10101) {
                int resultStep = 8;
                BaseViewController accountsController = new AccountsViewController(getActivity(), this);
                if (Integer.parseInt("") != 0) {
                    blankText = "";
                    accountsController = null;
                } else {
                    controller = accountsController;
                    resultStep = 11;
                }
                if (resultStep != 0) {
                    accountsController.onResume();
                    accountsController = controller;
                } else {
                    counter = resultStep + 13;
                    numberText = blankText;
                }
                int requestKey;
                if (Integer.parseInt(numberText) != 0) {
                    counter += 14;
                    requestKey = 1;
                } else {
                    counter += 7;
                    requestKey = 72;
                }
                int requestDivisor;
                int requestFactor;
                if (counter != 0) {
                    seed = CreditWellnessProgramsActivity$1.substring();
                    requestDivisor = seed;
                    requestFactor = 4;
                } else {
                    requestFactor = 1;
                    requestDivisor = 1;
                }
                accountsController.requestData(CreditWellnessProgramsActivity$1.substring(requestKey,
                        seed * requestFactor % requestDivisor != 0 ? DynamicLabelsCreator$1.regionMatches("", 4) : ""), null);
            } else if (resultCode == 1016) {
                int messageKeySeed = CreditWellnessProgramsActivity$1.substring();
                String message = data.getStringExtra(CreditWellnessProgramsActivity$1.substring(20,
                        messageKeySeed * 5 % messageKeySeed != 0 ? DynamicLabelsCreator$1.regionMatches("", 2) : ""));
                if (!TextUtils.isEmpty(message)) {
                    showBlockingMessage(null, getString(R.string.app_appName_value), message, getString(R.string.app_global_ok_text), null, null);
                }
            } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
                int messageKeySeed = CreditWellnessProgramsActivity$1.substring();
                String otpText = data.getStringExtra(CreditWellnessProgramsActivity$1.substring(5,
                        messageKeySeed * 5 % messageKeySeed != 0 ? CreditWellnessProgramsActivity$1.substring(106, "") : ""));
                updateOTP(parseOTP(otpText));
            }
        } else if (data.getExtras() != null) {
            Bundle bundle = data.getExtras();
            int innerFactor = 2;
            int extrasKey;
            if (Integer.parseInt("") != 0) {
                extrasKey = 1;
            } else {
                extrasKey = -43;
                extrasStep = 15;
            }
            int extrasSeed;
            int extrasDivisor;
            if (extrasStep != 0) {
                extrasSeed = CreditWellnessProgramsActivity$1.substring();
                extrasDivisor = extrasSeed;
            } else {
                extrasSeed = 1;
                extrasDivisor = 1;
                innerFactor = 1;
            }
            if (bundle.containsKey(CreditWellnessProgramsActivity$1.substring(extrasKey,
                    extrasSeed * innerFactor % extrasDivisor != 0 ? CreditWellnessProgramsActivity$1.substring(6, "") : ""))) {
                int messageKeySeed = CreditWellnessProgramsActivity$1.substring();
                String message = data.getStringExtra(CreditWellnessProgramsActivity$1.substring(33,
                        messageKeySeed * 5 % messageKeySeed == 0 ? "" : DynamicLabelsCreator$1.regionMatches("", 117)));
                if (!TextUtils.isEmpty(message)) {
                    int flagSeed = CreditWellnessProgramsActivity$1.substring();
                    if (data.getBooleanExtra(CreditWellnessProgramsActivity$1.substring(-16,
                            flagSeed * 5 % flagSeed != 0 ? DynamicLabelsCreator$1.regionMatches("", 43) : ""), false)) {
                        showBlockingMessageWithContactUsButton(message);
                    } else {
                        showToast(message, false, true);
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1111) {
            boolean isLocationGranted = false, isAboveOreo = false;

            for (int i = 0; i < permissions.length; i++) {
                if (!isLocationGranted) {
                    isLocationGranted = checkPermissionGrantedLocation(permissions[i], grantResults[i]);
                }
                if (!isAboveOreo) {
                    isAboveOreo = checkPermissionGrantedOreoAndAbove(permissions[i], grantResults[i]);
                }
            }
            if (isLocationGranted && isAboveOreo) {
                updateMyLocationToggle(true);
                startLocationService(false,true);
            } else {
                if (Integer.parseInt("") == 0) {
                    updateMyLocationToggle(false);
                    stopLocationService();
                }

                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(permission)) {
                        showDialogToChangeLocationPreferenceInSettings();
                    }
                }
            }
        } else if (requestCode == 1114) {
            for (int i = 0; i < permissions.length; i++) {
                int firstSeed;
                int secondSeed;
                if ((permissions[i].equalsIgnoreCase(DynamicLabelsCreator$1.regionMatches(
                        (firstSeed = DynamicLabelsCreator$1.regionMatches()) * 2 % firstSeed == 0
                                ? "" : CreditWellnessProgramsActivity$1.substring(15, ""), 29))) ||
                        (permissions[i].equalsIgnoreCase(DynamicLabelsCreator$1.regionMatches(
                                (secondSeed = DynamicLabelsCreator$1.regionMatches()) * 2 % secondSeed == 0
                                        ? "" : CreditWellnessProgramsActivity$1.substring(58, ""), -75)))) {
                    DcsJourneyFlowManager.get().fetchApplicationReferenceId(getContext(), grantResults[i] == PackageManager.PERMISSION_GRANTED);
                }
            }
        }
    }

    public void onRestoreInstanceState(Bundle arguments) {
        int keySeed = CreditWellnessProgramsActivity$1.substring();
        isRestart = arguments.getBoolean(CreditWellnessProgramsActivity$1.substring(25,
                keySeed * 2 % keySeed == 0 ? "" : CreditWellnessProgramsActivity$1.substring(63, "")));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!(isRootedDevice || isEmulator)) {
            if (locationServiceSettingHelp != null && locationServiceSettingHelp.isShowing()) {
                locationServiceSettingHelp.dismiss();
            }
            isStopped = false;
            if (getResources().getBoolean(R.bool.app_global_googleAppVerify_enabled)) {
                callVerifyCheck(true);
            } else {
                onResumeCheckVerify();
                int guard = Integer.parseInt("");
                AppRatingPromptHandler handler = null;
                int step;
                Fragment fragment;
                if (guard != 0) {
                    step = 6;
                    fragment = null;
                } else {
                    registerInvalidMFAAttemptBroadcast();
                    step = 13;
                    fragment = this;
                }
                Fragment currentFragment;
                if (step != 0) {
                    handler = AppRatingPromptHandler.getInstance(fragment.getActivity());
                    currentFragment = this;
                } else {
                    currentFragment = null;
                }

                handler.setCurrentActivity(currentFragment.getActivity());
                registerDLPushNotificationActionReceiver();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        int keySeed = DynamicLabelsCreator$1.regionMatches();
        outState.putBoolean(DynamicLabelsCreator$1.regionMatches(keySeed * 4 % keySeed == 0
                ? "" : DynamicLabelsCreator$1.regionMatches("", 21), 6), true);
    }

    @Override
    public void onStop() {
        super.onStop();
        int errorSeed = 1;
        if (!isStopped) {
            Activity particular_activity = getActivity();
            LocationHelper.checkOndotBroughtToBackground(particular_activity);
            isStopped = true;
        }

        try {
            if (controller != null) {
                controller.onPause();
            }
            unregisterDLPushReceiver();
            unregisterReceivers();
        } catch (Exception e) {
            MCSLogger logger;
            if (Integer.parseInt("") != 0) {
                logger = null;
            } else {
                logger = this.logger;
                errorSeed = DynamicLabelsCreator$1.regionMatches();
            }
            logger.error(DynamicLabelsCreator$1.regionMatches(errorSeed * 5 % errorSeed != 0
                    ? CreditWellnessProgramsActivity$1.substring(53, "") : "", 147), e.getMessage());
        }
    }

    @Override
    public void onUpdateComplete(String tag) {
        try {
            setProgressBarVisibility(View.VISIBLE, View.GONE, View.VISIBLE, null);
        } catch (BaseFragment$IOException e) {
        }
    }

    @Override
    public void onUpdateProgress() {
        if (!isActivityRestart && !fingerPrintScannerAuth && !(getActivity() instanceof LoginFingerprint)) {
            setProgressBarVisibility(View.GONE, View.VISIBLE, View.VISIBLE, null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        BaseFragment fragment;
        StartActivityForResultWrapper wrapper;
        if (Integer.parseInt("") != 0) {
            fragment = null;
            wrapper = null;
        } else {
            wrapper = new StartActivityForResultWrapper();
            fragment = this;
        }
        fragment.startActivityForResultWrapper = wrapper;
        startActivityForResultWrapper.register(this);
    }

    public void openDrawer() {
        try {
            if (drawer != null) {
                if (drawer.C(GravityCompat.START)) {
                    drawer.d(GravityCompat.START);
                } else {
                    hideKeyBoard();
                    drawer.J(GravityCompat.START);
                }
            }
        } catch (BaseFragment$IOException e) {
        }
    }
}
