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

object BottomNavBar {
    /**
     * Operator invoke lets callers write BottomNavBar(...) like a composable function.
     */
    @Composable
    operator fun invoke(
        items: List<TabBarItem>,
        onNavigationSelected: (TabBarItem) -> Unit,
        modifier: Modifier = Modifier,
        selectedTabIndex: Int = 0
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier,
        ) {
            // Column stacks from the top, so the line sits above the tabs.
            Horizontal(Element.Line)
            // Tab size follows the width this box is given, not the screen width; 599.dp gets Sm,
            // 600.dp gets Md.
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
