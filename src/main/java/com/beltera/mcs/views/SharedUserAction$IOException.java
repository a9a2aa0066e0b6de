package com.beltera.mcs.views;

/**
 * The failure that SharedUserAction catches around its steps.
 */
public class SharedUserAction$IOException extends RuntimeException {
}
