/*
 * Deletes every stored log of one type when the object is called like a function.
 */
package com.obvora.internal.features.newrelic.domain.use_case.actions

import com.obvora.internal.features.newrelic.data.PulsateNewRelicRepo

class PulsateDeleteNewRelicWithType(private val mRepo: PulsateNewRelicRepo) {
    suspend operator fun invoke(type: String) = mRepo.deleteNewRelicWithType(type)
}
