/*
 * Provides Single transformers for one-shot network calls. singleTransformer re-signals errors
 * unchanged. singleTransformerWithResult resolves one Retrofit Result into its body or a typed
 * error. Unlike the Flowable and Observable versions, it also maps cache-miss codes to
 * CacheMissException. Its branches follow the same order as the other transformers: transport
 * failure, success, client, vendor-down, cache miss and server error.
 */
package me.greenlight.platform.networking.exceptionhandling.util

import retrofit2.adapter.rxjava2.Result
import io.reactivex.Single
import io.reactivex.SingleTransformer
import me.greenlight.platform.networking.exceptionhandling.data.APIError
import me.greenlight.platform.networking.exceptionhandling.exceptions.APIErrorException
import me.greenlight.platform.networking.exceptionhandling.exceptions.CacheMissException
import me.greenlight.platform.networking.exceptionhandling.exceptions.HttpGeneralErrorException
import me.greenlight.platform.networking.exceptionhandling.exceptions.HttpNoInternetConnectionException
import me.greenlight.platform.networking.exceptionhandling.exceptions.HttpServerDownException
import me.greenlight.platform.networking.exceptionhandling.exceptions.VendorDownException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException

object ApiErrorSingleTransformer {

    /**
     * The resume function fails with the very throwable it receives, so the upstream value or
     * error reaches subscribers as is.
     */
    fun <T> singleTransformer(): SingleTransformer<T, T> = SingleTransformer { upstream ->
        upstream.onErrorResumeNext { t: Throwable ->
            Single.error(t)
        }
    }

    /**
     * Resolves Result<T> to its body T. Every failure becomes the Single's error signal.
     */
    fun <T> singleTransformerWithResult(): SingleTransformer<Result<T>, T> = SingleTransformer { upstream ->
        upstream.flatMap {
            // A result without a response is treated as a transport failure even when isError is
            // false.
            when (it.isError || it.response() == null) {
                true -> {
                    // When isError is false but the response is missing, error() may be null. A
                    // null value is not an IOException and becomes HttpGeneralErrorException.
                    it.error()
                    val error = it.error()
                    when (error) {
                        is IOException ->
                            when (error) {
                                is ConnectException -> Single.error(HttpNoInternetConnectionException("Connection Error", error))
                                is SocketTimeoutException -> Single.error(HttpServerDownException("Connection Timeout", error))
                                else -> Single.error(HttpNoInternetConnectionException("Connection Error", error))
                            }
                        else -> Single.error(HttpGeneralErrorException("Http Error", error))
                    }
                }
                false -> {
                    // Non-null at this point, since every Result with a null response went to the
                    // true branch.
                    val okhttpResponse = it.response()!!
                    when {
                        okhttpResponse.isSuccessful -> {
                            // A Single carries exactly one value, so the body is emitted as the
                            // success value and no empty outcome is possible.
                            Single.just(okhttpResponse.body())
                        }
                        APIError.isClientError(okhttpResponse.code()) -> {
                            val apiError = APIError.fromResponse(okhttpResponse)
                            Single.error(APIErrorException(apiError))
                        }
                        APIError.isVendorDownError(okhttpResponse.code()) -> {
                            Single.error(VendorDownException(okhttpResponse.code(), okhttpResponse.message()))
                        }
                        // This check comes before the server-error check, so any cache-miss code
                        // that passed the client and vendor checks becomes CacheMissException.
                        // Codes reaching the next line therefore already fail isCacheMiss.
                        APIError.isCacheMiss(okhttpResponse.code()) -> {
                            Single.error(CacheMissException(okhttpResponse.code(), okhttpResponse.message()))
                        }
                        APIError.isServerError(okhttpResponse.code()) && !APIError.isCacheMiss(okhttpResponse.code()) -> {
                            val apiError = APIError.fromResponse(okhttpResponse)
                            Single.error(APIErrorException(apiError))
                        }
                        else -> {
                            // Any unsuccessful code accepted by none of the checks above fails the
                            // Single with a plain Exception carrying the HTTP status message.
                            Single.error(Exception(okhttpResponse.message()))
                        }
                    }
                }
            }
        }
    }

}
