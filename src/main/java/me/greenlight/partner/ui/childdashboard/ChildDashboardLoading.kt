/*
 * Draws a fixed placeholder skeleton of the child dashboard: an optional pair of tab shimmers,
 * then a vertical stack of shimmer bars and rectangles grouped into titled sections. The root
 * Column fills the available space with horizontal padding, and the private helpers emit their
 * pieces straight into that Column, so their spacing adds to the caller's.
 */
package me.greenlight.partner.ui.childdashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.greenlight.partner.ui.compose.components.loading.RectangleShimmerItem
import me.greenlight.partner.ui.compose.components.loading.ShimmerItem
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Xl
import me.greenlight.ui.token.GLUiTheme

@Composable
fun ChildDashboardLoading(
    modifier: Modifier = Modifier,
    showTabs: Boolean = true
) {
    // The scroll modifier is attached but disabled, so children are measured with unbounded height
    // and taller content is clipped rather than squeezed, and the user cannot scroll it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = GLUiTheme.spacing.md)
            .verticalScroll(rememberScrollState(), enabled = false, reverseScrolling = false),
        Arrangement.Top,
        Alignment.Start
    ) {
        // When tabs are hidden, the Md spacer below still renders at the top.
        if (showTabs) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(GLUiTheme.spacing.md),
                verticalAlignment = Alignment.Top
            ) {
                ShimmerTab()
                ShimmerTab()
            }
        }

        Element.Space.Vertical.Md()

        RectangleShimmerItem()

        Element.Space.Vertical.Md()

        ShimmerItem(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
        )

        // This helper ends with an Md spacer and the next title starts with an Xl spacer, so the
        // gap here is Md plus Xl.
        SSGSectionShimmer()

        SectionTitleShimmer()

        Element.Space.Vertical.Md()

        RectangleShimmerItem()

        Element.Space.Vertical.Md()

        SectionTitleShimmer()

        Element.Space.Vertical.Md()

        RectangleShimmerItem()
    }
}

@Preview(showBackground = true)
@Composable
private fun ChildDashboardLoadingPreview() {
    GLUiTheme {
        ChildDashboardLoading()
    }
}

/**
 * Emits a title and three rectangles, each followed by an Md spacer, with no layout of its own.
 */
@Composable
private fun SSGSectionShimmer() {
    SectionTitleShimmer()
    Element.Space.Vertical.Md()
    RectangleShimmerItem()
    Element.Space.Vertical.Md()
    RectangleShimmerItem()
    Element.Space.Vertical.Md()
    RectangleShimmerItem()
    Element.Space.Vertical.Md()
}

/**
 * Only the Xl spacer above the 100 by 22 dp bar is included, so callers add any spacing below it.
 */
@Composable
private fun SectionTitleShimmer() {
    Element.Space.Vertical.Xl()
    ShimmerItem(
        modifier = Modifier
            .width(100.dp)
            .height(22.dp)
    )
}

/**
 * The RowScope receiver allows weight; both tabs use 0.5f, so they split the row width equally
 * after the Md gap.
 */
@Composable
private fun RowScope.ShimmerTab() {
    ShimmerItem(
        modifier = Modifier
            .height(54.dp)
            .weight(.5f)
    )
}
