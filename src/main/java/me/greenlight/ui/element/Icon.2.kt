package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import me.greenlight.ui.token.GLUiTheme

val IconSizeXs = 16.dp
val IconSizeSm = 24.dp
val IconSizeMd = 32.dp

@Composable
@Preview(group = "Icons")
fun IconsPreview() {
    GLUiTheme {
    }
}

/**
 * Rendered once per value of IconPreviewDataProvider, giving Xs, Sm and Md previews.
 */
@Preview
@Composable
fun IconSizesPreview(
    @PreviewParameter(IconPreviewDataProvider::class) data: IconPreviewData,
) {
    GLUiTheme {
        // Only Xs, Sm and Md draw the calendar icon; any other size falls to else and renders an
        // empty themed frame.
        when (data.size) {
            IconSize.Xs -> Icon.Calendar.Xs()
            IconSize.Sm -> Icon.Calendar.Sm()
            IconSize.Md -> Icon.Calendar.Md()
            else -> {}
        }
    }
}

@Preview
@Composable
private fun ContentAndAssetColorWithExplicitTintPreview() {
    GLUiTheme {
    }
}

@Preview
@Composable
private fun LocalContentAndAssetColorPreview() {
    GLUiTheme {
    }
}

@Preview
@Composable
private fun NoColorConfiguredMagentaPreview() {
    GLUiTheme {
    }
}

@Preview
@Composable
private fun LocalContentColorPreview() {
    GLUiTheme {
    }
}

@Preview
@Composable
private fun SmExplicitTintPreview() {
    GLUiTheme {
    }
}
