/*
 * Draws a horizontally scrolling row of person tabs, with a rounded indicator under the selected
 * tab and one divider line beneath the row. The component keeps no state: the caller passes
 * selectedTabIndex, gets the clicked tab's index through onTabClicked, and must pass the new index
 * back for the indicator to move. Each Tab, avatar or icon, is drawn by PersonTab.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Horizontal
import me.greenlight.ui.token.GLUiTheme

object PersonSelection {

    internal val IndicatorHeight = 4.dp
    /**
     * This corner size is more than half of IndicatorHeight, so the clipped indicator ends are
     * fully rounded.
     */
    internal val IndicatorRoundedCornerSize = 8.dp

    sealed interface Tab {
        val title: String

        /**
         * The image and both names are optional and default to null.
         */
        data class Avatar(
            override val title: String,
            val imageUrl: String? = null,
            val firstName: String? = null,
            val lastName: String? = null,
        ) : Tab

        data class Icon(
            override val title: String,
            val icon: me.greenlight.ui.element.Icon
        ) : Tab
    }

    /**
     * selectedTabIndex must be a valid index into tabs, because the indicator reads
     * tabPositions[selectedTabIndex].
     */
    @Composable
    operator fun invoke(
        selectedTabIndex: Int,
        tabs: List<Tab>,
        onTabClicked: (Int) -> Unit,
        modifier: Modifier = Modifier,
    ) = Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {

        // Divider line drawn below the tabs
        Element.Line.Horizontal(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 1.dp),
        )

        // The row is drawn after the divider and has a transparent background, so the divider line
        // behind it stays visible.
        ScrollableTabRow(
            selectedTabIndex = selectedTabIndex,
            backgroundColor = Color.Transparent,
            edgePadding = GLUiTheme.spacing.md,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier
                        .tabIndicatorOffset(tabPositions[selectedTabIndex])
                        .clip(RoundedCornerShape(IndicatorRoundedCornerSize)),
                    height = IndicatorHeight,
                    color = GLUiTheme.colors.tertiary,
                )
            },
            // The tab row's own divider is replaced by the line above
            divider = {},
            tabs = {
                tabs.forEachIndexed { index, tab ->
                    PersonTab(
                        tab = tab,
                        onClick = { onTabClicked(index) },
                    )
                }
            },
        )
    }
}
