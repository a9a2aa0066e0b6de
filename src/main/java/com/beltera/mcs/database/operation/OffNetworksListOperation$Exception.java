package com.beltera.mcs.database.operation;

/**
 * The failure that OffNetworksListOperation catches around its steps.
 */
public class OffNetworksListOperation$Exception extends RuntimeException {
}
