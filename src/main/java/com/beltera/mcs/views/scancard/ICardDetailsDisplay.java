package com.beltera.mcs.views.scancard;

/**
 * A screen that shows the details of a scanned card in its fields.
 */
public interface ICardDetailsDisplay {

    void displayCardDetails(ScannedCardDetails scannedCardDetails);
}
