package com.beltera.mcs.controller;

/**
 * The failure that TransactionViewController catches around its steps.
 */
public class TransactionViewController$ParseException extends RuntimeException {
}
