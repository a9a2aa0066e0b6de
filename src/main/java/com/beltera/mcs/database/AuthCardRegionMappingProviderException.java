package com.beltera.mcs.database;

/**
 * The failure that AuthCardRegionMappingProviderException catches around its steps.
 */
public class AuthCardRegionMappingProviderException extends RuntimeException {
}
