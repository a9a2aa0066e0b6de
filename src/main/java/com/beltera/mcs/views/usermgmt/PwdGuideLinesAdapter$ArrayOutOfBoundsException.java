package com.beltera.mcs.views.usermgmt;

/**
 * The failure that PwdGuideLinesAdapter catches around its steps.
 */
public class PwdGuideLinesAdapter$ArrayOutOfBoundsException extends RuntimeException {
}
