package com.beltera.mcs.dynamicworkflow.common.constant;

/**
 * The state parameter keys that the screens treat in their own way.
 */
public enum StateParameterName {
    OPTION_DESCRIPTION,
    PAGE_DESCRIPTION;

    /**
     * The name for a state parameter key, or null for a key with no special treatment.
     */
    public static StateParameterName get(String key) {
        for (StateParameterName name : values()) {
            if (name.name().equalsIgnoreCase(key)) {
                return name;
            }
        }
        return null;
    }
}
