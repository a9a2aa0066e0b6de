/*
 * Renders the design system's buttons with Jetpack Compose. Public variants set size through their
 * modifiers and pass everything else to private or internal base composables. Those bases take
 * colours from GLUiTheme and pass shape, border, colours and content to BaseButton. Every base
 * treats enabled && !loading as the clickable state, so a loading button cannot be clicked. While
 * loading, the content is a LoadingIcon with a spoken description; otherwise ButtonContent lays
 * out the icon and title. Borders are dimmed through alphaAwareButtonStroke, and the previews draw
 * variants through ByName using the values from ButtonPreviewDataProvider.
 */
package me.greenlight.ui.element

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import me.greenlight.ui.ColorPreviewTable
import me.greenlight.ui.R
import me.greenlight.ui.element.IconPlacement.Leading
import me.greenlight.ui.element.IconPlacement.Trailing
import me.greenlight.ui.element.internal.Size
import me.greenlight.ui.element.internal.Style
import me.greenlight.ui.token.GLUiTheme
import me.greenlight.ui.token.contentColorFor

// Picks a button variant from a name string and delegates to the matching Full, Small, Icon or
// IconSmall overload.
@Composable
fun Element.Button.ByName(
    name: String,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Icon? = null,
    iconPlacement: IconPlacement = IconPlacement.Leading,
    ctaAccessibilityLabel: String? = null,
    enabled: Boolean = true,
    loading: Boolean = false
) {
    // Matching is exact and case-sensitive, so "PrimaryFull" or a trailing space falls through to
    // else. Only the two text variants receive iconPlacement; every other branch drops it.
    when (name) {
        "primaryFull" -> {
            // The caller's ctaAccessibilityLabel is passed straight through as each variant's
            // accessibility label, together with icon, enabled and loading.
            Element.Button.Primary.Full(title, onClick, modifier, ctaAccessibilityLabel, icon, enabled, loading)
        }
        "primarySmall" -> {
            Element.Button.Primary.Small(title, onClick, modifier, ctaAccessibilityLabel, icon, enabled, loading)
        }
        "secondaryFull" -> {
            Element.Button.Secondary.Full(title, onClick, modifier, ctaAccessibilityLabel, icon, enabled, loading)
        }
        "secondarySmall" -> {
            Element.Button.Secondary.Small(title, onClick, modifier, ctaAccessibilityLabel, icon, enabled, loading)
        }

        "tertiaryFull" -> {
            Element.Button.Tertiary.Full(title, onClick, modifier, ctaAccessibilityLabel, icon, enabled, loading)
        }
        "tertiarySmall" -> {
            Element.Button.Tertiary.Small(title, onClick, modifier, ctaAccessibilityLabel, icon, enabled, loading)
        }

        "outlinedFull" -> {
            Element.Button.Outlined.Full(title, onClick, modifier, ctaAccessibilityLabel, icon, enabled, loading)
        }
        "outlinedSmall" -> {
            Element.Button.Outlined.Small(title, onClick, modifier, ctaAccessibilityLabel, icon,  enabled, loading)
        }

        "secondaryNegativeFull" -> {
            Element.Button.SecondaryNegative.Full(title, onClick, modifier, ctaAccessibilityLabel, icon, enabled, loading)
        }
        "secondaryNegativeSmall" -> {
            Element.Button.SecondaryNegative.Small(title, onClick, modifier, ctaAccessibilityLabel, icon, enabled, loading)
        }

        "tertiaryNegativeFull" -> {
            Element.Button.TertiaryNegative.Full(title, onClick, modifier, ctaAccessibilityLabel, icon, enabled, loading)
        }
        "tertiaryNegativeSmall" -> {
            Element.Button.TertiaryNegative.Small(title, onClick, modifier, ctaAccessibilityLabel, icon, enabled, loading)
        }

        "textNegativeFull" -> {
            Element.Button.TextNegative.Full(title, onClick, modifier, ctaAccessibilityLabel, icon, enabled, loading)
        }
        "textNegativeSmall" -> {
            Element.Button.TextNegative.Small(title, onClick, modifier, ctaAccessibilityLabel, icon, enabled, loading)
        }
        "textFull" -> {
            // Text.Full and Text.Small are the only calls here that forward iconPlacement, so a
            // Trailing placement has an effect only for "textFull" and "textSmall".
            Element.Button.Text.Full(title, onClick, modifier, ctaAccessibilityLabel, icon, iconPlacement, enabled, loading)
        }
        "textSmall" -> {
            Element.Button.Text.Small(title, onClick, modifier, ctaAccessibilityLabel, icon, iconPlacement, enabled, loading)
        }
        "icon" -> {
            // Icon buttons need a non-null Icon, so a missing icon becomes AlertTriangle. The
            // title is not passed, so for "icon" and "iconSmall" the only spoken label is
            // ctaAccessibilityLabel.
            Element.Button.Icon(icon ?: me.greenlight.ui.element.Icon.AlertTriangle, onClick, modifier, enabled, loading, ctaAccessibilityLabel)
        }
        "iconSmall" -> {
            Element.Button.IconSmall(icon ?: me.greenlight.ui.element.Icon.AlertTriangle, onClick, modifier, enabled, loading, ctaAccessibilityLabel)
        }

        else -> {
            // Default case
            Element.Button.Primary.Full(title, onClick, modifier, ctaAccessibilityLabel, icon, enabled, loading)
        }
    }
}

