/*
 * Holds the items the parent home screen lists; INITIAL_STATE starts with an empty list.
 */
package me.greenlight.learn.ui.parentvisibility.home

import me.greenlight.learn.ui.model.ParentVisibilityHomeItem

/**
 * Data class equality compares homeItems element by element.
 */
public data class ParentVisibilityHomeViewState(
    val homeItems: MutableList<ParentVisibilityHomeItem>,
) {
    public companion object {
        public val INITIAL_STATE: ParentVisibilityHomeViewState =
            ParentVisibilityHomeViewState(
                homeItems = mutableListOf(),
            )
    }
}
