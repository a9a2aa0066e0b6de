/*
 * Turns state-machine response data into a State for the work flow screens, filling in its
 * parameters from the assets instance and work flow config given to the constructor.
 * convertToStateModel walks the response list; for each entry it either stamps status onto a blank
 * State or loads the next state's definition. Loading a definition builds its parameter list from
 * the response's next-state params, orders it by the state's parameter order and fills in each
 * value, including card summaries and option lists. Both fields are shared by every step. Caught
 * exceptions are turned into a null result.
 */
package com.beltera.mcs.dynamicworkflow.core;

import com.google.gson.Gson;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.data.AssetsInstance;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateMachineResponseData;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateParameter;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateParameterValuesInfo;
import com.beltera.mcs.dynamicworkflow.data.utils.DataConversionUtils;
import com.beltera.mcs.dynamicworkflow.data.utils.JsonUtils;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.CardSummaryModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The type Work flow response handler.
 */
public class WorkFlowResponseHandler {
    /**
     * Source of state definitions, parameter configs, card summaries and asset categories; each
     * lookup is scoped by flowKey.
     */
    private AssetsInstance assetsInstance;
    /**
     * Read only for the card reference id when a CARD_SUMMARY parameter is filled, so it must be
     * non-null whenever such a parameter occurs.
     */
    private WorkFlowConfig workFlowConfig;

    /**
     * Instantiates a new Work flow response handler.
     *
     * @param assetsInstance the assets instance
     * @param workFlowConfig the work flow config
     */
    public WorkFlowResponseHandler(AssetsInstance assetsInstance, WorkFlowConfig workFlowConfig) {
        this.assetsInstance = assetsInstance;
        this.workFlowConfig = workFlowConfig;
    }

    /**
     * Convert to state model state.
     *
     * @param responseDataList the response data list
     * @param nextStateId      the next state id
     * @param flowKey          the flow key
     * @return the state
     */
    public State convertToStateModel(List<StateMachineResponseData> responseDataList, String nextStateId, String flowKey) {
        State state = null;
        try {
            if (responseDataList != null) {
                State current = null;
                for (StateMachineResponseData responseData : responseDataList) {
                    // nextStateId is only tested for null. When it is null, every entry is skipped
                    // and the method returns null.
                    if (nextStateId != null) {
                        // Each entry starts from a fresh State holding only the final status and
                        // completion flag. Every iteration reassigns current, so only the last
                        // entry in the list decides the returned state.
                        current = updateState(null, responseData);
                        // A completed operation with a positive next state id loads that state and
                        // stamps the status onto it. An id of 0 or below, or a state not found in
                        // the assets, leaves the status-only State.
                        if (responseData.isOperationCompleted()) {
                            if (responseData.getNextStateId() > 0) {
                                State nextState = createState(flowKey, responseData);
                                if (nextState != null) {
                                    current = updateState(nextState, responseData);
                                }
                            }
                        } else {
                            // An incomplete operation replaces the bare State with the definition
                            // for getNextStateId(). If the assets have no such state, the result
                            // becomes null.
                            current = createState(flowKey, responseData);
                        }
                    }
                }
                // Assigned only after the loop, so a HandlerNullPointerException mid-loop leaves
                // state null.
                state = current;
            }
        } catch (HandlerNullPointerException e) {
        }
        return state;
    }


    /**
     * Parse api response mcs api response.
     *
     * @param jsonData            the json data
     * @param jsonTokenType       the json token type
     * @param genericTypeArgument the generic type argument
     * @return the mcs api response
     */
    public McsApiResponse<?> parseApiResponse(Map<String, Object> jsonData, Class<? extends McsApiResponse> jsonTokenType, Class<?> genericTypeArgument) {
        // Thin wrapper over JsonUtils.parseResponse; a HandlerNullPointerException raised by it
        // becomes a null result.
        try {
            return JsonUtils.parseResponse(jsonData, jsonTokenType, genericTypeArgument);
        } catch (HandlerNullPointerException e) {
        }
        return null;
    }

    /**
     * Looks up the definition for the response's next state id, then builds, orders and attaches
     * its parameters and copies the completion flag onto it.
     */
    private State createState(String flowKey, StateMachineResponseData responseData) {
        String sortFlag = "";
        int mode = Integer.parseInt("");
        List<StateParameter> stateParameterList = null;
        int stateId;
        AssetsInstance instance;
        if (mode != 0) {
            stateId = 1;
            instance = null;
        } else {
            instance = assetsInstance;
            stateId = responseData.getNextStateId();
        }
        // findState returns null for a missing assets instance or an unknown id. In that case the
        // response's params are ignored and null is returned.
        State state = findState(instance, stateId, flowKey);
        if (state != null) {
            Map<String, Object> nextStateParams = responseData.getNextStateParams();
            int step;
            String pendingFlag;
            WorkFlowResponseHandler handler;
            WorkFlowResponseHandler owner;
            if (Integer.parseInt("") != 0) {
                step = 9;
                pendingFlag = "";
                nextStateParams = null;
                handler = null;
                owner = null;
            } else {
                pendingFlag = "";
                handler = this;
                owner = handler;
                step = 7;
            }
            if (step != 0) {
                // The list is null when the response has no next-state params or the flow has no
                // parameter config; that null is stored on the state as is.
                stateParameterList = handler.buildParameterList(owner.assetsInstance, nextStateParams, flowKey);
            } else {
                sortFlag = pendingFlag;
            }
            if (Integer.parseInt(sortFlag) == 0) {
                // Sorting happens before the list is attached, so readers of the state see the
                // parameters in the state's configured order.
                sortParameters(stateParameterList, state);
            }
            state.setStateParameterList(stateParameterList);
            state.setOperationCompleted(responseData.isOperationCompleted());
        }
        return state;
    }

