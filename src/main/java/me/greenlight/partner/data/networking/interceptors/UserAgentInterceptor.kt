/*
 * Stamps every outgoing request with a User-Agent string built once from the host app's package,
 * version name and version code.
 */
package me.greenlight.partner.data.networking.interceptors

import javax.inject.Inject
import javax.inject.Singleton

import me.greenlight.partner.data.application.SDKPackageInfo
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.platform.core.data.networking.UserAgentHelper

import okhttp3.Interceptor
import okhttp3.Response

@ExcludeFromGeneratedCoverageReport
@Singleton
class UserAgentInterceptor @Inject constructor(packageInfo: SDKPackageInfo) : Interceptor {

    /**
     * For a host with package com.example.app, version 1.4 and code 42, the first argument reads
     * "com.example.app 1.4_VersionCode:42".
     */
    private val userAgent = UserAgentHelper.create(
        "${packageInfo.hostAppPackage} ${packageInfo.hostAppVersionName}" +
            "_VersionCode:${packageInfo.hostAppVersionCode}",
        "2.2.3",
        -1
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any User-Agent already set rather than adding a second one.
        return chain.proceed(
            chain.request()
                .newBuilder()
                .header("User-Agent", userAgent)
                .build()
        )
    }
}
