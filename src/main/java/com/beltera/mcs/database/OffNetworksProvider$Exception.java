package com.beltera.mcs.database;

/**
 * The failure that OffNetworksProvider catches around its steps.
 */
public class OffNetworksProvider$Exception extends RuntimeException {
}
