/*
 * Status of a Log; Gson writes ERROR as "error".
 */
package me.greenlight.partner.logging

import com.google.gson.annotations.SerializedName

enum class LogStatus {
    @SerializedName("error")
    ERROR
}
