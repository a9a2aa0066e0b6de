package com.obvora.internal.features.newrelic.domain.use_case.actions

import com.obvora.internal.features.newrelic.data.PulsateNewRelicRepo

/**
 * Uploads every stored log; only after the server accepts them are they deleted. Nothing stored
 * counts as success.
 */
class PulsateUploadAndDeleteNewRelic(private val mRepo: PulsateNewRelicRepo) {
    suspend operator fun invoke(): Boolean {
        val logs = mRepo.getAllNewRelic()
        if (logs.isEmpty()) return true
        val uploaded = mRepo.upload(logs)
        if (uploaded) {
            logs.forEach { mRepo.deleteNewRelicWithUid(it.uid) }
        }
        return uploaded
    }
}
