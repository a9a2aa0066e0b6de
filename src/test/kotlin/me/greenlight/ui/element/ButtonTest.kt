/*
 * Renders Element.Button.Primary.Full and reads the one clickable node. An enabled button must
 * expose its text and run onClick. A loading button must be disabled and described by its text.
 */
package me.greenlight.ui.element

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import me.greenlight.ui.renderSemantics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ButtonTest {
    /**
     * single fails if the button's semantics yield no clickable node or more than one, so the
     * button must merge into one clickable node.
     */
    private fun List<SemanticsNode>.button() = single { it.config.getOrNull(SemanticsActions.OnClick) != null }

    @Test
    fun anEnabledPrimaryButtonShowsItsTextAndCallsOnClick() {
        var clicks = 0
        val button = renderSemantics { Element.Button.Primary.Full(text = "Send", onClick = { clicks++ }) }.button()
        assertEquals("Send", button.config[SemanticsProperties.Text].single().text)
        // Disabled is a flag that is either present or absent, so an enabled button must lack the
        // key entirely.
        assertFalse(button.config.contains(SemanticsProperties.Disabled))
        button.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, clicks)
    }

    @Test
    fun aLoadingButtonIsDisabledAndItsSpinnerIsNamedByTheText() {
        val button = renderSemantics { Element.Button.Primary.Full(text = "Send", onClick = {}, loading = true) }.button()
        assertTrue(button.config.contains(SemanticsProperties.Disabled))
        // While loading, the content description is exactly the button text, with one entry.
        assertEquals(listOf("Send"), button.config[SemanticsProperties.ContentDescription])
    }
}
