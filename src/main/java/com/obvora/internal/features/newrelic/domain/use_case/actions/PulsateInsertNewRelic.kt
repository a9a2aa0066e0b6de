/*
 * Stores one log when invoked; its uid is assigned by the database.
 */
package com.obvora.internal.features.newrelic.domain.use_case.actions

import com.obvora.internal.features.newrelic.data.PulsateNewRelicRepo
import com.obvora.internal.features.newrelic.domain.model.PulsateNewRelicLog

class PulsateInsertNewRelic(private val mRepo: PulsateNewRelicRepo) {
    suspend operator fun invoke(log: PulsateNewRelicLog) = mRepo.insertNewRelic(log)
}
