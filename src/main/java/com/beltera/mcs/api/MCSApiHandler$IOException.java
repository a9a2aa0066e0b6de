package com.beltera.mcs.api;

/**
 * The failure that MCSApiHandler catches around its steps.
 */
public class MCSApiHandler$IOException extends RuntimeException {
}