/**
 * Height of the Small text and negative-text variants, chained onto the caller's modifier.
 */
private val SmallButtonHeight = 32.dp

@Composable
fun Element.Button.TertiaryNegative.Full(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    // Full variant: fixes the height to FullButtonHeight and stretches across the available width,
    // then leaves colours, border, loading and content to TertiaryNegativeBase.
    TertiaryNegativeBase(
        text = text,
        onClick = onClick,
        modifier = modifier
            .height(FullButtonHeight)
            .fillMaxWidth(),
        accessibilityLabel = accessibilityLabel,
        icon = icon,
        enabled = enabled,
        loading = loading,
    )
}

/**
 * Alias that forwards every argument unchanged to TertiaryNegative.Small, so its size and look
 * come entirely from that variant.
 */
@Composable
fun Element.Button.Destructive.Small(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    Element.Button.TertiaryNegative.Small(
        text = text,
        onClick = onClick,
        modifier = modifier,
        accessibilityLabel = accessibilityLabel,
        icon = icon,
        enabled = enabled,
        loading = loading,
    )
}

/**
 * Alias for TertiaryNegative.Full, which adds FullButtonHeight and fillMaxWidth to the modifier
 * passed here.
 */
@Composable
fun Element.Button.Destructive.Full(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    Element.Button.TertiaryNegative.Full(
        text = text,
        onClick = onClick,
        modifier = modifier,
        accessibilityLabel = accessibilityLabel,
        icon = icon,
        enabled = enabled,
        loading = loading,
    )
}

/**
 * Overload without iconPlacement. A call that gives only text and onClick resolves here, because
 * Kotlin prefers the candidate that leaves fewer default parameters unspecified.
 */
@Composable
fun Element.Button.Text.Small(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding
) {
    // Naming iconPlacement makes this call resolve to the overload that declares it rather than
    // back to this one. Placement is fixed to Leading.
    Element.Button.Text.Small(
        text = text,
        onClick = onClick,
        modifier = modifier.height(SmallButtonHeight),
        accessibilityLabel = accessibilityLabel,
        icon = icon,
        iconPlacement = IconPlacement.Leading,
        enabled = enabled,
        loading = loading,
        contentPadding = contentPadding
    )
}

// Full-width text button with the icon always placed before the label.
@Composable
fun Element.Button.Text.Full(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
) = Element.Button.Text.Full(
    text,
    onClick,
    modifier
        .height(FullButtonHeight)
        .fillMaxWidth(),
    accessibilityLabel,
    icon,
    iconPlacement = IconPlacement.Leading,
    enabled = enabled,
    loading = loading,
    contentPadding = contentPadding,
)

/**
 * Positional arguments follow TextBase's own order (text, onClick, contentPadding, iconPlacement,
 * modifier, ...), so reordering either signature silently mismatches them. The button keeps its
 * content width at SmallButtonHeight.
 */
@Composable
fun Element.Button.Text.Small(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    iconPlacement: IconPlacement = IconPlacement.Leading,
    enabled: Boolean = true,
    loading: Boolean = false,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
) = TextBase(
    text,
    onClick,
    contentPadding,
    iconPlacement,
    modifier.height(SmallButtonHeight),
    accessibilityLabel,
    icon,
    enabled,
    loading,
)

/**
 * Same as the Small overload except that the button is FullButtonHeight tall and fills the width.
 * TextBase applies iconPlacement, so Trailing works here.
 */
