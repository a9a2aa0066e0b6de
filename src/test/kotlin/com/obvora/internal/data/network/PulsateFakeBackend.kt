package com.obvora.internal.data.network

import android.app.Application
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import sun.misc.Unsafe

/**
 * Test support: answers every call with the given JSON without touching the network, and keeps
 * the requests it saw. The main-thread scheduler is replaced so results can be awaited.
 */
class PulsateFakeBackend(private val responseJson: String) : Interceptor {

    val requests = ArrayList<Request>()
    val bodies = ArrayList<String>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        requests.add(request)
        bodies.add(request.body?.let { body -> Buffer().also { body.writeTo(it) }.readUtf8() } ?: "")
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(200)
            .message("OK")
            .body(responseJson.toResponseBody("application/json".toMediaType()))
            .build()
    }

    fun client(): OkHttpClient = OkHttpClient.Builder().addInterceptor(this).build()

    /**
     * A request manager over this backend. Its own request interceptor is only used when debug
     * interceptors are added, so an unconstructed instance stands in for it.
     */
    fun requestManager(application: Application): PulsateRequestManager =
        PulsateRequestManager(application, client(), allocate(PulsateRequestInterceptor::class.java))

    companion object {
        fun useTrampolineMainThread() {
            RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        }

        fun reset() {
            RxAndroidPlugins.reset()
        }

        private fun <T> allocate(type: Class<T>): T {
            val field = Unsafe::class.java.getDeclaredField("theUnsafe")
            field.isAccessible = true
            return type.cast((field.get(null) as Unsafe).allocateInstance(type))
        }
    }
}
