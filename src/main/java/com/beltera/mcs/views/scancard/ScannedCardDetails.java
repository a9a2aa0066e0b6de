package com.beltera.mcs.views.scancard;

/**
 * What the card scanner read off a card: its number and expiry date.
 */
public class ScannedCardDetails {
    private String crdNo;
    private String expiryDate;

    public String getCrdNo() {
        return crdNo;
    }

    public void setCrdNo(String crdNo) {
        this.crdNo = crdNo;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }
}
