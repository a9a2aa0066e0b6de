/*
 * Tests Component.TextField.Code's input filter by calling its SetText semantics action directly
 * on the node found by test tag and recording what reaches onValueChange.
 */
package me.greenlight.ui.component

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import me.greenlight.ui.renderSemantics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextFieldTest {
    @Test
    fun theCodeFieldTakesOnlyDigitsAndNoMoreThanItsLength() {
        val changes = mutableListOf<String>()
        val nodes = renderSemantics {
            Component.TextField.Code(value = "12", length = 4, onValueChange = { changes += it })
        }
        val field = nodes.single { it.config.getOrNull(SemanticsProperties.TestTag) == "textField:code" }
        val setText = field.config[SemanticsActions.SetText].action!!
        // With length 4, "123" is all digits and fits, so it passes; "12a" has a letter and
        // "12345" has five characters, so neither reaches the callback.
        setText(AnnotatedString("123"))
        setText(AnnotatedString("12a"))
        setText(AnnotatedString("12345"))
        assertEquals(listOf("123"), changes)
    }
}
