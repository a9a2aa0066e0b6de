package com.beltera.mcs.database.operation;

/**
 * The failure that ClickToCallOperation catches around its steps.
 */
public class ClickToCallOperation$NullPointerException extends NullPointerException {
}
