/*
 * Builds a group header through one of two constructors, a place or a month, then fills totals,
 * counts, ids and display text through setters. Equality and hashing read only label, monthHeader
 * and locationCluster, so the many display fields can change without affecting where a header sits
 * in a map.
 */
package com.beltera.mcs.spendinsights.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The head of a group of transactions in the spend lists: a month, a merchant type or a place,
 * with the group's total, count and transaction ids. Groups are kept in maps keyed by their
 * header, so two headers made for the same place or the same month are equal.
 */
public class MySpendTransactionHeader {

    /**
     * The key text: the region for a place header, the month name for a month header.
     */
    private final String label;
    private final boolean monthHeader;

    /**
     * Set only by the place constructor; null on month headers.
     */
    private String region;
    private boolean locationCluster;
    private boolean isOthers;
    private boolean emptyView;
    private boolean titleHeader;
    private String titleHeaderText;
    private String countryCode;
    private String countryName;
    private String merchantCode;
    private String merchantName;
    private int month;
    /**
     * Set by the month constructor and its setter; setMonthName leaves label unchanged, so
     * renaming does not change equality.
     */
    private String monthName;
    private int year;
    /**
     * Stored as text, unlike the numeric count in Insights.
     */
    private String numberOfTransaction;
    private double totalSpend;
    /**
     * Both lists start empty rather than null, so callers can add to them at once; the setters may
     * replace them with any list, null included.
     */
    private List<String> transactionIds = new ArrayList<>();
    private List<Long> transactionTime = new ArrayList<>();

    /**
     * A header for the transactions of a place (a country, state or city).
     */
    public MySpendTransactionHeader(String region, boolean locationCluster) {
        this.label = region;
        this.monthHeader = false;
        // There is no setter for region, so it stays equal to label.
        this.region = region;
        this.locationCluster = locationCluster;
    }

    /**
     * A header for the transactions of a month: grouped by date, or by merchant type within it.
     */
    public MySpendTransactionHeader(boolean monthHeader, String monthName) {
        this.label = monthName;
        // Headers with the same month name but different flags are not equal, so they key separate
        // groups.
        this.monthHeader = monthHeader;
        this.monthName = monthName;
    }

    public String getRegion() {
        return region;
    }

    public boolean isLocationCluster() {
        return locationCluster;
    }

    /**
     * Part of equality and the hash, so change it before the header is put in a map, not after.
     */
    public void setLocationCluster(boolean locationCluster) {
        this.locationCluster = locationCluster;
    }

    public boolean getIsOthers() {
        return isOthers;
    }

    public void setIsOthers(boolean isOthers) {
        this.isOthers = isOthers;
    }

    public boolean isEmptyView() {
        return emptyView;
    }

    public void setEmptyView(boolean emptyView) {
        this.emptyView = emptyView;
    }

    public boolean isTitleHeader() {
        return titleHeader;
    }

    public void setTitleHeader(boolean titleHeader) {
        this.titleHeader = titleHeader;
    }

    /**
     * Returns the text field; isTitleHeader reads the flag, and the two setTitleHeader overloads
     * write each of them.
     */
    public String getTitleHeader() {
        return titleHeaderText;
    }

    public void setTitleHeader(String titleHeaderText) {
        this.titleHeaderText = titleHeaderText;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getNumberOfTransaction() {
        return numberOfTransaction;
    }

    public void setNumberOfTransaction(String numberOfTransaction) {
        this.numberOfTransaction = numberOfTransaction;
    }

    public double getTotalSpend() {
        return totalSpend;
    }

    public void setTotalSpend(double totalSpend) {
        this.totalSpend = totalSpend;
    }

    public List<String> getTransactionIds() {
        return transactionIds;
    }

    public void setTransactionIds(List<String> transactionIds) {
        this.transactionIds = transactionIds;
    }

    public List<Long> getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(List<Long> transactionTime) {
        this.transactionTime = transactionTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MySpendTransactionHeader)) {
            return false;
        }
        MySpendTransactionHeader that = (MySpendTransactionHeader) o;
        // Example: two place headers built as ("Texas", true) are equal, while ("Texas", false)
        // differs from both, and totals or ids never enter the check.
        return monthHeader == that.monthHeader
                && locationCluster == that.locationCluster
                && Objects.equals(label, that.label);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal headers land in the same map
        // bucket.
        return Objects.hash(label, monthHeader, locationCluster);
    }
}
