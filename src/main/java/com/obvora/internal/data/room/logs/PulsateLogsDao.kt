/*
 * Room access to logs: insert and delete run blocking on the caller's thread, while the per-tag
 * read returns a Single that queries when subscribed, oldest timestamp first.
 */
package com.obvora.internal.data.room.logs

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.obvora.internal.data.room.logs.models.PulsateLogDBO
import io.reactivex.rxjava3.core.Single

@Dao
interface PulsateLogsDao {

    @Insert
    fun insertPulsateLog(log: PulsateLogDBO)

    @Query("SELECT * FROM logs WHERE tag = :tag ORDER BY timestamp")
    fun getAllPulsateLogsForTag(tag: String): Single<List<PulsateLogDBO>>

    @Query("DELETE FROM logs")
    fun deletePulsateLogs()
}
