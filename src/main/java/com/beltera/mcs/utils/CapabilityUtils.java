/*
 * Decides whether a named capability is enabled by looking its name up in a list of option maps
 * and passing its position, together with integer flag values, to the isFlagSet helper. Map keys
 * are decoded through StringSlicer. isCapability uses the first map whose name matches regardless
 * of case, and it requires both the group and the capability value to pass for that position. The
 * readable and writable variants wrap it and return false on CapabilityUtils$ParseException.
 * isReadWriteCapability indexes every map by name and succeeds as soon as any requested name
 * passes against the group.
 */
package com.beltera.mcs.utils;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helper for Capabilities
 */

public class CapabilityUtils {

    /**
     * Hide default constructor
     */
    private CapabilityUtils() {
    }

    /**
     * Returns false for a null or empty list, for a name with no matching map, or when either flag
     * check fails.
     */
    public static boolean isCapability(List<Object> options, int group, int capability, String name) {
        if (options != null && !options.isEmpty()) {
            int capabilityPosition = -1;

            for (Object optionObj : options) {
                // Each element must be a Map; any other type throws ClassCastException.
                Map mapOption = (Map) optionObj;

                int nameKey = StringSlicer.substring();
                // Names match ignoring case; a map without the name key throws
                // NullPointerException when toString is called.
                if (mapOption.get(StringSlicer.substring(323,
                        nameKey * 4 % nameKey == 0 ? ""
                        : StringDecoder.regionMatches("", 33))).toString().equalsIgnoreCase(name)) {
                    int formatKey = StringSlicer.substring();
                    if (mapOption.get(StringSlicer.substring(100,
                            formatKey * 2 % formatKey != 0
                            ? StringDecoder.regionMatches("", 120)
                            : "")).toString().contains("")) {
                        int positionKey = StringSlicer.substring();
                        // Decimal position text such as "5.0" is parsed as a double and truncated
                        // to 5; the other branch needs plain integer text.
                        capabilityPosition = (int) Double.parseDouble(mapOption.get(StringSlicer.substring(33,
                                positionKey * 3 % positionKey == 0 ? ""
                                : StringSlicer.substring(120, ""))).toString());
                    } else {
                        int positionKey = StringSlicer.substring();
                        capabilityPosition = Integer.parseInt(mapOption.get(StringSlicer.substring(-10,
                                positionKey * 2 % positionKey == 0 ? ""
                                : StringDecoder.regionMatches("", 19))).toString());
                    }
                    // Only the first matching map is used, even if later maps share the name.
                    break;
                }
            }

            if (capabilityPosition != -1) {
                // A position of -1 means no name matched, which leads to false; otherwise both
                // values must pass isFlagSet at the same position.
                return OnDotApiUtils.isFlagSet(group, capabilityPosition) && OnDotApiUtils.isFlagSet(capability, capabilityPosition);
            }
        }
        return false;
    }

    /**
     * Same check as isCapability, but returns false instead of propagating
     * CapabilityUtils$ParseException.
     */
    public static boolean isReadableCapability(List<Object> options, int group, int capability, String name) {
        try {
            return isCapability(options, group, capability, name);
        } catch (CapabilityUtils$ParseException e) {
            return false;
        }
    }

    /**
     * Same body as isReadableCapability.
     */
    public static boolean isWritableCapability(List<Object> options, int group, int capability, String name) {
        try {
            return isCapability(options, group, capability, name);
        } catch (CapabilityUtils$ParseException e) {
            return false;
        }
    }

    /**
     * Checks if an incoming set of flags match a desired flag name
     *
     * @param options list of capability maps
     * @param group   flags to check against
     * @param names   list of names of capabilities we are looking for
     * @return whether there is a match
     */
    public static boolean isReadWriteCapability(List<Object> options, int group, String... names) {
        try {
            // A later map with the same name overwrites an earlier one, so the last duplicate wins
            // here, unlike isCapability.
            Map<String, Integer> capabilityMap = new HashMap<>();
            if (options != null && !options.isEmpty()) {
                for (Object obj : options) {
                    Map map = (Map) obj;
                    int nameKey = StringSlicer.substring();
                    String capabilityName = map.get(StringSlicer.substring(-38,
                            nameKey * 5 % nameKey != 0
                            ? StringSlicer.substring(9, "")
                            : "")).toString();
                    int positionKey = StringSlicer.substring();
                    capabilityMap.put(capabilityName,
                            Integer.valueOf(map.get(StringSlicer.substring(27,
                            positionKey * 5 % positionKey == 0 ? ""
                            : StringDecoder.regionMatches("", 77))).toString()));
                }
                // Names are tried in argument order with case-sensitive lookup, and the first one
                // found that passes isFlagSet against group returns true.
                for (String name : names) {
                    if (capabilityMap.get(name) != null && OnDotApiUtils.isFlagSet(group, capabilityMap.get(name))) {
                        return true;
                    }
                }

            }
        } catch (CapabilityUtils$ParseException e) {
            //ignore the exception
        }

        return false;
    }

}
