package com.obvora.internal.data.room.user.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The one row (uid 1) naming the active alias; an empty alias means no user.
 */
@Entity(tableName = "current_user")
data class PulsateCurrentUserDBO(
    val alias: String,
    @PrimaryKey(autoGenerate = false)
    var uid: Long = 1L
)
