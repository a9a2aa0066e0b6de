package me.greenlight.sdui.action.internal

import me.greenlight.sdui.data.model.SDUiAction

/**
 * Action for reloading the components with the given ids.
 */
data class ReloadComponentsAction(
    val componentIds: List<String>,
) : SDUiAction {

    companion object {
        /**
         * For example, ids ["a", "b"] give "$$reload_components_a$$b", and an empty list gives
         * only the prefix.
         */
        private const val ACTION_PREFIX = "\$\$reload_components_"
        private const val ACTION_ID_SEPARATOR = "\$\$"
    }

    /**
     * Joins the collection of ids into a String joined by $$
     */
    override val id: String
        get() = ACTION_PREFIX + componentIds.joinToString(ACTION_ID_SEPARATOR)
}
