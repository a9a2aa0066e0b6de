package com.beltera.mcs.database;

/**
 * The failure that PasscodeProvider catches around its steps.
 */
public class PasscodeProvider$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
