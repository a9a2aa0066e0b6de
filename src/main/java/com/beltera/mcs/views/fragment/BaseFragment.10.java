package com.beltera.mcs.views.fragment;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import androidx.fragment.app.Fragment;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.R;
import com.beltera.mcs.database.PasscodeProvider;
import com.beltera.mcs.dcs.cardissuance.controller.DcsServicesUtilsController;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsServicesCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.Res;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.LandingPageActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.beltera.mcs.views.dynamiclink.DynamicLinkAction;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import callbacks.FragmentCallbacks;

/**
 * Base class for the app's fragments, holding behaviour shared by them.
 */
public abstract class BaseFragment extends Fragment implements FragmentCallbacks.FragmentCallbackListener , UserInterfaceDelegate  , NavigationView.OnNavigationItemSelectedListener,
        DcsJourneyFlowCallBack, StartActivityForResultWrapper.ActivityResultListener {
    private StartActivityForResultWrapper startActivityForResultWrapper;
    protected MCSLogger logger=new MCSLogger();

    private Res res;

    public Cursor getPasscodeQueryCursor() {
    	// columns requested from the passcode provider
    	String[] projection = {
    			StringDecoder.regionMatches("", 1173),
    			StringDecoder.regionMatches("", 2183),
    			StringDecoder.regionMatches("", -21),
    			StringDecoder.regionMatches("", 6)
    	};
    	return  (Cursor) getActivity().getContentResolver()
    			.query(
    					Uri.parse(PasscodeProvider.CONTENT_URI +
    							MCSUserModel.getSharedInstance(this.getContext()).getUniqueSubscriberCredentials()), projection, null, null, null);
    }
    public DcsServicesUtilsController getPendingDcsApplications(Activity activity, DcsServicesCallBack callBack){
        try {
            return DcsManager.getInstance().getDcsPendingApplications(activity,callBack);
        } catch (IOException e) {
        }
        return null;
    }
    public DialogClickListener getPlayStoreAlert(final Context context){
        try {
            return new DialogClickListener() {
                @Override
                public void onButton1Click() {
                    final String appPackageName = context.getApplicationContext().getPackageName();
                    Intent intent = new Intent(StringDecoder.regionMatches("", 46));
                    intent.setData(Uri.parse(StringDecoder.regionMatches("", 5)+appPackageName));
                    context.startActivity(intent);
                    if (context.getClass().equals(LandingPageActivity.class)){
                        ((LandingPageActivity)context).finish();
                    }
                }
            };
        } catch (IOException e) {
        }
        return null;
    }

    public Map<String,Object> getPrimaryDevicePostData() {
        int[] deviceTagDigit = new int[1];
        deviceTagDigit[0]=8;
        int deviceValue=OnDotApiUtils.getBitmapValue(deviceTagDigit);
        Map<String,Object> deviceInfo = new HashMap<String,Object>();
        Map<String,Object> deviceDetails = new HashMap<String,Object>();
        String deviceId=OnDotApiUtils.getDeviceUniqueId(getContext());
        Map<String,Object> deviceData = new HashMap<String,Object>();
        deviceData.put(StringSlicer.substring(3,"")
                ,deviceId);
        deviceData.put(StringSlicer.substring(3,"")
                ,CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken());
        deviceDetails.put(StringSlicer.substring(1333,"")
                , deviceData);
        deviceInfo.put(StringSlicer.substring(1749,""), deviceValue);
        deviceInfo.put(StringSlicer.substring(387,""), deviceDetails);
        return deviceInfo;
    }
    public String getProcessorName(){
        SharedPreferences prefs = getActivity().getSharedPreferences(StringSlicer.substring(3,""), Context.MODE_PRIVATE);
        return prefs.getString(StringSlicer.substring(4,""),"");
    }
    public Resources getResources1() {
        try {
            if (res == null) {
                res = new Res(super.getResources(),getApplicationContext());
            }
            return res;
        } catch (Exception ex) {
        }
        return super.getResources();
    }
    public Map<String, Object> getResponseData(Map<String, Object> response){
        if (response==null)
            return response;
        Object responseData = response.get(StringDecoder.regionMatches("", 17));
        return responseData instanceof Map ? (Map<String,Object>) responseData : null;
    }
    public StartActivityForResultWrapper getStartActivityForResultWrapper() {
        return startActivityForResultWrapper;
    }
    public int getStatusCode(Map<String, Object> response){
        try {
            if (isKeyValueExist(response,StringSlicer.substring(255,""))){
                return Integer.parseInt(response.get(StringSlicer.substring(122,"")).toString());
            }
        }catch (ClassCastException e) {
            int statusCode = (int)response.get(StringSlicer.substring(115,""));
            logger.error(StringSlicer.substring(3,""),e.getMessage(),e);
            return statusCode;
        }
        catch (Exception e){
            logger.error(StringSlicer.substring(2891,""),e.getMessage(),e);
        }
        return -1;
    }
    public void handleBackPressForNotificationFlow() {
        if ((OnDotAppUtils.isSDKMode()  )
                && (isLaunchByPushNotification() )) {
            Intent launchIntent = OnDotAppUtils.getLandingPageIntent(getContext());
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(launchIntent);
        }
    }
    public void handleDynamicLinkClick(DynamicLink dynamicLink, Object data) {
        if (dynamicLink != null) {
            DynamicLinkManager.getInstance().setCurrentDynamicLick(dynamicLink, data);
            if (DynamicLinkManager.getInstance().isDynamicLinkDialogAvailable(dynamicLink.getPreAction())) {
                DynamicLinkAction preAction = dynamicLink.getPreAction();
                String title = preAction.getDynamicLinkShowDialog().getActionTitle();
                if (TextUtils.isEmpty(title)) {
                    title = getResources().getString(R.string.app_appName_value);
                }
                String message = preAction.getDynamicLinkShowDialog().getActionDescription();
                String positiveLabel = preAction.getDynamicLinkShowDialog().getActionPositiveButtonLabel();
                String negativeLabel = preAction.getDynamicLinkShowDialog().getActionNegativeButtonLabel();
                showPreActionDialog(dynamicLink, title, message, positiveLabel,negativeLabel);
            } else {
                handlePreAction(dynamicLink);
            }
        }
    }
    public void handleGenericSSLUrlResponse(Map<String, Object> response) {
        dismissLoadingDialog();
        String targetUrl = null;
        if (response != null){
            ArrayList<HashMap<String , String>> responseArrayList = (ArrayList<HashMap<String , String>>) response.get(StringDecoder.regionMatches("", 323));
            for (Map<String , String> responseMap : responseArrayList){
                if (responseMap.containsKey(StringDecoder.regionMatches("", 49))){
                    targetUrl = responseMap.get(StringDecoder.regionMatches("", 465)).toString();
                }
            }
        }
        if (targetUrl != null && ! targetUrl.isEmpty()){
            launchDynamicLinkWebView(DynamicLinkManager.getInstance().getCurrentDynamicLick(),targetUrl);
        }else {
            showToast(getString(R.string.app_global_something_went_wrong_text),false,false);
        }
    }
}
