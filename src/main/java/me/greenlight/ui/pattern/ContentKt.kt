/*
 * Builds Compose content patterns that place an image slot (a fixed-size illustration box, an
 * avatar or an icon) beside a vertical stack of text, plus theme-wrapped previews. Every pattern
 * except Base.Description.Sm hands two composable lambdas, image and text, to ImageContentStart,
 * which arranges them. Base.Description.Sm has no image and passes only its text lambda to
 * BaseContent. The three illustration sizes (48, 64 and 80 dp) are private top-level constants
 * shared across the illustrated variants. The previews read Size and Position values from preview
 * providers and use nested when expressions to pick which variant to render.
 */
package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Description
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.Title2
import me.greenlight.ui.element.Title3
import me.greenlight.ui.element.Title4
import me.greenlight.ui.element.Xxs
import me.greenlight.ui.pattern.internal.Position
import me.greenlight.ui.pattern.internal.Size
import me.greenlight.ui.pattern.internal.SizePosition
import me.greenlight.ui.pattern.internal.SizePositionProvider
import me.greenlight.ui.pattern.internal.SizeProvider
import me.greenlight.ui.token.GLUiTheme

/**
 * Used by Illustrated.Tldr.Md and Illustrated.Description.Md.Start. IllustrationSizeLg below is
 * used only by Illustrated.Tldr.Lg, so together with IllustrationSizeSm the illustrated sizes step
 * 48, 64 and 80 dp.
 */
private val IllustrationSizeMd = 64.dp
private val IllustrationSizeLg = 80.dp

/**
 * Large single-title variant: the illustration gets an 80 dp square and the title uses Title2. The
 * defaults Int.MAX_VALUE and Clip mean the title wraps freely and is cut off only if the caller
 * sets a lower maxLines.
 */
@Composable
public fun Pattern.Content.Illustrated.Tldr.Lg(
    title: String,
    illustration: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
) {
    // CenterVertically is passed so that a one- or two-line title sits at the middle of the 80 dp
    // image rather than at its top edge.
    ImageContentStart(
        image = {
            Box(
                modifier = Modifier
                    .size(IllustrationSizeLg)
            ) {
                // The Box is sized exactly 80 dp by 80 dp and uses Compose's default TopStart
                // alignment, so an illustration smaller than the box sits in its top-left corner
                // instead of being centered.
                illustration()
            }
        },
        text = {
            Element.Text.Title2(
                title,
                textDecoration = textDecoration,
                maxLines = maxLines,
                overflow = overflow,
            )
        },
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    )
}

/**
 * Same structure as the Lg variant with two differences: the box is 64 dp (IllustrationSizeMd) and
 * the title uses Title3.
 */
@Composable
public fun Pattern.Content.Illustrated.Tldr.Md(
    title: String,
    illustration: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
) {
    ImageContentStart(
        image = {
            Box(
                modifier = Modifier
                    .size(IllustrationSizeMd)
            ) {
                illustration()
            }
        },
        text = {
            Element.Text.Title3(
                title,
                textDecoration = textDecoration,
                maxLines = maxLines,
                overflow = overflow,
            )
        },
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    )
}

/**
 * Text-only description block: the title is always shown, and the subtitle and description are
 * optional. The function uses an expression body, so it returns whatever BaseContent returns, and
 * the whole column is passed as one lambda followed by modifier.
 */
@Composable
fun Pattern.Content.Base.Description.Sm(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    description: String? = null,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    descriptionMaxLines: Int = Int.MAX_VALUE,
    descriptionOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null,
    descriptionTextDecoration: TextDecoration? = null
) = BaseContent(
    {
        Element.Text.Title4(
            title,
            maxLines = titleMaxLines,
            overflow = titleOverflow,
            textDecoration = titleTextDecoration
        )
        // isNullOrBlank skips the spacer and the text together for null, empty or whitespace-only
        // input, so no stray Xxs gap is left. For example, subtitle = "  " with description =
        // "Due" renders Title4, then Xxs, then Description.
        if (!subtitle.isNullOrBlank()) {
            Element.Space.Vertical.Xxs()
            Element.Text.Body2(
                subtitle,
                maxLines = subtitleMaxLines,
                overflow = subtitleOverflow,
                textDecoration = subtitleTextDecoration
            )
        }
        // This check does not depend on the subtitle check, so a description can follow the title
        // directly when the subtitle is absent.
        if (!description.isNullOrBlank()) {
            Element.Space.Vertical.Xxs()
            Element.Text.Description(
                description,
                maxLines = descriptionMaxLines,
                overflow = descriptionOverflow,
                textDecoration = descriptionTextDecoration
            )
        }
    },
    modifier
)