@Composable
fun Element.Button.Text.Full(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    iconPlacement: IconPlacement = IconPlacement.Leading,
    enabled: Boolean = true,
    loading: Boolean = false,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
) = TextBase(
    text,
    onClick,
    contentPadding,
    iconPlacement,
    modifier
        .height(FullButtonHeight)
        .fillMaxWidth(),
    accessibilityLabel,
    icon,
    enabled,
    loading,
)

/**
 * Small negative text button at SmallButtonHeight. TextNegativeBase always lays the icon out
 * Leading, so this variant offers no placement choice.
 */
@Composable
fun Element.Button.TextNegative.Small(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding
) =
    TextNegativeBase(
        text = text,
        modifier = modifier.height(SmallButtonHeight),
        onClick = onClick,
        accessibilityLabel = accessibilityLabel,
        icon = icon,
        enabled = enabled,
        loading = loading,
        contentPadding = contentPadding
    )

/**
 * Full negative text button: FullButtonHeight tall and stretched to the full width, with content
 * padding passed through to TextNegativeBase.
 */
@Composable
fun Element.Button.TextNegative.Full(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding
) =
    TextNegativeBase(
        text = text,
        modifier = modifier.height(FullButtonHeight).fillMaxWidth(),
        onClick = onClick,
        accessibilityLabel = accessibilityLabel,
        icon = icon,
        enabled = enabled,
        loading = loading,
        contentPadding = contentPadding
    )

/**
 * Alias that forwards every argument, including contentPadding, to TextNegative.Small.
 */
@Composable
fun Element.Button.TextDestructive.Small(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding
) =
    Element.Button.TextNegative.Small(
        text = text,
        onClick = onClick,
        modifier = modifier,
        accessibilityLabel = accessibilityLabel,
        icon = icon,
        enabled = enabled,
        loading = loading,
        contentPadding = contentPadding
    )

/**
 * Stacks one enabled button per provider entry in a Column; heightDp is set so the whole list fits
 * in a single preview frame.
 */
@Composable
@Preview(heightDp = 1180)
private fun ButtonByNamePreview() {
  // The theme wraps every preview so that GLUiTheme colours, shapes and alpha tokens resolve
  // inside the buttons.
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

/**
 * Same list with loading forced on, so every variant shows its spinner and loading content
 * description instead of its label.
 */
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

/**
 * Same list with enabled forced off, to show each variant's dimmed content, background and border
 * colours.
 */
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
 * Lays out a button's inner row: an optional leading icon, a small spacer, the title, then an
 * optional trailing icon. Blank text counts as no text.
 */
@Composable
private fun ButtonContent(
  text: String?,
  accessibilityLabel: String?,
  icon: Icon?,
  iconPlacement: IconPlacement,
) {
  // For a placement other than Leading or Trailing, neither branch draws the icon.
  if (iconPlacement == IconPlacement.Leading) {
    // The icon carries the accessibility label only when there is no text.
    icon?.Sm(
      contentDescription = accessibilityLabel.takeIf { text.isNullOrBlank() },
    )
    // The spacer appears only when both an icon and non-blank text are present, so an icon-only or
    // text-only button has no stray gap.
    if (icon != null && !text.isNullOrBlank()) {
      Element.Space.Horizontal.Sm()
    }
  }
  // When a label is given it replaces what is spoken for the title. Example: text "Pay" with label
  // "Pay now" is read as "Pay now", while the icon gets no description. Long titles are cut with
  // an ellipsis.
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
    // The trailing case mirrors the leading one: spacer first, then the icon, with the same rule
    // for which of the two carries the label.
    if (icon != null && !text.isNullOrBlank()) {
      Element.Space.Horizontal.Sm()
    }
    icon?.Sm(
      contentDescription = accessibilityLabel.takeIf { text.isNullOrBlank() },
    )
  }
}

/**
 * Compose tooling renders one preview for each value the provider yields, taking enabled and
 * loading from the data instead of fixing them.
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

/**
 * Takes the first provider entry and renders it disabled without an icon; first() throws if the
 * provider yields nothing.
 */
