package com.beltera.mcs.views.statements;

/**
 * The failure that ViewStatementActivity catches around its steps.
 */
public class ViewStatementActivityException extends RuntimeException {
}
