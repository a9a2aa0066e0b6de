/*
 * Builds the emphasis patterns: a title over a subtitle, optionally beside an illustration or
 * avatar, in Sm, Md and Lg sizes. Each public variant only chooses the text styles, the spacer
 * between the two lines and the image size, then hands an image slot and a text slot to
 * ImageEmphasisEnd or ImageEmphasisStart, which own the row layout. Illustrated variants come in
 * two overloads per size and side: one takes any composable lambda and places it in a fixed-size
 * Box, the other takes an Illustration and passes the size as its modifier. The previews at the
 * end render one variant for each size and position value under GLUiTheme.
 */
package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Display2
import me.greenlight.ui.element.Display3
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Illustration
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Title2
import me.greenlight.ui.element.Title4
import me.greenlight.ui.element.Xs
import me.greenlight.ui.element.Xxs
import me.greenlight.ui.pattern.internal.NotSupportedPattern
import me.greenlight.ui.pattern.internal.Position
import me.greenlight.ui.pattern.internal.Size
import me.greenlight.ui.pattern.internal.SizePosition
import me.greenlight.ui.pattern.internal.SizePositionProvider
import me.greenlight.ui.pattern.internal.SizeProvider
import me.greenlight.ui.token.GLUiTheme

/**
 * Side length of the small illustration slot; being private, it is used only by the two Sm lambda
 * overloads in this file.
 */
private val IllustrationSizeSm = 48.dp

/**
 * Equal to IllustrationSizeLg (both 64.dp), so Md and Lg illustrated variants show the same image
 * size and differ only in text: Title4 with an Xxs gap for Md, Title2 with an Xs gap for Lg.
 */
private val IllustrationSizeMd = 64.dp

/**
 * A separate constant, so changing it resizes only the Lg variants and leaves Md at 64.dp.
 */
private val IllustrationSizeLg = 64.dp

/**
 * A title-plus-subtitle block with an [illustration] anchored at its trailing edge.
 */
@Composable
fun Pattern.Emphasis.Illustrated.Sm.End(
    title: String,
    subtitle: String,
    illustration: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The fixed-size Box bounds the caller's lambda to 48.dp, so an illustration without its own
    // size cannot grow the row; the Sm text pair, Body2 then Display3, has no spacer between the
    // lines.
    ImageEmphasisEnd(
        image = { Box(Modifier.size(IllustrationSizeSm)) { illustration() } },
        text = {
            Element.Text.Body2(title)
            Element.Text.Display3(subtitle)
        },
        modifier = modifier,
    )
}

/**
 * A title-plus-subtitle block with an [illustration] anchored at its leading edge.
 */
@Composable
fun Pattern.Emphasis.Illustrated.Sm.Start(
    title: String,
    subtitle: String,
    illustration: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Same image and text slots as Sm.End; only the layout helper changes, so which side the image
    // sits on is decided entirely by ImageEmphasisStart.
    ImageEmphasisStart(
        image = { Box(Modifier.size(IllustrationSizeSm)) { illustration() } },
        text = {
            Element.Text.Body2(title)
            Element.Text.Display3(subtitle)
        },
        modifier = modifier,
    )
}

/**
 * Text with an end-aligned [illustration], a [title], and a [subtitle].
 */
@Composable
fun Pattern.Emphasis.Illustrated.Md.End(
    title: String,
    subtitle: String,
    illustration: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) = ImageEmphasisEnd(
    image = { Box(Modifier.size(IllustrationSizeMd), contentAlignment = Alignment.TopStart, content = { illustration() }) },
    text = {
        Element.Text.Title4(title)
        Element.Space.Vertical.Xxs()
        Element.Text.Display2(subtitle)
    },
    modifier = modifier,
)

/**
 * Text with a start-aligned [illustration], a [title], and a [subtitle].
 */
@Composable
fun Pattern.Emphasis.Illustrated.Md.Start(
    title: String,
    subtitle: String,
    illustration: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) = ImageEmphasisStart(
    image = { Box(Modifier.size(IllustrationSizeMd), contentAlignment = Alignment.TopStart, content = { illustration() }) },
    text = {
        Element.Text.Title4(title)
        Element.Space.Vertical.Xxs()
        Element.Text.Display2(subtitle)
    },
    modifier = modifier,
)

/**
 * Overload for Illustration values: the size goes straight into the illustration's own modifier
 * instead of a wrapping Box, and Kotlin picks between this and the lambda overload by the
 * argument's type.
 */
@Composable
public fun Pattern.Emphasis.Illustrated.Md.End(
    title: String,
    subtitle: String,
    illustration: Illustration,
    modifier: Modifier = Modifier,
) {
    ImageEmphasisEnd(
        {
            illustration(
                modifier = Modifier.size(IllustrationSizeMd),
            )
        },
        {
            Element.Text.Title4(title)
            Element.Space.Vertical.Xxs()
            Element.Text.Display2(subtitle)
        },
        modifier = modifier,
    )
}

/**
 * Mirror of the Illustration Md.End overload, with the image placed by ImageEmphasisStart.
 */
