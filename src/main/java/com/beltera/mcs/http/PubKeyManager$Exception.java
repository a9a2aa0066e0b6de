package com.beltera.mcs.http;

/**
 * The failure that PubKeyManager catches around its steps.
 */
public class PubKeyManager$Exception extends RuntimeException {
}
