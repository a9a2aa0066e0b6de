package com.beltera.mcs.spendinsights.view;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.sdk.internal.CardAppSessionHelper;
import com.beltera.mcs.spendinsights.adapter.DigitalWalletListAdapter;
import com.beltera.mcs.spendinsights.controller.InsightManager;
import com.beltera.mcs.spendinsights.interfaces.CategoryGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.interfaces.ClusterListener;
import com.beltera.mcs.spendinsights.interfaces.LandingScreenDatabaseCallback;
import com.beltera.mcs.spendinsights.interfaces.MySpendDatabaseCallback;
import com.beltera.mcs.spendinsights.interfaces.TrendGraphValueSelectionCallback;
import com.beltera.mcs.utils.DeepLinkNavigationHelper;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.PushProvisioningHelper;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.PasscodeActivity;
import com.beltera.mcs.views.carousel.CarouselManager;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.CreditWellnessUserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.deeplink.DeepLinkHandler;

public class LandingScreenActivity extends BaseActivity implements View.OnClickListener, MySpendDatabaseCallback,
        LandingScreenDatabaseCallback, AdapterView.OnItemClickListener, TrendGraphValueSelectionCallback,
        ClusterListener, CategoryGraphValueSelectionCallback, CreditWellnessUserInterfaceDelegate,
        WorkFlowUpdateListener, ClickToCallManager.ClickToCallListener {

    private boolean isSpendLinkEnabled = false;

    private DigitalWalletListAdapter digitalWalletAdapter;
    private InsightManager insightManager;
    private PushProvisioningHelper pushProvisioningHelper;


    // Intent extra keys are decoded at runtime by StringDecoder / StringSlicer.
    @Override
    public void onResume() {
        super.onResume();
        String guardText = "";
        int firstGuard = Integer.parseInt("");
        int seed = 1;
        int loggerKey;
        MCSLogger activeLogger;
        if (firstGuard != 0) {
            loggerKey = 1;
            activeLogger = null;
        } else {
            activeLogger = this.logger;
            loggerKey = StringDecoder.regionMatches();
        }
        String tag;
        if (loggerKey * 3 % loggerKey != 0) {
            tag = StringDecoder.regionMatches("", 5);
        } else {
            tag = "";
        }
        int secondGuard = Integer.parseInt("");
        int step = 7;
        int tagStep;
        if (secondGuard != 0) {
            tagStep = 8;
        } else {
            tag = StringDecoder.regionMatches(tag, 73);
            tagStep = 7;
        }
        int factor = 2;
        int messageKey;
        int messageDivisor;
        int messageFactor;
        if (tagStep != 0) {
            messageKey = StringDecoder.regionMatches();
            messageDivisor = messageKey;
            messageFactor = 2;
        } else {
            messageKey = 1;
            messageDivisor = 1;
            messageFactor = 1;
        }
        String logMessage;
        if (messageKey * messageFactor % messageDivisor == 0) {
            logMessage = "";
        } else {
            logMessage = StringDecoder.regionMatches("", 74);
        }
        activeLogger.debug(tag, Integer.parseInt("") == 0 ? StringDecoder.regionMatches(logMessage, 299) : logMessage);
        InsightManager manager = insightManager;
        if(manager != null){
            if(!manager.hasLoaderCreated()){
                insightManager.restartLoader(102);
            }
        }
        if(isSpendLinkEnabled && pushProvisioningHelper != null) {
            pushProvisioningHelper.attachGooglePayDataChangedListener();
            requestWalletTokens(digitalWalletAdapter.getDigitalWalletModels());
        }

        Bundle extras = getIntent().getExtras();
        String altGuardText = "";
        boolean shouldClearAll = false;
        int multiplier = 4;
        if (extras != null) {
            Intent intent = getIntent();
            int extrasKey;
            int extrasDivisor;
            BaseBundle bundle;
            if (Integer.parseInt("") != 0) {
                extrasKey = 1;
                extrasDivisor = 1;
                bundle = null;
            } else {
                bundle = intent.getExtras();
                extrasKey = StringDecoder.regionMatches();
                extrasDivisor = extrasKey;
            }
            int extrasCheck = extrasKey * 2 % extrasDivisor;
            String statusName = "";
            if (bundle.containsKey(StringDecoder.regionMatches(extrasCheck != 0
                    ? StringDecoder.regionMatches("", 97) : "",
                    4))) {
                Intent statusIntent = getIntent();
                int statusKey;
                int statusDivisor;
                int statusFactor;
                if (Integer.parseInt("") != 0) {
                    statusKey = 1;
                    statusDivisor = 1;
                    statusFactor = 1;
                } else {
                    statusKey = StringDecoder.regionMatches();
                    statusDivisor = statusKey;
                    statusFactor = 2;
                }
                if (statusKey * statusFactor % statusDivisor != 0) {
                    statusName = StringSlicer.substring(22, "");
                }
                if (statusIntent.getIntExtra(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(statusName, 4) : statusName,
                        -1) == 1) {
                    int expiredKey;
                    Intent expiredIntent;
                    if (Integer.parseInt("") != 0) {
                        expiredKey = 1;
                        expiredIntent = null;
                    } else {
                        expiredIntent = getIntent();
                        expiredKey = StringDecoder.regionMatches();
                    }
                    boolean isAccessExpired = !expiredIntent.getBooleanExtra(StringDecoder.regionMatches(expiredKey * 2 % expiredKey == 0
                            ? ""
                            : StringDecoder.regionMatches("",
                            106), 102), false);
                    if(OnDotAppUtils.isSDKMode()){
                        CardAppSessionHelper.getInstance().sendSessionExpiredEvent();
                        sendExitCardAppCallback();
                    } else {
                        int clearKey;
                        int clearDivisor;
                        Intent clearIntent;
                        if (Integer.parseInt("") != 0) {
                            clearKey = 1;
                            clearDivisor = 1;
                            clearIntent = null;
                        } else {
                            clearIntent = getIntent();
                            clearKey = StringDecoder.regionMatches();
                            clearDivisor = clearKey;
                        }
                        String clearName;
                        if (clearKey * 2 % clearDivisor != 0) {
                            clearName = StringDecoder.regionMatches("", 51);
                        } else {
                            clearName = "";
                        }
                        String clearGuardText;
                        if (Integer.parseInt("") != 0) {
                            clearGuardText = "";
                        } else {
                            clearName = StringDecoder.regionMatches(clearName, 3249);
                            step = 15;
                            clearGuardText = "";
                        }
                        if (step != 0) {
                            shouldClearAll = clearIntent.getBooleanExtra(clearName, false);
                            clearGuardText = "";
                        } else {
                            isAccessExpired = true;
                        }
                        int messageSeed;
                        Intent messageIntent;
                        if (Integer.parseInt(clearGuardText) != 0) {
                            messageSeed = 1;
                            messageIntent = null;
                        } else {
                            messageIntent = getIntent();
                            messageSeed = StringDecoder.regionMatches();
                        }
                        String messageName;
                        if (messageSeed * 5 % messageSeed == 0) {
                            messageName = "";
                        } else {
                            messageName = StringSlicer.substring(112, "");
                        }
                        int messageStep;
                        if (Integer.parseInt("") != 0) {
                            messageStep = 13;
                            altGuardText = "";
                        } else {
                            messageName = StringDecoder.regionMatches(messageName, 138);
                            messageStep = 6;
                        }
                        String message;
                        Intent shortCodeIntent;
                        if (messageStep != 0) {
                            message = messageIntent.getStringExtra(messageName);
                            shortCodeIntent = getIntent();
                        } else {
                            guardText = altGuardText;
                            message = null;
                            shortCodeIntent = null;
                        }
                        int shortCodeDivisor;
                        if (Integer.parseInt(guardText) != 0) {
                            shortCodeDivisor = 1;
                            multiplier = 1;
                        } else {
                            seed = StringDecoder.regionMatches();
                            shortCodeDivisor = seed;
                        }
                        logout(shouldClearAll, isAccessExpired, message,
                                shortCodeIntent.getStringExtra(StringDecoder.regionMatches(seed * multiplier % shortCodeDivisor != 0
                                ? StringDecoder.regionMatches("", 65)
                                : "", 72)));
                    }
                }
                CarouselManager.getInstance().updateItems(this, null);
                return;
            }
        }
        Intent sourceIntent = getIntent();
        int sourceKey;
        int sourceDivisor;
        int sourceFactor;
        if (Integer.parseInt("") != 0) {
            sourceKey = 1;
            sourceDivisor = 1;
            sourceFactor = 1;
        } else {
            sourceKey = StringDecoder.regionMatches();
            sourceDivisor = sourceKey;
            sourceFactor = 4;
        }
        if (sourceIntent.hasExtra(StringDecoder.regionMatches(sourceKey * sourceFactor % sourceDivisor == 0 ? ""
                : StringSlicer.substring(73, ""), 5))) {
            Intent navIntent = getIntent();
            int navKey;
            int navDivisor;
            BaseBundle navBundle;
            if (Integer.parseInt("") != 0) {
                navKey = 1;
                navDivisor = 1;
                navBundle = null;
            } else {
                navBundle = navIntent.getExtras();
                navKey = StringDecoder.regionMatches();
                navDivisor = navKey;
            }
            if (navBundle.getInt(StringDecoder.regionMatches(navKey * 5 % navDivisor != 0
                    ? StringSlicer.substring(1, "")
                    : "", 289)) == 500) {
                PushNavHander sharedInstance = PushNavHander.getSharedInstance(this);
                int pushStep;
                if (Integer.parseInt("") != 0) {
                    pushStep = 12;
                    altGuardText = "";
                } else {
                    sharedInstance.resetValues();
                    sharedInstance = PushNavHander.getSharedInstance(this);
                    pushStep = 11;
                }
                Activity activity;
                if (pushStep != 0) {
                    sharedInstance.setNavigatingViaPush(true);
                    activity = this;
                    altGuardText = "";
                } else {
                    activity = null;
                }
                int keyCheck;
                int keyDivisor;
                Intent keyIntent;
                if (Integer.parseInt(altGuardText) != 0) {
                    keyCheck = 1;
                    keyDivisor = 1;
                    keyIntent = null;
                } else {
                    keyIntent = activity.getIntent();
                    keyCheck = StringDecoder.regionMatches();
                    keyDivisor = keyCheck;
                }
                int keyFactor = 3;
                if (keyIntent.hasExtra(StringDecoder.regionMatches(keyCheck * 3 % keyDivisor == 0 ? ""
                        : StringSlicer.substring(44, ""), 2475))) {
                    Intent keyValueIntent = getIntent();
                    int keyValueSeed;
                    int keyValueDivisor;
                    if (Integer.parseInt("") != 0) {
                        keyValueSeed = 1;
                        keyValueDivisor = 1;
                        keyFactor = 1;
                    } else {
                        keyValueSeed = StringDecoder.regionMatches();
                        keyValueDivisor = keyValueSeed;
                    }
                    if (keyValueIntent.getStringExtra(StringDecoder.regionMatches(keyValueSeed * keyFactor % keyValueDivisor == 0 ? ""
                            : StringSlicer.substring(65, ""), 136)).length()
                            > 0) {
                        PushNavHander keyHandler = PushNavHander.getSharedInstance(this);
                        int keyReadSeed;
                        Intent keyReadIntent;
                        if (Integer.parseInt("") != 0) {
                            keyReadSeed = 1;
                            keyReadIntent = null;
                        } else {
                            keyReadIntent = getIntent();
                            keyReadSeed = StringDecoder.regionMatches();
                        }
                        String keyName;
                        if (keyReadSeed * 2 % keyReadSeed != 0) {
                            keyName = StringSlicer.substring(48, "");
                        } else {
                            keyName = "";
                        }
                        keyHandler.setKey(keyReadIntent.getStringExtra(Integer.parseInt("") == 0
                                ? StringDecoder.regionMatches(keyName, 88) : keyName));
                        int idCheckSeed;
                        int idCheckDivisor;
                        Intent idCheckIntent;
                        if (Integer.parseInt("") != 0) {
                            idCheckSeed = 1;
                            idCheckDivisor = 1;
                            idCheckIntent = null;
                        } else {
                            idCheckIntent = getIntent();
                            idCheckSeed = StringDecoder.regionMatches();
                            idCheckDivisor = idCheckSeed;
                        }
                        if (idCheckIntent.hasExtra(StringDecoder.regionMatches(idCheckSeed * 4 % idCheckDivisor != 0
                                ? StringDecoder.regionMatches("",
                                70) : "", 7))) {
                            Intent idValueIntent = getIntent();
                            int idValueSeed;
                            int idValueDivisor;
                            if (Integer.parseInt("") != 0) {
                                idValueSeed = 1;
                                idValueDivisor = 1;
                                factor = 1;
                            } else {
                                idValueSeed = StringDecoder.regionMatches();
                                idValueDivisor = idValueSeed;
                            }
                            if (idValueIntent.getStringExtra(StringDecoder.regionMatches(idValueSeed * factor % idValueDivisor == 0 ? ""
                                    : StringDecoder.regionMatches("", 123), 4))
                                    .length() > 0) {
                                PushNavHander idHandler = PushNavHander.getSharedInstance(this);
                                Intent idReadIntent;
                                if (Integer.parseInt("") != 0) {
                                    idReadIntent = null;
                                } else {
                                    idReadIntent = getIntent();
                                    seed = StringDecoder.regionMatches();
                                }
                                idHandler.setId(idReadIntent.getStringExtra(StringDecoder.regionMatches(seed * 4
                                        % seed == 0 ? ""
                                        : StringDecoder.regionMatches("", 84),
                                        5)));
                            }
                        }
                    }
                }
                if(PushNavHander.getSharedInstance(this).isPasscodeScreenOpened()){
                    Intent passcodeIntent = new Intent(getApplicationContext(), PasscodeActivity.class);
                    passcodeIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    int passcodeSeed = StringDecoder.regionMatches();
                    passcodeIntent.putExtra(StringDecoder.regionMatches(passcodeSeed * 5 % passcodeSeed != 0
                            ? StringSlicer.substring(115, "") : "", 135), 0);
                    (Integer.parseInt("") != 0 ? null : getStartActivityForResultWrapper()).launch(passcodeIntent, 1007, this);
                }
                CarouselManager.getInstance().updateItems(this, null);
                return;
            }
        }
        if (DeepLinkNavigationHelper.getInstance().isDeepLinkNavigation()) {
            DeepLinkNavigationHelper instance = DeepLinkNavigationHelper.getInstance();
            if (Integer.parseInt("") == 0) {
                DeepLinkHandler.openUri(this, instance.getDeepLinkUri());
            }
            DeepLinkNavigationHelper.getInstance().resetValues(this);
        } else if (PushNavHander.getSharedInstance(this).isLogoutWhileNavigating()) {
            PushNavHander sharedInstance = PushNavHander.getSharedInstance(this);
            LandingScreenActivity activity;
            if (Integer.parseInt("") != 0) {
                activity = null;
            } else {
                sharedInstance.logoutWhileNavigating(false);
                activity = this;
            }
            PushNavHander.getSharedInstance(activity).showPushPendingActivity(this);
            PushNavHander.getSharedInstance(this).resetValues();
        }
        CarouselManager.getInstance().updateItems(this, null);
    }

}
