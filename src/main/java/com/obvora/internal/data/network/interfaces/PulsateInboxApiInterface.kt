/*
 * Declares the inbox HTTP calls, and Retrofit builds their implementation. Each call returns an
 * RxJava Observable that sends its request only when subscribed. GET calls turn their parameter
 * map into query parameters, and POST calls send a body serialized by the configured converter.
 */
package com.obvora.internal.data.network.interfaces

import com.obvora.internal.data.network.dto.request.inbox.PulsateArchiveBody
import com.obvora.internal.data.network.dto.request.inbox.PulsateCreateNewThreadBody
import com.obvora.internal.data.network.dto.request.inbox.PulsateSendMessageBody
import com.obvora.internal.data.network.dto.response.PulsateFeedDTO
import com.obvora.internal.data.network.dto.response.feed.card.PulsateFeedItemDTO
import com.obvora.internal.data.network.dto.response.inbox.PulsateCreateThreadDTO
import com.obvora.internal.data.network.dto.response.inbox.PulsateGetMessageDTO
import com.obvora.internal.data.network.dto.response.inbox.PulsateMessageDTO
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Inbox calls, relative to the backend base URL.
 */
interface PulsateInboxApiInterface {

    @GET("inbox")
    fun getInbox(@QueryMap requestParams: Map<String, String>): Observable<PulsateFeedDTO>

    @GET("inbox/item")
    fun getInboxItem(@QueryMap requestParams: Map<String, String>): Observable<PulsateFeedItemDTO>

    /**
     * The response is typed as Any, so callers get no typed result, only success or an error.
     */
    @POST("inbox/archive")
    fun archiveInboxItem(@Body archiveBody: PulsateArchiveBody): Observable<Any>

    @GET("inbox/messages")
    fun getThreadMessages(@QueryMap requestParams: Map<String, String>): Observable<PulsateGetMessageDTO>

    /**
     * This uses the same path as getThreadMessages, and the HTTP method decides whether messages
     * are read or one is sent.
     */
    @POST("inbox/messages")
    fun sendMessage(@Body sendMessageBody: PulsateSendMessageBody): Observable<PulsateMessageDTO>

    @POST("inbox/threads")
    fun sendNewThread(@Body createNewThreadBody: PulsateCreateNewThreadBody): Observable<PulsateCreateThreadDTO>
}