// Start layout for a small avatar pattern: a small avatar beside a title, subtitle and description.
@Composable
fun Pattern.Content.Avatar.Description.Sm.Start(
    title: String,
    subtitle: String,
    description: String,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    descriptionMaxLines: Int = Int.MAX_VALUE,
    descriptionOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null,
    descriptionTextDecoration: TextDecoration? = null,
    url: String? = null,
    firstName: String? = null,
    lastName: String? = null,
) {
    // All three strings are non-null parameters and are always rendered, even when empty, with an
    // Xxs spacer between each pair. No verticalAlignment is passed, so the image and text use
    // ImageContentStart's default alignment, unlike the Tldr variants.
    ImageContentStart(
        {
            // url, firstName and lastName are forwarded unchanged and may each be null. Which of
            // them the avatar displays is decided by Element.Avatar.Sm.
            Element.Avatar.Sm(
                url = url,
                firstName = firstName,
                lastName = lastName,
            )
        },
        {
            Element.Text.Title4(
                text = title,
                maxLines = titleMaxLines,
                overflow = titleOverflow,
                textDecoration = titleTextDecoration,
            )
            Element.Space.Vertical.Xxs()
            Element.Text.Body2(
                text = subtitle,
                maxLines = subtitleMaxLines,
                overflow = subtitleOverflow,
                textDecoration = subtitleTextDecoration,
            )
            Element.Space.Vertical.Xxs()
            Element.Text.Description(
                text = description,
                maxLines = descriptionMaxLines,
                overflow = descriptionOverflow,
                textDecoration = descriptionTextDecoration,
            )
        },
        modifier,
    )
}

/**
 * Creates start aligned title, subtitle and description layout for [Pattern.Content.Illustrated.Description.Md] section.
 *
 * @param title a title [String].
 * @param subtitle a subtitle [String].
 * @param description a description [String].
 * @param illustration an illustration [Composable] content.
 * @param modifier a [Modifier].
 * @param titleMaxLines a maximum amount of lines for [title].
 * @param subtitleMaxLines a maximum amount of lines for [subtitle].
 * @param titleOverflow a [TextOverflow] strategy for [title].
 * @param subtitleOverflow a [TextOverflow] strategy for [subtitle].
 * @param descriptionMaxLines a maximum amount of lines for [description].
 * @param descriptionOverflow a [TextOverflow] strategy for [description].
 * @param titleTextDecoration [TextDecoration] configuration for [title].
 * @param subtitleTextDecoration [TextDecoration] configuration for [subtitle].
 * @param descriptionTextDecoration [TextDecoration] configuration for [description].
 */
@Composable
fun Pattern.Content.Illustrated.Description.Md.Start(
    title: String,
    subtitle: String,
    description: String,
    illustration: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    descriptionMaxLines: Int = Int.MAX_VALUE,
    descriptionOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null,
    descriptionTextDecoration: TextDecoration? = null,
) {
    // No verticalAlignment is passed here, unlike Illustrated.Tldr.Md, which uses the same 64 dp
    // box. The three-line stack therefore follows ImageContentStart's default alignment rather
    // than being centered on the illustration.
    ImageContentStart(
        {
            // Illustration is boxed at the medium illustration size.
            Box(modifier = Modifier.size(IllustrationSizeMd)) {
                illustration()
            }
        },
        {
            Element.Text.Title3(
                text = title,
                maxLines = titleMaxLines,
                overflow = titleOverflow,
                textDecoration = titleTextDecoration,
            )

            // This spacer and the one below are unconditional because all three strings are
            // required. An empty subtitle therefore still leaves two Xxs gaps in the stack.
            Element.Space.Vertical.Xxs()

            Element.Text.Body2(
                text = subtitle,
                maxLines = subtitleMaxLines,
                overflow = subtitleOverflow,
                textDecoration = subtitleTextDecoration,
            )

            Element.Space.Vertical.Xxs()

            Element.Text.Description(
                text = description,
                maxLines = descriptionMaxLines,
                overflow = descriptionOverflow,
                textDecoration = descriptionTextDecoration,
            )
        },
        modifier,
    )
}

@Composable
@Preview(
    group = "Content.Avatar.Description",
    showBackground = true,
)
/**
 * Renders one avatar description variant for each SizePosition supplied by SizePositionProvider.
 * Each variant shows the same placeholder texts and initials-source names, so the size and
 * position differences are what stand out.
 */
