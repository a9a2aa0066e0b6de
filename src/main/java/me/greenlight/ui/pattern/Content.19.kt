package me.greenlight.ui.pattern

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import me.greenlight.ui.element.Body1
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.Title2
import me.greenlight.ui.element.Xxs

/**
 * Avatar fills the start slot and the title and subtitle the end slot. The default line limits
 * never truncate, so the overflow arguments only start to matter once a caller lowers
 * titleMaxLines or subtitleMaxLines.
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
    start = {
        with(Element.Avatar) {
            // The url and name values may all be null and are passed on unchanged, with no
            // fallback chosen here.
            Lg(
                url = url,
                firstName = firstName,
                lastName = lastName,
            )
        }
    },
    end = {
        with(Element.Text) {
            Title2(
                title,
                maxLines = titleMaxLines,
                overflow = titleOverflow,
                textDecoration = titleTextDecoration,
            )
            // Extra-small gap between the title and subtitle.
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
