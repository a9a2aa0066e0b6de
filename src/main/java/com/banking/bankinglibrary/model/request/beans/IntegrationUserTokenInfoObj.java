package com.banking.bankinglibrary.model.request.beans;

/**
 * The data of the request for the receipts service's token of the integration user (request type
 * 1098): the last token known, which the service may renew.
 */
public class IntegrationUserTokenInfoObj extends BaseInfoObj {
    private final String oldToken;

    public IntegrationUserTokenInfoObj(String oldToken) {
        this.oldToken = oldToken;
        setRequestType(1098);
    }

    public String getOldToken() {
        return oldToken;
    }
}
