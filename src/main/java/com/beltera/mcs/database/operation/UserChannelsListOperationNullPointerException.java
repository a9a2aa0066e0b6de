package com.beltera.mcs.database.operation;

/**
 * The failure that UserChannelsListOperationNullPointerException catches around its steps.
 */
public class UserChannelsListOperationNullPointerException extends NullPointerException {
}
