/*
 * Single shared BaseWebViewClientInstance whose private constructor sets the inherited
 * errorMessage to a decoded string; getInstance builds it on the first call and returns that same
 * object afterward.
 */
package com.beltera.mcs.utils;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;

public class PrivacyPolicyInstance extends BaseWebViewClientInstance {

    private static PrivacyPolicyInstance instance;

    private PrivacyPolicyInstance() {
        int seed = StringDecoder.regionMatches();
        errorMessage = StringDecoder.regionMatches(seed * 3 % seed == 0 ? ""
                : StringDecoder.regionMatches("", 100), 87);
    }

    public static PrivacyPolicyInstance getInstance() {
        if (instance == null) instance = new PrivacyPolicyInstance();
        return instance;
    }
}
