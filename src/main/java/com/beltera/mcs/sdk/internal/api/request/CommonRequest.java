/*
 * Adds one fixed entry to a request parameter map and returns that map. A null argument is
 * replaced by a new HashMap, so callers can use it to start a map or to extend one.
 */
package com.beltera.mcs.sdk.internal.api.request;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.HashMap;
import java.util.Map;

public final class CommonRequest {

    private CommonRequest() {
    }

    public static Map<String, Object> create(Map<String, Object> map) {

        // A non-null map is changed in place, and an existing entry under the same key is
        // overwritten.
        if (map == null) {
            map = new HashMap<String, Object>();
        }
        // The key comes from StringDecoder.regionMatches with 32, and the value with 793. Each
        // uses a seed from the no-argument regionMatches to choose the first argument.
        int keySeed = StringDecoder.regionMatches();
        String key = StringDecoder.regionMatches(keySeed * 4 % keySeed != 0
                ? StringSlicer.substring(14, "")
                : "", 32);
        int valueSeed = StringDecoder.regionMatches();
        map.put(key, StringDecoder.regionMatches(valueSeed * 5 % valueSeed != 0
                ? StringDecoder.regionMatches("", 97)
                : "", 793));

        return map;
    }
}
