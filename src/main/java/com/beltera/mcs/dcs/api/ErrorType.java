package com.beltera.mcs.dcs.api;

/**
 * Why a card issuance request failed: no answer (network), an HTTP error, or an answer that
 * could not be used.
 */
public enum ErrorType {
    NETWORK,
    HTTP,
    UNKNOWN
}
