package me.greenlight.platform.core.data.social

import retrofit2.Response as d_2
import io.reactivex.Single as u
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.PATCH as n_2
import retrofit2.http.POST as o_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2
import java.util.ArrayList

interface SocialApi {

    /**
     * Both reads look profiles up by owner id, not by profile id.
     */
    @f_2("social/profiles")
    fun getSocialProfile(@t_2("owner_id") userId: String): u<d_2<ProfilesListResponse>>

    @f_2("social/bff/profile-settings/v1")
    fun getSocialProfileSettings(@t_2("owner_id") userId: String): u<d_2<SocialProfileSettingsResponse>>

    /**
     * The body is a list of patch operations. One SocialProfileRequest(value = x) replaces
     * /enabled with x.
     */
    @n_2("social/profiles/{id}")
    fun setPayLinkState(@s_2("id") userId: String, @a_2 request: ArrayList<SocialProfileRequest>): io.reactivex.Completable

    @n_2("social/profiles/{profileId}/money_accounts/{savingsGoalId}")
    fun updateSavingsGoal(
            @s_2("profileId") profileId: String,
            @s_2("savingsGoalId") savingsGoalId: String,
            @a_2 requestBody: UpdateSavingsGoalRequest
    ): io.reactivex.Completable

    /**
     * Returns the single created profile, not the ProfilesListResponse wrapper.
     */
    @o_2("social/profiles")
    fun createSocialProfile(@a_2 request: CreateSocialProfileRequest): u<d_2<ProfilesListResponse.SocialProfileResponse>>
}
