package com.beltera.mcs.views.scancard;

/**
 * Takes the card details that an OCR framework read.
 */
public interface IScanCardResultHandler {

    void handleScanCardResult(ScannedCardDetails scannedCardDetails);
}
