package com.beltera.mcs.adapters;

/**
 * The failure that BaseSpinnerAdapter catches around its steps.
 */
public class BaseSpinnerAdapter$IOException extends RuntimeException {
}
