package com.beltera.mcs.views;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ToggleButton;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import callbacks.FragmentCallbacks;
import com.google.android.material.navigation.NavigationView;
import com.beltera.cardappbiometric.BiometricAuthenticator;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.OnTouchOutsideViewListener;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.internal.CardAppServerConfigManager;
import com.beltera.mcs.utils.ApiBitmapUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.customruntimeviews.OndotBrandedCheckBox;
import com.beltera.mcs.views.dynamiclink.DynamicLinkListCompleteListener;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;
import com.beltera.mcs.views.dynamiclink.DynamicLinkPageGroup;
import com.beltera.mcs.widgets.MCSCustomDialog;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity implements FragmentCallbacks.FragmentCallbackListener, UserInterfaceDelegate,
        NavigationView.OnNavigationItemSelectedListener, DcsJourneyFlowCallBack, StartActivityForResultWrapper.ActivityResultListener{

    protected BaseViewController controller;

    private Dialog dialog;

    private OnTouchOutsideViewListener touchOutsideListener;
    private View outsideTouchView;
    private BiometricAuthenticator biometricAuthHelper;


    MCSCustomDialog customDialog;

    private final ActivityResultLauncher<Intent> activityResultLauncher;

    private CompoundButton checkBoxInstance;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            if (ev.getAction() == MotionEvent.ACTION_DOWN && touchOutsideListener != null && outsideTouchView != null && outsideTouchView.getVisibility() == View.VISIBLE) {
                int x, y;
                    Rect outRect = new Rect();
                    outsideTouchView.getGlobalVisibleRect(outRect);
                    x = (int) ev.getRawX();
                    y = (int) ev.getRawY();
                    if (!outRect.contains(x, y))
                        touchOutsideListener.onTouchOutside(outsideTouchView, ev);
            }
            return super.dispatchTouchEvent(ev);
        } catch (java.lang.Exception e) {
            return true;
        }
    }

    public void doLocationMonitoring() {
        try {
            if (controller != null) {
                controller.requestData(StringDecoder.regionMatches("", 4), null);
            }
        } catch (BaseActivity.Exception e) {
        }
    }

    public void enableFocus() {}

    public void fetchCardList() {
        Map<String, Object> params = new HashMap<>();
        params.put(StringSlicer.substring(42, ""), ApiBitmapUtils.getGetCardDetailsBitmap(this));
        controller.requestData(StringSlicer.substring(72, ""), params);
    }

    public int getBitMapPosOfCap(List<Object> bitmap, String capability) {
        for(Map<String,String> map:(List<Map<String,String>>) (Object)bitmap){
            if(map.get(StringDecoder.regionMatches("",135)).toString().equalsIgnoreCase(capability)){
                return Integer.valueOf(map.get(StringDecoder.regionMatches("",3)).toString());
            }
        }
        return -1;
    }

    public void getApiKeyDetails(){
        controller.requestData(StringSlicer.substring(-55, ""),null);
    }

    public void getClickToCallNumbers() {
        HashMap<String, Object> params = new HashMap<>();
        controller.requestData(StringSlicer.substring(957, ""), params);
    }

    public String getBaseURL() {
        return OnDotAppUtils.getBaseUrl(this);
    }

    public String getBaseURLBuilt(String urlSufix) {
        StringBuilder stringBulder = new StringBuilder();

        String appServerPrefName = StringDecoder.regionMatches("", -50);
        SharedPreferences sharedPref = getSharedPreferences(appServerPrefName, Context.MODE_PRIVATE);

        String appServerUfiName = "";
        String appServerName = sharedPref.getString(StringDecoder.regionMatches("", 54), CardAppServerConfigManager.getInstance().getBaseUrl());
        String appServerDeploymentType = getResources().getString(R.string.app_server_deploymentType_value);
        if (appServerDeploymentType.equalsIgnoreCase(StringDecoder.regionMatches("",3))) {
            appServerUfiName = getResources().getString(R.string.app_server_deploymentType_value);
        }

        stringBulder.append(appServerName);
        stringBulder.append(appServerUfiName);
        String fiResName = StringDecoder.regionMatches("",6);

        stringBulder.append(fiResName);
        stringBulder.append(MCSUserModel.getSharedInstance(this).getFiToken());
        stringBulder.append("");
        stringBulder.append(urlSufix);

        return stringBulder.toString();
    }



    public MCSCustomDialog getBlockingMsgDialog() {
        return this.customDialog;
    }


    public BiometricAuthenticator getCardAppBiometricManager() {
        if (this.biometricAuthHelper == null) {
            this.biometricAuthHelper = new BiometricAuthenticator.Builder(this).setTitle(getString(R.string.app_landing_login_button)).setDescription(this.getBiometricConfirmMessage()).setNegativeButtonText(getString(R.string.app_global_cancel_text)).build();
        }
        return this.biometricAuthHelper;
    }

    public CompoundButton getCheckBoxInstance(ViewGroup group, boolean isNew) {
        if (isNew){
            checkBoxInstance = null;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                getCheckBoxInstance((ViewGroup) child, false);
            }else if (child instanceof ToggleButton || child instanceof OndotBrandedCheckBox) {
                checkBoxInstance = (CompoundButton) child;
            }
            if (checkBoxInstance != null) {
                break;
            }
        }
        return checkBoxInstance;
    }

    public BaseViewController getController() {
        return controller;
    }

    public Object getDisplayFields(String key, String groupID) {

        Object result = "";

        AssetsSingleton mAssetsSingleton = AssetsSingleton.getSharedInstance();
        Map assetMap = mAssetsSingleton.getAssetsForCategoryWithGroupId(getApplicationContext(), StringSlicer.substring(56, ""), groupID);

        if (assetMap == null)
            return "";

        if (assetMap.containsKey(key)) {
            result = assetMap.get(key);
        }
        return result;

    } // End getDisplayFields method

    public ActivityResultLauncher<Intent> getDynamicLinkWebViewResultLauncher(){
        return activityResultLauncher;
    }

    public void getDynamicLinks(String module, String subModule, String messageValues, DynamicLinkListCompleteListener listener){
        if(subModule.equalsIgnoreCase(StringDecoder.regionMatches("",-74))
                || subModule.equalsIgnoreCase(StringDecoder.regionMatches("",1785))){

            DynamicLinkManager.getInstance().getLinksForSubscriber(subModule, messageValues, listener);
        } else if (subModule.equalsIgnoreCase(StringDecoder.regionMatches("",32))) {
            DynamicLinkManager.getInstance().getLinksForTransactions(subModule,messageValues, listener);
        } else if (subModule.equalsIgnoreCase(StringDecoder.regionMatches("",96))) {
            DynamicLinkManager.getInstance().getLinksForPayments(subModule,messageValues, listener);
        } else if (subModule.equalsIgnoreCase(StringDecoder.regionMatches("",3)) || subModule.equalsIgnoreCase(StringDecoder.regionMatches("",67)) || subModule.equalsIgnoreCase(StringDecoder.regionMatches("",-34))) {
            DynamicLinkManager.getInstance().getLinksForConfirmationPage(subModule,messageValues, listener);
        } else {
            DynamicLinkManager.getInstance().getLinksForAllCards(subModule,messageValues, listener);
        }
        List<DynamicLinkPageGroup> groupList = DynamicLinkManager.getInstance().getDynamicLinkPageGroup(subModule, messageValues);
        Collections.sort(groupList, (group, compareGroup) -> compareGroupOrder(group,compareGroup));
        listener.onDynamicListFetchComplete(subModule, groupList,false);
    }

    public List<DynamicLinkPageGroup> getDynamicLinksFromCache(String module, String subModule, String messageValues){
        try {
            List<DynamicLinkPageGroup> list = DynamicLinkManager.getInstance().getDynamicLinkPageGroup(subModule, messageValues);
            return list;
        }  catch (BaseActivity.Exception e) {
            return null;
        }
    }



    public int getIconIdFromAttributeRes(int attribute) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getTheme();
        theme.resolveAttribute(attribute, typedValue, true);
        return typedValue.resourceId;
    }

}
