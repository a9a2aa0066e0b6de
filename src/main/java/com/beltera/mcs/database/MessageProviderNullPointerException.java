package com.beltera.mcs.database;

/**
 * The failure that MessageProviderNullPointerException catches around its steps.
 */
public class MessageProviderNullPointerException extends NullPointerException {
}
