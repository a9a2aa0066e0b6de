package me.greenlight.platform.core.data.credit.account

import com.google.gson.annotations.SerializedName as JsonName

enum class CreditRole(val value: String) {
    @JsonName("primary_account_holder")
    PRIMARY_ACCOUNT_HOLDER("primary_account_holder"),

    @JsonName("authorized_unlinked_user")
    AUTHORIZED_UNLINKED_USER("authorized_unlinked_user"),

    @JsonName("authorized_approver")
    AUTHORIZED_APPROVER("authorized_approver"),

    @JsonName("authorized_child")
    AUTHORIZED_CHILD("authorized_child")
}
