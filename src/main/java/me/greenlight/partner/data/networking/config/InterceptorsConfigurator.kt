/*
 * Adds a User-Agent interceptor to every client. It adds a body-level logger and a Chucker
 * inspector only when the environment is not production and the host is the demo app. Each helper
 * takes and returns the builder, so configure nests the calls, and the order of addition sets the
 * order in which the interceptors run.
 */
package me.greenlight.partner.data.networking.config

import android.content.Context

import com.chuckerteam.chucker.api.ChuckerInterceptor

import javax.inject.Inject

import me.greenlight.partner.GreenlightSDKEnvironment
import me.greenlight.partner.data.application.SDKPackageInfo
import me.greenlight.partner.data.networking.interceptors.UserAgentInterceptor

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Configures the [OkHttpClient.Builder] to add the user agent interceptor and, outside production
 * in the demo app, interceptors which are related to logging and inspecting network calls
 */
internal class InterceptorsConfigurator @Inject constructor(
    private val environment: GreenlightSDKEnvironment,
    private val userAgentInterceptor: UserAgentInterceptor,
    private val sdkPackageInfo: SDKPackageInfo,
    private val context: Context
) : OkHttpClientConfigurator {

    private fun addChuckerInterceptor(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        return tryToAddNonProductionInterceptor(builder) {
            ChuckerInterceptor(context)
        }
    }

    private fun addHttpLoggingInterceptor(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        return tryToAddNonProductionInterceptor(builder) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            // BODY logs request and response headers and bodies.
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            httpLoggingInterceptor
        }
    }

    /**
     * The provider lambda runs only when both conditions hold, so neither debugging interceptor is
     * constructed in production or outside the demo app.
     */
    private fun tryToAddNonProductionInterceptor(
        builder: OkHttpClient.Builder,
        interceptorProvider: () -> Interceptor
    ) = if (environment != GreenlightSDKEnvironment.Production && sdkPackageInfo.isGreenlightDemoApp) {
        builder.addInterceptor(interceptorProvider())
    } else {
        builder
    }

    override fun configure(okHttpClient: OkHttpClient.Builder) {
        // The innermost call runs first, so User-Agent is added before logging and the logger sees
        // the header it sets.
        addChuckerInterceptor(
            addHttpLoggingInterceptor(
                okHttpClient.addInterceptor(userAgentInterceptor)
            )
        )
    }
}
