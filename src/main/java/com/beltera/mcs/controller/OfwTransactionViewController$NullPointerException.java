package com.beltera.mcs.controller;

/**
 * The failure that OfwTransactionViewController catches around its steps.
 */
public class OfwTransactionViewController$NullPointerException extends NullPointerException {
}
