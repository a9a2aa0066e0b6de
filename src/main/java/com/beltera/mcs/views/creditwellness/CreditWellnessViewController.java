/*
 * Fetches the user's credit score and, from the reply, either opens the credit score view or
 * starts an enrollment workflow. invokeCreditScoreApi sends the request with this controller as
 * listener. onResponse checks a status field and passes matching replies to
 * handleCreditScoreResponse. That method turns the raw map into a typed response and then calls
 * navigateByEnrollment. When the user is not enrolled, startWorkFlow builds a WorkFlowConfig stage
 * by stage and starts the workflow, and continueWorkFlow later advances it. A blocking loading
 * dialog is shown after each request and hidden in the response, error and workflow callbacks.
 */
package com.beltera.mcs.views.creditwellness;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.api.WorkFlowApiClientHandler;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.data.model.McsResponseStatus;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.model.creditwellness.CreditScoreStatus;
import com.beltera.mcs.sdk.CardAppDeploymentConfiguration;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.creditwellness.viewcreditscore.ViewCreditScoreActivity;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Listens for both API replies and workflow progress, and routes them to the delegate held here
 * and to the activity, mcsApiHandler and base setup inherited from BaseViewController.
 */
public class CreditWellnessViewController extends BaseViewController implements WorkFlowUpdateListener{



    /**
     * Receives every UI effect of this controller: loading dialog show and hide, raw data, errors
     * and navigation to the score view.
     */
    private CreditWellnessUserInterfaceDelegate delegate;


    /**
     * The same delegate goes to the base controller along with a name built by viewControllerName.
     */
    public CreditWellnessViewController(Activity context, CreditWellnessUserInterfaceDelegate delegate) {
        super(context, delegate, viewControllerName());
        this.delegate = delegate;

    }

    // Decodes the controller name handed to the base controller.
    private static String viewControllerName() {
        // The condition key * 3 % key picks the second argument: for key 7, 21 % 7 is 0, so "" is
        // passed and the nested lookup is not used.
        int key = StringSlicer.substring();
        return StringSlicer.substring(138,
                key * 3 % key == 0 ? ""
                : StringSlicer.substring(72,
                ""));
    }



    /**
     * Sends the credit score request and then shows the blocking dialog; the dialog is hidden only
     * by onResponse or one of the onError callbacks.
     */
    public void invokeCreditScoreApi(){
        MCSApiHandler apiHandler = this.mcsApiHandler;
        int requestFlag = Integer.parseInt("");
        int key = 1;
        int keyStep;
        int keyIndex;
        // A nonzero flag selects index 1 and step 12; otherwise the request key is read at index
        // -82 with step 13.
        if (requestFlag != 0) {
            keyStep = 12;
            keyIndex = 1;
        } else {
            keyIndex = -82;
            keyStep = 13;
        }
        int multiplier;
        int modulus;
        // With a nonzero step the remainder test becomes key * 2 % key; for key 5 that is 10 % 5 =
        // 0, so "" is the fallback argument.
        if (keyStep != 0) {
            key = StringSlicer.substring();
            multiplier = 2;
            modulus = key;
        } else {
            multiplier = 1;
            modulus = 1;
        }
        String requestKey = StringSlicer.substring(keyIndex,
                key * multiplier % modulus == 0
                ? ""
                : StringSlicer.substring(59, ""));
        Activity activity;
        CreditWellnessViewController listener;
        // A nonzero flag would send a null activity and listener; otherwise this controller is the
        // listener, which is how replies reach onResponse and onError.
        if (Integer.parseInt("") != 0) {
            activity = null;
            listener = null;
        } else {
            activity = this.activity;
            listener = this;
        }
        apiHandler.getCreditScore(requestKey, activity, listener, null);
        // Shown after the request has been handed to the API handler.
        delegate.showBlockingLoadingDialog();
    }

