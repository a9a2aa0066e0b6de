package com.beltera.mcs.views;

/**
 * The failure that LoginFingerprint catches around its steps.
 */
public class LoginFingerprint$IOException extends RuntimeException {
}
