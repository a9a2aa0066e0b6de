/*
 * Provides a lazily created shared web view client whose inherited error message is set from a
 * decoded label when it is constructed.
 */
package com.beltera.mcs.utils;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;

public class TermsAndConditionsInstance extends BaseWebViewClientInstance {

    private static TermsAndConditionsInstance instance;

    public TermsAndConditionsInstance(){
        this.errorMessage = StringDecoder.regionMatches("", 55);
    }

    public static TermsAndConditionsInstance getInstance() {
        // The first call creates the instance, and later calls return that same stored object.
        if (instance == null){
            instance = new TermsAndConditionsInstance();
        }
        return instance;
    }
}
