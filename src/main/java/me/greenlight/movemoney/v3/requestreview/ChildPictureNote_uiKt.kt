/*
 * Draws a child's note as an elevated card that may hold a remote picture, a text message or both,
 * stacked and centered horizontally. The previews call it with a short note, a long note and a
 * note without a picture, each inside the app theme.
 */
package me.greenlight.movemoney.v3.requestreview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.greenlight.movemoney.R
import me.greenlight.movemoney.ui.pictureBoxCornerRadius
import me.greenlight.ui.element.Body1
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Elevated
import me.greenlight.ui.element.Md
import me.greenlight.ui.token.GLUiTheme

@Composable
fun ChildNotePicture(modifier: Modifier = Modifier, message: String? = null, imageUrl: String? = null) {
    // The early return only catches nulls: blank strings pass, so message = "" with imageUrl = ""
    // still draws an empty card.
    if (message == null && imageUrl == null) {
        return
    }
    Element.Card.Elevated(modifier) {
        // Blank values count as absent, so imageUrl = "  " with message "Hi" shows only the text.
        val notEmptyImageUrl = imageUrl?.takeIf { it.isNotBlank() }
        val notEmptyMessage = message?.takeIf { it.isNotBlank() }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            notEmptyImageUrl?.let {
                // Width is capped at 200dp and Fit scaling keeps the image's aspect ratio inside
                // that bound.
                Element.remoteImage(
                    contentDescription = stringResource(R.string.cd_child_picture_note),
                    url = it,
                    modifier = Modifier
                        .sizeIn(maxWidth = 200.dp)
                        .clip(RoundedCornerShape(pictureBoxCornerRadius)),
                    contentScale = ContentScale.Fit
                )
                // The spacer sits inside the image branch, so a text-only card has no leading gap.
                Element.Space.Vertical.Md()
            }
            notEmptyMessage?.let { nonNullMessage ->
                Element.Text.Body1(nonNullMessage)
            }
        }
    }
}

@Preview
@Composable
private fun ChildPicturePreview() {
    GLUiTheme {
        ChildNotePicture(Modifier, "My car parked in a rock.", "https://source.unsplash.com/random/1x1/?car")
    }
}

@Preview
@Composable
private fun ChildPictureNotePreview() {
    GLUiTheme {
        ChildNotePicture(Modifier, "My car parked in a rock.", "https://source.unsplash.com/random/1x1/?car")
    }
}

@Preview
@Composable
private fun ChildPictureLongNotePreview() {
    GLUiTheme {
        // Checks how a long message wraps under the picture.
        ChildNotePicture(Modifier, "My car parked in a rock. It's was funny and I couldn't never thought it would happen like that. The end.", "https://source.unsplash.com/random/1x1/?car")
    }
}

@Preview
@Composable
private fun ChildNotePreview() {
    GLUiTheme {
        // A null URL exercises the text-only path.
        ChildNotePicture(Modifier, "My car parked in a rock.", null)
    }
}