@Composable
@Preview
private fun FullDisabledPreview() {
  GLUiTheme {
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

/**
 * First provider entry with its icon, enabled and not loading.
 */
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

/**
 * First provider entry with its icon, disabled, showing how the icon dims along with the label.
 */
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

/**
 * An empty title makes ButtonContent treat the button as icon-only, so the title passed as
 * ctaAccessibilityLabel becomes the icon's content description.
 */
@Composable
@Preview
private fun FullIconOnlyPreview() {
  GLUiTheme {
    val data = ButtonPreviewDataProvider().values.first()
    Element.Button.ByName(
      data.name,
      "",
      {},
      icon = data.icon,
      iconPlacement = IconPlacement.Leading,
      ctaAccessibilityLabel = data.title,
    )
  }
}

/**
 * Diameter of the round icon buttons, applied by Element.Button.Icon and IconBaseButton through
 * Modifier.size.
 */
private val IconButtonSize = 40.dp

/**
 * Previews the deprecated Button as a disabled, medium, filled button with a mock title.
 */
@Preview
@Composable
private fun FullPreview() {
    GLUiTheme {
        Button(
            text = String.mockString(),
            icon = Icon.BACK,
            onClick = {},
            size = Size.MEDIUM,
            style = Style.FILLED,
            contentAlignment = Alignment.CenterHorizontally,
            enabled = false,
            loading = false,
            modifier = Modifier,
        )
    }
}

/**
 * Same deprecated Button, enabled but loading, so the spinner replaces the title.
 */
@Preview
@Composable
private fun FullLoadingPreview() {
    GLUiTheme {
        Button(
            text = String.mockString(),
            icon = Icon.BACK,
            onClick = {},
            size = Size.MEDIUM,
            style = Style.FILLED,
            contentAlignment = Alignment.CenterHorizontally,
            enabled = true,
            loading = true,
            modifier = Modifier,
        )
    }
}

/**
 * Deprecated entry point that wraps the raw string in LocalizedTextNative and the drawable
 * resource id in Icon.Drawable. A null id leaves the button without an icon.
 */
@Deprecated("This function is deprecated, use Element.Button")
@Composable
fun Button(
    text: String,
    @DrawableRes icon: Int? = null,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: Size = Size.MEDIUM,
    style: Style = Style.FILLED,
    contentAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    // Named arguments route this to the internal overload that takes the text and icon
    // abstractions.
    Button(
        text = LocalizedTextNative(text),
        icon = icon?.let { Icon.Drawable(it) },
        onClick = onClick,
        modifier = modifier,
        size = size,
        style = style,
        contentAlignment = contentAlignment,
        enabled = enabled,
        loading = loading,
    )
}

@Deprecated("This function is deprecated, use Element.Button")
@PublishedApi
@Composable
internal fun Button(
    text: LocalizedTextAbstraction,
    icon: IconAbstraction?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: Size = Size.MEDIUM,
    style: Style = Style.FILLED,
    contentAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    enabled: Boolean = true,
    loading: Boolean = false,
    accessibilityLabel: String? = null
) {
    Element.Button.Text(
        text = text,
        icon = icon,
        onClick = onClick,
        modifier = modifier,
        size = size,
        style = style,
        contentAlignment = contentAlignment,
        enabled = enabled,
        loading = loading,
        accessibilityLabel = accessibilityLabel
    )
}

/**
 * Shortest deprecated form: only text, icon id and click. The id is converted with drawable() and
 * the text is wrapped twice before reaching the LocalizedText overload.
 */
@Deprecated("This function is deprecated, use Element.Button")
@Composable
fun Button(
    text: String,
    @DrawableRes icon: Int?,
    onClick: () -> Unit
) {
    Button(
        text = LocalizedText(LocalizedTextNative(text)),
        icon = icon?.drawable(),
        onClick = onClick,
    )
}

/**
 * Unwraps the LocalizedText to its native value and wraps the Drawable as Icon.Drawable. All
 * remaining parameters take the defaults of the overload it lands on.
 */
@Deprecated("This function is deprecated, use Element.Button")
@Composable
fun Button(
    text: LocalizedText,
    icon: Drawable?,
    onClick: () -> Unit
) {
    Button(
        text = text.native,
        icon = icon?.let { Icon.Drawable(it) },
        onClick = onClick,
    )
}

/**
 * Round outlined icon button IconButtonSize across, drawn as a clickable Surface with a 1.dp
 * border. Content and border share one colour that reflects the active state.
 */
@Composable
fun Element.Button.Icon(
    icon: Icon,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    accessibilityLabel: String? = null,
) {
    // Disabled and loading both make the button inactive: the Surface stops taking clicks and the
    // icon and border switch to disabledColor.
    val isActive = enabled && !loading

    val theme = GLUiTheme
    val colors = theme.colors
    val alpha = theme.alpha
    val primaryColor = colors.primary
    // copy replaces primary's alpha with disabledButton rather than multiplying it, so the dimmed
    // colour's alpha equals the token no matter what primary's alpha was.
    val disabledColor = primaryColor.copy(alpha = alpha.disabledButton)
    val backgroundColor = colors.primarySurface

    val finalContentColor = if (isActive) primaryColor else disabledColor

    val finalBorderColor = if (isActive) primaryColor else disabledColor

    // The background is primarySurface in every state; only border and content colour change.
    val finalBackgroundColor = backgroundColor

    val roundedCornerShape = CircleShape

    val padding = 8.dp

    Surface(
        color = finalBackgroundColor,
        shape = roundedCornerShape,
        border = BorderStroke(1.dp, finalBorderColor),
        contentColor = finalContentColor,
        elevation = padding,
        onClick = onClick,
        enabled = isActive,
        modifier = modifier.size(IconButtonSize),
        content = {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center,
                propagateMinConstraints = false,
            ) {
                // While loading the spinner replaces the icon, and it gets a content description
                // only when accessibilityLabel is non-null.
                if (loading) {
                    LoadingIcon(
                        modifier = Modifier.semantics {
                            accessibilityLabel?.let { contentDescription = it }
                        }
                    )
                } else {
                    icon.Sm(
                        contentDescription = accessibilityLabel,
                    )
                }
            }
        }
    )
}

/**
 * Default-state round icon button with a left arrow.
 */
@Preview
@Composable
private fun IconButtonPreview() {
    GLUiTheme {
        Element.Button.Icon(Icon.ArrowLeft, onClick = {})
    }
}

/**
 * Small round icon button with the same arrow, for comparing sizes.
 */
@Preview
@Composable
private fun IconButtonSmallPreview() {
    GLUiTheme {
        Element.Button.IconSmall(Icon.ArrowLeft, onClick = {})
    }
}

/**
 * Primary button with a title and a required icon, drawn by PrimaryBase.
 */
@Composable
fun PrimaryIconButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Icon,
    iconPlacement: IconPlacement = IconPlacement.Leading,
    accessibilityLabel: String? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
) {
    // check throws IllegalStateException for any placement other than Leading or Trailing, before
    // anything is drawn.
    check(iconPlacement == Leading || iconPlacement == Trailing) {
        "Icon placement - $iconPlacement is not supported by default button impl"
    }

    PrimaryBase(
        text = text,
        onClick = onClick,
        modifier = modifier,
        accessibilityLabel = accessibilityLabel,
        loading = loading,
        enabled = enabled,
        icon = icon,
    )
}

