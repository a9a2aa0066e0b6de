package me.greenlight.ui.pattern

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import me.greenlight.ui.pattern.internal.Size
import me.greenlight.ui.pattern.internal.SizeProvider
import me.greenlight.ui.token.GLUiTheme

/**
 * SizeProvider supplies the Size values, and the tool renders one preview frame per value. A Size
 * added to the provider needs a matching branch in each of these `when` blocks.
 */
@Preview(showBackground = true, group = "Content.Base.Detail")
@Composable
fun ContentBaseDetailPreview(
    @PreviewParameter(SizeProvider::class)
    size: Size,
) {
    GLUiTheme {
        when (size) {
            // Each text names its variant, so a frame in the preview pane shows which pattern it
            // renders.
            Size.Sm -> Pattern.Content.Base.Detail.Sm(
                text = "Base.Detail.Sm",
                subtitle = "Subtitle",
            )
            Size.Md -> Pattern.Content.Base.Detail.Md(
                text = "Base.Detail.Md",
                subtitle = "Subtitle",
            )
            Size.Lg -> Pattern.Content.Base.Detail.Lg(
                text = "Base.Detail.Lg",
                subtitle = "Subtitle",
            )
        }
    }
}

@Preview(showBackground = true, group = "Content.Base.Description")
@Composable
fun ContentBaseDescriptionPreview(
    @PreviewParameter(SizeProvider::class)
    size: Size,
) {
    GLUiTheme {
        when (size) {
            Size.Sm -> Pattern.Content.Base.Description.Sm(
                text = "Base.Description.Sm",
                subtitle = "Subtitle",
                description = "Description",
            )
            Size.Md -> Pattern.Content.Base.Description.Md(
                text = "Base.Description.Md",
                subtitle = "Subtitle",
                description = "Description",
            )
            Size.Lg -> Pattern.Content.Base.Description.Lg(
                text = "Base.Description.Lg",
                subtitle = "Subtitle",
                description = "Description",
            )
        }
    }
}

/**
 * The null-subtitle and blank-subtitle previews share this group with the base one, so filtering
 * by it shows the set together. Keeping null and "" as separate cases makes any difference in how
 * the pattern handles the two visible side by side.
 */
@Preview(showBackground = true, group = "Content.Base.Description")
@Composable
fun ContentBaseDescriptionNullSubtitlePreview(
    @PreviewParameter(SizeProvider::class)
    size: Size,
) {
    GLUiTheme {
        when (size) {
            Size.Sm -> Pattern.Content.Base.Description.Sm(
                text = "Base.Description.Sm null subtitle",
                subtitle = null,
                description = "Description",
            )
            Size.Md -> Pattern.Content.Base.Description.Md(
                text = "Base.Description.Md null subtitle",
                subtitle = null,
                description = "Description",
            )
            Size.Lg -> Pattern.Content.Base.Description.Lg(
                text = "Base.Description.Lg null subtitle",
                subtitle = null,
                description = "Description",
            )
        }
    }
}

/**
 * An empty string is a separate case from null. Keep both previews if subtitle handling changes.
 */
@Preview(showBackground = true, group = "Content.Base.Description")
@Composable
fun ContentBaseDescriptionBlankSubtitlePreview(
    @PreviewParameter(SizeProvider::class)
    size: Size,
) {
    GLUiTheme {
        when (size) {
            Size.Sm -> Pattern.Content.Base.Description.Sm(
                text = "Base.Description.Sm blank subtitle",
                subtitle = "",
                description = "Description",
            )
            Size.Md -> Pattern.Content.Base.Description.Md(
                text = "Base.Description.Md blank subtitle",
                subtitle = "",
                description = "Description",
            )
            Size.Lg -> Pattern.Content.Base.Description.Lg(
                text = "Base.Description.Lg blank subtitle",
                subtitle = "",
                description = "Description",
            )
        }
    }
}

/**
 * Tldr takes only text, so these previews pass no subtitle or description.
 */
@Preview(showBackground = true, group = "Content.Base.Tldr")
@Composable
fun ContentBaseTldrPreview(
    @PreviewParameter(SizeProvider::class)
    size: Size,
) {
    GLUiTheme {
        when (size) {
            Size.Sm -> Pattern.Content.Base.Tldr.Sm(
                text = "Base.Tldr.Sm",
            )
            Size.Md -> Pattern.Content.Base.Tldr.Md(
                text = "Base.Tldr.Md",
            )
            Size.Lg -> Pattern.Content.Base.Tldr.Lg(
                text = "Base.Tldr.Lg",
            )
        }
    }
}
