/*
 * A profile row keyed by alias, which Gson also serializes under snake_case names. Alias and the
 * in-app flag are private properties, stored in the columns alias and in_app_enabled and read
 * through getters. withInAppEnabled returns a copy with only that flag changed and leaves the
 * receiver as it was.
 */
package com.obvora.internal.data.room.user.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The stored profile of one alias. privacy, push and in-app default to on.
 */
@Entity(tableName = "users")
data class PulsateUserDBO(
    @PrimaryKey
    @ColumnInfo(name = "alias")
    @SerializedName("alias")
    private val mAlias: String,
    @SerializedName("first_name") val firstName: String = "",
    @SerializedName("last_name") val lastName: String = "",
    @SerializedName("email") val email: String = "",
    @SerializedName("phone") val phone: String = "",
    @SerializedName("age") val age: String = "",
    @SerializedName("gender") val gender: String = "",
    @SerializedName("privacy") val privacy: Boolean = true,
    @SerializedName("push_enabled") val push: Boolean = true,
    @ColumnInfo(name = "in_app_enabled")
    @SerializedName("in_app_enabled")
    private val mInAppEnabled: Boolean = true,
    @SerializedName("avatar_url") val avatarUrl: String = ""
) {
    fun getAlias(): String = mAlias

    fun isInAppEnabled(): Boolean = mInAppEnabled

    /**
     * The copy keeps the same alias, so storing it replaces the original row.
     */
    fun withInAppEnabled(enabled: Boolean): PulsateUserDBO = copy(mInAppEnabled = enabled)
}
