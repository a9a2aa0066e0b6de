package com.beltera.mcs.database;

/**
 * The failure that AlertGroupMappingProvider catches around its steps.
 */
public class AlertGroupMappingProvider$NullPointerException extends NullPointerException {
}
