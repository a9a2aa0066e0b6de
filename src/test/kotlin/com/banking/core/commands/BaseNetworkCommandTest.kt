/*
 * Supplies a test Application whose Hilt GeneratedComponentManager returns a CacheManager and a
 * Retrofit ApiService backed only by an interceptor. It then checks how BaseNetworkCommand turns
 * an errorInfo error reply into an ErrorResponse. The interceptor records each request and its
 * body and answers without calling chain.proceed, so no request leaves the process. Other command
 * tests read reply, lastRequest and lastBody from this application.
 */
package com.banking.core.commands

import android.app.Application
import app.network.ApiService
import di.EntryPoints
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.banking.core.models.response.ErrorResponse
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import p7.CacheManagerEntryPoint
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Application whose component hands commands their cache and an ApiService, as the app's
 * singleton component does. The ApiService answers every call itself with [reply] (no server)
 * and keeps the last request in [lastRequest].
 */
class CommandTestApplication : Application(), GeneratedComponentManager<Any> {
    /**
     * Read on every call, so a test sets it before executing a command; it is {} by default.
     */
    var reply: String = "{}"
    var lastRequest: okhttp3.Request? = null
    var lastBody: String? = null

    private val api: ApiService = Retrofit.Builder()
        .baseUrl("https://bank.test/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            lastRequest = request
            // The body is copied into a Buffer and read as UTF-8 text. lastBody becomes null for a
            // request without a body.
            lastBody = request.body?.let { body -> Buffer().also { body.writeTo(it) }.readUtf8() }
            // Every reply is status 200 with is_Valid_Response: true, whatever the request.
            okhttp3.Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .header("is_Valid_Response", "true")
                .body(reply.toResponseBody("application/json".toMediaType()))
                .build()
        }.build())
        .callbackExecutor { it.run() }
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)

    /**
     * One object implements both entry-point interfaces, so generatedComponent() serves either
     * lookup.
     */
    private val component = object : CacheManagerEntryPoint, EntryPoints.ApiEntryPoint, GeneratedComponent {
        private val cacheManager = CacheManager()
        override fun cacheManager(): CacheManager = cacheManager
        override fun getBankingApi(): ApiService = api
    }

    override fun generatedComponent(): Any = component
}

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CommandTestApplication::class)
class BaseNetworkCommandTest {

    private class RecordingCommand : BaseNetworkCommand<String>(
        object : Command.CommandListener {},
        RuntimeEnvironment.getApplication()
    ) {
        var error: ErrorResponse? = null
        override fun onExecute() {}
        override fun onSuccess(responseData: String?) {}
        override fun onFailure(errorResponse: ErrorResponse) {
            error = errorResponse
        }
    }

    /**
     * Only fills the Call parameter of onResponse; it never runs a request.
     */
    private object NoCall : Call<String> {
        override fun execute(): Response<String> = throw UnsupportedOperationException()
        override fun enqueue(callback: Callback<String>) {}
        override fun isExecuted(): Boolean = true
        override fun cancel() {}
        override fun isCanceled(): Boolean = false
        override fun clone(): Call<String> = this
        override fun request(): Request = Request.Builder().url("https://bank.test/").build()
        override fun timeout(): Timeout = Timeout.NONE
    }

    @Test
    fun errorInfoReplyGivesTheBackendCodeAndMessage() {
        val command = RecordingCommand()
        val body = """{"errorInfo":[{"code":"ERR-1234","message":"Not allowed","localizedMessage":"Nicht erlaubt"}]}"""
            .toResponseBody("application/json".toMediaType())

        // Calling onResponse directly with a 403 error Response takes the failure path without any
        // network.
        command.onResponse(NoCall, Response.error(403, body))

        val error = command.error!!
        // From the first errorInfo entry, ERR-1234 gives the number 1234 in code, while
        // codeAsString keeps the whole string.
        assertEquals(1234, error.code)
        assertEquals("Not allowed", error.message)
        assertEquals("Nicht erlaubt", error.localizedMessage)
        assertEquals("ERR-1234", error.codeAsString)
    }
}
