/*
 * Carries the fees-and-adjustments search criteria for one card as plain fields with getters and
 * setters. Each kind of criterion pairs a boolean flag with its String values: amountSearch with
 * amount, amountRangeSearch with fromAmount and toAmount, dateRangeSearch with startDate and
 * endDate, and textSearch with searchText. Flags and values are independent, so a value can be set
 * while its flag is false, and whoever builds the request decides which pairs to read.
 */
package com.beltera.mcs.model;

/**
 * What the fees and adjustments search looks for on one card: an amount, an amount range, a date
 * range and/or a text.
 */
public class FeesSearchModel {

    private String cardReferenceId;
    /**
     * Flags default to false, so a fresh instance asks for no criterion until a setter turns one
     * on.
     */
    private boolean amountSearch;
    private String amount;
    private boolean amountRangeSearch;
    /**
     * Amounts are kept as text exactly as given; nothing here parses them or checks that
     * fromAmount is at most toAmount.
     */
    private String fromAmount;
    private String toAmount;
    private boolean dateRangeSearch;
    /**
     * Dates are Strings with no format enforced here; their format is whatever the caller stores.
     */
    private String startDate;
    private String endDate;
    private boolean textSearch;
    private String searchText;

    public String getCardReferenceId() {
        return cardReferenceId;
    }

    public void setCardReferenceId(String cardReferenceId) {
        this.cardReferenceId = cardReferenceId;
    }

    public boolean isAmountSearch() {
        return amountSearch;
    }

    public void setAmountSearch(boolean amountSearch) {
        this.amountSearch = amountSearch;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isAmountRangeSearch() {
        return amountRangeSearch;
    }

    public void setAmountRangeSearch(boolean amountRangeSearch) {
        this.amountRangeSearch = amountRangeSearch;
    }

    public String getFromAmount() {
        return fromAmount;
    }

    public void setFromAmount(String fromAmount) {
        this.fromAmount = fromAmount;
    }

    public String getToAmount() {
        return toAmount;
    }

    public void setToAmount(String toAmount) {
        this.toAmount = toAmount;
    }

    public boolean isDateRangeSearch() {
        return dateRangeSearch;
    }

    public void setDateRangeSearch(boolean dateRangeSearch) {
        this.dateRangeSearch = dateRangeSearch;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public boolean isTextSearch() {
        return textSearch;
    }

    public void setTextSearch(boolean textSearch) {
        this.textSearch = textSearch;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
