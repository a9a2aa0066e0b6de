/*
 * Reads and sets the app-wide Environment kept in EnvironmentHolder, mapping names through the
 * resolver's parse. getEnvironment fills an empty holder with QAL1 on its first call, so it never
 * returns null. setEnvironmentValue overwrites the holder, so later reads see the new value.
 */
package app.network

import com.banking.core.net.Environment
import logging.Logger2

object EnvironmentManager : EnvironmentResolver {
    fun getEnvironment(): Environment {
        Logger2.logger.log("Environment!!! --- %s", EnvironmentHolder.environment)
        if (EnvironmentHolder.environment == null) {
            try {
                EnvironmentHolder.environment = parse("QAL1")
            } catch (e: IllegalArgumentException) {
                Logger2.logger.log("Environment NOT FOUND!!!")
                EnvironmentHolder.environment = Environment.QAL1
            }
        }
        return EnvironmentHolder.environment!!
    }

    /**
     * An unknown name such as "DEV" falls to QAL1 inside parse.
     */
    fun setEnvironmentValue(environmentValue: String) {
        try {
            EnvironmentHolder.environment = parse(environmentValue)
        } catch (e: IllegalArgumentException) {
            EnvironmentHolder.environment = Environment.QAL1
        }
        Logger2.logger.log("Set Environment Value --- %s", environmentValue)
        Logger2.logger.log("Set Environment --- %s", EnvironmentHolder.environment)
    }
}
