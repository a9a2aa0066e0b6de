package com.beltera.mcs.model;

import java.io.Serializable;

/** The card's entry in a card list, which an {@link OndotCard} carries along (OndotCard is serialized). */
public class CardItemModel implements Serializable {
}
