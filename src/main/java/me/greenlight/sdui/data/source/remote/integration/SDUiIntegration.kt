package me.greenlight.sdui.data.source.remote.integration

import com.google.gson.l_2

/**
 * fetch suspends, so it can only be called from a coroutine or another suspend function.
 */
internal interface SDUiIntegration {

    suspend fun fetch(): l_2
}
