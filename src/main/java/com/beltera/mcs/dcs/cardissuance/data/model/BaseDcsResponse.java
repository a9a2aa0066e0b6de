package com.beltera.mcs.dcs.cardissuance.data.model;

/**
 * What every card issuance answer holds: its status.
 */
public class BaseDcsResponse {

    private ResponseStatus responseStatus;

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    /**
     * The status of an answer: zero for success, and the message to show otherwise.
     */
    public static class ResponseStatus {

        private int responseCode;
        private String userMessage;

        public int getResponseCode() {
            return responseCode;
        }

        public String getUserMessage() {
            return userMessage;
        }
    }
}
