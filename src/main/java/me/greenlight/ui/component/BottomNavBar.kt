/*
 * Draws a bottom navigation bar: a horizontal divider with a row of selectable tabs below it.
 * BottomNavBar measures the width it is given and passes a TabSize to TabBar. TabBar keeps at most
 * MAX_TAB_COUNT items and marks the one at selectedTabIndex as selected. It gives every tab an
 * equal share of the row and wires its click to onNavigationSelected with that tab's item. Tab
 * turns the TabSize into a call to Tab.Sm or Tab.Md.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Horizontal
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.element.Icon
import me.greenlight.ui.token.GLUiTheme

object BottomNavBar {
    @Composable
    operator fun invoke(
        items: List<TabBarItem>,
        onNavigationSelected: (TabBarItem) -> Unit,
        modifier: Modifier = Modifier,
        selectedTabIndex: Int = 0
    ) {
        // The caller's modifier sizes and places the whole column, divider included.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier,
        ) {
            Element.Line.Horizontal()
            // maxWidth here is the width the parent allows, not the screen width, so the same bar
            // can pick different sizes in different containers.
            BoxWithConstraints {
                // Narrow layouts get the small tab size
                if (maxWidth < 600.dp) {
                    TabBar(
                        items = items,
                        onNavigationSelected = onNavigationSelected,
                        selectedTabIndex = selectedTabIndex,
                        tabSize = TabSize.Sm
                    )
                } else {
                    TabBar(
                        items = items,
                        onNavigationSelected = onNavigationSelected,
                        selectedTabIndex = selectedTabIndex,
                        tabSize = TabSize.Md
                    )
                }
            }
        }
    }
}

const val MAX_TAB_COUNT = 5

const val TABLET_SCREEN_WIDTH_THRESHOLD = 600

enum class TabSize { Sm, Md }

@Composable
fun Tab(
    iconUnselected: Icon,
    iconSelected: Icon,
    title: String,
    isSelected: Boolean,
    tabSize: TabSize,
    modifier: Modifier = Modifier,
) {
    // Only this switch decides which sizes exist, so a new TabSize value needs its own branch
    // here.
    when (tabSize) {
        TabSize.Sm ->
            Tab.Sm(
                iconUnselected = iconUnselected,
                iconSelected = iconSelected,
                title = title,
                isSelected = isSelected,
                modifier = modifier,
            )
        TabSize.Md ->
            Tab.Md(
                iconUnselected = iconUnselected,
                iconSelected = iconSelected,
                title = title,
                isSelected = isSelected,
                modifier = modifier,
            )
        else -> {}
    }
}

@Composable
internal fun TabBar(
    items: List<TabBarItem>,
    onNavigationSelected: (item: TabBarItem) -> Unit,
    modifier: Modifier = Modifier,
    selectedTabIndex: Int,
    tabSize: TabSize,
) {
    // Items after the fifth are dropped, so they are never shown and can never be passed to
    // onNavigationSelected. Keying on items means the list is cut again only when a different list
    // arrives.
    val navItems = remember(items) { items.take(MAX_TAB_COUNT) }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        // A selectedTabIndex that is negative or at least the number of shown tabs matches no
        // index, so no tab appears selected.
        navItems.forEachIndexed { index, item ->
            val isSelected = selectedTabIndex == index

            // An unbounded ripple can spread past the tab's own bounds, and it uses the theme's
            // primary colour.
            val indication = ripple(bounded = false, color = GLUiTheme.colors.primary)
            // Each tab keeps its own interaction source across recompositions, so press and ripple
            // state is not shared between tabs.
            val interactionSource = remember { MutableInteractionSource() }

            // The click lambda is made again only when the callback or the item changes, so the
            // selectable modifier gets the same onClick between recompositions.
            val onClick = remember(onNavigationSelected, item) { { onNavigationSelected(item) } }

            // weight(1f) gives every tab the same width; four tabs in a 400dp row get about 100dp
            // each.
            Tab(
                iconUnselected = item.iconUnselected,
                iconSelected = item.iconSelected,
                title = item.title,
                isSelected = isSelected,
                tabSize = tabSize,
                modifier = Modifier
                    .selectable(
                        selected = isSelected,
                        interactionSource = interactionSource,
                        indication = indication,
                        role = Role.Tab,
                        onClick = onClick,
                    )
                    .weight(weight = 1f),
            )
        }
    }
}

/**
 * The widths 400 and 650 fall on either side of the 600dp check, so these previews show both tab
 * sizes, each at normal and 1.5x font scale.
 */
@Preview(name = "BottomNavBar.Sm", widthDp = 400, showBackground = true)
@Preview(name = "BottomNavBar.Sm - Increased Font Scale", fontScale = 1.5f, widthDp = 400, showBackground = true)
@Preview(name = "BottomNavBar.Md", widthDp = 650, showBackground = true)
@Preview(name = "BottomNavBar.Md - Increased Font Scale", fontScale = 1.5f, widthDp = 650, showBackground = true)
@Composable
private fun BottomNavBarMultiPreview() {
    GLUiTheme {
        Column(modifier = Modifier.fillMaxHeight(), verticalArrangement = Arrangement.Bottom) {
            BottomNavBar(
                items = listOf(
                    TabBarItem("Home", Icon.Home, Icon.HomeFilled, "home"),
                    TabBarItem("Search", Icon.Search, Icon.SearchFilled, "search"),
                    TabBarItem("Book", Icon.Bookmark, Icon.BookmarkFilled, "book"),
                    TabBarItem("Settings", Icon.Settings, Icon.SettingsFilled, "settings"),
                ),
                onNavigationSelected = {},
            )
        }
    }
}

/**
 * Five items reach the limit exactly, and index 4 selects the last of them.
 */
@Preview(showBackground = true)
@Composable
fun BottomNavBarPreview() {
    GLUiTheme {
        Column(modifier = Modifier.fillMaxHeight(), verticalArrangement = Arrangement.Bottom) {
            BottomNavBar(
                items = listOf(
                    TabBarItem("Home", Icon.Home, Icon.HomeFilled, "home"),
                    TabBarItem("Search", Icon.Search, Icon.SearchFilled, "search"),
                    TabBarItem("Book", Icon.Bookmark, Icon.BookmarkFilled, "book"),
                    TabBarItem("Reels", Icon.Play, Icon.PlayFilled, "reels"),
                    TabBarItem("Settings", Icon.Settings, Icon.SettingsFilled, "settings"),
                ),
                onNavigationSelected = {},
                selectedTabIndex = 4,
            )
        }
    }
}

/**
 * Draws a single unselected tab at the small size, outside any bar.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewSmTab() {
    GLUiTheme {
        Tab(
            iconUnselected = Icon.Settings,
            iconSelected = Icon.SettingsFilled,
            title = "Tab Item",
            isSelected = false,
            tabSize = TabSize.Sm,
        )
    }
}

/**
 * Draws the same unselected tab at the medium size, for comparison with the small one.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewMdTab() {
    GLUiTheme {
        Tab(
            iconUnselected = Icon.Settings,
            iconSelected = Icon.SettingsFilled,
            title = "Tab Item",
            isSelected = false,
            tabSize = TabSize.Md,
        )
    }
}
