package com.beltera.mcs.views.appraterpompt;

/**
 * The failure that AppRatingDialog catches around its steps.
 */
public class AppRatingDialog$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
