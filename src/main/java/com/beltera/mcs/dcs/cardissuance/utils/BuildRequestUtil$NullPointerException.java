package com.beltera.mcs.dcs.cardissuance.utils;

/**
 * The failure that BuildRequestUtil catches around its steps.
 */
public class BuildRequestUtil$NullPointerException extends NullPointerException {
}
