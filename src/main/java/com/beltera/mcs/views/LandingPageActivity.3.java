package com.beltera.mcs.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ViewSwitcher;
import com.google.android.gms.security.ProviderInstaller;
import com.beltera.mcs.R;
import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.LandingPageViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.utils.DeviceUuidFactory;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;
import java.security.KeyStore;

import org.apache.commons.lang3.g_2;

public class LandingPageActivity extends BaseActivity implements
        ViewSwitcher.ViewFactory, View.OnClickListener, ProviderInstaller.ProviderInstallListener {

    private static String pushExtraKey;

    SharedPreferences preferences;

    KeyStore keyStore;

    private String pendingNotification = null;

    private void processIntent() {

        this.pendingNotification = null;

        int factor = 4;
        String flag = "";
        String altFlag = "";

        if (appIsCompanionAppEnabled) {
            MCSUserModel sharedInstanceUser = MCSUserModel.getSharedInstance(this);
            String parentPackageNameKey;
            int infoSlice;
            String nameFlag;
            if (Integer.parseInt("") != 0) {
                parentPackageNameKey = null;
                infoSlice = 11;
                nameFlag = "";
            } else {
                parentPackageNameKey = getString(R.string.app_parentAppPackageName_value);
                nameFlag = "";
                infoSlice = 3;
            }
            if (infoSlice != 0) {
                sharedInstanceUser.setParentPackageName(parentPackageNameKey);
                sharedInstanceUser = MCSUserModel.getSharedInstance(this);
                nameFlag = "";
            }
            sharedInstanceUser.settCustomerBankingName(Integer.parseInt(nameFlag) != 0 ? null
                    : getString(R.string.app_parentAppName_value));
            if (getResources().getBoolean(R.bool.app_auto_redirect_companion_enabled)) {
                int companionSeed = StringDecoder.regionMatches();
                pushExtraKey = StringDecoder.regionMatches(companionSeed * 4 % companionSeed != 0
                        ? StringDecoder.regionMatches("", 119) : "", 4);
            }
        }

        Uri deepLink = null;
        if (getIntent() != null && getIntent().getData() != null) {

            String deepLinkUri = Uri.decode(getIntent().getData().toString());
            deepLink = Uri.parse(deepLinkUri);

        }

        Intent intent = getIntent();
        int responseSeed;
        int responseDivisor;
        int responseFactor;
        if (Integer.parseInt("") != 0) {
            responseSeed = 1;
            responseDivisor = 1;
            responseFactor = 1;
        } else {
            responseSeed = StringDecoder.regionMatches();
            responseDivisor = responseSeed;
            responseFactor = 2;
        }
        String responseKeyBase;
        if (responseSeed * responseFactor % responseDivisor == 0) {
            responseKeyBase = "";
        } else {
            responseKeyBase = StringSlicer.substring(54, "");
        }
        String responseKey = Integer.parseInt("") == 0
                ? StringDecoder.regionMatches(responseKeyBase, 90) : responseKeyBase;
        int pushStep = 0;
        if (intent.getIntExtra(responseKey, 0) != 404) {
            PushNavHander.getSharedInstance(this).resetValues();
        }

        Bundle extras = getIntent().getExtras();
        int stepA = 9;
        int stepB = 8;
        int stepC = 7;
        int stepD = 15;
        int stepE = 12;

        // Credentials handed over in the launch intent's extras
        if (extras != null) {
            Intent launchIntent = getIntent();
            BaseBundle launchExtras;
            int extrasSeed;
            int extrasDivisor;
            if (Integer.parseInt("") != 0) {
                launchExtras = null;
                extrasSeed = 1;
                extrasDivisor = 1;
            } else {
                launchExtras = launchIntent.getExtras();
                extrasSeed = StringDecoder.regionMatches();
                extrasDivisor = extrasSeed;
            }
            if (launchExtras.containsKey(StringDecoder.regionMatches(extrasSeed * 5 % extrasDivisor == 0 ? ""
                    : StringDecoder.regionMatches("", 27), 819))) {
                MCSLogger logger = this.logger;
                int tagSeed;
                int tagFactor;
                int tagDivisor;
                if (Integer.parseInt("") != 0) {
                    tagSeed = 1;
                    tagFactor = 1;
                    tagDivisor = 1;
                } else {
                    tagSeed = StringDecoder.regionMatches();
                    tagDivisor = tagSeed;
                    tagFactor = 5;
                }
                String logTag;
                if (tagSeed * tagFactor % tagDivisor != 0) {
                    logTag = StringDecoder.regionMatches("", 123);
                } else {
                    logTag = "";
                }
                String builderFlag;
                int builderStep;
                if (Integer.parseInt("") != 0) {
                    builderFlag = "";
                    builderStep = 6;
                } else {
                    logTag = StringDecoder.regionMatches(logTag, 1377);
                    builderFlag = "";
                    builderStep = 10;
                }
                StringBuilder builder;
                if (builderStep != 0) {
                    builder = new StringBuilder();
                    builderFlag = "";
                } else {
                    builder = null;
                }
                int prefixSeed;
                int prefixFactor;
                int prefixDivisor;
                if (Integer.parseInt(builderFlag) != 0) {
                    prefixSeed = 1;
                    prefixFactor = 1;
                    prefixDivisor = 1;
                } else {
                    prefixSeed = StringDecoder.regionMatches();
                    prefixDivisor = prefixSeed;
                    prefixFactor = 2;
                }
                String logPrefix;
                if (prefixSeed * prefixFactor % prefixDivisor == 0) {
                    logPrefix = "";
                } else {
                    logPrefix = StringDecoder.regionMatches("", 49);
                }
                int step;
                String stepFlag;
                if (Integer.parseInt("") != 0) {
                    step = 4;
                    stepFlag = "";
                } else {
                    logPrefix = StringDecoder.regionMatches(logPrefix, 103);
                    stepFlag = "";
                    step = 13;
                }
                Activity activity;
                if (step != 0) {
                    builder.append(logPrefix);
                    activity = this;
                    stepFlag = "";
                    step = 0;
                } else {
                    step += 11;
                    activity = null;
                }
                if (Integer.parseInt(stepFlag) != 0) {
                    step += 11;
                } else {
                    // Only the keys are logged, the values carry credentials
                    builder.append(activity.getIntent().getExtras().keySet());
                    step += 8;
                    stepFlag = "";
                }
                Context context;
                if (step != 0) {
                    logger.debug(logTag, builder.toString());
                    context = this;
                    stepFlag = "";
                    step = 0;
                } else {
                    step += 14;
                    context = null;
                }
                if (Integer.parseInt(stepFlag) != 0) {
                    step += 12;
                } else {
                    OnDotAppUtils.setSessionOutBySilent(context.getApplicationContext(), false);
                    step += 14;
                    stepFlag = "";
                }
                BaseBundle cookieExtras;
                if (step != 0) {
                    cookieExtras = getIntent().getExtras();
                    stepFlag = "";
                } else {
                    cookieExtras = null;
                }
                int cookieSeed;
                int cookieDivisor;
                int cookieFactor;
                if (Integer.parseInt(stepFlag) != 0) {
                    cookieSeed = 1;
                    cookieDivisor = 1;
                    cookieFactor = 1;
                } else {
                    cookieSeed = StringDecoder.regionMatches();
                    cookieDivisor = cookieSeed;
                    cookieFactor = 3;
                }
                String cookieKey;
                if (cookieSeed * cookieFactor % cookieDivisor == 0) {
                    cookieKey = "";
                } else {
                    cookieKey = StringDecoder.regionMatches("", 53);
                }
                int cookieStep;
                String cookieFlag;
                if (Integer.parseInt("") != 0) {
                    cookieStep = 15;
                    cookieFlag = "";
                } else {
                    cookieKey = StringDecoder.regionMatches(cookieKey, 96);
                    cookieFlag = "";
                    cookieStep = 6;
                }
                int tokenStep;
                if (cookieStep != 0) {
                    OndotAuthObject.persistOndotCookie(cookieExtras.getString(cookieKey), this);
                    cookieFlag = "";
                    tokenStep = 0;
                } else {
                    tokenStep = cookieStep + 4;
                }
                Activity tokenActivity;
                MCSUserModel tokenModel;
                if (Integer.parseInt(cookieFlag) != 0) {
                    tokenStep += 8;
                    tokenActivity = null;
                    tokenModel = null;
                } else {
                    tokenModel = MCSUserModel.getSharedInstance(this);
                    tokenStep += 15;
                    cookieFlag = "";
                    tokenActivity = this;
                }
                BaseBundle tokenExtras;
                OndotConstants.PrefName tokenPref;
                int credStep;
                if (tokenStep != 0) {
                    tokenExtras = tokenActivity.getIntent().getExtras();
                    tokenPref = OndotConstants.PrefName.FI_TKN;
                    cookieFlag = "";
                    credStep = 0;
                } else {
                    credStep = tokenStep + 14;
                    tokenExtras = null;
                    tokenPref = null;
                }
                if (Integer.parseInt(cookieFlag) != 0) {
                    credStep += 7;
                } else {
                    tokenModel.setFiToken(tokenExtras.getString(tokenPref.getName()));
                    credStep += 10;
                    cookieFlag = "";
                }
                MCSUserModel credModel;
                Activity credActivity;
                if (credStep != 0) {
                    credModel = MCSUserModel.getSharedInstance(this);
                    cookieFlag = "";
                    credActivity = this;
                } else {
                    credActivity = null;
                    credModel = null;
                }
                BaseBundle credExtras;
                int credSeed;
                if (Integer.parseInt(cookieFlag) != 0) {
                    credExtras = null;
                    credSeed = 1;
                } else {
                    credExtras = credActivity.getIntent().getExtras();
                    credSeed = StringDecoder.regionMatches();
                }
                String credKey;
                if (credSeed * 5 % credSeed == 0) {
                    credKey = "";
                } else {
                    credKey = StringSlicer.substring(99, "");
                }
                String credFlag;
                int pageStep;
                if (Integer.parseInt("") != 0) {
                    credFlag = "";
                    pageStep = 8;
                } else {
                    credKey = StringDecoder.regionMatches(credKey, 4);
                    pageStep = 11;
                    credFlag = "";
                }
                LandingPageActivity pageActivity;
                int pageOffset;
                if (pageStep != 0) {
                    credModel.setUniqueSubscriberCredentials(credExtras.getString(credKey));
                    pageActivity = this;
                    credFlag = "";
                    pageOffset = 0;
                } else {
                    pageOffset = pageStep + 9;
                    pageActivity = null;
                }
                int pageState;
                MCSUserModel pageModel;
                Intent pageIntent;
                if (Integer.parseInt(credFlag) != 0) {
                    pageState = pageOffset + 12;
                    pageModel = null;
                    pageIntent = null;
                } else {
                    pageModel = MCSUserModel.getSharedInstance(pageActivity);
                    pageIntent = getIntent();
                    pageState = pageOffset + 9;
                }
                BaseBundle pageExtras;
                int pageSeed;
                int pageDivisor;
                if (pageState != 0) {
                    pageExtras = pageIntent.getExtras();
                    pageSeed = StringDecoder.regionMatches();
                    pageDivisor = pageSeed;
                } else {
                    pageExtras = null;
                    pageSeed = 1;
                    pageDivisor = 1;
                }
                String pageKey;
                if (pageSeed * 4 % pageDivisor != 0) {
                    pageKey = StringDecoder.regionMatches("", 44);
                } else {
                    pageKey = "";
                }
                pageModel.setPageRef(pageExtras.getString(Integer.parseInt("") == 0
                        ? StringDecoder.regionMatches(pageKey, 1071) : pageKey));

                DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(this);
                BaseBundle uuidExtras = getIntent().getExtras();
                int uuidSeed = StringDecoder.regionMatches();
                deviceUuidFactory.setDeviceUuid(uuidExtras.getString(StringDecoder.regionMatches(uuidSeed * 5
                        % uuidSeed != 0 ? StringDecoder.regionMatches("", 44) : "", 5)));

                Activity photoActivity;
                if (Integer.parseInt("") != 0) {
                    stepD = 14;
                    photoActivity = null;
                } else {
                    photoActivity = this;
                }
                BaseBundle photoExtras;
                int photoSeed;
                if (stepD != 0) {
                    photoExtras = photoActivity.getIntent().getExtras();
                    photoSeed = StringDecoder.regionMatches();
                } else {
                    photoExtras = null;
                    photoSeed = 1;
                }

                String userPhotoPath;

                if (!TextUtils.isEmpty(photoExtras.getString(StringDecoder.regionMatches(photoSeed * 4
                        % photoSeed == 0 ? "" : StringSlicer.substring(54, ""), 6)))) {
                    Intent photoIntent = getIntent();
                    BaseBundle photoBundle;
                    int photoKeySeed;
                    int photoKeyDivisor;
                    if (Integer.parseInt("") != 0) {
                        photoBundle = null;
                        photoKeySeed = 1;
                        photoKeyDivisor = 1;
                    } else {
                        photoBundle = photoIntent.getExtras();
                        photoKeySeed = StringDecoder.regionMatches();
                        photoKeyDivisor = photoKeySeed;
                    }
                    String photoKey;
                    if (photoKeySeed * 2 % photoKeyDivisor != 0) {
                        photoKey = StringSlicer.substring(120, "");
                    } else {
                        photoKey = "";
                    }
                    userPhotoPath = OnDotCryptoUtils.encryptData(photoBundle.getString(Integer.parseInt("") == 0
                            ? StringDecoder.regionMatches(photoKey, 73) : photoKey).trim(), this);
                } else {
                    userPhotoPath = null;
                }

                if (userPhotoPath != null && !userPhotoPath.isEmpty()) {
                    SharedPreferences prefs = preferences;
                    SharedPreferences.Editor editor;
                    int editSeed;
                    int editDivisor;
                    if (Integer.parseInt("") != 0) {
                        editor = null;
                        editSeed = 1;
                        editDivisor = 1;
                    } else {
                        editor = prefs.edit();
                        editSeed = StringDecoder.regionMatches();
                        editDivisor = editSeed;
                    }
                    String prefKey;
                    if (editSeed * 5 % editDivisor != 0) {
                        prefKey = StringDecoder.regionMatches("", 14);
                    } else {
                        prefKey = "";
                    }
                    editor.putString(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(prefKey, 35) : prefKey,
                            userPhotoPath.trim()).commit();
                }

                Intent pushIntent;
                if (Integer.parseInt("") != 0) {
                    pushIntent = null;
                } else {
                    markFirstLaunch(true);
                    pushIntent = getIntent();
                }

                if (pushIntent.getExtras().getString(pushExtraKey) != null) {

                    PushNavHander sharedInstance2 = PushNavHander.getSharedInstance(this);

                    if (Integer.parseInt("") != 0) {
                        flag = "";
                        stepA = 7;
                    } else {
                        sharedInstance2.resetValues();
                        sharedInstance2 = PushNavHander.getSharedInstance(this);
                    }
                    LandingPageActivity pushActivity;
                    if (stepA != 0) {
                        sharedInstance2.logoutWhileNavigating(true);
                        pushActivity = this;
                    } else {
                        pushStep = stepA + 11;
                        altFlag = flag;
                        pushActivity = null;
                    }
                    if (Integer.parseInt(altFlag) != 0) {
                        pushStep += 6;
                    } else {
                        PushNavHander.getSharedInstance(pushActivity).setNavigatingViaPush(true);
                        pushStep += 8;
                    }
                    parsePushPayload((pushStep != 0 ? getIntent().getExtras() : null).getString(pushExtraKey));
                }

                DynamicLinkManager.getInstance().setSSOPayload(pendingNotification);
                return;
            }
        }

        // Credentials handed over in the deep link's query
        if (deepLink != null) {
            int querySeed = StringDecoder.regionMatches();
            if (deepLink.getQueryParameter(StringDecoder.regionMatches(querySeed * 3 % querySeed == 0
                    ? "" : StringDecoder.regionMatches("", 95), 6)) != null) {
                Context applicationContext = getApplicationContext();
                int queryStep;
                String queryFlag;
                String queryResponse;
                if (Integer.parseInt("") != 0) {
                    queryStep = 4;
                    queryFlag = "";
                    queryResponse = null;
                } else {
                    OnDotAppUtils.setSessionOutBySilent(applicationContext, false);
                    queryResponse = deepLink.getEncodedQuery();
                    queryFlag = "";
                    queryStep = 14;
                }
                MCSLogger logger;
                if (queryStep != 0) {
                    logger = this.logger;
                    queryFlag = "";
                } else {
                    queryResponse = null;
                    logger = null;
                }
                int tagSeed;
                int tagFactor;
                int tagDivisor;
                if (Integer.parseInt(queryFlag) != 0) {
                    tagSeed = 1;
                    tagFactor = 1;
                    tagDivisor = 1;
                } else {
                    tagSeed = StringDecoder.regionMatches();
                    tagFactor = 4;
                    tagDivisor = tagSeed;
                }
                String logTag;
                if (tagSeed * tagFactor % tagDivisor != 0) {
                    logTag = StringSlicer.substring(84, "");
                } else {
                    logTag = "";
                }
                String builderFlag;
                if (Integer.parseInt("") != 0) {
                    builderFlag = "";
                    stepB = 7;
                } else {
                    logTag = StringDecoder.regionMatches(logTag, 45);
                    builderFlag = "";
                }
                StringBuilder builder;
                if (stepB != 0) {
                    builder = new StringBuilder();
                    builderFlag = "";
                } else {
                    builder = null;
                }
                int prefixSeed;
                int prefixDivisor;
                if (Integer.parseInt(builderFlag) != 0) {
                    factor = 1;
                    prefixSeed = 1;
                    prefixDivisor = 1;
                } else {
                    prefixSeed = StringDecoder.regionMatches();
                    prefixDivisor = prefixSeed;
                }
                String logPrefix;
                if (prefixSeed * factor % prefixDivisor == 0) {
                    logPrefix = "";
                } else {
                    logPrefix = StringDecoder.regionMatches("", 36);
                }
                int logStep;
                String logFlag;
                if (Integer.parseInt("") != 0) {
                    logStep = 11;
                    logFlag = "";
                } else {
                    logPrefix = StringDecoder.regionMatches(logPrefix, 48);
                    logFlag = "";
                    logStep = 10;
                }
                int logState;
                if (logStep != 0) {
                    builder.append(logPrefix);
                    // Only the parameter names are logged, the values carry credentials
                    builder.append(deepLink.getQueryParameterNames());
                    logFlag = "";
                    logState = 0;
                } else {
                    logState = 6 + logStep;
                }
                if (Integer.parseInt(logFlag) != 0) {
                    logState += 7;
                } else {
                    logger.debug(logTag, builder.toString());
                    logState += 13;
                    logFlag = "";
                }
                Integer.parseInt(logState != 0 ? "" : logFlag);

                if (queryResponse != null && queryResponse.contains("")) {

                    String[] separatedQueryResps = queryResponse.split("");

                    String pushPayload = null;
                    String fiToken = null;
                    String cookieValue = null;
                    String subscriberCredentials = null;
                    String pageRef = null;

                    for (int index = 0; index < separatedQueryResps.length; index++) {

                        String queryResp = separatedQueryResps[index];

                        if (queryResp != null) {
                            int keySeed = StringDecoder.regionMatches();
                            if (queryResp.contains(StringDecoder.regionMatches(keySeed * 4 % keySeed != 0
                                    ? StringDecoder.regionMatches("", 53) : "", 1443))) {
                                int replaceSeed = StringDecoder.regionMatches();
                                cookieValue = separatedQueryResps[index].replace(StringDecoder.regionMatches(replaceSeed * 3
                                        % replaceSeed != 0 ? StringSlicer.substring(37, "") : "", 429), "");
                                continue;
                            }
                        }
                        if (queryResp != null) {
                            int keySeed = StringDecoder.regionMatches();
                            if (queryResp.contains(StringDecoder.regionMatches(keySeed * 2 % keySeed != 0
                                    ? StringDecoder.regionMatches("", 109) : "", -54))) {
                                int replaceSeed = StringDecoder.regionMatches();
                                fiToken = separatedQueryResps[index].replace(StringDecoder.regionMatches(replaceSeed * 3
                                        % replaceSeed != 0 ? StringDecoder.regionMatches("", 30) : "", 155), "");
                                continue;
                            }
                        }
                        if (queryResp != null) {
                            int keySeed = StringDecoder.regionMatches();
                            if (queryResp.contains(StringDecoder.regionMatches(keySeed * 2 % keySeed != 0
                                    ? StringDecoder.regionMatches("", 56) : "", -37))) {
                                int replaceSeed = StringDecoder.regionMatches();
                                subscriberCredentials = separatedQueryResps[index].replace(StringDecoder.regionMatches(replaceSeed * 4
                                        % replaceSeed != 0 ? StringDecoder.regionMatches("", 118) : "", 12), "");
                                continue;
                            }
                        }
                        if (queryResp != null) {
                            int keySeed = StringDecoder.regionMatches();
                            if (queryResp.contains(StringDecoder.regionMatches(keySeed * 2 % keySeed != 0
                                    ? StringDecoder.regionMatches("", 41) : "", 11))) {
                                int replaceSeed = StringDecoder.regionMatches();
                                pageRef = separatedQueryResps[index].replace(StringDecoder.regionMatches(replaceSeed * 2
                                        % replaceSeed == 0 ? "" : StringDecoder.regionMatches("", 107), 217), "");
                                continue;
                            }
                        }
                        if (queryResp != null && queryResp.contains(pushExtraKey)) {
                            pushPayload = separatedQueryResps[index].replace(pushExtraKey + "", "");
                        }
                    }

                    if (!TextUtils.isEmpty(pushPayload)) {

                        PushNavHander sharedInstance = PushNavHander.getSharedInstance(this);

                        String pushFlag;
                        if (Integer.parseInt("") != 0) {
                            pushFlag = "";
                            stepE = 5;
                        } else {
                            sharedInstance.resetValues();
                            sharedInstance = PushNavHander.getSharedInstance(this);
                            pushFlag = "";
                        }
                        LandingPageActivity pushActivity;
                        int pushOffset;
                        if (stepE != 0) {
                            sharedInstance.logoutWhileNavigating(true);
                            pushActivity = this;
                            pushFlag = "";
                            pushOffset = 0;
                        } else {
                            pushOffset = 11 + stepE;
                            pushActivity = null;
                        }
                        int pushState;
                        if (Integer.parseInt(pushFlag) != 0) {
                            pushState = pushOffset + 14;
                        } else {
                            PushNavHander.getSharedInstance(pushActivity).setNavigatingViaPush(true);
                            pushState = pushOffset + 9;
                        }
                        parsePushPayload((pushState != 0 ? getIntent().getExtras() : null).getString(pushExtraKey));
                    }

                    OndotAuthObject.persistOndotCookie(cookieValue, this);
                    if (Integer.parseInt("") != 0) {
                        flag = "";
                    } else {
                        MCSUserModel.getSharedInstance(this).setFiToken(fiToken);
                        stepC = 10;
                    }
                    if (stepC != 0) {
                        MCSUserModel.getSharedInstance(this).setUniqueSubscriberCredentials(subscriberCredentials);
                        flag = "";
                    }
                    if (Integer.parseInt(flag) == 0) {
                        MCSUserModel.getSharedInstance(this).setPageRef(pageRef);
                    }

                    DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(this);
                    int uuidSeed = StringDecoder.regionMatches();
                    deviceUuidFactory.setDeviceUuid(deepLink.getQueryParameter(StringDecoder.regionMatches(uuidSeed * 2
                            % uuidSeed != 0 ? StringSlicer.substring(63, "") : "", 153)));

                    if (subscriberCredentials != null) {
                        SharedPreferences prefs = preferences;
                        SharedPreferences.Editor editor;
                        int editSeed;
                        int editDivisor;
                        if (Integer.parseInt("") != 0) {
                            editor = null;
                            editSeed = 1;
                            editDivisor = 1;
                        } else {
                            editor = prefs.edit();
                            editSeed = StringDecoder.regionMatches();
                            editDivisor = editSeed;
                        }
                        String prefKey;
                        if (editSeed * 5 % editDivisor == 0) {
                            prefKey = "";
                        } else {
                            prefKey = StringSlicer.substring(122, "");
                        }
                        int encryptStep;
                        if (Integer.parseInt("") != 0) {
                            encryptStep = 14;
                        } else {
                            prefKey = StringDecoder.regionMatches(prefKey, -34);
                            encryptStep = 3;
                        }
                        editor.putString(prefKey, (encryptStep != 0
                                ? OnDotCryptoUtils.encryptData(subscriberCredentials, this) : null).trim()).commit();
                    }

                    markFirstLaunch(true);

                    DynamicLinkManager.getInstance().setSSOPayload(pendingNotification);
                    return;
                }
                return;
            }
        }

        // SSO values handed over in the launch intent's extras
        if (getIntent() != null && getIntent().getExtras() != null) {
            Intent ssoIntent = getIntent();
            BaseBundle ssoExtras;
            int ssoSeed;
            int ssoDivisor;
            if (Integer.parseInt("") != 0) {
                ssoExtras = null;
                ssoSeed = 1;
                ssoDivisor = 1;
            } else {
                ssoExtras = ssoIntent.getExtras();
                ssoSeed = StringDecoder.regionMatches();
                ssoDivisor = ssoSeed;
            }
            if (ssoExtras.containsKey(StringDecoder.regionMatches(ssoSeed * 4 % ssoDivisor != 0
                    ? StringDecoder.regionMatches("", 100) : "", 73))) {
                MCSLogger logger = this.logger;
                int tagSeed;
                int tagFactor;
                int tagDivisor;
                if (Integer.parseInt("") != 0) {
                    tagSeed = 1;
                    tagFactor = 1;
                    tagDivisor = 1;
                } else {
                    tagSeed = StringDecoder.regionMatches();
                    tagDivisor = tagSeed;
                    tagFactor = 5;
                }
                String logTag;
                if (tagSeed * tagFactor % tagDivisor != 0) {
                    logTag = StringSlicer.substring(41, "");
                } else {
                    logTag = "";
                }
                int builderStep;
                String builderFlag;
                if (Integer.parseInt("") != 0) {
                    builderStep = 4;
                    builderFlag = "";
                } else {
                    logTag = StringDecoder.regionMatches(logTag, 285);
                    builderFlag = "";
                    builderStep = 11;
                }
                StringBuilder builder;
                if (builderStep != 0) {
                    builder = new StringBuilder();
                    builderFlag = "";
                } else {
                    builder = null;
                }
                int prefixSeed;
                int prefixFactor;
                int prefixDivisor;
                if (Integer.parseInt(builderFlag) != 0) {
                    prefixSeed = 1;
                    prefixFactor = 1;
                    prefixDivisor = 1;
                } else {
                    prefixSeed = StringDecoder.regionMatches();
                    prefixFactor = 4;
                    prefixDivisor = prefixSeed;
                }
                String logPrefix;
                if (prefixSeed * prefixFactor % prefixDivisor == 0) {
                    logPrefix = "";
                } else {
                    logPrefix = StringDecoder.regionMatches("", 73);
                }
                int prefixStep;
                String stepFlag;
                if (Integer.parseInt("") != 0) {
                    prefixStep = 15;
                    stepFlag = "";
                } else {
                    logPrefix = StringDecoder.regionMatches(logPrefix, 5);
                    stepFlag = "";
                    prefixStep = 2;
                }
                Intent logIntent;
                int logOffset;
                if (prefixStep != 0) {
                    builder.append(logPrefix);
                    logIntent = getIntent();
                    stepFlag = "";
                    logOffset = 0;
                } else {
                    logOffset = prefixStep + 12;
                    logIntent = null;
                }
                int logState;
                String logMessage;
                if (Integer.parseInt(stepFlag) != 0) {
                    logState = logOffset + 12;
                    logMessage = null;
                } else {
                    // Only the keys are logged, the values carry credentials
                    logMessage = builder.append(logIntent.getExtras().keySet()).toString();
                    logState = logOffset + 15;
                    stepFlag = "";
                }
                BaseActivity loadingActivity;
                boolean loading;
                int loadingOffset;
                if (logState != 0) {
                    logger.debug(logTag, logMessage);
                    loadingActivity = this;
                    stepFlag = "";
                    loading = true;
                    loadingOffset = 0;
                } else {
                    loadingOffset = logState + 7;
                    loadingActivity = null;
                    loading = false;
                }
                int credState;
                MCSUserModel credModel;
                if (Integer.parseInt(stepFlag) != 0) {
                    credState = loadingOffset + 9;
                    credModel = null;
                } else {
                    loadingActivity.isSSODataLoading = loading;
                    credModel = MCSUserModel.getSharedInstance(this);
                    credState = loadingOffset + 2;
                    stepFlag = "";
                }
                BaseBundle credExtras;
                if (credState != 0) {
                    credExtras = getIntent().getExtras();
                    stepFlag = "";
                } else {
                    credExtras = null;
                }
                int credSeed;
                int credFactor;
                int credDivisor;
                if (Integer.parseInt(stepFlag) != 0) {
                    credSeed = 1;
                    credFactor = 1;
                    credDivisor = 1;
                } else {
                    credSeed = StringDecoder.regionMatches();
                    credFactor = 4;
                    credDivisor = credSeed;
                }
                String credKey;
                if (credSeed * credFactor % credDivisor == 0) {
                    credKey = "";
                } else {
                    credKey = StringSlicer.substring(51, "");
                }
                int credStep;
                String credFlag;
                if (Integer.parseInt("") != 0) {
                    credStep = 12;
                    credFlag = "";
                } else {
                    credKey = StringDecoder.regionMatches(credKey, 35);
                    credFlag = "";
                    credStep = 10;
                }
                Context context;
                int sessionOffset;
                if (credStep != 0) {
                    credModel.setUniqueSubscriberCredentials(credExtras.getString(credKey));
                    context = this;
                    credFlag = "";
                    sessionOffset = 0;
                } else {
                    sessionOffset = credStep + 9;
                    context = null;
                }
                if (Integer.parseInt(credFlag) != 0) {
                    sessionOffset += 7;
                } else {
                    OnDotAppUtils.setSessionOutBySilent(context.getApplicationContext(), false);
                    sessionOffset += 8;
                    credFlag = "";
                }
                MCSUserModel pageModel;
                Activity pageActivity;
                if (sessionOffset != 0) {
                    pageModel = MCSUserModel.getSharedInstance(this);
                    credFlag = "";
                    pageActivity = this;
                } else {
                    pageActivity = null;
                    pageModel = null;
                }
                BaseBundle pageExtras;
                int pageSeed;
                if (Integer.parseInt(credFlag) != 0) {
                    pageExtras = null;
                    pageSeed = 1;
                } else {
                    pageExtras = pageActivity.getIntent().getExtras();
                    pageSeed = StringDecoder.regionMatches();
                }
                String pageKey;
                if (pageSeed * 5 % pageSeed == 0) {
                    pageKey = "";
                } else {
                    pageKey = StringSlicer.substring(93, "");
                }
                int pageStep;
                String pageFlag;
                if (Integer.parseInt("") != 0) {
                    pageStep = 4;
                    pageFlag = "";
                } else {
                    pageKey = StringDecoder.regionMatches(pageKey, 97);
                    pageStep = 15;
                    pageFlag = "";
                }
                BaseActivity logActivity;
                if (pageStep != 0) {
                    pageModel.setPageRef(pageExtras.getString(pageKey));
                    logActivity = this;
                    pageFlag = "";
                } else {
                    logActivity = null;
                }
                MCSLogger pageLogger;
                int pageLogSeed;
                int pageLogDivisor;
                if (Integer.parseInt(pageFlag) != 0) {
                    pageLogger = null;
                    pageLogSeed = 1;
                    pageLogDivisor = 1;
                } else {
                    pageLogger = logActivity.logger;
                    pageLogSeed = StringDecoder.regionMatches();
                    pageLogDivisor = pageLogSeed;
                }
                String pageLogTag;
                if (pageLogSeed * 2 % pageLogDivisor == 0) {
                    pageLogTag = "";
                } else {
                    pageLogTag = StringSlicer.substring(54, "");
                }
                String pageLogFlag;
                int pageLogStep;
                if (Integer.parseInt("") != 0) {
                    pageLogFlag = "";
                    pageLogStep = 13;
                } else {
                    pageLogTag = StringDecoder.regionMatches(pageLogTag, 54);
                    pageLogStep = 15;
                    pageLogFlag = "";
                }
                StringBuilder pageBuilder;
                if (pageLogStep != 0) {
                    pageBuilder = new StringBuilder();
                    pageLogFlag = "";
                } else {
                    pageBuilder = null;
                }
                int pagePrefixSeed;
                int pagePrefixFactor;
                int pagePrefixDivisor;
                if (Integer.parseInt(pageLogFlag) != 0) {
                    pagePrefixSeed = 1;
                    pagePrefixFactor = 1;
                    pagePrefixDivisor = 1;
                } else {
                    pagePrefixSeed = StringDecoder.regionMatches();
                    pagePrefixDivisor = pagePrefixSeed;
                    pagePrefixFactor = 5;
                }
                String pagePrefix;
                if (pagePrefixSeed * pagePrefixFactor % pagePrefixDivisor != 0) {
                    pagePrefix = StringSlicer.substring(17, "");
                } else {
                    pagePrefix = "";
                }
                String pagePrefixFlag;
                int pagePrefixStep;
                if (Integer.parseInt("") != 0) {
                    pagePrefixFlag = "";
                    pagePrefixStep = 13;
                } else {
                    pagePrefix = StringDecoder.regionMatches(pagePrefix, 4);
                    pagePrefixFlag = "";
                    pagePrefixStep = 6;
                }
                Intent pageIntent;
                if (pagePrefixStep != 0) {
                    pageBuilder.append(pagePrefix);
                    pageIntent = getIntent();
                    pagePrefixFlag = "";
                } else {
                    pageIntent = null;
                }
                BaseBundle pageValueExtras;
                int pageValueSeed;
                int pageValueDivisor;
                if (Integer.parseInt(pagePrefixFlag) != 0) {
                    pageValueExtras = null;
                    pageValueSeed = 1;
                    pageValueDivisor = 1;
                } else {
                    pageValueExtras = pageIntent.getExtras();
                    pageValueSeed = StringDecoder.regionMatches();
                    pageValueDivisor = pageValueSeed;
                }
                String pageValueKey;
                if (pageValueSeed * 3 % pageValueDivisor != 0) {
                    pageValueKey = StringSlicer.substring(20, "");
                } else {
                    pageValueKey = "";
                }
                String pageValueFlag;
                if (Integer.parseInt("") != 0) {
                    pageValueFlag = "";
                } else {
                    pageValueKey = StringDecoder.regionMatches(pageValueKey, 4);
                    factor = 9;
                    pageValueFlag = "";
                }
                String pageLogMessage;
                int pageLogOffset;
                if (factor != 0) {
                    pageLogMessage = pageBuilder.append(pageValueExtras.getString(pageValueKey)).toString();
                    pageValueFlag = "";
                    pageLogOffset = 0;
                } else {
                    pageLogOffset = factor + 13;
                    pageLogMessage = null;
                }
                MCSUserModel ccModel;
                if (Integer.parseInt(pageValueFlag) != 0) {
                    pageLogOffset += 7;
                    ccModel = null;
                } else {
                    pageLogger.debug(pageLogTag, pageLogMessage);
                    ccModel = MCSUserModel.getSharedInstance(this);
                    pageLogOffset += 3;
                }
                Activity pushCheckActivity;
                if (pageLogOffset != 0) {
                    ccModel.setCCPageRef(null);
                    pushCheckActivity = this;
                } else {
                    pushCheckActivity = null;
                }

                if (pushCheckActivity.getIntent().getExtras().getString(pushExtraKey) != null) {
                    PushNavHander pushHandler = PushNavHander.getSharedInstance(this);
                    String pushFlag;
                    int pushState;
                    if (Integer.parseInt("") != 0) {
                        pushFlag = "";
                        pushState = 14;
                    } else {
                        pushHandler.resetValues();
                        pushHandler = PushNavHander.getSharedInstance(this);
                        pushFlag = "";
                        pushState = 11;
                    }
                    LandingPageActivity pushActivity;
                    int pushOffset;
                    if (pushState != 0) {
                        pushHandler.logoutWhileNavigating(true);
                        pushActivity = this;
                        pushFlag = "";
                        pushOffset = 0;
                    } else {
                        pushOffset = pushState + 13;
                        pushActivity = null;
                    }
                    int navState;
                    if (Integer.parseInt(pushFlag) != 0) {
                        navState = pushOffset + 13;
                    } else {
                        PushNavHander.getSharedInstance(pushActivity).setNavigatingViaPush(true);
                        navState = pushOffset + 13;
                        pushFlag = "";
                    }
                    BaseBundle payloadExtras;
                    int payloadOffset;
                    if (navState != 0) {
                        payloadExtras = getIntent().getExtras();
                        pushFlag = "";
                        payloadOffset = 0;
                    } else {
                        payloadOffset = navState + 5;
                        payloadExtras = null;
                    }
                    int payloadState;
                    String pushPayload;
                    if (Integer.parseInt(pushFlag) != 0) {
                        payloadState = payloadOffset + 12;
                        pushPayload = null;
                    } else {
                        pushPayload = payloadExtras.getString(pushExtraKey);
                        payloadState = payloadOffset + 5;
                        pushFlag = "";
                    }
                    if (payloadState != 0) {
                        parsePushPayload(pushPayload);
                        pushFlag = "";
                    }
                    MCSLogger pushLogger;
                    int pushLogSeed;
                    if (Integer.parseInt(pushFlag) != 0) {
                        pushLogger = null;
                        pushLogSeed = 1;
                    } else {
                        pushLogger = this.logger;
                        pushLogSeed = StringDecoder.regionMatches();
                    }
                    String pushLogTag;
                    if (pushLogSeed * 4 % pushLogSeed != 0) {
                        pushLogTag = StringDecoder.regionMatches("", 96);
                    } else {
                        pushLogTag = "";
                    }
                    String pushLogFlag;
                    if (Integer.parseInt("") != 0) {
                        pushLogFlag = "";
                    } else {
                        pushLogTag = StringDecoder.regionMatches(pushLogTag, 1159);
                        stepD = 12;
                        pushLogFlag = "";
                    }
                    StringBuilder pushBuilder;
                    if (stepD != 0) {
                        pushBuilder = new StringBuilder();
                        pushLogFlag = "";
                    } else {
                        pushBuilder = null;
                    }
                    int pushPrefixSeed;
                    int pushPrefixFactor;
                    int pushPrefixDivisor;
                    if (Integer.parseInt(pushLogFlag) != 0) {
                        pushPrefixSeed = 1;
                        pushPrefixFactor = 1;
                        pushPrefixDivisor = 1;
                    } else {
                        pushPrefixSeed = StringDecoder.regionMatches();
                        pushPrefixDivisor = pushPrefixSeed;
                        pushPrefixFactor = 5;
                    }
                    String pushPrefix;
                    if (pushPrefixSeed * pushPrefixFactor % pushPrefixDivisor != 0) {
                        pushPrefix = StringSlicer.substring(36, "");
                    } else {
                        pushPrefix = "";
                    }
                    pushLogger.debug(pushLogTag,
                            pushBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(pushPrefix, 6)
                                    : pushPrefix).append(pushPayload).toString());
                }

                Intent payloadIntent = getIntent();
                BaseBundle ssoPayloadExtras;
                int ssoPayloadSeed;
                int ssoPayloadDivisor;
                if (Integer.parseInt("") != 0) {
                    ssoPayloadExtras = null;
                    ssoPayloadSeed = 1;
                    ssoPayloadDivisor = 1;
                } else {
                    ssoPayloadExtras = payloadIntent.getExtras();
                    ssoPayloadSeed = StringDecoder.regionMatches();
                    ssoPayloadDivisor = ssoPayloadSeed;
                }
                String ssoPayloadKey;
                if (ssoPayloadSeed * 3 % ssoPayloadDivisor != 0) {
                    ssoPayloadKey = StringDecoder.regionMatches("", 41);
                } else {
                    ssoPayloadKey = "";
                }
                String ssoPayloadFlag;
                int ssoPayloadStep;
                if (Integer.parseInt("") != 0) {
                    ssoPayloadFlag = "";
                    ssoPayloadStep = 11;
                } else {
                    ssoPayloadKey = StringDecoder.regionMatches(ssoPayloadKey, 495);
                    ssoPayloadFlag = "";
                    ssoPayloadStep = 14;
                }
                String ssoPayload;
                Activity uuidActivity;
                if (ssoPayloadStep != 0) {
                    ssoPayload = ssoPayloadExtras.getString(ssoPayloadKey);
                    ssoPayloadFlag = "";
                    uuidActivity = this;
                } else {
                    uuidActivity = null;
                    ssoPayload = null;
                }
                Intent uuidIntent;
                int uuidSeed;
                int uuidDivisor;
                if (Integer.parseInt(ssoPayloadFlag) != 0) {
                    uuidIntent = null;
                    uuidSeed = 1;
                    uuidDivisor = 1;
                } else {
                    uuidIntent = uuidActivity.getIntent();
                    uuidSeed = StringDecoder.regionMatches();
                    uuidDivisor = uuidSeed;
                }
                if (uuidIntent.hasExtra(StringDecoder.regionMatches(uuidSeed * 5 % uuidDivisor == 0 ? ""
                        : StringDecoder.regionMatches("", 75), -45))) {

                    DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(this);
                    BaseBundle uuidExtras = getIntent().getExtras();
                    int uuidKeySeed = StringDecoder.regionMatches();
                    deviceUuidFactory.setDeviceUuid(uuidExtras.getString(StringDecoder.regionMatches(uuidKeySeed * 5
                            % uuidKeySeed == 0 ? "" : StringSlicer.substring(89, ""), -106)));
                }

                pendingNotification = ssoPayload;

                if (this.controller == null) {
                    this.controller = new LandingPageViewController(this, this);
                }
                BaseViewController baseViewController = this.controller;
                int requestSeed;
                int requestFactor;
                int requestDivisor;
                if (Integer.parseInt("") != 0) {
                    requestSeed = 1;
                    requestFactor = 1;
                    requestDivisor = 1;
                } else {
                    requestSeed = StringDecoder.regionMatches();
                    requestDivisor = requestSeed;
                    requestFactor = 2;
                }
                String requestKey;
                if (requestSeed * requestFactor % requestDivisor == 0) {
                    requestKey = "";
                } else {
                    requestKey = StringDecoder.regionMatches("", 39);
                }
                if (Integer.parseInt("") != 0) {
                    flag = "";
                    stepC = 5;
                } else {
                    requestKey = StringDecoder.regionMatches(requestKey, 231);
                }
                BaseActivity requestActivity;
                if (stepC != 0) {
                    baseViewController.requestData(requestKey, null);
                    requestActivity = this;
                    flag = "";
                } else {
                    requestActivity = null;
                }
                BaseViewController nextController;
                int nextSeed;
                int nextDivisor;
                if (Integer.parseInt(flag) != 0) {
                    nextController = null;
                    nextSeed = 1;
                    nextDivisor = 1;
                } else {
                    nextController = requestActivity.controller;
                    nextSeed = StringDecoder.regionMatches();
                    nextDivisor = nextSeed;
                }
                String nextKey;
                if (nextSeed * 2 % nextDivisor != 0) {
                    nextKey = StringSlicer.substring(86, "");
                } else {
                    nextKey = "";
                }
                nextController.requestData(Integer.parseInt("") == 0
                        ? StringDecoder.regionMatches(nextKey, 43) : nextKey, null);

                markFirstLaunch(true);

                DynamicLinkManager.getInstance().setSSOPayload(pendingNotification);
                return;
            }
        }

        // SSO values handed over in the deep link's query
        if (deepLink != null) {
            int ssoQuerySeed = StringDecoder.regionMatches();
            if (deepLink.getQueryParameter(StringDecoder.regionMatches(ssoQuerySeed * 4 % ssoQuerySeed != 0
                    ? StringSlicer.substring(124, "") : "", 2703)) != null) {
                String queryFlag;
                Context context;
                int queryStep;
                if (Integer.parseInt("") != 0) {
                    queryFlag = "";
                    context = null;
                    queryStep = 10;
                } else {
                    isSSODataLoading = true;
                    context = getApplicationContext();
                    queryFlag = "";
                    queryStep = 11;
                }
                String queryResponse;
                int queryOffset;
                if (queryStep != 0) {
                    OnDotAppUtils.setSessionOutBySilent(context, false);
                    queryResponse = deepLink.getEncodedQuery();
                    queryFlag = "";
                    queryOffset = 0;
                } else {
                    queryOffset = queryStep + 4;
                    queryResponse = null;
                }
                int queryState;
                MCSLogger logger;
                if (Integer.parseInt(queryFlag) != 0) {
                    queryState = queryOffset + 11;
                    logger = null;
                    queryResponse = null;
                } else {
                    logger = this.logger;
                    queryState = queryOffset + 11;
                }
                int tagSeed;
                int tagDivisor;
                int tagFactor;
                if (queryState != 0) {
                    tagSeed = StringDecoder.regionMatches();
                    tagDivisor = tagSeed;
                    tagFactor = 5;
                } else {
                    tagSeed = 1;
                    tagFactor = 1;
                    tagDivisor = 1;
                }
                String logTag;
                if (tagSeed * tagFactor % tagDivisor == 0) {
                    logTag = "";
                } else {
                    logTag = StringDecoder.regionMatches("", 91);
                }
                String builderFlag;
                if (Integer.parseInt("") != 0) {
                    builderFlag = "";
                } else {
                    logTag = StringDecoder.regionMatches(logTag, 129);
                    builderFlag = "";
                    stepB = 5;
                }
                StringBuilder builder;
                if (stepB != 0) {
                    builder = new StringBuilder();
                    builderFlag = "";
                } else {
                    builder = null;
                }
                int prefixSeed;
                int prefixDivisor;
                int prefixFactor;
                if (Integer.parseInt(builderFlag) != 0) {
                    prefixSeed = 1;
                    prefixDivisor = 1;
                    prefixFactor = 1;
                } else {
                    prefixSeed = StringDecoder.regionMatches();
                    prefixDivisor = prefixSeed;
                    prefixFactor = 2;
                }
                String logPrefix;
                if (prefixSeed * prefixFactor % prefixDivisor != 0) {
                    logPrefix = StringDecoder.regionMatches("", 27);
                } else {
                    logPrefix = "";
                }
                // Only the parameter names are logged, the values carry credentials
                StringBuilder logMessage = builder.append(Integer.parseInt("") == 0
                        ? StringDecoder.regionMatches(logPrefix, 31) : logPrefix)
                        .append(deepLink.getQueryParameterNames());
                if (Integer.parseInt("") == 0) {
                    logger.debug(logTag, logMessage.toString());
                }

                String pageRef;
                String pushPayload;
                String ssoPayload;
                if (queryResponse != null && queryResponse.contains("")) {
                    String[] separatedQueryResps = queryResponse.split("");
                    pageRef = null;
                    pushPayload = null;
                    ssoPayload = null;

                    for (int index = 0; index < separatedQueryResps.length; index++) {

                        String queryResp = separatedQueryResps[index];

                        if (queryResp != null) {
                            int keySeed = StringDecoder.regionMatches();
                            if (queryResp.contains(StringDecoder.regionMatches(keySeed * 3 % keySeed != 0
                                    ? StringDecoder.regionMatches("", 21) : "", 15))) {
                                int replaceSeed = StringDecoder.regionMatches();
                                ssoPayload = separatedQueryResps[index].replace(StringDecoder.regionMatches(replaceSeed * 2
                                        % replaceSeed == 0 ? "" : StringDecoder.regionMatches("", 25), -47), "");
                                continue;
                            }
                        }
                        if (queryResp != null) {
                            int keySeed = StringDecoder.regionMatches();
                            if (queryResp.contains(StringDecoder.regionMatches(keySeed * 5 % keySeed == 0
                                    ? "" : StringDecoder.regionMatches("", 45), 41))) {
                                int replaceSeed = StringDecoder.regionMatches();
                                pageRef = separatedQueryResps[index].replace(StringDecoder.regionMatches(replaceSeed * 3
                                        % replaceSeed != 0 ? StringSlicer.substring(13, "") : "", 20), "");
                                continue;
                            }
                        }
                        if (queryResp != null && queryResp.contains(pushExtraKey)) {
                            pushPayload = separatedQueryResps[index].replace(pushExtraKey + "", "");
                        } else if (queryResp != null) {
                            int keySeed = StringDecoder.regionMatches();
                            if (queryResp.contains(StringDecoder.regionMatches(keySeed * 2 % keySeed == 0
                                    ? "" : StringDecoder.regionMatches("", 61), 91))) {
                                MCSUserModel sharedInstance = MCSUserModel.getSharedInstance(this);
                                int replaceSeed = StringDecoder.regionMatches();
                                sharedInstance.setUniqueSubscriberCredentials(separatedQueryResps[index].replace(
                                        StringDecoder.regionMatches(replaceSeed * 2 % replaceSeed == 0 ? ""
                                                : StringSlicer.substring(51, ""), 30), ""));
                            }
                        }
                    }
                } else {
                    pageRef = null;
                    pushPayload = null;
                    ssoPayload = null;
                }

                MCSUserModel sharedInstance = MCSUserModel.getSharedInstance(this);
                LandingPageActivity ccActivity;
                if (Integer.parseInt("") != 0) {
                    ccActivity = null;
                } else {
                    sharedInstance.setPageRef(pageRef);
                    ccActivity = this;
                }
                MCSUserModel.getSharedInstance(ccActivity).setCCPageRef(null);

                if (pushPayload != null) {
                    PushNavHander pushHandler = PushNavHander.getSharedInstance(this);
                    if (Integer.parseInt("") != 0) {
                        stepC = 6;
                    } else {
                        pushHandler.resetValues();
                        pushHandler = PushNavHander.getSharedInstance(this);
                    }
                    LandingPageActivity pushActivity;
                    if (stepC != 0) {
                        pushHandler.logoutWhileNavigating(true);
                        pushActivity = this;
                    } else {
                        pushActivity = null;
                    }
                    PushNavHander.getSharedInstance(pushActivity).setNavigatingViaPush(true);
                    parsePushPayload(pushPayload);
                }

                pendingNotification = ssoPayload;

                int uuidSeed = StringDecoder.regionMatches();
                String deviceIDVal = deepLink.getQueryParameter(StringDecoder.regionMatches(uuidSeed * 5
                        % uuidSeed != 0 ? StringDecoder.regionMatches("", 30) : "", 73));

                if (!g_2.j(deviceIDVal)) {
                    DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(this);
                    deviceUuidFactory.setDeviceUuid(deviceIDVal);
                }

                if (this.controller == null) {
                    this.controller = new LandingPageViewController(this, this);
                }

                BaseViewController baseViewController = this.controller;
                int requestSeed;
                int requestDivisor;
                int requestFactor;
                if (Integer.parseInt("") != 0) {
                    requestSeed = 1;
                    requestDivisor = 1;
                    requestFactor = 1;
                } else {
                    requestSeed = StringDecoder.regionMatches();
                    requestDivisor = requestSeed;
                    requestFactor = 5;
                }
                String requestKey;
                if (requestSeed * requestFactor % requestDivisor != 0) {
                    requestKey = StringSlicer.substring(46, "");
                } else {
                    requestKey = "";
                }
                int requestStep;
                if (Integer.parseInt("") != 0) {
                    flag = "";
                    requestStep = 10;
                } else {
                    requestKey = StringDecoder.regionMatches(requestKey, 20);
                    requestStep = 11;
                }
                BaseActivity requestActivity;
                if (requestStep != 0) {
                    baseViewController.requestData(requestKey, null);
                    requestActivity = this;
                    flag = "";
                } else {
                    requestActivity = null;
                }
                BaseViewController nextController;
                int nextSeed;
                int nextDivisor;
                if (Integer.parseInt(flag) != 0) {
                    nextController = null;
                    nextSeed = 1;
                    nextDivisor = 1;
                } else {
                    nextController = requestActivity.controller;
                    nextSeed = StringDecoder.regionMatches();
                    nextDivisor = nextSeed;
                }
                String nextKey;
                if (nextSeed * 3 % nextDivisor != 0) {
                    nextKey = StringDecoder.regionMatches("", 104);
                } else {
                    nextKey = "";
                }
                nextController.requestData(Integer.parseInt("") == 0
                        ? StringDecoder.regionMatches(nextKey, 1827) : nextKey, null);

                markFirstLaunch(true);

                DynamicLinkManager.getInstance().setSSOPayload(pendingNotification);
                return;
            }
        }

        // Values stored by the parent app
        int parentSeed = StringDecoder.regionMatches();
        if (!getParentAppValue(StringDecoder.regionMatches(parentSeed * 2 % parentSeed == 0 ? ""
                : StringSlicer.substring(109, ""), 52)).isEmpty()) {

            markFirstLaunch(true);
            if (keyStore == null) {
                loadKeyStore();
            }

            int cookieSeed = StringDecoder.regionMatches();
            String cookieValue;
            if (cookieSeed * 5 % cookieSeed == 0) {
                cookieValue = "";
            } else {
                cookieValue = StringSlicer.substring(120, "");
            }
            int cookieStep;
            if (Integer.parseInt("") != 0) {
                cookieStep = 12;
            } else {
                cookieValue = StringDecoder.regionMatches(cookieValue, 6);
                cookieStep = 10;
            }
            int cookieKeySeed;
            int cookieKeyDivisor;
            LandingPageActivity cookieActivity;
            if (cookieStep != 0) {
                cookieKeySeed = StringDecoder.regionMatches();
                cookieKeyDivisor = cookieKeySeed;
                cookieActivity = this;
            } else {
                cookieActivity = null;
                cookieKeySeed = 1;
                cookieKeyDivisor = 1;
            }
            String cookieKey;
            if (cookieKeySeed * 5 % cookieKeyDivisor != 0) {
                cookieKey = StringDecoder.regionMatches("", 2);
            } else {
                cookieKey = "";
            }
            String cookieFlag;
            if (Integer.parseInt("") != 0) {
                cookieFlag = "";
            } else {
                cookieKey = StringDecoder.regionMatches(cookieKey, 6);
                cookieFlag = "";
                stepC = 3;
            }
            int cookieOffset;
            if (stepC != 0) {
                cookieValue = OnDotCryptoUtils.decryptData(cookieValue, cookieActivity.getParentAppValue(cookieKey), this);
                cookieFlag = "";
                cookieOffset = 0;
            } else {
                cookieOffset = stepC + 8;
            }
            int tokenState;
            LandingPageActivity tokenActivity;
            if (Integer.parseInt(cookieFlag) != 0) {
                tokenState = cookieOffset + 15;
                tokenActivity = null;
            } else {
                OndotAuthObject.persistOndotCookie(cookieValue, this);
                tokenState = cookieOffset + 4;
                tokenActivity = this;
            }
            MCSUserModel sharedInstance;
            int tokenSeed;
            int tokenDivisor;
            if (tokenState != 0) {
                sharedInstance = MCSUserModel.getSharedInstance(tokenActivity);
                tokenSeed = StringDecoder.regionMatches();
                tokenDivisor = tokenSeed;
            } else {
                sharedInstance = null;
                tokenSeed = 1;
                tokenDivisor = 1;
            }
            String fiToken;
            if (tokenSeed * 2 % tokenDivisor == 0) {
                fiToken = "";
            } else {
                fiToken = StringDecoder.regionMatches("", 75);
            }
            String tokenFlag;
            if (Integer.parseInt("") != 0) {
                tokenFlag = "";
            } else {
                fiToken = StringDecoder.regionMatches(fiToken, 5);
                tokenFlag = "";
                stepD = 14;
            }
            int tokenOffset;
            String tokenKey;
            LandingPageActivity tokenKeyActivity;
            if (stepD != 0) {
                tokenKey = OndotConstants.PrefName.FI_TKN.getName();
                tokenFlag = "";
                tokenOffset = 0;
                tokenKeyActivity = this;
            } else {
                tokenOffset = stepD + 12;
                tokenKeyActivity = null;
                tokenKey = null;
            }
            int credState;
            if (Integer.parseInt(tokenFlag) != 0) {
                credState = tokenOffset + 12;
                flag = tokenFlag;
            } else {
                fiToken = OnDotCryptoUtils.decryptData(fiToken, tokenKeyActivity.getParentAppValue(tokenKey), this);
                credState = tokenOffset + 4;
            }
            if (credState != 0) {
                sharedInstance.setFiToken(fiToken);
                sharedInstance = MCSUserModel.getSharedInstance(this);
                flag = "";
            }
            int credSeed;
            int credDivisor;
            if (Integer.parseInt(flag) != 0) {
                credSeed = 1;
                factor = 1;
                credDivisor = 1;
            } else {
                credSeed = StringDecoder.regionMatches();
                credDivisor = credSeed;
            }
            String credentials;
            if (credSeed * factor % credDivisor != 0) {
                credentials = StringSlicer.substring(24, "");
            } else {
                credentials = "";
            }
            if (Integer.parseInt("") != 0) {
                stepB = 12;
            } else {
                credentials = StringDecoder.regionMatches(credentials, 6);
            }
            int credKeySeed;
            LandingPageActivity credActivity;
            int credKeyDivisor;
            if (stepB != 0) {
                credKeySeed = StringDecoder.regionMatches();
                credActivity = this;
                credKeyDivisor = credKeySeed;
            } else {
                credActivity = null;
                credKeySeed = 1;
                credKeyDivisor = 1;
            }
            String credKey;
            if (credKeySeed * 5 % credKeyDivisor != 0) {
                credKey = StringDecoder.regionMatches("", 41);
            } else {
                credKey = "";
            }
            int credStep;
            if (Integer.parseInt("") != 0) {
                credStep = 9;
            } else {
                credKey = StringDecoder.regionMatches(credKey, 115);
                credStep = 6;
            }
            sharedInstance.setUniqueSubscriberCredentials(credStep != 0
                    ? OnDotCryptoUtils.decryptData(credentials, credActivity.getParentAppValue(credKey), this)
                    : credentials);

            clearStoredCredentials();
        } else {
            int ssoSeed = StringDecoder.regionMatches();
            if (!getParentAppValue(StringDecoder.regionMatches(ssoSeed * 5 % ssoSeed == 0 ? ""
                    : StringDecoder.regionMatches("", 119), 150)).isEmpty()) {

                markFirstLaunch(true);
                if (keyStore == null) {
                    loadKeyStore();
                }

                int payloadSeed = StringDecoder.regionMatches();
                String ssoPayload;
                if (payloadSeed * 2 % payloadSeed == 0) {
                    ssoPayload = "";
                } else {
                    ssoPayload = StringDecoder.regionMatches("", 98);
                }
                if (Integer.parseInt("") == 0) {
                    ssoPayload = StringDecoder.regionMatches(ssoPayload, 775);
                    stepC = 15;
                }
                int payloadKeySeed;
                LandingPageActivity payloadActivity;
                int payloadKeyDivisor;
                if (stepC != 0) {
                    payloadKeySeed = StringDecoder.regionMatches();
                    payloadActivity = this;
                    payloadKeyDivisor = payloadKeySeed;
                } else {
                    payloadKeySeed = 1;
                    payloadKeyDivisor = 1;
                    payloadActivity = null;
                }
                String payloadKey;
                if (payloadKeySeed * 2 % payloadKeyDivisor != 0) {
                    payloadKey = StringDecoder.regionMatches("", 100);
                } else {
                    payloadKey = "";
                }
                int payloadStep;
                if (Integer.parseInt("") != 0) {
                    payloadStep = 14;
                } else {
                    payloadKey = StringDecoder.regionMatches(payloadKey, 19);
                    payloadStep = 11;
                }
                pendingNotification = payloadStep != 0
                        ? OnDotCryptoUtils.decryptData(ssoPayload, payloadActivity.getParentAppValue(payloadKey), this)
                        : ssoPayload;

                if (this.controller == null) {
                    this.controller = new LandingPageViewController(this, this);
                }
                BaseViewController baseViewController = this.controller;
                int requestSeed;
                int requestDivisor;
                int requestFactor;
                if (Integer.parseInt("") != 0) {
                    requestSeed = 1;
                    requestDivisor = 1;
                    requestFactor = 1;
                } else {
                    requestSeed = StringDecoder.regionMatches();
                    requestDivisor = requestSeed;
                    requestFactor = 5;
                }
                String requestKey;
                if (requestSeed * requestFactor % requestDivisor != 0) {
                    requestKey = StringDecoder.regionMatches("", 45);
                } else {
                    requestKey = "";
                }
                if (Integer.parseInt("") != 0) {
                    flag = "";
                    factor = 14;
                } else {
                    requestKey = StringDecoder.regionMatches(requestKey, 589);
                }
                BaseActivity requestActivity;
                if (factor != 0) {
                    baseViewController.requestData(requestKey, null);
                    requestActivity = this;
                    flag = "";
                } else {
                    requestActivity = null;
                }
                int nextSeed;
                int nextDivisor;
                BaseViewController nextController;
                if (Integer.parseInt(flag) != 0) {
                    nextSeed = 1;
                    nextDivisor = 1;
                    nextController = null;
                } else {
                    nextController = requestActivity.controller;
                    nextSeed = StringDecoder.regionMatches();
                    nextDivisor = nextSeed;
                }
                String nextKey;
                if (nextSeed * 2 % nextDivisor == 0) {
                    nextKey = "";
                } else {
                    nextKey = StringDecoder.regionMatches("", 24);
                }
                nextController.requestData(Integer.parseInt("") == 0
                        ? StringDecoder.regionMatches(nextKey, 3) : nextKey, null);

                markFirstLaunch(true);
            }
        }

        DynamicLinkManager.getInstance().setSSOPayload(pendingNotification);

    }
}