    @Override
    public void onResponse(Map<String, Object> map) {
        if(map != null){
            int key = StringSlicer.substring();
            String status;
            // The presence check and the value read use different indices (40 and 42), so each
            // decodes its own key.
            if(map.containsKey(StringSlicer.substring(40,
                    key * 3 % key == 0 ? ""
                    : StringDecoder.regionMatches("", 97)))){
                int valueKey = StringSlicer.substring();
                // The ternary here is reversed: a nonzero remainder picks the regionMatches
                // fallback and a zero remainder picks "".
                status = (String) map.get(StringSlicer.substring(42,
                        valueKey * 4 % valueKey != 0
                        ? StringDecoder.regionMatches("", 124)
                        : ""));
            } else {
                status = null;
            }
            int expectedKey;
            int expectedModulus;
            int expectedIndex;
            if (Integer.parseInt("") != 0) {
                expectedKey = 1;
                expectedModulus = 1;
                expectedIndex = 1;
            } else {
                expectedKey = StringSlicer.substring();
                expectedIndex = 46;
                expectedModulus = expectedKey;
            }
            // equalsIgnoreCase returns false for a null status, so a map without the status entry
            // skips handleCreditScoreResponse.
            if (StringSlicer.substring(expectedIndex,
                    expectedKey * 3 % expectedModulus == 0 ? ""
                    : StringSlicer.substring(105, "")).equalsIgnoreCase(status)) {
                handleCreditScoreResponse(map);
            }

        }
        // Runs for null maps too, so the dialog opened by invokeCreditScoreApi is always closed on
        // this path.
        delegate.hideBlockingLoadingDialog();
        delegate.onData(map);
    }

