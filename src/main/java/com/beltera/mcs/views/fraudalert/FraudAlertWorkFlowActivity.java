/*
 * Starts a server-driven workflow as soon as the activity is created, after the launching intent
 * has been passed to the push landing-page routing. startWorkFlow clears any workflow still held
 * by WorkFlowInteractor and builds a WorkFlowConfig from intent extras, app resources and the
 * card-app deployment configuration. It then initializes the interactor with this activity, API
 * and asset handlers, requests the first state and shows a loading dialog. The listener callbacks
 * hide that dialog. Moving to a next state also closes this activity, and errors fall through to
 * the inherited error handling.
 */
package com.beltera.mcs.views.fraudalert;

import android.content.Intent;
import android.os.Bundle;

import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.api.WorkFlowApiClientHandler;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.HashMap;
import java.util.Map;

public class FraudAlertWorkFlowActivity extends BaseActivity  implements WorkFlowUpdateListener {

    @Override
    public void requestData() {

    }

    @Override
    public void buildUserInterface() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.routeToPushLandingPage(this.getIntent());
        this.startWorkFlow();
    }

    @Override
    public void onResponse(Map<String, Object> responseData) {
        // Only hides the loading dialog; the activity stays open and the response map is not read
        // here.
        dismissLoadingDialog();
    }

    @Override
    public void progressedToNextState(String workFlowState) {
        dismissLoadingDialog();
        // Once the workflow advances, this activity has no interface of its own
        // (buildUserInterface is empty), so it closes.
        finish();
    }

    @Override
    public void onError(McsApiResponse<?> error) {
        // Delegates to the inherited no-argument error handling.
        onError();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        dismissLoadingDialog();
        super.onError();
    }

    private void startWorkFlow() {
        // A workflow left over from an earlier launch is cleared so the init call below starts
        // from a fresh instance.
        if (WorkFlowInteractor.hasWorkFlowStarted()) {
            WorkFlowInteractor.clearInstance();
        }

        // Keys and ids are decoded at runtime
        Map<String, Object> additionalParam = new HashMap<>();
        // One intent extra is forwarded to the workflow; if the extra is absent, the map value is
        // null.
        additionalParam.put(
                StringSlicer.substring(51, ""),
                this.getIntent().getStringExtra(StringSlicer.substring(1539, ""))
        );

        WorkFlowConfig config = WorkFlowConfig.builder(this)
                .moduleId(StringSlicer.substring(5, ""))
                .opId(StringSlicer.substring(8, ""))
                .groupId(this.getString(R.string.app_default_group_id))
                .appToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken())
                .fiToken((CardAppDeploymentConfigManager.getInstance()).getCardAppDeploymentConfiguration().getFiToken())
                .resultPage(FraudAlertStatusActivity.class)
                .cardReferenceId(this.getIntent().getStringExtra(StringSlicer.substring(19, "")))
                .additionalParam(additionalParam)
                .build();


        // Passing null asks for the first state; results come back through the listener callbacks
        // above.
        WorkFlowInteractor.init(
                this.getApplication(),
                this,
                config,
                new WorkFlowApiClientHandler(this, MCSApiHandler.getSharedInstance()),
                new AssetsInstanceImpl(this, AssetsSingleton.getSharedInstance()),
                this
        ).getNextState(null);

        // Shown after the request is issued; onResponse, progressedToNextState and onError each
        // dismiss it.
        this.showLoadingDialog(this);
    }
}
