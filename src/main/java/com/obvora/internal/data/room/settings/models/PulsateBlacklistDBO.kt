/*
 * Row of blacklist whose only column, the token, is the key, so each token is stored at most once.
 */
package com.obvora.internal.data.room.settings.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "blacklist")
data class PulsateBlacklistDBO(@PrimaryKey val apiAccessToken: String)
