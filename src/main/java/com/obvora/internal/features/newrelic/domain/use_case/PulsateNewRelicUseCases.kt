/*
 * Groups the five New Relic actions so that they can be injected as one object.
 */
package com.obvora.internal.features.newrelic.domain.use_case

import com.obvora.internal.features.newrelic.domain.use_case.actions.PulsateDeleteNewRelicWithType
import com.obvora.internal.features.newrelic.domain.use_case.actions.PulsateDeleteNewRelicWithUid
import com.obvora.internal.features.newrelic.domain.use_case.actions.PulsateGetAllNewRelic
import com.obvora.internal.features.newrelic.domain.use_case.actions.PulsateInsertNewRelic
import com.obvora.internal.features.newrelic.domain.use_case.actions.PulsateUploadAndDeleteNewRelic

/**
 * Each field is an object with an invoke operator, so a call reads useCases.insertNewRelic(log).
 */
data class PulsateNewRelicUseCases(
    val uploadAndDeleteNewRelic: PulsateUploadAndDeleteNewRelic,
    val insertNewRelic: PulsateInsertNewRelic,
    val getAllNewRelics: PulsateGetAllNewRelic,
    val deleteNewRelicWithType: PulsateDeleteNewRelicWithType,
    val deleteNewRelicWithUid: PulsateDeleteNewRelicWithUid
)
