package me.greenlight.platform.core.data

import az.d_2
import cs.u
import ez.f_2
import ez.t_2

/**
 * includeDeactivatedUsers is sent with every family request.
 */
interface FamilyApi {
    @f_2("family")
    fun getFamilyInfoForKid(
        @t_2("includeDeactivatedUsers") includeDeactivatedUsers: Boolean
    ): u<d_2<FamilyResponse>>
}
