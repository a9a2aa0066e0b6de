package com.beltera.mcs.model.pushprovisioning;

/**
 * What the app passes through to the issuer for push provisioning: the wallet and the encoded
 * wallet and card data (serialized with Gson, then Base64-encoded).
 */
public class PassThruFromApp {

    private final String wallet;
    private final String walletData;
    private final String cardData;

    public PassThruFromApp(String wallet, String walletData, String cardData) {
        this.wallet = wallet;
        this.walletData = walletData;
        this.cardData = cardData;
    }
}
