/*
 * Holds one HTTP header as a name and value pair for Gson.
 */
package chucker.model

import com.google.gson.annotations.SerializedName

data class HttpHeader(
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String
)
