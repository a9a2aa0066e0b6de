package me.greenlight.ui.component

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
        assertEquals(1, nodes.count { it.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text == "Settings" })
    }
}
