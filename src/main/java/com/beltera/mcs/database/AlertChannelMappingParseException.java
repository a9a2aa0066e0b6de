package com.beltera.mcs.database;

/**
 * The failure that AlertChannelMappingParseException catches around its steps.
 */
public class AlertChannelMappingParseException extends RuntimeException {
}
