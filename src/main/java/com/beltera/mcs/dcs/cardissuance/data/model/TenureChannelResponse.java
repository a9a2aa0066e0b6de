/*
 * Carries a list of Content entries on top of the shared response base. Each entry holds the
 * TenureChannel list that the one-time code can be sent to.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

/**
 * The channels a one-time code can be sent to.
 */
public class TenureChannelResponse extends BaseDcsResponse {

    private List<Content> responseDataList;

    public List<Content> getResponseDataList() {
        return responseDataList;
    }

    public static class Content {

        private List<TenureChannel> tenureChannels;

        public List<TenureChannel> getTenureChannels() {
            return tenureChannels;
        }
    }
}
