package com.banking.bankinglibrary.model.datacontainer.authentication

/**
 * The gateway's JSON reply to a login: the second-factor type and status, the masked numbers a
 * code can go to, whether the user is new to out-of-band MFA, and the post-login conditions (by
 * type name) the user must go through before the accounts open.
 */
data class APXAuthentication(
    val mfaType: String? = null,
    val mfaStatus: String? = null,
    val displayNumberList: List<String>? = null,
    val firstTimeOOBUser: Boolean = false,
    val postLoginConditions: List<String>? = null
)
