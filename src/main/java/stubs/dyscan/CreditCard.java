// Stand-in for the Dyneti DyScan card-scanning SDK (com.dyneti.android.dyscan, not available):
// the card a scan read, as the scan screen takes it from the result listener.
package com.dyneti.android.dyscan;

public class CreditCard {

    private final String cardNumber;
    private final int expiryMonth;
    private final int expiryYear;

    public CreditCard(String cardNumber, int expiryMonth, int expiryYear) {
        this.cardNumber = cardNumber;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public int getExpiryMonth() {
        return expiryMonth;
    }

    public int getExpiryYear() {
        return expiryYear;
    }
}
