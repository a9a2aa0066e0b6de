/*
 * Holds the twelve text styles of the design system, each with a default weight, size and line
 * height. A shared font family is filled into any style given without one. Each constructor
 * parameter passes once through withDefaultFontFamily into a same-named property, so every stored
 * style carries a font family. GLUiTheme hands an instance down through LocalTypography.
 */
package me.greenlight.ui.token

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The text styles of the design system. [font] is given to every style that names no font family
 * of its own.
 */
@Immutable
class GLUiTypography(
    font: FontFamily = FontFamily.Default,
    display1: TextStyle = TextStyle(fontWeight = FontWeight.W700, fontSize = 32.sp, lineHeight = 40.sp),
    display2: TextStyle = TextStyle(fontWeight = FontWeight.W700, fontSize = 28.sp, lineHeight = 36.sp),
    display3: TextStyle = TextStyle(fontWeight = FontWeight.W700, fontSize = 24.sp, lineHeight = 32.sp),
    title1: TextStyle = TextStyle(fontWeight = FontWeight.W600, fontSize = 22.sp, lineHeight = 28.sp),
    title2: TextStyle = TextStyle(fontWeight = FontWeight.W500, fontSize = 20.sp, lineHeight = 26.sp),
    title3: TextStyle = TextStyle(fontWeight = FontWeight.W600, fontSize = 18.sp, lineHeight = 24.sp),
    title4: TextStyle = TextStyle(fontWeight = FontWeight.W500, fontSize = 16.sp, lineHeight = 22.sp),
    title5: TextStyle = TextStyle(fontWeight = FontWeight.W500, fontSize = 14.sp, lineHeight = 20.sp),
    body1: TextStyle = TextStyle(fontWeight = FontWeight.W400, fontSize = 16.sp, lineHeight = 24.sp),
    body2: TextStyle = TextStyle(fontWeight = FontWeight.W400, fontSize = 14.sp, lineHeight = 20.sp),
    description: TextStyle = TextStyle(fontWeight = FontWeight.W400, fontSize = 12.sp, lineHeight = 16.sp),
    caption: TextStyle = TextStyle(fontWeight = FontWeight.W400, fontSize = 10.sp, lineHeight = 14.sp),
) {
    /**
     * Each property shadows its constructor parameter of the same name; the right-hand side reads
     * the parameter, not the property.
     */
    val display1: TextStyle = display1.withDefaultFontFamily(font)
    val display2: TextStyle = display2.withDefaultFontFamily(font)
    val display3: TextStyle = display3.withDefaultFontFamily(font)
    val title1: TextStyle = title1.withDefaultFontFamily(font)
    val title2: TextStyle = title2.withDefaultFontFamily(font)
    val title3: TextStyle = title3.withDefaultFontFamily(font)
    val title4: TextStyle = title4.withDefaultFontFamily(font)
    val title5: TextStyle = title5.withDefaultFontFamily(font)
    val body1: TextStyle = body1.withDefaultFontFamily(font)
    val body2: TextStyle = body2.withDefaultFontFamily(font)
    val description: TextStyle = description.withDefaultFontFamily(font)
    val caption: TextStyle = caption.withDefaultFontFamily(font)
}

/**
 * A style that names its own family keeps it even when font is given. For example, a display1 in
 * FontFamily.Serif stays Serif while the other eleven defaults take the custom font.
 */
private fun TextStyle.withDefaultFontFamily(default: FontFamily): TextStyle =
    if (fontFamily != null) this else copy(fontFamily = default)

/**
 * Compositions with no typography provided get the all-default styles in FontFamily.Default.
 */
val LocalTypography = staticCompositionLocalOf { GLUiTypography() }
