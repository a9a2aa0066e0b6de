package me.greenlight.platform.core.data.social

import com.google.gson.annotations.SerializedName as c_2

/**
 * Sends only the visibility flag, labelled is_public like SavingsGoal.isPublic.
 */
data class UpdateSavingsGoalRequest(
        @c_2("is_public")
        val isPublic: Boolean )
