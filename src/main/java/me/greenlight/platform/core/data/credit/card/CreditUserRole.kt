/*
 * Lists the credit user roles that Gson matches by their snake_case SerializedName strings.
 */
package me.greenlight.platform.core.data.credit.card

import com.google.gson.annotations.SerializedName

/**
 * With no annotation, Gson reads and writes UNAUTHORIZED by its constant name.
 */
enum class CreditUserRole {
    /**
     * UNAUTHORIZED is the only constant here without a SerializedName value.
     */
    UNAUTHORIZED,

    @SerializedName(value = "primary_account_holder")
    PRIMARY_ACCOUNT_HOLDER,

    @SerializedName(value = "authorized_unlinked_user")
    AUTHORIZED_UNLINKED_USER,

    @SerializedName(value = "authorized_approver")
    AUTHORIZED_APPROVER,

    @SerializedName(value = "authorized_child")
    AUTHORIZED_CHILD
}
