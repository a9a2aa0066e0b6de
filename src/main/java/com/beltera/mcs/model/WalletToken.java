package com.beltera.mcs.model;

import com.google.android.gms.tapandpay.issuer.TokenInfo;

/**
 * A card's token in the Google wallet, as the push provisioning helper lists them: which card it
 * stands for (last four of the card or of the device number), its state and whether it is the
 * wallet's default card.
 */
public class WalletToken {

    private String issuerTokenId;
    private String fpanLastFour;
    private String dpanLastFour;
    private int tokenServiceProvider;
    private int tokenState;
    private boolean isDefaultToken;

    public WalletToken(TokenInfo token) {
        this.issuerTokenId = token.getIssuerTokenId();
        this.fpanLastFour = token.getFpanLastFour();
        this.dpanLastFour = token.getDpanLastFour();
        this.tokenServiceProvider = token.getTokenServiceProvider();
        this.tokenState = token.getTokenState();
        this.isDefaultToken = token.getIsDefaultToken();
    }

    public WalletToken(String issuerTokenId, String fpanLastFour, int tokenServiceProvider, int tokenState,
                       boolean isDefaultToken) {
        this.issuerTokenId = issuerTokenId;
        this.fpanLastFour = fpanLastFour;
        this.tokenServiceProvider = tokenServiceProvider;
        this.tokenState = tokenState;
        this.isDefaultToken = isDefaultToken;
    }

    public String getIssuerTokenId() {
        return issuerTokenId;
    }

    public String getFpanLastFour() {
        return fpanLastFour;
    }

    public String getDpanLastFour() {
        return dpanLastFour;
    }

    public int getTokenServiceProvider() {
        return tokenServiceProvider;
    }

    public int getTokenState() {
        return tokenState;
    }

    public boolean getIsDefaultToken() {
        return isDefaultToken;
    }

    public boolean isDefaultToken() {
        return isDefaultToken;
    }
}
