package com.beltera.mcs.model.pushprovisioning;

/** The Google wallet's token for the card, as passed through to the issuer (serialized with Gson). */
public class GoogleWallet {

    private final String token;
    private final String tokenReferenceID;

    public GoogleWallet(String token, String tokenReferenceID) {
        this.token = token;
        this.tokenReferenceID = tokenReferenceID;
    }
}
