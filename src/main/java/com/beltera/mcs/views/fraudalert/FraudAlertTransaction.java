/*
 * Carries one fraud alert transaction, first as FraudAlert.processTransaction fills it from the
 * alert map and then with the display fields the alert list adds for its rows. It is Serializable,
 * so a list of these can travel between screens in an intent or bundle.
 */
package com.beltera.mcs.views.fraudalert;

import java.io.Serializable;

/**
 * A transaction named in a fraud alert: its references, merchant, amount, currency and time, and
 * the enriched merchant logo if there is one; and, as the workflow's fraud alert list shows it, the
 * merchant place, date and time to show, whether the row is a header or a divider, and whether it
 * has a check box and is checked.
 */
public class FraudAlertTransaction implements Serializable {
    /**
     * FraudAlert.processTransaction fills the first ten fields from the map key of the same name,
     * each as the value's toString, or null when the key is missing.
     */
    private String fraudAlertTransactionReferenceId;
    private String transactionReferenceId;
    private String merchantName;
    private String merchantCity;
    private String merchantState;
    private String transactionCurrencyCode;
    /**
     * Kept as text exactly as the map gave it; no parsing or currency formatting is done here.
     */
    private String transactionAmount;
    private String fraudAlertTransactionTime;
    /**
     * True only when the map's enriched value reads as true, ignoring case, through
     * Boolean.parseBoolean; a missing value or anything else, such as yes, gives false.
     */
    private boolean enriched;
    private String enrichedMerchantUrl;
    /**
     * The display fields from here on are never set from the alert map, so they stay null or false
     * until the screen that lists the alerts sets them.
     */
    private String merchantPlace;
    private String transactionDate;
    private String transactionTime;
    /**
     * Whether the row offers a check box, kept apart from whether the transaction is ticked in
     * transactionSelected; the two flags are set independently.
     */
    private boolean checkBoxVisible;
    private boolean transactionSelected;
    /**
     * Mark a list row used as a section header or a divider rather than a transaction; both start
     * false.
     */
    private boolean header;
    private boolean divider;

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

    public String getMerchantPlace() {
        return merchantPlace;
    }

    public void setMerchantPlace(String merchantPlace) {
        this.merchantPlace = merchantPlace;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public boolean isCheckBoxVisible() {
        return checkBoxVisible;
    }

    public void setCheckBoxVisible(boolean checkBoxVisible) {
        this.checkBoxVisible = checkBoxVisible;
    }

    public boolean isTransactionSelected() {
        return transactionSelected;
    }

    public void setTransactionSelected(boolean transactionSelected) {
        this.transactionSelected = transactionSelected;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public boolean isDivider() {
        return divider;
    }

    public void setDivider(boolean divider) {
        this.divider = divider;
    }
}
