package com.beltera.mcs.database;

/**
 * The failure that CardAccountMappingProvider catches around its steps.
 */
public class CardAccountMappingProvider$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
