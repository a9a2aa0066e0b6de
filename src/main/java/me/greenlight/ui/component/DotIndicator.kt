/*
 * Draws a row of fixed-size circular dots, one per dotCount. The dot whose index equals
 * selectedIndex gets the theme's tertiary color and the others get a faded copy of it. A preview
 * shows four dots inside the theme.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import me.greenlight.ui.token.GLUiTheme

/**
 * A horizontal row of small dots, with the one at [selectedIndex] colored differently
 * to mark it as selected.
 */
@Composable
public fun DotIndicator(dotCount: Int, selectedIndex: Int, modifier: Modifier) {
  val activeColor = GLUiTheme.colors.tertiary
  // Same hue at 40% opacity, so inactive dots read as a lighter shade of the active one.
  val inactiveColor = activeColor.copy(alpha = 0.4f)
  Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top, modifier = modifier) {
    // A zero or negative dotCount draws nothing, and a selectedIndex outside 0 until dotCount
    // leaves every dot inactive.
    repeat(dotCount) { index ->
      Box(
        modifier = Modifier
          .padding(horizontal = GLUiTheme.spacing.xs)
          .size(8.dp)
          .clip(CircleShape)
          .background(if (index == selectedIndex) activeColor else inactiveColor),
      )
    }
  }
}

@Preview(showBackground = true)
@Composable
public fun DotIndicatorPreview() {
  GLUiTheme {
    DotIndicator(dotCount = 4, selectedIndex = 0, modifier = Modifier)
  }
}
