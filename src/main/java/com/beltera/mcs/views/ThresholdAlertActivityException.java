package com.beltera.mcs.views;

/**
 * The failure that ThresholdAlertActivity catches around its steps.
 */
public class ThresholdAlertActivityException extends RuntimeException {
}
