package com.beltera.mcs.database.operation;

/**
 * The failure that MessageListOperation catches around its steps.
 */
public class MessageListOperation$NullPointerException extends NullPointerException {
}
