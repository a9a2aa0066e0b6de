/*
 * Builds the headline pattern: a single-line title paired with an icon, illustration or avatar,
 * exposed as Sm, Md and Lg extension composables on Pattern.Headline in Start and End forms. Each
 * variant builds two slots, an image and a text, and hands them with the caller's modifier to a
 * layout function. Start forms use ImageHeadline, which places image, a small space and text in a
 * vertically centred Row, and End forms use ImageHeadlineEnd. Size chooses the title style
 * (Title4, Title3 or Title1), the avatar size and, for illustrations, a square edge of 24, 48 or
 * 64 dp. Preview composables render the variants inside GLUiTheme, one per value from a preview
 * parameter provider.
 */
package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Illustration
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.Title1
import me.greenlight.ui.element.Title3
import me.greenlight.ui.element.Title4
import me.greenlight.ui.pattern.internal.Position
import me.greenlight.ui.pattern.internal.Size
import me.greenlight.ui.pattern.internal.SizePosition
import me.greenlight.ui.pattern.internal.SizePositionProvider
import me.greenlight.ui.pattern.internal.SizeProvider
import me.greenlight.ui.token.GLUiTheme

/**
 * Overload taking any composable lambda: the content is wrapped in a 24 dp Box aligned to its
 * top-start corner, so smaller content sits in that corner and is not centred. It is passed as the
 * image slot of ImageHeadlineEnd, with Title4 text limited to one line and ellipsized.
 */
@Composable
fun Pattern.Headline.Illustrated.Sm.End(text: String, illustration: @Composable () -> Unit, modifier: Modifier = Modifier) = ImageHeadlineEnd(
    { Box(Modifier.size(IllustrationSizeSm), contentAlignment = Alignment.TopStart) { illustration() } },
    { Element.Text.Title4(text, Modifier, maxLines = 1, overflow = TextOverflow.Ellipsis) },
    modifier
)

/**
 * Small icon headline for the End form; iconTint defaults to Color.Unspecified and is forwarded as
 * is to icon.Sm, and the title is Title4 on one ellipsized line.
 */
@Composable
fun Pattern.Headline.Icon.Sm.End(icon: Icon, text: String, modifier: Modifier = Modifier, iconTint: Color = Color.Unspecified) = ImageHeadlineEnd(
    { icon.Sm(tint = iconTint) },
    { Element.Text.Title4(text, Modifier, maxLines = 1, overflow = TextOverflow.Ellipsis) },
    modifier
)

private val ShowPreviewBackground = true

/**
 * Square edge lengths given to Modifier.size, so width and height are equal: 24 dp for Sm here,
 * then 48 dp for Md and 64 dp for Lg. Changing one resizes every variant of that size, both the
 * Box-wrapped lambda overloads and the Illustration overloads.
 */
private val IllustrationSizeSm = 24.dp

private val IllustrationSizeMd = 48.dp

private val IllustrationSizeLg = 64.dp

// Illustration on the end side, single-line title beside it.
@Composable
public fun Pattern.Headline.Illustrated.Sm.End(text: String, illustration: Illustration, modifier: Modifier = Modifier) {
  // Unlike the lambda overload above, the size modifier is handed to the Illustration itself
  // rather than to a wrapping Box. Kotlin selects between the two overloads by the type of the
  // illustration argument.
  ImageHeadlineEnd(
    {
      illustration(Modifier.size(size = IllustrationSizeSm))
    },
    {
      Element.Text.Title4(text, Modifier, 1, TextOverflow.Ellipsis)
    },
    modifier = modifier,
  )
}

@Composable
public fun Pattern.Headline.Icon.Md.End(icon: Icon, text: String, modifier: Modifier = Modifier, iconTint: Color = Color.Unspecified) {
  // The medium icon headline still draws icon.Sm, so the icon is the same size as in Icon.Sm.End;
  // only the title grows from Title4 to Title3.
  ImageHeadlineEnd(
    {
      icon.Sm(tint = iconTint)
    },
    {
      Element.Text.Title3(text, Modifier, 1, TextOverflow.Ellipsis)
    },
    modifier = modifier,
  )
}

