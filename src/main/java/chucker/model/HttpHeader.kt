package chucker.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * A single header as a name and value pair, both non-null.
 */
data class HttpHeader(
    @c_2("name")
    val name: String,
    @c_2("value")
    val value: String
)
