package me.greenlight.ui.pattern

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Title2
import me.greenlight.ui.element.Title3

// Large summary title.
@Composable
fun Pattern.Content.Base.Tldr.Lg(
    title: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
) {
    // With maxLines at Int.MAX_VALUE by default, the title wraps without a line cap; overflow
    // mainly matters once a caller sets a smaller maxLines.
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
    // url, firstName and lastName reach only the avatar slot, and the caller's modifier applies to
    // this outer layout.
    ImageContentStart(
        { Element.Avatar.Md(url = url, firstName = firstName, lastName = lastName) },
        {
            // The title gets no modifier of its own.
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
