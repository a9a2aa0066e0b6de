package com.beltera.mcs.logger;

/**
 * Levels and types of the log entries the card app captures for remote logging.
 */
public final class RemoteLoggingConstants {

    private RemoteLoggingConstants() {
    }

    public enum LogLevel {
        DEBUG,
        ERROR
    }

    /** The kind of event a log entry belongs to, sent with its attributes. */
    public enum LogType {
        EVENT,
        DYNAMICLINK;

        public String getTypeString() {
            return name();
        }
    }
}
