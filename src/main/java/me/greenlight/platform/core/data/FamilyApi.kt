package me.greenlight.platform.core.data

import retrofit2.Response as d_2
import io.reactivex.Single as u
import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2

/**
 * includeDeactivatedUsers is sent with every family request.
 */
interface FamilyApi {
    @f_2("family")
    fun getFamilyInfoForKid(
        @t_2("includeDeactivatedUsers") includeDeactivatedUsers: Boolean
    ): u<d_2<FamilyResponse>>
}
