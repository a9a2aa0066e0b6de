/*
 * Unwraps a Retrofit response: a successful one yields its non-null body, while a null body or a
 * failed status throws IOException.
 */
package me.greenlight.partner.data.utils

import java.io.IOException

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

import retrofit2.Response

@ExcludeFromGeneratedCoverageReport
fun <T> Response<T>.getOrThrow(): T =
    if (isSuccessful) {
        body() ?: throw IOException("Couldn't load data. Body is null")
    } else {
        val errorText = errorBody()?.string() ?: "No error body"
        throw IOException(errorText)
    }
