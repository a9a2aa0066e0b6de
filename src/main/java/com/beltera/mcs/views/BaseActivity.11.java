package com.beltera.mcs.views;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.appcompat.app.AppCompatActivity;
import callbacks.FragmentCallbacks;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.CardAppScreenParams;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.spendinsights.view.LandingScreenActivity;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.Res;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.beltera.mcs.views.dynamiclink.DynamicLinkAction;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity
        implements FragmentCallbacks.FragmentCallbackListener,
        UserInterfaceDelegate,
        NavigationView.OnNavigationItemSelectedListener,
        DcsJourneyFlowCallBack,
        StartActivityForResultWrapper.ActivityResultListener {
    protected MCSLogger logger = new MCSLogger();
    
    private Res res;

    /**
     * Gets primary device post data.
     *
     * @return the primary device post data
     */
    public Map<String, Object> getPrimaryDevicePostData() {

        int[] iPrimaryDeviceAttributes = {8};
        int iDecBitmap = OnDotApiUtils.getBitmapValue(iPrimaryDeviceAttributes);

        Map<String, Object> mapPostData = new HashMap<>();
        Map<String, Object> mapDeviceData = new HashMap<>();
        String uniqueId = null;

        Map<String, Object> descIDValues = new HashMap<>();
        uniqueId = OnDotApiUtils.getDeviceUniqueId(this);
        // Map keys are decoded at runtime
        int seed = StringSlicer.substring();
        descIDValues.put(StringSlicer.substring(69, (seed * 2 % seed != 0) ? StringSlicer.substring(36, "") : ""), uniqueId);
        seed = StringSlicer.substring();
        descIDValues.put(StringSlicer.substring(1071, (seed * 3 % seed == 0) ? "" : StringDecoder.regionMatches("", 24)), CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken());
        seed = StringSlicer.substring();
        mapDeviceData.put(StringSlicer.substring(903, (seed * 4 % seed != 0) ? StringSlicer.substring(69, "") : ""), descIDValues);
        seed = StringSlicer.substring();
        mapPostData.put(StringSlicer.substring(4, (seed * 2 % seed == 0) ? "" : StringSlicer.substring(114, "")), iDecBitmap);
        seed = StringSlicer.substring();
        mapPostData.put(StringSlicer.substring(585, (seed * 5 % seed != 0) ? StringSlicer.substring(12, "") : ""), mapDeviceData);

        return mapPostData;
    }

    /**
     * Gets processor name.
     *
     * @return the processor name
     */
    public String getProcessorName() {
        String sReturnValue = "";

        int seed = StringSlicer.substring();
        SharedPreferences sharedPref = this.getSharedPreferences(StringSlicer.substring(1755, (seed * 4 % seed == 0) ? "" : StringDecoder.regionMatches("", 20)), Context.MODE_PRIVATE);
        seed = StringSlicer.substring();
        sReturnValue = sharedPref.getString(StringSlicer.substring(3, (seed * 2 % seed != 0) ? StringDecoder.regionMatches("", 16) : ""), "");

        return sReturnValue;
    }

    @Override
    public Resources getResources() {
        // Return the Res wrapper around the default resources.
        try {
            if (res == null) {
                res = new Res(super.getResources(), getApplicationContext());
            }
            return res;
        } catch (Exception e) {
            return super.getResources();
        }
    }

    /**
     * Extracts the inner response map.
     *
     * @param mapResponse Service response data
     * @return Inner Response Map
     */
    public Map<String, Object> getResponseData(Map<String, Object> mapResponse) {
        Map<String, Object> mapData = null;
        if (mapResponse == null) {
            return mapResponse;
        }
        int seed = StringSlicer.substring();
        Object mapRespVal = mapResponse.get(StringSlicer.substring(70, (seed * 2 % seed == 0) ? "" : StringSlicer.substring(98, "")));
        if (mapRespVal instanceof Map) {
            mapData = (Map<String, Object>) mapRespVal;
        }
        return mapData;
    }

    private StartActivityForResultWrapper startActivityForResultWrapper;

    /**
     * Gets start activity for result wrapper.
     *
     * @return the start activity for result wrapper
     */
    public StartActivityForResultWrapper getStartActivityForResultWrapper() {
        return startActivityForResultWrapper;
    }

    /**
     * Returns the status code for service response.
     *
     * @param mapResponse The response values
     * @return The status code
     */
    public int getStatusCode(Map<String, Object> mapResponse) {
        try {
            int seed = StringDecoder.regionMatches();
            if (isKeyValueExist(mapResponse, StringDecoder.regionMatches((seed * 4 % seed == 0) ? "" : StringDecoder.regionMatches("", 2), 4))) {
                int seed1 = StringDecoder.regionMatches();
                return Integer.parseInt(mapResponse.get(StringDecoder.regionMatches((seed1 * 3 % seed1 == 0) ? "" : StringSlicer.substring(97, ""), 161)).toString());
            }
        } catch (ClassCastException castError) {
            int seed = StringDecoder.regionMatches();
            int responseErrorCode = (Integer) mapResponse.get(StringDecoder.regionMatches((seed * 4 % seed == 0) ? "" : StringSlicer.substring(63, ""), 123));
            int seed1 = StringDecoder.regionMatches();
            logger.error(StringDecoder.regionMatches((seed1 * 2 % seed1 == 0) ? "" : StringSlicer.substring(11, ""), 80), castError.getMessage(), castError);
            return responseErrorCode;
        } catch (Exception e) {
            int seed = StringDecoder.regionMatches();
            logger.error(StringDecoder.regionMatches((seed * 5 % seed == 0) ? "" : StringDecoder.regionMatches("", 84), 6), e.getMessage(), e);
        }
        return -1;
    }

    /**
     * Handles back button press event of device.
     */
    public void handleBackPressForNotificationFlow() {
        if (OnDotAppUtils.isSDKMode() && isLaunchByPushNotification()) {
            if (OnDotAppUtils.isCardDetailLandingScreen(this) && CardAppSDK.isNavigationSupported()) {
                LandingPageDecider.handleNextFragment(new CardAppScreenParams(1));
            } else {
                Intent intent = OnDotAppUtils.getLandingPageIntent(this);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }


    /**
     * Decide a dynamic link click action according to dynamic link data.
     *
     * @param dynamicLink Dynamic Link object
     * @param object      Optional object stored along with the current dynamic link
     */
    public void handleDynamicLinkClick(DynamicLink dynamicLink, Object object) {
        if (dynamicLink != null) {
            DynamicLinkManager.getInstance().setCurrentDynamicLick(dynamicLink, object);
            if (DynamicLinkManager.getInstance().isDynamicLinkDialogAvailable(dynamicLink.getPreAction())) {
                DynamicLinkAction dynamicLinkAction = dynamicLink.getPreAction();

                String actionTitle = dynamicLinkAction.getDynamicLinkShowDialog().getActionTitle();
                actionTitle = TextUtils.isEmpty(actionTitle) ? getResources().getString(R.string.app_appName_value) : actionTitle;
                String actionDescription = dynamicLinkAction.getDynamicLinkShowDialog().getActionDescription();
                String actionPositiveButtonLabel = dynamicLinkAction.getDynamicLinkShowDialog().getActionPositiveButtonLabel();
                String actionNegativeButtonLabel = dynamicLinkAction.getDynamicLinkShowDialog().getActionNegativeButtonLabel();

                showDynamicLinkBlockingMessage(dynamicLink, actionTitle, actionDescription, actionPositiveButtonLabel, actionNegativeButtonLabel);
            } else {
                executeDynamicLinkAction(dynamicLink);
            }
        }
    }

    /**
     * Handles generic ssl url response.
     *
     * @param mapResponse the map response
     */
    public void handleGenericSSLUrlResponse(Map<String, Object> mapResponse) {
        dismissLoadingDialog();

        String sUrl = null;

        if (mapResponse != null) {
            int seed = StringDecoder.regionMatches();
            ArrayList<HashMap> arrayList = (ArrayList<HashMap>) mapResponse.get(StringDecoder.regionMatches((seed * 4 % seed != 0) ? StringSlicer.substring(41, "") : "", 54));
            for (HashMap hashMap : arrayList) {
                int seed1 = StringDecoder.regionMatches();
                if (hashMap.containsKey(StringDecoder.regionMatches((seed1 * 5 % seed1 == 0) ? "" : StringSlicer.substring(79, ""), 189))) {
                    int seed2 = StringDecoder.regionMatches();
                    sUrl = hashMap.get(StringDecoder.regionMatches((seed2 * 3 % seed2 == 0) ? "" : StringSlicer.substring(23, ""), 3)).toString();
                }
            }
        }

        if (sUrl == null || sUrl.isEmpty()) {
            showToast(getString(R.string.app_global_something_went_wrong_text), false, false);
        } else {
            launchDynamicLinkWebView(DynamicLinkManager.getInstance().getCurrentDynamicLick(), sUrl);
        }
    }

    /**
     * Handles back button.
     *
     * @param nResultCode the n result code
     * @param sMsgValue   Activity write values to respective field
     */
    public void handleIntent(int nResultCode, String sMsgValue) {
        Intent intent;

        switch (nResultCode) {
            case 0:
                requestData();
                intent = new Intent();
                int seed = StringSlicer.substring();
                intent.putExtra(StringSlicer.substring(4, (seed * 2 % seed == 0) ? "" : StringDecoder.regionMatches("", 58)), sMsgValue);
                setResult(10101, intent);
                finish();
                break;
            case -1:
            case 2:
                if (sMsgValue.length() > 0) {
                    showToast(sMsgValue, false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles location monitoring response.
     *
     * @param mapResponse the map response
     */
    public void handleLocationMonitoringResponse(Map<String, Object> mapResponse) {
        boolean bHasAtLeastONEValidLocReason = false;
        boolean bIsAppEnabledForMonitoring = false;
        Map<String, Object> mapLocationMonitoringData = getLocationMonitoringData(mapResponse);
        Map<String, Object> responseMap = getLocationMonitoringReasons(mapResponse);

        if (mapLocationMonitoringData == null) {
            return;
        }

        for (Map.Entry<String, Object> entry : mapLocationMonitoringData.entrySet()) {
            if (Boolean.TRUE.equals(entry.getValue())) {
                bIsAppEnabledForMonitoring = true;
                break;
            }
        }

        for (Map.Entry<String, Object> entry : responseMap.entrySet()) {
            String sKeyVal = OnDotAppUtils.encodeValue((String) (entry.getKey()));

            // Reason flag is bit 0x2
            if (sKeyVal.equalsIgnoreCase(MCSUserModel.getSharedInstance(BaseActivity.this).getUniqueSubscriberCredentials())
                    && OnDotApiUtils.isFlagSet(Integer.parseInt(entry.getValue().toString()), 2)) {
                bHasAtLeastONEValidLocReason = true;
                break;
            }
        }

        handleLocationStuff((bIsAppEnabledForMonitoring && bHasAtLeastONEValidLocReason));
    }

    /**
     * Handles location stuff.
     *
     * @param isToStartLocationServices the is to start location services
     */
    public void handleLocationStuff(boolean isToStartLocationServices) {
        if (isToStartLocationServices) {
            startLocationService(false, true);
        } else {
            stopLocationService();
        }
    }

    /**
     * Handles logout action of UI
     *
     * @param bIsWithoutDeviceReregistration flag passed on to the landing screen
     * @param bIsTokenExpired                flag passed on to the landing screen
     * @param sMessageYouAreLogin            Logged in message
     * @param sMessageLogoutSuccessfully     Logged out message
     */
    public void handleLogout(boolean bIsWithoutDeviceReregistration, boolean bIsTokenExpired, String sMessageYouAreLogin, String sMessageLogoutSuccessfully) {
        if (!(this instanceof LandingPageActivity)) {
            // Check login status
            if (MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials() != null) {

                Intent intent = new Intent(this, LandingScreenActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                int seed = StringSlicer.substring();
                intent.putExtra(StringSlicer.substring(21, (seed * 2 % seed != 0) ? StringDecoder.regionMatches("", 18) : ""), 1);
                if (sMessageYouAreLogin != null) {
                    int seed1 = StringSlicer.substring();
                    intent.putExtra(StringSlicer.substring(136, (seed1 * 3 % seed1 == 0) ? "" : StringDecoder.regionMatches("", 104)), sMessageYouAreLogin);
                }
                if (sMessageLogoutSuccessfully != null) {
                    int seed1 = StringSlicer.substring();
                    intent.putExtra(StringSlicer.substring(48, (seed1 * 4 % seed1 == 0) ? "" : StringDecoder.regionMatches("", 111)), sMessageLogoutSuccessfully);
                }
                int seed1 = StringSlicer.substring();
                intent.putExtra(StringSlicer.substring(4, (seed1 * 3 % seed1 == 0) ? "" : StringDecoder.regionMatches("", 83)), bIsTokenExpired);
                int seed2 = StringSlicer.substring();
                intent.putExtra(StringSlicer.substring(6, (seed2 * 4 % seed2 == 0) ? "" : StringSlicer.substring(57, "")), bIsWithoutDeviceReregistration);

                startActivity(intent);
            }
        } else {
            // Clear user model values
            MCSUserModel.getSharedInstance(this).resetValues();
            clearOndotNonPerisitentPref();
        }
    }

    /**
     * Hide keyboard.
     */
    public void hideKeyBoard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            Context context = MCSApplicationInstance.getInstance();
            int seed = StringDecoder.regionMatches();
            String serviceName = (seed * 2 % seed != 0) ? StringDecoder.regionMatches("", 88) : "";
            serviceName = StringDecoder.regionMatches(serviceName, -39);
            InputMethodManager inputManager =
                    (InputMethodManager) context.getSystemService(serviceName);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
