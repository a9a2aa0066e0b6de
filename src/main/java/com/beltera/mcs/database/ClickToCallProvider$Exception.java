package com.beltera.mcs.database;

/**
 * The failure that ClickToCallProvider catches around its steps.
 */
public class ClickToCallProvider$Exception extends RuntimeException {
}
