/*
 * Carries, on top of the shared response base, a list of Content entries that each name the
 * verification method as a string. Nothing here limits which names the string may hold.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

/**
 * How the user is to be verified.
 */
public class VerificationMethodTypeResponse extends BaseDcsResponse {

    private List<Content> responseDataList;

    public List<Content> getResponseDataList() {
        return responseDataList;
    }

    public static class Content {

        private String verificationMethod;

        public String getVerificationMethod() {
            return verificationMethod;
        }
    }
}
