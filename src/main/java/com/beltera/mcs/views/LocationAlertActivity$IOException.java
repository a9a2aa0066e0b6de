package com.beltera.mcs.views;

/**
 * The failure that LocationAlertActivity catches around its steps.
 */
public class LocationAlertActivity$IOException extends RuntimeException {
}
