package com.beltera.mcs.dcs.api;

import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;

/**
 * The message to show for a card issuance answer that did not succeed.
 */
public class ErrorHandler {

    private ErrorHandler() {
    }

    /**
     * The user message of the answer's status, or null when the answer or its status is missing.
     */
    public static String getUserMessage(BaseDcsResponse response) {
        if (response == null || response.getResponseStatus() == null) {
            return null;
        }
        return response.getResponseStatus().getUserMessage();
    }
}
