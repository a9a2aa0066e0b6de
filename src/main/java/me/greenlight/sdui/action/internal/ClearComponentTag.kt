/*
 * Action holding a component id and key, with a random id that data-class equality ignores.
 */
package me.greenlight.sdui.action.internal

import java.util.UUID
import me.greenlight.sdui.data.model.SDUiAction

data class ClearComponentTag(
    val componentId: String,
    val key: String,
) : SDUiAction {
    override val id: String = UUID.randomUUID().toString()
}
