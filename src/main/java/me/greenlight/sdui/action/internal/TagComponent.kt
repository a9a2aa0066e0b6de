/*
 * Action holding a component id, a key and any tag value; data-class equality ignores its random
 * id.
 */
package me.greenlight.sdui.action.internal

import java.util.UUID
import me.greenlight.sdui.data.model.SDUiAction

data class TagComponent(
    val componentId: String,
    val key: String,
    val tag: Any,
) : SDUiAction {
    override val id: String = UUID.randomUUID().toString()
}
