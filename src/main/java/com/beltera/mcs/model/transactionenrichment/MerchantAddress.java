/*
 * Read-only address of five strings with getters only. Values arrive only through direct field
 * writes such as reflective deserialization, and any part may be null, so callers should check
 * each one.
 */
package com.beltera.mcs.model.transactionenrichment;

import java.io.Serializable;

/** The merchant's address in the transaction enrichment data. */
public class MerchantAddress implements Serializable {

    private String streetAddress;
    private String city;
    private String state;
    private String postalCode;
    private String country;

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCountry() {
        return country;
    }
}
