/*
 * Holds one tab's label, an icon for each selection state, and a destination string.
 */
package me.greenlight.ui.component

import me.greenlight.ui.element.Icon

data class TabBarItem(
    val title: String,
    val iconUnselected: Icon,
    val iconSelected: Icon,
    val destination: String,
)
