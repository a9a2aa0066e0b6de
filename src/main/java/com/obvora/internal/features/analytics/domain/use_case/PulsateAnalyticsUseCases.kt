/*
 * Converts screen times to seconds and stores them through the repo.
 */
package com.obvora.internal.features.analytics.domain.use_case

import com.obvora.internal.features.analytics.data.room.PulsateAnalyticsRepo
import com.obvora.internal.features.analytics.data.room.models.PulsateScreenRecordDBO

class PulsateAnalyticsUseCases(private val mRepo: PulsateAnalyticsRepo) {

    /**
     * Times are given in milliseconds and stored in seconds.
     */
    suspend fun insertScreenRecord(screenName: String, startMillis: Long, endMillis: Long) {
        // Integer division truncates, so 10 500 ms and 10 900 ms both become 10 s, and a visit
        // under one second can get equal start and end.
        mRepo.insertScreenRecord(PulsateScreenRecordDBO(screenName, startMillis / 1000, endMillis / 1000))
    }
}
