package com.banking.bankinglibrary.oauthauxclasses;

/**
 * The security data that signs a gateway request (its token or keys) could not be had, so the
 * request was not sent.
 */
public class GWSecurityException extends Exception {
    public GWSecurityException(String message) {
        super(message);
    }
}
