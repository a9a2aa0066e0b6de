package com.beltera.mcs.dynamicworkflow.views.creator;

/**
 * The failure that CardEntryViewCreator catches around its steps.
 */
public class CardEntryViewCreator$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