/**
 * Icon-only primary button.
 *
 * @param contentDescription Accessibility label. If null, semantics will not be added.
 */
@Composable
fun PrimaryIconButton(
    icon: Icon,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
) {
    // The same contentDescription goes to both the button's semantics (through description) and
    // the icon itself; colours match PrimaryBase through PrimaryButtonDefaults.
    IconBaseButton(
        onClick = onClick,
        colors = PrimaryButtonDefaults.primaryButtonColors(),
        modifier = modifier,
        description = contentDescription,
        enabled = enabled,
        loading = loading,
        content = { LeadingIcon(icon, contentDescription) },
    )
}

/**
 * Round icon-only button, IconButtonSize across, in the given colours. Loading disables it and
 * shows the spinner; the description, when given, is set on the button's semantics.
 */
@Composable
private fun IconBaseButton(
    onClick: () -> Unit,
    colors: ButtonColors,
    modifier: Modifier = Modifier,
    description: String? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    content: @Composable RowScope.() -> Unit,
) {
    // Zero content padding keeps the icon centred in the 40.dp circle, and elevation is null so
    // there is no shadow.
    BaseButton(
        shape = CircleShape,
        onClick = onClick,
        modifier = modifier
            .size(IconButtonSize)
            .then(if (description != null) Modifier.semantics { contentDescription = description } else Modifier),
        enabled = enabled && !loading,
        elevation = null,
        colors = colors,
        contentPadding = PaddingValues(0.dp),
        content = {
            if (loading) {
                // The spinner has no description of its own; any label comes from the semantics
                // set on the button modifier above.
                LoadingIcon()
            } else {
                content()
            }
        },
    )
}

/** The small icon drawn at the start of a button's content. */
@Composable
private fun LeadingIcon(icon: Icon, contentDescription: String?) {
    icon.Sm(contentDescription = contentDescription)
}

