/*
 * Hands New Relic log calls to two sources: the upload call goes to the network API, and the
 * storage calls go to the Room DAO.
 */
package com.obvora.internal.features.newrelic.data

import com.obvora.internal.features.newrelic.data.network.PulsateNewRelicAPI
import com.obvora.internal.features.newrelic.data.room.PulsateNewRelicDao
import com.obvora.internal.features.newrelic.domain.model.PulsateNewRelicLog

/**
 * Adds no logic; each method forwards directly, so its results and errors are those of the API or
 * the DAO.
 */
class PulsateNewRelicRepo(private val mApi: PulsateNewRelicAPI, private val mDao: PulsateNewRelicDao) {

    suspend fun upload(logs: List<PulsateNewRelicLog>): Boolean = mApi.upload(logs)

    suspend fun insertNewRelic(log: PulsateNewRelicLog) = mDao.insertNewRelic(log)

    suspend fun getAllNewRelic(): List<PulsateNewRelicLog> = mDao.getAllNewRelic()

    suspend fun deleteNewRelicWithType(type: String) = mDao.deleteNewRelicWithType(type)

    suspend fun deleteNewRelicWithUid(uid: Long) = mDao.deleteNewRelicWithUid(uid)
}
