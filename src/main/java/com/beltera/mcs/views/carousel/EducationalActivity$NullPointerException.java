package com.beltera.mcs.views.carousel;

/**
 * The failure that EducationalActivity catches around its steps.
 */
public class EducationalActivity$NullPointerException extends NullPointerException {
}
