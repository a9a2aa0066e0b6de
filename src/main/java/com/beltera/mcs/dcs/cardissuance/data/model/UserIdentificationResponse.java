/*
 * Carries Content entries on top of the shared response base. Each entry pairs an identification
 * status string with the full names the user may choose from.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

/**
 * The names the user can identify as.
 */
public class UserIdentificationResponse extends BaseDcsResponse {

    private List<Content> responseDataList;

    public List<Content> getResponseDataList() {
        return responseDataList;
    }

    public static class Content {

        private String identificationStatus;
        /**
         * Null unless filled from outside; read it only after a null check.
         */
        private List<String> userFullNames;

        public String getIdentificationStatus() {
            return identificationStatus;
        }

        public List<String> getUserFullNames() {
            return userFullNames;
        }
    }
}
