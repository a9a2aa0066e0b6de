package com.beltera.mcs.views.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.interfaces.OnLocationMenuSelectedListener;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.internal.CardAppSessionHelper;
import com.beltera.mcs.utils.DeviceUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.CardDetailFragmentActivity;
import com.beltera.mcs.views.HomeCountryEditActivity;
import com.beltera.mcs.views.LandingPageActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.MCSCustomDialog;
import java.util.Map;

public abstract class BaseFragment extends Fragment implements LoaderManager.LoaderCallbacks,
        UserInterfaceDelegate, NavigationView.OnNavigationItemSelectedListener,
        DcsJourneyFlowCallBack, StartActivityForResultWrapper.ActivityResultListener {

    protected boolean fingerPrintScannerAuth = false;
    protected String biometricText;
    protected BaseViewController controller;
    protected boolean apiCalledForCardStatus = false, isRootedDevice, isEmulator, appForLowerVersionServer;
    protected boolean isSSODataLoading;
    protected MCSLogger logger = new MCSLogger();
    protected String savedAPIVersion = "";
    protected OnLocationMenuSelectedListener menuOpenedFromRegion;
    protected boolean isStopped = false;
    protected boolean isErrorDialogShown = false;
    boolean isRestart;
    MCSCustomDialog blockingMsgDialog;
    private View rootView;
    boolean isAppVerifyEnabled = true;
    protected Resources resources;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (DeviceUtils.isDarkModeEnabled(getContext())) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        getActivity().getTheme().applyStyle(R.style.CardApp_Theme, false);
        if (OnDotAppUtils.isAccessibilityOn(getContext())) {
            getActivity().getTheme().applyStyle(R.style.AppTheme_Accessibility, false);
        }
        super.onCreate(savedInstanceState);
        if (!(OnDotAppUtils.isSDKMode() && CardAppSDK.isNavigationSupported())) {

            OnDotAppUtils.setStatusBarColor(getContext().getColor(R.color.color_app_theme), getActivity());
        }

        biometricText = OnDotAppUtils.getBiometricText(getContext());
        fingerPrintScannerAuth = false;

        isStopped = false;
        isErrorDialogShown = false;

        if (OnDotAppUtils.isSDKMode()) {
            CardAppSessionHelper.getInstance().sendSessionExtendEvent();
        }
        registerExitCardAppReceiver();
        appForLowerVersionServer = getResources().getBoolean(R.bool.app_forLowerVersionServer_enabled);
        if (!OnDotAppUtils.isSDKMode())
            checkForFingerPrintCapablity();
        resources = getResources();
        try {
            getActivity().getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);

        } catch (Exception e) {
            logger.error(StringSlicer.decode(477, ""), e.getMessage());
        }

        // Blocks screenshots and screen recording outside debug mode
        if (!CardAppSDK.isDebugModeEnabled()) {
            if (getResources().getBoolean(R.bool.app_global_snapSecurity_enabled))
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        if (!CardAppSDK.isDebugModeEnabled()) {
            if (!getResources().getBoolean(R.bool.app_global_shouldRootedDeviceUse_enabled)) {
                DeviceUtils deviceUtils = new DeviceUtils();
                if (deviceUtils.isDeviceRooted(getApplicationContext())) {
                    isRootedDevice = true;
                    clearAllAppCache();
                    showBlockingMessage(rootedDeviceDialogClick, getString(R.string.app_appName_value), getString(R.string.rooted_device_message), getString(R.string.app_global_ok_text), null, null);
                    return;
                }
            }
            DeviceUtils deviceUtils = new DeviceUtils();
            if (deviceUtils.checkDashOEmulator()) {
                String deviceCheckMessage = StringSlicer.decode(6, "");
                if (deviceCheckMessage.equals(StringSlicer.decode(5, ""))) {
                    isEmulator = true;
                    clearAllAppCache();
                    showBlockingMessage(emulatorDialogClick, getString(R.string.app_appName_value), getString(R.string.cannot_run_on_an_emulator_message),
                            getString(R.string.app_global_ok_text), null, null);
                    return;
                }
            }
        }
        savedAPIVersion = getString(R.string.app_cbesAPIVersion_value);

        if (savedInstanceState != null) {
            isRestart = savedInstanceState.getBoolean(StringSlicer.decode(151, ""));
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        try {
            return new Loader<Cursor>(getContext());
        } catch (IOException ignored) {
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_base, container, false);
        rootView = view;
        boolean isGoogleAppVerifyEnabled = getResources().getBoolean(R.bool.app_global_googleAppVerify_enabled);
        if ((OnDotAppUtils.isSDKMode() && CardAppSDK.isNavigationSupported())) {
            if (isGoogleAppVerifyEnabled) {
                callVerifyCheck(false);
            }
            callIfPackageVerifyChecked(!isGoogleAppVerifyEnabled);
            startMCSAppService();
        } else {
            initView(!isGoogleAppVerifyEnabled);
        }
        return rootView;
    }


    @Override
    public void onData(Map<String, Object> data) {
        if (data == null)
            return;
        Map<String, Object> responseDataNew = getResponseData(data);
        String op_id = getOpId(data);
        if (responseDataNew == null) {
            return;
        }
        if (op_id.equalsIgnoreCase(StringDecoder.decode("", 1815))) {
            callRequiredApisOnAppResumeFromBackground(false);
        } else if (!op_id.equalsIgnoreCase(StringDecoder.decode("", 5)) &&
                !op_id.equalsIgnoreCase(StringDecoder.decode("", 1701)) &&
                !op_id.equalsIgnoreCase(StringDecoder.decode("", 6)) &&
                !op_id.equalsIgnoreCase(StringDecoder.decode("", 109))) {
            int up_response = getStatusCode(responseDataNew);
            String message = getMessageContent(responseDataNew, null);
            switch (up_response) {
                case -1:
                case 2: {
                    if (message.length() > 0) {
                        showToast(message, false);
                    }
                    break;

                }
                case 0: {
                    if (!StringDecoder.decode("", 4).equalsIgnoreCase(op_id)) {
                        if (op_id.equalsIgnoreCase(StringDecoder.decode("", 4))) {
                            handleLocationMonitoringResponse(data);
                        } else if (op_id.equalsIgnoreCase(StringDecoder.decode("", 4))) {
                            handleGenericSSLUrlResponse(data);
                        } else {

                            if (op_id.equalsIgnoreCase(StringDecoder.decode("", 107))) {
                                if (up_response == 4) {
                                    showToast(getApplicationContext().getString(R.string.app_partial_success_cardlist), true);
                                }
                            }
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra(StringDecoder.decode("", 62),
                                    message);
                            setResult(100, returnIntent);
                            getActivity().finish();
                        }

                    }
                    break;
                }
            }
        }

    }

    @Override
    public void onNetworkError(String error) {

    }

    @Override
    public void onError() {
        isSSODataLoading = false;
        if (getActivity() != null && !isErrorDialogShown) {
            isErrorDialogShown = true;
            showToast(getActivity().getString(R.string.app_global_serverUnreachable_text), false);
        }
        if (getActivity() instanceof CardDetailFragmentActivity) {
            if (apiCalledForCardStatus) {
                ((CardDetailFragmentActivity) getActivity()).resetCardStatusOnError();
                apiCalledForCardStatus = false;
            }
        } else if (this instanceof CardDetailFragment) {
            if (apiCalledForCardStatus) {
                ((CardDetailFragment) this).resetCardStatusOnError();
                apiCalledForCardStatus = false;
            }
        }

    }

    @Override
    public void onReady() {


    }

    @Override
    public void onQuit() {
        if (controller != null)
            controller.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            unregisterReceivers();
        } catch (Exception e) {
            logger.error(StringDecoder.decode("", 247), e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!isRootedDevice && !isEmulator && isAppVerifyEnabled) {
            unregisterExitCardAppReceiver();
            unregisterReceivers();
            OnDotAppUtils.removeDrawables(getView());
            cleanUpObject();
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    public void onGooglePayDataChanged() {
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            if (getActivity() instanceof HomeCountryEditActivity && menuOpenedFromRegion.stateHasChanged()) {
                menuOpenedFromRegion.showPopUp(id);
                return true;
            } else {
                return openDrawerOption(id);
            }
        } catch (IOException ignored) {
        }
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (blockingMsgDialog != null) {
            if (blockingMsgDialog.isShowing()) {
                blockingMsgDialog.dismiss();
            }
        }
    }

    DialogClickListener rootedDeviceDialogClick = new DialogClickListener() {
        @Override
        public void onButton1Click() {
            if (getActivity() instanceof LandingPageActivity)
                getActivity().finish();
            else
                handleLogout(false, false, null, null);
        }
    };
}
