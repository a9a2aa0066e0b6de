package com.banking.bankinglibrary.model.datacontainer.billpay;

import java.util.ArrayList;
import java.util.List;

/**
 * A biller's e-bill enrollment: its status and its tokens (the fields of the biller's form, or a
 * "head" and "body" token that hold a web page), each with the values the user gave.
 */
public class EBillEnrollmentData {
    private String status;
    private List<Token> tokens = new ArrayList<>();

    /** A field of the enrollment: its id, the label shown and the values entered. */
    public static class Token {
        private String tokenId;
        private String displayLabel;
        private List<Value> responseValue = new ArrayList<>();

        public String getTokenId() {
            return tokenId;
        }

        public void setTokenId(String tokenId) {
            this.tokenId = tokenId;
        }

        public String getDisplayLabel() {
            return displayLabel;
        }

        public void setDisplayLabel(String displayLabel) {
            this.displayLabel = displayLabel;
        }

        public List<Value> getResponseValue() {
            return responseValue;
        }

        public void setResponseValue(List<Value> responseValue) {
            this.responseValue = responseValue;
        }
    }

    /** A value entered for a token. */
    public static class Value {
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Token> getTokens() {
        return tokens;
    }

    public void setTokens(List<Token> tokens) {
        this.tokens = tokens;
    }
}
