package com.beltera.mcs.views.fragment;

/**
 * The failure that LocationOnBoardingFragment catches around its steps.
 */
public class LocationOnBoardingFragment$ParseException extends RuntimeException {
}
