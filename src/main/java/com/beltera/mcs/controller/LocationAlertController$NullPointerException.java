package com.beltera.mcs.controller;

/**
 * The failure that LocationAlertController catches around its steps.
 */
public class LocationAlertController$NullPointerException extends NullPointerException {
}
