/*
 * Builds the library's content patterns as composable extension functions on the nested
 * Pattern.Content receivers. Each pattern stacks a title with an optional subtitle and
 * description, either alone or beside an icon, an avatar or a fixed-size illustration. Every
 * variant with an image ends in one of two row layouts: ImageContentStart draws the image, a
 * medium gap, then a text column, and ImageContentEnd draws a full-width row with a weighted text
 * column, a medium gap, then the image. Text-only variants go through BaseContent's plain Column
 * or draw a single title. Overloads taking an Illustration size it with Modifier.size and forward
 * to a slot overload, which boxes the lambda at the same size (48, 64 or 80dp). Hidden deprecated
 * overloads keep older signatures reachable by forwarding to current ones, and preview functions
 * render each size and position inside GLUiTheme.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Body1
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Description
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Illustration
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.Title2
import me.greenlight.ui.element.Title3
import me.greenlight.ui.element.Title4
import me.greenlight.ui.element.Xxs
import me.greenlight.ui.pattern.internal.NotSupportedPattern
import me.greenlight.ui.pattern.internal.Position
import me.greenlight.ui.pattern.internal.Size
import me.greenlight.ui.pattern.internal.SizePosition
import me.greenlight.ui.pattern.internal.SizePositionProvider
import me.greenlight.ui.pattern.internal.SizeProvider
import me.greenlight.ui.token.GLUiTheme

private val ShowPreviewBackground = true

/**
 * Square edge for small illustrations, 48dp. Slot overloads size their Box with it, and
 * Illustration overloads also pass Modifier.size with it to the illustration. Because both read
 * this one value, the drawing and its box stay the same size after an edit.
 */
private val IllustrationSizeSm = 48.dp
/**
 * Square edge for medium illustrations, 64dp. It is shared by the Md slot boxes, the Md
 * Illustration forwarders and Illustrated.Tldr.Md, so changing it resizes all three together.
 */
private val IllustrationSizeMd = 64.dp
/**
 * Square edge for large illustrations, 80dp. It is shared the same way by the Lg slot boxes, the
 * Lg Illustration forwarders and Illustrated.Tldr.Lg.
 */
private val IllustrationSizeLg = 80.dp

/**
 * Small illustrated detail with the illustration trailing: Title4 over Body2 with an Xxs vertical
 * space between them, and the caller's lambda drawn in a 48dp box at the end of a full-width row.
 * The Illustration overload of the same name sizes its illustration and forwards here. Every
 * max-lines default is Int.MAX_VALUE with Clip overflow, so text wraps without limit unless the
 * caller caps it.
 */
@Composable
fun Pattern.Content.Illustrated.Detail.Sm.End(
    title: String,
    subtitle: String,
    illustration: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null
) {
    // The text lambda fills the weighted column and the image lambda trails it. Modifier.size caps
    // the illustration at 48dp in each direction, and TopStart pins a smaller one to the top-left
    // corner of that square instead of centering it.
    ImageContentEnd(
        image = {
            Box(
                modifier = Modifier.size(IllustrationSizeSm),
                contentAlignment = Alignment.TopStart
            ) { illustration() }
        },
        text = {
            Element.Text.Title4(
                text = title,
                maxLines = titleMaxLines,
                overflow = titleOverflow,
                textDecoration = titleTextDecoration
            )
            Element.Space.Vertical.Xxs()
            Element.Text.Body2(
                text = subtitle,
                maxLines = subtitleMaxLines,
                overflow = subtitleOverflow,
                textDecoration = subtitleTextDecoration
            )
        },
        modifier = modifier
    )
}

/**
 * Small illustrated description with the illustration trailing: the detail layout plus a
 * Description line under an Xxs gap. All three strings are required, and none is checked for
 * blankness. An empty description still emits its spacer and its Description call.
 */
