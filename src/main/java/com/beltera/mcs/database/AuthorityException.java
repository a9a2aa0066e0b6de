package com.beltera.mcs.database;

/**
 * The failure that AuthorityException catches around its steps.
 */
public class AuthorityException extends RuntimeException {
}
