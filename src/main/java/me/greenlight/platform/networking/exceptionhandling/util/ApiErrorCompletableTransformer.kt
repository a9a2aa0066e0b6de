/*
 * Wraps a Completable so that any error it ends with is replaced by one of the module's typed
 * exceptions before it reaches subscribers, while a normal completion passes through untouched. A
 * Retrofit HttpException has its error body parsed with Gson into an APIError, and that error's
 * code picks the exception. An IOException is mapped by subclass to a connection or timeout
 * exception, and every other throwable becomes HttpGeneralErrorException.
 */
package me.greenlight.platform.networking.exceptionhandling.util

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.CompletableTransformer
import me.greenlight.platform.networking.exceptionhandling.data.APIError
import me.greenlight.platform.networking.exceptionhandling.exceptions.APIErrorException
import me.greenlight.platform.networking.exceptionhandling.exceptions.CacheMissException
import me.greenlight.platform.networking.exceptionhandling.exceptions.HttpGeneralErrorException
import me.greenlight.platform.networking.exceptionhandling.exceptions.HttpNoInternetConnectionException
import me.greenlight.platform.networking.exceptionhandling.exceptions.HttpServerDownException
import me.greenlight.platform.networking.exceptionhandling.exceptions.VendorDownException
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException

object ApiErrorCompletableTransformer {

    /**
     * Each call builds a new transformer, applied with compose on a Completable; only the error
     * path is rewritten.
     */
    fun completableTransformer() : CompletableTransformer = CompletableTransformer { upstream ->
        upstream.onErrorResumeNext { throwable ->
            when (throwable) {
                is HttpException -> {
                    // The error body of the HTTP response is parsed into an APIError
                    val errorBody: String? = throwable.response()?.errorBody()?.string()
                    val gson = Gson()
                    // Gson returns null for a null or empty body, and the first branch below turns
                    // that case into HttpGeneralErrorException.
                    val apiError: APIError? =
                        gson.fromJson(errorBody, APIError::class.java)
                    // Branches are checked top to bottom and the first match wins, so a code
                    // accepted by isClientError never reaches the vendor-down, cache-miss or
                    // server checks.
                    when {
                        apiError == null -> Completable.error(HttpGeneralErrorException("Http Error", throwable))
                        APIError.isClientError(apiError.httpCode) -> Completable.error(APIErrorException(apiError))
                        APIError.isVendorDownError(apiError.httpCode) -> Completable.error(VendorDownException(apiError.httpCode, apiError.message))
                        APIError.isCacheMiss(apiError.httpCode) -> Completable.error(CacheMissException(apiError.httpCode, apiError.message))
                        APIError.isServerError(apiError.httpCode) && !APIError.isCacheMiss(apiError.httpCode) -> Completable.error(APIErrorException(apiError))
                        else -> Completable.error(Exception(apiError.message))
                    }
                }
                is IOException -> {
                    // ConnectException maps to the no-connection exception and
                    // SocketTimeoutException to the server-down exception; any other IOException
                    // is also reported as no connection.
                    when (throwable) {
                        is ConnectException -> Completable.error(HttpNoInternetConnectionException("Connection Error", throwable))
                        is SocketTimeoutException -> Completable.error(HttpServerDownException("Connection Timeout", throwable))
                        else -> Completable.error(HttpNoInternetConnectionException("Connection Error", throwable))
                    }
                }
                else -> Completable.error(HttpGeneralErrorException("Http Error", throwable))
            }
        }
    }

}