/** Colours of the primary button, the same as PrimaryBase gives it. */
internal object PrimaryButtonDefaults {
    @Composable
    fun primaryButtonColors(): ButtonColors {
        // The disabled background is made opaque: primary's alpha is scaled by disabledButton and
        // then composited over LocalSurfaceColor. Example: with alpha 1.0 and a token of 0.4, the
        // result is a 40% tint of primary over the surface.
        val primary = GLUiTheme.colors.primary
        val onPrimary = GLUiTheme.colors.onPrimary
        return ButtonDefaults.buttonColors(
            backgroundColor = primary,
            contentColor = onPrimary,
            disabledBackgroundColor = primary
                .copy(alpha = primary.alpha * GLUiTheme.alpha.disabledButton)
                .compositeOver(LocalSurfaceColor.current),
            disabledContentColor = onPrimary.copy(alpha = onPrimary.alpha * GLUiTheme.alpha.disabledButton),
        )
    }
}

/**
 * Outlined button intended for primary actions on standard surfaces.
 * Do not use for destructive actions or any actions aside from UI navigation.
 *
 * @param modifier Modifier instance for this Composable
 * @param accessibilityLabel Accessibility label. If null, semantics will not be added.
 * @param icon Optional icon to be displayed.
 * @param enabled Button is clickable if enabled. Disabled buttons are rendered with [GLUiTheme.colors.onScreenSurface],
 * indicating that the button cannot be interacted with.
 * @param loading If loading, replace button content with loading indicator. If enabled, intercepts the button's click callback.
 * Disabled buttons will still render with their content, but with a translucent version of [GLUiTheme.colors.primary].
 * Use this to indicate that the button is in a disabled state for the time being.
 */
@Composable
fun OutlinedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    // Public wrapper that forwards every argument unchanged to OutlinedBase.
    OutlinedBase(
        text = text,
        onClick = onClick,
        modifier = modifier,
        accessibilityLabel = accessibilityLabel,
        icon = icon,
        enabled = enabled,
        loading = loading,
    )
}

@Composable
internal fun OutlinedBase(
    text: String?,
    onClick: () -> Unit,
    modifier: Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    // Loading counts as disabled, so both clicks and the border dimming follow this single flag.
    val shouldBlockClick = !enabled || loading

    // Falls back to the on-screen surface color when no surface color is provided.
    val surfaceColor = LocalSurfaceColor.current.takeOrElse { GLUiTheme.colors.onScreenSurface }
    // The content colour is chosen to contrast with the resolved surface; disabled content is the
    // same colour with alpha set to the disabled token.
    val contentColor = contentColorFor(surfaceColor)
    val disabledContentColor = contentColor.copy(alpha = GLUiTheme.alpha.disabledButton)

    // The background is transparent in both states, so only the outlined border and the content
    // colour show whether the button can be clicked.
    BaseButton(
        shape = GLUiTheme.shapes.button.outlined.shape,
        onClick = onClick,
        modifier = modifier,
        enabled = !shouldBlockClick,
        elevation = null,
        border = GLUiTheme.shapes.button.outlined.borderStroke.alphaAwareButtonStroke(!shouldBlockClick),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            contentColor = contentColor,
            disabledBackgroundColor = Color.Transparent,
            disabledContentColor = disabledContentColor,
        ),
        content = {
            if (loading) {
                // The spinner's description falls back from the label to the text and then to an
                // empty string when both are null.
                LoadingIcon(
                    Modifier.semantics {
                        contentDescription = accessibilityLabel ?: text.orEmpty()
                    },
                )
            } else {
                // The outlined variant always places its icon Leading.
                ButtonContent(
                    text = text,
                    accessibilityLabel = accessibilityLabel,
                    icon = icon,
                    iconPlacement = Leading,
                )
            }
        },
    )
}

/**
 * Previews a primary and an outlined button on a provided surface color.
 */
@Composable
@Preview(showBackground = true)
private fun OutlinedButtonOnDifferentSurfacesPreview() {
    // Tinted column that shows how a primary and an outlined button look on the same provided
    // surface colour.
    GLUiTheme {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .background(GLUiTheme.colors.primary.copy(alpha = .10f))
                .padding(vertical = 20.dp, horizontal = 24.dp),
        ) {
            // Providing primarySurface changes the surface that PrimaryBase composites its
            // disabled background over.
            CompositionLocalProvider(LocalSurfaceColor provides GLUiTheme.colors.primarySurface) {
                PrimaryButton(
                    text = stringResource(id = R.string.gl_ui_button_generic_text),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {},
                )
            }

            // Also provides red as LocalContentColor, to compare it with the colour OutlinedBase
            // derives from contentColorFor(surface).
            CompositionLocalProvider(
                LocalSurfaceColor provides GLUiTheme.colors.primarySurface,
                LocalContentColor provides Color.Red,
            ) {
                OutlinedButton(
                    text = stringResource(id = R.string.gl_ui_button_generic_text),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {},
                    icon = Icon.AlertTriangle,
                )
            }
        }
    }
}

