/*
 * Payload sent to LogsApi; Gson names error "err" and timestamp "date".
 */
package me.greenlight.partner.logging

import com.google.gson.annotations.SerializedName

data class Log(
    val message: String,
    val status: LogStatus,
    val partner: String,
    @SerializedName("err") val error: ErrorInfo,
    @SerializedName("date") val timestamp: String
)
