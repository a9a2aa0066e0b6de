package com.beltera.mcs.utils;

/**
 * The failure that OptimiseImage catches around its steps.
 */
public class OptimiseImage$NullPointerException extends NullPointerException {
}
