package com.banking.core.models.response

/** One card-app session: the subscriber it is for and the single sign-on payload. */
class ResponseDataList(
    val subscriberReferenceId: String = "",
    val ssoPayload: String = ""
)
