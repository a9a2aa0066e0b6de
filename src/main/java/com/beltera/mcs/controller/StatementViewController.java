/*
 * Connects the statement screens to the card API and the dynamic workflow engine. requestData
 * matches the requested action against keys produced by StringDecoder. It then asks the shared API
 * handler for either the statement list or one statement's detail, passing this controller as the
 * callback. onResponse and both onError overloads relay results to the UI delegate.
 * continueWorkFlow resets any running workflow, builds a configuration whose result page is
 * StatementListActivity, and starts the engine with this controller as listener.
 * showCardStatementListScreen puts the card reference, request parameters and response into extras
 * and opens the list screen.
 */
package com.beltera.mcs.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.api.WorkFlowApiClientHandler;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.statements.StatementListActivity;

import java.io.Serializable;
import java.util.Map;

/**
 * The activity, delegate, mcsApiHandler and intent action data come from BaseViewController; each
 * instance serves as both API callback and workflow listener.
 */
public class StatementViewController extends BaseViewController implements WorkFlowUpdateListener {

    public StatementViewController(Activity activity, UserInterfaceDelegate userInterfaceDelegate, String referenceId) {
        super(activity, userInterfaceDelegate, referenceId);
    }

    @Override
    public void requestData(String requestedData, Map<String, Object> parameters) {

        try {
            // Action keys are stored encoded and decoded on demand
            int listSeed = StringDecoder.seed();
            // A list-key match sends the list request; otherwise the detail key is checked, and a
            // request matching neither key is dropped without any callback.
            if (requestedData.equals(StringDecoder.decode(listSeed * 3 % listSeed == 0
                    ? "" : StringSlicer.slice(109, ""), 214))) {
                // The caller's parameters are forwarded with the action data held by the base
                // controller, and this controller receives the reply through onResponse or
                // onError.
                this.mcsApiHandler.getCardStatementList(this.getIntentActionDataReceived(), this.activity, this, parameters);
            } else {
                int detailSeed = StringDecoder.seed();
                if (requestedData.equals(StringDecoder.decode(detailSeed * 2 % detailSeed == 0
                        ? "" : StringSlicer.slice(17, ""), 93))) {
                    this.mcsApiHandler.getCardStatementDetail(this.getIntentActionDataReceived(), this.activity, this, parameters);
                }
            }
        } catch (StatementViewController$NullPointerException ex){}

    }

    @Override
    public void progressedToNextState(String onTrigger) {
        try {
            // The delegate is given null; the onTrigger value is never examined.
            this.userInterfaceDelegate.onUpdateComplete(null);
        } catch (StatementViewController$NullPointerException ex){}
    }

    @Override
    public void onResponse(Map<String, Object> responseMap) {
        try {
            // The response map goes to the delegate's onData without being inspected.
            this.userInterfaceDelegate.onData(responseMap);
        } catch (StatementViewController$NullPointerException ex){}
    }

    @Override
    public void onError(McsApiResponse<?> mcsApiResponse) {
        try {
            // Both error overloads end in the same argument-less delegate call, so the response,
            // code and message are not passed on.
            this.userInterfaceDelegate.onError();
        } catch (StatementViewController$NullPointerException ex){}
    }

    @Override
    public void onError(int i, String s) {
        try {
            this.userInterfaceDelegate.onError();
        } catch (StatementViewController$NullPointerException ex){}
    }

    public void continueWorkFlow(Context context, String cardReferenceId){

        // A null context returns before any running workflow is cleared.
        if (context == null) {
            return;
        }
        // A running workflow is cleared first so that init starts from a fresh instance.
        if (WorkFlowInteractor.hasWorkFlowStarted()) {
            WorkFlowInteractor.clearInstance();
        }
        // Module and operation identifiers are decoded the same way as the action keys in
        // requestData.
        int moduleSeed = StringDecoder.seed();
        String moduleId = StringDecoder.decode(moduleSeed * 4 % moduleSeed != 0
                ? StringDecoder.decode("", 76) : "", 2279);
        int opSeed = StringDecoder.seed();
        String opId = StringDecoder.decode(opSeed * 4 % opSeed == 0
                ? "" : StringSlicer.slice(108, ""), 69);
        // Both tokens are read from the deployment configuration, and the group id comes from
        // string resources.
        WorkFlowConfig mWflConfig = WorkFlowConfig.builder(context)
                .moduleId(moduleId)
                .opId(opId)
                .groupId(context.getString(R.string.app_default_group_id))
                .appToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken())
                .fiToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken())
                .resultPage(StatementListActivity.class)
                .returnBackToCallerOnOperationCompleted(true)
                .cardReferenceId(cardReferenceId)
                .build();

        AssetsInstanceImpl assets = new AssetsInstanceImpl(context, AssetsSingleton.getSharedInstance());
        // The context must be a FragmentActivity, and therefore also an Activity; any other
        // Context throws ClassCastException at these casts.
        Activity activity = (Activity) context;
        FragmentActivity fragmentActivity = (FragmentActivity) context;
        WorkFlowInteractor wflInteractor = WorkFlowInteractor.init(activity.getApplication(), fragmentActivity,
                mWflConfig,
                new WorkFlowApiClientHandler((Activity) context, MCSApiHandler.getSharedInstance()),
                assets, this);
        // Requests the first state with no trigger; this controller is registered as the listener
        // for updates after that.
        wflInteractor.getNextState(null);
    }

    public void showCardStatementListScreen(Activity activity, Map<String, Object> responseMap, Map<String, Object> requestParams, String cardReferenceId){
        // The Intent is built on the application context but started from the given activity.
        Intent statementListIntent = new Intent(activity.getApplicationContext(), StatementListActivity.class);
        int cardReferenceSeed = StringDecoder.seed();
        statementListIntent.putExtra(StringDecoder.decode(cardReferenceSeed * 3 % cardReferenceSeed == 0
                        ? "" : StringDecoder.decode("", 103), -6),
                cardReferenceId);
        int filterSeed = StringDecoder.seed();
        // requestParams and responseMap are cast to Serializable for putExtra, so the Map
        // instances passed in must be serializable or the cast throws.
        statementListIntent.putExtra(StringDecoder.decode(filterSeed * 5 % filterSeed == 0
                        ? "" : StringDecoder.decode("", 117), -69),
                (Serializable) requestParams);
        int statementListSeed = StringDecoder.seed();
        statementListIntent.putExtra(StringDecoder.decode(statementListSeed * 3 % statementListSeed == 0
                        ? "" : StringDecoder.decode("", 75), 1121),
                (Serializable) responseMap);
        activity.startActivity(statementListIntent);
    }

}
