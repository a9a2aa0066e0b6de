/*
 * An email payment token: it is fixed to EMAIL_TOKEN when built, and it returns the token's
 * contact value as the email.
 */
package com.banking.bankinglibrary.model.datacontainer.p2p;

/**
 * A contact's email address.
 */
public class P2PEmailToken extends P2PToken {
    public P2PEmailToken() {
        super(P2PContactTokenTypeEnum.EMAIL_TOKEN);
    }

    public String getEmail() {
        return getContactInfo();
    }
}
