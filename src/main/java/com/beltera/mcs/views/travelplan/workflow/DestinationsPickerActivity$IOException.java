package com.beltera.mcs.views.travelplan.workflow;

/**
 * The failure that DestinationsPickerActivity catches around its steps.
 */
public class DestinationsPickerActivity$IOException extends RuntimeException {
}
