package com.beltera.mcs.dcs.cardissuance.views.adapter;

/**
 * The failure that CardChoiceDescriptionAdapter catches around its steps.
 */
public class CardChoiceDescriptionAdapter$NullPointerException extends NullPointerException {
}
