/*
 * Draws design-system text: each public style function picks one typography token from the theme
 * and passes it, with the caller's layout options, to a private renderer. That renderer merges
 * colour, decoration and alignment into the style before handing it to BasicText. The clickable
 * variants first go through clickableRange, which locates the last occurrence of the link text,
 * and clickableAnnotatedString, which attaches a clickable link there. A second renderer then
 * draws the result. In both renderers the base colour comes from textColor, not from the caller.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import me.greenlight.ui.token.GLUiTheme

/**
 * The text styles of the design system, as Element.Text.Display1 ... Element.Text.Caption. Each one
 * draws [text] in its typography style, in the current content colour (see [textColor]).
 */
@Composable
fun Element.Text.Display1(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
) = StyledText(text, GLUiTheme.typography.display1, modifier, maxLines, overflow, textDecoration, textAlign)

/**
 * Display2 through Caption repeat Display1 with a different typography token. maxLines defaults to
 * no limit and overflow to Clip, so text wraps over as many lines as it needs unless a caller caps
 * it.
 */
@Composable
fun Element.Text.Display2(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
) = StyledText(text, GLUiTheme.typography.display2, modifier, maxLines, overflow, textDecoration, textAlign)

@Composable
fun Element.Text.Display3(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
) = StyledText(text, GLUiTheme.typography.display3, modifier, maxLines, overflow, textDecoration, textAlign)

@Composable
fun Element.Text.Title1(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
) = StyledText(text, GLUiTheme.typography.title1, modifier, maxLines, overflow, textDecoration, textAlign)

@Composable
fun Element.Text.Title2(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
) = StyledText(text, GLUiTheme.typography.title2, modifier, maxLines, overflow, textDecoration, textAlign)

@Composable
fun Element.Text.Title3(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
) = StyledText(text, GLUiTheme.typography.title3, modifier, maxLines, overflow, textDecoration, textAlign)

@Composable
fun Element.Text.Title4(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
) = StyledText(text, GLUiTheme.typography.title4, modifier, maxLines, overflow, textDecoration, textAlign)

@Composable
fun Element.Text.Title5(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
) = StyledText(text, GLUiTheme.typography.title5, modifier, maxLines, overflow, textDecoration, textAlign)

@Composable
fun Element.Text.Body1(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
) = StyledText(text, GLUiTheme.typography.body1, modifier, maxLines, overflow, textDecoration, textAlign)

@Composable
fun Element.Text.Body2(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
) = StyledText(text, GLUiTheme.typography.body2, modifier, maxLines, overflow, textDecoration, textAlign)

@Composable
fun Element.Text.Description(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
) = StyledText(text, GLUiTheme.typography.description, modifier, maxLines, overflow, textDecoration, textAlign)

/**
 * Caption is the smallest default style (10sp on a 14sp line height in the default typography),
 * though a theme can supply its own.
 */
@Composable
fun Element.Text.Caption(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
) = StyledText(text, GLUiTheme.typography.caption, modifier, maxLines, overflow, textDecoration, textAlign)

/**
 * Body1 text whose last occurrence of [clickableText] is a link in [clickableColor]; tapping it
 * calls [onClickableTextClick].
 */
@Composable
fun Element.Text.ClickableBody1(
    text: String,
    clickableText: String,
    modifier: Modifier = Modifier,
    textDecoration: TextDecoration? = null,
    clickableColor: Color = GLUiTheme.colors.tertiary,
    textAlign: TextAlign? = null,
    onClickableTextClick: () -> Unit,
) = ClickableText(
    text, clickableText, GLUiTheme.typography.body1, modifier, textDecoration, clickableColor, textAlign,
    onClickableTextClick
)

/**
 * Body2 text whose last occurrence of [clickableText] is a link in [clickableColor]; tapping it
 * calls [onClickableTextClick].
 */
