package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import me.greenlight.ui.element.Body1
import me.greenlight.ui.element.Description
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Title2
import me.greenlight.ui.element.Xxs

/**
 * Stacks title, optional subtitle and description. Defaults put no line limit on any text and clip
 * overflow.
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
            // Keeping this spacer inside the check means a null or blank subtitle leaves a single
            // Xxs gap between title and description, not two.
            Element.Space.Vertical.Xxs()

            // The isNullOrBlank check lets the compiler treat subtitle as non-null here.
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
 * Unlike Description.Lg, the subtitle and its spacer are always laid out, even when the subtitle
 * is blank.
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

/**
 * Column adds no spacing of its own, so gaps between texts come only from the Xxs spacers the
 * callers insert.
 */
@Composable
private fun BaseContent(
    child: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier,
    content = child
)
