/*
 * Two composable patterns pair a title and subtitle with a progress indicator, and each has a
 * preview. Both divide currentProgress by totalProgress to get the fraction passed to the progress
 * element, so callers pass raw amounts rather than a ratio. A zero totalProgress gives an infinite
 * or NaN float, not an exception. Each preview wraps its pattern in GLUiTheme.
 */
package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Caption
import me.greenlight.ui.element.Circular
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Horizontal
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.Title5
import me.greenlight.ui.element.Xs
import me.greenlight.ui.token.GLUiTheme

/**
 * Shared by both previews so their background setting changes in one place.
 */
private const val UsePreviewBackground = true

@Composable
fun Pattern.Graphics.CircularNamedProgress(
    title: String,
    subtitle: String,
    progressTitle: String,
    currentProgress: Float,
    totalProgress: Float,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Centre alignment draws the caption label over the middle of the ring, because later
        // children in a Box draw on top of earlier ones.
        Box(contentAlignment = Alignment.Center) {
            // The preview's 58 of 100 gives 0.58 here.
            Element.Progress.Circular(
                progress = currentProgress / totalProgress,
                size = 42.dp,
            )
            Element.Text.Caption(
                text = progressTitle
            )
        }
        Element.Space.Horizontal.Sm()
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title and subtitle are each limited to one line, so long text cannot grow the row's
            // height.
            Element.Text.Title5(text = title, maxLines = 1)
            Element.Text.Caption(text = subtitle, maxLines = 1)
        }
    }
}

@Preview(showBackground = UsePreviewBackground)
@Composable
fun CircularNamedProgressPreview() {
    GLUiTheme {
        Pattern.Graphics.CircularNamedProgress(
            title = "Morning run",
            subtitle = "5.8km, 1h:43m",
            progressTitle = "58:25",
            currentProgress = 58f,
            totalProgress = 100f
        )
    }
}

@Composable
fun Pattern.Graphics.HorizontalNamedProgress(
    title: String,
    subtitle: String,
    currentProgress: Float,
    totalProgress: Float,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pushes the title to the left edge and the subtitle to the right, and Bottom
        // lines up the lower edges of the two text sizes.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            Element.Text.Title5(text = title)
            Element.Text.Caption(text = subtitle)
        }
        Element.Space.Vertical.Xs()
        // The preview's 5 of 12 gives a fraction of about 0.417.
        Element.Progress.Horizontal(
            progress = currentProgress / totalProgress,
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
        )
    }
}


@Preview(showBackground = UsePreviewBackground)
@Composable
fun HorizontalNamedProgressPreview() {
    GLUiTheme {
        Pattern.Graphics.HorizontalNamedProgress(
            title = "Learning targets",
            subtitle = "5/12",
            currentProgress = 5f,
            totalProgress = 12f
        )
    }
}
