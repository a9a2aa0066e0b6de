package com.beltera.mcs.views.dynamiclink;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.google.firebase.messaging.RemoteMessage;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.LandaRoWebResponseListener;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.spendinsights.view.LandingScreenActivity;
import com.beltera.mcs.spendinsights.view.MySpendActivity;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.AppSettingsActivity;
import com.beltera.mcs.views.CardDetailFragmentActivity;
import com.beltera.mcs.views.MessagesActivity;
import com.beltera.mcs.views.TransactionDetailActivity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DynamicLinkManager {
    private String cachedPayload = "";
    private DynamicLinkListCompleteListener listCompleteListener;
    private RemoteMessage remoteMessage;
    private MCSApiHandler apiHandler;
    private String pushOpCode;

    public boolean navigateToPageReferenceId(Context context, final LandaRoWebResponseListener landaRoWebResponseListener, String pageReferenceId, Map<String, Object> map, boolean launchAsNewTask) {
        String linkValue = (map == null || !map.containsKey(StringDecoder.regionMatches("", 1575)) || map.get(StringDecoder.regionMatches("", 4)) == null || TextUtils.isEmpty(map.get(StringDecoder.regionMatches("", 18)).toString())) ? null : map.get(StringDecoder.regionMatches("", 5)).toString();
        String linkType = (map == null || !map.containsKey(StringDecoder.regionMatches("", 1505)) || map.get(StringDecoder.regionMatches("", 459)) == null || TextUtils.isEmpty(map.get(StringDecoder.regionMatches("", 11)).toString())) ? "" : map.get(StringDecoder.regionMatches("", -25)).toString();
        if (pageReferenceId == null) {
            return false;
        }
        if (pageReferenceId.equalsIgnoreCase(StringDecoder.regionMatches("", 143))) {
            if (landaRoWebResponseListener != null) {
                new Handler(Looper.getMainLooper()).post(() -> landaRoWebResponseListener.navigateToSDKHome());
            }
            return true;
        } else if (pageReferenceId.equalsIgnoreCase(StringDecoder.regionMatches("", 1071))) {
            if (landaRoWebResponseListener != null) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> navigateWithListener(landaRoWebResponseListener, linkValue));
            }
            return true;
        } else if (pageReferenceId.equalsIgnoreCase(StringDecoder.regionMatches("", 133)) && map != null) {
            if (!TextUtils.isEmpty(linkValue) && StringDecoder.regionMatches("", 1239).equals(linkType)) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> openTypedLink(context, landaRoWebResponseListener, linkValue));
                return true;
            } else if (!TextUtils.isEmpty(linkValue)) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> openLink(context, landaRoWebResponseListener, linkValue));
                return true;
            } else {
                return false;
            }
        } else if (pageReferenceId.equalsIgnoreCase(StringDecoder.regionMatches("", 6)) || pageReferenceId.equalsIgnoreCase(StringDecoder.regionMatches("", 3))) {
            if (SystemConfig.getSharedInstance(context).isFeatureEnable(StringDecoder.regionMatches("", 3)) || !SystemConfig.getSharedInstance(context).isFeatureEnable(StringDecoder.regionMatches("", 157))) {
                Intent intent = new Intent(context, LandingScreenActivity.class);
                launchPageIntent(context, pageReferenceId, intent, landaRoWebResponseListener, launchAsNewTask);
                return true;
            } else if (OnDotAppUtils.isSDKMode() && CardAppSDK.isNavigationSupported()) {
                HashMap navigationParams = new HashMap();
                navigationParams.put(StringDecoder.regionMatches("", -58), 500);
                new Handler(Looper.getMainLooper()).post(() -> navigateInSdk(navigationParams));
                return true;
            } else {
                Intent intent = new Intent(context, CardDetailFragmentActivity.class);
                launchPageIntent(context, pageReferenceId, intent, landaRoWebResponseListener, launchAsNewTask);
                return true;
            }
        } else if (pageReferenceId.equalsIgnoreCase(StringDecoder.regionMatches("", 36))) {
            if (OnDotAppUtils.isSDKMode() && CardAppSDK.isNavigationSupported()) {
                HashMap cardParams = new HashMap();
                cardParams.put(StringDecoder.regionMatches("", 3), linkValue);
                new Handler(Looper.getMainLooper()).post(() -> navigateInSdkWithCard(cardParams));
                return true;
            }
            Intent intent = new Intent(context, CardDetailFragmentActivity.class);
            if (!TextUtils.isEmpty(linkValue)) {
                intent.putExtra(StringDecoder.regionMatches("", 3), linkValue);
            }
            launchPageIntent(context, pageReferenceId, intent, landaRoWebResponseListener, launchAsNewTask);
            return true;
        } else if (pageReferenceId.equalsIgnoreCase(StringDecoder.regionMatches("", 108))) {
            if (!TextUtils.isEmpty(linkValue)) {
                ArrayList list = new ArrayList();
                list.add(linkValue);
                Intent intent = new Intent(context, TransactionDetailActivity.class);
                intent.putExtra(StringDecoder.regionMatches("", 3), list);
                intent.putExtra(StringDecoder.regionMatches("", 4), true);
                intent.putExtra(StringDecoder.regionMatches("", 5), true);
                intent.putExtra(StringDecoder.regionMatches("", 16), linkValue);
                intent.putExtra(StringDecoder.regionMatches("", 138), StringDecoder.regionMatches("", 67));
                launchPageIntent(context, pageReferenceId, intent, landaRoWebResponseListener, launchAsNewTask);
                return true;
            }
            return false;
        } else if (pageReferenceId.equalsIgnoreCase(StringDecoder.regionMatches("", 239))) {
            launchPageIntent(context, pageReferenceId, new Intent(context, AppSettingsActivity.class), landaRoWebResponseListener, launchAsNewTask);
            return true;
        } else {
            if (pageReferenceId.equalsIgnoreCase(StringDecoder.regionMatches("", 6))) {
                launchPageIntent(context, pageReferenceId, new Intent(context, MessagesActivity.class), landaRoWebResponseListener, launchAsNewTask);
                return true;
            } else if (pageReferenceId.equalsIgnoreCase(StringDecoder.regionMatches("", 1763))) {
                Intent intent = new Intent(context, MySpendActivity.class);
                intent.putExtra(StringDecoder.regionMatches("", 2009), 0);
                intent.putExtra(StringDecoder.regionMatches("", -68), true);
                launchPageIntent(context, pageReferenceId, intent, landaRoWebResponseListener, launchAsNewTask);
                return true;
            } else if (pageReferenceId.equalsIgnoreCase(StringDecoder.regionMatches("", 3))) {
                Intent intent = new Intent(context, MySpendActivity.class);
                intent.putExtra(StringDecoder.regionMatches("", 149), 1);
                launchPageIntent(context, pageReferenceId, intent, landaRoWebResponseListener, launchAsNewTask);
                return true;
            } else if (pageReferenceId.equalsIgnoreCase(StringDecoder.regionMatches("", 6))) {
                Intent intent = new Intent(context, MySpendActivity.class);
                intent.putExtra(StringDecoder.regionMatches("", 1665), 2);
                launchPageIntent(context, pageReferenceId, intent, landaRoWebResponseListener, launchAsNewTask);
                return true;
            } else {
                Map<String, PageReference> pageReferenceIdMappings = getInstance().getPageReferenceIdMappings(context);
                if (pageReferenceIdMappings != null && pageReferenceIdMappings.containsKey(pageReferenceId) && pageReferenceIdMappings.get(pageReferenceId) != null && pageReferenceIdMappings.get(pageReferenceId).getViewClass() != null && !TextUtils.isEmpty(pageReferenceIdMappings.get(pageReferenceId).getViewClass())) {
                    try {
                        Intent intent = new Intent(context, Class.forName(pageReferenceIdMappings.get(pageReferenceId).getViewClass()));
                        if (launchAsNewTask) {
                            intent.putExtra(StringDecoder.regionMatches("", 5), 500);
                            // FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_NEW_TASK
                            intent.addFlags(67108864);
                            intent.addFlags(268435456);
                            new Handler(Looper.getMainLooper()).post(() -> startPageIntent(intent));
                            return true;
                        }
                        new Handler(Looper.getMainLooper()).post(() -> openPageIntent(landaRoWebResponseListener, context, intent));
                        return true;
                    } catch (ClassNotFoundException e) {
                        return false;
                    }
                }
                return false;
            }
        }
    }
}
