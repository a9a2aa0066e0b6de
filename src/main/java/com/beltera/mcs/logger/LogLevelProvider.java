package com.beltera.mcs.logger;

import com.beltera.mcs.sdk.internal.CardAppConfigManager;

/**
 * The log level in force: DEBUG while the host has the card app's debug mode on, else ERROR.
 */
public final class LogLevelProvider {

    private LogLevelProvider() {
    }

    public static LogLevel getLevel() {
        return CardAppConfigManager.isDebugModeEnabled() ? LogLevel.DEBUG : LogLevel.ERROR;
    }
}
