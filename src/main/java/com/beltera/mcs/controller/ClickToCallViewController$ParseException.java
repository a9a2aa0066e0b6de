package com.beltera.mcs.controller;

/**
 * The failure that ClickToCallViewController catches around its steps.
 */
public class ClickToCallViewController$ParseException extends RuntimeException {
}
