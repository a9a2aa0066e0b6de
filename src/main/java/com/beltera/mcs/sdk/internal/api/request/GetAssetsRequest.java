/*
 * Builds the parameter map for an asset request, with the asset ids stored under one key as a
 * JSONArray.
 */
package com.beltera.mcs.sdk.internal.api.request;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;

public final class GetAssetsRequest {

    private GetAssetsRequest() {
    }

    /**
     * The array is parsed from Vector.toString(); for example, ids 7 and 9 give the text [7, 9].
     * If parsing throws JSONException, the map is returned without the entry. A null vector is not
     * handled here.
     */
    public static Map<String, Object> create(Vector<String> assetIds) {
        Map<String, Object> map = new HashMap<String, Object>();
        try {
            // The key is taken from StringSlicer at offset 68, with the seed choosing the second
            // argument.
            int keySeed = StringSlicer.substring();
            map.put(StringSlicer.substring(68, keySeed * 5 % keySeed != 0
                            ? StringDecoder.regionMatches("", 45)
                            : ""),
                    new JSONArray(assetIds.toString()));
        } catch (JSONException e) {
        }
        return map;
    }
}
