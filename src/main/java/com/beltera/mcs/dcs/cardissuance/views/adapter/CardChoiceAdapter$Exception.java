package com.beltera.mcs.dcs.cardissuance.views.adapter;

/**
 * The failure that CardChoiceAdapter catches around its steps.
 */
public class CardChoiceAdapter$Exception extends RuntimeException {
}
