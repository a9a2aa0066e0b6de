// Stand-in for Google's Tap and Pay SDK (not on Maven Central): a card token in the wallet.
package com.google.android.gms.tapandpay.issuer;

public class TokenInfo {

    private final String fpanLastFour;
    private final String dpanLastFour;
    private final int tokenState;
    private final boolean isDefaultToken;
    /**
     * These two have no constructor argument and no setter, so every TokenInfo made through this
     * class reports null from getIssuerTokenId and 0 from getTokenServiceProvider.
     */
    private String issuerTokenId;
    private int tokenServiceProvider;

    /**
     * Values are stored as given, with no check of length or null.
     */
    public TokenInfo(String fpanLastFour, String dpanLastFour, int tokenState, boolean isDefaultToken) {
        this.fpanLastFour = fpanLastFour;
        this.dpanLastFour = dpanLastFour;
        this.tokenState = tokenState;
        this.isDefaultToken = isDefaultToken;
    }

    public String getFpanLastFour() {
        return fpanLastFour;
    }

    public String getDpanLastFour() {
        return dpanLastFour;
    }

    public int getTokenState() {
        return tokenState;
    }

    public boolean getIsDefaultToken() {
        return isDefaultToken;
    }

    public String getIssuerTokenId() {
        return issuerTokenId;
    }

    public int getTokenServiceProvider() {
        return tokenServiceProvider;
    }
}
