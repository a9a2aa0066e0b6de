package com.beltera.mcs.controller;

/**
 * The failure that StatementViewController catches around its steps.
 */
public class StatementViewController$NullPointerException extends NullPointerException {
}
