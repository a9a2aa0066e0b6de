package com.beltera.mcs.views.scancard;

/**
 * Picks the OCR framework that scans cards.
 */
public class OCRFrameworkProvider {

    public IOCRFramework getFramework() {
        return new DyScan();
    }
}
