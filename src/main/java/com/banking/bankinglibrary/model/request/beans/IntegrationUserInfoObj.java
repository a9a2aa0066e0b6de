package com.banking.bankinglibrary.model.request.beans;

/**
 * The data of the request for the receipts service's integration user of the signed-in user
 * (request type 1097; IntegrationUserRequest builds it from the session).
 */
public class IntegrationUserInfoObj extends BaseInfoObj {
    public IntegrationUserInfoObj() {
        setRequestType(1097);
    }
}
