package me.greenlight.platform.core.data.credit.account

import com.google.gson.annotations.SerializedName as c_2

enum class CreditPreScreenStatus {
    /**
     * INVALID is also the mappers' fallback when a status is absent.
     */
    @c_2("invalid") INVALID,
    @c_2("offer_accepted_by_customer") OFFER_ACCEPTED_BY_CUSTOMER,
    @c_2("pre_qualified") PRE_QUALIFIED
}
