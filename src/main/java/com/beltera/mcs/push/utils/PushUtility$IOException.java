package com.beltera.mcs.push.utils;

/**
 * The failure that PushUtility catches around its steps.
 */
public class PushUtility$IOException extends RuntimeException {
}
