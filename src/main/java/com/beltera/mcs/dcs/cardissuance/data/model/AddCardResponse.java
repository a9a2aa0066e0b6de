package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

/**
 * The answer to adding the issued card: the references of the added cards.
 */
public class AddCardResponse extends BaseDcsResponse {

    private List<Content> responseDataList;

    public List<Content> getResponseDataList() {
        return responseDataList;
    }

    public static class Content {

        private List<String> cardReferenceIds;

        public List<String> getCardReferenceIds() {
            return cardReferenceIds;
        }
    }
}
