package com.banking.core.models.response

/** Reply of the card-app sessions call: one entry per session the server opened. */
class OndotSessionsResponse(
    val responseDataList: List<ResponseDataList> = emptyList()
)
