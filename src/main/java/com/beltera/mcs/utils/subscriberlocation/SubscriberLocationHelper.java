/*
 * Decides, after a user-info call, whether to show a subscriber-location screen or move on, and
 * reports the result through SubscriberLocationDecisionCallback. One shared instance holds the
 * MCSApiHandler. The response listener walks a decision tree over primary-device status, the
 * follow-me setting, a feature flag and the onboarding counters checked by isOnboardingDue. A null
 * callback silently drops every outcome.
 */
package com.beltera.mcs.utils.subscriberlocation;

import android.content.Context;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.sdk.internal.CardAppSessionHelper;
import com.beltera.mcs.sdk.internal.api.response.GetUserInfoResponse;
import com.beltera.mcs.sdk.internal.api.response.GetUserInfoSuccessHandler;
import com.beltera.mcs.sdk.internal.api.response.ResponseStatus;
import com.beltera.mcs.sdk.internal.utils.AOWUtility;
import com.beltera.mcs.utils.AppLocationOnBoardingHandler;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SystemConfig;

import java.util.HashMap;
import java.util.Map;

public class SubscriberLocationHelper {

    private static SubscriberLocationHelper instance;
    private final MCSApiHandler apiHandler;

    /**
     * Static wrapper so the anonymous listener can run the onboarding check on its enclosing
     * helper; the argument must not be null.
     */
    public static boolean needsLocationOnboarding(SubscriberLocationHelper subscriberLocationHelper) {
        return subscriberLocationHelper.isOnboardingDue();
    }

    /**
     * Onboarding is due only when the feature flag is on, the launch counter is at least 5 and the
     * later counter is below 3. For example, 6 launches with 2 laters gives true, while 6 launches
     * with 3 laters gives false.
     */
    private boolean isOnboardingDue() {
        final AppLocationOnBoardingHandler appLocationOnBoardingHandler = AppLocationOnBoardingHandler.getInstance(MCSApplicationInstance.getInstance());
        final boolean b                                               = SystemConfig.getSharedInstance(MCSApplicationInstance.getInstance())
                .isFeatureEnable(StringDecoder.regionMatches( "", 1));
        final int i                                                   = appLocationOnBoardingHandler.getLaunchCounter();
        final int j                                                   = AppLocationOnBoardingHandler.getInstance(MCSApplicationInstance.getInstance()).getLaterCounter();
        return b && i >= 5 && j < 3;
    }

    private SubscriberLocationHelper(MCSApiHandler apiHandler) {
        this.apiHandler = apiHandler;
    }

    /**
     * Lazily creates the shared instance; only the handler passed on the first call is kept, and
     * later arguments are ignored.
     */
    public static SubscriberLocationHelper getInstance(MCSApiHandler apiHandler) {
        if (instance == null) {
            instance = new SubscriberLocationHelper(apiHandler);
        }
        return instance;
    }

    public void decideOnSubscriberLocation(Context context, final SubscriberLocationDecisionCallback decisionCallback) {
        Map<String, Object> requestParameters = new HashMap<>();
        int keyIndex = StringDecoder.regionMatches();
        requestParameters.put(StringDecoder.regionMatches( keyIndex * 4 % keyIndex==0
                ?"": StringDecoder.regionMatches("",24), 63), OnDotApiUtils.getBitmapValue(0,1,11));
        apiHandler.getUserInfo("" ,context, new MCSApiResponseListener() {
            @Override
            public void onOperationComplete(String message) {

            }

            @Override
            public void onResponse(Map<String, Object> response) {
                // A non-success status skips the whole tree and reports the raw response map
                // through onError.
                ResponseStatus responseStatus = ResponseStatus.create(response);
                if (responseStatus.isSuccess()) {
                    GetUserInfoResponse getUserInfoResponse = GetUserInfoSuccessHandler.getUserInfoResponse(response);
                    // Only the device registered as primary reaches the location check; a missing
                    // primary device or any other device proceeds directly.
                    if (getUserInfoResponse.getPrimaryDevice() != null && AOWUtility.isPrimaryDevice(MCSApplicationInstance.getInstance(), getUserInfoResponse.getPrimaryDevice().getDeviceUniqueId())) {
                        // With follow-me already enabled, or with this feature flag off, no
                        // location screen is needed.
                        if (getUserInfoResponse.isFollowMeEnabled() || !SystemConfig.getSharedInstance(MCSApplicationInstance.getInstance()).isFeatureEnable(StringDecoder.regionMatches( "", 59))) {
                            if (decisionCallback != null) {
                                decisionCallback.proceedToNextScreen();
                            }
                        } else {
                            if (decisionCallback != null) {
                                if (needsLocationOnboarding(SubscriberLocationHelper.this)) {
                                    decisionCallback.showSubscriberLocationScreen();
                                } else {
                                    decisionCallback.proceedToNextScreen();
                                }
                            }
                        }
                    } else {
                        if (decisionCallback != null) {
                            decisionCallback.proceedToNextScreen();
                        }
                    }
                    // In SDK mode the session is marked active on every successful response, after
                    // the callback has been told where to go.
                    if (OnDotAppUtils.isSDKMode()) {
                        CardAppSessionHelper.getInstance().setUserActive(context);
                    }
                } else {
                    if (decisionCallback != null) {
                        decisionCallback.onError(response);
                    }
                }
            }
            @Override
            public void onError(int errorCode, String errorMessage) {
                // Transport-level failures reach the callback as onError with a null map, so the
                // error code and message are not passed on.
                if (decisionCallback != null) {
                    decisionCallback.onError(null);
                }
            }
        }, requestParameters);
    }

    /**
     * onError receives the response map for a failed status and null for a transport error.
     */
    public interface SubscriberLocationDecisionCallback {
        void showSubscriberLocationScreen();

        void proceedToNextScreen();

        void onError(Map<String, Object> response);
    }
}
