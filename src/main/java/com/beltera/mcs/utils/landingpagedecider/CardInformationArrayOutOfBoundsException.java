package com.beltera.mcs.utils.landingpagedecider;

/**
 * The failure that CardInformationArrayOutOfBoundsException catches around its steps.
 */
public class CardInformationArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
