package com.beltera.mcs.database;

/**
 * The failure that DynamicLinksPageStructureProvider catches around its steps.
 */
public class DynamicLinksPageStructureProvider$IOException extends RuntimeException {
}
