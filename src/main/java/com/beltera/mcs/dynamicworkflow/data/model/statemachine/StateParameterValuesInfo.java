package com.beltera.mcs.dynamicworkflow.data.model.statemachine;

import com.beltera.mcs.dynamicworkflow.data.utils.MapUtils;

import java.util.List;
import java.util.Map;

/**
 * Where the possible values of a state parameter come from, as a parameter value in JSON tells it:
 * given in the response (options), or an asset category (name); and the parameter the chosen
 * value is assigned to.
 */
public class StateParameterValuesInfo {

    public static final String KEY_TYPE = "type";
    public static final String KEY_NAME = "name";
    public static final String KEY_OPTIONS = "options";
    public static final String KEY_TARGET_PARAM_ID = "targetParamId";

    /**
     * The sources of possible values.
     */
    public enum ValueType {
        DYNAMIC,
        ASSET,
        PASSWORD_CHECKLIST;

        public static ValueType get(String type) {
            for (ValueType valueType : values()) {
                if (valueType.name().equalsIgnoreCase(type)) {
                    return valueType;
                }
            }
            return null;
        }
    }

    private String type;
    private String name;
    private List<Object> options;
    private int targetParamId = -1;

    /**
     * The info in the given JSON map, or null when the map names no value type.
     */
    public static StateParameterValuesInfo create(Map<String, Object> jsonData) {
        String type = MapUtils.getStringFromMap(jsonData, KEY_TYPE);
        if (type == null) {
            return null;
        }
        StateParameterValuesInfo info = new StateParameterValuesInfo();
        info.type = type;
        info.name = MapUtils.getStringFromMap(jsonData, KEY_NAME);
        Object options = MapUtils.getObjectFromMap(jsonData, KEY_OPTIONS);
        if (options instanceof List) {
            info.options = (List<Object>) options;
        }
        if (jsonData.get(KEY_TARGET_PARAM_ID) instanceof Integer) {
            info.targetParamId = MapUtils.getIntegerFromMap(jsonData, KEY_TARGET_PARAM_ID);
        }
        return info;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public List<Object> getOptions() {
        return options;
    }

    public int getTargetParamId() {
        return targetParamId;
    }
}
