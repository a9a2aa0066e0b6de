package com.banking.bankinglibrary.arch

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.banking.bankinglibrary.utils.Utils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
abstract class BaseViewModel : ViewModel() {

    /**
     * SupervisorJob keeps one failed launch from cancelling sibling loads. Main dispatcher allows
     * setting LiveData.value directly, which must happen on the main thread.
     */
    val viewModelScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val className = javaClass.simpleName

    override fun onCleared() {
        super.onCleared()
        // Cancels every load still running, so no value is set after the view model is cleared.
        viewModelScope.cancel(CancellationException("${javaClass.simpleName} has been cleared"))
    }

    /**
     * Default resource loader.
     *
     * The result of [valueLoader] is delivered via an implementation of the [Resource] sealed class:
     * - [Resource.Success]: Carries the successfully loaded data in `data`.
     * - [Resource.Error]: Indicates an error occurred during loading. Contains the `error`
     *   (typically an [Exception]).
     * - [Resource.LoadingResource]: Signals that the loading process has started or is in progress.
     * - [Resource.NotFound]: Specifically indicates that the requested resource was not found.
     *   Contains the `error`.
     *
     * This method simply propagates the `Resource` returned by [valueLoader] without applying any
     * additional mapping.
     *
     * @receiver A [MutableLiveData] to hold the resource. The type of data it holds must match
     * the type `T` carried by the `Resource`.
     * @param valueLoader An asynchronous lambda function that performs the actual work of loading
     * data and returns a `Resource<T>`. This `Resource` will indicate the outcome (success with data,
     * an error, not found, or an initial loading state).
     */
    fun <T> MutableLiveData<Resource<T>>.loadResource(
        valueLoader: suspend () -> Resource<T>
    ) {
        // Identity mapper: the receiver gets each Resource unchanged.
        loadResource(valueLoader, { it })
    }

    /** Loads into [liveData] as its [loadResource] extension does. */
    @JvmName("loadResourceInto")
    fun <T> loadResource(liveData: MutableLiveData<Resource<T>>, valueLoader: suspend () -> Resource<T>) =
        liveData.loadResource(valueLoader)

    /** Loads into [liveData] through the mapper, as its [loadResource] extension does. */
    fun <T, R> loadMappedResource(liveData: MutableLiveData<R>, valueLoader: suspend () -> Resource<T>, mapper: (Resource<T>) -> R) =
        liveData.loadResource(valueLoader, mapper)

    /**
     * Generic resource loader with an explicit mapper.
     *
     * The result of [valueLoader] is delivered via an implementation of the [Resource] sealed class:
     * - [Resource.Success]: Carries the successfully loaded data in `data`.
     * - [Resource.Error]: Indicates an error occurred during loading. Contains the `error`
     *   (typically an [Exception]).
     * - [Resource.LoadingResource]: Signals that the loading process has started or is in progress.
     * - [Resource.NotFound]: Specifically indicates that the requested resource was not found.
     *   Contains the `error`.
     *
     * The provided [mapper] transforms this outcome (or each intermediate state) of type `Resource<T>`
     * into a value of type `R`, which is then set as the value of the receiver.
     *
     * @receiver A [MutableLiveData] to hold the result of type `R`.
     * @param valueLoader An asynchronous lambda function that performs the actual work of loading
     * data and returns a `Resource<T>`. This `Resource` will indicate the outcome (success with data,
     * an error, not found, or an initial loading state).
     * @param mapper A function to transform the `Resource<T>` (received from `valueLoader`) into a
     * value of type `R` that will be emitted by the receiver.
     */
    fun <T, R> MutableLiveData<R>.loadResource(
        valueLoader: suspend () -> Resource<T>,
        mapper: (Resource<T>) -> R
    ) {
        // The receiver always gets a loading state first, then exactly one outcome: the loader's
        // result or an Error.
        viewModelScope.launch {
            this@loadResource.value = mapper(Resource.LoadingResource())
            try {
                // An exception thrown by the loader or by the mapper here is caught and delivered
                // as Error.
                this@loadResource.value = mapper(valueLoader())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Utils.logError(className, "Error while loading resource from view model", e)
                // Not guarded: an exception from the mapper at this point propagates out of the
                // coroutine.
                this@loadResource.value = mapper(Resource.Error(e))
            }
        }
    }
}
