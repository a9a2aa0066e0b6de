package com.beltera.mcs.api.connector;

/**
 * Where a connector request goes.
 */
public enum ConnectorId {
    DATABASE,
    IMAGE,
    SERVER,
    CLOUD_SERVER,
    STUB
}