/**
 * Primary button for standard surfaces.
 * Do not use for destructive actions or any actions aside from UI navigation/ confirming actions.
 *
 * @param modifier Modifier instance for this Composable
 * @param accessibilityLabel Accessibility label. If null, semantics will not be added.
 * @param icon Optional icon to be displayed. Accepts a non-null [Icon], or an icon builder block, which will only be called if the
 * the icon is to be used in the content.
 * @param enabled Button is clickable if enabled. Disabled buttons are rendered with a translucent version of [GLUiTheme.colors.primary],
 * indicating that the button cannot be interacted with.
 * @param loading If loading, replace button content with loading indicator. If enabled, intercepts the button's click callback.
 * Disabled buttons will still render with their content, but with a translucent version of [GLUiTheme.colors.primary].
 * Use this to indicate that the button is in a disabled state for the time being.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    // Public wrapper that forwards every argument unchanged to PrimaryBase.
    PrimaryBase(
        text = text,
        onClick = onClick,
        modifier = modifier,
        accessibilityLabel = accessibilityLabel,
        icon = icon,
        enabled = enabled,
        loading = loading,
    )
}

@Composable
internal fun PrimaryBase(
    text: String?,
    onClick: () -> Unit,
    modifier: Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    val shouldBlockClick = !enabled || loading

    val onPrimary = GLUiTheme.colors.onPrimary
    val primary = GLUiTheme.colors.primary
    // The surface colour is read here only to composite the disabled background into an opaque
    // colour.
    val surfaceColor = LocalSurfaceColor.current
    // Unlike OutlinedBase, the disabled alpha here is multiplied into onPrimary's own alpha rather
    // than replacing it.
    val disabledContentColor = onPrimary.copy(alpha = onPrimary.alpha * GLUiTheme.alpha.disabledButton)

    // Shape and border come from the theme's primary button entry; the border is dimmed through
    // alphaAwareButtonStroke whenever clicks are blocked.
    BaseButton(
        shape = GLUiTheme.shapes.button.primary.shape,
        onClick = onClick,
        modifier = modifier,
        enabled = !shouldBlockClick,
        elevation = null,
        border = GLUiTheme.shapes.button.primary.borderStroke.alphaAwareButtonStroke(!shouldBlockClick),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = primary,
            contentColor = onPrimary,
            disabledBackgroundColor = primary
                .copy(alpha = primary.alpha * GLUiTheme.alpha.disabledButton)
                .compositeOver(surfaceColor),
            disabledContentColor = disabledContentColor,
        ),
        content = {
            if (loading) {
                // The spinner is described by the label, else by the text, else by an empty
                // string.
                LoadingIcon(
                    Modifier.semantics {
                        contentDescription = accessibilityLabel ?: text.orEmpty()
                    },
                )
            } else {
                ButtonContent(
                    text = text,
                    accessibilityLabel = accessibilityLabel,
                    icon = icon,
                    iconPlacement = Leading,
                )
            }
        },
    )
}

/**
 * Transparent button drawn in the onNegativeAsset colour, with the theme's tertiaryNegative shape
 * and border. Its icon is always Leading.
 */
@Composable
internal fun TertiaryNegativeBase(
    text: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    val contentColor = GLUiTheme.colors.onNegativeAsset
    BaseButton(
        shape = GLUiTheme.shapes.button.tertiaryNegative.shape,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !loading,
        elevation = null,
        border = GLUiTheme.shapes.button.tertiaryNegative.borderStroke.alphaAwareButtonStroke(enabled && !loading),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            contentColor = contentColor,
            disabledBackgroundColor = Color.Transparent,
            disabledContentColor =
                contentColor.copy(alpha = GLUiTheme.alpha.disabledButton),
        ),
    ) {
        // Loading swaps the content for a described spinner; otherwise ButtonContent draws the
        // title and icon in the order given.
        if (loading) {
            LoadingIcon(
                Modifier.semantics {
                    contentDescription = accessibilityLabel ?: text.orEmpty()
                },
            )
        } else {
            ButtonContent(
                text,
                accessibilityLabel,
                icon,
                IconPlacement.Leading,
            )
        }
    }
}

