package com.beltera.mcs.controller;

/**
 * The failure that TransactionDetailsViewController catches around its steps.
 */
public class TransactionDetailsViewController$Exception extends RuntimeException {
}