@Composable
fun Pattern.Content.Illustrated.Description.Sm.End(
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
) = ImageContentEnd(
    {
        // The two lambdas are passed positionally, so the first binds to ImageContentEnd's image
        // and the second to text. Neither lambda uses its scope receiver, so swapping them would
        // still compile, putting the text at the end and the illustration in the weighted column.
        Box(
            modifier = Modifier
                .size(IllustrationSizeSm),
            contentAlignment = Alignment.TopStart,
        ) {
            // The lambda gets no modifier of its own, so the only size bound on it is the
            // enclosing 48dp Box.
            illustration()
        }
    },
    {
        // The column stacks top to bottom in call order: Title4, Xxs, Body2, Xxs, Description.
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

/**
 * Small avatar description with the avatar trailing. Unlike the small avatar detail variants,
 * which draw Element.Avatar.Md, this one draws Element.Avatar.Sm. url, firstName and lastName all
 * default to null and reach the avatar untouched, so the avatar element decides what it shows when
 * none of them is set.
 */
@Composable
public fun Pattern.Content.Avatar.Description.Sm.End(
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
): Unit = ImageContentEnd(
    image = {
        Element.Avatar.Sm(
            url = url,
            firstName = firstName,
            lastName = lastName,
        )
    },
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
        Element.Space.Vertical.Xxs()
        Element.Text.Description(
            text = description,
            maxLines = descriptionMaxLines,
            overflow = descriptionOverflow,
            textDecoration = descriptionTextDecoration,
        )
    },
    modifier = modifier,
)

/**
 * Small avatar detail with the avatar trailing. The url, firstName and lastName fields default to
 * null and pass straight to the avatar element, and the text pair uses the same Title4 and Body2
 * styles as the small illustrated detail.
 */
@Composable
fun Pattern.Content.Avatar.Detail.Sm.End(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null,
    url: String? = null,
    firstName: String? = null,
    lastName: String? = null,
) {
    // Medium avatar in the row slot, title and subtitle stacked in the column slot
    ImageContentEnd(
        {
            // The avatar fields are forwarded by name, so their order here need not match the
            // avatar element's declaration.
            Element.Avatar.Md(url = url, firstName = firstName, lastName = lastName)
        },
        {
            Element.Text.Title4(
                title,
                maxLines = titleMaxLines,
                overflow = titleOverflow,
                textDecoration = titleTextDecoration,
            )
            Element.Space.Vertical.Xxs()
            Element.Text.Body2(
                subtitle,
                maxLines = subtitleMaxLines,
                overflow = subtitleOverflow,
                textDecoration = subtitleTextDecoration,
            )
        },
        modifier,
    )
}

/**
 * Small illustrated detail with the illustration leading: ImageContentStart draws the 48dp boxed
 * illustration, a medium horizontal space, then Title4 over Body2. The Illustration overload of
 * the same name forwards here with a lambda that is already sized.
 */
@Composable
fun Pattern.Content.Illustrated.Detail.Sm.Start(
    title: String,
    subtitle: String,
    illustration: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null,
) {
    // The row from ImageContentStart does not add fillMaxWidth, unlike the End variant's row. Its
    // width comes from the caller's modifier and the measured content.
    ImageContentStart(
        image = {
            Box(
                modifier = Modifier.size(IllustrationSizeSm),
                contentAlignment = Alignment.TopStart,
            ) {
                illustration()
            }
        },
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

// Lays out a small illustration beside a title, subtitle and description.
@Composable
fun Pattern.Content.Illustrated.Description.Sm.Start(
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
	// The Illustration overload of this name wraps an Illustration sized to 48dp and forwards here
	// positionally. Edits to this box or to the three-line text stack therefore change both entry
	// points.
	ImageContentStart(
		image = {
			Box(
				modifier = Modifier.size(size = IllustrationSizeSm),
				contentAlignment = Alignment.TopStart,
			) {
				illustration()
			}
		},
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
			Element.Space.Vertical.Xxs()
			Element.Text.Description(
				text = description,
				maxLines = descriptionMaxLines,
				overflow = descriptionOverflow,
				textDecoration = descriptionTextDecoration,
			)
		},
		modifier = modifier,
	)
}

/**
 * Keeps a parameter order with subtitle and description ahead of icon, and forwards positionally
 * to the overload ordered title, icon, modifier, subtitle, description. Many neighbouring
 * parameters share a type (Int, TextOverflow, TextDecoration?), so a reorder in that overload
 * would still compile while silently swapping values. Through the target, a null or blank subtitle
 * disappears together with its spacer, and a blank description does too.
 */
@Composable
fun Pattern.Content.Icon.Description.Sm.Start(
    title: String,
    subtitle: String?,
    description: String,
    icon: Icon,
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
    iconTint: Color = Color.Unspecified
) {
    // Delegates to the overload that takes the icon and modifier before the subtitle.
    Pattern.Content.Icon.Description.Sm.Start(
        title,
        icon,
        modifier,
        subtitle,
        description,
        titleMaxLines,
        subtitleMaxLines,
        titleOverflow,
        subtitleOverflow,
        descriptionMaxLines,
        descriptionOverflow,
        titleTextDecoration,
        subtitleTextDecoration,
        descriptionTextDecoration,
        iconTint
    )
}

/**
 * Medium avatar at the start, followed by a title and a subtitle.
 */
@Composable
fun Pattern.Content.Avatar.Detail.Sm.Start(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null,
    url: String? = null,
    firstName: String? = null,
    lastName: String? = null,
) {
    // Positional arguments: the first lambda is the image, the second the text column, and
    // modifier is third. verticalAlignment keeps its Top default, so the avatar and the two text
    // lines share the row's top edge.
    ImageContentStart(
        {
            Element.Avatar.Md(
                url = url,
                firstName = firstName,
                lastName = lastName,
            )
        },
        {
            Element.Text.Title4(
                title,
                maxLines = titleMaxLines,
                overflow = titleOverflow,
                textDecoration = titleTextDecoration,
            )
            Element.Space.Vertical.Xxs()
            Element.Text.Body2(
                subtitle,
                maxLines = subtitleMaxLines,
                overflow = subtitleOverflow,
                textDecoration = subtitleTextDecoration,
            )
        },
        modifier,
    )
}

// Draws a small icon beside a title, with an optional subtitle and description below it.
@Composable
fun Pattern.Content.Icon.Description.Sm.Start(
    title: String,
    icon: Icon,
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
    descriptionTextDecoration: TextDecoration? = null,
    iconTint: Color = Color.Unspecified,
) = ImageContentStart(
    image = { icon.Sm(tint = iconTint) },
    text = {
        Element.Text.Title4(
            text = title,
            maxLines = titleMaxLines,
            overflow = titleOverflow,
            textDecoration = titleTextDecoration,
        )
        if (!subtitle.isNullOrBlank()) {
            // The spacer sits inside the check, so a skipped subtitle also drops its gap. Example:
            // subtitle "" with description "Note" gives Title4, Xxs, Description, with one gap.
            // Inside the block isNullOrBlank's contract smart-casts subtitle to a non-null String.
            Element.Space.Vertical.Xxs()
            Element.Text.Body2(
                text = subtitle,
                maxLines = subtitleMaxLines,
                overflow = subtitleOverflow,
                textDecoration = subtitleTextDecoration,
            )
        }
        if (!description.isNullOrBlank()) {
            // Only in this overload is description optional. Null, empty or whitespace-only text
            // skips both the spacer and the line, so a call with only title and icon yields a
            // single Title4 beside the icon. Example: subtitle null, description "Note" gives
            // Title4, Xxs, Description.
            Element.Space.Vertical.Xxs()
            Element.Text.Description(
                text = description,
                maxLines = descriptionMaxLines,
                overflow = descriptionOverflow,
                textDecoration = descriptionTextDecoration,
            )
        }
    },
    modifier = modifier
)

/**
 * Illustration overload of the trailing small detail. It sizes the illustration to 48dp and
 * forwards to the slot overload of the same name, which boxes it at 48dp as well.
 */
@Composable
fun Pattern.Content.Illustrated.Detail.Sm.End(
    title: String,
    subtitle: String,
    illustration: Illustration,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null
) {
    // Because illustration is passed as a lambda, this call binds to the overload taking
    // @Composable () -> Unit and does not re-enter this Illustration overload.
    Pattern.Content.Illustrated.Detail.Sm.End(
        title = title,
        subtitle = subtitle,
        illustration = { illustration(Modifier.size(IllustrationSizeSm)) },
        modifier = modifier,
        titleMaxLines = titleMaxLines,
        subtitleMaxLines = subtitleMaxLines,
        titleOverflow = titleOverflow,
        subtitleOverflow = subtitleOverflow,
        titleTextDecoration = titleTextDecoration,
        subtitleTextDecoration = subtitleTextDecoration
    )
}

/**
 * Medium avatar detail with the avatar trailing: Title3 over Body2 in the weighted column and
 * Element.Avatar.Md at the row's end.
 */
@Composable
fun Pattern.Content.Avatar.Detail.Md.End(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null,
    url: String? = null,
    firstName: String? = null,
    lastName: String? = null
) {
    // verticalAlignment stays at Top, so the avatar remains pinned to the row's top whether the
    // text block is taller or shorter than it.
    ImageContentEnd(
        image = {
            Element.Avatar.Md(
                url = url,
                firstName = firstName,
                lastName = lastName
            )
        },
        text = {
            Element.Text.Title3(
                title,
                maxLines = titleMaxLines,
                overflow = titleOverflow,
                textDecoration = titleTextDecoration
            )

            Element.Space.Vertical.Xxs()

            Element.Text.Body2(
                subtitle,
                maxLines = subtitleMaxLines,
                overflow = subtitleOverflow,
                textDecoration = subtitleTextDecoration
            )
        },
        modifier = modifier
    )
}

/**
 * Large illustrated summary: an 80dp illustration leading a single Title2 line. Unlike the detail
 * and description variants, the row centers its children vertically, so a one-line title sits
 * level with the illustration's middle rather than its top. All arguments are named, so their
 * order can differ from ImageContentStart's declaration.
 */
@Composable
public fun Pattern.Content.Illustrated.Tldr.Lg(
    title: String,
    illustration: Illustration,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
): Unit = ImageContentStart(
    modifier = modifier,
    image = { illustration(Modifier.size(IllustrationSizeLg)) },
    text = {
        Element.Text.Title2(
            text = title,
            maxLines = maxLines,
            overflow = overflow,
            textDecoration = textDecoration,
        )
    },
    verticalAlignment = Alignment.CenterVertically,
)

/**
 * Medium counterpart of the large summary. It draws a 64dp illustration and a Title3 title,
 * centered vertically in the row.
 */
@Composable
public fun Pattern.Content.Illustrated.Tldr.Md(
    title: String,
    illustration: Illustration,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
): Unit = ImageContentStart(
    modifier = modifier,
    image = { illustration(Modifier.size(IllustrationSizeMd)) },
    text = {
        Element.Text.Title3(
            text = title,
            maxLines = maxLines,
            overflow = overflow,
            textDecoration = textDecoration,
        )
    },
    verticalAlignment = Alignment.CenterVertically,
)

/**
 * Forwards each argument by name, unchanged. A null subtitle is passed on as null, and every text
 * defaults to unlimited lines with clipping.
 */
// Hidden from source resolution (like the binary-compatibility overloads in Badge.kt), so the call
// below binds to the overload in ContentKt.kt instead of to this function.
@Deprecated("Binary compatibility overload", level = DeprecationLevel.HIDDEN)
@Composable
fun Pattern.Content.Base.Description.Sm(
    title: String,
    subtitle: String?,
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
) = Pattern.Content.Base.Description.Sm(
    title = title,
    modifier = modifier,
    subtitle = subtitle,
    description = description,
    titleMaxLines = titleMaxLines,
    subtitleMaxLines = subtitleMaxLines,
    titleOverflow = titleOverflow,
    subtitleOverflow = subtitleOverflow,
    descriptionMaxLines = descriptionMaxLines,
    descriptionOverflow = descriptionOverflow,
    titleTextDecoration = titleTextDecoration,
    subtitleTextDecoration = subtitleTextDecoration,
    descriptionTextDecoration = descriptionTextDecoration,
)

@Composable
fun Pattern.Content.Illustrated.Detail.Sm.Start(
    title: String,
    subtitle: String,
    illustration: Illustration,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null,
) = Pattern.Content.Illustrated.Detail.Sm.Start(
    title = title,
    subtitle = subtitle,
    illustration = @Composable { illustration(Modifier.size(IllustrationSizeSm)) },
    modifier = modifier,
    titleMaxLines = titleMaxLines,
    subtitleMaxLines = subtitleMaxLines,
    titleOverflow = titleOverflow,
    subtitleOverflow = subtitleOverflow,
    titleTextDecoration = titleTextDecoration,
    subtitleTextDecoration = subtitleTextDecoration,
)

// region Start
@Composable
fun Pattern.Content.Avatar.Detail.Md.Start(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null,
    url: String? = null,
    firstName: String? = null,
    lastName: String? = null,
) {
    // Medium avatar detail with the avatar leading: Element.Avatar.Md, a medium gap, then Title3
    // over Body2. Image lambda, text lambda and modifier are positional in that order, and the
    // alignment keeps its Top default.
    ImageContentStart(
        {
            Element.Avatar.Md(
                url = url,
                firstName = firstName,
                lastName = lastName,
            )
        },
        {
            Element.Text.Title3(
                title,
                maxLines = titleMaxLines,
                overflow = titleOverflow,
                textDecoration = titleTextDecoration,
            )
            Element.Space.Vertical.Xxs()
            Element.Text.Body2(
                subtitle,
                maxLines = subtitleMaxLines,
                overflow = subtitleOverflow,
                textDecoration = subtitleTextDecoration,
            )
        },
        modifier,
    )
}

// endregion

@Composable
fun Pattern.Content.Illustrated.Description.Md.End(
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
    descriptionTextDecoration: TextDecoration? = null
) {
    // Medium illustrated description with the illustration trailing: a 64dp box at the end and
    // Title3, Body2, Description stacked with Xxs gaps. This Box names no contentAlignment, and
    // Box's default is TopStart, so placement matches the boxes that name TopStart explicitly.
    ImageContentEnd(
        image = {
            Box(modifier = Modifier.size(IllustrationSizeMd)) {
                illustration()
            }
        },
        text = {
            Element.Text.Title3(
                text = title,
                maxLines = titleMaxLines,
                overflow = titleOverflow,
                textDecoration = titleTextDecoration
            )
            Element.Space.Vertical.Xxs()
            Element.Text.Body2(
                text = subtitle,
                maxLines = subtitleMaxLines,
                overflow = subtitleOverflow,
                textDecoration = subtitleTextDecoration
            )
            Element.Space.Vertical.Xxs()
            Element.Text.Description(
                text = description,
                maxLines = descriptionMaxLines,
                overflow = descriptionOverflow,
                textDecoration = descriptionTextDecoration
            )
        },
        modifier = modifier
    )
}

/**
 * Medium avatar description with the avatar trailing: Element.Avatar.Md at the end, with Title3,
 * Body2 and Description stacked with Xxs gaps. This variant has no blank checks, so every line and
 * gap is drawn whatever the strings hold.
 */
@Composable
fun Pattern.Content.Avatar.Description.Md.End(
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
) = ImageContentEnd(
	image = { Element.Avatar.Md(url = url, firstName = firstName, lastName = lastName) },
	text =
	{
		Element.Text.Title3(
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
	modifier = modifier,
)

/**
 * Illustration overload of the leading small description, forwarding positionally. The fourth
 * argument is a lambda, so it lands on the slot overload's illustration parameter. That
 * parameter's function type differs from this overload's Illustration type, which keeps the call
 * from resolving back here.
 */
@Composable
fun Pattern.Content.Illustrated.Description.Sm.Start(
    title: String,
    subtitle: String,
    description: String,
    illustration: Illustration,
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
    // Delegates to the slot-based overload, rendering the illustration at the small size.
    Pattern.Content.Illustrated.Description.Sm.Start(
        title,
        subtitle,
        description,
        {
            // Modifier.size fixes the illustration at 48dp, the same bound the target's Box
            // applies, so the illustration fills its box exactly.
            illustration(Modifier.size(IllustrationSizeSm))
        },
        modifier,
        titleMaxLines,
        subtitleMaxLines,
        titleOverflow,
        subtitleOverflow,
        descriptionMaxLines,
        descriptionOverflow,
        titleTextDecoration,
        subtitleTextDecoration,
        descriptionTextDecoration,
    )
}

// Medium avatar at the start, with title, subtitle and description stacked next to it.
@Composable
fun Pattern.Content.Avatar.Description.Md.Start(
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
) = ImageContentStart(
    { Element.Avatar.Md(url = url, firstName = firstName, lastName = lastName) },
    {
        // With the default Top alignment, the three lines start level with the avatar's top. Each
        // string is the first positional argument of its text element, while line limit, overflow
        // and decoration are named.
        Element.Text.Title3(
            title,
            maxLines = titleMaxLines,
            overflow = titleOverflow,
            textDecoration = titleTextDecoration
        )
        Element.Space.Vertical.Xxs()
        Element.Text.Body2(
            subtitle,
            maxLines = subtitleMaxLines,
            overflow = subtitleOverflow,
            textDecoration = subtitleTextDecoration
        )
        Element.Space.Vertical.Xxs()
        Element.Text.Description(
            description,
            maxLines = descriptionMaxLines,
            overflow = descriptionOverflow,
            textDecoration = descriptionTextDecoration
        )
    },
    modifier,
)

/**
 * Medium illustrated detail content: a fixed-size illustration at the start,
 * followed by a title stacked above a subtitle.
 */
@Composable
public fun Pattern.Content.Illustrated.Detail.Md.End(
    title: String,
    subtitle: String,
    illustration: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null,
): Unit {
    // Medium illustrated detail with the illustration trailing: the slot lambda sits in a 64dp box
    // at the row's end, and Title3 over Body2 fill the weighted column. The internal Illustration
    // overload on the same receiver reaches this function through an unqualified End call.
    ImageContentEnd(
        {
            Box(modifier = Modifier.size(IllustrationSizeMd)) {
                illustration()
            }
        },
        {
            Element.Text.Title3(
                title,
                maxLines = titleMaxLines,
                overflow = titleOverflow,
                textDecoration = titleTextDecoration,
            )
            Element.Space.Vertical.Xxs()
            Element.Text.Body2(
                subtitle,
                maxLines = subtitleMaxLines,
                overflow = subtitleOverflow,
                textDecoration = subtitleTextDecoration,
            )
        },
        modifier,
    )
}

/**
 * Large avatar detail with the avatar trailing: Element.Avatar.Lg at the end and Title2 over Body1
 * in the weighted column. modifier is listed first, but as a named argument its position has no
 * effect.
 */
@Composable
fun Pattern.Content.Avatar.Detail.Lg.End(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null,
    url: String? = null,
    firstName: String? = null,
    lastName: String? = null,
) = ImageContentEnd(
    modifier = modifier,
    image = {
        with(Element.Avatar) {
            // with(Element.Avatar) supplies the receiver, so Lg resolves against it here instead
            // of being written out as Element.Avatar.Lg.
            Lg(
                url = url,
                firstName = firstName,
                lastName = lastName,
            )
        }
    },
    text = {
        with(Element.Text) {
            // Inside with(Element.Text), Title2 and Body1 resolve on that receiver, and the nested
            // with(Element.Space.Vertical) gives Xxs its receiver for the gap between them.
            Title2(
                title,
                maxLines = titleMaxLines,
                overflow = titleOverflow,
                textDecoration = titleTextDecoration,
            )
            with(Element.Space.Vertical) {
                Xxs()
            }
            Body1(
                subtitle,
                maxLines = subtitleMaxLines,
                overflow = subtitleOverflow,
                textDecoration = subtitleTextDecoration,
            )
        }
    },
)

// ── Illustrated Content ────────────────────────────────────────────────────
@Composable
fun Pattern.Content.Illustrated.Detail.Md.Start(
    title: String,
    subtitle: String,
    illustration: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null
) {
    // Medium illustrated detail with the illustration leading: a 64dp TopStart box, a medium gap,
    // then Title3 over Body2. The internal Illustration overload calls this function through an
    // unqualified Start.
    ImageContentStart(
        {
            Box(
                modifier = Modifier.size(IllustrationSizeMd),
                contentAlignment = Alignment.TopStart,
            ) { illustration() }
        },
        {
            Element.Text.Title3(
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
        modifier
    )
}

/**
 * Large avatar detail with the avatar leading: Element.Avatar.Lg, a medium gap, then Title2 over
 * Body1 aligned to the row's top.
 */
@Composable
public fun Pattern.Content.Avatar.Detail.Lg.Start(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null,
    url: String? = null,
    firstName: String? = null,
    lastName: String? = null,
): Unit =
    ImageContentStart(
        image = {
            Element.Avatar.Lg(
                url = url,
                firstName = firstName,
                lastName = lastName,
            )
        },
        text = {
            Element.Text.Title2(
                text = title,
                maxLines = titleMaxLines,
                overflow = titleOverflow,
                textDecoration = titleTextDecoration,
            )
            Element.Space.Vertical.Xxs()
            Element.Text.Body1(
                text = subtitle,
                maxLines = subtitleMaxLines,
                overflow = subtitleOverflow,
                textDecoration = subtitleTextDecoration,
            )
        },
        modifier = modifier,
    )

// Illustrated medium description with the illustration drawn at the end, sized to IllustrationSizeMd.
@Composable
fun Pattern.Content.Illustrated.Description.Md.End(
    title: String,
    subtitle: String,
    description: String,
    illustration: Illustration,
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
    // Forwards by name with a lambda that draws the illustration at 64dp. The lambda type selects
    // the slot overload of Description.Md.End, whose own 64dp Box bounds it again.
    Pattern.Content.Illustrated.Description.Md.End(
        title = title,
        subtitle = subtitle,
        description = description,
        illustration = { illustration(Modifier.size(IllustrationSizeMd)) },
        modifier = modifier,
        titleMaxLines = titleMaxLines,
        subtitleMaxLines = subtitleMaxLines,
        titleOverflow = titleOverflow,
        subtitleOverflow = subtitleOverflow,
        descriptionMaxLines = descriptionMaxLines,
        descriptionOverflow = descriptionOverflow,
        titleTextDecoration = titleTextDecoration,
        subtitleTextDecoration = subtitleTextDecoration,
        descriptionTextDecoration = descriptionTextDecoration,
    )
}

/**
 * Large avatar description with the avatar trailing: Title2, Body1 and Description stacked with
 * Xxs gaps beside Element.Avatar.Lg. subtitle and description are non-null and drawn without blank
 * checks.
 */
@Composable
fun Pattern.Content.Avatar.Description.Lg.End(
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
    lastName: String? = null
) {
    // Every argument is named, so modifier can come first while the two lambdas still bind to
    // image and text.
    ImageContentEnd(
        modifier = modifier,
        image = {
            Element.Avatar.Lg(url = url, firstName = firstName, lastName = lastName)
        },
        text = {
            Element.Text.Title2(
                text = title,
                maxLines = titleMaxLines,
                overflow = titleOverflow,
                textDecoration = titleTextDecoration
            )
            Element.Space.Vertical.Xxs()
            Element.Text.Body1(
                text = subtitle,
                maxLines = subtitleMaxLines,
                overflow = subtitleOverflow,
                textDecoration = subtitleTextDecoration
            )
            Element.Space.Vertical.Xxs()
            Element.Text.Description(
                text = description,
                maxLines = descriptionMaxLines,
                overflow = descriptionOverflow,
                textDecoration = descriptionTextDecoration
            )
        }
    )
}

/**
 * Large avatar description with the avatar leading. It mirrors the End variant but goes through
 * ImageContentStart, so the row fills the width only if the caller's modifier asks for it.
 */
@Composable
fun Pattern.Content.Avatar.Description.Lg.Start(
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
    lastName: String? = null
) {
    ImageContentStart(
        modifier = modifier,
        image = { Element.Avatar.Lg(url = url, firstName = firstName, lastName = lastName) },
        text = {
            Element.Text.Title2(
                title,
                maxLines = titleMaxLines,
                overflow = titleOverflow,
                textDecoration = titleTextDecoration
            )
            Element.Space.Vertical.Xxs()
            Element.Text.Body1(
                subtitle,
                maxLines = subtitleMaxLines,
                overflow = subtitleOverflow,
                textDecoration = subtitleTextDecoration
            )
            Element.Space.Vertical.Xxs()
            Element.Text.Description(
                description,
                maxLines = descriptionMaxLines,
                overflow = descriptionOverflow,
                textDecoration = descriptionTextDecoration
            )
        }
    )
}

/**
 * Internal Illustration overload of the trailing medium detail. The unqualified End resolves
 * through the implicit Pattern.Content.Illustrated.Detail.Md receiver. Because the illustration
 * argument is a lambda, it binds to the public slot overload, which draws the 64dp illustration
 * inside its own 64dp box.
 */
@Composable
internal fun Pattern.Content.Illustrated.Detail.Md.End(
    title: String,
    subtitle: String,
    illustration: Illustration,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null,
) = End(
    title = title,
    subtitle = subtitle,
    illustration = { illustration(Modifier.size(IllustrationSizeMd)) },
    modifier = modifier,
    titleMaxLines = titleMaxLines,
    subtitleMaxLines = subtitleMaxLines,
    titleOverflow = titleOverflow,
    subtitleOverflow = subtitleOverflow,
    titleTextDecoration = titleTextDecoration,
    subtitleTextDecoration = subtitleTextDecoration,
)

/**
 * Internal leading counterpart. Given a lambda, the unqualified Start resolves to the slot
 * overload of Detail.Md.Start, with the illustration sized to 64dp.
 */
@Composable
internal fun Pattern.Content.Illustrated.Detail.Md.Start(
    title: String,
    subtitle: String,
    illustration: Illustration,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null,
) = Start(
    title = title,
    subtitle = subtitle,
    illustration = { illustration(Modifier.size(IllustrationSizeMd)) },
    modifier = modifier,
    titleMaxLines = titleMaxLines,
    subtitleMaxLines = subtitleMaxLines,
    titleOverflow = titleOverflow,
    subtitleOverflow = subtitleOverflow,
    titleTextDecoration = titleTextDecoration,
    subtitleTextDecoration = subtitleTextDecoration,
)

/**
 * Large illustrated description with the illustration trailing: an 80dp TopStart box at the end of
 * a full-width row, and Title2, Body1 and Description stacked in the weighted column with Xxs
 * gaps.
 */
@Composable
fun Pattern.Content.Illustrated.Description.Lg.End(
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
    descriptionTextDecoration: TextDecoration? = null
) {
    // image and text are positional in that order, modifier is third, and verticalAlignment keeps
    // Top.
    ImageContentEnd(
        {
            Box(
                modifier = Modifier.size(IllustrationSizeLg),
                contentAlignment = Alignment.TopStart
            ) {
                illustration()
            }
        },
        {
            Element.Text.Title2(
                text = title,
                maxLines = titleMaxLines,
                overflow = titleOverflow,
                textDecoration = titleTextDecoration
            )

            // All three strings are required and none is checked for blankness. An empty subtitle
            // still leaves an empty Body1 between two Xxs gaps.
            Element.Space.Vertical.Xxs()
            Element.Text.Body1(
                text = subtitle,
                maxLines = subtitleMaxLines,
                overflow = subtitleOverflow,
                textDecoration = subtitleTextDecoration
            )

            Element.Space.Vertical.Xxs()
            Element.Text.Description(
                text = description,
                maxLines = descriptionMaxLines,
                overflow = descriptionOverflow,
                textDecoration = descriptionTextDecoration
            )
        },
        modifier
    )
}

/**
 * Layout pattern: illustration + title + subtitle + description, with the [illustration]
 * drawn at [IllustrationSizeMd].
 *
 * | Param                     | Description                                                                   |
 * |---------------------------|-------------------------------------------------------------------------------|
 * | `title`                   | Title text.                                                                   |
 * | `subtitle`                | Subtitle text.                                                                |
 * | `description`             | Description text.                                                             |
 * | `illustration`            | [Illustration] rendered with a fixed size modifier.                           |
 *
 * Delegates to the slot-based `Start` overload of [Pattern.Content.Illustrated.Description.Md].
 */
@Composable
public fun Pattern.Content.Illustrated.Description.Md.Start(
    title: String,
    subtitle: String,
    description: String,
    illustration: Illustration,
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
): Unit = Pattern.Content.Illustrated.Description.Md.Start(
    title = title,
    subtitle = subtitle,
    description = description,
    illustration = { illustration(Modifier.size(IllustrationSizeMd)) },
    modifier = modifier,
    titleMaxLines = titleMaxLines,
    subtitleMaxLines = subtitleMaxLines,
    titleOverflow = titleOverflow,
    subtitleOverflow = subtitleOverflow,
    descriptionMaxLines = descriptionMaxLines,
    descriptionOverflow = descriptionOverflow,
    titleTextDecoration = titleTextDecoration,
    subtitleTextDecoration = subtitleTextDecoration,
    descriptionTextDecoration = descriptionTextDecoration,
)

/**
 * Large illustrated detail with the illustration trailing: the slot lambda in an 80dp box, with
 * Title2 over Body1 in the weighted column. The public Illustration overload of the same name
 * sizes its illustration to 80dp and forwards here.
 */
@Composable
fun Pattern.Content.Illustrated.Detail.Lg.End(
    title: String,
    subtitle: String,
    illustration: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null,
) {
    ImageContentEnd(
        image = {
            Box(modifier = Modifier.size(IllustrationSizeLg)) {
                illustration()
            }
        },
        text = {
            Element.Text.Title2(text = title, maxLines = titleMaxLines, overflow = titleOverflow, textDecoration = titleTextDecoration)
            Element.Space.Vertical.Xxs()
            Element.Text.Body1(text = subtitle, maxLines = subtitleMaxLines, overflow = subtitleOverflow, textDecoration = subtitleTextDecoration)
        },
        modifier = modifier,
    )
}

/**
 * Large illustrated detail with the illustration leading: an 80dp box, a medium gap, then Title2
 * over Body1.
 */
@Composable
fun Pattern.Content.Illustrated.Detail.Lg.Start(
    title: String,
    subtitle: String,
    illustration: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null
) {
    ImageContentStart(
        {
            // Illustration is drawn inside a fixed-size box
            Box(modifier = Modifier.size(IllustrationSizeLg)) {
                illustration()
            }
        },
        {
            Element.Text.Title2(
                text = title,
                maxLines = titleMaxLines,
                overflow = titleOverflow,
                textDecoration = titleTextDecoration
            )
            Element.Space.Vertical.Xxs()
            Element.Text.Body1(
                text = subtitle,
                maxLines = subtitleMaxLines,
                overflow = subtitleOverflow,
                textDecoration = subtitleTextDecoration
            )
        },
        modifier
    )
}

/**
 * Illustration overload of the trailing large description. It draws the illustration at 80dp and
 * forwards every argument by name to the slot overload, which bounds it with an 80dp box.
 */
@Composable
fun Pattern.Content.Illustrated.Description.Lg.End(
    title: String,
    subtitle: String,
    description: String,
    illustration: Illustration,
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
    Pattern.Content.Illustrated.Description.Lg.End(
        title = title,
        subtitle = subtitle,
        description = description,
        illustration = { illustration(Modifier.size(IllustrationSizeLg)) },
        modifier = modifier,
        titleMaxLines = titleMaxLines,
        subtitleMaxLines = subtitleMaxLines,
        titleOverflow = titleOverflow,
        subtitleOverflow = subtitleOverflow,
        descriptionMaxLines = descriptionMaxLines,
        descriptionOverflow = descriptionOverflow,
        titleTextDecoration = titleTextDecoration,
        subtitleTextDecoration = subtitleTextDecoration,
        descriptionTextDecoration = descriptionTextDecoration,
    )
}

/** Illustrated, leading-aligned: fixed-size illustration + Title2 / Body1 / Description. */
@Composable
fun Pattern.Content.Illustrated.Description.Lg.Start(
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
): Unit =
  ImageContentStart(
    {
      // Box takes modifier and contentAlignment positionally here, which gives the same 80dp size
      // and TopStart placement the other large boxes name explicitly.
      Box(Modifier.size(IllustrationSizeLg), Alignment.TopStart) { illustration() }
    },
    {
      // The calls are written one per line, but the stack matches the other large descriptions:
      // Title2, Xxs, Body1, Xxs, Description, with no blank checks.
      Element.Text.Title2(title, maxLines = titleMaxLines, overflow = titleOverflow, textDecoration = titleTextDecoration)
      Element.Space.Vertical.Xxs()
      Element.Text.Body1(subtitle, maxLines = subtitleMaxLines, overflow = subtitleOverflow, textDecoration = subtitleTextDecoration)
      Element.Space.Vertical.Xxs()
      Element.Text.Description(description, maxLines = descriptionMaxLines, overflow = descriptionOverflow, textDecoration = descriptionTextDecoration)
    },
    modifier,
  )

/**
 * Public Illustration overload of the trailing large detail. The unqualified End, given a lambda,
 * resolves to the slot overload on the same receiver and draws the illustration at 80dp.
 */
@Composable
public fun Pattern.Content.Illustrated.Detail.Lg.End(
    title: String,
    subtitle: String,
    illustration: Illustration,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null,
): Unit = End(
    title = title,
    subtitle = subtitle,
    illustration = {
        illustration(
            modifier = Modifier.size(IllustrationSizeLg),
        )
    },
    modifier = modifier,
    titleMaxLines = titleMaxLines,
    subtitleMaxLines = subtitleMaxLines,
    titleOverflow = titleOverflow,
    subtitleOverflow = subtitleOverflow,
    titleTextDecoration = titleTextDecoration,
    subtitleTextDecoration = subtitleTextDecoration,
)

/**
 * Leading counterpart. The unqualified Start, given a lambda, binds to the slot overload of
 * Detail.Lg.Start, so 80dp applies to both the illustration and its box.
 */
@Composable
public fun Pattern.Content.Illustrated.Detail.Lg.Start(
    title: String,
    subtitle: String,
    illustration: Illustration,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null,
): Unit = Start(
    title = title,
    subtitle = subtitle,
    illustration = {
        illustration(
            modifier = Modifier.size(IllustrationSizeLg),
        )
    },
    modifier = modifier,
    titleMaxLines = titleMaxLines,
    subtitleMaxLines = subtitleMaxLines,
    titleOverflow = titleOverflow,
    subtitleOverflow = subtitleOverflow,
    titleTextDecoration = titleTextDecoration,
    subtitleTextDecoration = subtitleTextDecoration,
)

/**
 * Forwards positionally, which puts the sized lambda in the fourth position, on the slot
 * overload's illustration parameter. The text arguments that follow must keep that overload's
 * exact order.
 */
@Composable
fun Pattern.Content.Illustrated.Description.Lg.Start(
    title: String,
    subtitle: String,
    description: String,
    illustration: Illustration,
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
    // Delegates to the slot-based overload, rendering the illustration at the large size
    Pattern.Content.Illustrated.Description.Lg.Start(
        title,
        subtitle,
        description,
        { illustration(Modifier.size(IllustrationSizeLg)) },
        modifier,
        titleMaxLines,
        subtitleMaxLines,
        titleOverflow,
        subtitleOverflow,
        descriptionMaxLines,
        descriptionOverflow,
        titleTextDecoration,
        subtitleTextDecoration,
        descriptionTextDecoration,
    )
}

/**
 * Shared container for the text-only Base patterns: a plain Column that takes the caller's
 * modifier and runs child in ColumnScope. It adds no spacing or alignment, so the gaps between
 * lines come only from the Xxs spacers each pattern emits. child is the first parameter, and the
 * callers that pass it positionally depend on that.
 */
@Composable
internal fun BaseContent(
    child: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier,
    content = child
)

@Preview(showBackground = true, group = "Content.Base.Detail")
@Composable
fun ContentBaseDetailPreview(
    @PreviewParameter(SizeProvider::class)
    size: Size,
) {
    GLUiTheme {
        when (size) {
            Size.Sm -> Pattern.Content.Base.Detail.Sm(
                title = "Base.Detail.Sm",
                subtitle = "Subtitle",
            )
            Size.Md -> Pattern.Content.Base.Detail.Md(
                title = "Base.Detail.Md",
                subtitle = "Subtitle",
            )
            Size.Lg -> Pattern.Content.Base.Detail.Lg(
                title = "Base.Detail.Lg",
                subtitle = "Subtitle",
            )
        }
    }
}

/**
 * Previews Base.Description at each size with all three strings present, so the subtitle and both
 * Xxs gaps appear.
 */
@Preview(showBackground = true, group = "Content.Base.Description")
@Composable
fun ContentBaseDescriptionPreview(
    @PreviewParameter(SizeProvider::class)
    size: Size,
) {
    GLUiTheme {
        when (size) {
            Size.Sm -> Pattern.Content.Base.Description.Sm(
                title = "Base.Description.Sm",
                subtitle = "Subtitle",
                description = "Description",
            )
            Size.Md -> Pattern.Content.Base.Description.Md(
                title = "Base.Description.Md",
                subtitle = "Subtitle",
                description = "Description",
            )
            Size.Lg -> Pattern.Content.Base.Description.Lg(
                title = "Base.Description.Lg",
                subtitle = "Subtitle",
                description = "Description",
            )
        }
    }
}

/**
 * Null-subtitle preview. In the Md and Lg variants, a null subtitle skips the subtitle line and
 * its spacer, leaving the title, one Xxs gap and the description.
 */
@Preview(showBackground = true, group = "Content.Base.Description")
@Composable
fun ContentBaseDescriptionNullSubtitlePreview(
    @PreviewParameter(SizeProvider::class)
    size: Size,
) {
    GLUiTheme {
        when (size) {
            Size.Sm -> Pattern.Content.Base.Description.Sm(
                title = "Base.Description.Sm null subtitle",
                subtitle = null,
                description = "Description",
            )
            Size.Md -> Pattern.Content.Base.Description.Md(
                title = "Base.Description.Md null subtitle",
                subtitle = null,
                description = "Description",
            )
            Size.Lg -> Pattern.Content.Base.Description.Lg(
                title = "Base.Description.Lg null subtitle",
                subtitle = null,
                description = "Description",
            )
        }
    }
}

/**
 * Blank-subtitle preview. isNullOrBlank treats "" like null, so the Md and Lg variants render the
 * same stack as in the null-subtitle preview.
 */
@Preview(showBackground = true, group = "Content.Base.Description")
@Composable
fun ContentBaseDescriptionBlankSubtitlePreview(
    @PreviewParameter(SizeProvider::class)
    size: Size,
) {
    GLUiTheme {
        when (size) {
            Size.Sm -> Pattern.Content.Base.Description.Sm(
                title = "Base.Description.Sm blank subtitle",
                subtitle = "",
                description = "Description",
            )
            Size.Md -> Pattern.Content.Base.Description.Md(
                title = "Base.Description.Md blank subtitle",
                subtitle = "",
                description = "Description",
            )
            Size.Lg -> Pattern.Content.Base.Description.Lg(
                title = "Base.Description.Lg blank subtitle",
                subtitle = "",
                description = "Description",
            )
        }
    }
}

/**
 * Base.Tldr previews: each size is one title line, Title4 for Sm, Title3 for Md and Title2 for Lg,
 * with no image or container.
 */
@Preview(showBackground = true, group = "Content.Base.Tldr")
@Composable
fun ContentBaseTldrPreview(
    @PreviewParameter(SizeProvider::class)
    size: Size,
) {
    GLUiTheme {
        when (size) {
            Size.Sm -> Pattern.Content.Base.Tldr.Sm(
                title = "Base.Tldr.Sm",
            )
            Size.Md -> Pattern.Content.Base.Tldr.Md(
                title = "Base.Tldr.Md",
            )
            Size.Lg -> Pattern.Content.Base.Tldr.Lg(
                title = "Base.Tldr.Lg",
            )
        }
    }
}

/**
 * Icon.Description previews draw real patterns only for Sm. The Md and Lg branches give
 * NotSupportedPattern a label that interpolates data.position, and any Sm position other than
 * Start or End draws nothing.
 */
@Preview(group = "Content.Icon.Description", showBackground = true)
@Composable
fun ContentIconDescriptionPreview(@PreviewParameter(SizePositionProvider::class) data: SizePosition) = GLUiTheme {
    when(data.size) {
        Size.Sm -> {
            when(data.position) {
                // Named arguments with a non-null subtitle and description match both visible
                // Start overloads. Resolution picks the one whose description type is non-null
                // String, and that overload forwards to the one with optional text.
                Position.Start -> Pattern.Content.Icon.Description.Sm.Start(
                    title = "Icon.Description.Sm.Start",
                    subtitle = "Subtitle",
                    description = "Description",
                    icon = Icon.InfoCircleFilled,
                )
                // End takes a nullable subtitle but a required description, and it draws the
                // description after an Xxs gap whether or not the subtitle shows.
                Position.End -> Pattern.Content.Icon.Description.Sm.End(
                    title = "Icon.Description.Sm.End",
                    subtitle = "Subtitle",
                    description = "Description",
                    icon = Icon.InfoCircleFilled,
                )
                else -> {}
            }
        }
        Size.Md -> NotSupportedPattern("ContentIconDescriptionMd${data.position}")
        Size.Lg -> NotSupportedPattern("ContentIconDescriptionLg${data.position}")
        else -> {}
    }
}

/**
 * Null subtitle: Start skips the subtitle and its gap. End does the same but still draws the gap
 * and the description.
 */
@Preview(group = "Content.Icon.Description", showBackground = true)
@Composable
fun ContentIconDescriptionNullSubtitlePreview(@PreviewParameter(SizePositionProvider::class) data: SizePosition) = GLUiTheme {
    when(data.size) {
        Size.Sm -> {
            when(data.position) {
                Position.Start -> Pattern.Content.Icon.Description.Sm.Start(
                    title = "Icon.Description.Sm.Start null subtitle",
                    subtitle = null,
                    description = "Description",
                    icon = Icon.InfoCircleFilled,
                )
                Position.End -> Pattern.Content.Icon.Description.Sm.End(
                    title = "Icon.Description.Sm.End null subtitle",
                    subtitle = null,
                    description = "Description",
                    icon = Icon.InfoCircleFilled,
                )
                else -> {}
            }
        }
        Size.Md -> NotSupportedPattern("ContentIconDescriptionMd${data.position}")
        Size.Lg -> NotSupportedPattern("ContentIconDescriptionLg${data.position}")
        else -> {}
    }
}

/**
 * Blank-subtitle preview. "" takes the same path as null in both Start and End, since both test
 * isNullOrBlank.
 */
@Preview(group = "Content.Icon.Description", showBackground = true)
@Composable
fun ContentIconDescriptionBlankSubtitlePreview(@PreviewParameter(SizePositionProvider::class) data: SizePosition) = GLUiTheme {
    when(data.size) {
        Size.Sm -> {
            when(data.position) {
                Position.Start -> Pattern.Content.Icon.Description.Sm.Start(
                    title = "Icon.Description.Sm.Start blank subtitle",
                    subtitle = "",
                    description = "Description",
                    icon = Icon.InfoCircleFilled,
                )
                Position.End -> Pattern.Content.Icon.Description.Sm.End(
                    title = "Icon.Description.Sm.End blank subtitle",
                    subtitle = "",
                    description = "Description",
                    icon = Icon.InfoCircleFilled,
                )
                else -> {}
            }
        }
        Size.Md -> NotSupportedPattern("ContentIconDescriptionMd${data.position}")
        Size.Lg -> NotSupportedPattern("ContentIconDescriptionLg${data.position}")
        else -> {}
    }
}

/**
 * Long-text preview. With the default unlimited lines and Clip overflow, a title or subtitle
 * longer than the text column wraps onto extra lines beside the icon instead of being cut.
 */
@Preview(group = "Content.Icon.Description", showBackground = true)
@Composable
fun ContentIconDescriptionLongTextPreview(@PreviewParameter(SizePositionProvider::class) data: SizePosition) = GLUiTheme {
    when(data.size) {
        Size.Sm -> {
            when(data.position) {
                Position.Start -> Pattern.Content.Icon.Description.Sm.Start(
                    title = "Icon.Description.Sm.Start with lengthy text - This is an example",
                    subtitle = "This could also be a pretty lengthy subtitle of a notification",
                    description = "Description",
                    icon = Icon.InfoCircleFilled,
                )
                Position.End -> Pattern.Content.Icon.Description.Sm.End(
                    title = "Icon.Description.Sm.End with lengthy text - This is an example",
                    subtitle = "This could also be a pretty lengthy subtitle of a notification",
                    description = "Description",
                    icon = Icon.InfoCircleFilled,
                )
                else -> {}
            }
        }
        Size.Md -> NotSupportedPattern("ContentIconDescriptionMd${data.position}")
        Size.Lg -> NotSupportedPattern("ContentIconDescriptionLg${data.position}")
        else -> {}
    }
}

// Preview

@Composable
@Preview(group = "Content.Illustrated.Description", showBackground = true)
internal fun ContentIllustratedDescriptionPreview(
    @PreviewParameter(provider = SizePositionProvider::class) data: SizePosition
) {
    // Illustrated.Description previews for every size and position. Each call passes an
    // Illustration, so it goes through an Illustration overload that sizes it and forwards to a
    // slot overload.
    GLUiTheme {
        when (data.size) {
            Size.Sm -> {
                when (data.position) {
                    Position.Start -> {
                        // Positional arguments are title, subtitle, description and then the
                        // Illustration, which matches the first four parameters of the
                        // Illustration overloads.
                        Pattern.Content.Illustrated.Description.Sm.Start(
                            "Illustrated.Description.Sm.Start",
                            "Subtitle",
                            "Description",
                            Illustration.CarCollisionTeal
                        )
                    }

                    Position.End -> {
                        Pattern.Content.Illustrated.Description.Sm.End(
                            "Illustrated.Description.Sm.End",
                            "Subtitle",
                            "Description",
                            Illustration.CarCollisionTeal
                        )
                    }

                    else -> {}
                }
            }

            Size.Md -> {
                when (data.position) {
                    Position.Start -> {
                        Pattern.Content.Illustrated.Description.Md.Start(
                            "Illustrated.Description.Md.Start",
                            "Subtitle",
                            "Description",
                            Illustration.CarCollisionTeal
                        )
                    }

                    Position.End -> {
                        Pattern.Content.Illustrated.Description.Md.End(
                            "Illustrated.Description.Md.End",
                            "Subtitle",
                            "Description",
                            Illustration.CarCollisionTeal
                        )
                    }

                    else -> {}
                }
            }

            Size.Lg -> {
                when (data.position) {
                    Position.Start -> {
                        Pattern.Content.Illustrated.Description.Lg.Start(
                            "Illustrated.Description.Lg.Start",
                            "Subtitle",
                            "Description",
                            Illustration.CarCollisionTeal
                        )
                    }

                    Position.End -> {
                        Pattern.Content.Illustrated.Description.Lg.End(
                            "Illustrated.Description.Lg.End",
                            "Subtitle",
                            "Description",
                            Illustration.CarCollisionTeal
                        )
                    }

                    else -> {}
                }
            }

            else -> {}
        }
    }
}

/**
 * Icon.Tldr previews. Only Sm has patterns, and Md and Lg render NotSupportedPattern with a label
 * built from the size and data.position.
 */
@Composable
@Preview(group = "Content.Icon.Tldr", showBackground = true)
internal fun ContentIconTldrPreview(
    @PreviewParameter(provider = SizePositionProvider::class) data: SizePosition
) {
    GLUiTheme {
        when (data.size) {
            Size.Sm -> {
                when (data.position) {
                    Position.Start -> {
                        Pattern.Content.Icon.Tldr.Start(
                            "Icon.Tldr.Start",
                            Icon.InfoCircleFilled,
                        )
                    }

                    Position.End -> {
                        // Icon.Tldr.End centers its single Title4 line and the small icon
                        // vertically in a full-width row.
                        Pattern.Content.Icon.Tldr.End(
                            "Icon.Tldr.End",
                            Icon.InfoCircleFilled,
                        )
                    }

                    else -> {}
                }
            }

            Size.Md -> {
                NotSupportedPattern(
                    "ContentIconTldrMd${data.position}"
                )
            }

            Size.Lg -> {
                NotSupportedPattern(
                    "ContentIconTldrLg${data.position}"
                )
            }

            else -> {}
        }
    }
}

/**
 * Icon.Detail previews. As with Tldr, only Sm has patterns.
 */
@Composable
@Preview(group = "Content.Icon.Detail", showBackground = true)
internal fun ContentIconDetailPreview(
    @PreviewParameter(provider = SizePositionProvider::class) data: SizePosition
) {
    GLUiTheme {
        when (data.size) {
            Size.Sm -> {
                when (data.position) {
                    Position.Start -> {
                        Pattern.Content.Icon.Detail.Sm.Start(
                            "Icon.Detail.Sm.Start",
                            "Subtitle",
                            Icon.InfoCircleFilled,
                        )
                    }

                    Position.End -> {
                        // Icon.Detail.Sm.End declares title, subtitle and icon first, so this
                        // positional call lines up with them.
                        Pattern.Content.Icon.Detail.Sm.End(
                            "Icon.Detail.Sm.End",
                            "Subtitle",
                            Icon.InfoCircleFilled,
                        )
                    }

                    else -> {}
                }
            }

            Size.Md -> {
                NotSupportedPattern(
                    "ContentIconDetailMd${data.position}"
                )
            }

            Size.Lg -> {
                NotSupportedPattern(
                    "ContentIconDetailLg${data.position}"
                )
            }

            else -> {}
        }
    }
}

/**
 * Illustrated.Detail previews for each size and position. In each size branch, else -> Unit leaves
 * any other position empty.
 */
@Composable
@Preview(group = "Content.Illustrated.Detail", showBackground = true)
fun ContentIllustratedDetailPreview(
    @PreviewParameter(SizePositionProvider::class) data: SizePosition,
) {
    GLUiTheme {
        when (data.size) {
            Size.Sm -> when (data.position) {
                Position.Start -> Pattern.Content.Illustrated.Detail.Sm.Start(
                    title = "Illustrated.Detail.Sm.Start",
                    subtitle = "Subtitle",
                    illustration = Illustration.CarCollisionTeal,
                )
                Position.End -> Pattern.Content.Illustrated.Detail.Sm.End(
                    title = "Illustrated.Detail.Sm.End",
                    subtitle = "Subtitle",
                    illustration = Illustration.CarCollisionTeal,
                )
                else -> Unit
            }
            Size.Md -> when (data.position) {
                // The Md calls with an Illustration resolve to the internal overloads, which are
                // visible because the preview sits in the same module.
                Position.Start -> Pattern.Content.Illustrated.Detail.Md.Start(
                    title = "Illustrated.Detail.Md.Start",
                    subtitle = "Subtitle",
                    illustration = Illustration.CarCollisionTeal,
                )
                Position.End -> Pattern.Content.Illustrated.Detail.Md.End(
                    title = "Illustrated.Detail.Md.End",
                    subtitle = "Subtitle",
                    illustration = Illustration.CarCollisionTeal,
                )
                else -> Unit
            }
            Size.Lg -> when (data.position) {
                // The Lg calls use the public Illustration overloads, which size the illustration
                // to 80dp.
                Position.Start -> Pattern.Content.Illustrated.Detail.Lg.Start(
                    title = "Illustrated.Detail.Lg.Start",
                    subtitle = "Subtitle",
                    illustration = Illustration.CarCollisionTeal,
                )
                Position.End -> Pattern.Content.Illustrated.Detail.Lg.End(
                    title = "Illustrated.Detail.Lg.End",
                    subtitle = "Subtitle",
                    illustration = Illustration.CarCollisionTeal,
                )
                else -> Unit
            }
        }
    }
}

/**
 * Illustrated.Tldr previews: Sm draws Title4 beside a 48dp illustration, Md draws Title3 at 64dp
 * and Lg draws Title2 at 80dp, each centered vertically.
 */
@Composable
@Preview(group = "Content.Illustrated.Tldr", showBackground = true)
fun ContentIllustratedTldrPreview(
    @PreviewParameter(SizeProvider::class) size: Size,
) {
    GLUiTheme {
        when (size) {
            Size.Sm -> Pattern.Content.Illustrated.Tldr.Sm(
                title = "Illustrated.Tldr.Sm",
                illustration = Illustration.CarCollisionTeal,
            )
            Size.Md -> Pattern.Content.Illustrated.Tldr.Md(
                title = "Illustrated.Tldr.Md",
                illustration = Illustration.CarCollisionTeal,
            )
            Size.Lg -> Pattern.Content.Illustrated.Tldr.Lg(
                title = "Illustrated.Tldr.Lg",
                illustration = Illustration.CarCollisionTeal,
            )
        }
    }
}

@Composable
@JvmName("DeprecatedContentBaseDescriptionLg")
fun DeprecatedContentBaseDescriptionLg(
    thisLg: Pattern.Content.Base.Description,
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
) = Pattern.Content.Base.Description.Lg(
    title = title,
    subtitle = subtitle,
    description = description,
    modifier = modifier,
    titleMaxLines = titleMaxLines,
    subtitleMaxLines = subtitleMaxLines,
    titleOverflow = titleOverflow,
    subtitleOverflow = subtitleOverflow,
    descriptionMaxLines = descriptionMaxLines,
    descriptionOverflow = descriptionOverflow,
    titleTextDecoration = titleTextDecoration,
    subtitleTextDecoration = subtitleTextDecoration,
    descriptionTextDecoration = descriptionTextDecoration,
)

@Composable
@Deprecated(
    message = "Use Pattern.Content.Icon.Description.Sm.End instead",
    replaceWith = ReplaceWith("Pattern.Content.Icon.Description.Sm.End"),
    level = DeprecationLevel.HIDDEN
)
/**
 * Because this function is hidden, the named call below cannot resolve back to it and reaches the
 * visible End that accepts a nullable subtitle.
 */
@JvmName("DeprecatedContentIconDescriptionSmEnd")
public fun Pattern.Content.Icon.Description.Sm.End(
    title: String,
    subtitle: String,
    description: String,
    icon: Icon,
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
    iconTint: Color = Color.Unspecified,
) = Pattern.Content.Icon.Description.Sm.End(
    title = title,
    subtitle = subtitle,
    description = description,
    icon = icon,
    modifier = modifier,
    titleMaxLines = titleMaxLines,
    subtitleMaxLines = subtitleMaxLines,
    titleOverflow = titleOverflow,
    subtitleOverflow = subtitleOverflow,
    descriptionMaxLines = descriptionMaxLines,
    descriptionOverflow = descriptionOverflow,
    titleTextDecoration = titleTextDecoration,
    subtitleTextDecoration = subtitleTextDecoration,
    descriptionTextDecoration = descriptionTextDecoration,
    iconTint = iconTint,
)

@Composable
@Deprecated(
    message = "Use Pattern.Content.Icon.Description.Sm.Start instead",
    replaceWith = ReplaceWith("Pattern.Content.Icon.Description.Sm.Start"),
    level = DeprecationLevel.HIDDEN
)
/**
 * Forwarding by name reaches the overload ordered title, icon, modifier. There subtitle and
 * description arrive non-null, and each is still skipped if blank.
 */
@JvmName("DeprecatedContentIconDescriptionSmStart")
public fun Pattern.Content.Icon.Description.Sm.Start(
    title: String,
    subtitle: String,
    description: String,
    icon: Icon,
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
    iconTint: Color = Color.Unspecified,
) = Pattern.Content.Icon.Description.Sm.Start(
    title = title,
    icon = icon,
    modifier = modifier,
    subtitle = subtitle,
    description = description,
    titleMaxLines = titleMaxLines,
    subtitleMaxLines = subtitleMaxLines,
    titleOverflow = titleOverflow,
    subtitleOverflow = subtitleOverflow,
    descriptionMaxLines = descriptionMaxLines,
    descriptionOverflow = descriptionOverflow,
    titleTextDecoration = titleTextDecoration,
    subtitleTextDecoration = subtitleTextDecoration,
    descriptionTextDecoration = descriptionTextDecoration,
    iconTint = iconTint,
)

/**
 * A content pattern that displays a title and subtitle alongside an end icon.
 *
 * @param title The title text to display
 * @param subtitle The subtitle text to display
 * @param icon The end icon to display next to the text
 * @param modifier The modifier to be applied to the composable
 * @param titleMaxLines Maximum number of lines for the title
 * @param subtitleMaxLines Maximum number of lines for the subtitle
 * @param titleOverflow How to handle title text overflow
 * @param subtitleOverflow How to handle subtitle text overflow
 * @param titleTextDecoration Optional text decoration for the title
 * @param subtitleTextDecoration Optional text decoration for the subtitle
 * @param iconTint Color for the end icon
 */
@Composable
fun Pattern.Content.Icon.Detail.Sm.End(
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
    // verticalAlignment stays Top, so the icon shares the top edge of the two-line text block
    // instead of centering against it.
    ImageContentEnd(
        modifier = modifier,
        image = {
            icon.Sm(
                tint = iconTint,
            )
        },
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
    )
}

/**
 * A content pattern that displays a title, subtitle, and description alongside an end illustration.
 *
 * @param title The title text to display
 * @param subtitle The subtitle text to display
 * @param description The description text to display
 * @param illustration The illustration to display at the end
 * @param modifier The modifier to be applied to the composable
 * @param titleMaxLines Maximum number of lines for the title
 * @param subtitleMaxLines Maximum number of lines for the subtitle
 * @param titleOverflow How to handle title text overflow
 * @param subtitleOverflow How to handle subtitle text overflow
 * @param descriptionMaxLines Maximum number of lines for the description
 * @param descriptionOverflow How to handle description text overflow
 * @param titleTextDecoration Optional text decoration for the title
 * @param subtitleTextDecoration Optional text decoration for the subtitle
 */
@Composable
fun Pattern.Content.Illustrated.Description.Sm.End(
    title: String,
    subtitle: String,
    description: String,
    illustration: Illustration,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    descriptionMaxLines: Int = Int.MAX_VALUE,
    descriptionOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null,
) {
    // Named arguments let illustration come first. The lambda type routes the call to the slot
    // overload of Description.Sm.End, which boxes the 48dp illustration and stacks the three text
    // lines.
    Pattern.Content.Illustrated.Description.Sm.End(
        illustration = {
            illustration(
                modifier = Modifier.size(IllustrationSizeSm),
            )
        },
        title = title,
        subtitle = subtitle,
        description = description,
        modifier = modifier,
        titleMaxLines = titleMaxLines,
        subtitleMaxLines = subtitleMaxLines,
        titleOverflow = titleOverflow,
        subtitleOverflow = subtitleOverflow,
        descriptionMaxLines = descriptionMaxLines,
        descriptionOverflow = descriptionOverflow,
        titleTextDecoration = titleTextDecoration,
        subtitleTextDecoration = subtitleTextDecoration,
    )
}

/**
 * Small icon description with the icon trailing. subtitle may be null and is dropped with its gap
 * when blank, but description is required and drawn after an Xxs gap. Example: subtitle null gives
 * Title4, Xxs, Description beside icon.Sm.
 */
@Composable
fun Pattern.Content.Icon.Description.Sm.End(
    title: String,
    subtitle: String?,
    description: String,
    icon: Icon,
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
    iconTint: Color = Color.Unspecified,
) {
    // The lambdas are positional, image first and text second, with modifier third.
    ImageContentEnd(
        {
            icon.Sm(tint = iconTint)
        },
        {
            Element.Text.Title4(
                title,
                maxLines = titleMaxLines,
                overflow = titleOverflow,
                textDecoration = titleTextDecoration,
            )
            // The subtitle row is only shown when there is visible subtitle text
            if (!subtitle.isNullOrBlank()) {
                Element.Space.Vertical.Xxs()
                Element.Text.Body2(
                    subtitle,
                    maxLines = subtitleMaxLines,
                    overflow = subtitleOverflow,
                    textDecoration = subtitleTextDecoration,
                )
            }
            // This spacer sits outside the subtitle check, so the description keeps one gap above
            // it whether the line above is the subtitle or the title.
            Element.Space.Vertical.Xxs()
            Element.Text.Description(
                description,
                maxLines = descriptionMaxLines,
                overflow = descriptionOverflow,
                textDecoration = descriptionTextDecoration,
            )
        },
        modifier,
    )
}

/**
 * Small icon summary with the icon trailing: one Title4 line and icon.Sm, centered vertically so
 * the icon lines up with a single text line. Unlike the other variants, iconTint is declared
 * before textDecoration, so positional callers must follow this order.
 */
@Composable
fun Pattern.Content.Icon.Tldr.End(
    title: String,
    icon: Icon,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    iconTint: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null
) {
    ImageContentEnd(
        image = {
            icon.Sm(
                tint = iconTint
            )
        },
        text = {
            Element.Text.Title4(
                title,
                maxLines = maxLines,
                overflow = overflow,
                textDecoration = textDecoration
            )
        },
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    )
}

/**
 * Lays out [text] in a column that takes the remaining width, followed by a spacer and [image] at the end.
 */
@Composable
private fun ImageContentEnd(
    image: @Composable RowScope.() -> Unit,
    text: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    verticalAlignment: Alignment.Vertical = Alignment.Top
) = androidx.compose.foundation.layout.Row(
    modifier = modifier.fillMaxWidth(),
    verticalAlignment = verticalAlignment,
    horizontalArrangement = Arrangement.SpaceBetween
) {
    // The weight(1f) column is measured after the unweighted spacer and image and gets the width
    // they leave. Example: a 360dp row with a 48dp illustration leaves 312dp minus the Md space,
    // so the image stays at the end however long the text is. With the weighted column filling the
    // rest, SpaceBetween has no spare width to spread.
    androidx.compose.foundation.layout.Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // text runs in this column's ColumnScope, so the callers' Xxs spacers stack vertically
        // between the lines.
        text()
    }
    // Md horizontal space between text and image. The image is emitted last, so it is placed at
    // the row's end.
    Element.Space.Horizontal.Md()
    image()
}

// Lays out an image followed by a medium horizontal space and a column of text.
@Composable
internal fun ImageContentStart(
  image: @Composable RowScope.() -> Unit,
  text: @Composable ColumnScope.() -> Unit,
  modifier: Modifier = Modifier,
  verticalAlignment: Alignment.Vertical = Alignment.Top,
) {
  // The row gets the caller's modifier as given, without fillMaxWidth, so unlike ImageContentEnd
  // it fills the width only when the caller asks. Children are emitted image, spacer, column,
  // which is their start-to-end order.
  Row(modifier = modifier, verticalAlignment = verticalAlignment) {
    // image runs in the RowScope. verticalAlignment applies to it and to the text column as a
    // whole: Top for the detail and description patterns and CenterVertically for the Tldr ones.
    image()
    Element.Space.Horizontal.Md()
    // The text column has no weight. The row measures it after the image and spacer, with no more
    // than the width they leave, so long text wraps beside the image instead of pushing it.
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
      content = text,
    )
  }
}

/**
 * Large avatar summary: Element.Avatar.Lg leading a single Title2 line, centered vertically in the
 * row.
 */
@Composable
public fun Pattern.Content.Avatar.Tldr.Lg(
  title: String,
  modifier: Modifier = Modifier,
  maxLines: Int = Int.MAX_VALUE,
  overflow: TextOverflow = TextOverflow.Clip,
  textDecoration: TextDecoration? = null,
  url: String? = null,
  firstName: String? = null,
  lastName: String? = null,
) {
  ImageContentStart(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically,
    image = { Element.Avatar.Lg(url = url, firstName = firstName, lastName = lastName) },
    text = {
      Element.Text.Title2(
        text = title,
        maxLines = maxLines,
        overflow = overflow,
        textDecoration = textDecoration,
      )
    },
  )
}

/**
 * Large base description: title, optional subtitle and description in a BaseContent column with no
 * image. A null, empty or whitespace-only subtitle skips Body1 and its gap. Example: "" gives
 * Title2, Xxs, Description, and "Sub" gives Title2, Xxs, Body1, Xxs, Description. The description
 * and the gap above it are drawn in both cases.
 */
@Composable
fun Pattern.Content.Base.Description.Lg(
    title: String,
    subtitle: String?,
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
) = BaseContent(
    child = {
        Element.Text.Title2(
            text = title,
            maxLines = titleMaxLines,
            overflow = titleOverflow,
            textDecoration = titleTextDecoration,
        )
        // The subtitle and its spacing are only shown when there is visible subtitle text
        if (!subtitle.isNullOrBlank()) {
            // Inside the check, isNullOrBlank's contract smart-casts subtitle to String, so Body1
            // receives a non-null value.
            Element.Space.Vertical.Xxs()

            Element.Text.Body1(
                text = subtitle,
                maxLines = subtitleMaxLines,
                overflow = subtitleOverflow,
                textDecoration = subtitleTextDecoration,
            )
        }

        Element.Space.Vertical.Xxs()

        Element.Text.Description(
            text = description,
            maxLines = descriptionMaxLines,
            overflow = descriptionOverflow,
            textDecoration = descriptionTextDecoration
        )
    },
    modifier = modifier,
)

/**
 * Large base detail: Title2 over Body1 with an Xxs gap in BaseContent. subtitle is non-null and
 * drawn without a blank check.
 */
@Composable
fun Pattern.Content.Base.Detail.Lg(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null
) = BaseContent(
    child = {
        Element.Text.Title2(
            text = title,
            maxLines = titleMaxLines,
            overflow = titleOverflow,
            textDecoration = titleTextDecoration
        )

        Element.Space.Vertical.Xxs()

        Element.Text.Body1(
            text = subtitle,
            maxLines = subtitleMaxLines,
            overflow = subtitleOverflow,
            textDecoration = subtitleTextDecoration
        )
    },
    modifier = modifier,
)

// Large summary title.
@Composable
fun Pattern.Content.Base.Tldr.Lg(
    title: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
) {
    // The arguments after title are positional and bind to Title2's second, third and fourth
    // parameters by order; only textDecoration is named. The modifier goes straight to the text
    // because no container wraps it.
    Element.Text.Title2(title, modifier, maxLines, overflow, textDecoration = textDecoration)
}

// Medium summary with a leading avatar and a title beside it.
@Composable
fun Pattern.Content.Avatar.Tldr.Md(
    title: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    url: String? = null,
    firstName: String? = null,
    lastName: String? = null,
) {
    // Positional arguments: the fourth, Alignment.CenterVertically, lands on ImageContentStart's
    // verticalAlignment, centering Element.Avatar.Md against the single Title3 line.
    ImageContentStart(
        { Element.Avatar.Md(url = url, firstName = firstName, lastName = lastName) },
        {
            Element.Text.Title3(
                title,
                maxLines = maxLines,
                overflow = overflow,
                textDecoration = textDecoration
            )
        },
        modifier,
        Alignment.CenterVertically
    )
}

/**
 * Medium base detail: Title3 over Body2 with an Xxs gap in BaseContent, with both strings
 * required.
 */
@Composable
fun Pattern.Content.Base.Detail.Md(
  title: String,
  subtitle: String,
  modifier: Modifier = Modifier,
  titleMaxLines: Int = Int.MAX_VALUE,
  subtitleMaxLines: Int = Int.MAX_VALUE,
  titleOverflow: TextOverflow = TextOverflow.Clip,
  subtitleOverflow: TextOverflow = TextOverflow.Clip,
  titleTextDecoration: TextDecoration? = null,
  subtitleTextDecoration: TextDecoration? = null,
) {
  // The child lambda and modifier are passed positionally, which matches BaseContent's parameter
  // order.
  BaseContent(
    {
      Element.Text.Title3(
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
    modifier,
  )
}

/**
 * Medium base description. It follows the same skip rule as the large one but uses Title3 and
 * Body2. Example: subtitle null gives Title3, Xxs, Description, and subtitle "Sub" adds Body2 and
 * a second gap.
 */
@Composable
fun Pattern.Content.Base.Description.Md(
  title: String,
  subtitle: String?,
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
) {
  BaseContent(
    {
      Element.Text.Title3(
        text = title,
        maxLines = titleMaxLines,
        overflow = titleOverflow,
        textDecoration = titleTextDecoration,
      )
      // isNullOrBlank treats null, "" and whitespace-only text alike, and its contract smart-casts
      // subtitle to String inside the block.
      if (!subtitle.isNullOrBlank()) {
        Element.Space.Vertical.Xxs()
        Element.Text.Body2(
          text = subtitle,
          maxLines = subtitleMaxLines,
          overflow = subtitleOverflow,
          textDecoration = subtitleTextDecoration,
        )
      }
      // Placed outside the check, this spacer keeps exactly one gap above the description when the
      // subtitle is skipped.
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
 * Medium base summary: a single Title3 with the caller's modifier applied directly to the text and
 * no container.
 */
@Composable
fun Pattern.Content.Base.Tldr.Md(
    title: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null
) {
    Element.Text.Title3(
        text = title,
        modifier = modifier,
        maxLines = maxLines,
        overflow = overflow,
        textDecoration = textDecoration,
    )
}

/**
 * Small illustrated summary: a 48dp illustration leading a Title4, centered vertically. The
 * Illustration is invoked directly rather than inside a Box, so the Modifier.size passed to it is
 * its only size bound.
 */
@Composable
fun Pattern.Content.Illustrated.Tldr.Sm(
    title: String,
    illustration: Illustration,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null
) {
    ImageContentStart(
        image = {
            illustration.invoke(
                modifier = Modifier.size(IllustrationSizeSm),
            )
        },
        text = {
            Element.Text.Title4(
                text = title,
                maxLines = maxLines,
                overflow = overflow,
                textDecoration = textDecoration,
            )
        },
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    )
}

/**
 * Small base detail: Title4 over Body2 with an Xxs gap. The child lambda is passed positionally,
 * followed by modifier.
 */
@Composable
fun Pattern.Content.Base.Detail.Sm(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null
) = BaseContent({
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
}, modifier)

/**
 * Small base summary with an expression body: a single Title4 with the caller's modifier applied
 * directly to the text.
 */
@Composable
fun Pattern.Content.Base.Tldr.Sm(
    title: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null
) = Element.Text.Title4(
    text = title,
    modifier = modifier,
    maxLines = maxLines,
    overflow = overflow,
    textDecoration = textDecoration,
)
