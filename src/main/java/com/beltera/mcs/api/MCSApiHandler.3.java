package com.beltera.mcs.api;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.beltera.mcs.R;
import com.beltera.mcs.api.connector.ConnectorRequestModel;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.constants.MCSConstants;
import com.beltera.mcs.controller.LandingPageViewController;
import com.beltera.mcs.controller.PaymentPayoffController;
import com.beltera.mcs.database.SubscriberProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.push.actions.ActionablePushReceiver;
import com.beltera.mcs.sdk.ApiKeyDetails;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.sdk.internal.CardAppSDKAPIManager;
import com.beltera.mcs.sdk.internal.CardAppSessionHelper;
import com.beltera.mcs.sdk.internal.api.request.RegisterDeviceRequest;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.utils.OndotCheckSessionUtil;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLinkAssetHandler;
import com.beltera.mcs.views.dynamiclink.DynamicLinkPageDataUtils;
import com.beltera.mcs.views.reportloststolen.lostcardstatus.LostCardStatusController;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MCSApiHandler{

    private static MCSApiHandler sharedInstance;
    private MCSLogger logger = new MCSLogger();

    private void processResponse(final Map<String, Object> payload, final Map<String, Object> data, final MCSApiResponseListener apiMCSApiResponseListener,
                                 final Context context) {

        if (data == null) {
            return;
        }

        // Response keys and request paths are kept encoded and decoded at runtime.
        int seed = LabelStringDecoder.regionMatches();
        Object headersObject = data.get(LabelStringDecoder.regionMatches(seed * 4 % seed == 0
                ? "" : LabelStringDecoder.regionMatches("", 85), 63));
        if (headersObject instanceof Map) {
            Map responseHeaders = (Map) headersObject;
            int errorCode;
            try {
                int seed1 = LabelStringDecoder.regionMatches();
                errorCode = Integer.parseInt(responseHeaders.get(LabelStringDecoder.regionMatches(seed1 * 2
                        % seed1 == 0 ? "" : LabelStringDecoder.regionMatches("", 69), 3)).toString());
            } catch (ClassCastException ex) {
                int seed1 = LabelStringDecoder.regionMatches();
                errorCode = (Integer) responseHeaders.get(LabelStringDecoder.regionMatches(seed1 * 5 % seed1
                        == 0 ? "" : StringSlicer.substring(94, ""), 235));
            }
            if (data.size() > 0) {
                int seed1 = LabelStringDecoder.regionMatches();
                if (data.containsKey(LabelStringDecoder.regionMatches(seed1 * 4 % seed1 != 0
                        ? StringSlicer.substring(13, "") : "", 73))) {
                    int seed2 = LabelStringDecoder.regionMatches();
                    String requestPath = (String) data.get(LabelStringDecoder.regionMatches(seed2 * 3
                            % seed2 == 0 ? "" : StringSlicer.substring(12, ""), -17));
                    if (apiMCSApiResponseListener instanceof OndotCheckSessionUtil) {
                        apiMCSApiResponseListener.onResponse(data);
                        return;
                    }
                    int logFactor = 5;
                    statusHandled: {
                        if (errorCode != 0) {
                            if (errorCode == 1) {
                                int seed3 = LabelStringDecoder.regionMatches();
                                String messageCode;
                                if (responseHeaders.containsKey(LabelStringDecoder.regionMatches(seed3 * 4
                                        % seed3 == 0 ? "" : LabelStringDecoder.regionMatches("", 6), -23))) {
                                    int seed4 = LabelStringDecoder.regionMatches();
                                    if (responseHeaders.get(LabelStringDecoder.regionMatches(seed4 * 2
                                            % seed4 == 0 ? "" : LabelStringDecoder.regionMatches("", 24), 215)) != null) {
                                        int seed5 = LabelStringDecoder.regionMatches();
                                        messageCode = responseHeaders.get(LabelStringDecoder.regionMatches(seed5 * 4
                                                % seed5 != 0 ? StringSlicer.substring(15, "") : "", 68)).toString();
                                    } else {
                                        messageCode = null;
                                    }
                                } else {
                                    messageCode = null;
                                }
                                String displayableMessage = AssetsSingleton.getSharedInstance()
                                        .getDisaplaybleMessage(context, messageCode,
                                        context.getString(R.string.app_default_group_id));
                                String dynamicMessageText;
                                if (displayableMessage != null) {
                                    int seed4 = LabelStringDecoder.regionMatches();
                                    dynamicMessageText = AssetsSingleton.getDynamicMessageText(displayableMessage,
                                            responseHeaders.get(LabelStringDecoder.regionMatches(seed4 * 4
                                            % seed4 != 0 ? LabelStringDecoder.regionMatches("", 44) : "", 7)));
                                } else {
                                    dynamicMessageText = null;
                                }
                                int seed4 = LabelStringDecoder.regionMatches();
                                if (!LabelStringDecoder.regionMatches(seed4 * 4 % seed4 == 0 ? ""
                                        : StringSlicer.substring(9, ""), 90).equalsIgnoreCase(messageCode)) {
                                    int seed5 = LabelStringDecoder.regionMatches();
                                    if (!LabelStringDecoder.regionMatches(seed5 * 5 % seed5 == 0 ? ""
                                            : StringSlicer.substring(55, ""), 60).equalsIgnoreCase(messageCode)) {
                                        int seed6 = LabelStringDecoder.regionMatches();
                                        if (!LabelStringDecoder.regionMatches(seed6 * 3 % seed6 == 0 ? ""
                                                : StringSlicer.substring(3, ""), -69).equalsIgnoreCase(messageCode)) {
                                            int seed7 = LabelStringDecoder.regionMatches();
                                            if (!LabelStringDecoder.regionMatches(seed7 * 4 % seed7 != 0
                                                    ? LabelStringDecoder.regionMatches("", 12) : "", -46)
                                                    .equalsIgnoreCase(messageCode)) {
                                                int seed8 = LabelStringDecoder.regionMatches();
                                                if (!LabelStringDecoder.regionMatches(seed8 * 4 % seed8 != 0
                                                        ? StringSlicer.substring(75, "") : "", 31).equals(requestPath)) {
                                                    showAlertMessage(context, dynamicMessageText);
                                                }
                                                break statusHandled;
                                            }
                                        }
                                    }
                                }
                                showErrorMessage(context, dynamicMessageText);
                                apiMCSApiResponseListener.onResponse(data);
                                return;
                            }
                            if (errorCode == 2) {
                                int seed3 = LabelStringDecoder.regionMatches();
                                String messageCode;
                                if (responseHeaders.containsKey(LabelStringDecoder.regionMatches(seed3 * 5
                                        % seed3 == 0 ? "" : StringSlicer.substring(32, ""), 50))) {
                                    int seed4 = LabelStringDecoder.regionMatches();
                                    if (responseHeaders.get(LabelStringDecoder.regionMatches(seed4 * 5
                                            % seed4 != 0 ? LabelStringDecoder.regionMatches("", 95) : "", 2379)) != null) {
                                        int seed5 = LabelStringDecoder.regionMatches();
                                        messageCode = responseHeaders.get(LabelStringDecoder.regionMatches(seed5 * 5
                                                % seed5 == 0 ? "" : StringSlicer.substring(63, ""), 6)).toString();
                                    } else {
                                        messageCode = null;
                                    }
                                } else {
                                    messageCode = null;
                                }
                                if (messageCode != null) {
                                    int seed4 = LabelStringDecoder.regionMatches();
                                    if (!messageCode.equalsIgnoreCase(LabelStringDecoder.regionMatches(seed4 * 4
                                            % seed4 != 0 ? LabelStringDecoder.regionMatches("", 49) : "", 2))) {
                                        int seed5 = LabelStringDecoder.regionMatches();
                                        if (!messageCode.equalsIgnoreCase(LabelStringDecoder.regionMatches(seed5 * 2
                                                % seed5 == 0 ? "" : LabelStringDecoder.regionMatches("", 38), 105))) {
                                            int seed6 = LabelStringDecoder.regionMatches();
                                            if (!messageCode.equalsIgnoreCase(LabelStringDecoder.regionMatches(seed6 * 2
                                                    % seed6 == 0 ? "" : LabelStringDecoder.regionMatches("", 74), 5))) {
                                                break statusHandled;
                                            }
                                        }
                                    }
                                    MCSUserModel userModel = MCSUserModel.getSharedInstance(context);
                                    int configStep;
                                    String numberText;
                                    String fiToken;
                                    if (Integer.parseInt("") != 0) {
                                        configStep = 13;
                                        numberText = "";
                                        fiToken = null;
                                    } else {
                                        fiToken = CardAppDeploymentConfigManager.getInstance()
                                                .getCardAppDeploymentConfiguration().getFiToken();
                                        numberText = "";
                                        configStep = 4;
                                    }
                                    SystemConfig systemConfig;
                                    if (configStep != 0) {
                                        userModel.setFiToken(fiToken);
                                        systemConfig = SystemConfig.getSharedInstance(context);
                                        numberText = "";
                                    } else {
                                        systemConfig = null;
                                    }
                                    int seedValue;
                                    int seedFactor;
                                    int seedDivisor;
                                    if (Integer.parseInt(numberText) != 0) {
                                        seedValue = 1;
                                        seedFactor = 1;
                                        seedDivisor = 1;
                                    } else {
                                        seedValue = LabelStringDecoder.regionMatches();
                                        seedDivisor = seedValue;
                                        seedFactor = 3;
                                    }
                                    if (systemConfig.isFeatureEnable(LabelStringDecoder.regionMatches(seedValue * seedFactor
                                            % seedDivisor != 0 ? StringSlicer.substring(35, "") : "", 140))) {
                                        MCSUserModel.getSharedInstance(context).setFingerPrintAuthToken(null);
                                    }
                                    int seed5 = LabelStringDecoder.regionMatches();
                                    if (!LabelStringDecoder.regionMatches(seed5 * 3 % seed5 != 0
                                            ? StringSlicer.substring(4, "") : "", -2).equals(requestPath)) {
                                        String displayableMessage = AssetsSingleton.getSharedInstance()
                                                .getDisaplaybleMessage(context, messageCode, null);
                                        if (displayableMessage != null && displayableMessage.length() > 0) {
                                            int seed6 = LabelStringDecoder.regionMatches();
                                            if (responseHeaders.containsKey(LabelStringDecoder.regionMatches(seed6 * 3
                                                    % seed6 != 0 ? LabelStringDecoder.regionMatches("", 5) : "", 1519))) {
                                                int seed7 = LabelStringDecoder.regionMatches();
                                                if (displayableMessage.contains(LabelStringDecoder.regionMatches(seed7 * 3
                                                        % seed7 == 0 ? "" : LabelStringDecoder.regionMatches("", 109), 189))) {
                                                    int seed8 = LabelStringDecoder.regionMatches();
                                                    displayableMessage = AssetsSingleton.getDynamicMessageText(displayableMessage,
                                                            responseHeaders.get(LabelStringDecoder.regionMatches(seed8 * 3
                                                            % seed8 == 0 ? "" : LabelStringDecoder.regionMatches("", 51), 5)));
                                                }
                                            }
                                        }
                                        showAlertMessage(context, displayableMessage);
                                    }
                                }
                                break statusHandled;
                            }
                            if (errorCode == 3) {
                                break statusHandled;
                            }
                            if (errorCode != 4) {
                                // Codes 50 to 53 are reported as errors and broadcast before the path handling.
                                switch (errorCode) {
                                    case 50:
                                        apiMCSApiResponseListener.onError(-1, "");
                                        broadcastDeprecatedNotice(50, context);
                                        break;
                                    case 51:
                                        apiMCSApiResponseListener.onError(-1, "");
                                        broadcastDeprecatedNotice(51, context);
                                        break;
                                    case 52:
                                        apiMCSApiResponseListener.onError(-1, "");
                                        broadcastDeprecatedNotice(52, context);
                                        break;
                                    case 53:
                                        apiMCSApiResponseListener.onError(-1, "");
                                        broadcastDeprecatedNotice(53, context);
                                        break;
                                    default:
                                        if (apiMCSApiResponseListener != null) {
                                            apiMCSApiResponseListener.onResponse(data);
                                        }
                                        return;
                                }
                                break statusHandled;
                            }
                        }
                        if (OnDotAppUtils.isSDKMode()) {
                            CardAppSessionHelper.getInstance().sendSessionExtendEvent();
                        }
                    }
                    int seed3 = LabelStringDecoder.regionMatches();
                    boolean isLoginPath = LabelStringDecoder.regionMatches(seed3 * 2 % seed3 == 0
                            ? "" : StringSlicer.substring(72, ""), 12).equals(requestPath);
                    int tokenStep = 14;
                    if (isLoginPath) {
                        if (errorCode == 0) {
                            int seed4 = LabelStringDecoder.regionMatches();
                            Iterator iterator = ((ArrayList) data.get(LabelStringDecoder.regionMatches(seed4 * 4
                                    % seed4 == 0 ? "" : StringSlicer.substring(80, ""), 75))).iterator();
                            HashMap responseItem = null;
                            while (iterator.hasNext()) {
                                responseItem = (HashMap) iterator.next();
                            }
                            Object uniqueSubCredentials;
                            if (responseItem != null) {
                                MCSUserModel userModel = MCSUserModel.getSharedInstance(context);
                                int seed5 = LabelStringDecoder.regionMatches();
                                userModel.setFiToken((String) responseItem.get(LabelStringDecoder.regionMatches(seed5
                                        * 3 % seed5 == 0 ? "" : StringSlicer.substring(70, ""), 81)));
                                int seed6 = LabelStringDecoder.regionMatches();
                                Object initialLogin = responseItem.get(LabelStringDecoder.regionMatches(seed6 * 2
                                        % seed6 != 0 ? LabelStringDecoder.regionMatches("", 11) : "", -23));
                                if (initialLogin instanceof Boolean) {
                                    MCSUserModel.getSharedInstance(context)
                                            .setInitialLogin(Boolean.valueOf(initialLogin.toString()));
                                }
                                int seed7 = LabelStringDecoder.regionMatches();
                                uniqueSubCredentials = responseItem.get(LabelStringDecoder.regionMatches(seed7 * 5 % seed7
                                        != 0 ? StringSlicer.substring(117, "") : "", 5));
                                if (uniqueSubCredentials != null) {
                                    MCSUserModel.getSharedInstance(context)
                                            .setUniqueSubscriberCredentials(uniqueSubCredentials.toString());
                                    int seed8 = LabelStringDecoder.regionMatches();
                                    SharedPreferences prefs = context.getSharedPreferences(LabelStringDecoder.regionMatches(seed8
                                            * 3 % seed8 == 0 ? "" : LabelStringDecoder.regionMatches("", 100), 989), 0);
                                    SharedPreferences.Editor editor;
                                    int editStep;
                                    if (Integer.parseInt("") != 0) {
                                        editor = null;
                                        editStep = 7;
                                    } else {
                                        editor = prefs.edit();
                                        editStep = 2;
                                    }
                                    int seedValue;
                                    int seedDivisor;
                                    int seedFactor;
                                    if (editStep != 0) {
                                        seedValue = LabelStringDecoder.regionMatches();
                                        seedDivisor = seedValue;
                                        seedFactor = 3;
                                    } else {
                                        seedDivisor = 1;
                                        seedValue = 1;
                                        seedFactor = 1;
                                    }
                                    String key;
                                    if (seedValue * seedFactor % seedDivisor == 0) {
                                        key = "";
                                    } else {
                                        key = LabelStringDecoder.regionMatches("", 81);
                                    }
                                    String value;
                                    if (Integer.parseInt("") != 0) {
                                        value = null;
                                    } else {
                                        key = LabelStringDecoder.regionMatches(key, -52);
                                        value = uniqueSubCredentials.toString();
                                    }
                                    editor.putString(key, OnDotCryptoUtils.encryptData(value, context)).commit();
                                }
                            } else {
                                uniqueSubCredentials = null;
                            }
                            ContentValues values = new ContentValues();
                            if (uniqueSubCredentials != null) {
                                int seed5 = LabelStringDecoder.regionMatches();
                                values.put(LabelStringDecoder.regionMatches(seed5 * 4 % seed5 != 0
                                        ? StringSlicer.substring(61, "") : "", 41), uniqueSubCredentials.toString());
                            }
                            if (responseItem != null) {
                                int seed5 = LabelStringDecoder.regionMatches();
                                if (responseItem.get(LabelStringDecoder.regionMatches(seed5 * 5 % seed5
                                        == 0 ? "" : LabelStringDecoder.regionMatches("", 124), 3)) != null) {
                                    int seed6 = LabelStringDecoder.regionMatches();
                                    String column = LabelStringDecoder.regionMatches(seed6 * 3 % seed6
                                            == 0 ? "" : StringSlicer.substring(35, ""), 5);
                                    int seed7 = LabelStringDecoder.regionMatches();
                                    values.put(column,
                                            (String) responseItem.get(LabelStringDecoder.regionMatches(seed7 * 5
                                            % seed7 != 0 ? LabelStringDecoder.regionMatches("", 14) : "", -73)));
                                }
                            }
                            context.getContentResolver().insert(SubscriberProvider.CONTENT_URI, values);
                        }
                        if (apiMCSApiResponseListener != null) {
                            apiMCSApiResponseListener.onResponse(data);
                        }
                        return;
                    }
                    int seed4 = LabelStringDecoder.regionMatches();
                    if (LabelStringDecoder.regionMatches(seed4 * 5 % seed4 != 0
                            ? StringSlicer.substring(41, "") : "", 2257).equals(requestPath)) {
                        if (errorCode == 0) {
                            int seed5 = LabelStringDecoder.regionMatches();
                            Iterator iterator = ((ArrayList) data.get(LabelStringDecoder.regionMatches(seed5
                                    * 5 % seed5 != 0 ? LabelStringDecoder.regionMatches("", 98) : "", 3))).iterator();
                            HashMap responseItem = null;
                            while (iterator.hasNext()) {
                                responseItem = (HashMap) iterator.next();
                            }
                            if (responseItem != null) {
                                int seed6 = LabelStringDecoder.regionMatches();
                                if (responseItem.get(LabelStringDecoder.regionMatches(seed6 * 2 % seed6 != 0
                                        ? StringSlicer.substring(34, "") : "", 71)) != null) {
                                    int seed7 = LabelStringDecoder.regionMatches();
                                    if (responseItem.get(LabelStringDecoder.regionMatches(seed7 * 3 % seed7 != 0
                                            ? StringSlicer.substring(88, "") : "", 323)).toString().length() > 0) {
                                        int seed8 = LabelStringDecoder.regionMatches();
                                        String fiToken = (String) responseItem.get(LabelStringDecoder.regionMatches(seed8
                                                * 3 % seed8 == 0 ? "" : LabelStringDecoder.regionMatches("", 22), 13));
                                        if (!fiToken.equalsIgnoreCase(MCSUserModel.getSharedInstance(context).getFiToken())) {
                                            MCSUserModel.getSharedInstance(context).systemMessageAlreadyDisplayed(false);
                                            int seed9 = LabelStringDecoder.regionMatches();
                                            data.put(LabelStringDecoder.regionMatches(seed9 * 5 % seed9 != 0
                                                    ? LabelStringDecoder.regionMatches("", 27) : "", 861), Boolean.TRUE);
                                        }
                                        MCSUserModel.getSharedInstance(context).setFiToken(fiToken);
                                    }
                                }
                            }
                            Object uniqueSubCredentials;
                            if (responseItem != null) {
                                int seed6 = LabelStringDecoder.regionMatches();
                                uniqueSubCredentials = responseItem.get(LabelStringDecoder.regionMatches(seed6 * 4 % seed6
                                        == 0 ? "" : StringSlicer.substring(1, ""), 79));
                            } else {
                                uniqueSubCredentials = null;
                            }
                            if (responseItem != null) {
                                int seed6 = LabelStringDecoder.regionMatches();
                                if (responseItem.containsKey(LabelStringDecoder.regionMatches(seed6 * 5
                                        % seed6 == 0 ? "" : StringSlicer.substring(6, ""), 2457))) {
                                    int seed7 = LabelStringDecoder.regionMatches();
                                    if (responseItem.get(LabelStringDecoder.regionMatches(seed7 * 5
                                            % seed7 == 0 ? "" : LabelStringDecoder.regionMatches("", 82), 529)) != null) {
                                        int seed8 = LabelStringDecoder.regionMatches();
                                        Object multiStepValue = responseItem.get(LabelStringDecoder.regionMatches(seed8 * 5
                                                % seed8 == 0 ? "" : LabelStringDecoder.regionMatches("", 49), 6));
                                        String multiStepText;
                                        int seedValue;
                                        int seedDivisor;
                                        if (Integer.parseInt("") != 0) {
                                            multiStepText = null;
                                            seedValue = 1;
                                            seedDivisor = 1;
                                        } else {
                                            multiStepText = multiStepValue.toString();
                                            seedValue = LabelStringDecoder.regionMatches();
                                            seedDivisor = seedValue;
                                        }
                                        if (multiStepText.equalsIgnoreCase(LabelStringDecoder.regionMatches(seedValue * 4
                                                % seedDivisor == 0 ? "" : StringSlicer.substring(75, ""), 3127))) {
                                            MCSUserModel.getSharedInstance(context).setLoginMultiStepCompleted(true);
                                        }
                                    }
                                }
                            }
                            if (uniqueSubCredentials != null) {
                                MCSUserModel.getSharedInstance(context).setUniqueSubscriberCredentials(uniqueSubCredentials.toString());
                                int seed6 = LabelStringDecoder.regionMatches();
                                SharedPreferences prefs = context.getSharedPreferences(LabelStringDecoder.regionMatches(seed6
                                        * 4 % seed6 == 0 ? "" : LabelStringDecoder.regionMatches("", 26), 21), 0);
                                int editStep;
                                SharedPreferences.Editor editor;
                                if (Integer.parseInt("") != 0) {
                                    editStep = 6;
                                    editor = null;
                                } else {
                                    editor = prefs.edit();
                                    editStep = 10;
                                }
                                int seedValue;
                                int seedDivisor;
                                int seedFactor;
                                if (editStep != 0) {
                                    seedValue = LabelStringDecoder.regionMatches();
                                    seedDivisor = seedValue;
                                    seedFactor = 2;
                                } else {
                                    seedValue = 1;
                                    seedFactor = 1;
                                    seedDivisor = 1;
                                }
                                String key;
                                if (seedValue * seedFactor % seedDivisor != 0) {
                                    key = StringSlicer.substring(1, "");
                                } else {
                                    key = "";
                                }
                                String value;
                                if (Integer.parseInt("") != 0) {
                                    value = null;
                                } else {
                                    key = LabelStringDecoder.regionMatches(key, 6);
                                    value = uniqueSubCredentials.toString();
                                }
                                editor.putString(key, OnDotCryptoUtils.encryptData(value, context)).commit();
                            }
                            if (responseItem != null) {
                                int seed6 = LabelStringDecoder.regionMatches();
                                if (responseItem.get(LabelStringDecoder.regionMatches(seed6 * 5 % seed6
                                        != 0 ? LabelStringDecoder.regionMatches("", 120) : "", 191)) != null) {
                                    int seed7 = LabelStringDecoder.regionMatches();
                                    if (responseItem.get(LabelStringDecoder.regionMatches(seed7 * 4 % seed7 != 0
                                            ? StringSlicer.substring(6, "") : "", 34)).toString().length() > 0) {
                                        MCSUserModel userModel = MCSUserModel.getSharedInstance(context);
                                        int seed8 = LabelStringDecoder.regionMatches();
                                        Object authToken = responseItem.get(LabelStringDecoder.regionMatches(seed8 * 3
                                                % seed8 == 0 ? "" : StringSlicer.substring(93, ""), 12));
                                        if (Integer.parseInt("") == 0) {
                                            userModel.setFingerPrintAuthToken((String) authToken);
                                            userModel = MCSUserModel.getSharedInstance(context);
                                            tokenStep = 2;
                                        }
                                        userModel.setFingerPrintForSub(tokenStep != 0
                                                ? MCSUserModel.getSharedInstance(context)
                                                .getUniqueSubscriberCredentials() : null);
                                        MCSUserModel.getSharedInstance(context).shouldFingerprintOptionEnabled(true);
                                    }
                                }
                            }
                            ContentValues values = new ContentValues();
                            if (uniqueSubCredentials != null) {
                                int seed6 = LabelStringDecoder.regionMatches();
                                values.put(LabelStringDecoder.regionMatches(seed6 * 3 % seed6 == 0
                                        ? "" : StringSlicer.substring(28, ""), 5), uniqueSubCredentials.toString());
                            }
                            if (responseItem != null) {
                                int seed6 = LabelStringDecoder.regionMatches();
                                if (responseItem.get(LabelStringDecoder.regionMatches(seed6 * 4 % seed6
                                        != 0 ? StringSlicer.substring(106, "") : "", 4)) != null) {
                                    int seed7 = LabelStringDecoder.regionMatches();
                                    String column = LabelStringDecoder.regionMatches(seed7 * 3 % seed7
                                            != 0 ? StringSlicer.substring(109, "") : "", 28);
                                    int seed8 = LabelStringDecoder.regionMatches();
                                    values.put(column,
                                            (String) responseItem.get(LabelStringDecoder.regionMatches(seed8 * 2
                                            % seed8 == 0 ? "" : StringSlicer.substring(109, ""), 75)));
                                }
                            }
                            if (values.size() > 0) {
                                context.getContentResolver().insert(SubscriberProvider.CONTENT_URI, values);
                            }
                        }
                        sendResponse(apiMCSApiResponseListener, data);
                        return;
                    }
                    // Paths in this chain are answered directly with the response.
                    int seed5 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed5 * 4 % seed5 != 0
                            ? LabelStringDecoder.regionMatches("", 90) : "", 437).equals(requestPath)) {
                    int seed6 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed6 * 3 % seed6 != 0
                            ? LabelStringDecoder.regionMatches("", 25) : "", 147).equals(requestPath)) {
                    int seed7 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed7 * 2 % seed7 == 0
                            ? "" : StringSlicer.substring(9, ""), 833).equals(requestPath)) {
                    int seed8 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed8 * 5 % seed8 == 0
                            ? "" : StringSlicer.substring(12, ""), 3).equals(requestPath)) {
                    int seed9 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed9 * 4 % seed9 != 0
                            ? LabelStringDecoder.regionMatches("", 22) : "", 4).equals(requestPath)) {
                    int seed10 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed10 * 3 % seed10 == 0
                            ? "" : LabelStringDecoder.regionMatches("", 66), 5).equals(requestPath)) {
                    int seed11 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed11 * 3 % seed11 == 0
                            ? "" : LabelStringDecoder.regionMatches("", 59), -12).equals(requestPath)) {
                    int seed12 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed12 * 4 % seed12 != 0
                            ? LabelStringDecoder.regionMatches("", 42) : "", 3969).equals(requestPath)) {
                    int seed13 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed13 * 2 % seed13 == 0
                            ? "" : LabelStringDecoder.regionMatches("", 117), 1891).equals(requestPath)) {
                    int seed14 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed14 * 4 % seed14 == 0
                            ? "" : StringSlicer.substring(63, ""), 1197).equals(requestPath)) {
                    int seed15 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed15 * 5 % seed15 == 0
                            ? "" : LabelStringDecoder.regionMatches("", 66), 6).equals(requestPath)) {
                    int seed16 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed16 * 5 % seed16 != 0
                            ? LabelStringDecoder.regionMatches("", 43) : "", -47).equals(requestPath)) {
                    int seed17 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed17 * 4 % seed17 == 0
                            ? "" : StringSlicer.substring(27, ""), 174).equals(requestPath)) {
                    int seed18 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed18 * 2 % seed18 == 0
                            ? "" : StringSlicer.substring(88, ""), 6).equals(requestPath)) {
                    int seed19 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed19 * 4 % seed19 != 0
                            ? StringSlicer.substring(82, "") : "", 1113).equals(requestPath)) {
                    int seed20 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed20 * 4 % seed20 == 0
                            ? "" : StringSlicer.substring(88, ""), 98).equals(requestPath)) {
                    int seed21 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed21 * 5 % seed21 == 0
                            ? "" : LabelStringDecoder.regionMatches("", 30), 86).equals(requestPath)) {
                    int seed22 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed22 * 2 % seed22 == 0
                            ? "" : StringSlicer.substring(14, ""), 1029).equals(requestPath)) {
                    int seed23 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed23 * 5 % seed23 == 0
                            ? "" : LabelStringDecoder.regionMatches("", 125), 11).equals(requestPath)) {
                    int seed24 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed24 * 4 % seed24 != 0
                            ? StringSlicer.substring(92, "") : "", 5).equals(requestPath)) {
                    int seed25 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed25 * 4 % seed25 != 0
                            ? StringSlicer.substring(116, "") : "", -95).equals(requestPath)) {
                    int seed26 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed26 * 2 % seed26 == 0
                            ? "" : StringSlicer.substring(45, ""), 203).equals(requestPath)) {
                    int seed27 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed27 * 3 % seed27 != 0
                            ? StringSlicer.substring(108, "") : "", 5).equals(requestPath)) {
                    int seed28 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed28 * 4 % seed28 == 0
                            ? "" : LabelStringDecoder.regionMatches("", 91), 120).equals(requestPath)) {
                    int seed29 = LabelStringDecoder.regionMatches();
                    String pathText;
                    if (seed29 * 3 % seed29 != 0) {
                        pathText = StringSlicer.substring(16, "");
                    } else {
                        pathText = "";
                    }
                    if (!(Integer.parseInt("") == 0
                            ? LabelStringDecoder.regionMatches(pathText, 35) : pathText).equals(requestPath)) {
                    int seed30 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed30 * 2 % seed30 != 0
                            ? StringSlicer.substring(97, "") : "", 3025).equals(requestPath)) {
                    int seed31 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed31 * 3 % seed31 != 0
                            ? StringSlicer.substring(85, "") : "", 3249).equals(requestPath)) {
                    int seed32 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed32 * 4 % seed32 != 0
                            ? StringSlicer.substring(26, "") : "", 6).equals(requestPath)) {
                    int seed33 = LabelStringDecoder.regionMatches();
                    if (LabelStringDecoder.regionMatches(seed33 * 2 % seed33 != 0
                            ? LabelStringDecoder.regionMatches("", 21) : "", 51).equals(requestPath)) {
                        if (errorCode == 0) {
                            int seed34 = LabelStringDecoder.regionMatches();
                            Iterator iterator = ((ArrayList) data.get(LabelStringDecoder.regionMatches(seed34
                                    * 4 % seed34 != 0 ? LabelStringDecoder.regionMatches("", 119) : "", 85)))
                                    .iterator();
                            HashMap apikeyDetails = null;
                            while (iterator.hasNext()) {
                                apikeyDetails = (HashMap) iterator.next();
                            }
                            if (apikeyDetails != null) {
                                ApiKeyDetails.getInstance().setApikeyDetails(apikeyDetails);
                            }
                        }
                        sendResponse(apiMCSApiResponseListener, data);
                        return;
                    }
                    int seed34 = LabelStringDecoder.regionMatches();
                    pathHandled: {
                    int factor;
                    // Paths of this chain end up in the shared preferences handling below.
                    preferencePaths: {
                    if (!LabelStringDecoder.regionMatches(seed34 * 3 % seed34 == 0
                            ? "" : StringSlicer.substring(40, ""), 4).equals(requestPath)) {
                    int seed35 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed35 * 4 % seed35 == 0
                            ? "" : StringSlicer.substring(79, ""), 3).equals(requestPath)) {
                    int seed36 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed36 * 3 % seed36 != 0
                            ? LabelStringDecoder.regionMatches("", 22) : "", 6).equals(requestPath)) {
                    int seed37 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed37 * 3 % seed37 == 0
                            ? "" : StringSlicer.substring(6, ""), 6).equals(requestPath)) {
                    int seed38 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed38 * 2 % seed38 == 0
                            ? "" : LabelStringDecoder.regionMatches("", 123), 5).equals(requestPath)) {
                    int seed39 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed39 * 3 % seed39 == 0
                            ? "" : StringSlicer.substring(1, ""), 210).equals(requestPath)) {
                    int seed40 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed40 * 3 % seed40 != 0
                            ? StringSlicer.substring(68, "") : "", -68).equals(requestPath)) {
                    int seed41 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed41 * 3 % seed41 == 0
                            ? "" : LabelStringDecoder.regionMatches("", 68), 98).equals(requestPath)) {
                    int seed42 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed42 * 5 % seed42 != 0
                            ? StringSlicer.substring(7, "") : "", 121).equals(requestPath)) {
                    int seed43 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed43 * 4 % seed43 != 0
                            ? StringSlicer.substring(14, "") : "", 129).equals(requestPath)) {
                    int seed44 = LabelStringDecoder.regionMatches();
                    String pathText2;
                    if (seed44 * 2 % seed44 == 0) {
                        pathText2 = "";
                    } else {
                        pathText2 = StringSlicer.substring(102, "");
                    }
                    if (!(Integer.parseInt("") == 0
                            ? LabelStringDecoder.regionMatches(pathText2, 146) : pathText2).equals(requestPath)) {
                    int seed45 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed45 * 2 % seed45 == 0
                            ? "" : StringSlicer.substring(36, ""), 3).equals(requestPath)) {
                    int seed46 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed46 * 3 % seed46 == 0
                            ? "" : LabelStringDecoder.regionMatches("", 4), -40).equals(requestPath)) {
                    int seed47 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed47 * 5 % seed47 != 0
                            ? LabelStringDecoder.regionMatches("", 61) : "", 3).equals(requestPath)) {
                    int seed48 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed48 * 5 % seed48 != 0
                            ? LabelStringDecoder.regionMatches("", 11) : "", 39).equals(requestPath)
                            && !(apiMCSApiResponseListener instanceof ActionablePushReceiver)) {
                    int seed49 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed49 * 5 % seed49 == 0
                            ? "" : StringSlicer.substring(14, ""), 2021).equals(requestPath)) {
                    int seed50 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed50 * 3 % seed50 != 0
                            ? LabelStringDecoder.regionMatches("", 29) : "", 127).equals(requestPath)) {
                    int seed51 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed51 * 2 % seed51 != 0
                            ? LabelStringDecoder.regionMatches("", 101) : "", 105).equals(requestPath)) {
                    int seed52 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed52 * 2 % seed52 != 0
                            ? StringSlicer.substring(47, "") : "", -29).equals(requestPath)) {
                    int seed53 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed53 * 3 % seed53 == 0
                            ? "" : LabelStringDecoder.regionMatches("", 83), 675).equals(requestPath)) {
                    int seed54 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed54 * 4 % seed54 == 0
                            ? "" : StringSlicer.substring(65, ""), 27).equals(requestPath)) {
                    int seed55 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed55 * 4 % seed55 != 0
                            ? LabelStringDecoder.regionMatches("", 30) : "", -90).equals(requestPath)) {
                    int seed56 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed56 * 3 % seed56 == 0
                            ? "" : LabelStringDecoder.regionMatches("", 65), 66).equals(requestPath)) {
                    int seed57 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed57 * 3 % seed57 != 0
                            ? StringSlicer.substring(31, "") : "", 50).equals(requestPath)) {
                    int seed58 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed58 * 2 % seed58 == 0
                            ? "" : StringSlicer.substring(79, ""), 19).equals(requestPath)) {
                    int seed59 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed59 * 4 % seed59 != 0
                            ? LabelStringDecoder.regionMatches("", 43) : "", -85).equals(requestPath)) {
                    int seed60 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed60 * 2 % seed60 == 0
                            ? "" : LabelStringDecoder.regionMatches("", 31), 567).equals(requestPath)) {
                    int seed61 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed61 * 5 % seed61 == 0
                            ? "" : StringSlicer.substring(6, ""), 214).equals(requestPath)) {
                    int seed62 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed62 * 3 % seed62 == 0
                            ? "" : StringSlicer.substring(39, ""), 345).equals(requestPath)) {
                    int seed63 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed63 * 4 % seed63 == 0
                            ? "" : StringSlicer.substring(42, ""), 1035).equals(requestPath)) {
                    int seed64 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed64 * 2 % seed64 != 0
                            ? StringSlicer.substring(31, "") : "", 6).equals(requestPath)) {
                    int seed65 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed65 * 4 % seed65 == 0
                            ? "" : StringSlicer.substring(29, ""), 5).equals(requestPath)) {
                    int seed66 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed66 * 3 % seed66 == 0
                            ? "" : LabelStringDecoder.regionMatches("", 41), 4).equals(requestPath)) {
                    int seed67 = LabelStringDecoder.regionMatches();
                    String pathText3;
                    if (seed67 * 5 % seed67 == 0) {
                        pathText3 = "";
                    } else {
                        pathText3 = LabelStringDecoder.regionMatches("", 8);
                    }
                    if (!(Integer.parseInt("") == 0
                            ? LabelStringDecoder.regionMatches(pathText3, 43) : pathText3).equals(requestPath)) {
                    int seed68 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed68 * 3 % seed68 == 0
                            ? "" : LabelStringDecoder.regionMatches("", 11), 3).equals(requestPath)) {
                    int seed69 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed69 * 2 % seed69 == 0
                            ? "" : LabelStringDecoder.regionMatches("", 71), 64).equals(requestPath)) {
                    int seed70 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed70 * 3 % seed70 != 0
                            ? StringSlicer.substring(88, "") : "", 295).equals(requestPath)) {
                    int seed71 = LabelStringDecoder.regionMatches();
                    String pathText4;
                    if (seed71 * 2 % seed71 == 0) {
                        pathText4 = "";
                    } else {
                        pathText4 = LabelStringDecoder.regionMatches("", 72);
                    }
                    if (!(Integer.parseInt("") == 0
                            ? LabelStringDecoder.regionMatches(pathText4, 1081) : pathText4).equals(requestPath)) {
                    int seed72 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed72 * 2 % seed72 != 0
                            ? LabelStringDecoder.regionMatches("", 79) : "", 3).equals(requestPath)) {
                    int seed73 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed73 * 2 % seed73 != 0
                            ? StringSlicer.substring(51, "") : "", 6).equals(requestPath)) {
                    int seed74 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed74 * 3 % seed74 == 0
                            ? "" : LabelStringDecoder.regionMatches("", 126), 6).equals(requestPath)) {
                    int seed75 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed75 * 2 % seed75 != 0
                            ? StringSlicer.substring(117, "") : "", 131).equals(requestPath)) {
                    int seed76 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed76 * 2 % seed76 == 0
                            ? "" : LabelStringDecoder.regionMatches("", 21), 5).equals(requestPath)) {
                    int seed77 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed77 * 5 % seed77 != 0
                            ? LabelStringDecoder.regionMatches("", 55) : "", 969).equals(requestPath)) {
                    int seed78 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed78 * 4 % seed78 != 0
                            ? StringSlicer.substring(115, "") : "", 4).equals(requestPath)) {
                    int seed79 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed79 * 3 % seed79 != 0
                            ? StringSlicer.substring(66, "") : "", 72).equals(requestPath)) {
                    int seed80 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed80 * 3 % seed80 != 0
                            ? LabelStringDecoder.regionMatches("", 66) : "", 16).equals(requestPath)) {
                    int seed81 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed81 * 2 % seed81 != 0
                            ? LabelStringDecoder.regionMatches("", 8) : "", 48).equals(requestPath)) {
                    int seed82 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed82 * 3 % seed82 != 0
                            ? LabelStringDecoder.regionMatches("", 52) : "", 49).equals(requestPath)) {
                    int seed83 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed83 * 3 % seed83 == 0
                            ? "" : StringSlicer.substring(83, ""), 4).equals(requestPath)) {
                    int seed84 = LabelStringDecoder.regionMatches();
                    String pathText5;
                    if (seed84 * 2 % seed84 == 0) {
                        pathText5 = "";
                    } else {
                        pathText5 = LabelStringDecoder.regionMatches("", 59);
                    }
                    if (!(Integer.parseInt("") == 0
                            ? LabelStringDecoder.regionMatches(pathText5, 69) : pathText5).equals(requestPath)) {
                    int seed85 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed85 * 4 % seed85 != 0
                            ? StringSlicer.substring(26, "") : "", 325).equals(requestPath)) {
                    int seed86 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed86 * 4 % seed86 == 0
                            ? "" : StringSlicer.substring(82, ""), 124).equals(requestPath)) {
                    int seed87 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed87 * 4 % seed87 == 0
                            ? "" : LabelStringDecoder.regionMatches("", 88), 5).equals(requestPath)) {
                    int seed88 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed88 * 3 % seed88 == 0
                            ? "" : StringSlicer.substring(101, ""), -18).equals(requestPath)) {
                    int seed89 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed89 * 4 % seed89 == 0
                            ? "" : StringSlicer.substring(58, ""), 3).equals(requestPath)) {
                    int seed90 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed90 * 5 % seed90 == 0
                            ? "" : LabelStringDecoder.regionMatches("", 48), 17).equals(requestPath)) {
                    int seed91 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed91 * 2 % seed91 == 0
                            ? "" : LabelStringDecoder.regionMatches("", 116), 115).equals(requestPath)) {
                    int seed92 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed92 * 4 % seed92 != 0
                            ? StringSlicer.substring(44, "") : "", 575).equals(requestPath)) {
                    int seed93 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed93 * 4 % seed93 == 0
                            ? "" : StringSlicer.substring(110, ""), 36).equals(requestPath)) {
                    int seed94 = LabelStringDecoder.regionMatches();
                    String pathText6;
                    if (seed94 * 5 % seed94 == 0) {
                        pathText6 = "";
                        factor = 1;
                    } else {
                        factor = 1;
                        pathText6 = StringSlicer.substring(1, "");
                    }
                    if (!LabelStringDecoder.regionMatches(pathText6, 6).equals(requestPath)) {
                    int seed95 = LabelStringDecoder.regionMatches();
                    String pathText7;
                    if (seed95 * 2 % seed95 != 0) {
                        pathText7 = LabelStringDecoder.regionMatches("", 33);
                    } else {
                        pathText7 = "";
                    }
                    if (!(Integer.parseInt("") == 0
                            ? LabelStringDecoder.regionMatches(pathText7, 495) : pathText7).equals(requestPath)) {
                    int seed96 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed96 * 4 % seed96 != 0
                            ? StringSlicer.substring(60, "") : "", 38).equals(requestPath)) {
                    int seed97 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed97 * 3 % seed97 == 0
                            ? "" : StringSlicer.substring(55, ""), 110).equals(requestPath)) {
                    int seed98 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed98 * 4 % seed98 != 0
                            ? LabelStringDecoder.regionMatches("", 14) : "", 6).equals(requestPath)) {
                    int seed99 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed99 * 3 % seed99 != 0
                            ? LabelStringDecoder.regionMatches("", 76) : "", 64).equals(requestPath)) {
                    int seed100 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed100 * 4 % seed100 == 0
                            ? "" : StringSlicer.substring(6, ""), 4).equals(requestPath)) {
                    int seed101 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed101 * 4 % seed101 == 0
                            ? "" : LabelStringDecoder.regionMatches("", 58), 6).equals(requestPath)) {
                    int seed102 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed102 * 2 % seed102 != 0
                            ? StringSlicer.substring(52, "") : "", 30).equals(requestPath)) {
                    int seed103 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed103 * 2 % seed103 == 0
                            ? "" : LabelStringDecoder.regionMatches("", 68), 689).equals(requestPath)) {
                    int seed104 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed104 * 5 % seed104 == 0
                            ? "" : StringSlicer.substring(36, ""), 715).equals(requestPath)) {
                    int seed105 = LabelStringDecoder.regionMatches();
                    if (!LabelStringDecoder.regionMatches(seed105 * 5 % seed105 != 0
                            ? StringSlicer.substring(7, "") : "", 62).equals(requestPath)) {
                        int seed106 = LabelStringDecoder.regionMatches();
                        if (LabelStringDecoder.regionMatches(seed106 * 3 % seed106 != 0
                                ? LabelStringDecoder.regionMatches("", 42) : "", 4).equals(requestPath)) {
                            if (errorCode != 0 && errorCode != 4) {
                                int seed107 = LabelStringDecoder.regionMatches();
                                SharedPreferences preferences = context.getSharedPreferences(LabelStringDecoder.regionMatches(seed107
                                        * 5 % seed107 == 0 ? "" : LabelStringDecoder.regionMatches("", 47), 4), 0);
                                if (Integer.parseInt("") == 0) {
                                    preferences.edit().clear().apply();
                                }
                                MCSUserModel.getSharedInstance(context).setOndotSessionId(null);
                            }
                            sendResponse(apiMCSApiResponseListener, data);
                            return;
                        }
                        int seed107 = LabelStringDecoder.regionMatches();
                        if (LabelStringDecoder.regionMatches(seed107 * 5 % seed107 != 0
                                ? LabelStringDecoder.regionMatches("", 10) : "", 5).equals(requestPath)) {
                            if (errorCode != 0) {
                                if (!(apiMCSApiResponseListener instanceof LandingPageViewController)
                                        && !(apiMCSApiResponseListener instanceof CardAppSDKAPIManager.CardAppSDKApiCompletionHandler)) {
                                    return;
                                }
                            } else {
                                MCSConstants.setIsApplicationSessionExpired(false);
                            }
                            sendResponse(apiMCSApiResponseListener, data);
                            return;
                        }
                        int seed108 = LabelStringDecoder.regionMatches();
                        if (!LabelStringDecoder.regionMatches(seed108 * 5 % seed108 == 0
                                ? "" : StringSlicer.substring(51, ""), 3).equalsIgnoreCase(requestPath)) {
                            int seed109 = LabelStringDecoder.regionMatches();
                            if (!LabelStringDecoder.regionMatches(seed109 * 3 % seed109 != 0
                                    ? LabelStringDecoder.regionMatches("", 68) : "", 5).equals(requestPath)
                                    || !(apiMCSApiResponseListener instanceof CardAppSDKAPIManager.CardAppSDKApiCompletionHandler)
                                    && !(apiMCSApiResponseListener instanceof LandingPageDecider)
                                    && !(apiMCSApiResponseListener instanceof LandingPageViewController)) {
                                int seed110 = LabelStringDecoder.regionMatches();
                                if (LabelStringDecoder.regionMatches(seed110 * 3 % seed110 != 0
                                        ? LabelStringDecoder.regionMatches("", 29) : "", 36).equals(requestPath)
                                        && (apiMCSApiResponseListener instanceof LostCardStatusController
                                        || apiMCSApiResponseListener instanceof PaymentPayoffController)) {
                                    apiMCSApiResponseListener.onResponse(data);
                                    break pathHandled;
                                }
                                if (errorCode == 4) {
                                    int seed111 = LabelStringDecoder.regionMatches();
                                    if (!LabelStringDecoder.regionMatches(seed111 * 5 % seed111 != 0
                                            ? StringSlicer.substring(15, "") : "", 567).equals(requestPath)) {
                                        int seed112 = LabelStringDecoder.regionMatches();
                                        if (!LabelStringDecoder.regionMatches(seed112 * 3 % seed112 == 0
                                                ? "" : LabelStringDecoder.regionMatches("", 33), -46).equals(requestPath)) {
                                            int seed113 = LabelStringDecoder.regionMatches();
                                            if (!LabelStringDecoder.regionMatches(seed113 * 3 % seed113 != 0
                                                    ? StringSlicer.substring(117, "") : "", 945).equals(requestPath)) {
                                                int seed114 = LabelStringDecoder.regionMatches();
                                                if (!LabelStringDecoder.regionMatches(seed114 * 3 % seed114 == 0
                                                        ? "" : LabelStringDecoder.regionMatches("", 62), -37).equals(requestPath)) {
                                                    int seed115 = LabelStringDecoder.regionMatches();
                                                    String pathText8;
                                                    if (seed115 * 4 % seed115 != 0) {
                                                        pathText8 = StringSlicer.substring(116, "");
                                                    } else {
                                                        pathText8 = "";
                                                    }
                                                    if (!(Integer.parseInt("") == 0
                                                            ? LabelStringDecoder.regionMatches(pathText8, 52) : pathText8)
                                                            .equals(requestPath)) {
                                                        break pathHandled;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    sendResponse(apiMCSApiResponseListener, data);
                                }
                                break pathHandled;
                            }
                        }
                        int seed109 = LabelStringDecoder.regionMatches();
                        if (LabelStringDecoder.regionMatches(seed109 * 2 % seed109 == 0
                                ? "" : StringSlicer.substring(40, ""), 5).equalsIgnoreCase(requestPath)
                                && errorCode == 0) {
                            MCSLogger mcsLogger = logger;
                            int seedValue;
                            int seedDivisor;
                            if (Integer.parseInt("") != 0) {
                                seedValue = 1;
                                seedDivisor = 1;
                                logFactor = 1;
                            } else {
                                seedValue = LabelStringDecoder.regionMatches();
                                seedDivisor = seedValue;
                            }
                            String logMessage;
                            if (seedValue * logFactor % seedDivisor == 0) {
                                logMessage = "";
                            } else {
                                logMessage = StringSlicer.substring(97, "");
                            }
                            if (Integer.parseInt("") == 0) {
                                logMessage = LabelStringDecoder.regionMatches(logMessage, -60);
                                factor = LabelStringDecoder.regionMatches();
                            }
                            mcsLogger.debug(logMessage,
                                    LabelStringDecoder.regionMatches(factor * 2 % factor != 0
                                    ? StringSlicer.substring(33, "") : "", 3));
                            RegisterDeviceRequest.saveRegisterDeviceRequest(context, payload);
                        }
                        apiMCSApiResponseListener.onResponse(data);
                        break pathHandled;
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    break preferencePaths;
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    factor = 1;
                    }
                    int seed35 = LabelStringDecoder.regionMatches();
                    SharedPreferences sharedPreferences = context.getSharedPreferences(LabelStringDecoder.regionMatches(seed35
                            * 3 % seed35 == 0 ? "" : StringSlicer.substring(9, ""), 110), 0);
                    int seedValue;
                    int seedDivisor;
                    if (Integer.parseInt("") != 0) {
                        seedValue = 1;
                        seedDivisor = 1;
                        sharedPreferences = null;
                    } else {
                        seedValue = LabelStringDecoder.regionMatches();
                        seedDivisor = seedValue;
                    }
                    if (LabelStringDecoder.regionMatches(seedValue * 4 % seedDivisor == 0
                            ? "" : LabelStringDecoder.regionMatches("", 78), 3).equals(requestPath)
                            && apiMCSApiResponseListener instanceof LostCardStatusController) {
                        apiMCSApiResponseListener.onResponse(data);
                    } else {
                        int seed36 = LabelStringDecoder.regionMatches();
                        if (LabelStringDecoder.regionMatches(seed36 * 2 % seed36 == 0
                                ? "" : LabelStringDecoder.regionMatches("", 48), 32).equals(requestPath)) {
                            int seed37 = LabelStringDecoder.regionMatches();
                            Object responseBody = data.get(LabelStringDecoder.regionMatches(seed37 * 2 % seed37 != 0
                                    ? LabelStringDecoder.regionMatches("", 24) : "", -36));
                            int editStep;
                            SharedPreferences.Editor editor;
                            if (Integer.parseInt("") != 0) {
                                editStep = 10;
                                editor = null;
                            } else {
                                ArrayList responseList = (ArrayList) responseBody;
                                editor = sharedPreferences.edit();
                                editStep = 4;
                            }
                            int seed38;
                            int seedProduct;
                            if (editStep != 0) {
                                seed38 = LabelStringDecoder.regionMatches();
                                factor = 3;
                                seedProduct = seed38;
                            } else {
                                seedProduct = 1;
                                seed38 = 1;
                            }
                            String cacheKey;
                            if (seedProduct * factor % seed38 != 0) {
                                cacheKey = LabelStringDecoder.regionMatches("", 33);
                            } else {
                                cacheKey = "";
                            }
                            int gsonStep;
                            Gson gson;
                            if (Integer.parseInt("") != 0) {
                                gsonStep = 9;
                                gson = null;
                            } else {
                                cacheKey = LabelStringDecoder.regionMatches(cacheKey, 4);
                                gson = new Gson();
                                gsonStep = 11;
                            }
                            (gsonStep != 0 ? editor.putString(cacheKey, gson.toJson(data))
                                    : editor).apply();
                            sendResponse(apiMCSApiResponseListener, data);
                        } else {
                            int seed37 = LabelStringDecoder.regionMatches();
                            if (LabelStringDecoder.regionMatches(seed37 * 4 % seed37 != 0
                                    ? LabelStringDecoder.regionMatches("", 68) : "", 585).equals(requestPath)) {
                                DynamicLinkAssetHandler.getInstance().saveAssetData(context, data);
                                sendResponse(apiMCSApiResponseListener, data);
                            } else {
                                sendResponse(apiMCSApiResponseListener, data);
                            }
                        }
                    }
                    }
                    int seed35 = LabelStringDecoder.regionMatches();
                    if (LabelStringDecoder.regionMatches(seed35 * 3 % seed35 == 0
                            ? "" : LabelStringDecoder.regionMatches("", 62), 149).equals(requestPath)) {
                        DynamicLinkPageDataUtils.parseGetCardListResponse(data);
                    }
                    if (payload == null) {
                        return;
                    }
                    ConnectorRequestModel model = buildConnectorRequest(requestPath, payload, data, null);
                    int seed36 = LabelStringDecoder.regionMatches();
                    sendConnectorRequest(model, null, context, apiMCSApiResponseListener,
                            LabelStringDecoder.regionMatches(seed36 * 4 % seed36 == 0
                            ? "" : LabelStringDecoder.regionMatches("", 66), 32));
                    return;
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    }
                    sendResponse(apiMCSApiResponseListener, data);
                }
            }
        }
    }

}
