/*
 * Stamps every outgoing request with a locale-datetime header holding the device's current zoned
 * time, formatted on each call, then passes the rebuilt request down the chain.
 */
package me.greenlight.platform.networking

import okhttp3.Interceptor
import okhttp3.Response
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class LocalDatetimeRequestInterceptor : Interceptor {

    private val ISO8601_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    private fun getFormattedDateTime(zonedDateTime: ZonedDateTime): String {
        val formatter = DateTimeFormatter.ofPattern(ISO8601_DATE_FORMAT, Locale.ENGLISH)
        return formatter.format(zonedDateTime)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val requestBuilder = request.newBuilder()
            .header("locale-datetime", getFormattedDateTime(ZonedDateTime.now()))

        request = requestBuilder.build()
        return chain.proceed(request)
    }
}
