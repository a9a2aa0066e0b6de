package com.beltera.mcs.views;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;
import com.google.android.gms.security.ProviderInstaller;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.controller.LandingPageViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.internal.utils.ProcessorMigrationUtility;
import com.beltera.mcs.utils.AppLocationOnBoardingHandler;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.cards.CardDataHelper;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.usermigration.UserMigrationSetup;

public class LandingPageActivity extends BaseActivity
        implements ViewSwitcher.ViewFactory,
        View.OnClickListener,
        ProviderInstaller.ProviderInstallListener {

    boolean autoLoginPending = false;
    boolean companionLaunched;

    private boolean shouldShowPasscodePage() {
        Cursor settingsCursor = getPasscodeQueryCursor();
        SystemConfig config = null;
        String passcodeValue = null;
        if (settingsCursor != null) {
            while (settingsCursor.moveToNext()) {
                int columnKey = StringSlicer.substring();
                passcodeValue = settingsCursor.getString(settingsCursor
                        .getColumnIndex(StringSlicer.substring(53,
                                columnKey * 5 % columnKey != 0
                                        ? StringDecoder.regionMatches("", 71) : "")));
            }
        }
        if (settingsCursor != null) {
            settingsCursor.close();
        }
        boolean showPasscode = false;
        if (passcodeValue == null && !OndotAuthObject.getOndotCookie(this).equalsIgnoreCase("")) {
            Context applicationContext = getApplicationContext();
            int branchFlag;
            int dividend;
            int divisor;
            if (Integer.parseInt("") != 0) {
                branchFlag = 10;
                dividend = 256;
                divisor = 0;
            } else {
                config = SystemConfig.getSharedInstance(applicationContext);
                divisor = 91;
                branchFlag = 6;
                dividend = 563;
            }
            int featureOffset;
            int featureKey;
            int featureModulus;
            if (branchFlag != 0) {
                featureOffset = dividend / divisor;
                featureKey = StringSlicer.substring();
                featureModulus = featureKey;
            } else {
                featureKey = 1;
                featureModulus = 1;
                featureOffset = 1;
            }
            if (config.isFeatureEnable(StringSlicer.substring(featureOffset,
                    featureKey * 4 % featureModulus == 0 ? "" : StringSlicer.substring(125, "")))
                    && canShowPasscodePage()) {
                showPasscode = true;
            }
        }
        return showPasscode;
    }

    // Creates an image view to be used in the view switcher.
    private View makeView2() {
        ImageView imageView = new ImageView(getApplicationContext());
        if (Integer.parseInt("") != 0) {
            imageView = null;
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        imageView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT));
        return imageView;
    }

    private void routeToStartScreen() {
        LandingPageActivity target = this;
        int flowFlag = 4;
        int loginFinishFlag = 9;
        String blankText = "";
        int keyBase = 0;
        String numberText = "";
        int keyFactor = 1;
        if (appIsCompanionAppEnabled) {
            getApiKeyDetails();

            if (ClickToCallManager.getInstance().doFetchClickToCallNumbers(this)) {
                getClickToCallNumbers();
            }

            AppLocationOnBoardingHandler onBoardingHandler = AppLocationOnBoardingHandler.getInstance(MCSApplicationInstance.getInstance());
            int parsedNumber = Integer.parseInt("");
            int companionFinishFlag = 10;
            LandingPageActivity userContext;
            String stepText;
            int step;
            if (parsedNumber != 0) {
                userContext = null;
                stepText = "";
                step = 12;
            } else {
                onBoardingHandler.incrementCounter(AppLocationOnBoardingHandler.AppOnBoardingEvents.LOGIN_LAUNCH_ATTEMPT);
                userContext = target;
                stepText = "";
                step = 10;
            }

            String subCreds;
            if (step != 0) {
                subCreds = MCSUserModel.getSharedInstance(userContext).getUniqueSubscriberCredentials();
                step = 0;
                stepText = "";
            } else {
                step += 7;
                subCreds = null;
            }
            String fingerPrintLastSubKey;
            if (Integer.parseInt(stepText) != 0) {
                step += 6;
                fingerPrintLastSubKey = null;
            } else {
                fingerPrintLastSubKey = MCSUserModel.getSharedInstance(this).getFingerPrintForSub();
                step += 7;
                stepText = "";
            }
            MCSUserModel sharedInstance;
            if (step != 0) {
                sharedInstance = MCSUserModel.getSharedInstance(this);
                stepText = "";
            } else {
                sharedInstance = null;
                fingerPrintLastSubKey = null;
            }
            String fingerPrintAttemptedSubKey;
            if (Integer.parseInt(stepText) != 0) {
                fingerPrintAttemptedSubKey = null;
            } else {
                fingerPrintAttemptedSubKey = sharedInstance.getFingerPrintAttemptedSubscriberId();
            }

            // With fingerprint available, continue only for the subscriber that last attempted fingerprint login.
            boolean fingerPrintEnableForThisSubscriber = false;
            if (isFingerprintAvailable()) {
                if (fingerPrintAttemptedSubKey != null || fingerPrintLastSubKey != null) {
                    if (subCreds.equalsIgnoreCase(fingerPrintAttemptedSubKey)) {
                        fingerPrintEnableForThisSubscriber = true;
                    } else
                        MCSUserModel.getSharedInstance(this).setFingerPrintAttemptedSubscriberId(null);
                }
            } else {
                fingerPrintEnableForThisSubscriber = true;
            }

            if (fingerPrintEnableForThisSubscriber) {
                boolean hasShown = ProcessorMigrationUtility.hasProcessorMigrationShownForSubscriber(LandingPageActivity.this);
                int keyMultiplier = 2;
                if (isLandingPageStart && !autoLoginPending) {

                    if (controller == null) {
                        controller = new LandingPageViewController(this, LandingPageActivity.this);
                    }

                    String userCookie = OndotAuthObject.getOndotCookie(getApplicationContext());
                    if(!userCookie.equalsIgnoreCase("")) {
                        int cookieOffset;
                        int branchFlag;
                        if (Integer.parseInt("") != 0) {
                            cookieOffset = 1;
                            branchFlag = 6;
                        } else {
                            branchFlag = 12;
                            cookieOffset = 6;
                        }
                        int cookieKey;
                        int cookieModulus;
                        int cookieMultiplier;
                        if (branchFlag != 0) {
                            cookieKey = StringSlicer.substring();
                            cookieModulus = cookieKey;
                            cookieMultiplier = 3;
                        } else {
                            cookieKey = 1;
                            cookieModulus = 1;
                            cookieMultiplier = 1;
                        }
                        controller.requestData(StringSlicer.substring(cookieOffset,
                                cookieKey * cookieMultiplier % cookieModulus != 0
                                        ? StringSlicer.substring(78, "") : ""), null);
                    }

                    if(getResources().getBoolean(com.beltera.mcs.R.bool.app_isCompanionApp_enabled) &&
                            !getResources().getBoolean(com.beltera.mcs.R.bool.app_companionapp_directLogin_enabled)) {

                        launchCompanionIntro(false);

                    } else {
                        startLoginActivity();
                    }

                } else if (isUserMigrationEnabled() && !hasShown) {
                    startActivity(new Intent(this, UserMigrationSetup.class));

                } else if(canShowLocationOnBoarding()) {
                    AppLocationOnBoardingHandler handler = AppLocationOnBoardingHandler.getInstance(MCSApplicationInstance.getInstance());
                    Intent onBoardingIntent;
                    if (Integer.parseInt("") != 0) {
                        onBoardingIntent = null;
                    } else {
                        handler.resetLaunchCounter();
                        onBoardingIntent = new Intent(this, LocationOnBoardingFragmentActivity.class);
                    }
                    startActivity(onBoardingIntent);
                } else {
                    if (CardDataHelper.isManageCardPresent()) {
                        Intent i = OnDotAppUtils.getLandingPageIntent(LandingPageActivity.this);
                        int companionKey = StringSlicer.substring();
                        i.putExtra(StringSlicer.substring(1989,
                                companionKey * 5 % companionKey == 0 ? ""
                                        : StringSlicer.substring(9, "")), appIsCompanionAppEnabled);
                        int cardsKey = StringSlicer.substring();
                        i.putExtra(StringSlicer.substring(1,
                                cardsKey * 2 % cardsKey != 0 ? StringDecoder.regionMatches("", 79)
                                        : ""), true);
                        int buttonKey = StringSlicer.substring();
                        i.putExtra(StringSlicer.substring(181,
                                buttonKey * 4 % buttonKey != 0
                                        ? StringSlicer.substring(34, "") : ""), true);
                        if (Integer.parseInt("") == 0) {
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        }
                        startActivity(i);

                    } else {

                        if (controller == null) {
                            controller = new LandingPageViewController( this,  LandingPageActivity.this);
                        }

                        int cardListOffset;
                        if (Integer.parseInt("") != 0) {
                            flowFlag = 15;
                            cardListOffset = 1;
                        } else {
                            cardListOffset = -50;
                        }
                        int cardListModulus;
                        if (flowFlag != 0) {
                            keyFactor = StringSlicer.substring();
                            cardListModulus = keyFactor;
                        } else {
                            cardListModulus = 1;
                            keyMultiplier = 1;
                        }
                        controller.requestData(StringSlicer.substring(cardListOffset,
                                keyFactor * keyMultiplier % cardListModulus == 0 ? ""
                                        : StringSlicer.substring(49, "")), null);

                        return;
                    }
                }

                int actionKey = StringSlicer.substring();
                Intent finishIntent = new Intent(StringSlicer.substring(1705,
                        actionKey * 3 % actionKey != 0
                                ? StringSlicer.substring(58, "") : ""));
                int permissionStep;
                StringBuilder permissionBuilder;
                String permissionText;
                if (Integer.parseInt("") != 0) {
                    permissionStep = 14;
                    permissionBuilder = null;
                    permissionText = "";
                } else {
                    permissionBuilder = new StringBuilder();
                    permissionText = "";
                    permissionStep = 12;
                }
                if (permissionStep != 0) {
                    permissionBuilder.append(getPackageName());
                    permissionStep = 0;
                    permissionText = "";
                } else {
                    permissionStep += 7;
                }
                int suffixStep;
                int suffixOffset;
                if (Integer.parseInt(permissionText) != 0) {
                    suffixStep = permissionStep + 8;
                    suffixOffset = 1;
                } else {
                    suffixStep = permissionStep + 12;
                    suffixOffset = 13;
                }
                int suffixKey;
                int suffixModulus;
                if (suffixStep != 0) {
                    suffixKey = StringSlicer.substring();
                    suffixModulus = suffixKey;
                } else {
                    suffixKey = 1;
                    suffixModulus = 1;
                    keyMultiplier = 1;
                }
                String permissionSuffix = StringSlicer.substring(suffixOffset,
                        suffixKey * keyMultiplier % suffixModulus != 0
                                ? StringDecoder.regionMatches("", 108) : "");
                if (Integer.parseInt("") != 0) {
                    blankText = "";
                    companionFinishFlag = 7;
                } else {
                    sendBroadcast(finishIntent, permissionBuilder.append(permissionSuffix).toString());
                }

                int stopStep;
                if (companionFinishFlag != 0) {
                    finishAffinity();
                    stopStep = 0;
                } else {
                    stopStep = companionFinishFlag + 13;
                    numberText = blankText;
                    target = null;
                }
                int stopFactor;
                if (Integer.parseInt(numberText) != 0) {
                    stopStep += 6;
                    stopFactor = 0;
                } else {
                    stopStep += 14;
                    keyBase = 57;
                    stopFactor = 21;
                }
                int stopKey;
                int stopOffset;
                if (stopStep != 0) {
                    stopKey = StringSlicer.substring();
                    stopOffset = keyBase * stopFactor;
                    keyFactor = stopKey;
                } else {
                    stopKey = 1;
                    stopOffset = 1;
                }
                target.broadCastSend(StringSlicer.substring(stopOffset,
                        keyFactor * 3 % stopKey == 0 ? ""
                                : StringDecoder.regionMatches("", 99)));
            }
            else {
                Intent fingerprintIntent = new Intent(this, LoginFingerprint.class);
                fingerprintIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                int logoutKey = StringSlicer.substring();
                fingerprintIntent.putExtra(StringSlicer.substring(24,
                        logoutKey * 5 % logoutKey != 0
                                ? StringSlicer.substring(97, "") : ""), true);
                startActivity(fingerprintIntent);
            }
        } else {

            if (isLandingPageStart) {

                if (controller == null) {

                    controller = new LandingPageViewController(
                            this, LandingPageActivity.this);

                }

                String userCookie = OndotAuthObject
                        .getOndotCookie(getApplicationContext());

                if (!userCookie.equalsIgnoreCase("")) {
                    int cookieOffset = Integer.parseInt("") != 0 ? 1 : -19;
                    int cookieKey = StringSlicer.substring();
                    controller.requestData(StringSlicer.substring(cookieOffset,
                            cookieKey * 5 % cookieKey == 0 ? ""
                                    : StringSlicer.substring(123, "")), null);
                }

                Intent intent = new Intent(getApplicationContext(),
                        LoginActivity.class);
                int launchKey = StringSlicer.substring();
                intent.putExtra(StringSlicer.substring(1281,
                        launchKey * 2 % launchKey == 0 ? ""
                                : StringSlicer.substring(63, "")), companionLaunched);
                (Integer.parseInt("") != 0 ? null : getStartActivityForResultWrapper()).launch(intent, 0, this);

            } else {
                setCompanionAppEnabled(false);
                Intent i = OnDotAppUtils.getLandingPageIntent(LandingPageActivity.this);
                int startKey = StringSlicer.substring();
                i.putExtra(StringSlicer.substring(164,
                        startKey * 3 % startKey == 0 ? ""
                                : StringSlicer.substring(90, "")), true);
                int optionsKey = StringSlicer.substring();
                i.putExtra(StringSlicer.substring(3,
                        optionsKey * 3 % optionsKey != 0
                                ? StringDecoder.regionMatches("", 16)
                                : ""), true);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }

            int eventOffset;
            if (Integer.parseInt("") != 0) {
                eventOffset = 1;
            } else {
                eventOffset = 1275;
                flowFlag = 9;
            }
            int eventKey;
            int eventMultiplier;
            int eventModulus;
            if (flowFlag != 0) {
                eventKey = StringSlicer.substring();
                eventMultiplier = 5;
                eventModulus = eventKey;
            } else {
                eventKey = 1;
                eventModulus = 1;
                eventMultiplier = 1;
            }
            String stopEvent = StringSlicer.substring(eventOffset,
                    eventKey * eventMultiplier % eventModulus != 0
                            ? StringDecoder.regionMatches("", 8)
                            : "");
            if (Integer.parseInt("") != 0) {
                loginFinishFlag = 5;
                blankText = "";
            } else {
                broadCastSend(stopEvent);
                finishAffinity();
            }

            int offsetShift;
            if (loginFinishFlag != 0) {
                keyBase = 59;
                offsetShift = -24;
            } else {
                numberText = blankText;
                offsetShift = 0;
                target = null;
            }
            int finalKey;
            int finalOffset;
            if (Integer.parseInt(numberText) != 0) {
                finalKey = 1;
                finalOffset = 1;
            } else {
                finalKey = StringSlicer.substring();
                finalOffset = keyBase + offsetShift;
                keyFactor = finalKey;
            }
            target.broadCastSend(StringSlicer.substring(finalOffset,
                    keyFactor * 3 % finalKey == 0 ? "" : StringDecoder.regionMatches("", 23)));
        }
    }

    private void startLoginActivity() {
        Intent intent = new Intent(getApplicationContext(),
                LoginActivity.class);
        int launchKey = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(-75,
                launchKey * 5 % launchKey != 0 ? StringSlicer.substring(59, "")
                        : ""), companionLaunched);
        startActivity(intent);
    }
}
