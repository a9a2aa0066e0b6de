package me.greenlight.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.token.GLUiTheme
import me.greenlight.ui.token.greenlightDarkColors

/**
 * Each single-case preview sets every parameter explicitly, so its output does not depend on
 * default values.
 */
@Composable
@Preview(showBackground = true)
fun NotificationBannerPreview() = GLUiTheme {
    // The long title is there to show how wrapping behaves with isScrollable set to true.
    Component.notificationBanner(
        isScrollable = true,
        title = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Donec semper massa eget odio aliquet efficitur. In vulputate lacus neque, ut dapibus risus pretium maximus. Nulla vel nulla id felis pretium mollis.",
        subtitle = null,
        startImageResourceIdName = null,
        endImageResourceIdName = null,
        onTap = {},
        onEndImageTap = {},
        colorKey = "accent",
    )
}

@Composable
@Preview(showBackground = true)
fun NotificationBannerWithSubtitlePreview() = GLUiTheme {
    Component.notificationBanner(
        isScrollable = true,
        title = "My title",
        subtitle = "My Subtitle",
        startImageResourceIdName = null,
        endImageResourceIdName = null,
        onTap = {},
        onEndImageTap = {},
        colorKey = "accent",
    )
}

@Composable
@Preview(showBackground = true)
fun NotificationBannerWithStartIconPreview() = GLUiTheme {
    Component.notificationBanner(
        isScrollable = true,
        title = "My title",
        subtitle = null,
        startImageResourceIdName = "ic_diamond",
        endImageResourceIdName = null,
        onTap = {},
        onEndImageTap = {},
        colorKey = "positive",
    )
}

@Composable
@Preview(showBackground = true)
fun NotificationBannerWithDismissIconPreview() = GLUiTheme {
    Component.notificationBanner(
        isScrollable = true,
        title = "My title",
        subtitle = null,
        startImageResourceIdName = "ic_diamond",
        endImageResourceIdName = "ic_x",
        onTap = {},
        onEndImageTap = {},
        colorKey = "secondary",
    )
}

@Composable
@Preview(showBackground = true)
fun NotificationBannerWithFullDataPreview() = GLUiTheme {
    Component.notificationBanner(
        isScrollable = true,
        title = "My title",
        subtitle = "My Subtitle",
        startImageResourceIdName = "ic_cash_back",
        endImageResourceIdName = null,
        onTap = {},
        onEndImageTap = {},
        colorKey = "positive",
    )
}

@Composable
@Preview(showBackground = true)
private fun NotificationBannerPreviews() = GLUiTheme {
    NotificationBannerPermutations()
}

@Composable
@Preview(showBackground = true)
private fun DarkModeNotificationBannerPreviews() = GLUiTheme(colors = greenlightDarkColors()) {
    NotificationBannerPermutations()
}

@Composable
@Suppress("LongMethod")
private fun NotificationBannerPermutations() = Column(
    verticalArrangement = Arrangement.spacedBy(GLUiTheme.spacing.xs),
) {
    // Calls here leave out isScrollable and some image names, so they use notificationBanner's
    // default values for those parameters.
    Component.notificationBanner(
        title = "My title",
        subtitle = null,
        startImageResourceIdName = null,
        onTap = {},
        onEndImageTap = {},
        colorKey = "accent",
    )

    Component.notificationBanner(
        title = "My title",
        subtitle = null,
        startImageResourceIdName = "ic_diamond",
        onTap = {},
        onEndImageTap = {},
        colorKey = "positive",
    )

    Component.notificationBanner(
        title = "My title",
        subtitle = null,
        startImageResourceIdName = "ic_diamond",
        endImageResourceIdName = "ic_x",
        onTap = {},
        onEndImageTap = {},
        colorKey = "secondary",
    )

    Component.notificationBanner(
        title = "My title",
        subtitle = "My Subtitle",
        onTap = {},
        onEndImageTap = {},
        colorKey = "accent",
    )

    Component.notificationBanner(
        title = "My title",
        subtitle = "My Subtitle",
        startImageResourceIdName = "ic_cash_back",
        onTap = {},
        onEndImageTap = {},
        colorKey = "positive",
    )

    Component.notificationBanner(
        title = "My title d",
        subtitle = "My Subtitle",
        startImageResourceIdName = "ic_cash_back",
        endImageResourceIdName = "ic_x",
        onTap = {},
        onEndImageTap = {},
        colorKey = "secondary",
    )
}
