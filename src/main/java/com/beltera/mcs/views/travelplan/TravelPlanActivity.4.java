package com.beltera.mcs.views.travelplan;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.api.WorkFlowApiClientHandler;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotSubscriberTravelPlan;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.utils.ApiBitmapUtils;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.InternationalTravelPlan;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TravelPlanActivity extends BaseActivity implements WorkFlowUpdateListener, View.OnClickListener {

    private String cardReferenceIdExtraKey;
    private String countryCodeExtraKey;
    ArrayList<OndotSubscriberTravelPlan> travelPlans = new ArrayList<>();
    private String cardReferenceId;
    private int planPosition = -1;

    private String countryCode;
    private int countryId = -1;
    List<Object> assets;
    private boolean featureEnabled = false;
    private ArrayList<String> countryNames;

    private void startWorkFlow(String travelPlanId) {
        if (WorkFlowInteractor.hasWorkFlowStarted())
            WorkFlowInteractor.clearInstance();

        WorkFlowConfig workFlowConfig = WorkFlowConfig.builder(TravelPlanActivity.this)
                .moduleId(StringDecoder.decode("", 6))
                .opId(StringDecoder.decode("", 107))
                .groupId(getString(R.string.app_default_group_id))
                .appToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken())
                .fiToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken())
                .resultPage(TravelPlanActivity.class)
                .cardReferenceId(cardReferenceId)
                .travelPlanReferenceId(travelPlanId)
                .returnBackToCallerOnOperationCompleted(true)
                .build();

        WorkFlowInteractor workFlowInteractor = WorkFlowInteractor.init(
                getApplication(),
                this,
                workFlowConfig,
                new WorkFlowApiClientHandler(this, MCSApiHandler.getSharedInstance()),
                new AssetsInstanceImpl(this, AssetsSingleton.getSharedInstance()),
                this);
        workFlowInteractor.getNextState(null);
        showLoadingDialog(this);
    }

    private void onPlanViewClicked(View view) {
        if (view.getTag() instanceof OndotSubscriberTravelPlan) {
            onTravelPlanSelected((OndotSubscriberTravelPlan) view.getTag());
        }
    }

    private int getCardDetailsBitmap() {
        return ApiBitmapUtils.getGetCardDetailsBitmap(TravelPlanActivity.this);
    }

    private int getMaxTravelEventAllowedCount() {
        SharedPreferences sharedPreferences = getSharedPreferences(StringSlicer.slice(57,""), Context.MODE_PRIVATE);
        int threshHoldCount = 0;
        String value = sharedPreferences.getString(StringSlicer.slice(50,""), "");
        try {
            threshHoldCount = Integer.parseInt(value);
        } catch (Exception e) {
            logger.debug(StringSlicer.slice(897,""), e.getMessage());
        }
        return threshHoldCount;
    }

    // Looks up the asset's bit and checks it in both the capability and the token permission.
    private boolean isReadableCapability(int capability, int tokenPermission, String assetName) {
        boolean isReaderEnable = false;
        if(assets != null && !assets.isEmpty()) {
            int assetVal = -1;
            for (Object asset : assets) {
                Map<Object, Object> val = (Map<Object, Object>) asset;
                if (val.get(StringSlicer.slice(73,"")).toString().equalsIgnoreCase(assetName)) {
                    assetVal = Integer.valueOf(val.get(StringSlicer.slice(153,"")).toString());
                    break;
                }
            }
            isReaderEnable = (assetVal != -1 && OnDotApiUtils.isFlagSet(capability, assetVal)
                    && OnDotApiUtils.isFlagSet(tokenPermission, assetVal));
        }
        return isReaderEnable;
    }


    private boolean isWritableCapability(int capability, int tokenPermission, String assetName) {
        boolean isReaderEnable = false;
        if(assets != null && !assets.isEmpty()) {
            int assetVal = -1;
            for (Object asset : assets) {
                Map<Object, Object> val = (Map<Object, Object>) asset;
                if (val.get(StringSlicer.slice(3,"")).toString().equalsIgnoreCase(assetName)) {
                    assetVal = Integer.valueOf(val.get(StringSlicer.slice(6,"")).toString());
                    break;
                }
            }
            isReaderEnable = (assetVal != -1 && OnDotApiUtils.isFlagSet(capability, assetVal)
                    && OnDotApiUtils.isFlagSet(tokenPermission, assetVal));
        }
        return isReaderEnable;
    }

    public void addNewTravelPlan() {
        int maxAllowed = getMaxTravelEventAllowedCount();
        if (travelPlans.size() >= maxAllowed) {
            String message = getString(R.string.app_location_addCountryErrorOnthreshold_text);

            if (SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringDecoder.decode("", 87))) {
                message = getString(R.string.app_location_addTravelPlanErrorOnthreshold_text);
            }

            showBlockingMessage(null, getString(R.string.app_appName_value), String.format(message, maxAllowed),
                    getString(R.string.app_global_ok_text), null, null);

        } else {
            Intent addPlanIntent = new Intent(this, InternationalTravelPlan.class);
            addPlanIntent.putExtra(StringDecoder.decode("", -19), planPosition);
            addPlanIntent.putExtra(cardReferenceIdExtraKey, cardReferenceId);
            addPlanIntent.putExtra(StringDecoder.decode("", -67), countryId);

            if (SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringDecoder.decode("", 83))) {
                featureEnabled = true;
            }

            addPlanIntent.putExtra(StringDecoder.decode("", -30), true);
            addPlanIntent.putExtra(countryCodeExtraKey,countryCode);

            countryNames = removeDuplicates(countryNames);
            addPlanIntent.putStringArrayListExtra(StringDecoder.decode("", 184), countryNames);

            getStartActivityForResultWrapper().launch(addPlanIntent, 101, this);
        }
    }



}
