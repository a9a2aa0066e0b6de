/*
 * Models the JSON list of social profiles. Gson maps each entry's id, owner_id and enabled keys
 * onto renamed properties, while name and url keep their own names. NO_PROFILE gives callers a
 * non-null placeholder entry.
 */
package me.greenlight.platform.core.data.social

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ProfilesListResponse(
        val profiles: ArrayList<SocialProfileResponse>
) {
    data class SocialProfileResponse(
            @SerializedName("id")
            val profileId: String,
            @SerializedName("owner_id")
            val userId: String,
            @SerializedName("enabled")
            val isEnabled: Boolean,
            val name: String,
            val url: String
    ) {
        companion object {
            private const val NO_ID = "-1"
            private const val EMPTY_STRING = ""

            /**
             * Placeholder profile: disabled, both ids "-1", and an empty name and url.
             */
            val NO_PROFILE = SocialProfileResponse(
                    profileId = NO_ID,
                    userId = NO_ID,
                    isEnabled = false,
                    name = EMPTY_STRING,
                    url = EMPTY_STRING)
        }
    }

    /**
     * An empty companion still lets code declare extensions as ProfilesListResponse.Companion
     * members.
     */
    companion object
}
