package com.beltera.mcs.dcs.cardissuance.views.constants;

/**
 * Values the card issuance screens choose between.
 */
public class DcsUiConstants {

    private DcsUiConstants() {
    }

    /**
     * Whether the issued card comes as one card, or as a digital and a plastic card.
     */
    public enum CARD_ISSUANCE_POLICY {
        SINGLE,
        DUAL
    }
}
