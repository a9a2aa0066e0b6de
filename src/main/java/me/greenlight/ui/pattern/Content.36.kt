package me.greenlight.ui.pattern

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Illustration
import me.greenlight.ui.pattern.internal.NotSupportedPattern
import me.greenlight.ui.pattern.internal.Position
import me.greenlight.ui.pattern.internal.Size
import me.greenlight.ui.pattern.internal.SizePosition
import me.greenlight.ui.pattern.internal.SizePositionProvider
import me.greenlight.ui.token.GLUiTheme

// Preview

@Composable
@Preview(group = "Content.Illustrated.Description", showBackground = true)
internal fun ContentIllustratedDescriptionPreview(
    @PreviewParameter(provider = SizePositionProvider::class) data: SizePosition
) {
    GLUiTheme {
        // Each size and position pair maps to exactly one variant. Any size or position not listed
        // falls to an empty else branch, and that preview stays blank.
        when (data.size) {
            Size.Sm -> {
                when (data.position) {
                    Position.Start -> {
                        // The first argument repeats the variant's path, so the sample text
                        // differs between tiles. The subtitle, description and illustration are
                        // the same in every variant, which keeps the differences down to size and
                        // position.
                        Pattern.Content.Illustrated.Description.Sm.Start(
                            "Illustrated.Description.Sm.Start",
                            "Subtitle",
                            "Description",
                            Illustration.CarCollisionTeal
                        )
                    }

                    Position.End -> {
                        Pattern.Content.Illustrated.Description.Sm.End(
                            "Illustrated.Description.Sm.End",
                            "Subtitle",
                            "Description",
                            Illustration.CarCollisionTeal
                        )
                    }

                    else -> {}
                }
            }

            Size.Md -> {
                when (data.position) {
                    Position.Start -> {
                        Pattern.Content.Illustrated.Description.Md.Start(
                            "Illustrated.Description.Md.Start",
                            "Subtitle",
                            "Description",
                            Illustration.CarCollisionTeal
                        )
                    }

                    Position.End -> {
                        Pattern.Content.Illustrated.Description.Md.End(
                            "Illustrated.Description.Md.End",
                            "Subtitle",
                            "Description",
                            Illustration.CarCollisionTeal
                        )
                    }

                    else -> {}
                }
            }

            Size.Lg -> {
                when (data.position) {
                    Position.Start -> {
                        Pattern.Content.Illustrated.Description.Lg.Start(
                            "Illustrated.Description.Lg.Start",
                            "Subtitle",
                            "Description",
                            Illustration.CarCollisionTeal
                        )
                    }

                    Position.End -> {
                        Pattern.Content.Illustrated.Description.Lg.End(
                            "Illustrated.Description.Lg.End",
                            "Subtitle",
                            "Description",
                            Illustration.CarCollisionTeal
                        )
                    }

                    else -> {}
                }
            }

            else -> {}
        }
    }
}

/**
 * Each SizePosition from the provider becomes its own preview, so this function renders once per
 * size and position pair, including the pairs that only show a placeholder.
 */
@Composable
@Preview(group = "Content.Icon.Tldr", showBackground = true)
internal fun ContentIconTldrPreview(
    @PreviewParameter(provider = SizePositionProvider::class) data: SizePosition
) {
    GLUiTheme {
        when (data.size) {
            Size.Sm -> {
                when (data.position) {
                    Position.Start -> {
                        // Tldr is called directly without a size level, and it takes only the text
                        // and the icon, with no subtitle or description.
                        Pattern.Content.Icon.Tldr.Start(
                            "Icon.Tldr.Start",
                            Icon.InfoCircleFilled,
                        )
                    }

                    Position.End -> {
                        Pattern.Content.Icon.Tldr.End(
                            "Icon.Tldr.End",
                            Icon.InfoCircleFilled,
                        )
                    }

                    else -> {}
                }
            }

            Size.Md -> {
                // Icon.Tldr has no size levels, so only Sm renders it; Md and Lg show a
                // placeholder whose label is the group name with the position's string form
                // appended.
                NotSupportedPattern(
                    "ContentIconTldrMd${data.position}"
                )
            }

            Size.Lg -> {
                NotSupportedPattern(
                    "ContentIconTldrLg${data.position}"
                )
            }

            else -> {}
        }
    }
}

@Composable
@Preview(group = "Content.Icon.Detail", showBackground = true)
internal fun ContentIconDetailPreview(
    @PreviewParameter(provider = SizePositionProvider::class) data: SizePosition
) {
    GLUiTheme {
        when (data.size) {
            Size.Sm -> {
                when (data.position) {
                    Position.Start -> {
                        Pattern.Content.Icon.Detail.Sm.Start(
                            "Icon.Detail.Sm.Start",
                            "Subtitle",
                            Icon.InfoCircleFilled,
                        )
                    }

                    Position.End -> {
                        Pattern.Content.Icon.Detail.Sm.End(
                            "Icon.Detail.Sm.End",
                            "Subtitle",
                            Icon.InfoCircleFilled,
                        )
                    }

                    else -> {}
                }
            }

            Size.Md -> {
                // Icon.Detail exists only at Sm, so Md and Lg show a placeholder labelled with the
                // size and the position's string form instead of being left blank.
                NotSupportedPattern(
                    "ContentIconDetailMd${data.position}"
                )
            }

            Size.Lg -> {
                NotSupportedPattern(
                    "ContentIconDetailLg${data.position}"
                )
            }

            else -> {}
        }
    }
}
