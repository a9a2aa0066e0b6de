/*
 * Holds the Observable counterparts of the Flowable transformers. observableTransformer re-signals
 * every upstream error unchanged. observableTransformerWithResult unwraps Retrofit Result items,
 * using flatMap, into bodies or typed errors: a transport failure is classified by its IOException
 * subclass, and an HTTP response by its status code.
 */
package me.greenlight.platform.networking.exceptionhandling.util

import retrofit2.adapter.rxjava2.Result
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import me.greenlight.platform.networking.exceptionhandling.data.APIError
import me.greenlight.platform.networking.exceptionhandling.exceptions.APIErrorException
import me.greenlight.platform.networking.exceptionhandling.exceptions.HttpGeneralErrorException
import me.greenlight.platform.networking.exceptionhandling.exceptions.HttpNoInternetConnectionException
import me.greenlight.platform.networking.exceptionhandling.exceptions.HttpServerDownException
import me.greenlight.platform.networking.exceptionhandling.exceptions.VendorDownException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException

object ApiErrorObservableTransformer {

    /**
     * onErrorResumeNext resumes with an Observable that fails with the same throwable, so neither
     * items nor errors are altered.
     */
    fun <T> observableTransformer(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.onErrorResumeNext { t: Throwable ->
            Observable.error(t)
        }
    }

    /**
     * Turns a stream of Result<T> into a stream of T. Each failed result ends the stream with a
     * mapped error.
     */
    fun <T> observableTransformerWithResult(): ObservableTransformer<Result<T>, T> = ObservableTransformer { upstream ->
        upstream.flatMap {
            // A missing response counts as a transport failure, whatever isError says.
            when (it.isError || it.response() == null) {
                true -> {
                    // error() may be null when only the response was missing. That null falls to
                    // the last case and produces HttpGeneralErrorException.
                    it.error()
                    val error = it.error()
                    when (error) {
                        is IOException ->
                            when (error) {
                                is ConnectException -> Observable.error(HttpNoInternetConnectionException("Connection Error", error))
                                is SocketTimeoutException -> Observable.error(HttpServerDownException("Connection Timeout", error))
                                else -> Observable.error(HttpNoInternetConnectionException("Connection Error", error))
                            }
                        else -> Observable.error(HttpGeneralErrorException("Http Error", error))
                    }
                }
                false -> {
                    // The true branch above already took every null response, so this value is
                    // present.
                    val okhttpResponse = it.response()!!
                    // The order of these checks matters. Success is tested first, then client,
                    // vendor-down and server codes, and the first match picks the result.
                    when {
                        okhttpResponse.isSuccessful -> {
                            // The elvis keeps a null body away from Observable.just, so such a
                            // Result adds no item instead of failing.
                            okhttpResponse.body()?.let { body -> Observable.just<T>(body) } ?: Observable.empty<T>()
                        }
                        APIError.isClientError(okhttpResponse.code()) -> {
                            val apiError = APIError.fromResponse(okhttpResponse)
                            Observable.error(APIErrorException(apiError))
                        }
                        APIError.isVendorDownError(okhttpResponse.code()) -> {
                            Observable.error(VendorDownException(okhttpResponse.code(), okhttpResponse.message()))
                        }
                        // No CacheMissException case exists here. A cache-miss code that no
                        // earlier check matched falls through to the plain Exception.
                        APIError.isServerError(okhttpResponse.code()) && !APIError.isCacheMiss(okhttpResponse.code()) -> {
                            val apiError = APIError.fromResponse(okhttpResponse)
                            Observable.error(APIErrorException(apiError))
                        }
                        else -> {
                            // For example, an unsuccessful code rejected by every APIError check
                            // ends the stream with an Exception carrying the HTTP status message.
                            Observable.error(Exception(okhttpResponse.message()))
                        }
                    }
                }
            }
        }
    }

}