    /**
     * Sorts the list in place by each parameter's position in state.getParameterOrder(), matched
     * by the string form of its state param id. For example, order ["12","5"] puts id 12 before id
     * 5. An id absent from the order gets index -1 and sorts ahead of every listed id. A null
     * order list makes the comparator throw NullPointerException.
     */
    private void sortParameters(List<StateParameter> stateParameterList, final State state) {
        if (stateParameterList != null) {
            Collections.sort(stateParameterList, (parameter1, parameter2) -> {
                int stateParamId = parameter1.getStateParamId();
                String orderFlag = "";
                int mode = Integer.parseInt("");
                List<String> secondOrder = null;
                int step;
                String pendingFlag;
                String stateParamId1;
                if (mode != 0) {
                    step = 7;
                    pendingFlag = "";
                    stateParamId1 = null;
                } else {
                    stateParamId1 = String.valueOf(stateParamId);
                    stateParamId = parameter2.getStateParamId();
                    step = 4;
                    pendingFlag = "";
                }
                String stateParamId2;
                List<String> firstOrder;
                if (step != 0) {
                    stateParamId2 = String.valueOf(stateParamId);
                    firstOrder = state.getParameterOrder();
                } else {
                    stateParamId2 = null;
                    firstOrder = null;
                    orderFlag = pendingFlag;
                }
                int index1;
                if (Integer.parseInt(orderFlag) != 0) {
                    index1 = 1;
                } else {
                    index1 = firstOrder.indexOf(stateParamId1);
                    secondOrder = state.getParameterOrder();
                }

                // Both lookups use the same order list. Parameters with equal indexes, such as two
                // unlisted ids at -1, keep their relative order because Collections.sort is
                // stable.
                return Integer.compare(index1, secondOrder.indexOf(stateParamId2));
            });
        }
    }

    /**
     * Creates a State when given null, then copies the final status and completion flag.
     * convertToStateModel uses it both to build the bare State and to stamp status onto a loaded
     * next state.
     */
    private State updateState(State state, StateMachineResponseData responseData) {
        if (state == null) {
            state = new State();
        }
        state.setFinalStatus(responseData.getFinalStatus());
        state.setOperationCompleted(responseData.isOperationCompleted());
        return state;
    }

    /**
     * Keeps only response params whose key appears in the flow's parameter config, turns each
     * matching config entry into a StateParameter and fills in its value. Example: response {a:1,
     * b:2} with config keys {a, c} yields one parameter, built from config a, with value 1.
     * Returns null when either map is missing; the order follows the response map until
     * sortParameters reorders it.
     */
    private List<StateParameter> buildParameterList(AssetsInstance assetsInstance, Map<String, Object> stateParameters, String flowKey) {
        // When reached through createState, this is never hit with null, because findState already
        // returns null for a missing assets instance.
        if (assetsInstance == null) {
            int messageCheck = StringDecoder.regionMatches();
            throw new IllegalArgumentException(StringDecoder.regionMatches(messageCheck * 3 % messageCheck == 0 ? "" : StringSlicer.substring(122, ""), -51));
        }
        if (stateParameters != null) {
            Map<String, Object> assetParamConfig = assetsInstance.getStateParameters(flowKey);
            if (assetParamConfig != null) {
                List<StateParameter> stateParameterList = new ArrayList<>();
                for (Map.Entry<String, Object> paramEntry : stateParameters.entrySet()) {
                    if (assetParamConfig.containsKey(paramEntry.getKey())) {
                        StateParameter stateParameter = DataConversionUtils.getStateParameter(assetParamConfig.get(paramEntry.getKey()));
                        // Config entries that DataConversionUtils cannot convert are dropped
                        // without notice.
                        if (stateParameter != null) {
                            applyParameterValue(assetsInstance, flowKey, paramEntry, stateParameter);
                            stateParameterList.add(stateParameter);
                        }
                    }
                }
                return stateParameterList;
            }
        }
        return null;
    }


