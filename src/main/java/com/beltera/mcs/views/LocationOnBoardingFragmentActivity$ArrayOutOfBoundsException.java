package com.beltera.mcs.views;

/**
 * The failure that LocationOnBoardingFragmentActivity catches around its steps.
 */
public class LocationOnBoardingFragmentActivity$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
