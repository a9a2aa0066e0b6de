package com.beltera.mcs.assets;

/**
 * The failure that AssetsInstanceImpl catches around its steps.
 */
public class AssetsInstanceImpl$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
