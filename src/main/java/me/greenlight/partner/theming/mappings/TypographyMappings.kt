/*
 * Converts typography in both directions between the partner-facing GreenlightSDKTypography and
 * the design system's GLUiTypography, covering twelve named styles (three display, five title, two
 * body, description and caption). The first function copies font size and line height from a
 * default GLUiTypography into partner text styles as plain numbers and attaches the caller's font
 * family unchanged. The second function builds a Compose FontFamily from the partner's four
 * weighted font resources. It then rebuilds each style as a TextStyle, using partner numbers where
 * a style is present and the defaults where it is null. Font weights do not travel through the
 * partner model; the second function assigns them from a fixed table.
 */
package me.greenlight.partner.theming.mappings

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import me.greenlight.partner.theming.GreenlightSDKFontFamily
import me.greenlight.partner.theming.GreenlightSDKTextStyle
import me.greenlight.partner.theming.GreenlightSDKTypography
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.ui.token.GLUiTypography

/**
 * Only fontSize and lineHeight are carried over; weight, letter spacing and every other TextStyle
 * field of the defaults are dropped. Each `.value` takes the numeric part of a TextUnit whatever
 * its unit, and the reverse function reapplies `.sp`. For example, a default body1 size of 16.sp
 * becomes the number 16 here.
 */
@ExcludeFromGeneratedCoverageReport
fun mapGLUiTypographyToGlPartnerTypography(
    fontFamily: GreenlightSDKFontFamily,
): GreenlightSDKTypography {
    // A no-argument GLUiTypography is the only source of numbers, so any change to its constructor
    // defaults changes every value this function returns.
    val glUiTypography = GLUiTypography()

    // fontFamily is passed through as given; no font resources are read or checked on this path.
    return GreenlightSDKTypography(
        fontFamily = fontFamily,
        display1 = GreenlightSDKTextStyle(
            fontSize = glUiTypography.display1.fontSize.value,
            lineHeight = glUiTypography.display1.lineHeight.value
        ),
        display2 = GreenlightSDKTextStyle(
            fontSize = glUiTypography.display2.fontSize.value,
            lineHeight = glUiTypography.display2.lineHeight.value
        ),
        display3 = GreenlightSDKTextStyle(
            fontSize = glUiTypography.display3.fontSize.value,
            lineHeight = glUiTypography.display3.lineHeight.value
        ),
        title1 = GreenlightSDKTextStyle(
            fontSize = glUiTypography.title1.fontSize.value,
            lineHeight = glUiTypography.title1.lineHeight.value
        ),
        title2 = GreenlightSDKTextStyle(
            fontSize = glUiTypography.title2.fontSize.value,
            lineHeight = glUiTypography.title2.lineHeight.value
        ),
        title3 = GreenlightSDKTextStyle(
            fontSize = glUiTypography.title3.fontSize.value,
            lineHeight = glUiTypography.title3.lineHeight.value
        ),
        title4 = GreenlightSDKTextStyle(
            fontSize = glUiTypography.title4.fontSize.value,
            lineHeight = glUiTypography.title4.lineHeight.value
        ),
        title5 = GreenlightSDKTextStyle(
            fontSize = glUiTypography.title5.fontSize.value,
            lineHeight = glUiTypography.title5.lineHeight.value
        ),
        body1 = GreenlightSDKTextStyle(
            fontSize = glUiTypography.body1.fontSize.value,
            lineHeight = glUiTypography.body1.lineHeight.value
        ),
        body2 = GreenlightSDKTextStyle(
            fontSize = glUiTypography.body2.fontSize.value,
            lineHeight = glUiTypography.body2.lineHeight.value
        ),
        description = GreenlightSDKTextStyle(
            fontSize = glUiTypography.description.fontSize.value,
            lineHeight = glUiTypography.description.lineHeight.value
        ),
        caption = GreenlightSDKTextStyle(
            fontSize = glUiTypography.caption.fontSize.value,
            lineHeight = glUiTypography.caption.lineHeight.value,
        )
    )
}

/**
 * Each partner style is nullable, and a null style makes the `?.` chain yield null, so the elvis
 * operator takes the default's number instead. For example, a null title2 with a default title2
 * size of 20.sp gives 20.sp, while a partner title2 fontSize of 18 gives 18.sp. The numbers are
 * always wrapped with `.sp`, so partner values are read as scale-independent pixels.
 */
