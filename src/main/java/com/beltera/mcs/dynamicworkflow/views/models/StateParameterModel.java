/*
 * Holds one state parameter for the views, with the same fields as StateParameter plus
 * optionalValue, and is a DynamicViewModel so creators can take it. Its only logic is
 * shouldValidateLength, which reads maxLength alone; minLength is stored but not read by any
 * method here.
 */
package com.beltera.mcs.dynamicworkflow.views.models;

import com.beltera.mcs.dynamicworkflow.data.model.parameterValues.ValueItem;
import java.io.Serializable;
import java.util.List;

/**
 * One parameter of a workflow state: its key, the label shown for it and its value.
 */
public class StateParameterModel implements DynamicViewModel, Serializable {

    private int stateParamId;
    private String stateParamKey;
    private String paramType;
    private String displayLabel;
    private String helpText;
    /**
     * Boxed, so a missing limit is null. shouldValidateLength guards maxLength, but any other
     * reader must test for null before unboxing.
     */
    private Integer minLength;
    private Integer maxLength;
    private boolean hasDefaultValue;
    /**
     * Set only as ready ValueItem objects; this class has no counterpart to the raw-data overload
     * that StateParameter has.
     */
    private List<ValueItem> validPossibleValues;
    private boolean optionalField;
    /**
     * Untyped, so any object is kept as is; DynamicViewCreator converts it with String.valueOf for
     * the hybrid link view.
     */
    private Object value;
    private boolean assignValueToTarget;
    /**
     * Plain int, so an unset target reads as 0.
     */
    private int targetParamId;
    /**
     * Exists only on this model; StateParameter has no matching field.
     */
    private String optionalValue;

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

    public String getOptionalValue() {
        return optionalValue;
    }

    public void setOptionalValue(String optionalValue) {
        this.optionalValue = optionalValue;
    }

    /**
     * Whether the field has a length limit to check: a max length above zero.
     */
    public boolean shouldValidateLength() {
        // The null test comes first, so a missing limit is never unboxed: null gives false, 0 and
        // -3 give false, and 8 gives true. A field with only minLength set is therefore not
        // length-checked by this test.
        return maxLength != null && maxLength > 0;
    }
}
