/*
 * Carries the reply to submitting the user's identity on top of the shared response base: a list
 * of Content entries, each holding one identification status string.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

public class UserIdentitySubmitResponse extends BaseDcsResponse {

    private List<Content> responseDataList;

    public List<Content> getResponseDataList() {
        return responseDataList;
    }

    public static class Content {

        private String identificationStatus;

        public String getIdentificationStatus() {
            return identificationStatus;
        }
    }
}
