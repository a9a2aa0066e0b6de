/*
 * Deletes the single stored log whose uid matches when invoked.
 */
package com.obvora.internal.features.newrelic.domain.use_case.actions

import com.obvora.internal.features.newrelic.data.PulsateNewRelicRepo

class PulsateDeleteNewRelicWithUid(private val mRepo: PulsateNewRelicRepo) {
    suspend operator fun invoke(uid: Long) = mRepo.deleteNewRelicWithUid(uid)
}
