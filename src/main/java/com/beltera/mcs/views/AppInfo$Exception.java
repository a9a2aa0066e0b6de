package com.beltera.mcs.views;

/**
 * The failure that AppInfo catches around its steps.
 */
public class AppInfo$Exception extends RuntimeException {
}
