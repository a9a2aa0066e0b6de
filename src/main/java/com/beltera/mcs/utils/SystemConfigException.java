package com.beltera.mcs.utils;

/**
 * The failure that SystemConfigException catches around its steps.
 */
public class SystemConfigException extends RuntimeException {
}
