/*
 * Holds the card fields that the alert screens show, filled one at a time through setters. No
 * accessor checks its value, so each field stays null until set. Because the class is
 * Serializable, every field it declares must stay serializable; all are Strings now.
 */
package com.beltera.mcs.model;

import java.io.Serializable;

/**
 * The short description of a card that the alert screens show: holder, type, masked number,
 * currency and the group of its alert settings.
 */
public class CardSummary implements Serializable {

    private String cardReferenceId;
    private String cardHolderName;
    private String cardType;
    private String cardNumberMask;
    private String currencySymbol;
    private String groupId;

    public void setCardReferenceId(String cardReferenceId) {
        this.cardReferenceId = cardReferenceId;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /**
     * Returns cardNumberMask, the value setCardNumberMask stores; the getter and setter are
     * spelled differently, so search for both names when renaming.
     */
    public String getCrdNoMask() {
        return cardNumberMask;
    }

    public void setCardNumberMask(String cardNumberMask) {
        this.cardNumberMask = cardNumberMask;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
