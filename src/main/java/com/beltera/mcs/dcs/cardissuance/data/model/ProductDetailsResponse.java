/*
 * Holds the product details answer: each entry carries the issuance policy, the ProductDetails and
 * a state status, next to the inherited status. All fields are read-only here.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

/**
 * The details of the chosen product and whether one or two cards are issued.
 */
public class ProductDetailsResponse extends BaseDcsResponse {

    private List<ResponseDataList> responseDataList;

    public List<ResponseDataList> getResponseDataList() {
        return responseDataList;
    }

    public static class ResponseDataList {

        /**
         * A plain string; this class defines no allowed values for the policy.
         */
        private String cardIssuancePolicy;
        private ProductDetails productDetails;
        private String stateStatus;

        public String getCardIssuancePolicy() {
            return cardIssuancePolicy;
        }

        public ProductDetails getProductDetails() {
            return productDetails;
        }

        public String getStateStatus() {
            return stateStatus;
        }
    }
}
