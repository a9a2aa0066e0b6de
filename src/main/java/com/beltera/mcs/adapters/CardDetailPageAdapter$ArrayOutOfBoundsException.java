package com.beltera.mcs.adapters;

/**
 * The failure that CardDetailPageAdapter catches around its steps.
 */
public class CardDetailPageAdapter$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
