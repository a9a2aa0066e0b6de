/*
 * Renders the back variants of Component.TopNavBar and inspects merged semantics. The base bar's
 * tagged back button must call onBackClick, and its title must appear once. Two custom images of
 * 16 and 32 dp must share one vertical centre.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import me.greenlight.ui.renderSemantics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TopNavBarTest {
    @Test
    fun theBackBarShowsItsTitleAndItsTaggedArrowCallsOnBackClick() {
        var backs = 0
        val nodes = renderSemantics { Component.TopNavBar.Back.Base(title = "Settings", onBackClick = { backs++ }) }
        val back = nodes.single { it.config.getOrNull(SemanticsProperties.TestTag) == "glui:test-tag:top-nav-bar:back-button" }
        back.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, backs)
        // Exactly one node may have "Settings" as its only text, so the title is not exposed twice
        // in the merged tree.
        assertEquals(1, nodes.count { it.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text == "Settings" })
    }

    @Test
    fun customImagesOfDifferentHeightsAreCentredOnOneLine() {
        val nodes = renderSemantics {
            Component.TopNavBar.Back.CustomImage(
                title = "Settings",
                onBackClick = {},
                image = { Box(Modifier.size(16.dp).testTag("short")) },
                image2 = { Box(Modifier.size(32.dp).testTag("tall")) },
            )
        }
        // Looks up a node by test tag and takes the vertical centre of its bounds in root
        // coordinates, in pixels.
        fun centreY(tag: String) =
            nodes.single { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.boundsInRoot.center.y
        // Half a pixel of tolerance absorbs rounding when 16 dp and 32 dp are laid out in pixels.
        assertEquals(centreY("tall"), centreY("short"), 0.5f)
    }
}