/**
 * Shared body of the text buttons. It is the only base that honours the caller's iconPlacement and
 * contentPadding, and it uses text-button colours with no fill.
 */
@Composable
private fun TextBase(
    text: String,
    onClick: () -> Unit,
    contentPadding: PaddingValues,
    iconPlacement: IconPlacement,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    // Text buttons draw their content in primaryVariant; the disabled colour is that colour with
    // alpha set to the disabled token.
    val contentColor = GLUiTheme.colors.primaryVariant
    BaseButton(
        shape = GLUiTheme.shapes.button.text.shape,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !loading,
        elevation = null,
        border = GLUiTheme.shapes.button.text.borderStroke.alphaAwareButtonStroke(enabled && !loading),
        colors = ButtonDefaults.textButtonColors(
            contentColor = contentColor,
            disabledContentColor = contentColor
                .copy(alpha = GLUiTheme.alpha.disabledButton),
        ),
        contentPadding = contentPadding,
    ) {
        // Same loading rule as the other bases: the label wins, otherwise the text is spoken.
        if (loading) {
            LoadingIcon(
                Modifier.semantics {
                    contentDescription = accessibilityLabel ?: text.orEmpty()
                },
            )
        } else {
            ButtonContent(
                text,
                accessibilityLabel,
                icon,
                iconPlacement,
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun TextButtonTrailingIconPreview() {
    // A call with only text and onClick resolves to the Text.Small overload without iconPlacement,
    // which fixes the placement to Leading; no icon is given, so only the label is drawn.
    ColorPreviewTable.Horizontal(
        title = "Text button trailing icons",
    ) {
        Element.Button.Text.Small(
            text = "label",
            onClick = {},
        )
    }
}

/**
 * Negative text button body: text-button colours in onNegativeAsset, the theme's text shape and
 * border, and the caller's padding. The icon is always Leading.
 */
@Composable
private fun TextNegativeBase(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
) {
    // A loading button cannot be clicked
    val buttonEnabled = enabled && !loading
    val contentColor = GLUiTheme.colors.onNegativeAsset
    val disabledContentColor = contentColor.copy(alpha = GLUiTheme.alpha.disabledButton)
    BaseButton(
        shape = GLUiTheme.shapes.button.text.shape,
        onClick = onClick,
        modifier = modifier,
        enabled = buttonEnabled,
        elevation = null,
        border = GLUiTheme.shapes.button.text.borderStroke.alphaAwareButtonStroke(enabled = buttonEnabled),
        colors = ButtonDefaults.textButtonColors(
            contentColor = contentColor,
            disabledContentColor = disabledContentColor,
        ),
        contentPadding = contentPadding,
        content = {
            when {
                // Builds a full sentence as the spinner's description. Example: text "Delete" with
                // no label gives "Loading button Delete"; label "Remove card" gives "Loading
                // Remove card button".
                loading -> LoadingIcon(
                    modifier = Modifier.semantics {
                        if (accessibilityLabel == null) {
                            contentDescription = "Loading button $text"
                        } else {
                            contentDescription = "Loading $accessibilityLabel button"
                        }
                    },
                )
                else -> ButtonContent(text, accessibilityLabel, icon, IconPlacement.Leading)
            }
        }
    )
}

// region Utils

@Composable
internal fun BorderStroke?.alphaAwareButtonStroke(enabled: Boolean): BorderStroke? {
    // Returns a dimmed copy of a solid-colour stroke when the button is disabled, or the stroke
    // unchanged otherwise. A null receiver stays null, and gradient brushes are never dimmed.
    val alpha = GLUiTheme.alpha.disabledButton
    // The result is remembered by stroke, alpha token and enabled, so a new BorderStroke is built
    // only when one of them changes.
    return remember(this, alpha, enabled) {
        val borderStroke = this
        when {
            this != null && this.brush is SolidColor && !enabled -> {
                // The stroke colour's alpha is multiplied by the token. Example: an opaque stroke
                // with a token of 0.5 ends at alpha 0.5, while a stroke already at 0.5 drops to
                // 0.25. The explicit cast is needed because the earlier is-check does not
                // smart-cast brush.
                val dimmedColor = (this.brush as SolidColor).value.let { color ->
                    color.copy(alpha = color.alpha * alpha)
                }
                BorderStroke(
                    width = this.width,
                    brush = SolidColor(dimmedColor),
                )
            }
            else -> borderStroke
        }
    }
}

// endregion
