/*
 * Adds wallet-list fields to the card type it extends, each stored as given with no checks.
 * Several accessors do not follow the field names: card id, type and user name use lower-case
 * getcardId-style names, and the number fields are read by getCrdNo and getCrdTypeWithNo but
 * written by setCardNumber and setCardTypeWithNumber. The two eligibility flags can be written
 * only together with the phone number.
 */
package com.beltera.mcs.spendinsights.model;

/**
 * A card as the digital wallet list shows it, and whether it can be added to a wallet.
 */
public class DigitalWalletModel extends com.beltera.mcs.model.OndotCard {

    private String cardId;
    private String cardType;
    private String cardUserName;
    private String cardNumber;
    private String cardTypeWithNumber;
    private String cardGroupId;
    private String currencySymbol;
    /**
     * A String, not a boolean; its text is kept and returned unparsed.
     */
    private String isCardOn;
    private String pno;
    /**
     * Has its own getter and setter, unlike the eligibility flags below.
     */
    private boolean cardCanAddToPush;
    private boolean isEligibleWallet;
    private boolean isEligibleSamsung;

    public String getcardId() {
        return cardId;
    }

    public void setcardId(String cardId) {
        this.cardId = cardId;
    }

    public String getcardType() {
        return cardType;
    }

    public void setcardType(String cardType) {
        this.cardType = cardType;
    }

    public String getcardUserName() {
        return cardUserName;
    }

    public void setcardUserName(String cardUserName) {
        this.cardUserName = cardUserName;
    }

    /**
     * Reads cardNumber, the field setCardNumber writes.
     */
    public String getCrdNo() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCrdTypeWithNo() {
        return cardTypeWithNumber;
    }

    public void setCardTypeWithNumber(String cardTypeWithNumber) {
        this.cardTypeWithNumber = cardTypeWithNumber;
    }

    public String getCardGroupId() {
        return cardGroupId;
    }

    public void setCardGroupId(String cardGroupId) {
        this.cardGroupId = cardGroupId;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getIsCardOn() {
        return isCardOn;
    }

    public void setIsCardOn(String isCardOn) {
        this.isCardOn = isCardOn;
    }

    public String getPno() {
        return pno;
    }

    public void setPno(String pno) {
        this.pno = pno;
    }

    public boolean isCardCanAddToPush() {
        return cardCanAddToPush;
    }

    public void setCardCanAddToPush(boolean cardCanAddToPush) {
        this.cardCanAddToPush = cardCanAddToPush;
    }

    /**
     * Stores both wallet eligibility flags and the phone number in one call.
     */
    public void setEligibleWithPno(boolean isEligibleWallet, boolean isEligibleSamsung, String pno) {
        this.isEligibleWallet = isEligibleWallet;
        this.isEligibleSamsung = isEligibleSamsung;
        // This also replaces any pno set by setPno; whichever call runs last decides what getPno
        // returns.
        this.pno = pno;
    }
}
