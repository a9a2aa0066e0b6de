package me.greenlight.sdui.data.source.remote.integration

import com.google.gson.JsonObject

/**
 * fetch suspends, so it can only be called from a coroutine or another suspend function.
 */
interface SDUiIntegration {

    /**
     * The component type ("__typename") whose data this integration fetches.
     */
    val typename: String

    suspend fun fetch(): JsonObject
}
