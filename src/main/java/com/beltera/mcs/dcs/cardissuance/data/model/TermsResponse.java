/*
 * Carries the terms and conditions text on top of the shared response base, wrapped in a list of
 * Content entries that each hold one text string.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

/**
 * The terms and conditions text.
 */
public class TermsResponse extends BaseDcsResponse {

    private List<Content> responseDataList;

    public List<Content> getResponseDataList() {
        return responseDataList;
    }

    public static class Content {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
