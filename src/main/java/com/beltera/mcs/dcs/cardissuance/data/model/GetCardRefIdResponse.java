/*
 * Holds the card reference answer: a list of ResponseDataList entries, each with one
 * cardReferenceId, next to the inherited status.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

/**
 * The card reference of an issued card.
 */
public class GetCardRefIdResponse extends BaseDcsResponse {

    private List<ResponseDataList> responseDataList;

    public List<ResponseDataList> getResponseDataList() {
        return responseDataList;
    }

    /**
     * Despite its name, ResponseDataList is a single entry holding one card reference, not a list.
     */
    public static class ResponseDataList {

        private String cardReferenceId;

        public String getCardReferenceId() {
            return cardReferenceId;
        }
    }
}
