/*
 * Room access to screen_records: suspend calls that insert one record, read all rows without
 * ordering, or delete the whole table.
 */
package com.obvora.internal.features.analytics.data.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.obvora.internal.features.analytics.data.room.models.PulsateScreenRecordDBO

@Dao
interface PulsateAnalyticsDao {

    @Insert
    suspend fun insertScreenRecord(record: PulsateScreenRecordDBO)

    @Query("SELECT * FROM screen_records")
    suspend fun getAllScreenRecords(): List<PulsateScreenRecordDBO>

    @Query("DELETE FROM screen_records")
    suspend fun deleteAllScreenRecords()
}
