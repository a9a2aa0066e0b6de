package com.beltera.mcs.database;

/**
 * The failure that EnrichmentDataProvider catches around its steps.
 */
public class EnrichmentDataProvider$ParseException extends RuntimeException {
}
