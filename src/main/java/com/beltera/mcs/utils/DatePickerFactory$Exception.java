package com.beltera.mcs.utils;

/**
 * The failure that DatePickerFactory catches around its steps.
 */
public class DatePickerFactory$Exception extends RuntimeException {
}
