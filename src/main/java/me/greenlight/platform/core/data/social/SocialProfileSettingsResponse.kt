/*
 * Models the profile-settings response. Each profile carries its id, owner, enabled flag, name and
 * savings goals, and SerializedName maps the JSON keys onto renamed properties. Savings goal
 * balances and progress arrive as strings and are kept unparsed.
 */
package me.greenlight.platform.core.data.social

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class SocialProfileSettingsResponse(
    val profiles: ArrayList<SocialProfile>
) {
    data class SocialProfile(
        @SerializedName("id")
        val profileId: String,
        @SerializedName("owner_id")
        val userId: String,
        @SerializedName("enabled")
        val isEnabled: Boolean,
        @SerializedName("name")
        val userName: String,
        @SerializedName("savings_goals")
        val savingsGoals: List<SavingsGoal> = emptyList(),

        ) {
        data class SavingsGoal(
            @SerializedName("public_id")
            val publicId: String,
            val name: String,
            val balance: String,
            @SerializedName("target_balance")
            val targetBalance: String,
            @SerializedName("target_balance_pct_achieved")
            val progress: String,
            @SerializedName("is_public")
            val isPublic: Boolean,
            @SerializedName("savings_goal_id")
            val savingsGoalId: String
        )

        companion object {
            private const val NO_ID = "-1"
            private const val EMPTY_STRING = ""

            /**
             * Placeholder settings profile with both ids "-1", disabled, an empty name and no
             * goals.
             */
            val NO_PROFILE = SocialProfile(
                profileId = NO_ID,
                userId = NO_ID,
                isEnabled = false,
                userName = EMPTY_STRING,
                savingsGoals = emptyList(),
            )
        }

    }

    /**
     * An empty companion lets code declare extensions as SocialProfileSettingsResponse.Companion
     * members.
     */
    companion object
}
