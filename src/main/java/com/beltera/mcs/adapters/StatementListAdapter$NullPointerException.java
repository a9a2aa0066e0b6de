package com.beltera.mcs.adapters;

/**
 * The failure that StatementListAdapter catches around its steps.
 */
public class StatementListAdapter$NullPointerException extends NullPointerException {
}
