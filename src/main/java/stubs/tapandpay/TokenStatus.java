// Stand-in for Google's Tap and Pay SDK (not on Maven Central): the state of one card token and
// whether it is the wallet's default.
package com.google.android.gms.tapandpay.issuer;

public class TokenStatus {

    private final int tokenState;
    private final boolean selected;

    public TokenStatus(int tokenState, boolean selected) {
        this.tokenState = tokenState;
        this.selected = selected;
    }

    public int getTokenState() {
        return tokenState;
    }

    public boolean isSelected() {
        return selected;
    }
}
