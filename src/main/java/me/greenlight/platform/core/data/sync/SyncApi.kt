package me.greenlight.platform.core.data.sync

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import okhttp3.ResponseBody

interface SyncApi {
    /**
     * The reply is returned as ResponseBody itself, not mapped to a response class.
     */
    @POST(value = "sync")
    fun sync(
        @Body request: SyncRequest
    ): Single<ResponseBody>
}
