package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

/**
 * The product cards of the card selection step, with their images, kept while the step lasts.
 */
public class CardBase64Image {

    private static CardBase64Image instance;

    private List<ProductListResponse.Card> card;

    private CardBase64Image() {
    }

    public static synchronized CardBase64Image getInstance() {
        if (instance == null) {
            instance = new CardBase64Image();
        }
        return instance;
    }

    public List<ProductListResponse.Card> getCard() {
        return card;
    }

    public void setCard(List<ProductListResponse.Card> card) {
        this.card = card;
    }

    public void clearData() {
        card = null;
    }
}
