package com.beltera.mcs.utils;

/**
 * The failure that UIInterfaceUtil catches around its steps.
 */
public class UIInterfaceUtil$ParseException extends RuntimeException {
}
