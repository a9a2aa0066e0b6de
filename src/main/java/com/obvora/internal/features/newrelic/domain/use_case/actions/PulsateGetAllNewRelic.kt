/*
 * Returns all stored logs, oldest timestamp first, when invoked.
 */
package com.obvora.internal.features.newrelic.domain.use_case.actions

import com.obvora.internal.features.newrelic.data.PulsateNewRelicRepo
import com.obvora.internal.features.newrelic.domain.model.PulsateNewRelicLog

class PulsateGetAllNewRelic(private val mRepo: PulsateNewRelicRepo) {
    suspend operator fun invoke(): List<PulsateNewRelicLog> = mRepo.getAllNewRelic()
}
