/*
 * Wraps an operation's outcome as Success with data, Blocked with neither data nor error, or Error
 * carrying a throwable plus optional data.
 */
package com.obvora.internal.common

sealed class PulsateResource<T>(val data: T? = null, val error: Throwable? = null) {
    class Success<T>(data: T) : PulsateResource<T>(data, null)
    class Blocked<T> : PulsateResource<T>(null, null)
    class Error<T>(throwable: Throwable, data: T? = null) : PulsateResource<T>(data, throwable)

    companion object {
        fun <T> success(data: T): PulsateResource<T> = Success(data)
    }
}
