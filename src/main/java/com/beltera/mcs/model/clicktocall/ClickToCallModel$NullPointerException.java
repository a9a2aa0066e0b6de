package com.beltera.mcs.model.clicktocall;

/**
 * The failure that ClickToCallModel catches around its steps.
 */
public class ClickToCallModel$NullPointerException extends NullPointerException {
}
