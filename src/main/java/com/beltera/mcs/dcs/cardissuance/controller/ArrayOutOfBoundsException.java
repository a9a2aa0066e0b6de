package com.beltera.mcs.dcs.cardissuance.controller;

/**
 * The failure the controllers of this package catch around their steps.
 */
public class ArrayOutOfBoundsException extends RuntimeException {
}
