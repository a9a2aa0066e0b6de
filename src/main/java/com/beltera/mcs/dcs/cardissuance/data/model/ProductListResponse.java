package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.ArrayList;

/**
 * The product cards the user can choose from.
 */
public class ProductListResponse extends BaseDcsResponse {

    private ArrayList<Card> cards;

    public ArrayList<Card> getCards() {
        return cards;
    }

    /**
     * One product card: its id, name, description and image.
     */
    public static class Card {

        private String id;
        private String name;
        private String description;
        private String encodedImage;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getEncodedImage() {
            return encodedImage;
        }
    }
}
