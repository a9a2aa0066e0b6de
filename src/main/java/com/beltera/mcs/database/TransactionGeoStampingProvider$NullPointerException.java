package com.beltera.mcs.database;

/**
 * The failure that TransactionGeoStampingProvider catches around its steps.
 */
public class TransactionGeoStampingProvider$NullPointerException extends NullPointerException {
}
