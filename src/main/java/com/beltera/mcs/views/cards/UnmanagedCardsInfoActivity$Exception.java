package com.beltera.mcs.views.cards;

/**
 * The failure that UnmanagedCardsInfoActivity catches around its steps.
 */
public class UnmanagedCardsInfoActivity$Exception extends RuntimeException {
}
