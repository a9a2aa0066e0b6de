package com.beltera.mcs.database.operation;

/**
 * The failure that SubscriberSummaryOperation catches around its steps.
 */
public class SubscriberSummaryOperation$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
