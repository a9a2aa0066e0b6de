package com.banking.core.models.response

/**
 * Reply of the card-app sessions call: the tokens and domain the card app is initialized with,
 * and one entry per session the server opened.
 */
class OndotSessionsResponse(
    val appToken: String = "",
    val fiToken: String = "",
    val domain: String = "",
    val responseDataList: List<ResponseDataList> = emptyList()
)
