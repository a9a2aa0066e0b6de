/*
 * Holds the status block that Jackson maps out of an API response. Fields missing from the JSON
 * keep their defaults, so responseCode reads 0 and the rest null, and unknown JSON properties are
 * skipped.
 */
package com.beltera.mcs.dynamicworkflow.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Map;

/**
 * The status part of a card app API response.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class McsResponseStatus {

    private int responseCode;
    private String messageCode;
    private String userMessage;
    /**
     * Free-form extra data whose values can be of any JSON type, such as nested maps or lists; it
     * is null when the response omits it.
     */
    private Map<String, Object> additionalInfo;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public void setUserMessage(String userMessage) {
        this.userMessage = userMessage;
    }

    public Map<String, Object> getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(Map<String, Object> additionalInfo) {
        this.additionalInfo = additionalInfo;
    }
}
