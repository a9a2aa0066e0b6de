/*
 * Holds one parameter of a workflow state as data, with the same fields StateParameterModel
 * carries apart from its optionalValue. Possible values can be set as ready ValueItem objects, or
 * through the Object overload from raw list or map data that DataConversionUtils turns into
 * ValueItems.
 */
package com.beltera.mcs.dynamicworkflow.data.model.statemachine;

import com.beltera.mcs.dynamicworkflow.data.model.parameterValues.ValueItem;
import com.beltera.mcs.dynamicworkflow.data.utils.DataConversionUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * One parameter of a workflow state: its id and key, how it is shown and the value it holds.
 */
public class StateParameter implements Serializable {

    private int stateParamId;
    private String stateParamKey;
    private String paramType;
    private String displayLabel;
    private String helpText;
    /**
     * Boxed, so a missing limit is null rather than 0; callers must check for null before
     * unboxing, or a NullPointerException follows.
     */
    private Integer minLength;
    private Integer maxLength;
    private boolean hasDefaultValue;
    private List<ValueItem> validPossibleValues;
    private boolean optionalField;
    /**
     * Untyped, so whatever is set here is kept as is.
     */
    private Object value;
    /**
     * Plain boolean and int, so an unset target reads as false and 0.
     */
    private boolean assignValueToTarget;
    private int targetParamId;

    public int getStateParamId() {
        return stateParamId;
    }

    public void setStateParamId(int stateParamId) {
        this.stateParamId = stateParamId;
    }

    public String getStateParamKey() {
        return stateParamKey;
    }

    public void setStateParamKey(String stateParamKey) {
        this.stateParamKey = stateParamKey;
    }

    public String getParamType() {
        return paramType;
    }

    public void setParamType(String paramType) {
        this.paramType = paramType;
    }

    public String getDisplayLabel() {
        return displayLabel;
    }

    public void setDisplayLabel(String displayLabel) {
        this.displayLabel = displayLabel;
    }

    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public Integer getMinLength() {
        return minLength;
    }

    public void setMinLength(Integer minLength) {
        this.minLength = minLength;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(Integer maxLength) {
        this.maxLength = maxLength;
    }

    public boolean isHasDefaultValue() {
        return hasDefaultValue;
    }

    public void setHasDefaultValue(boolean hasDefaultValue) {
        this.hasDefaultValue = hasDefaultValue;
    }

    public List<ValueItem> getValidPossibleValues() {
        return validPossibleValues;
    }

    public void setValidPossibleValues(List<ValueItem> validPossibleValues) {
        this.validPossibleValues = validPossibleValues;
    }

    /**
     * Takes the possible values as the assets give them: a list or a map of value entries.
     */
    public void setValidPossibleValues(Object validPossibleValues) {
        // instanceof is false for null, so a null argument, a string, a number or any other shape
        // falls through to the last branch and clears the list. The casts are unchecked, so
        // element and key types are not verified here.
        if (validPossibleValues instanceof List) {
            this.validPossibleValues = DataConversionUtils.getValueItems((List<Object>) validPossibleValues);
        } else if (validPossibleValues instanceof Map) {
            // A Map is handed to the map overload of getValueItems. An object that is both a List
            // and a Map would take the List branch, since that test runs first.
            this.validPossibleValues = DataConversionUtils.getValueItems((Map<String, Object>) validPossibleValues);
        } else {
            // Overwrites any earlier values, so passing an unsupported shape erases what was set
            // before.
            this.validPossibleValues = null;
        }
    }

    public boolean isOptionalField() {
        return optionalField;
    }

    public void setOptionalField(boolean optionalField) {
        this.optionalField = optionalField;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public boolean isAssignValueToTarget() {
        return assignValueToTarget;
    }

    public void setAssignValueToTarget(boolean assignValueToTarget) {
        this.assignValueToTarget = assignValueToTarget;
    }

    public int getTargetParamId() {
        return targetParamId;
    }

    public void setTargetParamId(int targetParamId) {
        this.targetParamId = targetParamId;
    }
}
