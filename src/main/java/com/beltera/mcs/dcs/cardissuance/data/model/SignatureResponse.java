/*
 * Carries the agreement the user is asked to sign, wrapped in a list of Content entries on top of
 * the shared response base. Each Content holds a title, a message, the agreement text and its
 * SignatureItem list.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

/**
 * The agreement to sign: its title, text and items.
 */
public class SignatureResponse extends BaseDcsResponse {

    /**
     * Nothing in this class sets the list, so it is null unless filled from outside; check it for
     * null and emptiness before taking an element.
     */
    private List<Content> responseDataList;

    public List<Content> getResponseDataList() {
        return responseDataList;
    }

    public static class Content {

        private String title;
        private String message;
        private String content;
        private List<SignatureItem> items;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getContent() {
            return content;
        }

        public List<SignatureItem> getItems() {
            return items;
        }
    }
}
