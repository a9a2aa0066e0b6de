/*
 * Holds a workflow step for the screens: the state's identity, its page, completion status, card
 * and group, and its parameters as StateParameterModel objects. It mirrors State field for field,
 * but keeps parameterOrder as one unparsed string, adds maskedMail and has no additionalInfo. No
 * method here converts between the two classes.
 */
package com.beltera.mcs.dynamicworkflow.views.models;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A workflow step as the screens show it: the state, its parameters and the page it belongs to.
 */
public class StateModel implements Serializable {

    /**
     * An int, so an unset id reads as 0.
     */
    private int stateId;
    private String stateName;
    private String stateToken;
    private String description;
    /**
     * Starts false and changes only through its setter.
     */
    private boolean operationCompleted;
    /**
     * Kept as raw text, unlike State's list, so any splitting into ids happens wherever it is
     * read.
     */
    private String parameterOrder;
    private String pageReference;
    private String pageTitle;
    /**
     * May be null until set; the class creates no empty list.
     */
    private List<StateParameterModel> stateParameterList;
    private String cardReferenceId;
    /**
     * Java serialization of a StateModel writes this map and the parameter list, so their contents
     * must be serializable, or writing fails with NotSerializableException.
     */
    private Map<String, Object> optionalParam;
    private String finalStatus;
    /**
     * Exists only on this model; State has no matching field.
     */
    private String maskedMail;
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

    public boolean isOperationCompleted() {
        return operationCompleted;
    }

    public void setOperationCompleted(boolean operationCompleted) {
        this.operationCompleted = operationCompleted;
    }

    public String getParameterOrder() {
        return parameterOrder;
    }

    public void setParameterOrder(String parameterOrder) {
        this.parameterOrder = parameterOrder;
    }

    public String getPageReference() {
        return pageReference;
    }

    public void setPageReference(String pageReference) {
        this.pageReference = pageReference;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public List<StateParameterModel> getStateParameterList() {
        return stateParameterList;
    }

    public void setStateParameterList(List<StateParameterModel> stateParameterList) {
        this.stateParameterList = stateParameterList;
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

    public String getFinalStatus() {
        return finalStatus;
    }

    public void setFinalStatus(String finalStatus) {
        this.finalStatus = finalStatus;
    }

    public String getMaskedMail() {
        return maskedMail;
    }

    public void setMaskedMail(String maskedMail) {
        this.maskedMail = maskedMail;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
