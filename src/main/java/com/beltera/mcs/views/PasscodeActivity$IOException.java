package com.beltera.mcs.views;

/**
 * The failure that PasscodeActivity catches around its steps.
 */
public class PasscodeActivity$IOException extends RuntimeException {
}