@ExcludeFromGeneratedCoverageReport
fun mapGlPartnerTypographyToGLUiTypography(
    glPartnerTypography: GreenlightSDKTypography,
): GLUiTypography {
    // This instance is used only for fallback sizes and line heights; its own font is never placed
    // in the result.
    val displayFontFamilyDefaults = GLUiTypography()

    // Each of the four partner weights becomes one Font paired with its matching FontWeight. The
    // styles below request only W400, W500, W600 and W700, so every requested weight has an exact
    // entry in the family.
    val fonts = arrayOf(
        Font(
            resId = glPartnerTypography.fontFamily.weight400.fontResource,
            weight = FontWeight.W400
        ),
        Font(
            resId = glPartnerTypography.fontFamily.weight500.fontResource,
            weight = FontWeight.W500
        ),
        Font(
            resId = glPartnerTypography.fontFamily.weight600.fontResource,
            weight = FontWeight.W600
        ),
        Font(
            resId = glPartnerTypography.fontFamily.weight700.fontResource,
            weight = FontWeight.W700
        )
    )

    // The FontFamily factory used here takes a List, so the array is converted with toList before
    // the call.
    val fontFamily = FontFamily(
        fonts = fonts.toList()
    )

    // Weights are fixed per style whatever the partner supplies: display1 to display3 use W700,
    // title1 and title3 use W600, and title2, title4 and title5 use W500. body1, body2,
    // description and caption use W400.
    return GLUiTypography(
        font = fontFamily,
        display1 = TextStyle(
            lineHeight = (glPartnerTypography.display1?.lineHeight
                ?: displayFontFamilyDefaults.display1.lineHeight.value).sp,
            fontWeight = FontWeight.W700,
            fontSize = (glPartnerTypography.display1?.fontSize
                ?: displayFontFamilyDefaults.display1.fontSize.value).sp
        ),
        display2 = TextStyle(
            lineHeight = (glPartnerTypography.display2?.lineHeight
                ?: displayFontFamilyDefaults.display2.lineHeight.value).sp,
            fontWeight = FontWeight.W700,
            fontSize = (glPartnerTypography.display2?.fontSize
                ?: displayFontFamilyDefaults.display2.fontSize.value).sp
        ),
        display3 = TextStyle(
            lineHeight = (glPartnerTypography.display3?.lineHeight
                ?: displayFontFamilyDefaults.display3.lineHeight.value).sp,
            fontWeight = FontWeight.W700,
            fontSize = (glPartnerTypography.display3?.fontSize
                ?: displayFontFamilyDefaults.display3.fontSize.value).sp
        ),
        title1 = TextStyle(
            lineHeight = (glPartnerTypography.title1?.lineHeight
                ?: displayFontFamilyDefaults.title1.lineHeight.value).sp,
            fontWeight = FontWeight.W600,
            fontSize = (glPartnerTypography.title1?.fontSize
                ?: displayFontFamilyDefaults.title1.fontSize.value).sp
        ),
        title2 = TextStyle(
            lineHeight = (glPartnerTypography.title2?.lineHeight
                ?: displayFontFamilyDefaults.title2.lineHeight.value).sp,
            fontWeight = FontWeight.W500,
            fontSize = (glPartnerTypography.title2?.fontSize
                ?: displayFontFamilyDefaults.title2.fontSize.value).sp
        ),
        title3 = TextStyle(
            lineHeight = (glPartnerTypography.title3?.lineHeight
                ?: displayFontFamilyDefaults.title3.lineHeight.value).sp,
            fontWeight = FontWeight.W600,
            fontSize = (glPartnerTypography.title3?.fontSize
                ?: displayFontFamilyDefaults.title3.fontSize.value).sp
        ),
        title4 = TextStyle(
            lineHeight = (glPartnerTypography.title4?.lineHeight
                ?: displayFontFamilyDefaults.title4.lineHeight.value).sp,
            fontWeight = FontWeight.W500,
            fontSize = (glPartnerTypography.title4?.fontSize
                ?: displayFontFamilyDefaults.title4.fontSize.value).sp
        ),
        title5 = TextStyle(
            lineHeight = (glPartnerTypography.title5?.lineHeight
                ?: displayFontFamilyDefaults.title5.lineHeight.value).sp,
            fontWeight = FontWeight.W500,
            fontSize = (glPartnerTypography.title5?.fontSize
                ?: displayFontFamilyDefaults.title5.fontSize.value).sp
        ),
        body1 = TextStyle(
            lineHeight = (glPartnerTypography.body1?.lineHeight
                ?: displayFontFamilyDefaults.body1.lineHeight.value).sp,
            fontWeight = FontWeight.W400,
            fontSize = (glPartnerTypography.body1?.fontSize
                ?: displayFontFamilyDefaults.body1.fontSize.value).sp
        ),
        body2 = TextStyle(
            lineHeight = (glPartnerTypography.body2?.lineHeight
                ?: displayFontFamilyDefaults.body2.lineHeight.value).sp,
            fontWeight = FontWeight.W400,
            fontSize = (glPartnerTypography.body2?.fontSize
                ?: displayFontFamilyDefaults.body2.fontSize.value).sp
        ),
        description = TextStyle(
            lineHeight = (glPartnerTypography.description?.lineHeight
                ?: displayFontFamilyDefaults.description.lineHeight.value).sp,
            fontWeight = FontWeight.W400,
            fontSize = (glPartnerTypography.description?.fontSize
                ?: displayFontFamilyDefaults.description.fontSize.value).sp
        ),
        caption = TextStyle(
            lineHeight = (glPartnerTypography.caption?.lineHeight
                ?: displayFontFamilyDefaults.caption.lineHeight.value).sp,
            fontWeight = FontWeight.W400,
            fontSize = (glPartnerTypography.caption?.fontSize
                ?: displayFontFamilyDefaults.caption.fontSize.value).sp
        )
    )
}
