/*
 * Holds the closing page answer as a list of Content entries, each with a page title, header title
 * and body text, next to the inherited response status. Nothing in this class assigns the fields,
 * so they only hold what is set from outside.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

/**
 * The texts of the page that closes a journey.
 */
public class ClosingPageResponse extends BaseDcsResponse {

    /**
     * Has no initializer, so it stays null until filled from outside; check it before indexing
     * into it.
     */
    private List<Content> responseDataList;

    public List<Content> getResponseDataList() {
        return responseDataList;
    }

    public static class Content {

        private String pageTitle;
        private String headerTitle;
        private String bodyText;

        public String getPageTitle() {
            return pageTitle;
        }

        public String getHeaderTitle() {
            return headerTitle;
        }

        public String getBodyText() {
            return bodyText;
        }
    }
}
