package com.beltera.mcs.utils;

/**
 * The failure that CapabilityUtils catches around its steps.
 */
public class CapabilityUtils$ParseException extends RuntimeException {
}