@Composable
public fun Pattern.Emphasis.Illustrated.Md.Start(
    title: String,
    subtitle: String,
    illustration: Illustration,
    modifier: Modifier = Modifier,
) {
    ImageEmphasisStart(
        {
            illustration(
                modifier = Modifier.size(IllustrationSizeMd),
            )
        },
        {
            Element.Text.Title4(title)
            Element.Space.Vertical.Xxs()
            Element.Text.Display2(subtitle)
        },
        modifier = modifier,
    )
}

/**
 * Lg lambda overload: the same 64.dp slot as Md, but a larger Title2 title and a wider Xs gap
 * before the subtitle.
 */
@Composable
fun Pattern.Emphasis.Illustrated.Lg.End(
    title: String,
    subtitle: String,
    illustration: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    ImageEmphasisEnd(
        {
            // TopStart pins an illustration smaller than the slot to its top-start corner instead
            // of centering it.
            Box(
                modifier = Modifier.size(IllustrationSizeLg),
                contentAlignment = Alignment.TopStart
            ) {
                illustration()
            }
        },
        {
            Element.Text.Title2(title)
            Element.Space.Vertical.Xs()
            Element.Text.Display2(subtitle)
        },
        modifier = modifier
    )
}

@Composable
fun Pattern.Emphasis.Illustrated.Lg.Start(
    title: String,
    subtitle: String,
    illustration: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    ImageEmphasisStart(
        {
            Box(
                modifier = Modifier.size(IllustrationSizeLg),
                contentAlignment = Alignment.TopStart
            ) {
                illustration()
            }
        },
        {
            Element.Text.Title2(title)
            Element.Space.Vertical.Xs()
            Element.Text.Display2(subtitle)
        },
        modifier = modifier
    )
}

// Illustrated and avatar emphasis composables that lay out a title and subtitle
// beside an avatar or illustration.

@Composable
fun Pattern.Emphasis.Illustrated.Lg.End(
  title: String,
  subtitle: String,
  illustration: Illustration,
  modifier: Modifier = Modifier,
) {
  ImageEmphasisEnd(
    image = {
      illustration(
        Modifier.size(IllustrationSizeLg),
      )
    },
    text = {
      Element.Text.Title2(title)

      Element.Space.Vertical.Xs()

      Element.Text.Display2(subtitle)
    },
    modifier = modifier,
  )
}

@Composable
fun Pattern.Emphasis.Illustrated.Lg.Start(
  title: String,
  subtitle: String,
  illustration: Illustration,
  modifier: Modifier = Modifier,
) {
  ImageEmphasisStart(
    image = {
      illustration(
        Modifier.size(IllustrationSizeLg),
      )
    },
    text = {
      Element.Text.Title2(title)

      Element.Space.Vertical.Xs()

      Element.Text.Display2(subtitle)
    },
    modifier = modifier,
  )
}

/**
 * Small avatar emphasis renders Element.Avatar.Md, one step above its own size name, with url,
 * firstName and lastName passed through unchanged; all three default to null.
 */
@Composable
fun Pattern.Emphasis.Avatar.Sm.End(
  title: String,
  subtitle: String,
  modifier: Modifier = Modifier,
  url: String? = null,
  firstName: String? = null,
  lastName: String? = null,
) {
  ImageEmphasisEnd(
    image = { Element.Avatar.Md(url = url, firstName = firstName, lastName = lastName) },
    text = {
      Element.Text.Body2(title)

      Element.Text.Display3(subtitle)
    },
    modifier = modifier,
  )
}

/**
 * Medium avatar emphasis uses Element.Avatar.Lg and the Md text pair (Title4, Xxs spacer,
 * Display2), with the image placed by ImageEmphasisStart.
 */
@Composable
fun Pattern.Emphasis.Avatar.Md.Start(title: String, subtitle: String, modifier: Modifier = Modifier, url: String? = null, firstName: String? = null, lastName: String? = null) {
    ImageEmphasisStart(
        image = { Element.Avatar.Lg(url = url, firstName = firstName, lastName = lastName) },
        text = {
            Element.Text.Title4(text = title)
            Element.Space.Vertical.Xxs()
            Element.Text.Display2(text = subtitle)
        },
        modifier = modifier
    )
}

/**
 * Text-only emphasis: a plain Column aligned to top and start that runs the text slot directly,
 * with no image and no row.
 */
@Composable
internal fun BaseEmphasis(
    text: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    content = text,
)

