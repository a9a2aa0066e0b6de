package com.beltera.mcs.widgets;

/**
 * The failure that OndotCustomEditText catches around its steps.
 */
public class OndotCustomEditText$IOException extends RuntimeException {
}
