package me.greenlight.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.token.GLUiTheme

// Preview functions for the top navigation bar variants.

@Composable
@Preview(group = "TopNavBar", showBackground = true)
fun TopNavBarBasePreview() = GLUiTheme {
    // Placing the bar in Scaffold's topBar slot shows it above content; the empty Box applies the
    // inner padding, which reserves the bar's height.
    Scaffold(
        topBar = {
            TopNavBarBase(
                title = "Dashboard",
                onBackClick = {},
            )
        },
    ) { padding ->
        Box(modifier = Modifier.padding(padding))
    }
}

@Composable
@Preview(group = "TopNavBar", showBackground = true)
fun TopNavBarBaseLongTitlePreview() = GLUiTheme {
    // A title far wider than the bar exercises overflow handling.
    TopNavBarBase(
        title = "Some very long title that should be clipped with ellipsis",
        onBackClick = {},
    )
}

@Composable
@Preview(group = "TopNavBar", showBackground = true)
fun TopNavBarBaseEmptyTitlePreview() = GLUiTheme {
    // Covers the zero-length title edge case, so layout changes for empty text show up here.
    TopNavBarBase(
        title = "",
        onBackClick = {},
    )
}

@Composable
@Preview(group = "TopNavBar", showBackground = true)
fun TopNavBarAvatarPreview() = GLUiTheme {
    TopNavBarAvatar(
        onBackClick = {},
        avatarData = AvatarData(initials = "JD", showAiBadge = true),
    )
}

@Composable
@Preview(group = "TopNavBar", showBackground = true)
fun TopNavBarAvatarNoTitlePreview() = GLUiTheme {
    // Unlike the preview above, this passes an explicit leadingAction and turns the AI badge off.
    TopNavBarAvatar(
        onBackClick = {},
        avatarData = AvatarData(initials = "JD", showAiBadge = false),
        leadingAction = { BackButton(onBackClick = {}) },
    )
}

@Composable
@Preview(group = "TopNavBar", showBackground = true)
fun TopNavBarButtonPreview() = GLUiTheme {
    TopNavBarButton(
        label = "Cancel",
        onBackClick = {},
    )
}

@Composable
@Preview(group = "TopNavBar", showBackground = true)
fun TopNavBarButtonLongTitlePreview() = GLUiTheme {
    // Label far wider than the bar exercises overflow in the button variant.
    TopNavBarButton(
        label = "Some very long label that should wrap or be clipped",
        onBackClick = {},
    )
}

@Composable
@Preview(group = "TopNavBar", showBackground = true)
fun TopNavBarButtonWithIconPreview() = GLUiTheme {
    TopNavBarButton(
        leadingIcon = Icons.Default.Add,
        label = "New",
        onBackClick = {},
    )
}

@Composable
@Preview(group = "TopNavBar", showBackground = true)
fun TopNavBarCloseBasePreview() = GLUiTheme {
    Scaffold(
        topBar = {
            TopNavBarCloseBase(title = "Create task", onCloseClick = {})
        },
    ) { padding ->
        Box(modifier = Modifier.padding(padding))
    }
}

@Composable
@Preview(group = "TopNavBar", showBackground = true)
fun TopNavBarCloseAvatarPreview() = GLUiTheme {
    TopNavBarCloseAvatar(
        avatarData = AvatarData(initials = "JD", showAiBadge = true),
        onCloseClick = {},
    )
}

/**
 * This preview and the next render the same bar inside and outside a Scaffold, so placement can be
 * compared.
 */
@Composable
@Preview(group = "TopNavBar", showBackground = true)
private fun TopNavBarCloseAvatarNoDataPreview() = GLUiTheme {
    Scaffold(
        topBar = { TopNavBarCloseAvatarNoData(onCloseClick = {}) },
    ) { padding ->
        Box(modifier = Modifier.padding(padding))
    }
}

@Composable
@Preview(group = "TopNavBar", showBackground = true)
fun TopNavBarCloseAvatarNoDataFallbackPreview() = GLUiTheme {
    TopNavBarCloseAvatarNoData(onCloseClick = {})
}