// Large avatar emphasis has no implementation, so the preview shows a placeholder for it.
@Preview(group = "Emphasis.Avatar", showBackground = true)
@Composable
fun EmphasisAvatarPreview(@PreviewParameter(SizePositionProvider::class) data: SizePosition) {
    GLUiTheme {
        // Each provider value selects exactly one variant; the else branches render nothing for
        // any size or position not matched above.
        when (data.size) {
            Size.Sm -> when (data.position) {
                Position.Start -> Pattern.Emphasis.Avatar.Sm.Start(
                    "Emphasis.Avatar.Sm.Start", "Subtitle", firstName = "Sam", lastName = "T"
                )
                Position.End -> Pattern.Emphasis.Avatar.Sm.End(
                    "Emphasis.Avatar.Sm.End", "Subtitle", firstName = "Sam", lastName = "T"
                )
                else -> {}
            }
            Size.Md -> when (data.position) {
                Position.Start -> Pattern.Emphasis.Avatar.Md.Start(
                    "Emphasis.Avatar.Md.Start", "Subtitle", firstName = "Sam", lastName = "T"
                )
                Position.End -> Pattern.Emphasis.Avatar.Md.End(
                    "Emphasis.Avatar.Md.End", "Subtitle", firstName = "Sam", lastName = "T"
                )
                else -> {}
            }
            Size.Lg -> when (data.position) {
                Position.Start -> NotSupportedPattern("Pattern.Emphasis.Avatar.Lg.Start")
                Position.End -> NotSupportedPattern("Pattern.Emphasis.Avatar.Lg.End")
                else -> {}
            }
            else -> {}
        }
    }
}

@Preview(
    group = "Emphasis.Base",
    showBackground = true
)
/**
 * One preview per SizeProvider value, each calling the Base variant of that size with the
 * variant's own name as the title, so the rendered label identifies which one is shown.
 */
@Composable
fun EmphasisBasePreview(
    @PreviewParameter(provider = SizeProvider::class) size: Size
) {
    GLUiTheme {
        when (size) {
            Size.Sm -> Pattern.Emphasis.Base.Sm(
                title = "Emphasis.Base.Sm",
                subtitle = "Subtitle"
            )
            Size.Md -> Pattern.Emphasis.Base.Md(
                title = "Emphasis.Base.Md",
                subtitle = "Subtitle"
            )
            Size.Lg -> Pattern.Emphasis.Base.Lg(
                title = "Emphasis.Base.Lg",
                subtitle = "Subtitle"
            )
            else -> {}
        }
    }
}

@Preview(
    group = "Emphasis.Illustrated",
    showBackground = true
)
/**
 * Every size and side gets the same Illustration.WalletTeal, so differences between the rendered
 * previews come only from slot size, text styles and spacing.
 */
@Composable
fun EmphasisIllustratedPreview(
    @PreviewParameter(provider = SizePositionProvider::class) data: SizePosition
) {
    GLUiTheme {
        when (data.size) {
            // The illustration is passed by name as an Illustration value, so the call resolves
            // against the overloads that accept that type.
            Size.Sm -> when (data.position) {
                Position.Start -> Pattern.Emphasis.Illustrated.Sm.Start(
                    "Emphasis.Illustrated.Sm.Start",
                    "Subtitle",
                    illustration = Illustration.WalletTeal
                )
                Position.End -> Pattern.Emphasis.Illustrated.Sm.End(
                    "Emphasis.Illustrated.Sm.End",
                    "Subtitle",
                    illustration = Illustration.WalletTeal
                )
                else -> {}
            }
            Size.Md -> when (data.position) {
                Position.Start -> Pattern.Emphasis.Illustrated.Md.Start(
                    "Emphasis.Illustrated.Md.Start",
                    "Subtitle",
                    illustration = Illustration.WalletTeal
                )
                Position.End -> Pattern.Emphasis.Illustrated.Md.End(
                    "Emphasis.Illustrated.Md.End",
                    "Subtitle",
                    illustration = Illustration.WalletTeal
                )
                else -> {}
            }
            Size.Lg -> when (data.position) {
                Position.Start -> Pattern.Emphasis.Illustrated.Lg.Start(
                    "Emphasis.Illustrated.Lg.Start",
                    "Subtitle",
                    illustration = Illustration.WalletTeal
                )
                Position.End -> Pattern.Emphasis.Illustrated.Lg.End(
                    "Emphasis.Illustrated.Lg.End",
                    "Subtitle",
                    illustration = Illustration.WalletTeal
                )
                else -> {}
            }
            else -> {}
        }
    }
}

// Text column at the start, image at the end of a full-width row.
@Composable
internal fun ImageEmphasisEnd(
    image: @Composable RowScope.() -> Unit,
    text: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier
) {
    // fillMaxWidth is chained onto the caller's modifier, so the row spans the width available to
    // it, and SpaceBetween then pushes the image to the trailing edge when the text is short.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight with fill = false makes the Row measure the spacer and image first, then offer
        // the text column at most the remaining width without forcing it to use all of it. Long
        // text therefore wraps instead of pushing the image out of the row, while short text stays
        // narrow so SpaceBetween can open the gap. Example: a 360.dp row with a 64.dp image leaves
        // the text at most 360 minus 64 minus the Md spacer width.
        Column(modifier = Modifier.weight(1f, fill = false), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) { text() }

        // Fixed gap between text and image that stays even when the text fills its whole share of
        // the width.
        Element.Space.Horizontal.Md()

        // The image slot runs in RowScope so it can use Row modifiers, and the row's
        // CenterVertically alignment centers it against the text column's height.
        image()
    }
}
