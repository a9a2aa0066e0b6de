package com.beltera.mcs.model;

/**
 * The failure that OndotMessageException catches around its steps.
 */
public class OndotMessageException extends RuntimeException {
}
