/*
 * Holds the card shown for a workflow step as plain text fields, with a check that its two
 * type-and-number lines are filled. Some fields can be read under two names: getCrdTypeWithNo,
 * getCrdTypeWithNo1, getUsername and getCrdNoMask return the same fields as their longer getters,
 * with no separate storage.
 */
package com.beltera.mcs.dynamicworkflow.views.models;

import java.io.Serializable;

/**
 * The card a workflow step is about, as its summary shows it.
 */
public class CardSummaryModel implements DynamicViewModel, Serializable {

    private String cardReferenceId;
    private String cardType;
    private String cardHolderName;
    private String cardNumberMask;
    private String currencySymbol;
    private String groupId;
    private String cardTypeWithNumber;
    /**
     * A second type-and-number line; validateCardInfo needs both it and cardTypeWithNumber.
     */
    private String cardTypeWithNumber1;
    private String usrName;

    public String getCardReferenceId() {
        return cardReferenceId;
    }

    public void setCardReferenceId(String cardReferenceId) {
        this.cardReferenceId = cardReferenceId;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public String getCardNumberMask() {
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

    public String getCardTypeWithNumber() {
        return cardTypeWithNumber;
    }

    public void setCardTypeWithNumber(String cardTypeWithNumber) {
        this.cardTypeWithNumber = cardTypeWithNumber;
    }

    public String getCardTypeWithNumber1() {
        return cardTypeWithNumber1;
    }

    public void setCardTypeWithNumber1(String cardTypeWithNumber1) {
        this.cardTypeWithNumber1 = cardTypeWithNumber1;
    }

    public String getUsrName() {
        return usrName;
    }

    public void setUsrName(String usrName) {
        this.usrName = usrName;
    }

    /**
     * Setting cardTypeWithNumber changes what this returns too, since both getters read one field.
     */
    public String getCrdTypeWithNo() {
        return cardTypeWithNumber;
    }

    public String getCrdTypeWithNo1() {
        return cardTypeWithNumber1;
    }

    public String getUsername() {
        return usrName;
    }

    public String getCrdNoMask() {
        return cardNumberMask;
    }

    /**
     * Whether the summary already holds the card's type and number lines.
     */
    public boolean validateCardInfo() {
        // Both strings must be non-null and non-empty: "VISA 1234" with "" gives false, and a
        // blank " " counts as filled because isEmpty only checks length. The null test runs first,
        // so isEmpty is never called on null.
        return cardTypeWithNumber != null && !cardTypeWithNumber.isEmpty()
                && cardTypeWithNumber1 != null && !cardTypeWithNumber1.isEmpty();
    }
}
