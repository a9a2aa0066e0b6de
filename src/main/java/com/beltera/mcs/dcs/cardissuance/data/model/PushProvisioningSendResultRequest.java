/*
 * A write-only request body with six string setters and no getters, so nothing here reads the
 * values back; they are seen only by whatever turns the object into the request.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

/**
 * The result of adding the issued card to a wallet, as it is reported back to the server.
 */
public class PushProvisioningSendResultRequest {

    /**
     * No constructor sets these fields, so any field whose setter is never called stays null.
     */
    private String resultCode;
    private String results;
    private String provisioningToken;
    private String userWalletId;
    private String walletType;
    private String paymentNetworkType;

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResults(String results) {
        this.results = results;
    }

    public void setProvisioningToken(String provisioningToken) {
        this.provisioningToken = provisioningToken;
    }

    public void setUserWalletId(String userWalletId) {
        this.userWalletId = userWalletId;
    }

    public void setWalletType(String walletType) {
        this.walletType = walletType;
    }

    public void setPaymentNetworkType(String paymentNetworkType) {
        this.paymentNetworkType = paymentNetworkType;
    }
}
