/*
 * Builds the request data for each step of a multi-step login workflow and reads the server's
 * reply to decide what happens next. getLoginMultiStepFieldData wraps a state's id and its
 * parameter map, which convertStateParametersToMap fills by taking values from the
 * LoginMultiStepRequest for recognised keys. getState loads a state definition from cached assets
 * by page and state id. onLoginAPIResponse builds a WorkFlowConfig through a chain of builder
 * steps, parses the response map and reports the result through a LoginMultiStepListener. The
 * class keeps no state of its own; every method works only on its arguments and on shared
 * singletons.
 */
package com.beltera.mcs.login;

import android.content.Context;
import android.text.TextUtils;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowResponseHandler;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.data.model.McsResponseStatus;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateMachineResponseData;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateParameter;
import com.beltera.mcs.dynamicworkflow.data.utils.DataConversionUtils;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.CardAppDeploymentConfiguration;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.sdk.internal.api.request.LoginMultiStepRequest;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.CardDetailFragmentActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static helpers only, also used by LoginMultiStepNavHelper to build the parameter map that it
 * passes as an intent extra.
 */
public final class LoginMultiStepHelper {

    public static final String REQUEST_PARAMS = "";
    public static final String STATE_ID = "";

    /**
     * Interface for completion or error listener.
     */
    public interface LoginMultiStepListener {
        /**
         * Called when the parsed state reports its operation as completed, so the login flow has
         * no further step.
         */
        void onLoginMultiStepCompleted();

        /**
         * Called with the server status whenever the response code is anything other than 0.
         */
        void onLoginMultiStepFailed(McsResponseStatus responseStatus);

        /**
         * Called with the next state to show when the response succeeded but the workflow still
         * has steps left.
         */
        void onLoginMultiProceedToNext(State state, McsResponseStatus responseStatus);
    }

