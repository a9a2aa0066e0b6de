package me.greenlight.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Illustration

/**
 * Title and subtitle only, with no buttons or illustration. Each top-level value is built once and
 * reused on every recomposition.
 */
internal val `lambda-1`: @Composable () -> Unit = @Composable {
  Component.sectionEmptyState(
    title = "Title",
    subtitle = "Subtitle",
  )
}

internal val `lambda-2`: @Composable () -> Unit = @Composable {
  // Primary button without a subtitle. The click handler is empty, so tapping does nothing.
  Component.sectionEmptyState(
    title = "Title",
    primaryButton = "Primary Button",
    primaryButtonOnClick = {},
  )
}

internal val `lambda-3`: @Composable () -> Unit = @Composable {
  Component.sectionEmptyState(
    title = "Title",
    subtitle = "Subtitle",
    primaryButton = "Primary Button",
    primaryButtonOnClick = {},
  )
}

internal val `lambda-4`: @Composable () -> Unit = @Composable {
  Component.sectionEmptyState(
    title = "Title",
    subtitle = "Subtitle",
    primaryButton = "Primary Button",
    primaryButtonOnClick = {},
    secondaryButton = "Secondary Button",
    secondaryButtonOnClick = {},
  )
}

internal val `lambda-5`: @Composable () -> Unit = @Composable {
  // Fixed 112 dp square, used as the illustration slot content below.
  Illustration.CardEmptyTransactions(modifier = Modifier.size(112.dp))
}

internal val `lambda-6`: @Composable () -> Unit = @Composable {
  Component.sectionEmptyState(
    title = "Title",
    subtitle = "Subtitle",
    illustration = `lambda-5`,
  )
}

internal val `lambda-7`: @Composable () -> Unit = @Composable {
  Illustration.CardEmptyTransactions(modifier = Modifier.size(112.dp))
}

/**
 * Illustration with only a secondary button and no primary button.
 */
internal val `lambda-8`: @Composable () -> Unit = @Composable {
  Component.sectionEmptyState(
    title = "Title",
    illustration = `lambda-7`,
    secondaryButton = "Secondary Button",
    secondaryButtonOnClick = {},
  )
}

internal val `lambda-9`: @Composable () -> Unit = @Composable {
  Component.sectionEmptyState(
    title = "Title",
    subtitle = "Subtitle",
    secondaryButton = "Secondary Button",
    secondaryButtonOnClick = {},
  )
}
