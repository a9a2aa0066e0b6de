package com.obvora.internal.features.debug.network

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Debug interceptor: logs method, URL and response code of every call.
 */
class PulsateDebugHttpLogger : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        Log.d("PulsateHttp", "${request.method} ${request.url} -> ${response.code}")
        return response
    }
}
