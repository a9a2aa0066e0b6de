/*
 * Compose previews that place NoteAndPicture on a Surface colored with the theme's screenSurface
 * and padded by the md spacing token. Each keeps the same note and empty click handlers and varies
 * only pictureUrl and displayPictures, so any difference between previews comes from those two
 * arguments.
 */
package me.greenlight.movemoney.ui.picture

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.element.Surface
import me.greenlight.ui.token.GLUiTheme

/**
 * pictureUrl is null while displayPictures is true.
 */
@Preview
@Composable
private fun NoteAndPicturePreviewDefault() {
    Surface(color = GLUiTheme.colors.screenSurface) {
        NoteAndPicture(
            note = "Hello world",
            pictureUrl = null,
            displayPictures = true,
            onClickTakePicture = {},
            onClickPicture = {},
            modifier = Modifier.padding(GLUiTheme.spacing.md),
        )
    }
}

/**
 * Only preview with a non-null pictureUrl, with displayPictures true.
 */
@Preview
@Composable
private fun NoteAndPicturePreviewUrl() {
    Surface(color = GLUiTheme.colors.screenSurface) {
        NoteAndPicture(
            note = "Hello world",
            pictureUrl = "https://www.pictureurl.com",
            displayPictures = true,
            onClickTakePicture = {},
            onClickPicture = {},
            modifier = Modifier.padding(GLUiTheme.spacing.md),
        )
    }
}

/**
 * Only preview that sets displayPictures to false, with a null pictureUrl.
 */
@Preview
@Composable
private fun NoteAndPicturePreviewOff() {
    Surface(color = GLUiTheme.colors.screenSurface) {
        NoteAndPicture(
            note = "Hello world",
            pictureUrl = null,
            displayPictures = false,
            onClickTakePicture = {},
            onClickPicture = {},
            modifier = Modifier.padding(GLUiTheme.spacing.md),
        )
    }
}

/**
 * Passes the same arguments as NoteAndPicturePreviewDefault: null pictureUrl and displayPictures
 * true.
 */
@Preview
@Composable
private fun NoteAndPicturePreviewOn() {
    Surface(color = GLUiTheme.colors.screenSurface) {
        NoteAndPicture(
            note = "Hello world",
            pictureUrl = null,
            displayPictures = true,
            onClickTakePicture = {},
            onClickPicture = {},
            modifier = Modifier.padding(GLUiTheme.spacing.md),
        )
    }
}