@Composable
fun Element.Text.ClickableBody2(
    text: String,
    clickableText: String,
    modifier: Modifier = Modifier,
    textDecoration: TextDecoration? = null,
    clickableColor: Color = GLUiTheme.colors.tertiary,
    textAlign: TextAlign? = null,
    onClickableTextClick: () -> Unit,
) = ClickableText(
    text, clickableText, GLUiTheme.typography.body2, modifier, textDecoration, clickableColor, textAlign,
    onClickableTextClick
)

/**
 * The colour text takes: the content colour provided around it (by a Surface), else the colour
 * that goes on the current surface, else the screen's content colour.
 */
@Composable
internal fun textColor(): Color =
    LocalContentColor.current.takeOrElse { colorForCurrentSurface().takeOrElse { GLUiTheme.colors.onScreenSurface } }

/**
 * Shared renderer of the fixed styles. merge lets the given values override the token's, while
 * unset ones keep it. A null textAlign becomes TextAlign.Unspecified, which leaves the token's
 * alignment in place, and a null textDecoration likewise keeps the token's decoration.
 */
@Composable
private fun StyledText(
    text: String,
    style: TextStyle,
    modifier: Modifier,
    maxLines: Int,
    overflow: TextOverflow,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
) {
    BasicText(
        text = text,
        modifier = modifier,
        style = style.merge(
            color = textColor(),
            textDecoration = textDecoration,
            textAlign = textAlign ?: TextAlign.Unspecified,
        ),
        overflow = overflow,
        maxLines = maxLines,
    )
}

/**
 * Where the link sits in [text]: the last occurrence of [clickableText], or null when [text] does
 * not contain it (or it is empty).
 */
internal fun clickableRange(text: String, clickableText: String): IntRange? {
    // An empty clickableText is rejected first because lastIndexOf("") returns the text's length.
    // That would yield an empty range at the end.
    if (clickableText.isEmpty()) return null
    // The last occurrence wins: in "Tap here or here", clickableText "here" gives start 12, not 4.
    val start = text.lastIndexOf(clickableText)
    // start until start + length is half-open: start 12 and length 4 give 12..15, so last is the
    // match's final character.
    return if (start < 0) null else start until start + clickableText.length
}

/**
 * [text] with a link over [clickableRange]; the link is drawn in [clickableColor] and calls
 * [onClick]. Without a match the text has no link.
 */
internal fun clickableAnnotatedString(
    text: String,
    clickableText: String,
    clickableColor: Color,
    onClick: () -> Unit,
): AnnotatedString = buildAnnotatedString {
    // The whole text is appended unchanged; the link is only an annotation over part of it.
    append(text)
    // addLink takes an exclusive end, hence range.last + 1: 12..15 becomes start 12, end 16. The
    // tag is the link text itself. Only the span colour is styled, so any underline comes from the
    // overall textDecoration.
    clickableRange(text, clickableText)?.let { range ->
        addLink(
            LinkAnnotation.Clickable(
                tag = clickableText,
                styles = TextLinkStyles(style = SpanStyle(color = clickableColor)),
                linkInteractionListener = { onClick() },
            ),
            range.first,
            range.last + 1,
        )
    }
}

/**
 * Counterpart of StyledText for the annotated string. Taps on the link annotation are handled by
 * BasicText itself, so no pointer modifier is added.
 */
@Composable
private fun ClickableText(
    text: String,
    clickableText: String,
    style: TextStyle,
    modifier: Modifier,
    textDecoration: TextDecoration?,
    clickableColor: Color,
    textAlign: TextAlign?,
    onClick: () -> Unit,
) {
    // No maxLines or overflow is passed, so clickable text keeps BasicText's defaults and wraps
    // over as many lines as it needs.
    BasicText(
        text = clickableAnnotatedString(text, clickableText, clickableColor, onClick),
        modifier = modifier,
        style = style.merge(
            color = textColor(),
            textDecoration = textDecoration,
            textAlign = textAlign ?: TextAlign.Unspecified,
        ),
    )
}
