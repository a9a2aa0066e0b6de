/*
 * Builds the default component shapes from a GLUiColors palette. Buttons, checkbox, input box and
 * tabs share an 8dp radius, all cards use 12dp, and bottom sheets round only their top corners at
 * 16dp. Borders are optional strokes whose colors come from the passed palette. LocalShapes
 * carries the result through composition and has no usable default: its factory defers to
 * noLocalProvidedFor, so a provider must wrap any reader.
 */
@file:JvmName("GLUiShapesKt")

package me.greenlight.ui.token

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import me.greenlight.ui.token.internal.noLocalProvidedFor

/**
 * This function is composable but reads no composition locals itself. Each call allocates new
 * shapes and strokes, so the border colors always follow the colors argument.
 */
@Composable
fun DefaultShapes(colors: GLUiColors): GLUiShapes {
    // Radii are plain floats turned into dp at each use, so one change here resizes every
    // component that shares the radius.
    val buttonRadius = 8f
    // All card variants use this 12dp radius. Only the secondary card has a border, which is
    // onPrimarySurface at 10% alpha.
    val cardRadius = 12f
    // Applied only to topStart and topEnd, so the sheet's bottom corners stay square.
    val bottomSheetRadius = 16f
    // Shared by every 1dp border. The selected tab instead uses its own 2dp width.
    val strokeWidth = 1f

    // Among buttons, only tertiary, secondary and outlined have borders: tertiary is stroked in
    // colors.tertiary, and secondary and outlined in colors.line. The unselected tab gets a
    // zero-width transparent stroke rather than null, so both tab states carry a BorderStroke.
    return GLUiShapes(
        button = GLUiShapes.ButtonShapes(
            primary = GLUiShapes.ButtonShape(
                RoundedCornerShape(buttonRadius.dp),
                borderStroke = null
            ),
            text = GLUiShapes.ButtonShape(
                RoundedCornerShape(buttonRadius.dp),
                borderStroke = null
            ),
            tertiary = GLUiShapes.ButtonShape(
                shape = RoundedCornerShape(buttonRadius.dp),
                borderStroke = BorderStroke(width = strokeWidth.dp, colors.tertiary)
            ),
            secondary = GLUiShapes.ButtonShape(
                RoundedCornerShape(buttonRadius.dp),
                borderStroke = BorderStroke(width = strokeWidth.dp, colors.line)
            ),
            outlined = GLUiShapes.ButtonShape(
                RoundedCornerShape(buttonRadius.dp),
                borderStroke = BorderStroke(width = strokeWidth.dp, colors.line)
            ),
            tertiaryNegative = GLUiShapes.ButtonShape(
                RoundedCornerShape(buttonRadius.dp),
                borderStroke = null
            )
        ),
        card = GLUiShapes.CardShapes(
            outlined = GLUiShapes.CardShape(
                RoundedCornerShape(cardRadius.dp),
                borderStroke = null
            ),
            elevated = GLUiShapes.CardShape(
                RoundedCornerShape(cardRadius.dp),
                borderStroke = null
            ),
            flat = GLUiShapes.CardShape(
                RoundedCornerShape(cardRadius.dp),
                borderStroke = null
            ),
            secondary = GLUiShapes.CardShape(
                RoundedCornerShape(cardRadius.dp),
                borderStroke = BorderStroke(strokeWidth.dp, colors.onPrimarySurface.copy(alpha = 0.10f))
            ),
            accent = GLUiShapes.CardShape(
                RoundedCornerShape(cardRadius.dp),
                borderStroke = null
            ),
            warning = GLUiShapes.CardShape(
                RoundedCornerShape(cardRadius.dp),
                borderStroke = null
            ),
            negative = GLUiShapes.CardShape(
                RoundedCornerShape(cardRadius.dp),
                borderStroke = null
            ),
            positive = GLUiShapes.CardShape(
                RoundedCornerShape(cardRadius.dp),
                borderStroke = null
            )
        ),
        bottomSheet = GLUiShapes.BottomSheetShape(
            RoundedCornerShape(
                topStart = bottomSheetRadius.dp,
                topEnd = bottomSheetRadius.dp
            ),
            null
        ),
        checkBox = GLUiShapes.CheckBoxShape(
            RoundedCornerShape(buttonRadius.dp),
            null
        ),
        inputBox = GLUiShapes.InputBoxShape(
            RoundedCornerShape(buttonRadius.dp),
            BorderStroke(width = strokeWidth.dp, colors.line)
        ),
        tab = GLUiShapes.TabShapes(
            selected = GLUiShapes.TabShape(
                RoundedCornerShape(buttonRadius.dp),
                BorderStroke(width = 2f.dp, colors.tertiary)
            ),
            notSelected = GLUiShapes.TabShape(
                RoundedCornerShape(buttonRadius.dp),
                BorderStroke(width = 0f.dp, color = Color.Transparent)
            )
        )
    )
}

/**
 * The class's simple name, GLUiShapes, is passed to noLocalProvidedFor when this local is read
 * without a provider above it.
 */
val LocalShapes = staticCompositionLocalOf<GLUiShapes> {
    noLocalProvidedFor(GLUiShapes::class.java.simpleName)
}
