/*
 * Turns an error response body into an ErrorDataContainer: the JSON is read with a Moshi adapter,
 * its code and message are copied over, and the HTTP status decides the error type.
 */
package app.parser

import app.network.ApiResponse
import com.banking.bankinglibrary.model.datacontainer.ErrorDataContainer
import com.banking.bankinglibrary.model.datacontainer.common.APXErrorJsonAdapter
import com.squareup.moshi.Moshi
import java.io.IOException

/**
 * @constructor
 * ErrorResponseParser is use to parse error response come from the server all parsers using BaseResponseParser
 */
abstract class ErrorResponseParser : BaseResponseParser() {

    val errorAdapter = APXErrorJsonAdapter(Moshi.Builder().build())

    @Throws(IOException::class)
    override fun parseError(response: ApiResponse): ErrorDataContainer {
        // A body holding JSON null yields null here, leaving code and message null in the
        // container.
        val apxError = errorAdapter.fromJson(
            String(
                response.body,
                Charsets.UTF_8
            )
        )

        val errorDataContainer = ErrorDataContainer()
        errorDataContainer.errorCode = apxError?.code
        errorDataContainer.errorMessage = apxError?.message
        // Only 4xx statuses count as user errors, so 404 gives USER_ERROR while 500 or 302 gives
        // APP_ERROR.
        if (response.statusCode in 400..499) {
            errorDataContainer.errorType = "USER_ERROR"
        } else {
            errorDataContainer.errorType = "APP_ERROR"
        }
        errorDataContainer.httpStatusCode = response.statusCode

        return errorDataContainer
    }
}
