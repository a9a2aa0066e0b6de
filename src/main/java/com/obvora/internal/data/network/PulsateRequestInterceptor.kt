package com.obvora.internal.data.network

import com.obvora.internal.data.room.PulsateRoomManager
import com.obvora.internal.util.PulsateUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app package and this installation's guid to every request. Requests run on the IO
 * scheduler, so the settings are read there; if they cannot be read the guid header is left out.
 */
class PulsateRequestInterceptor(
    private val mPulsateRoomManager: PulsateRoomManager,
    private val mPulsateUtils: PulsateUtils
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("X-App-Package", mPulsateUtils.getPackageName())
        val guid = try {
            mPulsateRoomManager.getPulsateSettings().blockingGet()?.getGuid()
        } catch (e: Exception) {
            null
        }
        if (guid != null) {
            builder.header("X-Device-Guid", guid)
        }
        return chain.proceed(builder.build())
    }
}
