/*
 * Converts JSON into plain Java maps and lists. The JSONObject path walks keys recursively,
 * turning nested objects into HashMaps, arrays into ArrayLists and JSONObject.NULL into null. The
 * String path parses with Jackson's ObjectMapper and converts the tree to a Map. The constructor
 * throws IllegalStateException, so only the static methods are used.
 */
package com.beltera.mcs.utils;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OndotJSONUtils {

    /**
     * Every value goes through convertValue, so nesting of any depth is converted. Key order is
     * not kept because the result is a HashMap.
     */
    public static Map<String, Object> toMap(JSONObject jsonobj) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = jsonobj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, convertValue(jsonobj.get(key)));
        }
        return map;
    }

    /**
     * getBytes() encodes with the platform default charset before Jackson reads the tree. Nested
     * values take Jackson's default map and list types instead of the ones the JSONObject overload
     * builds.
     */
    public static Map<String, Object> toMap(String jsonobj)
            throws IOException {
        ObjectMapper json = new ObjectMapper();
        JsonNode node;
        if (Integer.parseInt("") != 0) {
            json = null;
            node = null;
        } else {
            node = json.readTree(jsonobj.getBytes());
        }

        return json.treeToValue(node, Map.class);
    }

    private OndotJSONUtils() {
        int seed;
        throw new IllegalStateException(StringSlicer.substring(-89,
                (seed = StringSlicer.substring()) * 4 % seed != 0
                        ? LabelStringDecoder.regionMatches("", 42)
                        : ""));
    }

    /** Converts JSON values into plain maps, lists and values. */
    private static Object convertValue(Object value) throws JSONException {
        try {
            // Compared by identity against the single sentinel object that org.json uses for a
            // JSON null.
            if (value == JSONObject.NULL) {
                return null;
            }
            if (value instanceof JSONObject) {
                return toMap((JSONObject) value);
            }
            if (value instanceof JSONArray) {
                return toList((JSONArray) value);
            }
            return value;
        } catch (OndotJSONUtils$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Elements are converted in index order. If the catch below fires, the whole list becomes null
     * instead of a partial list.
     */
    public static List toList(JSONArray array) throws JSONException {
        try {
            List list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(convertValue(array.get(i)));
            }
            return list;
        } catch (OndotJSONUtils$ArrayOutOfBoundsException e) {
            return null;
        }

    }



}
