/*
 * Read-only view of a merchant's enrichment fields. The class has no setters or constructor, so an
 * instance carries only values written into its fields directly, as a reflective JSON reader does;
 * otherwise every getter returns null.
 */
package com.beltera.mcs.model.transactionenrichment;

import java.io.Serializable;

/** The merchant of a transaction as the enrichment data describes it. */
public class Merchant implements Serializable {

    private String name;
    private String logoURL;
    /**
     * Address and hours are nested objects that may be null, so callers must check them before
     * reading their parts.
     */
    private MerchantAddress address;
    private MerchantHour hours;
    private String url;
    private String email;
    private String phone;
    private String storeNumber;
    private String paymentServiceProvider;
    private String purchasedService;

    public String getName() {
        return name;
    }

    public String getLogoURL() {
        return logoURL;
    }

    public MerchantAddress getAddress() {
        return address;
    }

    public MerchantHour getHours() {
        return hours;
    }

    public String getUrl() {
        return url;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    public String getPaymentServiceProvider() {
        return paymentServiceProvider;
    }

    public String getPurchasedService() {
        return purchasedService;
    }
}
