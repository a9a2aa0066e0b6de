/*
 * Builds light and dark default sets of plan colors from palette tokens and exposes the active set
 * through a composition local. Composable code reads that set as colors.extended.
 */
@file:JvmName("ExtendedColorsKt")

package me.greenlight.ui.token

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

fun lightExtendedColors(
    planCore: Color = teal100,
    planOnCore: Color = black100,
    planMax: Color = violet100,
    planOnMax: Color = white100,
    planInfinity: Color = darkViolet150,
    planOnInfinity: Color = white100,
): ExtendedColors = ExtendedColors(
    planCore = planCore,
    planOnCore = planOnCore,
    planMax = planMax,
    planOnMax = planOnMax,
    planInfinity = planInfinity,
    planOnInfinity = planOnInfinity
)

/**
 * Unlike the light defaults, this uses the 75-level teal and violet, darkViolet125, and black100
 * as the on-color for Max.
 */
fun darkExtendedColors(
    planCore: Color = teal75,
    planOnCore: Color = black100,
    planMax: Color = violet75,
    planOnMax: Color = black100,
    planInfinity: Color = darkViolet125,
    planOnInfinity: Color = white100,
): ExtendedColors = ExtendedColors(
    planCore = planCore,
    planOnCore = planOnCore,
    planMax = planMax,
    planOnMax = planOnMax,
    planInfinity = planInfinity,
    planOnInfinity = planOnInfinity
)

/**
 * With no provider, readers get a fresh light set. Being static, a newly provided value recomposes
 * the whole subtree under the provider instead of tracking individual reads.
 */
val LocalExtendedColors = staticCompositionLocalOf { lightExtendedColors() }

/**
 * The receiver is never used and only gives the colors.extended call form. The getter reads
 * .current, so it works only during composition.
 */
val GLUiColors.extended: ExtendedColors
    @Composable
    get() = LocalExtendedColors.current
