/*
 * Holds one workflow state as data: its id, name and token, the page it is drawn on, whether the
 * operation is complete with its final status, and its parameters as StateParameter objects. Its
 * fields match StateModel's one for one, with three differences: parameterOrder is a list of ids
 * here but a single string there, additionalInfo exists only here, and maskedMail exists only
 * there. Both setParameterOrder overloads write the same field, so whichever is called last wins.
 */
package com.beltera.mcs.dynamicworkflow.data.model.statemachine;

import com.beltera.mcs.dynamicworkflow.data.utils.DataConversionUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A workflow state as the assets describe it, with the parameters of the current step.
 */
public class State implements Serializable {

    private int stateId;
    private String stateName;
    private String stateToken;
    private String description;
    /**
     * Each entry is one parameter id as text, not a StateParameter object. Nothing in this class
     * ties these ids to stateParameterList.
     */
    private List<String> parameterOrder;
    private String pageTitle;
    private String pageReference;
    private List<StateParameter> stateParameterList;
    private boolean operationCompleted;
    private String finalStatus;
    private String cardReferenceId;
    /**
     * Java serialization of a State walks these maps, so every value put in optionalParam or
     * additionalInfo must itself be serializable, or writing the state fails with
     * NotSerializableException.
     */
    private Map<String, Object> optionalParam;
    private Map<String, Object> additionalInfo;
    private String groupId;

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getStateToken() {
        return stateToken;
    }

    public void setStateToken(String stateToken) {
        this.stateToken = stateToken;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getParameterOrder() {
        return parameterOrder;
    }

    public void setParameterOrder(List<String> parameterOrder) {
        this.parameterOrder = parameterOrder;
    }

    /**
     * Takes the order as the assets give it: the parameter ids separated by commas.
     */
    public void setParameterOrder(String parameterOrder) {
        // Replaces any list set earlier through the other overload; the two are not merged.
        this.parameterOrder = DataConversionUtils.getTokenizedList(parameterOrder, ",");
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getPageReference() {
        return pageReference;
    }

    public void setPageReference(String pageReference) {
        this.pageReference = pageReference;
    }

    public List<StateParameter> getStateParameterList() {
        return stateParameterList;
    }

    public void setStateParameterList(List<StateParameter> stateParameterList) {
        this.stateParameterList = stateParameterList;
    }

    /**
     * False until a setter says otherwise, since a boolean field starts false.
     */
    public boolean isOperationCompleted() {
        return operationCompleted;
    }

    public void setOperationCompleted(boolean operationCompleted) {
        this.operationCompleted = operationCompleted;
    }

    public String getFinalStatus() {
        return finalStatus;
    }

    public void setFinalStatus(String finalStatus) {
        this.finalStatus = finalStatus;
    }

    public String getCardReferenceId() {
        return cardReferenceId;
    }

    public void setCardReferenceId(String cardReferenceId) {
        this.cardReferenceId = cardReferenceId;
    }

    public Map<String, Object> getOptionalParam() {
        return optionalParam;
    }

    public void setOptionalParam(Map<String, Object> optionalParam) {
        this.optionalParam = optionalParam;
    }

    public Map<String, Object> getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(Map<String, Object> additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
