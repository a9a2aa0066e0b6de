/*
 * OkHttp interceptor that answers every request from a local simulator instead of the network. It
 * never calls proceed on the chain, so later interceptors and the server are skipped. Each request
 * is reduced to a request line and body text, handed to the Parser singleton, and the reply is
 * wrapped in an HTTP/1.1 Response tied to the original request.
 */
package app.network

import com.di.httpsim.Parser
import logging.Logger2
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import java.io.IOException
import java.net.HttpURLConnection

internal class HttpSimInterceptor : Interceptor {
    /**
     * Copies the body into an okio Buffer and reads it back as UTF-8 text; a request without a
     * body yields null.
     */
    fun requestBodyToString(requestBodyIn: RequestBody?): String? {
        var buffer: Buffer? = null
        var requestBody: String? = null
        if (requestBodyIn != null) {
            buffer = Buffer()
            requestBodyIn.writeTo(buffer)
            requestBody = buffer.readUtf8()
        }
        return requestBody
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        var pathString = originRequest.url.encodedPath
        val querySting = originRequest.url.encodedQuery
        if (querySting != null) {
            pathString = "$pathString?$querySting"
        }
        // For example, a GET to /v1/epoxy/accounts?external=false gives "GET
        // /v1/epoxy/accounts?external=false HTTP/1.1", with the path and query still
        // percent-encoded.
        val requestUrl = originRequest.method + " " + pathString + " HTTP/1.1"
        Logger2.logger.log("Demo App HttpSim RequestUrl:  %s", requestUrl)
        // Request headers are not forwarded: the simulator gets an empty map, plus the request
        // line and body text.
        val simResponse = Parser.getInstance().getResponse(
            requestUrl, emptyMap(), requestBodyToString(
                originRequest.body
            )
        )
        val respBuilder = Response.Builder()
            .protocol(Protocol.HTTP_1_1)
        // A simulated body keeps the simulator's status code and its Content-type header, which
        // defaults to application/json. The is_Valid_Response marker is added only here.
        if (simResponse.body != null) {
            // build() rejects a null message, so both branches set an empty one.
            respBuilder.message("")
            respBuilder.code(simResponse.statusCode)
            var contentType = simResponse.headers["Content-type"]
            if (contentType == null) {
                contentType = "application/json"
            }
            val responseBody = simResponse.body?.toResponseBody(contentType.toMediaType())
            respBuilder.addHeader("is_Valid_Response", "true")
            respBuilder.body(responseBody)
        } else {
            respBuilder.message("")
            respBuilder.body("".toResponseBody(JSON_MEDIA_TYPE))
            // With no simulated body, the reply becomes an empty JSON body with status 500.
            respBuilder.code(HttpURLConnection.HTTP_INTERNAL_ERROR)
        }
        Logger2.logger.log(
            "Demo App HttpSim Response:  %s",
            if (simResponse.body != null) simResponse.body else "Empty HttpSim Response"
        )
        // Every response also gets a Content-type: application/json header and the original
        // request, which build() requires.
        return respBuilder
            .addHeader("Content-type", "application/json")
            .request(originRequest)
            .build()
    }

    companion object {
        val JSON_MEDIA_TYPE: MediaType = "application/json".toMediaType()
    }
}