    /**
     * Goes on only when parsing succeeds, a status is present, the response code is 0 and the data
     * list is non-empty; any other case silently does nothing.
     */
    private void handleCreditScoreResponse(Map<String, Object> data) {
        McsApiResponse<?> response = parseApiResponse(data, McsApiResponse.class, CreditScoreStatus.class);
        if (response != null) {
            McsResponseStatus responseStatus = response.getResponseStatus();
            if (responseStatus != null) {
                if (responseStatus.getResponseCode() == 0) {
                    if(response.getResponseDataList() != null){
                        List<?> creditScoreStatusList = response.getResponseDataList();
                        if(!creditScoreStatusList.isEmpty()){
                            // Only the first element is used. It can be cast because
                            // parseApiResponse was given CreditScoreStatus as the element type.
                            CreditScoreStatus creditScoreStatus = (CreditScoreStatus) creditScoreStatusList.get(0);
                            navigateByEnrollment(creditScoreStatus);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onError(McsApiResponse<?> response) {
        try {
            delegate.hideBlockingLoadingDialog();
            delegate.onError();
        }catch (NullPointerException e){}

    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        try {
            delegate.hideBlockingLoadingDialog();
            delegate.onError();
        }catch (NullPointerException e){}
    }

    /**
     * A user who is not enrolled gets the workflow, and an enrolled user goes to the score view
     * with the same status object; a null status throws inside the try and nothing happens.
     */
    private void navigateByEnrollment(CreditScoreStatus creditScoreStatus){
        try {

            if (!creditScoreStatus.isUserEnrolled()) {
                startWorkFlow();
                return;
            }

            delegate.navigateToViewCreditScore(creditScoreStatus);
        }catch (NullPointerException e){}

    }

    /**
     * Unknown properties are ignored, so fields in the map that the model classes lack do not make
     * parsing fail.
     */
    private ObjectMapper createObjectMapper() {
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
            return objectMapper;
        }catch (NullPointerException e){}
        return  null;
    }

    /**
     * Serialises the map to JSON text and reads it back as outerType parameterised by innerType.
     * It returns null for null data, a serialisation failure or a read failure.
     */
    public McsApiResponse<?> parseApiResponse(Map<String, Object> data, Class<? extends McsApiResponse> outerType, Class<?> innerType) {
        if (data != null) {
            final ObjectMapper objectMapper = createObjectMapper();
            String jsonFormatText = null;
            try {
                jsonFormatText = objectMapper.writeValueAsString(data);
            } catch (JsonProcessingException ignore) {
            }
            if (jsonFormatText != null) {
                // For McsApiResponse and CreditScoreStatus this builds
                // McsApiResponse<CreditScoreStatus>, so list elements become CreditScoreStatus
                // objects rather than maps.
                final JavaType javaType = objectMapper.getTypeFactory().constructParametricType(outerType, innerType);
                try {
                    return objectMapper.readValue(jsonFormatText, javaType);
                } catch (IOException ignore) {
                }
            }
        }
        return null;
    }


    // Builds the workflow configuration step by step and starts the enrollment workflow.
    private void startWorkFlow() {
        // A running workflow is cleared first, so init below creates a fresh instance with the new
        // config.
        if (WorkFlowInteractor.hasWorkFlowStarted()) {
            WorkFlowInteractor.clearInstance();
        }
        Activity activity = this.activity;
        String launchFlag = "";
        int moduleFlag = Integer.parseInt("");
        int groupStep = 11;
        int launchStep = 0;
        int builderStep;
        int moduleFactorA;
        int moduleFactorB;
        WorkFlowConfig.ModuleId moduleIdStage;
        if (moduleFlag != 0) {
            builderStep = 12;
            moduleFactorA = 0;
            moduleFactorB = 0;
            moduleIdStage = null;
        } else {
            // Each builder stage returns the next stage type: moduleId, then opId, groupId,
            // appToken, fiToken, resultPage and build. The calls below must keep this order.
            moduleIdStage = WorkFlowConfig.builder(activity);
            moduleFactorA = 21;
            moduleFactorB = 15;
            builderStep = 11;
        }
        int opKey = 1;
        int moduleKeyIndex;
        int moduleKey;
        int moduleModulus;
        if (builderStep != 0) {
            // On this branch the decode index is 15 * 21 = 315.
            moduleKeyIndex = moduleFactorB * moduleFactorA;
            moduleKey = StringSlicer.substring();
            moduleModulus = moduleKey;
        } else {
            moduleKey = 1;
            moduleModulus = 1;
            moduleKeyIndex = 1;
        }
        String moduleId = StringSlicer.substring(moduleKeyIndex,
                moduleKey * 2 % moduleModulus != 0
                ? StringDecoder.regionMatches("", 16)
                : "");
        int opDividend;
        int opDivisor;
        WorkFlowConfig.OpId opIdStage;
        int opStep;
        if (Integer.parseInt("") != 0) {
            opDividend = 256;
            opDivisor = 0;
            opIdStage = null;
            opStep = 10;
        } else {
            opIdStage = moduleIdStage.moduleId(moduleId);
            opDivisor = 77;
            opStep = 7;
            opDividend = 333;
        }
        int opModulus;
        int opKeyIndex;
        if (opStep != 0) {
            // Integer division gives 333 / 77 = 4 as the op id index.
            opKeyIndex = opDividend / opDivisor;
            opModulus = StringSlicer.substring();
            opKey = opModulus;
        } else {
            opModulus = 1;
            opKeyIndex = 1;
        }
        String opId = StringSlicer.substring(opKeyIndex,
                opKey * 3 % opModulus != 0
                ? StringDecoder.regionMatches("", 56)
                : "");
        int groupFlag = Integer.parseInt("");
        String fallbackFlag = "";
        String stepFlag;
        WorkFlowConfig.GroupId groupIdStage;
        Context context;
        if (groupFlag != 0) {
            stepFlag = "";
            groupIdStage = null;
            context = null;
            groupStep = 8;
        } else {
            groupIdStage = opIdStage.opId(opId);
            context = this.activity;
            stepFlag = "";
        }
        WorkFlowConfig.AppToken appTokenStage;
        int tokenStep;
        if (groupStep != 0) {
            // The group id comes from the app's default group id string resource.
            appTokenStage = groupIdStage.groupId(context.getString(R.string.app_default_group_id));
            stepFlag = "";
            tokenStep = 0;
        } else {
            tokenStep = groupStep + 8;
            appTokenStage = null;
        }
        String appToken;
        if (Integer.parseInt(stepFlag) != 0) {
            tokenStep += 8;
            appToken = null;
        } else {
            // The app token is read from the deployment configuration singleton; the FI token
            // below comes from the same source.
            appToken = CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken();
            tokenStep += 9;
            stepFlag = "";
        }
        WorkFlowConfig.FiToken fiTokenStage;
        CardAppDeploymentConfiguration deploymentConfiguration;
        // tokenStep was set to 0 by the group step and then raised by 9, so it is 9 here and the
        // FI token stage is built.
        if (tokenStep != 0) {
            fiTokenStage = appTokenStage.appToken(appToken);
            deploymentConfiguration = CardAppDeploymentConfigManager.getInstance()
                    .getCardAppDeploymentConfiguration();
            stepFlag = "";
            tokenStep = 0;
        } else {
            tokenStep += 4;
            fiTokenStage = null;
            deploymentConfiguration = null;
        }
        int pageStep;
        WorkFlowConfig.ResultPage resultPageStage;
        Class<ViewCreditScoreActivity> resultPageClass;
        if (Integer.parseInt(stepFlag) != 0) {
            pageStep = tokenStep + 8;
            resultPageStage = null;
            resultPageClass = null;
        } else {
            resultPageStage = fiTokenStage.fiToken(deploymentConfiguration.getFiToken());
            pageStep = tokenStep + 15;
            // ViewCreditScoreActivity is given as the result page, so a finished enrollment can
            // lead to the score view.
            resultPageClass = ViewCreditScoreActivity.class;
            stepFlag = "";
        }
        WorkFlowConfig config;
        // pageStep is 0 + 15 = 15 here, so the config is built.
        if (pageStep != 0) {
            config = resultPageStage.resultPage(resultPageClass).build();
            stepFlag = "";
        } else {
            launchStep = pageStep + 4;
            config = null;
        }
        Activity applicationSource;
        if (Integer.parseInt(stepFlag) != 0) {
            launchStep += 4;
            applicationSource = null;
            config = null;
            fallbackFlag = stepFlag;
        } else {
            applicationSource = this.activity;
            launchStep += 10;
        }
        Application application;
        Activity hostActivity;
        if (launchStep != 0) {
            // launchStep is 10 here, so the application and host activity come from this
            // controller's activity.
            application = applicationSource.getApplication();
            hostActivity = this.activity;
        } else {
            application = null;
            hostActivity = null;
            launchFlag = fallbackFlag;
        }
        // The activity is cast to FragmentActivity, so the host must be one. This controller is
        // registered as the workflow listener, and it also wraps the shared API and assets
        // singletons.
        WorkFlowInteractor workFlowInteractor = Integer.parseInt(launchFlag) != 0 ? null
                : WorkFlowInteractor.init(application,
                (FragmentActivity) hostActivity,
                config,
                new WorkFlowApiClientHandler(this.activity, MCSApiHandler.getSharedInstance()),
                new AssetsInstanceImpl(this.activity, AssetsSingleton.getSharedInstance()),
                this);
        // Passing null asks for the first state of the new workflow.
        workFlowInteractor.getNextState(null);
    }

    /**
     * Looks up a feature name in SystemConfig; on this path the name is decoded at index 15 + 99 =
     * 114.
     */
    public static boolean isCreditWellnessFeatureEnabled(Context context) {
        SystemConfig systemConfig = SystemConfig.getSharedInstance(context);
        int keyBase;
        int keyStep;
        int keyOffset;
        if (Integer.parseInt("") != 0) {
            keyBase = 0;
            keyStep = 12;
            keyOffset = 0;
        } else {
            keyStep = 8;
            keyOffset = 99;
            keyBase = 15;
        }
        int keyIndex;
        int key;
        if (keyStep != 0) {
            keyIndex = keyBase + keyOffset;
            key = StringSlicer.substring();
        } else {
            keyIndex = 1;
            key = 1;
        }
        boolean isFeatureEnable = systemConfig.isFeatureEnable(StringSlicer.substring(keyIndex,
                key * 3 % key == 0 ? ""
                : StringSlicer.substring(10, "")));
        return isFeatureEnable;
    }


    /**
     * Does nothing, and shows no dialog, when no workflow has started. Otherwise it sends the
     * state to the existing instance and shows the dialog until progressedToNextState or
     * onOperationComplete.
     */
    public void continueWorkFlow(StateModel stateModel) {
        if (WorkFlowInteractor.hasWorkFlowStarted()) {
            Activity activity = this.activity;
            (Integer.parseInt("") != 0 ? null : WorkFlowInteractor.getInstance((FragmentActivity) activity, this))
                    .getNextState(stateModel);
            delegate.showBlockingLoadingDialog();
        }
    }

    @Override
    public void progressedToNextState(String viewType) {
        try {
            delegate.hideBlockingLoadingDialog();
        }catch (NullPointerException e){}

    }

    @Override
    public void onOperationComplete(String viewType) {
        try {
            delegate.hideBlockingLoadingDialog();
            delegate.onUpdateComplete(viewType);
        }catch (NullPointerException e){}
    }

    @Override
    public void requestData(String viewType, Map<String, Object> data) {

    }

}
