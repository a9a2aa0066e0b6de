/*
 * Draws a row with a tappable note card and an optional picture card, and passes each tap to the
 * caller's callback. The note card takes whatever width is left and shows the note, or a
 * placeholder, on one line. The picture card appears only when addPictureButtonVisible is true,
 * and its icon depends on whether pictureUrl is null. The previews show the light and dark themes,
 * with and without a picture, and with the picture card hidden.
 */
package me.greenlight.movemoney.ui.picture

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.greenlight.common.extensions.orNullIf
import me.greenlight.movemoney.R
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Flat
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.Title5
import me.greenlight.ui.element.Xs
import me.greenlight.ui.token.GLUiTheme
import me.greenlight.ui.token.greenlightDarkColors

@Composable
internal fun NoteAndPicture(
    note: String?,
    pictureUrl: String?,
    addPictureButtonVisible: Boolean,
    onNoteClicked: () -> Unit,
    onPictureClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // IntrinsicSize.Min sets the row's height to its tallest child's minimum intrinsic height.
    // Without it, fillMaxHeight on the picture card would have no bounded height to match the note
    // card against.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A weight of 1f gives the note card all the width not used by the spacer and the picture
        // card. When the picture card is hidden, the note card spans the whole row.
        Element.Card.Flat(
            modifier = Modifier.weight(weight = 1f),
            onClick = onNoteClicked,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon.MessageFilled.Xs(
                    tint = GLUiTheme.colors.onPrimarySurfaceSubdued,
                )
                Element.Space.Horizontal.Xs()
                // The placeholder string is shown when note is null, or when orNullIf yields null
                // for a blank note such as "   ". maxLines and ellipsis keep a long note from
                // growing the card's height.
                Element.Text.Title5(
                    text = note?.orNullIf { it.isBlank() } ?: stringResource(
                        R.string.funds_in_add_money_v2_add_note_placeholder
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }

        if (addPictureButtonVisible) {
            // The spacer sits inside the condition, so no gap is left at the row's end when the
            // picture card is hidden.
            Element.Space.Horizontal.Sm()

            // fillMaxHeight makes this card as tall as the note card, using the row's intrinsic
            // height. The test tag is how UI tests find the add-image button.
            Element.Card.Flat(
                modifier = Modifier
                    .fillMaxHeight()
                    .testTag(tag = "moveMoney:addImage"),
                onClick = onPictureClicked,
            ) {
                // Only nullness is checked, so any non-null URL, even an empty one, shows the
                // check icon instead of the add icon.
                if (pictureUrl != null) {
                    Icon.CheckImageFilled.Xs(
                        modifier = Modifier.align(alignment = Alignment.Center),
                        tint = GLUiTheme.colors.tertiary,
                    )
                } else {
                    Icon.AddImageFilled.Xs(
                        modifier = Modifier.align(alignment = Alignment.Center),
                        tint = GLUiTheme.colors.onPrimarySurfaceSubdued,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun NoteAndPicturePictureNotSelectedPreview() {
    GLUiTheme {
        NoteAndPicture(
            note = "I have to give you that one.",
            pictureUrl = null,
            addPictureButtonVisible = true,
            onNoteClicked = {},
            onPictureClicked = {},
            modifier = Modifier.padding(horizontal = 32.dp),
        )
    }
}

@Preview
@Composable
private fun NoteAndPicturePictureSelectedPreview() {
    GLUiTheme {
        NoteAndPicture(
            note = "Thanks for forwarding the bills.",
            pictureUrl = "pic.jpg",
            addPictureButtonVisible = true,
            onNoteClicked = {},
            onPictureClicked = {},
            modifier = Modifier.padding(horizontal = 32.dp),
        )
    }
}

@Preview
@Composable
private fun NoteAndPictureDarkPreview() {
    // Passing greenlightDarkColors shows that both icon tints come from theme colors.
    GLUiTheme(colors = greenlightDarkColors()) {
        NoteAndPicture(
            note = "Thanks for forwarding the bills.",
            pictureUrl = "pic.jpg",
            addPictureButtonVisible = true,
            onNoteClicked = {},
            onPictureClicked = {},
            modifier = Modifier.padding(horizontal = 32.dp),
        )
    }
}

@Preview
@Composable
private fun NoAddPictureButtonPreview() {
    GLUiTheme {
        // With the flag false, this preview shows the note card filling the full padded width.
        NoteAndPicture(
            note = "Outdoor socks order from Basecamp.",
            pictureUrl = null,
            addPictureButtonVisible = false,
            onNoteClicked = {},
            onPictureClicked = {},
            modifier = Modifier.padding(horizontal = 32.dp),
        )
    }
}
