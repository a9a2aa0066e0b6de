package com.beltera.mcs.dynamicworkflow.views.creator;

/**
 * The failure that CustomRecyclerViewCreator catches around its steps.
 */
public class CustomRecyclerViewCreator$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
