package com.beltera.mcs.views.clicktocall;

/**
 * The failure that CallToPhoneHelper catches around its steps.
 */
public class CallToPhoneHelper$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
