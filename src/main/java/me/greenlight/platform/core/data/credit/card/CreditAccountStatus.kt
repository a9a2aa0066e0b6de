package me.greenlight.platform.core.data.credit.card

import com.google.gson.annotations.SerializedName as c_2

enum class CreditAccountStatus {
    @c_2("unactivated") UNACTIVATED,
    @c_2("suspended") SUSPENDED,
    @c_2("active") ACTIVE,
    @c_2("terminated") TERMINATED,
}
