/*
 * A pass-through repository: its three suspend methods forward to the analytics DAO unchanged,
 * with no caching or transformation.
 */
package com.obvora.internal.features.analytics.data.room

import com.obvora.internal.features.analytics.data.room.models.PulsateScreenRecordDBO

class PulsateAnalyticsRepo(private val mPulsateAnalyticsDao: PulsateAnalyticsDao) {

    suspend fun insertScreenRecord(record: PulsateScreenRecordDBO) = mPulsateAnalyticsDao.insertScreenRecord(record)

    suspend fun getAllScreenRecords(): List<PulsateScreenRecordDBO> = mPulsateAnalyticsDao.getAllScreenRecords()

    suspend fun deleteAllScreenRecords() = mPulsateAnalyticsDao.deleteAllScreenRecords()
}
