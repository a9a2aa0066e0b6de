package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.R
import me.greenlight.ui.token.GLUiTheme
import me.greenlight.ui.token.greenlightDarkColors

//region Preview
@Preview(showBackground = true)
@Composable
private fun BadgePreview() {
    GLUiTheme {
        Badge(
            text = "Badge",
            color = BadgeColor.Positive,
        )
    }
}

/**
 * Dark previews change only the palette handed to GLUiTheme; the Badge arguments match the light
 * previews.
 */
@Preview
@Composable
private fun BadgePreviewDark() {
    GLUiTheme(colors = greenlightDarkColors()) {
        Badge(
            text = "Badge",
            color = BadgeColor.Critical,
        )
    }
}

/**
 * The icon gets a null contentDescription because the text beside it carries the meaning, and
 * accessibility services skip an element with no description.
 */
@Preview(showBackground = true)
@Composable
private fun BadgeIconPreview() {
    GLUiTheme {
        Badge(
            text = "20min",
            icon = { Icon(painter = painterResource(R.drawable.ic_assurance), contentDescription = null) },
            color = BadgeColor.Warning,
        )
    }
}

/**
 * Omits color, so the disabled state is previewed with Badge's default color.
 */
@Preview(showBackground = true)
@Composable
private fun BadgeDisabledIconPreview() {
    GLUiTheme {
        Badge(
            text = "Disabled",
            isDisabled = true,
            icon = { Icon(painter = painterResource(R.drawable.ic_assurance), contentDescription = null) },
        )
    }
}

@Preview
@Composable
private fun BadgeIconPreviewDark() {
    GLUiTheme(colors = greenlightDarkColors()) {
        Badge(
            text = "20min",
            icon = { Icon(painter = painterResource(R.drawable.ic_assurance), contentDescription = null) },
            color = BadgeColor.Positive,
        )
    }
}

/**
 * Unlike the icons, the avatar is given a content description.
 */
@Preview(showBackground = true)
@Composable
private fun BadgeAvatarPreview() {
    GLUiTheme {
        Badge(
            text = "mKz",
            color = BadgeColor.Positive,
            avatarUrl = "",
            avatarContentDescription = "Avatar mock",
        )
    }
}

@Preview
@Composable
private fun BadgeAvatarPreviewDark() {
    GLUiTheme(colors = greenlightDarkColors()) {
        Badge(
            text = "mKz",
            color = BadgeColor.Positive,
            avatarUrl = "",
            avatarContentDescription = "Avatar mock",
        )
    }
}
//endregion
