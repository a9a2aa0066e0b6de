package com.beltera.mcs.views.transaction;

/**
 * The failure that TransactionDetailDataParseTask catches around its steps.
 */
public class ParseTaskException extends RuntimeException {
}
