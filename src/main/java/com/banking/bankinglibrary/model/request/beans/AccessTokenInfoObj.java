package com.banking.bankinglibrary.model.request.beans;

/**
 * The data of the legacy OAuth access-token request: when a retail profile is linked, the
 * consumer key and secret of the profile being linked sign it.
 */
public class AccessTokenInfoObj extends BaseInfoObj {
    private String linkingConsumerKey;
    private String linkingConsumerSecret;

    public String getLinkingConsumerKey() {
        return linkingConsumerKey;
    }

    public void setLinkingConsumerKey(String linkingConsumerKey) {
        this.linkingConsumerKey = linkingConsumerKey;
    }

    public String getLinkingConsumerSecret() {
        return linkingConsumerSecret;
    }

    public void setLinkingConsumerSecret(String linkingConsumerSecret) {
        this.linkingConsumerSecret = linkingConsumerSecret;
    }
}
