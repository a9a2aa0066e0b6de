package com.beltera.mcs.database;

/**
 * The failure that PortfolioException catches around its steps.
 */
public class PortfolioException extends RuntimeException {
}
