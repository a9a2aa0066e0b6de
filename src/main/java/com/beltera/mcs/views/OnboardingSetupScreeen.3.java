package com.beltera.mcs.views;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;

import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.OnboardingSettingItem;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.utils.LocationHelper;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OnboardingSetupScreeen extends BaseActivity implements View.OnClickListener {
    private String savedText;
    private String savedMessage;
    private int authReadCapability;
    private int retryCount;
    private OnboardingSetupScreeen.SettingsPagerAdapter pagerAdapter;
    SharedPreferences preferences;
    private boolean isReady = false;
    private boolean initialized2 = false;
    private int permissionRequestCode = 1021;
    protected ArrayList<OnboardingSettingItem> aowSettingItem = new ArrayList<>();
    private boolean landingRequested = false;
    private boolean cardListLocked = false;
    boolean finishOnCompletion = false;
    boolean goToLandingPage = false;
    boolean hasExtraSetting = false;

    // Checks the read and write capability bitmaps against the configured auth capabilities.
    private void checkAuthCapabilities() {
        Resources resources = getResources();
        int flag = Integer.parseInt("");
        String key = "";
        int readStep = 9;
        int step;
        int readBitmapValue;
        String keyText;
        if (flag != 0) {
            keyText = "";
            step = 13;
            readBitmapValue = 1;
        } else {
            readBitmapValue = resources.getInteger(com.beltera.mcs.R.integer.app_supportedfeature_AuthReadCapabilityBitmap_value);
            keyText = "";
            step = 9;
        }
        OnboardingSetupScreeen screen = null;
        int seedBase = 0;
        Resources writeResources;
        int writeBitmapId;
        int writeStep;
        if (step != 0) {
            writeResources = getResources();
            writeBitmapId = com.beltera.mcs.R.integer.app_supportedfeature_AuthWriteCapabilityBitmap_value;
            keyText = "";
            writeStep = 0;
        } else {
            writeBitmapId = 1;
            writeStep = step + 15;
            writeResources = null;
        }
        int writeBitmapValue;
        if (Integer.parseInt(keyText) != 0) {
            writeStep += 10;
            writeBitmapValue = 1;
            key = keyText;
        } else {
            writeBitmapValue = writeResources.getInteger(writeBitmapId);
            writeStep += 15;
            screen = this;
        }
        int writeCapability;
        int writeBitmap;
        int checkStep;
        if (writeStep != 0) {
            writeCapability = retryCount;
            key = "";
            writeBitmap = writeBitmapValue;
            checkStep = 0;
        } else {
            checkStep = writeStep + 13;
            writeCapability = 1;
            writeBitmap = 1;
        }
        int seed;
        if (Integer.parseInt(key) != 0) {
            checkStep += 4;
            seed = 1;
        } else {
            checkStep += 3;
            seed = 86;
        }
        int check;
        int factor;
        int divisor;
        if (checkStep != 0) {
            check = StringSlicer.substring();
            factor = 5;
            divisor = check;
        } else {
            check = 1;
            divisor = 1;
            factor = 1;
        }
        if (!screen.isWritableCapability(writeCapability, writeBitmap,
                StringSlicer.substring(seed,
                check * factor % divisor != 0 ? StringSlicer.substring(20, "") : ""))) {
            int readCheckStep;
            int readSeedBase;
            int readCapability;
            int readBitmap;
            if (Integer.parseInt("") != 0) {
                readCheckStep = 7;
                readSeedBase = 256;
                readCapability = 1;
                readBitmap = 1;
            } else {
                readCapability = authReadCapability;
                readBitmap = readBitmapValue;
                readSeedBase = 869;
                readCheckStep = 15;
            }
            int readSeed;
            int readCheck;
            if (readCheckStep != 0) {
                readSeed = readSeedBase / 212;
                readCheck = StringSlicer.substring();
            } else {
                readCheck = 1;
                readSeed = 1;
            }
            if (isReadableCapability(readCapability, readBitmap,
                    StringSlicer.substring(readSeed,
                    readCheck * 2 % readCheck == 0 ? ""
                    : StringSlicer.substring(120, "")))) {
                isReady = true;
            }
        } else {
            isReady = true;
        }
        int secondStep;
        int secondWriteCapability;
        int secondSeed;
        if (Integer.parseInt("") != 0) {
            secondStep = 9;
            writeBitmapValue = 1;
            secondWriteCapability = 1;
            secondSeed = 0;
        } else {
            secondWriteCapability = retryCount;
            secondSeed = -3;
            secondStep = 12;
        }
        int secondCheck;
        if (secondStep != 0) {
            secondSeed += 61;
            secondCheck = StringSlicer.substring();
        } else {
            secondSeed = 1;
            secondCheck = 1;
        }
        if (!isWritableCapability(secondWriteCapability, writeBitmapValue,
                StringSlicer.substring(secondSeed,
                secondCheck * 4 % secondCheck != 0
                ? StringSlicer.substring(94, "") : ""))) {
            int secondReadCapability;
            if (Integer.parseInt("") != 0) {
                readBitmapValue = 1;
                secondReadCapability = 1;
            } else {
                secondReadCapability = authReadCapability;
                seedBase = 25;
                readStep = 15;
            }
            int secondReadSeed;
            int secondReadCheck;
            if (readStep != 0) {
                secondReadSeed = seedBase * 27;
                secondReadCheck = StringSlicer.substring();
            } else {
                secondReadCheck = 1;
                secondReadSeed = 1;
            }
            if (!isReadableCapability(secondReadCapability, readBitmapValue,
                    StringSlicer.substring(secondReadSeed,
                    secondReadCheck * 3 % secondReadCheck == 0 ? "" : StringDecoder.regionMatches("", 56)))) {
                return;
            }
        }
        initialized2 = true;
    }

    private void resetSettingItems() {
        ArrayList<OnboardingSettingItem> items = this.aowSettingItem;
        if (Integer.parseInt("") == 0) {
            items.clear();
            addDeviceLocationItem();
        }
        pagerAdapter.notifyDataSetChanged();
    }

    private void requestRequiredPermissions() {
        int step = 14;
        int index = 0;
        String[] permissions = null;
        String key = "";
        int check = 1;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            int requestCode;
            if (Integer.parseInt("") != 0) {
                requestCode = 1;
            } else {
                requestCode = permissionRequestCode;
                permissions = new String[2];
            }
            int decodeCheck = StringDecoder.regionMatches();
            String permission;
            if (decodeCheck * 5 % decodeCheck == 0) {
                permission = "";
            } else {
                permission = StringDecoder.regionMatches("", 89);
            }
            String nextKey;
            if (Integer.parseInt("") != 0) {
                step = 10;
                nextKey = "";
            } else {
                permission = StringDecoder.regionMatches(permission, 151);
                nextKey = "";
            }
            if (step != 0) {
                permissions[0] = permission;
                index = 1;
            } else {
                key = nextKey;
            }
            int factor;
            int divisor;
            if (Integer.parseInt(key) != 0) {
                factor = 1;
                divisor = 1;
                index = 1;
            } else {
                check = StringDecoder.regionMatches();
                factor = 4;
                divisor = check;
            }
            permissions[index] = StringDecoder.regionMatches(check * factor % divisor != 0
                    ? StringSlicer.substring(110, "")
                    : "", 6);
            requestPermissionAccess(requestCode, permissions);
        } else {
            String[] locationPermissions;
            int requestCode;
            if (Integer.parseInt("") != 0) {
                locationPermissions = null;
                requestCode = 1;
            } else {
                requestCode = permissionRequestCode;
                locationPermissions = new String[1];
                step = 5;
            }
            if (step != 0) {
                check = StringDecoder.regionMatches();
                permissions = locationPermissions;
            } else {
                index = 1;
            }
            permissions[index] = StringDecoder.regionMatches(check * 2 % check != 0
                    ? StringSlicer.substring(92, "")
                    : "",
                    351);
            requestPermissionAccess(requestCode, locationPermissions);
        }
    }

    private void saveOnboardingCompletedFlag() {
        if (isStep2ControlEnabled()) {
            SharedPreferences prefs = this.preferences;
            int flag = Integer.parseInt("");
            MCSUserModel userModel = null;
            StringBuilder keyBuilder;
            if (flag != 0) {
                keyBuilder = null;
            } else {
                keyBuilder = new StringBuilder();
            }
            int check = StringDecoder.regionMatches();
            String prefix;
            if (check * 3 % check != 0) {
                prefix = StringDecoder.regionMatches("", 12);
            } else {
                prefix = "";
            }
            int step;
            if (Integer.parseInt("") != 0) {
                step = 8;
            } else {
                prefix = StringDecoder.regionMatches(prefix, 533);
                step = 9;
            }
            MCSUserModel sharedInstance;
            if (step != 0) {
                keyBuilder.append(prefix);
                sharedInstance = MCSUserModel.getSharedInstance(this);
            } else {
                sharedInstance = null;
            }
            if (!prefs.getBoolean(keyBuilder.append(sharedInstance.getUniqueSubscriberCredentials()).toString(), false)) {
                SharedPreferences editPrefs = this.preferences;
                int editFlag = Integer.parseInt("");
                int writeStep = 13;
                SharedPreferences.Editor prefsEditor;
                StringBuilder flagKeyBuilder;
                int builderStep;
                if (editFlag != 0) {
                    prefsEditor = null;
                    flagKeyBuilder = null;
                    builderStep = 13;
                } else {
                    prefsEditor = editPrefs.edit();
                    flagKeyBuilder = new StringBuilder();
                    builderStep = 10;
                }
                int editCheck;
                int factor;
                int divisor;
                if (builderStep != 0) {
                    editCheck = StringDecoder.regionMatches();
                    factor = 5;
                    divisor = editCheck;
                } else {
                    editCheck = 1;
                    divisor = 1;
                    factor = 1;
                }
                String flagPrefix;
                if (editCheck * factor % divisor == 0) {
                    flagPrefix = "";
                } else {
                    flagPrefix = StringSlicer.substring(7, "");
                }
                if (Integer.parseInt("") == 0) {
                    flagPrefix = StringDecoder.regionMatches(flagPrefix, 1443);
                    writeStep = 4;
                }
                if (writeStep != 0) {
                    flagKeyBuilder.append(flagPrefix);
                    userModel = MCSUserModel.getSharedInstance(this);
                }
                prefsEditor.putBoolean(flagKeyBuilder.append(userModel.getUniqueSubscriberCredentials()).toString(), true).apply();
            }
        }
    }

    private void submitOnboardingSettings() {
        int flag = Integer.parseInt("");
        int requestStep = 7;
        int[] bits = null;
        Map<String, Object> settings;
        String key;
        int step;
        if (flag != 0) {
            key = "";
            step = 7;
            settings = null;
        } else {
            showLoadingDialog(this);
            settings = new HashMap<>();
            step = 4;
            key = "";
        }
        int index = 0;
        Map<String, Object> data;
        if (step != 0) {
            Map<String, Object> settingsMap = new HashMap<>();
            key = "";
            step = 0;
            data = settings;
            settings = settingsMap;
        } else {
            step += 10;
            data = null;
        }
        int keyFlag = Integer.parseInt(key);
        int bitsStep = 15;
        int uidStep;
        if (keyFlag != 0) {
            uidStep = step + 7;
            settings = null;
        } else {
            uidStep = step + 15;
        }
        final String uid = uidStep != 0 ? OnDotApiUtils.getDeviceUniqueId(this) : null;
        final Map<String, Object> headerInfo = new HashMap<>();
        int tokenCheck = StringSlicer.substring();
        headerInfo.put(StringSlicer.substring(-67,
                tokenCheck * 2 % tokenCheck == 0 ? ""
                : StringSlicer.substring(117, "")),
                CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken());
        int uidCheck = StringSlicer.substring();
        headerInfo.put(StringSlicer.substring(44,
                uidCheck * 4 % uidCheck == 0 ? ""
                : StringDecoder.regionMatches("", 30)), uid);
        int headerCheck = StringSlicer.substring();
        settings.put(StringSlicer.substring(87,
                headerCheck * 2 % headerCheck != 0
                ? StringDecoder.regionMatches("", 87)
                : ""), headerInfo);
        boolean step0Enabled = isStep0ControlEnabled();
        String emptyKey = "";
        int keyFactor = 3;
        int tabBit = 11;
        int locationBit = 8;
        int requestCheck = 1;
        int tabValue;
        if (step0Enabled && isStep2ControlEnabled()) {
            final int[] bitsField = new int[2];
            int firstIndex;
            if (Integer.parseInt("") != 0) {
                locationBit = 0;
                firstIndex = 1;
            } else {
                bitsStep = 14;
                bits = bitsField;
                firstIndex = 0;
            }
            if (bitsStep != 0) {
                bits[firstIndex] = locationBit;
                bits = bitsField;
                index = 1;
            }
            bits[index] = 11;
            tabValue = OnDotApiUtils.getBitmapValue(bitsField);
            int settingCheck = StringSlicer.substring();
            settings.put(StringSlicer.substring(35,
                    settingCheck * 2 % settingCheck != 0
                    ? StringSlicer.substring(113, "") : emptyKey),
                    Boolean.TRUE);
        } else if (isStep0ControlEnabled() && !isStep2ControlEnabled()) {
            if (hasExtraSetting) {
                final int[] bitsField = new int[2];
                int bitValue;
                int firstIndex;
                if (Integer.parseInt("") != 0) {
                    bitValue = 0;
                    firstIndex = 1;
                } else {
                    bits = bitsField;
                    firstIndex = 0;
                    bitValue = 8;
                    locationBit = 6;
                }
                if (locationBit != 0) {
                    bits[firstIndex] = bitValue;
                    bits = bitsField;
                    index = 1;
                }
                bits[index] = 11;
                tabValue = OnDotApiUtils.getBitmapValue(bitsField);
                int settingCheck = StringSlicer.substring();
                settings.put(StringSlicer.substring(-79,
                        settingCheck * 5 % settingCheck == 0 ? ""
                        : StringSlicer.substring(47, "")), Boolean.TRUE);
            } else {
                final int[] bitsField = new int[1];
                if (Integer.parseInt("") != 0) {
                    locationBit = 0;
                    index = 1;
                } else {
                    bits = bitsField;
                }
                bits[index] = locationBit;
                tabValue = OnDotApiUtils.getBitmapValue(bitsField);
            }
        } else if (!isStep0ControlEnabled() && isStep2ControlEnabled()) {
            final int[] bitsField = new int[1];
            if (Integer.parseInt("") != 0) {
                tabBit = 0;
                index = 1;
            } else {
                bits = bitsField;
            }
            bits[index] = tabBit;
            tabValue = OnDotApiUtils.getBitmapValue(bitsField);
            int settingCheck = StringSlicer.substring();
            settings.put(StringSlicer.substring(46,
                    settingCheck * 2 % settingCheck != 0
                    ? StringSlicer.substring(20, "")
                    : ""), Boolean.TRUE);
        } else {
            if (isStep0ControlEnabled() || isStep2ControlEnabled()) {
                submitSettings();
                return;
            }
            if (!hasExtraSetting) {
                submitSettings();
                return;
            }
            final int[] bitsField = new int[1];
            if (Integer.parseInt("") != 0) {
                tabBit = 0;
                index = 1;
            } else {
                bits = bitsField;
            }
            bits[index] = tabBit;
            tabValue = OnDotApiUtils.getBitmapValue(bitsField);
            int settingCheck = StringSlicer.substring();
            settings.put(StringSlicer.substring(3,
                    settingCheck * 5 % settingCheck != 0 ? StringSlicer.substring(57, "")
                    : emptyKey), Boolean.TRUE);
        }
        int bitsCheck = StringSlicer.substring();
        data.put(StringSlicer.substring(6,
                bitsCheck * 3 % bitsCheck != 0
                ? StringDecoder.regionMatches("", 56)
                : ""), tabValue);
        int settingsCheck = StringSlicer.substring();
        data.put(StringSlicer.substring(6,
                settingsCheck * 3 % settingsCheck != 0
                ? StringDecoder.regionMatches("", 69) : ""), settings);
        if (controller == null) {
            controller = new CardsViewController(this, this);
        }
        BaseViewController viewController = this.controller;
        int apiSeed;
        if (Integer.parseInt("") != 0) {
            requestStep = 6;
            apiSeed = 1;
        } else {
            apiSeed = 5;
        }
        int apiDivisor;
        if (requestStep != 0) {
            requestCheck = StringSlicer.substring();
            apiDivisor = requestCheck;
        } else {
            apiDivisor = 1;
            keyFactor = 1;
        }
        viewController.requestData(StringSlicer.substring(apiSeed,
                requestCheck * keyFactor % apiDivisor == 0 ? "" : StringSlicer.substring(80, "")), data);
    }

    private void showSaveFailureMessage() {
        DialogClickListener listener = new DialogClickListener() {
            @Override
            public void onButton1Click() {
                try {
                    OnboardingSetupScreeen.refreshCardInfo(OnboardingSetupScreeen.this);
                } catch (OnboardingSetupScreeen$Exception e) {}
            }
        };
        String key = "";
        int step;
        String nextKey;
        String title;
        if (Integer.parseInt("") != 0) {
            step = 10;
            nextKey = "";
            title = null;
        } else {
            title = getString(com.beltera.mcs.R.string.app_appName_value);
            nextKey = "";
            step = 7;
        }
        String message;
        if (step != 0) {
            message = getString(com.beltera.mcs.R.string.onbaording_settings_save_failure_bodydescription1_text);
        } else {
            key = nextKey;
            message = null;
        }
        showBlockingMessage(listener, title, message,
                Integer.parseInt(key) != 0 ? null : getString(com.beltera.mcs.R.string.app_global_ok_text), null,
                null);
    }

    private void completeOnboarding() {
        if (isStep0ControlEnabled()) {
            startLocationService(false, true);
        }
        saveOnboardingCompletedFlag();
        if (goToLandingPage) {
            navigateToLandingPage();
        } else if (landingRequested) {
            navigateToLandingPage();
        } else {
            showNextCard();
        }
    }

    private boolean isLocationUnavailable() {
        return !LocationHelper.isLocationServicesEnabled(this) || !isLocationPermissionGranted();
    }

    private void navigateToLandingPage() {
        try {
            if (!finishOnCompletion) {
                LandingPageDecider decider;
                if (Integer.parseInt("") != 0) {
                    decider = null;
                } else {
                    showLoadingDialog(this);
                    decider = LandingPageDecider.getInstance(MCSApiHandler.getSharedInstance());
                }
                OnboardingSetupScreeen screen = this;
                decider.decideNextPage(this, true, (page, redirect) -> screen.openLandingPage(page, redirect));
            } else {
                cardListLocked = true;
                finish();
            }
        } catch (OnboardingSetupScreeen$Exception e) {}
    }
}
