package com.beltera.mcs.views;

/**
 * The failure that ContactUs catches around its steps.
 */
public class ContactUs$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
