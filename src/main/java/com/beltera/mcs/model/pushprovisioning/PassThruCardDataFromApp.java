package com.beltera.mcs.model.pushprovisioning;

/** The card data passed through to the issuer for push provisioning (serialized with Gson). */
public class PassThruCardDataFromApp {

    private final String cardNumber;
    private final String cardExpiry;
    private final String firstName;

    public PassThruCardDataFromApp(String cardNumber, String cardExpiry, String firstName) {
        this.cardNumber = cardNumber;
        this.cardExpiry = cardExpiry;
        this.firstName = firstName;
    }
}