    /**
     * A card summary parameter takes its value from the assets' card summary for the configured
     * card reference, not from the response. Any other parameter takes the response value and,
     * when that value is a String, also gets option metadata from it.
     */
    private void applyParameterValue(AssetsInstance assetsInstance, String flowKey, Map.Entry<String, Object> paramEntry, StateParameter stateParameter) {
        String numberFlag = "";
        if (StateParameterName.get(stateParameter.getStateParamKey()) == StateParameterName.CARD_SUMMARY) {
            Object obj = assetsInstance.getCrdSummary(workFlowConfig.getCardReferenceId(), flowKey);
            // The stored summary is patched only when it fails validateCardInfo and the response
            // has a value. In that case the card type with number, the second card type with
            // number and the user name are copied from the response JSON.
            if (obj instanceof CardSummaryModel && !((CardSummaryModel) obj).validateCardInfo() && paramEntry.getValue() != null) {
                try {
                    Gson gson = new Gson();
                    int mode = Integer.parseInt("");
                    CardSummaryModel target = null;
                    String pendingFlag;
                    Object parsed;
                    int step;
                    if (mode != 0) {
                        step = 8;
                        pendingFlag = "";
                        parsed = null;
                    } else {
                        // Gson parses the response value's toString. Any parse or cast failure is
                        // caught below, which can leave the summary partly updated while it is
                        // still used as the value.
                        parsed = gson.fromJson(paramEntry.getValue().toString(), CardSummaryModel.class);
                        step = 4;
                        pendingFlag = "";
                    }
                    CardSummaryModel crdSum;
                    CardSummaryModel summary;
                    if (step != 0) {
                        crdSum = (CardSummaryModel) parsed;
                        summary = (CardSummaryModel) obj;
                        step = 0;
                    } else {
                        step += 9;
                        numberFlag = pendingFlag;
                        crdSum = null;
                        summary = null;
                    }
                    if (Integer.parseInt(numberFlag) != 0) {
                        step += 9;
                    } else {
                        summary.setCardTypeWithNumber(crdSum.getCrdTypeWithNo());
                        step += 12;
                    }
                    String crdTypeWithNo1;
                    if (step != 0) {
                        target = (CardSummaryModel) obj;
                        crdTypeWithNo1 = crdSum.getCrdTypeWithNo1();
                    } else {
                        crdTypeWithNo1 = null;
                    }
                    target.setCardTypeWithNumber1(crdTypeWithNo1);
                    ((CardSummaryModel) obj).setUsrName(crdSum.getUsername());
                } catch (Exception ex) {
                }
            }
            // Set even when obj is null or not a CardSummaryModel.
            stateParameter.setValue(obj);
        } else if (paramEntry.getValue() != null) {
            Object object = paramEntry.getValue();
            stateParameter.setValue(object);
            if (object instanceof String) {
                // The parsed map goes to applyValuesInfo, which does nothing when it is null.
                Map<String, Object> jsonData = JsonUtils.toMap((String) object);
                applyValuesInfo(assetsInstance, flowKey, stateParameter, jsonData);
            }
        }
    }

    /**
     * DYNAMIC and PASSWORD_CHECKLIST types take their possible values from the info's options.
     * ASSET takes them from the asset category named by info.getName(). Any other type changes
     * nothing. For the handled types, a target param id other than -1 marks the parameter to pass
     * its value to that target.
     */
    private void applyValuesInfo(AssetsInstance assetsInstance, String flowKey, StateParameter stateParameter, Map<String, Object> jsonData) {
        if (jsonData != null) {
            StateParameterValuesInfo info = StateParameterValuesInfo.create(jsonData);
            if (info != null) {
                StateParameterValuesInfo.ValueType valueType = StateParameterValuesInfo.ValueType.get(info.getType());
                if (StateParameterValuesInfo.ValueType.DYNAMIC == valueType || StateParameterValuesInfo.ValueType.PASSWORD_CHECKLIST == valueType) {
                    if (info.getOptions() != null) {
                        stateParameter.setValidPossibleValues(DataConversionUtils.getValueItems((List) info.getOptions()));
                    }
                    if (info.getTargetParamId() != -1) {
                        stateParameter.setAssignValueToTarget(true);
                        stateParameter.setTargetParamId(info.getTargetParamId());
                    }
                } else {
                    if (StateParameterValuesInfo.ValueType.ASSET == valueType) {
                        Map<String, Object> assetItems = assetsInstance.getAssetsByCategory(info.getName(), flowKey);
                        if (Integer.parseInt("") == 0) {
                            stateParameter.setValidPossibleValues(DataConversionUtils.getValueItems(assetItems));
                        }
                        if (info.getTargetParamId() != -1) {
                            stateParameter.setAssignValueToTarget(true);
                            stateParameter.setTargetParamId(info.getTargetParamId());
                        }
                    }
                }
            }
        }
    }

    /**
     * States are keyed by the string form of the id, so id 7 is looked up as "7". Only map-shaped
     * entries are converted; any other entry, a missing key or a missing map yields null.
     */
    private State findState(AssetsInstance assetsInstance, int stateId, String flowKey) {
        if (assetsInstance == null) {
            return null;
        }
        State state = null;
        Map<String, Object> states = assetsInstance.getStates(flowKey);
        if (states != null && states.containsKey(String.valueOf(stateId))) {
            Object stateParams = states.get(String.valueOf(stateId));
            if (stateParams instanceof Map) {
                state = DataConversionUtils.getState(stateParams);
            }
        }
        return state;
    }
}
