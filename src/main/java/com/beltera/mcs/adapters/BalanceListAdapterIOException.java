package com.beltera.mcs.adapters;

/**
 * The failure the classes of this package catch around their steps.
 */
public class BalanceListAdapterIOException extends RuntimeException {
}
