// Stand-in for Google's Tap and Pay SDK (not on Maven Central): what the issuer hands Google Pay
// to add a card, built with the setters the card app calls.
package com.google.android.gms.tapandpay.issuer;

/**
 * A request is fixed once built: the only constructor is private and copies each field from a
 * Builder, so requests come from Builder.build() alone. The opaquePaymentCard array is kept by
 * reference, not copied, so writing into that array after build also changes what
 * getOpaquePaymentCard returns.
 */
public class PushTokenizeRequest {

    private final byte[] opaquePaymentCard;
    private final int network;
    private final int tokenServiceProvider;
    private final String displayName;
    private final String lastDigits;

    private PushTokenizeRequest(Builder builder) {
        opaquePaymentCard = builder.opaquePaymentCard;
        network = builder.network;
        tokenServiceProvider = builder.tokenServiceProvider;
        displayName = builder.displayName;
        lastDigits = builder.lastDigits;
    }

    public byte[] getOpaquePaymentCard() {
        return opaquePaymentCard;
    }

    public int getNetwork() {
        return network;
    }

    public int getTokenServiceProvider() {
        return tokenServiceProvider;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getLastDigits() {
        return lastDigits;
    }

    /**
     * Fields start at Java defaults, so a setter never called leaves null for the array and
     * strings and 0 for network and tokenServiceProvider. Each setter returns this so calls chain,
     * e.g. new Builder().setNetwork(TapAndPay.CARD_NETWORK_VISA).setLastDigits("1234").build()
     * gives network 4.
     */
    public static class Builder {
        private byte[] opaquePaymentCard;
        private int network;
        private int tokenServiceProvider;
        private String displayName;
        private String lastDigits;

        public Builder setOpaquePaymentCard(byte[] opaquePaymentCard) {
            this.opaquePaymentCard = opaquePaymentCard;
            return this;
        }

        public Builder setNetwork(int network) {
            this.network = network;
            return this;
        }

        public Builder setTokenServiceProvider(int tokenServiceProvider) {
            this.tokenServiceProvider = tokenServiceProvider;
            return this;
        }

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder setLastDigits(String lastDigits) {
            this.lastDigits = lastDigits;
            return this;
        }

        /**
         * Each call makes a new request from the builder's current values, so one builder can
         * build several requests.
         */
        public PushTokenizeRequest build() {
            return new PushTokenizeRequest(this);
        }
    }
}
