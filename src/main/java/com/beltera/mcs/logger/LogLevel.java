package com.beltera.mcs.logger;

/**
 * How much the card app logs: at DEBUG each entry carries its caller's location.
 */
public enum LogLevel {
    DEBUG,
    ERROR
}
