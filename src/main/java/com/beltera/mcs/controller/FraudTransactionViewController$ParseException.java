package com.beltera.mcs.controller;

/**
 * The failure that FraudTransactionViewController catches around its steps.
 */
public class FraudTransactionViewController$ParseException extends RuntimeException {
}
