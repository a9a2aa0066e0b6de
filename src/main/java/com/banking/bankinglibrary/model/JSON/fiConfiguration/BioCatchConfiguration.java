package com.banking.bankinglibrary.model.JSON.fiConfiguration;

/** Where BioCatch sends its data (the WUP server) and the FI's BioCatch vendor id. */
public class BioCatchConfiguration implements FIConfiguration {
    private String wupURL;
    private String vendorId;

    public String getWupURL() {
        return wupURL;
    }

    public String getVendorId() {
        return vendorId;
    }
}
