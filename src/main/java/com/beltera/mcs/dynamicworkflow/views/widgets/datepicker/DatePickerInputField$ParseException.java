package com.beltera.mcs.dynamicworkflow.views.widgets.datepicker;

/**
 * The failure that DatePickerInputField catches around its steps.
 */
public class DatePickerInputField$ParseException extends RuntimeException {
}
