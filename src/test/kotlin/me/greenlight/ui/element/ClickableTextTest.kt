/*
 * Plain JVM tests for clickableRange and clickableAnnotatedString, which find the clickable text
 * in a string and put one clickable link annotation over it.
 */
package me.greenlight.ui.element

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ClickableTextTest {
    @Test
    fun theLinkIsTheLastOccurrenceOfTheClickableText() {
        // In "link with the link" the second "link" spans 14..17 inclusive; no match and an empty
        // target both give null.
        assertEquals(14..17, clickableRange("link with the link", "link"))
        assertNull(clickableRange("no match here", "link"))
        assertNull(clickableRange("anything", ""))
    }

    @Test
    fun theAnnotatedTextCarriesOneLinkOverThatRange() {
        val text = clickableAnnotatedString("Body2 with a link", "link", Color.Red) {}
        val links = text.getLinkAnnotations(0, text.length)
        assertEquals(1, links.size)
        // "link" starts at 13 in "Body2 with a link", and the annotation's end, 17, is exclusive,
        // unlike clickableRange.
        assertEquals(13, links[0].start)
        assertEquals(17, links[0].end)
        assertEquals("link", (links[0].item as LinkAnnotation.Clickable).tag)
    }
}