fun ContentAvatarDescriptionPreview(@PreviewParameter(SizePositionProvider::class) data: SizePosition) {
    GLUiTheme {
        // The outer branch picks the size, and the inner branch picks Start or End. Any
        // combination outside Sm, Md and Lg with Start and End falls to an else -> Unit branch,
        // which renders nothing inside the theme.
        when (data.size) {
            Size.Sm -> when (data.position) {
                Position.Start -> Pattern.Content.Avatar.Description.Sm.Start(
                    title = "Avatar.Description.Sm.Start",
                    subtitle = "Subtitle",
                    description = "Description",
                    firstName = "Alex",
                    lastName = "P"
                )
                Position.End -> Pattern.Content.Avatar.Description.Sm.End(
                    title = "Avatar.Description.Sm.End",
                    subtitle = "Subtitle",
                    description = "Description",
                    firstName = "Alex",
                    lastName = "P"
                )
                else -> Unit
            }
            // Only the title text changes between the size branches. The title names the variant
            // being shown, so each preview identifies itself on screen.
            Size.Md -> when (data.position) {
                Position.Start -> Pattern.Content.Avatar.Description.Md.Start(
                    title = "Avatar.Description.Md.Start",
                    subtitle = "Subtitle",
                    description = "Description",
                    firstName = "Alex",
                    lastName = "P"
                )
                Position.End -> Pattern.Content.Avatar.Description.Md.End(
                    title = "Avatar.Description.Md.End",
                    subtitle = "Subtitle",
                    description = "Description",
                    firstName = "Alex",
                    lastName = "P"
                )
                else -> Unit
            }
            Size.Lg -> when (data.position) {
                Position.Start -> Pattern.Content.Avatar.Description.Lg.Start(
                    title = "Avatar.Description.Lg.Start",
                    subtitle = "Subtitle",
                    description = "Description",
                    firstName = "Alex",
                    lastName = "P"
                )
                Position.End -> Pattern.Content.Avatar.Description.Lg.End(
                    title = "Avatar.Description.Lg.End",
                    subtitle = "Subtitle",
                    description = "Description",
                    firstName = "Alex",
                    lastName = "P"
                )
                else -> Unit
            }
            else -> Unit
        }
    }
}

@Composable
@Preview(
    group = "Content.Avatar.Detail",
    showBackground = true,
)
/**
 * Same selection structure as ContentAvatarDescriptionPreview. The Detail variants take only a
 * title and a subtitle, so no description argument is passed.
 */
fun ContentAvatarDetailPreview(@PreviewParameter(SizePositionProvider::class) data: SizePosition) {
    GLUiTheme {
        // As in the description preview, unmatched size or position values reach else -> Unit and
        // produce an empty preview.
        when (data.size) {
            Size.Sm -> when (data.position) {
                Position.Start -> Pattern.Content.Avatar.Detail.Sm.Start(
                    title = "Avatar.Detail.Sm.Start",
                    subtitle = "Subtitle",
                    firstName = "Alex",
                    lastName = "P",
                )
                Position.End -> Pattern.Content.Avatar.Detail.Sm.End(
                    title = "Avatar.Detail.Sm.End",
                    subtitle = "Subtitle",
                    firstName = "Alex",
                    lastName = "P",
                )
                else -> Unit
            }
            Size.Md -> when (data.position) {
                Position.Start -> Pattern.Content.Avatar.Detail.Md.Start(
                    title = "Avatar.Detail.Md.Start",
                    subtitle = "Subtitle",
                    firstName = "Alex",
                    lastName = "P",
                )
                Position.End -> Pattern.Content.Avatar.Detail.Md.End(
                    title = "Avatar.Detail.Md.End",
                    subtitle = "Subtitle",
                    firstName = "Alex",
                    lastName = "P",
                )
                else -> Unit
            }
            Size.Lg -> when (data.position) {
                Position.Start -> Pattern.Content.Avatar.Detail.Lg.Start(
                    title = "Avatar.Detail.Lg.Start",
                    subtitle = "Subtitle",
                    firstName = "Alex",
                    lastName = "P",
                )
                Position.End -> Pattern.Content.Avatar.Detail.Lg.End(
                    title = "Avatar.Detail.Lg.End",
                    subtitle = "Subtitle",
                    firstName = "Alex",
                    lastName = "P",
                )
                else -> Unit
            }
            else -> Unit
        }
    }
}

@Composable
@Preview(
    group = "Content.Avatar.Tldr",
    showBackground = true,
)
/**
 * The Tldr avatar variants have no Start or End form, so this preview uses SizeProvider and
 * switches on Size alone.
 */
