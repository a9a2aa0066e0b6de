/*
 * Renders the same composable content twice, side by side, once under a light palette and once
 * under a dark one, inside a surface colored by the caller's theme. ColorPreviewTable wraps each
 * half in GLUiThemeLight or GLUiThemeDark. These reinstall GLUiTheme with a different color set,
 * so each half's GLUiTheme.colors reads resolve to its own palette.
 */
package me.greenlight.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Surface
import me.greenlight.ui.element.Title1
import me.greenlight.ui.token.GLUiTheme
import me.greenlight.ui.token.greenlightDarkColors
import me.greenlight.ui.token.greenlightLightColors

/**
 * The dark half runs the dark lambda if one is given, otherwise it runs light again. A single
 * lambda is therefore enough to preview one UI in both palettes.
 */
@Composable
fun ColorPreviewTable(
    modifier: Modifier = Modifier,
    title: String? = null,
    elementsSpacedBy: Dp = GLUiTheme.spacing.md,
    dark: (@Composable ColumnScope.() -> Unit)? = null,
    light: @Composable ColumnScope.() -> Unit,
) {
    // This color is read before either theme wrapper is applied, so the outer background follows
    // whatever theme encloses the call.
    Surface(
        color = GLUiTheme.colors.screenSurface,
        modifier = modifier,
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The title is skipped entirely when null, leaving no empty gap above the row.
            if (title != null) Element.Text.Title1(
                title, modifier = Modifier.align(Alignment.CenterHorizontally)
            )

            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                GLUiThemeLight {
                    // Both halves use weight(1f), so they split the row's width equally.
                    Surface(color = GLUiTheme.colors.primarySurface, modifier = Modifier.weight(1f)) {
                        Column(
                            modifier = Modifier.padding(GLUiTheme.spacing.md),
                            verticalArrangement = Arrangement.spacedBy(elementsSpacedBy),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            light()
                        }
                    }
                }
                GLUiThemeDark {
                    Surface(color = GLUiTheme.colors.primarySurface, modifier = Modifier.weight(1f)) {
                        Column(
                            modifier = Modifier.padding(GLUiTheme.spacing.md),
                            verticalArrangement = Arrangement.spacedBy(elementsSpacedBy),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            (dark ?: light)()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Applies the dark color set to everything composed inside content.
 */
@Composable
fun GLUiThemeDark(content: @Composable () -> Unit) {
    GLUiTheme(colors = greenlightDarkColors()) {
        content()
    }
}

/**
 * Applies the light color set to everything composed inside content.
 */
@Composable
fun GLUiThemeLight(content: @Composable () -> Unit) {
    GLUiTheme(colors = greenlightLightColors()) {
        content()
    }
}
