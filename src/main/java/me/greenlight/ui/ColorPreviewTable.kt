/*
 * Draws the same composable content twice, once inside GLUiThemeLight and once inside
 * GLUiThemeDark, so the two variants can be compared. Horizontal places the two copies side by
 * side, and Vertical stacks them. Both pass their layout to Scaffold, which supplies the
 * screen-colored surface and an optional title. Each copy is then drawn by Content on its own
 * padded, primary-colored surface. When no dark lambda is given, the light lambda is reused for
 * the dark copy.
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

object ColorPreviewTable {
  @Composable
  fun Horizontal(
    modifier: Modifier = Modifier,
    title: String? = null,
    elementsSpacedBy: Dp = GLUiTheme.spacing.md,
    dark: @Composable (ColumnScope.() -> Unit)? = null,
    light: @Composable ColumnScope.() -> Unit,
  ) {
    Scaffold(modifier = modifier, title = title) {
      Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
      ) {
        GLUiThemeLight {
          // Both copies get weight(1f), so the two halves split the row width equally, whatever
          // the content size.
          Content(modifier = Modifier.weight(1f), content = light, elementsSpacedBy = elementsSpacedBy)
        }
        GLUiThemeDark {
          // A null dark falls back to light, so both halves show the same elements.
          Content(modifier = Modifier.weight(1f), content = dark ?: light, elementsSpacedBy = elementsSpacedBy)
        }
      }
    }
  }

  @Composable
  fun Vertical(
    modifier: Modifier = Modifier,
    title: String? = null,
    elementsSpacedBy: Dp = GLUiTheme.spacing.md,
    dark: @Composable (ColumnScope.() -> Unit)? = null,
    light: @Composable ColumnScope.() -> Unit,
  ) {
    Scaffold(modifier = modifier, title = title) {
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        GLUiThemeLight {
          // No weight is given in the vertical layout, so each copy takes only the height its
          // content needs.
          Content(content = light, elementsSpacedBy = elementsSpacedBy)
        }
        GLUiThemeDark {
          Content(content = dark ?: light, elementsSpacedBy = elementsSpacedBy)
        }
      }
    }
  }

  @Composable
  private fun Scaffold(
    modifier: Modifier = Modifier,
    title: String? = null,
    content: @Composable () -> Unit,
  ) {
    Surface(
      modifier = modifier,
      color = GLUiTheme.colors.screenSurface,
    ) {
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        // A null title draws no heading, and the content starts at the top of the surface.
        if (title != null) {
          // Only the title is centered; the column itself keeps start alignment for content.
          Element.Text.Title1(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = title,
          )
        }
        content()
      }
    }
  }

  @Composable
  private fun Content(
    modifier: Modifier = Modifier,
    elementsSpacedBy: Dp = GLUiTheme.spacing.md,
    content: @Composable ColumnScope.() -> Unit,
  ) {
    Surface(
      modifier = modifier,
      color = GLUiTheme.colors.primarySurface,
    ) {
      // The md padding stays fixed, while elementsSpacedBy sets only the gaps between children,
      // not around them.
      Column(
        modifier = Modifier.padding(GLUiTheme.spacing.md),
        verticalArrangement = Arrangement.spacedBy(space = elementsSpacedBy),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        content()
      }
    }
  }
}