// Illustration on the start side, single-line title beside it.
@Composable
public fun Pattern.Headline.Illustrated.Sm.Start(text: String, illustration: Illustration, modifier: Modifier = Modifier) {
  // Start form of the small illustrated headline: ImageHeadline puts the 24 dp illustration first
  // in its Row, then the Sm space, then the Title4 text.
  ImageHeadline(
    {
      illustration(Modifier.size(size = IllustrationSizeSm))
    },
    {
      Element.Text.Title4(text, Modifier, 1, TextOverflow.Ellipsis)
    },
    modifier = modifier,
  )
}

/**
 * Medium icon headline in the Start form; like Icon.Md.End it draws icon.Sm with the given tint
 * and pairs it with a one-line Title3 title.
 */
@Composable
fun Pattern.Headline.Icon.Md.Start(
  icon: me.greenlight.ui.element.Icon,
  text: String,
  modifier: Modifier = Modifier,
  iconTint: Color = Color.Unspecified,
) = ImageHeadline(
  { icon.Sm(tint = iconTint) },
  { Element.Text.Title3(text, Modifier, 1, TextOverflow.Ellipsis) },
  modifier,
)

/**
 * Md lambda overload: content sits at the top-start of a 48 dp Box, so anything smaller than 48 dp
 * is pinned to that corner, while the Row still centres the Box as a whole against the Title3
 * text.
 */
@Composable
fun Pattern.Headline.Illustrated.Md.End(
  text: String,
  illustration: @Composable () -> Unit,
  modifier: Modifier = Modifier,
) = ImageHeadlineEnd(
  {
    Box(
      modifier = Modifier.size(IllustrationSizeMd),
      contentAlignment = Alignment.TopStart,
    ) { illustration() }
  },
  { Element.Text.Title3(text, Modifier, 1, TextOverflow.Ellipsis) },
  modifier,
)

/**
 * Headline with an illustration and title text, laid out by [ImageHeadlineEnd].
 *
 * @param text Text to use as the headline content.
 * @param illustration Illustration shown beside the text.
 * @param modifier An optional [Modifier] for this Composable.
 */
@Composable
public fun Pattern.Headline.Illustrated.Md.End(
  text: String,
  illustration: Illustration,
  modifier: Modifier = Modifier,
): Unit {
  // The illustration draws itself at IllustrationSizeMd, and the title is Title3 capped at one
  // line, so a long headline is cut with an ellipsis instead of wrapping beside the image.
  ImageHeadlineEnd({ illustration(Modifier.size(IllustrationSizeMd)) }, {
        Element.Text.Title3(text = text, modifier = Modifier, maxLines = 1, overflow = TextOverflow.Ellipsis)
      }, modifier = modifier)
}

/**
 * Headline with an illustration on the leading edge.
 *
 * @param text Text to use as the headline content.
 * @param illustration Illustration to use as leading content.
 * @param modifier An optional [Modifier] for this Composable.
 */
@Composable
public fun Pattern.Headline.Illustrated.Md.Start(
  text: String,
  illustration: Illustration,
  modifier: Modifier = Modifier,
): Unit {
  // ImageHeadline centres this 48 dp illustration and the Title3 text vertically within its Row,
  // with the Sm space between them.
  ImageHeadline({ illustration(Modifier.size(IllustrationSizeMd)) }, {
        Element.Text.Title3(text = text, modifier = Modifier, maxLines = 1, overflow = TextOverflow.Ellipsis)
      }, modifier = modifier)
}

/**
 * Lg lambda overload; this 64 dp Box sets no contentAlignment, so Compose's Box default of
 * TopStart applies, which gives the same corner placement as the Sm and Md wrappers.
 */
@Composable
fun Pattern.Headline.Illustrated.Lg.End(
    text: String,
    illustration: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    ImageHeadlineEnd(
        {
            Box(modifier = Modifier.size(IllustrationSizeLg)) {
                illustration()
            }
        },
        {
            // Single line, ellipsized when it does not fit
            Element.Text.Title1(text, Modifier, 1, TextOverflow.Ellipsis)
        },
        modifier,
    )
}

