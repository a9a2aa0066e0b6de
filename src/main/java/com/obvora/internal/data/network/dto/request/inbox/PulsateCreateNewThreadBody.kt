/*
 * The three non-null strings are sent as JSON under the keys category, subject and message.
 */
package com.obvora.internal.data.network.dto.request.inbox

import com.google.gson.annotations.SerializedName

data class PulsateCreateNewThreadBody(
    @SerializedName("category") val category: String,
    @SerializedName("subject") val subject: String,
    @SerializedName("message") val message: String
)
