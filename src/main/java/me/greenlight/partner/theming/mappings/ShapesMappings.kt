/*
 * Converts a partner's shape settings into the UI kit's GLUiShapes token set, taking colors from a
 * GLUiColors that is passed in. Each button and card variant reads an optional corner radius from
 * the partner model. Some button variants also read an optional stroke width. When the setting,
 * the variant or the whole group is null, the code uses the constants at the end of the file. The
 * bottom sheet, checkbox, input box and tab shapes are fixed here and never read the partner
 * model. All numbers become dp through toFloat().dp, and the single function keeps no state
 * between calls.
 */
package me.greenlight.partner.theming.mappings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import me.greenlight.partner.theming.GreenlightSDKShapes
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.ui.token.GLUiColors
import me.greenlight.ui.token.GLUiShapes

/**
 * Border colors never come from the partner model. Tertiary buttons and the selected tab use
 * glUiColors.tertiary. The tertiaryNegative and outlined buttons and the input box use
 * glUiColors.line. The outlined card uses onPrimarySurface at 10% alpha.
 */
@ExcludeFromGeneratedCoverageReport
fun mapGlPartnerShapesToGLUiShapes(
    glPartnerShapes: GreenlightSDKShapes,
    glUiColors: GLUiColors
): GLUiShapes {
    // Either group may be null, and the ?. chains below then yield null for every variant in it,
    // so each variant falls back to its own default on its own.
    val button = glPartnerShapes.button
    val cards = glPartnerShapes.cards

    // Map button shapes if present in SDK model, else use default fallbacks
    val buttonPrimarySdk = button?.primary
    // For example, a cornerRadius of 8 gives RoundedCornerShape(8.dp) on all four corners, while a
    // null primary falls back to 16 and gives 16.dp. No border is drawn.
    val buttonPrimaryShape = GLUiShapes.ButtonShape(
        shape = RoundedCornerShape(size = (buttonPrimarySdk?.cornerRadius ?: DEFAULT_BUTTON_PRIMARY_CORNER_RADIUS).toFloat().dp),
        borderStroke = null
    )

    val buttonSecondarySdk = button?.secondary
    val buttonSecondaryShape = GLUiShapes.ButtonShape(
        shape = RoundedCornerShape(size = (buttonSecondarySdk?.cornerRadius ?: DEFAULT_BUTTON_SECONDARY_CORNER_RADIUS).toFloat().dp),
        borderStroke = null
    )

    val buttonTertiarySdk = button?.tertiary
    // The stroke width falls back to 1 when strokeWidth is missing. The color is always the
    // theme's tertiary color, whatever the partner model says.
    val buttonTertiaryShape = GLUiShapes.ButtonShape(
        shape = RoundedCornerShape(size = (buttonTertiarySdk?.cornerRadius ?: DEFAULT_BUTTON_TERTIARY_CORNER_RADIUS).toFloat().dp),
        borderStroke = BorderStroke(
            width = (buttonTertiarySdk?.strokeWidth ?: DEFAULT_BUTTON_TERTIARY_STROKE_WIDTH).toFloat().dp,
            color = glUiColors.tertiary
        )
    )

    val buttonTertiaryNegativeSdk = button?.tertiaryNegative
    // This variant and the outlined button share the line color for their border, so they differ
    // only in the radius and width supplied.
    val buttonTertiaryNegativeShape = GLUiShapes.ButtonShape(
        shape = RoundedCornerShape(size = (buttonTertiaryNegativeSdk?.cornerRadius ?: DEFAULT_BUTTON_TERTIARY_NEGATIVE_CORNER_RADIUS).toFloat().dp),
        borderStroke = BorderStroke(
            width = (buttonTertiaryNegativeSdk?.strokeWidth ?: DEFAULT_BUTTON_TERTIARY_NEGATIVE_STROKE_WIDTH).toFloat().dp,
            color = glUiColors.line
        )
    )

    val buttonOutlinedSdk = button?.outlined
    val buttonOutlinedShape = GLUiShapes.ButtonShape(
        shape = RoundedCornerShape(size = (buttonOutlinedSdk?.cornerRadius ?: DEFAULT_BUTTON_OUTLINED_CORNER_RADIUS).toFloat().dp),
        borderStroke = BorderStroke(
            width = (buttonOutlinedSdk?.strokeWidth ?: DEFAULT_BUTTON_OUTLINED_STROKE_WIDTH).toFloat().dp,
            color = glUiColors.line
        )
    )

    val buttonTextSdk = button?.text
    val buttonTextShape = GLUiShapes.ButtonShape(
        shape = RoundedCornerShape(size = (buttonTextSdk?.cornerRadius ?: DEFAULT_BUTTON_TEXT_CORNER_RADIUS).toFloat().dp),
        borderStroke = null
    )

    // Named arguments keep each variant in its right slot, even though the order differs from the
    // variables above.
    val buttons = GLUiShapes.ButtonShapes(
        primary = buttonPrimaryShape,
        secondary = buttonSecondaryShape,
        tertiary = buttonTertiaryShape,
        outlined = buttonOutlinedShape,
        tertiaryNegative = buttonTertiaryNegativeShape,
        text = buttonTextShape
    )

    val cardElevatedSdk = cards?.elevated
    val cardElevatedShape = GLUiShapes.CardShape(
        shape = RoundedCornerShape(size = (cardElevatedSdk?.cornerRadius ?: DEFAULT_CARD_ELEVATED_CORNER_RADIUS).toFloat().dp),
        borderStroke = null
    )

    val cardFlatSdk = cards?.flat
    val cardFlatShape = GLUiShapes.CardShape(
        shape = RoundedCornerShape(size = (cardFlatSdk?.cornerRadius ?: DEFAULT_CARD_FLAT_CORNER_RADIUS).toFloat().dp),
        borderStroke = null
    )

    val cardSecondarySdk = cards?.secondary
    val cardSecondaryShape = GLUiShapes.CardShape(
        shape = RoundedCornerShape(size = (cardSecondarySdk?.cornerRadius ?: DEFAULT_CARD_SECONDARY_CORNER_RADIUS).toFloat().dp),
        borderStroke = null
    )

    val cardOutlinedSdk = cards?.outlined
    // The partner model supplies only the radius here. The border width is always the 1dp
    // constant. Its color is onPrimarySurface copied with alpha 0.1f, a faint outline that follows
    // the theme.
    val cardOutlinedShape = GLUiShapes.CardShape(
        shape = RoundedCornerShape(size = (cardOutlinedSdk?.cornerRadius ?: DEFAULT_CARD_OUTLINED_CORNER_RADIUS).toFloat().dp),
        borderStroke = BorderStroke(
            width = DEFAULT_CARD_OUTLINED_STROKE_WIDTH.dp,
            color = glUiColors.onPrimarySurface.copy(alpha = 0.1f)
        )
    )

    val cardAccentSdk = cards?.accent
    val cardAccentShape = GLUiShapes.CardShape(
        shape = RoundedCornerShape(size = (cardAccentSdk?.cornerRadius ?: DEFAULT_CARD_ACCENT_CORNER_RADIUS).toFloat().dp),
        borderStroke = null
    )

    val cardWarningSdk = cards?.warning
    val cardWarningShape = GLUiShapes.CardShape(
        shape = RoundedCornerShape(size = (cardWarningSdk?.cornerRadius ?: DEFAULT_CARD_WARNING_CORNER_RADIUS).toFloat().dp),
        borderStroke = null
    )

    val cardNegativeSdk = cards?.negative
    val cardNegativeShape = GLUiShapes.CardShape(
        shape = RoundedCornerShape(size = (cardNegativeSdk?.cornerRadius ?: DEFAULT_CARD_NEGATIVE_CORNER_RADIUS).toFloat().dp),
        borderStroke = null
    )

    val cardPositiveSdk = cards?.positive
    val cardPositiveShape = GLUiShapes.CardShape(
        shape = RoundedCornerShape(size = (cardPositiveSdk?.cornerRadius ?: DEFAULT_CARD_POSITIVE_CORNER_RADIUS).toFloat().dp),
        borderStroke = null
    )

    // All eight card variants are gathered here. Only the outlined card has a border.
    val glUiCards = GLUiShapes.CardShapes(
        elevated = cardElevatedShape,
        flat = cardFlatShape,
        secondary = cardSecondaryShape,
        outlined = cardOutlinedShape,
        accent = cardAccentShape,
        warning = cardWarningShape,
        negative = cardNegativeShape,
        positive = cardPositiveShape
    )

    // Only the top corners are rounded
    val bottomSheet = GLUiShapes.BottomSheetShape(
        shape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp
        ),
        borderStroke = null
    )

    // Corners are fixed at 8dp whatever the partner model holds.
    val checkBox = GLUiShapes.CheckBoxShape(
        shape = RoundedCornerShape(8.dp),
        borderStroke = null
    )

    // The input box uses a fixed 8dp radius and a 1dp border in the line color.
    val inputBox = GLUiShapes.InputBoxShape(
        shape = RoundedCornerShape(8.dp),
        borderStroke = BorderStroke(
            width = 1.dp,
            color = glUiColors.line
        )
    )

    // Both tab states carry a BorderStroke, so the field is never null. The unselected tab uses a
    // 0dp transparent stroke in place of a missing border.
    val tab = GLUiShapes.TabShapes(
        selected = GLUiShapes.TabShape(
            shape = RoundedCornerShape(8.dp),
            borderStroke = BorderStroke(
                width = 2.dp,
                color = glUiColors.tertiary
            )
        ),
        notSelected = GLUiShapes.TabShape(
            shape = RoundedCornerShape(8.dp),
            borderStroke = BorderStroke(
                width = 0.dp,
                color = Color.Transparent
            )
        )
    )

    // The bottom sheet shape is supplied as bottomSheet.
    return GLUiShapes(
        button = buttons,
        card = glUiCards,
        bottomSheet = bottomSheet,
        checkBox = checkBox,
        inputBox = inputBox,
        tab = tab
    )
}

