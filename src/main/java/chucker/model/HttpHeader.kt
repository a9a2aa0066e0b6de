package chucker.model

import sl.c_2

/**
 * A single header as a name and value pair, both non-null.
 */
data class HttpHeader(
    @c_2("name")
    val name: String,
    @c_2("value")
    val value: String
)
