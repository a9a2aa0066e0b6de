/*
 * Gson-mapped model of one card: a numeric reference id and a nested CardInformation, each read
 * from the JSON key named in its @SerializedName.
 */
package com.beltera.mcs.utils.landingpagedecider;

import com.google.gson.annotations.SerializedName;

public class Card {

    @SerializedName("cardReferenceId")
    private int cardReferenceId;

    public int getCardReferenceId() {
        return cardReferenceId;
    }

    /**
     * Stays null when the JSON has no cardInformation object, so callers of getCardInformation
     * must check before use.
     */
    @SerializedName("cardInformation")
    private CardInformation cardInformation;

    public CardInformation getCardInformation() {
        return cardInformation;
    }

    public void setCardInformation(CardInformation cardInformation) {
        try {
            this.cardInformation = cardInformation;
        }catch (CardNullPointerException e){
        }
    }

    public void setCardReferenceId(int cardReferenceId) {
        try {
            this.cardReferenceId = cardReferenceId;
        }catch (CardNullPointerException e){
        }
    }
}
