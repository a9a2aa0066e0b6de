/*
 * Converts between JSON text, generic maps and typed response objects with Jackson, returning null
 * where Jackson fails to read or write. The readers turn off failing on unknown properties, so
 * extra JSON fields are ignored.
 */
package com.beltera.mcs.dynamicworkflow.data.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;

import java.io.IOException;
import java.util.Map;

public class JsonUtils {

    private JsonUtils() {

    }

    private static ObjectMapper createObjectMapper() {
        ObjectMapper objectMapper = null;
        try {
            objectMapper = new ObjectMapper();
            objectMapper.disable(
                    DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        } catch (Exception e) {
            return null;
        }
        return objectMapper;
    }

    /**
     * Binds an already-decoded map to a generic response type. It writes the map back out as a
     * JSON string, then reads that string as wrapperClass with its type parameter resolved to
     * wrappedClass. A null map, or any write or read error, gives null.
     */
    public static McsApiResponse<?> parseResponse(Map<String, Object> jsonMap,
                                                  Class<? extends McsApiResponse> wrapperClass,
                                                  Class<?> wrappedClass) {
        if (jsonMap != null) {

            ObjectMapper objectMapper = createObjectMapper();
            String jsonString = null;
            try {
                jsonString = objectMapper.writeValueAsString(jsonMap);
            } catch (JsonProcessingException e) {
                jsonString = null;
            }

            if (jsonString != null) {
                JavaType type = objectMapper.getTypeFactory()
                        .constructParametricType(wrapperClass, wrappedClass);

                try {
                    return objectMapper.readValue(jsonString, type);
                } catch (IOException e) {
                    return null;
                }
            }

        }
        return null;
    }


    /**
     * Uses a fresh default mapper and returns null only when Jackson cannot write the object.
     */
    public static String serialize(Object object) {
        try {
            ObjectMapper mapper = new ObjectMapper();
            return mapper.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            return null;
        }
    }

    /**
     * To map.
     *
     * @param jsonString the json string
     * @return the map
     */
    public static Map<String, Object> toMap(final String jsonString) {
        // jsonString must not be null, because getBytes runs before anything catches an error.
        // Malformed JSON, or a root that cannot become a Map such as an array, gives null.
        // getBytes uses the platform default charset.
        ObjectMapper mapper = new ObjectMapper();
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        try {
            return mapper.treeToValue(mapper.readTree(jsonString.getBytes()), Map.class);

        } catch (IOException | IllegalArgumentException ex) {
            return null;
        }
    }

    public static Map<String, String> toStringMap(final String jsonString) {
        // Uses the same parsing and null rules as toMap.
        ObjectMapper mapper = new ObjectMapper();
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        try {
            return mapper.treeToValue(mapper.readTree(jsonString.getBytes()), Map.class);
        } catch (IOException | IllegalArgumentException ex) {
            return null;
        }
    }
}
