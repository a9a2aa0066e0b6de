package com.obvora.internal.features.debug

import com.obvora.internal.PulsateProvider
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await

/**
 * Tags under which debug logs are shown and stored.
 */
enum class PulsateLogTag {
    PULSATE_DATABASE,
    PULSATE_DATA_MANAGER,
    PULSATE_NEW_RELIC,
    PULSATE_USER_MANAGER;

    companion object {
        /**
         * Collects the stored logs of every tag. The remote storage they were sent to is not part
         * of this build, so they are only written to the debug log.
         */
        suspend fun sendLogsToFirebaseStorage() {
            val dataManager = PulsateProvider.getDI().dataManager()
            values().forEach { tag ->
                val logs = dataManager.getAllPulsateLogsForTag(tag.name).await()
                PulsateDebugLogger.showLog(true, tag, "logs: ${logs.size}")
            }
        }

        suspend fun sendScreenLogsToFirebaseStorage() {
            val records = PulsateProvider.getDI().dataManager().getAllScreenRecords()
            PulsateDebugLogger.showLog(true, PULSATE_DATA_MANAGER, "screen records: ${records.size}")
        }
    }
}
