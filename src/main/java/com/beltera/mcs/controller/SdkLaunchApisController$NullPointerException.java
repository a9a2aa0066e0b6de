package com.beltera.mcs.controller;

/**
 * The failure that SdkLaunchApisController catches around its steps.
 */
public class SdkLaunchApisController$NullPointerException extends NullPointerException {
}
