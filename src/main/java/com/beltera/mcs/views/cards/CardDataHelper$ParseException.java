package com.beltera.mcs.views.cards;

/**
 * The failure that CardDataHelper catches around its steps.
 */
public class CardDataHelper$ParseException extends RuntimeException {
}
