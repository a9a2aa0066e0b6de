package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import me.greenlight.ui.token.GLUiTheme

val CustomImageMaxSize: Dp = 32.dp

/**
 * Every preview shares the "TopNavBar" group so the tooling lists them together, and
 * showBackground puts a backdrop behind the bar so its edges show.
 */
@Preview(group = "TopNavBar", showBackground = true)
@Composable
fun TopNavBarIconPreview() {
    // Wrapping in GLUiTheme makes the bar take its values from the theme, as it would inside the
    // app.
    GLUiTheme {
        // Only leftButton is passed here, so rightButtons must have a default; Icon is built
        // without onClick, so that parameter is optional too.
        TopNavBar(
            title = "Registration",
            leftButton = TopNavButton.Icon(
                icon = GLIcons.Back,
                contentDescription = "Back"
            )
        )
    }
}

@Preview(group = "TopNavBar", showBackground = true)
@Composable
fun TopNavBarIconLongTitlePreview() {
    GLUiTheme {
        TopNavBar(
            title = "Create account",
            leftButton = TopNavButton.Icon(
                icon = GLIcons.Back,
                contentDescription = "Back"
            )
        )
    }
}

@Preview(group = "TopNavBar", showBackground = true)
@Composable
fun TopNavBarTwoIconsPreview() {
    GLUiTheme {
        // Two right buttons show how rightButtons lays out more than one entry.
        TopNavBar(
            title = "Book details",
            leftButton = TopNavButton.Icon(
                icon = GLIcons.Back,
                contentDescription = "Back"
            ),
            rightButtons = listOf(
                TopNavButton.Icon(GLIcons.Favorite, "Favorite", { }),
                TopNavButton.Icon(GLIcons.More, "More", { })
            )
        )
    }
}

@Preview(group = "TopNavBar", showBackground = true)
@Composable
fun TopNavBarIconCustomImagePreview() {
    GLUiTheme {
        TopNavBar(
            title = "Book details",
            leftButton = TopNavButton.Icon(
                icon = GLIcons.Back,
                contentDescription = "Back"
            ),
            rightButtons = listOf(
                TopNavButton.CustomImage(1, "Share book", { })
            )
        )
    }
}

@Preview(group = "TopNavBar", showBackground = true)
@Composable
fun TopNavBarIconTwoCustomImagesPreview() {
    GLUiTheme {
        TopNavBar(
            title = "Book details",
            leftButton = TopNavButton.Icon(GLIcons.Back, "Back"),
            rightButtons = listOf(
                TopNavButton.CustomImage(1, "Share book", { }),
                TopNavButton.CustomImage(1, "More", { })
            )
        )
    }
}

@Preview(group = "TopNavBar", showBackground = true)
@Composable
fun TopNavBarCloseIconPreview() {
    GLUiTheme {
        TopNavBar(
            title = "Add book",
            leftButton = TopNavButton.Icon(GLIcons.Close, "Close")
        )
    }
}

@Preview(group = "TopNavBar", showBackground = true)
@Composable
fun TopNavBarCloseCustomImagePreview() {
    GLUiTheme {
        TopNavBar(
            title = "Add book",
            leftButton = TopNavButton.CustomImage(
                resId = 1,
                contentDescription = "Close"
            )
        )
    }
}

@Preview(group = "TopNavBar", showBackground = true)
@Composable
fun TopNavBarCloseButtonWithIconPreview() {
    GLUiTheme {
        TopNavBar(
            title = "Add book",
            leftButton = TopNavButton.CloseButtonWithIcon(
                icon = GLIcons.Close,
                contentDescription = "Close",
                text = "Back",
                onClick = {}
            )
        )
    }
}

@Preview(group = "TopNavBar", showBackground = true)
@Composable
fun TopNavBarCloseButtonPreview() {
    GLUiTheme {
        TopNavBar(
            title = "Add to my library",
            leftButton = TopNavButton.CloseButton(text = "Back", onClick = {})
        )
    }
}
