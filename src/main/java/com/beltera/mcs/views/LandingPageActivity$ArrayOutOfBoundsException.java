package com.beltera.mcs.views;

/**
 * The failure that LandingPageActivity catches around its steps.
 */
public class LandingPageActivity$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