fun ContentAvatarTldrPreview(@PreviewParameter(SizeProvider::class) size: Size) {
    GLUiTheme {
        // Sm, Md and Lg each map to their own Tldr composable. Any other Size value renders
        // nothing.
        when (size) {
            Size.Sm -> Pattern.Content.Avatar.Tldr.Sm(
                title = "Avatar.Tldr.Sm",
                firstName = "Alex",
                lastName = "P"
            )
            Size.Md -> Pattern.Content.Avatar.Tldr.Md(
                title = "Avatar.Tldr.Md",
                firstName = "Alex",
                lastName = "P"
            )
            Size.Lg -> Pattern.Content.Avatar.Tldr.Lg(
                title = "Avatar.Tldr.Lg",
                firstName = "Alex",
                lastName = "P"
            )
            else -> Unit
        }
    }
}

/**
 * IllustrationSizeSm is private to this file like the other two sizes. It is read only by
 * Illustrated.Tldr.Sm.
 */
private val IllustrationSizeSm = 48.dp

/**
 * Small single-title variant with a 48 dp illustration and a Title4 title. illustration is the
 * last parameter, so callers can pass it as a trailing lambda. Integer.MAX_VALUE holds the same
 * value as the Int.MAX_VALUE default used elsewhere in this file.
 */
@Composable
fun Pattern.Content.Illustrated.Tldr.Sm(
  title: String,
  modifier: Modifier = Modifier,
  maxLines: Int = Integer.MAX_VALUE,
  overflow: TextOverflow = TextOverflow.Clip,
  textDecoration: TextDecoration? = null,
  illustration: @Composable () -> Unit,
) {
  // modifier is passed positionally as the third argument here, so it must stay after image and
  // text if ImageContentStart's parameter order is kept.
  ImageContentStart(
    image = {
      Box(
        Modifier.size(IllustrationSizeSm),
        contentAlignment = Alignment.TopStart,
      ) {
        // contentAlignment is set explicitly to TopStart, so an illustration smaller than 48 dp is
        // placed at the top-left of the box, just as with Box's default.
        illustration()
      }
    },
    text = {
      Element.Text.Title4(title, maxLines = maxLines, overflow = overflow, textDecoration = textDecoration)
    },
    modifier,
    verticalAlignment = Alignment.CenterVertically,
  )
}

/**
 * Single-title avatar row: the title uses Title4 and the image slot is filled by
 * Element.Avatar.Md. The row is centered vertically like the other Tldr variants.
 */
@Composable
fun Pattern.Content.Avatar.Tldr.Sm(
  title: String,
  modifier: Modifier = Modifier,
  maxLines: Int = Integer.MAX_VALUE,
  overflow: TextOverflow = TextOverflow.Clip,
  textDecoration: TextDecoration? = null,
  url: String? = null,
  firstName: String? = null,
  lastName: String? = null,
) {
  // The nullable url, firstName and lastName go straight to the avatar. The title parameters have
  // no effect on the image slot.
  ImageContentStart(
    image = {
      Element.Avatar.Md(url = url, firstName = firstName, lastName = lastName)
    },
    text = {
      Element.Text.Title4(title, maxLines = maxLines, overflow = overflow, textDecoration = textDecoration)
    },
    modifier,
    verticalAlignment = Alignment.CenterVertically,
  )
}

// Small icon at the start, followed by a title and a subtitle stacked vertically.
@Composable
public fun Pattern.Content.Icon.Detail.Sm.Start(
    title: String,
    subtitle: String,
    icon: Icon,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null,
    iconTint: Color = Color.Unspecified,
) {
    // The icon draws itself at its Sm size, and iconTint is forwarded unchanged as the tint. No
    // verticalAlignment is passed, so this two-line variant uses ImageContentStart's default
    // alignment, unlike Icon.Tldr.Start. Both texts are required and always separated by one Xxs
    // spacer.
    ImageContentStart(
        image = { icon.Sm(tint = iconTint) },
        text = {
            Element.Text.Title4(
                text = title,
                maxLines = titleMaxLines,
                overflow = titleOverflow,
                textDecoration = titleTextDecoration,
            )

            Element.Space.Vertical.Xxs()

            Element.Text.Body2(
                text = subtitle,
                maxLines = subtitleMaxLines,
                overflow = subtitleOverflow,
                textDecoration = subtitleTextDecoration,
            )
        },
        modifier = modifier,
    )
}

// Small icon at the start, followed by a single title, centered vertically.
@Composable
public fun Pattern.Content.Icon.Tldr.Start(
    title: String,
    icon: Icon,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    iconTint: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
) {
    // Uses the same icon slot as Icon.Detail.Sm.Start, but with a single title centered against
    // the icon. In this signature iconTint comes before textDecoration, so callers passing these
    // positionally must follow that order.
    ImageContentStart(
        image = { icon.Sm(tint = iconTint) },
        text = {
            Element.Text.Title4(
                text = title,
                maxLines = maxLines,
                overflow = overflow,
                textDecoration = textDecoration,
            )
        },
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    )
}