/**
 * Fallback values in dp, used only when the partner value is null. Button radii are 16, card radii
 * are 12 and stroke widths are 1.
 */
const val DEFAULT_BUTTON_PRIMARY_CORNER_RADIUS = 16
const val DEFAULT_BUTTON_SECONDARY_CORNER_RADIUS = 16
const val DEFAULT_BUTTON_TERTIARY_CORNER_RADIUS = 16
const val DEFAULT_BUTTON_TERTIARY_STROKE_WIDTH = 1
const val DEFAULT_BUTTON_TERTIARY_NEGATIVE_CORNER_RADIUS = 16
const val DEFAULT_BUTTON_TERTIARY_NEGATIVE_STROKE_WIDTH = 1
const val DEFAULT_BUTTON_OUTLINED_CORNER_RADIUS = 16
const val DEFAULT_BUTTON_OUTLINED_STROKE_WIDTH = 1
const val DEFAULT_BUTTON_TEXT_CORNER_RADIUS = 16
const val DEFAULT_CARD_ELEVATED_CORNER_RADIUS = 12
const val DEFAULT_CARD_FLAT_CORNER_RADIUS = 12
const val DEFAULT_CARD_SECONDARY_CORNER_RADIUS = 12
const val DEFAULT_CARD_OUTLINED_CORNER_RADIUS = 12
const val DEFAULT_CARD_OUTLINED_STROKE_WIDTH = 1
const val DEFAULT_CARD_ACCENT_CORNER_RADIUS = 12
const val DEFAULT_CARD_WARNING_CORNER_RADIUS = 12
const val DEFAULT_CARD_NEGATIVE_CORNER_RADIUS = 12
const val DEFAULT_CARD_POSITIVE_CORNER_RADIUS = 12
