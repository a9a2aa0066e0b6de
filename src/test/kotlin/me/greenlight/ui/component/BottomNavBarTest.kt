/*
 * Renders BottomNavBar through renderSemantics with seven items and checks, on the merged
 * semantics nodes, that only MAX_TAB_COUNT tabs appear and that clicking one hands its own
 * TabBarItem to onNavigationSelected.
 */
package me.greenlight.ui.component

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import me.greenlight.ui.element.Icon
import me.greenlight.ui.renderSemantics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BottomNavBarTest {
    @Test
    fun showsAtMostFiveTabsAndSelectingOneHandsBackItsItem() {
        val items = (1..7).map { TabBarItem("Tab $it", Icon.Home, Icon.HomeFilled, "app://tab/$it") }
        val selected = mutableListOf<TabBarItem>()
        val nodes = renderSemantics { BottomNavBar(items = items, onNavigationSelected = { selected += it }) }
        // Tabs are recognised by having a Selected property at all, whether true or false; other
        // nodes carry none.
        val tabs = nodes.filter { it.config.getOrNull(SemanticsProperties.Selected) != null }
        assertEquals(MAX_TAB_COUNT, tabs.size)
        tabs.single { it.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text == "Tab 3" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // "Tab 3" is items[2], so the callback must have received exactly that item, once.
        assertEquals(listOf(items[2]), selected)
    }
}
