package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.element.Icon
import me.greenlight.ui.token.GLUiTheme

/**
 * All previews share the SectionEmptyState group, so the tooling shows these states side by side.
 * Each call leaves out some arguments and uses the component's defaults for them.
 */
@Preview(showBackground = true, group = "SectionEmptyState")
@Composable
fun SectionEmptyStatePreview() {
    GLUiTheme {
        SectionEmptyState(
            icon = Icon.Sun,
            title = "No chores yet",
            subtitle = "Add your first chore to get started",
            primaryActionLabel = "Create",
            onPrimaryAction = {},
        )
    }
}

/**
 * Passes only icon, title and subtitle, with no action label or handler, to show the state without
 * an action.
 */
@Preview(showBackground = true, group = "SectionEmptyState")
@Composable
fun SectionEmptyStateNoActionsPreview() {
    GLUiTheme {
        SectionEmptyState(
            icon = Icon.Sun,
            title = "No chores yet",
            subtitle = "Add your first chore to get started",
        )
    }
}

@Preview(showBackground = true, group = "SectionEmptyState")
@Composable
fun SectionEmptyStateOneActionPreview() {
    GLUiTheme {
        SectionEmptyState(
            icon = Icon.Sun,
            title = "No chores yet",
            subtitle = "Add your first chore to get started",
            primaryActionLabel = "Create",
            onPrimaryAction = {},
        )
    }
}

@Preview(showBackground = true, group = "SectionEmptyState")
@Composable
fun SectionEmptyStateNoSubtitlePreview() {
    GLUiTheme {
        SectionEmptyState(
            icon = Icon.Sun,
            title = "You don't own any chores yet",
            primaryActionLabel = "Add a Chore",
            onPrimaryAction = {},
        )
    }
}

/**
 * Passes no icon, to show the layout without an illustration.
 */
@Preview(showBackground = true, group = "SectionEmptyState")
@Composable
fun SectionEmptyStateNoIllustrationPreview() {
    GLUiTheme {
        SectionEmptyState(
            title = "You don't own any chores yet",
            primaryActionLabel = "Add a Chore",
            onPrimaryAction = {},
        )
    }
}
