package me.greenlight.ui.element

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import me.greenlight.ui.token.GLUiTheme

/**
 * All provider entries are stacked in one Column, and heightDp bounds how many stay visible.
 */
@Composable
@Preview(heightDp = 1180)
private fun ButtonByNamePreview() {
  GLUiTheme {
    Column {
      ButtonPreviewDataProvider().values.forEach { data ->
        Element.Button.ByName(
          data.name,
          data.title,
          {},
          icon = data.icon,
          iconPlacement = IconPlacement.Leading,
        )
      }
    }
  }
}

@Composable
@Preview(heightDp = 1100)
private fun ButtonByNameLoadingPreview() {
  GLUiTheme {
    Column {
      ButtonPreviewDataProvider().values.forEach { data ->
        Element.Button.ByName(
          data.name,
          data.title,
          {},
          icon = data.icon,
          iconPlacement = IconPlacement.Leading,
          loading = true,
        )
      }
    }
  }
}

@Composable
@Preview(heightDp = 1220)
private fun ButtonByNameDisabledPreview() {
  GLUiTheme {
    Column {
      ButtonPreviewDataProvider().values.forEach { data ->
        Element.Button.ByName(
          data.name,
          data.title,
          {},
          icon = data.icon,
          iconPlacement = IconPlacement.Leading,
          enabled = false,
        )
      }
    }
  }
}

/**
 * Lays out the optional icon and text in a row, with the icon before or after the text according
 * to iconPlacement. Blank text counts as no text.
 */
@Composable
private fun ButtonContent(
  text: String?,
  accessibilityLabel: String?,
  icon: Icon?,
  iconPlacement: IconPlacement,
) {
  if (iconPlacement == IconPlacement.Leading) {
    // The icon carries the accessibility label only when there is no text.
    icon?.Sm(
      accessibilityLabel = accessibilityLabel.takeIf { text.isNullOrBlank() },
    )
    // The gap is added only when both an icon and non-blank text are shown, so icon-only and
    // text-only buttons have no stray spacing.
    if (icon != null && !text.isNullOrBlank()) {
      Element.Space.Horizontal.Sm()
    }
  }
  if (!text.isNullOrBlank()) {
    Element.Text.Title4(
      text,
      if (accessibilityLabel != null) {
        Modifier.semantics { contentDescription = accessibilityLabel }
      } else {
        Modifier
      },
      overflow = TextOverflow.Ellipsis,
    )
  }
  if (iconPlacement == IconPlacement.Trailing) {
    if (icon != null && !text.isNullOrBlank()) {
      Element.Space.Horizontal.Sm()
    }
    // Same label rule as the leading icon: the icon is described only when no text is shown.
    icon?.Sm(
      accessibilityLabel = accessibilityLabel.takeIf { text.isNullOrBlank() },
    )
  }
}

/**
 * Renders one preview per provider entry, including its enabled and loading states.
 */
@Composable
@Preview
fun ButtonsPreview(
  @PreviewParameter(provider = ButtonPreviewDataProvider::class) buttonPreviewData: ButtonPreviewData,
) {
  GLUiTheme {
    Element.Button.ByName(
      buttonPreviewData.name,
      buttonPreviewData.title,
      {},
      icon = buttonPreviewData.icon,
      iconPlacement = IconPlacement.Leading,
      enabled = buttonPreviewData.enabled,
      loading = buttonPreviewData.loading,
    )
  }
}

@Composable
@Preview
private fun FullDisabledPreview() {
  GLUiTheme {
    // first() throws if the provider has no values.
    val data = ButtonPreviewDataProvider().values.first()
    Element.Button.ByName(
      data.name,
      data.title,
      {},
      iconPlacement = IconPlacement.Leading,
      enabled = false,
    )
  }
}

@Composable
@Preview
private fun FullIconPreview() {
  GLUiTheme {
    val data = ButtonPreviewDataProvider().values.first()
    Element.Button.ByName(
      data.name,
      data.title,
      {},
      icon = data.icon,
      iconPlacement = IconPlacement.Leading,
    )
  }
}

@Composable
@Preview
private fun FullIconDisabledPreview() {
  GLUiTheme {
    val data = ButtonPreviewDataProvider().values.first()
    Element.Button.ByName(
      data.name,
      data.title,
      {},
      icon = data.icon,
      iconPlacement = IconPlacement.Leading,
      enabled = false,
    )
  }
}

@Composable
@Preview
private fun FullIconOnlyPreview() {
  GLUiTheme {
    val data = ButtonPreviewDataProvider().values.first()
    // A null title makes this icon-only, so the accessibility label moves to the icon.
    Element.Button.ByName(
      data.name,
      null,
      {},
      icon = data.icon,
      iconPlacement = IconPlacement.Leading,
      accessibilityLabel = data.title,
    )
  }
}
