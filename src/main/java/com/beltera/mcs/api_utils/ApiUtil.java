/*
 * Holds an empty BASE_URL constant and one shared OkHttpClient created on first use; the
 * constructor always throws, so the class is used only through static members.
 */
package com.beltera.mcs.api_utils;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;

import okhttp3.OkHttpClient;

public class ApiUtil {
    public static final String BASE_URL = "";
    private static OkHttpClient client;

    private ApiUtil() {
        // Exists only to defeat instantiation.
        int factor;
        throw new IllegalStateException(
                StringDecoder.regionMatches((factor = StringDecoder.regionMatches())
                        * 5 % factor == 0 ? "" : StringDecoder.regionMatches("", 113), -68));
    }

    public static OkHttpClient getClient() {
        // Later calls return the same client.
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

}
