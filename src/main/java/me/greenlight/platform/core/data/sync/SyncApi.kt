package me.greenlight.platform.core.data.sync

import cs.u
import ez.a_2
import ez.o_2
import okhttp3.c0_2

interface SyncApi {
    /**
     * The reply is returned as c0_2 itself, not mapped to a response class.
     */
    @o_2(value = "sync")
    fun sync(
        @a_2 request: SyncRequest
    ): u<c0_2>
}