    /**
     * Returns a map of Object values so that one map can hold both the state id and the nested
     * parameter map.
     */
    public static HashMap<String, Object> getLoginMultiStepFieldData(Context context,State state, LoginMultiStepRequest request) {
        HashMap<String, Object> mappedValues = new HashMap<>();

        // A null state still produces a map, with a single key whose value is null, rather than an
        // empty map.
        if (state == null) {
            int seed = StringDecoder.seed();
            mappedValues.put(StringDecoder.decode(seed * 3 % seed != 0 ? StringSlicer.decode(104, "") : "", 63), null);
        } else {
            int seed = StringDecoder.seed();
            mappedValues.put(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringSlicer.decode(58, ""), 3465), state.getStateId());
            seed = StringDecoder.seed();
            mappedValues.put(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 104), 841), convertStateParametersToMap(context, state.getStateParameterList(), request));
        }
        return mappedValues;
    }

    /**
     * Each parameter is stored under the string form of its numeric id, so an id of 7 becomes the
     * key "7", and duplicate ids overwrite the earlier entry. A null list gives an empty map.
     */
    public static HashMap<String, Object> convertStateParametersToMap(Context context, List<StateParameter> stateParameterList, LoginMultiStepRequest request) {
        HashMap<String, Object> stateParametersMap = new HashMap<>();
        if (stateParameterList == null) {
            return stateParametersMap;
        }
        for (StateParameter item : stateParameterList) {
            StateParameter stateParameter = null;
            String stateParamKey = null;
            if (Integer.parseInt("") == 0) {
                stateParameter = item;
                stateParamKey = stateParameter.getStateParamKey();
            }
            String paramId = String.valueOf(stateParameter.getStateParamId());

            // With no request there is nothing to substitute, so every parameter keeps the value
            // it came with.
            if (request == null) {
                stateParametersMap.put(paramId, stateParameter.getValue());
                continue;
            }
            // Each known parameter key is decoded at runtime before comparing.
            int seed = StringDecoder.seed();
            // Keys are compared ignoring case, and the `continue` after each match means only the
            // first matching rule applies to a parameter.
            if (StringDecoder.decode(seed * 5 % seed != 0 ? StringSlicer.decode(116, "") : "", 23).equalsIgnoreCase(stateParamKey)) {
                // The subscriber credentials come from the shared user model and are run through
                // OnDotApiUtils.decode before they are stored.
                stateParametersMap.put(paramId, OnDotApiUtils.decode(MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials()));
                continue;
            }
            seed = StringDecoder.seed();
            if (StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 100), 11).equalsIgnoreCase(stateParamKey)) {
                stateParametersMap.put(paramId, request.getOndotSessionId());
                continue;
            }
            seed = StringDecoder.seed();
            if (StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 97), 5).equalsIgnoreCase(stateParamKey)) {
                stateParametersMap.put(paramId, request.getSsoPayload());
                continue;
            }
            seed = StringDecoder.seed();
            if (StringDecoder.decode(seed * 4 % seed != 0 ? StringSlicer.decode(101, "") : "", 78).equalsIgnoreCase(stateParamKey)) {
                // The device id is added only when an SSO payload is present; otherwise this
                // parameter is left out of the map entirely and does not fall back to its default
                // value.
                if (!TextUtils.isEmpty(request.getSsoPayload())) {
                    stateParametersMap.put(paramId, OnDotAppUtils.getDeviceId(context));
                }
                continue;
            }
            seed = StringDecoder.seed();
            if (StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 13) : "", 9).equalsIgnoreCase(stateParamKey)) {
                // Stores a Boolean rather than a string, which is one reason the map is typed as
                // Object.
                stateParametersMap.put(paramId, request.isEnableAuthTokenAuthentication());
                continue;
            }
            seed = StringDecoder.seed();
            if (StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringSlicer.decode(4, ""), -19).equalsIgnoreCase(stateParamKey)) {
                stateParametersMap.put(paramId, request.getAuthToken());
                continue;
            }
            // Parameters that match no rule keep the value carried in the state definition.
            stateParametersMap.put(paramId, stateParameter.getValue());
        }
        return stateParametersMap;
    }

    /**
     * Returns null when the category map is missing, when it has no entry for the state id, or
     * when that entry is not itself a Map.
     */
    public static State getState(Context context, String stateId, String pageId) {
        AssetsSingleton assetsSingleton = AssetsSingleton.getSharedInstance();
        int seed = StringSlicer.seed();
        Map<String, Object> assetsForCategoryMap = assetsSingleton.getAssetsForCategoryWithGroupId(context, StringSlicer.decode(-59, seed * 2 % seed == 0 ? "" : StringSlicer.decode(5, "")), pageId);
        // String.valueOf turns a null stateId into the text "null", so the lookup never fails on a
        // null key.
        if (assetsForCategoryMap != null && assetsForCategoryMap.containsKey(String.valueOf(stateId))) {
            Object object = assetsForCategoryMap.get(String.valueOf(stateId));
            if (object instanceof Map) {
                State state = DataConversionUtils.getState(object);
                return state;
            }
        }
        return null;
    }

    /**
     * When the parse fails or the response has no status, the method returns without calling the
     * listener, so callers get no callback in those cases.
     */
    public static void onLoginAPIResponse(Context context, Map<String, Object> mappedValues, LoginMultiStepListener listener) {

        //Response parse and obtain property.
        WorkFlowConfig.ModuleId moduleIdStep = WorkFlowConfig.builder(context);
        int seed = Integer.parseInt("") != 0 ? 1 : StringDecoder.seed();
        String moduleId = seed * 2 % seed != 0 ? StringSlicer.decode(124, "") : "";
        if (Integer.parseInt("") == 0) {
            moduleId = StringDecoder.decode(moduleId, 33);
        }
        WorkFlowConfig.OpId opIdStep = moduleIdStep.moduleId(moduleId);
        seed = StringDecoder.seed();
        String opId = seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 18);
        if (Integer.parseInt("") == 0) {
            opId = StringDecoder.decode(opId, 1475);
        }
        WorkFlowConfig.GroupId groupIdStep = opIdStep.opId(opId);
        String groupId = context.getString(R.string.app_default_group_id);
        WorkFlowConfig.AppToken appTokenStep = null;
        CardAppDeploymentConfiguration configuration = null;
        if (Integer.parseInt("") == 0) {
            appTokenStep = groupIdStep.groupId(groupId);
            configuration = CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration();
        }
        // The app and FI tokens both come from the deployment configuration held by
        // CardAppDeploymentConfigManager.
        WorkFlowConfig.FiToken fiTokenStep = appTokenStep.appToken(configuration.getAppToken());
        CardAppDeploymentConfigManager configManager = CardAppDeploymentConfigManager.getInstance();
        WorkFlowConfig.ResultPage resultPageStep = null;
        if (Integer.parseInt("") == 0) {
            resultPageStep = fiTokenStep.fiToken(configManager.getCardAppDeploymentConfiguration().getFiToken());
        }
        // Each builder call returns the next step's type, so moduleId, opId, groupId, appToken,
        // fiToken and resultPage must be called in that order before build.
        WorkFlowConfig.Build buildStep = resultPageStep.resultPage(CardDetailFragmentActivity.class);

        WorkFlowConfig workFlowConfig = null;
        WorkFlowResponseHandler workFlowResponseHandler = null;
        if (Integer.parseInt("") == 0) {
            workFlowConfig = buildStep.build();
            // This one handler both parses the raw map and converts the response data into a
            // State, so it needs the finished config.
            workFlowResponseHandler = new WorkFlowResponseHandler(
                    new AssetsInstanceImpl(context, AssetsSingleton.getSharedInstance()),
                    workFlowConfig);
        }

        McsApiResponse workFlowResponse = workFlowResponseHandler.parseApiResponse(mappedValues, McsApiResponse.class, StateMachineResponseData.class);

        if (workFlowResponse == null) {
            return;
        }
        McsResponseStatus responseStatus = workFlowResponse.getResponseStatus();
        if (responseStatus == null) {
            return;
        }

        // A response code of 0 means success; any other code goes to onLoginMultiStepFailed.
        if (responseStatus.getResponseCode() == 0) {
            State state = null;
            if (Integer.parseInt("") == 0) {
                // The conversion uses the FI token and group id from the config built above, so
                // the state matches the config used to parse the response.
                state = workFlowResponseHandler.convertToStateModel(workFlowResponse.getResponseDataList(), workFlowConfig.getFiToken(), workFlowConfig.getGroupId());
            }
            if (state.isOperationCompleted()) {
                if (listener != null) listener.onLoginMultiStepCompleted(); //login completed
            } else {
                if (listener != null) listener.onLoginMultiProceedToNext(state, responseStatus);
            }
        } else {
            if (listener != null) listener.onLoginMultiStepFailed(responseStatus);
        }
    }

}
