package com.banking.bankinglibrary.model.datacontainer.p2p;

/**
 * A contact's mobile number (digits only).
 */
public class P2PPhoneToken extends P2PToken {
    public P2PPhoneToken() {
        super(P2PContactTokenTypeEnum.PHONE_TOKEN);
    }

    public String getPhoneNumber() {
        return getContactInfo();
    }
}
