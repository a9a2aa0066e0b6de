package com.beltera.mcs.views.dynamiclink;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.LandaRoWebResponseListener;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkWebViewLaunchListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DynamicLinkManager {

    private MCSApiHandler apiHandler;
    private RemoteMessage remoteMessage;
    private DynamicLink currentDynamicLink;
    private Object cachedObject;
    // Listeners picked by link id when the response comes from the card hub
    private DynamicLinkListCompleteListener primaryListCompleteListener;
    private DynamicLinkListCompleteListener secondaryListCompleteListener;
    private DynamicLinkListCompleteListener tertiaryListCompleteListener;
    private DynamicLinkListCompleteListener quaternaryListCompleteListener;
    private DynamicLinkListCompleteListener commonListCompleteListener;
    private DynamicLinkWebViewLaunchListener webViewLaunchListener;
    private String pendingText = "";

    public void handleDynamicLinksResponse(boolean isLandaRoCom, String response, String linkId, String url, DynamicLinkListCompleteListener listener) {

        if (response != null) {

            if (isLandaRoCom) {
                DynamicLinkLogger.printDynamicLinkLogs(StringSlicer.substring(351, ""));
                if (linkId.equalsIgnoreCase(StringSlicer.substring(901, ""))) {
                    listener = primaryListCompleteListener;
                } else if (linkId.equalsIgnoreCase(StringSlicer.substring(2695, ""))){
                    listener = secondaryListCompleteListener;
                } else if (linkId.equalsIgnoreCase(StringSlicer.substring(315, ""))){
                    listener = tertiaryListCompleteListener;
                } else if (linkId.equalsIgnoreCase(StringSlicer.substring(425, ""))){
                    listener = quaternaryListCompleteListener;
                } else if (linkId.equalsIgnoreCase(StringSlicer.substring(4, ""))) {
                    listener = commonListCompleteListener;
                } else if (linkId.equalsIgnoreCase(StringSlicer.substring(2491, ""))){
                    listener = commonListCompleteListener;
                }else if (linkId.equalsIgnoreCase(StringSlicer.substring(6, ""))) {
                    listener = commonListCompleteListener;
                }
            }
            if (isSuccessResponse(response)) {
                Handler handler = new Handler(Looper.getMainLooper());
                DynamicLinkListCompleteListener finalListener = listener;
                handler.post(() -> queueLinkTask(response, linkId, url,
                        finalListener));
            } else {
                StringSlicer.substring(19, "");
            }
        }
    }

    public void handleLocalisedStringResponse(String response) {
        if (DynamicLinkManager.getInstance().isSuccessResponse(response)) {
            Map<String, Object> responseMap = DynamicLinkManager.getInstance().getResponseMap(response);
            ArrayList responseList = (ArrayList) ((Map) responseMap.get(StringDecoder.regionMatches("", -70))).get(StringDecoder.regionMatches("", 375));
            if (responseList != null) {
                HashMap responseMapData = (HashMap) responseList.get(0);
                Gson gson = new Gson();
                String jsonFormatString = gson.toJson(responseMapData);
                SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(StringDecoder.regionMatches("", 6), Context.MODE_PRIVATE);
                sharedPreferences.edit().putString(StringDecoder.regionMatches("", 1363), jsonFormatString).apply();
            }
        }
    }

    public boolean handlePostAction(Context context, LandaRoWebResponseListener rootListener, DynamicLinkBaseViewHandler dynamicLinkBaseViewHandler, DynamicLink dynamicLink, String referenceId, Map<String, Object> pageLanguageMap, boolean isLandaRoCom) {
        if (dynamicLinkBaseViewHandler != null) {
            new Handler(Looper.getMainLooper()).post(() -> dynamicLinkBaseViewHandler.showDialog());
        }
        DynamicLinkManager.getInstance().executeApiCall(context, dynamicLink, dynamicLink.getPostAction().getDynamicLinkActionAPICall(), // For call api
                response -> {
                    showDialogSafely(context, dynamicLinkBaseViewHandler, rootListener, dynamicLink, referenceId,
                            pageLanguageMap, isLandaRoCom, response);
                });
        return true;
    }

    public boolean handlePostActionDialog(Context context, LandaRoWebResponseListener rootListener, String referenceId,
                                           Map<String, Object> pageLanguageMap, boolean isLandaRoCom) {

        boolean isHandled = false;
        DynamicLinkBaseViewHandler dynamicLinkBaseViewHandler = getDynamicLinkBaseViewHandler(context); // for dialog
        DynamicLink dynamicLink = currentDynamicLink;

        // From a push notification without a post action: just close the screen
        if (isLandaRoCom && dynamicLink == null) {
            new Handler(Looper.getMainLooper()).post(() -> closePageQuietly(rootListener));
            return true;
        }

        if (dynamicLink == null) {
            if (!TextUtils.isEmpty(referenceId) && pageLanguageMap != null) {
                isHandled = DynamicLinkManager.getInstance().navigateToPageReferenceId(
                        MCSApplicationInstance.getCurrentActivity(), rootListener, referenceId, pageLanguageMap, false);
                return isHandled;
            }
        }

        DynamicLinkAction dynamicLinkAction = (dynamicLink != null ? dynamicLink.getPostAction() : null);

        if (dynamicLinkAction != null && DynamicLinkManager.getInstance().isDynamicLinkDialogAvailable(dynamicLinkAction)) {
            String title = dynamicLinkAction.getDynamicLinkShowDialog().getActionTitle();
            title = (TextUtils.isEmpty(title)) ? context.getResources().getString(R.string.app_appName_value) : title;
            String message = dynamicLinkAction.getDynamicLinkShowDialog().getActionDescription();
            String positiveBtn = dynamicLinkAction.getDynamicLinkShowDialog().getActionPositiveButtonLabel();
            String negativeBtn = dynamicLinkAction.getDynamicLinkShowDialog().getActionNegativeButtonLabel();
            negativeBtn = (negativeBtn.isEmpty()) ? null : negativeBtn;

            final String finalTitle = title;
            final String finalMessage = message;
            final String finalPositiveBtn = positiveBtn;
            final String finalNegativeBtn = negativeBtn;

            new Handler(Looper.getMainLooper()).post(() -> {
                showBlockingDialog(context, rootListener, dynamicLinkBaseViewHandler, dynamicLink, referenceId,
                        pageLanguageMap, isLandaRoCom, finalTitle, finalMessage, finalPositiveBtn, finalNegativeBtn);
            });

            isHandled = true;
        } else {
            isHandled = handlePostAction(context, rootListener, dynamicLinkBaseViewHandler, dynamicLink, referenceId, pageLanguageMap, isLandaRoCom);
        }
        return isHandled;
    }

    public void handlePushPayLoadResponse(Context context, LandaRoWebResponseListener rootListener, String response) {
        if (isSuccessResponse(response)) {
            Map<String, Object> responseMap = getResponseMap(response);
            Map<String, Object> dynamicLinkPayload = (Map<String, Object>) responseMap.get(StringSlicer.substring(351, ""));

            if (dynamicLinkPayload != null) {
                DynamicLink dynamicLink = null;
                Map<String, Object> pageLanguageMap = (dynamicLinkPayload.containsKey(StringSlicer.substring(1377, "")) &&
                        dynamicLinkPayload.get(StringSlicer.substring(159, "")) != null) ?
                        (Map<String, Object>) dynamicLinkPayload.get(StringSlicer.substring(43, "")) : null;

                boolean isHandled = false;
                // Stays true only when no page reference id was tried
                boolean isReferenceIdMissing = true;
                if (dynamicLinkPayload.containsKey(StringSlicer.substring(149, "")) &&
                        dynamicLinkPayload.get(StringSlicer.substring(104, "")) != null &&
                        !dynamicLinkPayload.get(StringSlicer.substring(4, "")).toString().isEmpty()) {

                    String referenceId = dynamicLinkPayload.get(StringSlicer.substring(52, "")).toString();
                    isHandled = navigateToPageReferenceId(context, null, referenceId, pageLanguageMap, true);
                    isReferenceIdMissing = false;
                }

                boolean shouldNavigateToDefault = false;
                if (!isHandled) {
                    if (dynamicLinkPayload.containsKey(StringSlicer.substring(2805, "")) &&
                            dynamicLinkPayload.get(StringSlicer.substring(3, "")) !=null &&
                            !dynamicLinkPayload.get(StringSlicer.substring(89, "")).toString().isEmpty()) {
                        DynamicLinkConvertUtils dynamicLinkConvertUtils = new DynamicLinkConvertUtils(dynamicLinkPayload);
                        dynamicLink = dynamicLinkConvertUtils.getDynamicLink();
                        if (this.webViewLaunchListener != null) {
                            if (dynamicLink != null)
                                this.webViewLaunchListener.onPushPayResponseReceived(dynamicLink);
                        }
                    } else {
                        shouldNavigateToDefault = isReferenceIdMissing;
                    }
                }

                if (shouldNavigateToDefault) {
                    navigateToPageReferenceId(context, rootListener, StringSlicer.substring(64, ""),
                            pageLanguageMap, true);
                }
            }
        }
    }
}
