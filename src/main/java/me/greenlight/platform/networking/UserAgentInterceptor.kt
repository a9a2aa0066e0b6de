/*
 * Builds one User-Agent string from the app name, version name and code plus device Build fields,
 * then rebuilds each OkHttp request with it and an api-version header before passing the request
 * on.
 */
package me.greenlight.platform.networking

import android.os.Build
import java.io.IOException
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the User-Agent and api-version headers to every request.
 */
class UserAgentInterceptor(appName: String, private val versionName: String, versionCode: Int) :
    Interceptor {
    // User Agent format
    private val UA_FORMAT =
        "%s/v%s_%s (Android %s (%s); SDK %s; %s - %s (%s))"

    /**
     * Computed once at construction and shared by every intercepted request.
     */
    private val userAgent: String = createUserAgentHeader(appName, versionName, versionCode)

    private fun createUserAgentHeader(
        appName: String,
        versionName: String,
        versionCode: Int
    ): String {
        // Locale.US keeps number formatting stable, so app "App", version "1.2" and code 34 give a
        // string starting "App/v1.2_34 (Android ".
        return String.format(
            Locale.US,
            UA_FORMAT,
            appName,
            versionName,
            versionCode,
            Build.VERSION.RELEASE,
            Build.ID,
            Build.VERSION.SDK_INT,
            Build.MANUFACTURER,
            Build.MODEL,
            Build.PRODUCT
        )
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        // header() replaces any User-Agent already set, while addHeader() appends api-version next
        // to any existing value.
        val request =
            chain.request().newBuilder()
                .header("User-Agent", userAgent)
                .addHeader("api-version", versionName)
                .build()
        return chain.proceed(request)
    }
}
