package com.beltera.mcs.database;

/**
 * The failure that CardsSharedUserProvider catches around its steps.
 */
public class CardsSharedUserProvider$IOException extends RuntimeException {
}
