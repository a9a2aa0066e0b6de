package com.beltera.mcs.database;

/**
 * The failure that AccountProvider catches around its steps.
 */
public class AccountProvider$NullPointerException extends NullPointerException {
}
