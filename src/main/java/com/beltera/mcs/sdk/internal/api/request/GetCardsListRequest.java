package com.beltera.mcs.sdk.internal.api.request;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.ApiBitmapUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a request to GET_CARDS_LIST.
 *
 */
public class GetCardsListRequest {

    /**
     * Private constructor. This class only has static members, so we don't
     * want it to be instantiated.
     */
    private GetCardsListRequest() {
        return;
    }

    /**
     * Creates the request.
     *
     * @param context Context.
     *
     * @return Request params to be sent to API.
     */
    public static Map<String, Object> create(Context context) {

        // Our return value.
        Map<String, Object> requestParams = new HashMap<>();

        // Seed for the decoded key.
        int seed = StringSlicer.substring();
        requestParams.put(
            StringSlicer.substring(10, seed * 2 % seed != 0
                ? StringDecoder.regionMatches("", 119)
                : ""),
            ApiBitmapUtils.getGetCardDetailsBitmap(context)
        );

        return requestParams;
    }

}
