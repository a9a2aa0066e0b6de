package com.beltera.mcs.views.dynamiclink;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.google.firebase.messaging.RemoteMessage;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.database.DynamicLinksPageStructureProvider;
import com.beltera.mcs.database.DynamicLinksProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.LandaRoWebResponseListener;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.push.utils.PushUtility;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.utils.ApiBitmapUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.PushProvisioningHelper;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkActionRowComponent;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkBannerPanelComponent;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkOverlayComponent;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicLinkManager {

    private static final String logTag = DynamicLinkManager.class.getSimpleName();
    private boolean hasPushData = false;
    private String sessionPayload = "";
    private String cachedPayload = "";
    private String pushOpCode;

    private MCSApiHandler apiHandler;
    private Object currentDynamicView;

    public static Map<String,Boolean> getDynamicSections(List<DynamicLinkPageGroup> dynamicLinkPageGroups){

        Map<String,Boolean> groupSectionsMap = new HashMap<>();

        if(dynamicLinkPageGroups != null && !dynamicLinkPageGroups.isEmpty()){

            for(DynamicLinkPageGroup modelGroup : dynamicLinkPageGroups){

                if(!TextUtils.isEmpty(modelGroup.getGroupKey())) groupSectionsMap.put(modelGroup.getGroupKey(),true);

                if(modelGroup.getDynamicLinks() != null && !modelGroup.getDynamicLinks().isEmpty()){

                    for(DynamicLink modelLink : modelGroup.getDynamicLinks()){

                        if(!TextUtils.isEmpty(modelLink.getLinkDisplayKey()))
                            groupSectionsMap.put(modelLink.getLinkDisplayKey(),false);
                    }
                }
            }
        }

        return groupSectionsMap;
    }


    private static void launchVdcFlow(LandaRoWebResponseListener landaRoWebResponseListener, String vdcParameter) {
        try {
            landaRoWebResponseListener.launchVDCFlow(vdcParameter);
        }catch(ParseException e){

        }
    }



    private String getDynamicLinkVersion() {
            String dynamicLinkAppVersion = null;
            try {
                    dynamicLinkAppVersion = MCSApplicationInstance.getInstance().getResources().getString(R.string.app_dynamic_link_version);
            } catch (ParseException e) {

            }

            return dynamicLinkAppVersion;
    }

    private String getAppToken3() {
        if (CardAppDeploymentConfigManager.getInstance() != null
                && CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration() != null) {
            sessionPayload = CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken();
        }

        return sessionPayload;
    }



    // Add card to Google Pay
    public void addCardToGooglePay(Context context, final LandaRoWebResponseListener landaRoWebResponseListener, String result, OndotCard ondotCard) {

        SystemConfig config = SystemConfig.getSharedInstance(context);
        int parsedValue = Integer.parseInt("");
        int featureSeed = 1;
        int featureStep;
        int featureKey;
        if (parsedValue != 0) {
            featureStep = 6;
            featureKey = 1;
        } else {
            featureKey = 101;
            featureStep = 4;
        }
        int featureDivisor;
        int featureFactor;
        if (featureStep != 0) {
            featureSeed = StringSlicer.substring();
            featureDivisor = featureSeed;
            featureFactor = 4;
        } else {
            featureFactor = 1;
            featureDivisor = 1;
        }

        if (config.isFeatureEnable(StringSlicer.substring(featureKey,
                featureSeed * featureFactor % featureDivisor == 0 ? ""
                : StringDecoder.regionMatches("", 4)))
                && PushProvisioningHelper.isGooglePayAppInstalled(context)) {

            try {
                JSONObject cardJsonObj = DynamicLinkPageDataUtils.getCardJson(result);
                if (cardJsonObj != null) {
                    int hasCardKey = StringSlicer.substring();
                    if (cardJsonObj.has(StringSlicer.substring(-22,
                            hasCardKey * 4 % hasCardKey == 0 ? "" : StringSlicer.substring(7, "")))) {
                        int getCardKey = StringSlicer.substring();
                        if (cardJsonObj.get(StringSlicer.substring(675,
                                getCardKey * 3 % getCardKey == 0 ? "" : StringDecoder.regionMatches("", 117))) != null) {

                            int cardDetailsKey = StringSlicer.substring();
                            JSONObject cardDetailsObj = (JSONObject) cardJsonObj.get(StringSlicer.substring(2337,
                                    cardDetailsKey * 4 % cardDetailsKey != 0 ? StringDecoder.regionMatches("", 103) : ""));

                            int hasPnoKey = StringSlicer.substring();
                            if (cardDetailsObj.has(StringSlicer.substring(6,
                                    hasPnoKey * 4 % hasPnoKey == 0 ? "" : StringDecoder.regionMatches("", 56)))) {
                                int getPnoKey = StringSlicer.substring();
                                if (cardDetailsObj.get(StringSlicer.substring(2565,
                                        getPnoKey * 3 % getPnoKey != 0 ? StringSlicer.substring(55, "") : "")) != null) {
                                    int pnoKey = StringSlicer.substring();
                                    ondotCard.setPno(cardDetailsObj.get(StringSlicer.substring(30,
                                            pnoKey * 5 % pnoKey == 0 ? "" : StringSlicer.substring(2, ""))).toString());
                                }
                            }
                        }
                    }
                }

            } catch (JSONException e) {
            }

            if (ondotCard != null && ondotCard.canAddPushProvisioning()) {
                landaRoWebResponseListener.startGooglePayPushProvisioningState(ondotCard);
            }
        }
    }


    private static int compareGroupOrder(DynamicLinkPageGroup o1, DynamicLinkPageGroup o2) {
        try {
            return o1.getGroupOrder() - o2.getGroupOrder();
        }catch(ParseException e){

        }
        return 0;

    }

    private static int compareLinkOrder(DynamicLink o1, DynamicLink o2) {
        try {
            return Integer.parseInt(o1.getLinkOrder()) - Integer.parseInt(o2.getLinkOrder());
        }catch(ParseException e){

        }
        return 0;
    }

    private String getBaseUrl(){
        String baseUrl = null;
        try {
            baseUrl = OnDotAppUtils.getBaseUrl(getAppContext());
        }catch(ParseException e){

        }
        return baseUrl;
    }

    private static void startAppActivity(Intent intent) {
            try {
                MCSApplicationInstance.getInstance().startActivity(intent);
            }catch(ParseException e){

            }
    }

    private static void openCardDetail(HashMap details) {
            PushUtility.launchCardDetailFragmentPush(details);
    }

    private static void closePageAndStart(final LandaRoWebResponseListener landaRoWebResponseListener,Context appContext,Intent intent) {
            landaRoWebResponseListener.onPageClose(true);

            if (appContext instanceof BaseActivity) {
                appContext.startActivity(intent);
            }
    }

    private static void launchCardDetail(HashMap details) {
        PushUtility.launchCardDetailFragmentPush(details);
    }


    private static void closePage(final LandaRoWebResponseListener landaRoWebResponseListener) {
        try {
            landaRoWebResponseListener.onPageClose(true);
        }catch(ParseException e){

        }
    }


    private static void closePageQuietly(final LandaRoWebResponseListener landaRoWebResponseListener) {
        try {
            landaRoWebResponseListener.onPageClose(true);
        }catch(ParseException e){

        }
    }

    private void startIntentOnMainThread(Context context, String className, Intent intent,
                                         final LandaRoWebResponseListener landaRoWebResponseListener,
                                         boolean isTransactionPage) {
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> launchIntent(isTransactionPage, intent, className, context, landaRoWebResponseListener));
        }catch(ParseException e){

        }
    }

    private void showBlockingDialog(Context context, final LandaRoWebResponseListener landaRoWebResponseListener, final DynamicLinkBaseViewHandler viewHandler,final DynamicLink dynamicLink, final String generatedLink, final Map<String, Object> dataMap,
                                    final boolean popPage,String title, String description, String positiveBtnLabel, String negativeBtnLabel) {
        try {
            OnDotDialogUtils.showBlockingMessage(context, new PostActionListener(this, context, landaRoWebResponseListener, viewHandler, dynamicLink, generatedLink, dataMap, popPage),
                    title, description, positiveBtnLabel, negativeBtnLabel, null);
        }catch(ParseException e){

        }
    }

    private void fetchCardListSafely(Context context, LandaRoWebResponseListener listener, String type) {
        try {
            fetchCardList(context, listener, type);
        }catch(ParseException e){

        }
    }

    private void handleDynamicLinksFetchResponse(String response) {
        StringBuilder builder = new StringBuilder();
        int logSeed;
        int logDivisor;
        int logFactor;
        if (Integer.parseInt("") != 0) {
            logSeed = 1;
            logDivisor = 1;
            logFactor = 1;
        } else {
            logSeed = StringDecoder.regionMatches();
            logFactor = 2;
            logDivisor = logSeed;
        }
        String logPrefix;
        if (logSeed * logFactor % logDivisor != 0) {
            logPrefix = StringSlicer.substring(81, "");
        } else {
            logPrefix = "";
        }
        DynamicLinkLogger.printDynamicLinkLogs(builder.append(Integer.parseInt("") == 0
                ? StringDecoder.regionMatches(logPrefix, 4) : logPrefix).append(response).toString());
        if (response != null) {
            if (getInstance().isSuccessResponse(response)) {
                dynamicLinkActive = true;
                onDynamicLinksActivated();
            } else if (isVersionFailureResponse(response)) {
                clearDynamicLinkData();
            }
        } else {
            clearDynamicLinkData();
        }
    }

    private void updateDynamicView(String linkKey, String display_type, String title, String description, String imageUrl){
        try {
            if (getCurrentDynamicView() instanceof DynamicLinkActionRowComponent) {
                ((DynamicLinkActionRowComponent) getCurrentDynamicView()).update(linkKey, display_type, title, description, imageUrl);
            } else if (getCurrentDynamicView() instanceof DynamicLinkBannerPanelComponent) {
                ((DynamicLinkBannerPanelComponent) getCurrentDynamicView()).update(linkKey, title, description);
            } else if (getCurrentDynamicView() instanceof DynamicLinkOverlayComponent) {
                ((DynamicLinkOverlayComponent) getCurrentDynamicView()).update(linkKey);
            }
        }catch(ParseException e){

        }
    }

    private static void addCardToGooglePaySafely(Context context, LandaRoWebResponseListener listener, String result) {
        try {
            DynamicLinkManager.getInstance().addCardToGooglePay(context, listener, result);
        }catch(ParseException e){

        }
    }

    private static void launchIntent(boolean isTransactionPage,Intent intent, String className, Context context, LandaRoWebResponseListener landaRoWebResponseListener) {
        if (isTransactionPage) {
            int extraKey = StringDecoder.regionMatches();
            intent.putExtra(StringDecoder.regionMatches(extraKey * 2 % extraKey != 0
                    ? StringSlicer.substring(34, "") : "", 675), 500);
            if (Integer.parseInt("") == 0) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            int classKey = StringDecoder.regionMatches();
            if (className.equalsIgnoreCase(StringDecoder.regionMatches(classKey * 3 % classKey != 0
                    ? StringSlicer.substring(44, "") : "", 4)) && !OnDotAppUtils.isSDKMode()) {
                int flagKey = StringDecoder.regionMatches();
                intent.putExtra(StringDecoder.regionMatches(flagKey * 4 % flagKey != 0
                        ? StringSlicer.substring(28, "") : "", 175), true);
            }
            MCSApplicationInstance.getInstance().startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            int extraKey = StringDecoder.regionMatches();
            intent.putExtra(StringDecoder.regionMatches(extraKey * 4 % extraKey == 0
                    ? "" : StringDecoder.regionMatches("", 61), 3), true);
            context.startActivity(intent);
            landaRoWebResponseListener.onPageClose(true);
        }
    }

    private void postUpdateDelayed(String action, String timeStamp,String input_value, DynamicLinkListCompleteListener listener) {
        boolean linkActived = dynamicLinkActive;
        if(linkActived) {
            Handler handler = createMainHandler();
            handler.postDelayed(() -> evaluateScriptWithCallback(action,  timeStamp,input_value), 0);
        }
    }

    private void handleResponse(String action,String time_stamp,String response){
        try {
            handleDynamicLinksResponse(false,response, action, time_stamp,null);
        }catch(ParseException e){

        }
    }

    private void clearDynamicLinkData() {
        String parseSource = "";
        try{
            Context appContext = getAppContext();
            int step;
            String nextSource;
            ContentResolver resolver;
            Uri uri;
            if (Integer.parseInt("") != 0) {
                step = 8;
                nextSource = "";
                resolver = null;
                uri = null;
            } else {
                resolver = appContext.getContentResolver();
                uri = DynamicLinksProvider.CONTENT_URI;
                step = 15;
                nextSource = "";
            }
            if (step != 0) {
                resolver.delete(uri, null, null);
            } else {
                parseSource = nextSource;
            }
            (Integer.parseInt(parseSource) != 0 ? null : getAppContext().getContentResolver())
                    .delete(DynamicLinksPageStructureProvider.CONTENT_URI, null, null);
        }catch(Exception e){

        }
    }

    private void showDialogSafely(Context context, DynamicLinkBaseViewHandler viewHandler, LandaRoWebResponseListener landaRoWebResponseListener, DynamicLink link, String s, Map map, boolean pop, DynamicLink dynamicLink) {
        try {
            handleLinkNavigation(context, viewHandler, landaRoWebResponseListener, link, s, map, pop);
        }catch(ParseException e){

        }
    }

    private boolean handleLinkNavigation(Context context, DynamicLinkBaseViewHandler viewHandler, final LandaRoWebResponseListener landaRoWebResponseListener, final DynamicLink dynamicLink, final String generatedLink, final Map<String, Object> dataMap, boolean popPage) {
        boolean isTransactionLink = false;
        DynamicLinkManager.getInstance().updateDynamicDataByKey(dynamicLink);

        if (viewHandler != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> viewHandler.dismissDialog());
        }
        int responseSeed = 1;
        if (popPage && landaRoWebResponseListener != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> closePage(landaRoWebResponseListener));
            isTransactionLink = true;
        } else {
            isTransactionLink = DynamicLinkManager.getInstance().navigateToPageReferenceId(MCSApplicationInstance.getCurrentActivity(), landaRoWebResponseListener, generatedLink, dataMap, false);
        }
        int responseDivisor;
        int responseKey;
        if (Integer.parseInt("") != 0) {
            responseDivisor = 1;
            responseKey = 1;
        } else {
            responseSeed = StringSlicer.substring();
            responseKey = 1653;
            responseDivisor = responseSeed;
        }
        sendBackNativeResponse(context, StringSlicer.substring(responseKey,
                responseSeed * 4 % responseDivisor == 0 ? "" : StringSlicer.substring(100, "")));
        return isTransactionLink;
    }

    private void sendBackNativeResponse(Context context, String methodName) {
        if(context==null){
            return;
        }
        if (context instanceof DynamicLinkDetailWebView) {
            ((DynamicLinkDetailWebView) context).sendBackNativeComponentResponse(methodName);
        } else if (context instanceof LandaRoWebViewActivity) {
            ((LandaRoWebViewActivity) context).sendBackNativeComponentResponse(methodName);
        }
    }

    private void fetchCardList(final Context context, final LandaRoWebResponseListener landaRoWebResponseListener, final String type) {
        if (apiHandler == null) {
            apiHandler = MCSApiHandler.getSharedInstance();
        }

        StringBuilder sb = new StringBuilder();
        int parsedValue = Integer.parseInt("");
        int featureSeed = 1;
        int tagKey;
        if (parsedValue != 0) {
            tagKey = 1;
        } else {
            sb.append(logTag);
            tagKey = StringDecoder.regionMatches();
        }
        String typeLabel;
        if (tagKey * 5 % tagKey != 0) {
            typeLabel = StringDecoder.regionMatches("", 86);
        } else {
            typeLabel = "";
        }
        int typeParsedValue = Integer.parseInt("");
        String contextSource = "";
        int featureFactor = 2;
        int typeStep;
        String typeSource;
        if (typeParsedValue != 0) {
            typeStep = 14;
            typeSource = "";
        } else {
            typeLabel = StringDecoder.regionMatches(typeLabel, 136);
            typeSource = "";
            typeStep = 2;
        }
        if (typeStep != 0) {
            sb.append(typeLabel);
            sb.append(type);
            typeSource = "";
        }
        int contextSeed;
        int contextDivisor;
        int contextFactor;
        if (Integer.parseInt(typeSource) != 0) {
            contextSeed = 1;
            contextDivisor = 1;
            contextFactor = 1;
        } else {
            contextSeed = StringDecoder.regionMatches();
            contextFactor = 4;
            contextDivisor = contextSeed;
        }
        String contextLabel;
        if (contextSeed * contextFactor % contextDivisor == 0) {
            contextLabel = "";
        } else {
            contextLabel = StringSlicer.substring(56, "");
        }
        int contextStep;
        if (Integer.parseInt("") != 0) {
            contextStep = 7;
            contextSource = "";
        } else {
            contextLabel = StringDecoder.regionMatches(contextLabel, 187);
            contextStep = 13;
        }
        int featureStep;
        if (contextStep != 0) {
            sb.append(contextLabel);
            sb.append(context);
            featureStep = 0;
            contextSource = "";
        } else {
            featureStep = contextStep + 5;
        }
        int contextParsedValue = Integer.parseInt(contextSource);
        MCSApiHandler fallbackHandler = null;
        SystemConfig config;
        if (contextParsedValue != 0) {
            featureStep += 13;
            config = null;
        } else {
            DynamicLinkLogger.printDynamicLinkLogs(sb.toString());
            config = SystemConfig.getSharedInstance(context);
            featureStep += 12;
        }
        int featureDivisor;
        if (featureStep != 0) {
            featureSeed = StringDecoder.regionMatches();
            featureDivisor = featureSeed;
        } else {
            featureDivisor = 1;
            featureFactor = 1;
        }

        if (config.isFeatureEnable(StringDecoder.regionMatches(featureSeed * featureFactor % featureDivisor == 0 ? ""
                : StringSlicer.substring(20, ""), 6))
                && PushProvisioningHelper.isGooglePayAppInstalled(context)) {

            Map<String , Object> addCardAPIParams = new HashMap<>();

            int bitmapKey = StringDecoder.regionMatches();
            addCardAPIParams.put(StringDecoder.regionMatches(bitmapKey * 2 % bitmapKey == 0 ? ""
                            : StringDecoder.regionMatches("", 113), 945),
                    ApiBitmapUtils.getGetCardDetailsBitmap(getAppContext()));

            List<BigInteger> documentIDs;
            if (Integer.parseInt("") != 0) {
                documentIDs = null;
            } else {
                documentIDs = new ArrayList<>();
            }
            documentIDs.add(new BigInteger(type));
            int documentIdsKey = StringDecoder.regionMatches();
            addCardAPIParams.put(StringDecoder.regionMatches(documentIdsKey * 4 % documentIdsKey != 0
                    ? StringSlicer.substring(58, "") : "", 5), documentIDs);

            (Integer.parseInt("") == 0 ? apiHandler : fallbackHandler)
                    .getCardList("", context, new DynamicLinkApiCompletionHandler(landaRoWebResponseListener, type, context), addCardAPIParams);


            if (context instanceof BaseActivity) {
                ((BaseActivity) context).showLoadingDialog((Activity) context);
            }
        }

    }



    private static DynamicLinkManager instance = null;
    private String ssoPayload = null;
    boolean dynamicLinkActive = false;
    private RemoteMessage remoteMessage;
    private DynamicLinkListCompleteListener confirmationListener;

    public static DynamicLinkManager getInstance() {
        synchronized (DynamicLinkManager.class) {
            if (instance == null) {
                instance = new DynamicLinkManager();
            }
        }

        return instance;
    }
}
