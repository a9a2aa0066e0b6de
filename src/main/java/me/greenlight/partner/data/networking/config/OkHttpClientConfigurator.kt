/*
 * Single-method hook that lets each configurator adjust a shared OkHttp builder.
 */
package me.greenlight.partner.data.networking.config

import okhttp3.OkHttpClient

public fun interface OkHttpClientConfigurator {
    public fun configure(okHttpClient: OkHttpClient.Builder)
}
