/*
 * Provides Flowable transformers for network streams. flowableTransformer passes items and errors
 * through unchanged. flowableTransformerWithResult takes Retrofit Result wrappers, which deliver
 * failures as items rather than as stream errors. It flattens each wrapper into either its body or
 * a typed error, mapping transport failures by IOException subclass and HTTP responses by status
 * code through APIError's checks.
 */
package me.greenlight.platform.networking.exceptionhandling.util

import retrofit2.adapter.rxjava2.Result
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import me.greenlight.platform.networking.exceptionhandling.data.APIError
import me.greenlight.platform.networking.exceptionhandling.exceptions.APIErrorException
import me.greenlight.platform.networking.exceptionhandling.exceptions.HttpGeneralErrorException
import me.greenlight.platform.networking.exceptionhandling.exceptions.HttpNoInternetConnectionException
import me.greenlight.platform.networking.exceptionhandling.exceptions.HttpServerDownException
import me.greenlight.platform.networking.exceptionhandling.exceptions.VendorDownException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException

object ApiErrorFlowableTransformer {

    /**
     * Resuming with Flowable.error(t) signals the same throwable again, so subscribers see exactly
     * the upstream error.
     */
    fun <T> flowableTransformer(): FlowableTransformer<T, T> = FlowableTransformer { upstream ->
        upstream.onErrorResumeNext { t: Throwable ->
            Flowable.error(t)
        }
    }


    /**
     * Unwraps Result<T> into its body T. Any failure, whether transport or HTTP, ends the
     * stream with an error instead of an item.
     */
    fun <T> flowableTransformerWithResult(): FlowableTransformer<Result<T>, T> = FlowableTransformer { upstream ->
        upstream.flatMap {
            // A result with no response takes the transport-failure path even when isError is
            // false.
            when (it.isError || it.response() == null) {
                true -> {
                    // If the response is null while isError is false, error() can be null. A null
                    // matches no IOException case and ends up as HttpGeneralErrorException.
                    it.error()
                    val error = it.error()
                    when (error) {
                        is IOException ->
                            when (error) {
                                is ConnectException -> Flowable.error(HttpNoInternetConnectionException("Connection Error", error))
                                is SocketTimeoutException -> Flowable.error(HttpServerDownException("Connection Timeout", error))
                                else -> Flowable.error(HttpNoInternetConnectionException("Connection Error", error))
                            }
                        else -> Flowable.error(HttpGeneralErrorException("Http Error", error))
                    }
                }
                false -> {
                    // Not null here, because every Result with a null response took the branch
                    // above.
                    val okhttpResponse = it.response()!!
                    // The first matching check decides, and a successful response is handled
                    // before any status-code check. Because flatMap is used, an error from any
                    // Result terminates the whole stream.
                    when {
                        okhttpResponse.isSuccessful -> {
                            val body = okhttpResponse.body()
                            // With a null body, this Result emits no item, since RxJava streams
                            // reject null items.
                            if (body != null) Flowable.just<T>(body) else Flowable.empty<T>()
                        }
                        APIError.isClientError(okhttpResponse.code()) -> {
                            val apiError = APIError.fromResponse(okhttpResponse)
                            Flowable.error(APIErrorException(apiError))
                        }
                        APIError.isVendorDownError(okhttpResponse.code()) -> {
                            Flowable.error(VendorDownException(okhttpResponse.code(), okhttpResponse.message()))
                        }
                        // This transformer has no CacheMissException case. A code accepted by
                        // isCacheMiss skips this branch and, unless an earlier check matched it,
                        // reaches the plain Exception below.
                        APIError.isServerError(okhttpResponse.code()) && !APIError.isCacheMiss(okhttpResponse.code()) -> {
                            val apiError = APIError.fromResponse(okhttpResponse)
                            Flowable.error(APIErrorException(apiError))
                        }
                        else -> {
                            // Any unsuccessful code that no APIError check accepts ends the stream
                            // with an Exception holding the response's status message.
                            Flowable.error(Exception(okhttpResponse.message()))
                        }
                    }
                }
            }
        }
    }

}
