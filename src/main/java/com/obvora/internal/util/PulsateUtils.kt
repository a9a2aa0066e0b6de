package com.obvora.internal.util

import android.app.Application
import com.google.gson.Gson
import com.obvora.internal.dagger.module.PulsateBaseNetworkModule
import com.obvora.internal.data.room.PulsateRoomManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Shared helpers. gson is configured like the one the network module provides.
 */
@Singleton
class PulsateUtils @Inject constructor(
    private val mApplication: Application,
    private val mPulsateRoomManager: PulsateRoomManager
) {

    /**
     * The package name sent with every request.
     */
    fun getPackageName(): String = mApplication.packageName

    companion object {
        val gson: Gson by lazy { PulsateBaseNetworkModule().provideGson() }
    }
}
