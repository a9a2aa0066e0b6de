package com.beltera.mcs.views.clicktocall;

/**
 * The failure that ClickToCallInfoActivity catches around its steps.
 */
public class ClickToCallInfoActivity$ParseException extends RuntimeException {
}
