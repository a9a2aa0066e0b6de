/*
 * Room access to three tables: one settings row and one feature-flags row, both read at uid 1,
 * plus a list of blacklist rows. Calls mix blocking, suspend and RxJava Single styles, so callers
 * of the blocking ones must choose a background thread themselves.
 */
package com.obvora.internal.data.room.settings

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.obvora.internal.data.room.settings.models.PulsateBlacklistDBO
import com.obvora.internal.data.room.settings.models.PulsateFeatureFlagsDBO
import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import io.reactivex.rxjava3.core.Single

@Dao
interface PulsateSettingsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSettings(settings: PulsateSettingsDBO)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFeatureFlags(pulsateFeatureFlagsDBO: PulsateFeatureFlagsDBO)

    @Update
    suspend fun updateSettings(pulsateSettingsDBO: PulsateSettingsDBO)

    @Query("SELECT * FROM settings WHERE uid = 1")
    fun getSettings(): Single<PulsateSettingsDBO>

    @Query("SELECT * FROM feature_flags WHERE uid = 1")
    suspend fun getPulsateFeatureFlags(): PulsateFeatureFlagsDBO

    /**
     * IGNORE keeps the stored row when one with the same key exists, unlike the REPLACE inserts
     * above.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertBlacklist(blacklist: PulsateBlacklistDBO)

    @Query("SELECT * FROM blacklist")
    fun getBlacklist(): Single<List<PulsateBlacklistDBO>>

    @Delete
    fun deleteBlacklist(blacklist: PulsateBlacklistDBO)

}
