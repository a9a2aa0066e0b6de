/*
 * Room access to job_logs: suspend calls that add one row, read every row with the oldest
 * timestamp first, or clear the whole table.
 */
package com.obvora.internal.data.room.logs

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.obvora.internal.data.room.logs.models.PulsateJobLogDBO

@Dao
interface PulsateJobLogsDao {

    @Insert
    suspend fun insertPulsateJobLog(log: PulsateJobLogDBO)

    @Query("SELECT * FROM job_logs ORDER BY timestamp")
    suspend fun getAllPulsateJobLog(): List<PulsateJobLogDBO>

    @Query("DELETE FROM job_logs")
    suspend fun deleteAllPulsateJobLogs()
}
