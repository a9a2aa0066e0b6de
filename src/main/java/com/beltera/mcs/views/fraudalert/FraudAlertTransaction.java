package com.beltera.mcs.views.fraudalert;

import java.io.Serializable;

/**
 * A transaction named in a fraud alert: its references, merchant, amount, currency and time, and
 * the enriched merchant logo if there is one.
 */
public class FraudAlertTransaction implements Serializable {
    private String fraudAlertTransactionReferenceId;
    private String transactionReferenceId;
    private String merchantName;
    private String merchantCity;
    private String merchantState;
    private String transactionCurrencyCode;
    private String transactionAmount;
    private String fraudAlertTransactionTime;
    private boolean enriched;
    private String enrichedMerchantUrl;

    public String getFraudAlertTransactionReferenceId() {
        return fraudAlertTransactionReferenceId;
    }

    public void setFraudAlertTransactionReferenceId(String fraudAlertTransactionReferenceId) {
        this.fraudAlertTransactionReferenceId = fraudAlertTransactionReferenceId;
    }

    public String getTransactionReferenceId() {
        return transactionReferenceId;
    }

    public void setTransactionReferenceId(String transactionReferenceId) {
        this.transactionReferenceId = transactionReferenceId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantCity() {
        return merchantCity;
    }

    public void setMerchantCity(String merchantCity) {
        this.merchantCity = merchantCity;
    }

    public String getMerchantState() {
        return merchantState;
    }

    public void setMerchantState(String merchantState) {
        this.merchantState = merchantState;
    }

    public String getTransactionCurrencyCode() {
        return transactionCurrencyCode;
    }

    public void setTransactionCurrencyCode(String transactionCurrencyCode) {
        this.transactionCurrencyCode = transactionCurrencyCode;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public String getFraudAlertTransactionTime() {
        return fraudAlertTransactionTime;
    }

    public void setFraudAlertTransactionTime(String fraudAlertTransactionTime) {
        this.fraudAlertTransactionTime = fraudAlertTransactionTime;
    }

    public boolean isEnriched() {
        return enriched;
    }

    public void setEnriched(boolean enriched) {
        this.enriched = enriched;
    }

    public String getEnrichedMerchantUrl() {
        return enrichedMerchantUrl;
    }

    public void setEnrichedMerchantUrl(String enrichedMerchantUrl) {
        this.enrichedMerchantUrl = enrichedMerchantUrl;
    }

}
