package me.greenlight.platform.core.data

import com.google.gson.annotations.SerializedName as c_2

enum class NextRegisterStep(private val value: String) {
    /**
     * These first five entries carry no annotation and use hyphens, so CONFIRM_ROLE prints as
     * "confirm-role".
     */
    CONFIRM_ROLE("confirm-role"),
    CONFIRM_AGE("confirm-age"),
    PARENT_EMAIL("parent-email"),
    UNDER_AGE("under-age"),
    VALIDATE_DEBIT("validate-debit"),
    /**
     * From here on, each annotation string equals the constructor value, written with underscores.
     */
    @c_2("verify_phone")
    VERIFY_PHONE("verify_phone"),
    @c_2("verify_code")
    VERIFY_CODE("verify_code"),
    @c_2("complete_placeholder")
    COMPLETE_PLACEHOLDER("complete_placeholder"),
    @c_2("parent_add_child")
    PARENT_ADD_CHILD("parent_add_child"),
    @c_2("parent_verify_identity")
    PARENT_VERIFY_IDENTITY("parent_verify_identity"),
    @c_2("parent_verify_declined")
    PARENT_VERIFY_DECLINED("parent_verify_declined"),
    @c_2("parent_set_initial_funding")
    PARENT_SET_INITIAL_FUNDING("parent_set_initial_funding"),
    @c_2("parent_set_bank_account")
    PARENT_SET_BANK_ACCOUNT("parent_set_bank_account"),
    @c_2("parent_confirm_order")
    PARENT_CONFIRM_ORDER("parent_confirm_order"),
    @c_2("parent_choose_plan")
    PARENT_CHOOSE_PLAN("parent_choose_plan"),
    @c_2("child_request_card")
    CHILD_REQUEST_CARD("child_request_card"),
    @c_2("child_pending_parent_completion")
    CHILD_PENDING_PARENT_COMPLETION("child_pending_parent_completion"),
    @c_2("complete")
    COMPLETE("complete"),
    @c_2("deactivated")
    DEACTIVATED("deactivated"),
    @c_2("child_non_app_user")
    CHILD_NON_APP_USER("child_non_app_user"),
    @c_2("pre_registration")
    PRE_REGISTRATION("pre_registration");

    /**
     * Returns the constructor value, not the constant name. VERIFY_PHONE yields "verify_phone".
     */
    override fun toString(): String {
        return value
    }
}
