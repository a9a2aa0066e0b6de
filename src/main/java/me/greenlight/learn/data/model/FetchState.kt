/*
 * Three-way fetch result: Success holds non-null data, Failure holds a cause plus optional data,
 * and Loading holds whatever data is current.
 */
package me.greenlight.learn.data.model

sealed class FetchState<out T> {
    data class Success<out T : Any>(val data: T) : FetchState<T>()
    data class Failure<out T>(val reason: Throwable, val data: T? = null) : FetchState<T>()
    data class Loading<out T>(val currentData: T?) : FetchState<T>()
}
