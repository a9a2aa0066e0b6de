/*
 * Models the states of a load: in progress, loaded data, failure, or not found; failure and
 * not-found both carry a Throwable.
 */
package com.banking.bankinglibrary.arch

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 2)
sealed class Resource<T> {

    @StabilityInferred(parameters = 0)
    data class Error<T>(val error: Throwable) : Resource<T>()

    @StabilityInferred(parameters = 1)
    data class Success<T>(val data: T) : Resource<T>()

    @StabilityInferred(parameters = 2)
    class LoadingResource<T> : Resource<T>()

    @StabilityInferred(parameters = 0)
    data class NotFound<T>(val error: Throwable) : Resource<T>()
}
