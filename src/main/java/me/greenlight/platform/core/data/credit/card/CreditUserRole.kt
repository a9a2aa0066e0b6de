package me.greenlight.platform.core.data.credit.card

import com.google.gson.annotations.SerializedName as c_2

enum class CreditUserRole {
    /**
     * UNAUTHORIZED is the only constant here without a c_2 value.
     */
    UNAUTHORIZED,

    @c_2(value = "primary_account_holder")
    PRIMARY_ACCOUNT_HOLDER,

    @c_2(value = "authorized_unlinked_user")
    AUTHORIZED_UNLINKED_USER,

    @c_2(value = "authorized_approver")
    AUTHORIZED_APPROVER,

    @c_2(value = "authorized_child")
    AUTHORIZED_CHILD
}
