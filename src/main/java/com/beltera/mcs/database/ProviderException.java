package com.beltera.mcs.database;

/**
 * The failure the classes of this package catch around their steps.
 */
public class ProviderException extends RuntimeException {
}
