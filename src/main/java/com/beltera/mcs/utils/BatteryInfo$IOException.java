package com.beltera.mcs.utils;

/**
 * The failure that BatteryInfo catches around its steps.
 */
public class BatteryInfo$IOException extends RuntimeException {
}
