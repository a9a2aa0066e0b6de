package me.greenlight.platform.core.data.sync

import io.reactivex.Single as u
import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2
import okhttp3.ResponseBody as c0_2

interface SyncApi {
    /**
     * The reply is returned as c0_2 itself, not mapped to a response class.
     */
    @o_2(value = "sync")
    fun sync(
        @a_2 request: SyncRequest
    ): u<c0_2>
}
