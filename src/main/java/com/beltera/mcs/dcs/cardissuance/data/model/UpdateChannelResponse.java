/*
 * Carries the reply to choosing a one-time-code channel on top of the shared response base. It is
 * a list of Content entries, each with a state status string and the TenureChannel list, the same
 * pair that VerifyUserResponse.Content holds.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

/**
 * The answer to choosing the channel for the one-time code.
 */
public class UpdateChannelResponse extends BaseDcsResponse {

    private List<Content> responseDataList;

    public List<Content> getResponseDataList() {
        return responseDataList;
    }

    public static class Content {

        private String stateStatus;
        private List<TenureChannel> tenureChannels;

        public String getStateStatus() {
            return stateStatus;
        }

        public List<TenureChannel> getTenureChannels() {
            return tenureChannels;
        }
    }
}
