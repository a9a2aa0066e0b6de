/*
 * Treats a DCS response as successful only when the response and its status are non-null and the
 * response code is 0.
 */
package com.beltera.mcs.dcs.api;

import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;

public class ResponseStatusHandler {

    public static boolean isSuccess(BaseDcsResponse baseDcsResponse) {
        return baseDcsResponse != null && baseDcsResponse.getResponseStatus() != null &&
                baseDcsResponse.getResponseStatus().getResponseCode() == 0;
    }

}
