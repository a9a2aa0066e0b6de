/*
 * PATCH body that sets whether a savings goal is public, sent as is_public.
 */
package me.greenlight.platform.core.data.social

import com.google.gson.annotations.SerializedName

data class UpdateSavingsGoalRequest(
        @SerializedName("is_public")
        val isPublic: Boolean )
