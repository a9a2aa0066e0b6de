package me.greenlight.platform.core.data.social

import com.google.gson.annotations.SerializedName as c_2
import java.util.ArrayList

data class SocialProfileSettingsResponse(
    val profiles: ArrayList<SocialProfile>
) {
    /**
     * Mirrors ProfilesListResponse.SocialProfileResponse, but with savings goals instead of url.
     * Here the name is labelled and held as userName.
     */
    data class SocialProfile(
        @c_2("id")
        val profileId: String,
        @c_2("owner_id")
        val userId: String,
        @c_2("enabled")
        val isEnabled: Boolean,
        @c_2("name")
        val userName: String,
        @c_2("savings_goals")
        val savingsGoals: List<SavingsGoal> = emptyList(),

        ) {
        /**
         * balance, targetBalance and progress are Strings, so any arithmetic needs parsing first.
         * publicId and savingsGoalId are distinct. SocialApi.updateSavingsGoal takes the
         * savingsGoalId.
         */
        data class SavingsGoal(
            @c_2("public_id")
            val publicId: String,
            val name: String,
            val balance: String,
            @c_2("target_balance")
            val targetBalance: String,
            @c_2("target_balance_pct_achieved")
            val progress: String,
            @c_2("is_public")
            val isPublic: Boolean,
            @c_2("savings_goal_id")
            val savingsGoalId: String
        )

        companion object {
            private const val NO_ID = "-1"
            private const val EMPTY_STRING = ""

            /**
             * Same sentinel as ProfilesListResponse: ids "-1", empty name, disabled, no goals.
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

    companion object
}
