/*
 * Holds the instant issuance answer: a list of entries, each with the issued card details, the
 * issuance policy, a state status and the user details, next to the inherited status. The class
 * only exposes getters; nothing here fills the fields.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

/**
 * The instantly issued cards, the card holder and whether one or two cards are issued.
 */
public class InstantCardInfoResponse extends BaseDcsResponse {

    private List<ResponseDataList> responseDataList;

    public List<ResponseDataList> getResponseDataList() {
        return responseDataList;
    }

    public static class ResponseDataList {

        /**
         * Each element is an InstantCardDetails with the card type, masked number and image.
         */
        private List<InstantCardDetails> cardDetails;
        /**
         * cardIssuancePolicy and stateStatus are plain strings, and this class defines no allowed
         * values for them.
         */
        private String cardIssuancePolicy;
        private String stateStatus;
        private UserDetails userDetails;

        public List<InstantCardDetails> getCardDetails() {
            return cardDetails;
        }

        public String getCardIssuancePolicy() {
            return cardIssuancePolicy;
        }

        public String getStateStatus() {
            return stateStatus;
        }

        public UserDetails getUserDetails() {
            return userDetails;
        }
    }
}
