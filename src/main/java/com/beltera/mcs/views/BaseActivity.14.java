package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.logger.RemoteLoggingConstants;
import com.beltera.mcs.multilingual.LanguageHelper;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.internal.CardAppSessionHelper;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.Res;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.LandaRoWebViewActivity;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkWebViewLaunchListener;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks,
        UserInterfaceDelegate, NavigationView.OnNavigationItemSelectedListener, DcsJourneyFlowCallBack,
        StartActivityForResultWrapper.ActivityResultListener {

    protected boolean fingerPrintScannerAuth = false;
    protected MCSLogger logger = new MCSLogger();

    private Res res;

    private BroadcastReceiver broadcastReceiver2;
    protected Resources resources;
    protected boolean appForLowerVersionServer;
    protected String savedAPIVersion = "";
    protected boolean isStopped = false;
    protected String biometricText;
    DynamicLinkWebViewLaunchListener dynamicLinkWebViewLaunchListener;
    /* package */ TextView messageText;

    private StartActivityForResultWrapper startActivityForResultWrapper;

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
            setupBeforeCreate();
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
        } catch (BaseActivity.Exception e) {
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
}
