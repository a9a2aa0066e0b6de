/*
 * Checks that GLUiTypography applies its font argument to default styles with no family, here
 * display1 and body2, while caption keeps its explicit Monospace family.
 */
package me.greenlight.ui.token

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import org.junit.Assert.assertEquals
import org.junit.Test

class GLUiTypographyTest {
    @Test
    fun theFontGoesToStylesThatNameNoFamily() {
        val typography = GLUiTypography(
            font = FontFamily.Serif,
            caption = TextStyle(fontFamily = FontFamily.Monospace),
        )
        assertEquals(FontFamily.Serif, typography.display1.fontFamily)
        assertEquals(FontFamily.Serif, typography.body2.fontFamily)
        assertEquals(FontFamily.Monospace, typography.caption.fontFamily)
    }
}