@Composable
fun Pattern.Headline.Illustrated.Lg.Start(
    text: String,
    illustration: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Start twin of the Lg lambda overload above, with the same 64 dp Box and Title1 title, routed
    // through ImageHeadline instead.
    ImageHeadline(
        {
            Box(modifier = Modifier.size(IllustrationSizeLg)) {
                illustration()
            }
        },
        {
            // Single line, ellipsized when it does not fit
            Element.Text.Title1(text, Modifier, 1, TextOverflow.Ellipsis)
        },
        modifier,
    )
}

// / Illustrated headline

/**
 * Illustrated large headline.
 * Render the Illustration placed [End] along a headline.
 *
 * [text] - Headline content.
 * [illustration] - The illustration to render.
 * [modifier] - The headline [Modifier].
 */
@Composable
fun Pattern.Headline.Illustrated.Lg.End(
    text: String,
    illustration: Illustration,
    modifier: Modifier = Modifier,
) {
    // The Illustration draws at 64 dp, and Title1 is held to one line with an ellipsis, so the
    // headline height follows the larger of the two slots and never grows with text length.
    ImageHeadlineEnd(
        image = {
            illustration(
                modifier = Modifier.size(IllustrationSizeLg),
            )
        },
        text = {
            Element.Text.Title1(
                text = text,
                modifier = Modifier,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        },
        modifier = modifier
    )
}

/**
 * Illustrated large headline.
 * Render the Illustration placed [Start] along a headline.
 *
 * [text] - Headline content.
 * [illustration] - The illustration to render.
 * [modifier] - The headline [Modifier].
 */
@Composable
fun Pattern.Headline.Illustrated.Lg.Start(
    text: String,
    illustration: Illustration,
    modifier: Modifier = Modifier,
) {
    // In the Start form the 64 dp illustration comes first in the Row, then the Sm space, then the
    // Title1 text.
    ImageHeadline(
        image = {
            illustration(
                modifier = Modifier.size(IllustrationSizeLg),
            )
        },
        text = {
            Element.Text.Title1(
                text = text,
                modifier = Modifier,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        },
        modifier = modifier
    )
}

// Avatar headline

/**
 * Small avatar headline.
 * Render the small [Avatar] placed [End] along a headline.
 *
 * [text] - Headline content.
 * [modifier] - The headline [Modifier].
 * [avatarUrl] - The avatar url image.
 * [firstName] - The user first name.
 * [lastName] - The user last name.
 */
@Composable
fun Pattern.Headline.Avatar.Sm.End(
    text: String,
    modifier: Modifier = Modifier,
    avatarUrl: String? = null,
    firstName: String? = null,
    lastName: String? = null,
) {
    // Avatar data is passed through unchanged to Element.Avatar.Sm. All three values default to
    // null, so a call with only text compiles, and what appears for a missing url or name is left
    // to Element.Avatar.
    ImageHeadlineEnd(
        image = {
            Element.Avatar.Sm(
                url = avatarUrl,
                firstName = firstName,
                lastName = lastName,
            )
        },
        text = {
            Element.Text.Title4(
                text = text,
                modifier = Modifier,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        },
        modifier = modifier,
    )
}

/**
 * Start form of the small avatar headline; the positional arguments map to ImageHeadline's image,
 * text and modifier parameters in that order.
 */
@Composable
fun Pattern.Headline.Avatar.Sm.Start(
  text: String,
  modifier: Modifier = Modifier,
  avatarUrl: String? = null,
  firstName: String? = null,
  lastName: String? = null
) = ImageHeadline(
  {
    Element.Avatar.Sm(
      url = avatarUrl,
      firstName = firstName,
      lastName = lastName
    )
  },
  {
    Element.Text.Title4(
      text,
      Modifier,
      1,
      TextOverflow.Ellipsis
    )
  },
  modifier
)

/**
 * Medium avatar in the End form; both the avatar and the title step up together, to
 * Element.Avatar.Md and Title3.
 */
@Composable
fun Pattern.Headline.Avatar.Md.End(
  text: String,
  modifier: Modifier = Modifier,
  avatarUrl: String? = null,
  firstName: String? = null,
  lastName: String? = null
) = ImageHeadlineEnd(
  {
    Element.Avatar.Md(
      url = avatarUrl,
      firstName = firstName,
      lastName = lastName
    )
  },
  {
    Element.Text.Title3(
      text,
      Modifier,
      1,
      TextOverflow.Ellipsis
    )
  },
  modifier
)

/**
 * Start counterpart of Avatar.Md.End, with the same Element.Avatar.Md and one-line Title3 slots
 * handed to ImageHeadline.
 */
@Composable
fun Pattern.Headline.Avatar.Md.Start(
    text: String,
    modifier: Modifier = Modifier,
    avatarUrl: String? = null,
    firstName: String? = null,
    lastName: String? = null,
) {
    ImageHeadline(
        {
            Element.Avatar.Md(
                url = avatarUrl,
                firstName = firstName,
                lastName = lastName,
            )
        },
        {
            Element.Text.Title3(
                text = text,
                modifier = Modifier,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        },
        modifier,
    )
}

/**
 * Large avatar in the End form: Element.Avatar.Lg beside Title1 text, which is truncated to one
 * line with an ellipsis.
 */
@Composable
fun Pattern.Headline.Avatar.Lg.End(
    text: String,
    modifier: Modifier = Modifier,
    avatarUrl: String? = null,
    firstName: String? = null,
    lastName: String? = null,
) {
    ImageHeadlineEnd(
        {
            Element.Avatar.Lg(
                url = avatarUrl,
                firstName = firstName,
                lastName = lastName,
            )
        },
        {
            Element.Text.Title1(
                text = text,
                modifier = Modifier,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        },
        modifier,
    )
}

/**
 * Expression body declared as Unit, since ImageHeadline returns Unit; it renders
 * Element.Avatar.Lg, then the space, then Title1 text.
 */
@Composable
fun Pattern.Headline.Avatar.Lg.Start(
    text: String,
    modifier: Modifier = Modifier,
    avatarUrl: String? = null,
    firstName: String? = null,
    lastName: String? = null,
): Unit = ImageHeadline(
    image = { Element.Avatar.Lg(url = avatarUrl, firstName = firstName, lastName = lastName) },
    text = {
        Element.Text.Title1(
            text = text,
            modifier = Modifier,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    },
    modifier = modifier,
)

/**
 * Rendered once for each SizePosition supplied by SizePositionProvider: the outer when picks the
 * avatar size and the inner when picks the placement. Sample first and last names are given
 * without a url, so the avatars show name data only.
 */
@Preview(group = "Headline.Avatar", showBackground = true)
@Composable
fun HeadlineAvatarPreview(
    @PreviewParameter(SizePositionProvider::class) data: SizePosition,
) = GLUiTheme {
    when (data.size) {
        // Each inner when has an else branch that renders nothing, so any position other than
        // Start or End yields an empty preview for that size.
        Size.Sm -> when (data.position) {
            Position.Start -> Pattern.Headline.Avatar.Sm.Start(
                text = "Avatar.Sm.Start",
                firstName = "Sam",
                lastName = "T",
            )

            Position.End -> Pattern.Headline.Avatar.Sm.End(
                text = "Avatar.Sm.End",
                firstName = "Sam",
                lastName = "T",
            )

            else -> Unit
        }

        Size.Md -> when (data.position) {
            Position.Start -> Pattern.Headline.Avatar.Md.Start(
                text = "Avatar.Md.Start",
                firstName = "Sam",
                lastName = "T",
            )

            Position.End -> Pattern.Headline.Avatar.Md.End(
                text = "Avatar.Md.End",
                firstName = "Sam",
                lastName = "T",
            )

            else -> Unit
        }

        Size.Lg -> when (data.position) {
            Position.Start -> Pattern.Headline.Avatar.Lg.Start(
                text = "Avatar.Lg.Start",
                firstName = "Sam",
                lastName = "T",
            )

            Position.End -> Pattern.Headline.Avatar.Lg.End(
                text = "Avatar.Lg.End",
                firstName = "Sam",
                lastName = "T",
            )

            else -> Unit
        }
    }
}

/**
 * Uses SizeProvider instead of SizePositionProvider, so this preview varies only by size, and each
 * branch shows Pattern.Headline.Base at that size with its own name as the text.
 */
@Preview(group = "Headline.Base", showBackground = true)
@Composable
fun HeadlineBasePreview(
    @PreviewParameter(SizeProvider::class) size: Size,
) = GLUiTheme {
    when (size) {
        Size.Sm -> Pattern.Headline.Base.Sm(text = "Base.Sm")
        Size.Md -> Pattern.Headline.Base.Md(text = "Base.Md")
        Size.Lg -> Pattern.Headline.Base.Lg(text = "Base.Lg")
    }
}

/**
 * Every cell pairs Icon.InfoCircleFilled with the variant's name as text. The outer else and the
 * inner else branches render nothing for values not matched by name.
 */
@Preview(group = "Headline.Icon", showBackground = true)
@Composable
fun HeadlineIconPreview(@PreviewParameter(SizePositionProvider::class) data: SizePosition) {
    GLUiTheme {
        when (data.size) {
            Size.Sm -> {
                when (data.position) {
                    Position.Start -> Pattern.Headline.Icon.Sm.Start(Icon.InfoCircleFilled, "Icon.Sm.Start")
                    Position.End -> Pattern.Headline.Icon.Sm.End(Icon.InfoCircleFilled, "Icon.Sm.End")
                    else -> {}
                }
            }
            Size.Md -> {
                when (data.position) {
                    Position.Start -> Pattern.Headline.Icon.Md.Start(Icon.InfoCircleFilled, "Icon.Md.Start")
                    Position.End -> Pattern.Headline.Icon.Md.End(Icon.InfoCircleFilled, "Icon.Md.End")
                    else -> {}
                }
            }
            Size.Lg -> {
                when (data.position) {
                    Position.Start -> Pattern.Headline.Icon.Lg.Start(Icon.InfoCircleFilled, "Icon.Lg.Start")
                    Position.End -> Pattern.Headline.Icon.Lg.End(Icon.InfoCircleFilled, "Icon.Lg.End")
                    else -> {}
                }
            }
            else -> {}
        }
    }
}

/**
 * All six cells use Illustration.CarCollisionTeal with the variant's name as text, so the previews
 * differ only in size and placement.
 */
@Preview(group = "Headline.Illustrated", showBackground = true)
@Composable
fun HeadlineIllustratedPreview(@PreviewParameter(SizePositionProvider::class) data: SizePosition) {
    GLUiTheme {
        when (data.size) {
            Size.Sm -> {
                when (data.position) {
                    Position.Start -> Pattern.Headline.Illustrated.Sm.Start("Illustrated.Sm.Start", Illustration.CarCollisionTeal)
                    Position.End -> Pattern.Headline.Illustrated.Sm.End("Illustrated.Sm.End", Illustration.CarCollisionTeal)
                    else -> {}
                }
            }
            Size.Md -> {
                when (data.position) {
                    Position.Start -> Pattern.Headline.Illustrated.Md.Start("Illustrated.Md.Start", Illustration.CarCollisionTeal)
                    Position.End -> Pattern.Headline.Illustrated.Md.End("Illustrated.Md.End", Illustration.CarCollisionTeal)
                    else -> {}
                }
            }
            Size.Lg -> {
                when (data.position) {
                    Position.Start -> Pattern.Headline.Illustrated.Lg.Start("Illustrated.Lg.Start", Illustration.CarCollisionTeal)
                    Position.End -> Pattern.Headline.Illustrated.Lg.End("Illustrated.Lg.End", Illustration.CarCollisionTeal)
                    else -> {}
                }
            }
            else -> {}
        }
    }
}

// Lays out an image and a text side by side, vertically centered, with a small horizontal space between.
@Composable
internal fun ImageHeadline(
    image: @Composable RowScope.() -> Unit,
    text: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    // Arrangement.Start packs the children from the leading edge, and CenterVertically lines up
    // the centres of image and text when one is taller than the other.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both slots have a RowScope receiver, so their content could use Row-only modifiers such
        // as weight, though the callers in this file pass none. The order here (image, space,
        // text) is what makes these the Start forms.
        image()
        // This fixed Sm horizontal space is the only gap between image and text; the Row adds no
        // spacing of its own.
        Element.Space.Horizontal.Sm()
        text()
    }
}
