package com.beltera.mcs.widgets;

/**
 * The failure that PagerContainer catches around its steps.
 */
public class PagerContainer$IOException extends RuntimeException {
}
