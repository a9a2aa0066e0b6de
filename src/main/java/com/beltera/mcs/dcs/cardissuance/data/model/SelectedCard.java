package com.beltera.mcs.dcs.cardissuance.data.model;

/**
 * The product card the user picked on the card selection screen.
 */
public class SelectedCard {

    private final String cardId;
    private final String encodedImage;
    private final String name;

    public SelectedCard(String cardId, String encodedImage, String name) {
        this.cardId = cardId;
        this.encodedImage = encodedImage;
        this.name = name;
    }

    public String getCardId() {
        return cardId;
    }
}
