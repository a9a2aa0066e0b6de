/*
 * Serializable value holder for a card product: APR, credit limit and account detail kept as plain
 * strings, plus a nested ProductDescription. The nested class uses Gson's SerializedName so that
 * JSON members named "0" and "1" fill first and second, letting an object keyed by indices be read
 * without an array.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ProductDetails implements Serializable {

    /**
     * Numeric terms are kept as strings, so any parsing or formatting is left to callers.
     */
    private String apr;

    private String creditLimit;

    private String accountDetail;

    private ProductDescription productDescriptions;

    public String getAccountDetail () {
        return accountDetail;
    }

    public String getApr () {
        return apr;
    }

    public String getCreditLimit() {
        return creditLimit;
    }

    public ProductDescription getProductDescriptions() {
        return productDescriptions;
    }

    public void setAccountDetail (String accountDetail) {
        this.accountDetail = accountDetail;
    }

    public void setApr (String apr) {
        this.apr = apr;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setProductDescriptions(ProductDescription productDescriptions) {
        this.productDescriptions = productDescriptions;
    }

    public static class ProductDescription implements Serializable {

        /**
         * Gson fills this from the JSON key "0"; if that key is absent, the field stays null.
         */
        @SerializedName("0")
        private String first;

        @SerializedName("1")
        private String second;

        public String getFirst() {
            return first;
        }

        public String getSecond() {
            return second;
        }

        public void setFirst(String first) {
            this.first = first;
        }

        public void setSecond(String second) {
            this.second = second;
        }
    }

}
