package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

/**
 * The answer to starting or resuming an application: its reference and whether it is new.
 */
public class AppReferenceIdResponse extends BaseDcsResponse {

    private List<Content> responseDataList;

    public List<Content> getResponseDataList() {
        return responseDataList;
    }

    public static class Content {

        private String applicationReferenceId;
        private boolean newApplication;

        public String getApplicationReferenceId() {
            return applicationReferenceId;
        }

        public boolean isNewApplication() {
            return newApplication;
        }
    }
}
