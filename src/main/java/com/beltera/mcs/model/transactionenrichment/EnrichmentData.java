package com.beltera.mcs.model.transactionenrichment;

import java.io.Serializable;

/**
 * What the enrichment service adds to a transaction (stored as JSON with the transaction and read
 * back with Gson): the merchant.
 */
public class EnrichmentData implements Serializable {

    private Merchant merchant;

    public Merchant getMerchant() {
        return merchant;
    }
}
