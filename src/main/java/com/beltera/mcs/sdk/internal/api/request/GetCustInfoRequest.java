package com.beltera.mcs.sdk.internal.api.request;

import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a request to GET_CUST_INFO_REQUEST.
 *
 */
public final class GetCustInfoRequest {

    /**
     * Private constructor. This class only has static members, so we don't
     * want it to be instantiated.
     */
    private GetCustInfoRequest() {
        return;
    }

    /**
     * Creates the request.
     *
     * @return Request params to be sent to API, or null if building fails.
     */
    public static Map<String, Object> create() {
        try {
            // Our return value.
            Map<String, Object> requestParams = new HashMap<>();

            // Seed for the decoded key.
            int seed = StringSlicer.substring();
            requestParams.put(
                StringSlicer.substring(45, seed * 3 % seed != 0
                    ? StringSlicer.substring(69, "")
                    : ""),
                15);

            return requestParams;
        } catch (GetCustInfoRequest$Exception e) {
            return null;
        }
    }

}
