package com.obvora.internal.data.room.settings.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * The one settings row (uid 1). guid names this installation to the server and is made once,
 * when the default row is first stored.
 */
@Entity(tableName = "settings")
data class PulsateSettingsDBO(
    @ColumnInfo(name = "guid")
    private val mGuid: String = UUID.randomUUID().toString(),
    val isTestMode: Boolean = false,
    @PrimaryKey(autoGenerate = false)
    var uid: Long = 1L
) {
    fun getGuid(): String = mGuid
}
