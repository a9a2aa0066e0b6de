/*
 * Builds a quest "fly up" dialog in Compose. QuestInfoFlyUp maps a Quest fragment's fields onto
 * FlyUpContent, inside a Dialog on a rounded Surface. FlyUpContent stacks a banner image, title,
 * body, an optional progress row, a primary button and an optional text link. ProgressComponent
 * draws progress with a platform SeekBar hosted through AndroidView. Both dismissing the dialog
 * and tapping the bottom link call the same onDismissRequest callback.
 */
package me.greenlight.learn.ui.segment.flyup

import android.widget.SeekBar
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import me.greenlight.learn.ConfigManager
import me.greenlight.learn.R
import me.greenlight.learn.data.graphql.fragment.Quest
import me.greenlight.learn.glui.LearnComponent
import me.greenlight.learn.glui.LearnComposeTheme
import me.greenlight.learn.glui.LocalButtonBackgroundColor
import me.greenlight.ui.element.Body1
import me.greenlight.ui.element.Display3
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.RemoteImage
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.Surface
import me.greenlight.ui.element.Title3
import me.greenlight.ui.element.Title4
import me.greenlight.ui.element.Xs
import me.greenlight.ui.element.LocalContentColor
import me.greenlight.ui.token.GLUiTheme

/**
 * Lays out the fly-up body as one centred column with 20dp padding. The caller decides whether the
 * progress row and the bottom link appear, so the same layout serves both the full and the simple
 * variant. Button taps are passed straight to the callbacks.
 */
@Composable
internal fun FlyUpContent(
    imageUrl: String,
    contentDescription: String,
    title: String,
    body: String,
    progress: Int,
    maxProgress: Int,
    buttonText: String,
    isBottomButtonVisible: Boolean,
    isProgressVisible: Boolean,
    onButtonClick: () -> Unit,
    onBottomButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The banner is fixed at 200dp tall and cropped, so images of any aspect ratio fill the
        // full width.
        RemoteImage(
            url = imageUrl,
            contentDescription = contentDescription,
            modifier = Modifier
                .height(200.dp)
                .fillMaxWidth(),
            contentScale = ContentScale.Crop
        )

        Element.Space.Vertical.Md()

        Element.Text.Display3(
            title,
            textAlign = TextAlign.Center
        )

        Element.Space.Vertical.Xs()

        Element.Text.Title4(
            body,
            textAlign = TextAlign.Center
        )

        Element.Space.Vertical.Md()

        // The large spacer after the progress row is inside this check, so when progress is hidden
        // the button follows the body after only the medium gap.
        if (isProgressVisible) {
            ProgressComponent(progress = progress, maxProgress = maxProgress)
            Element.Space.Vertical.Lg()
        }

        // The secondary button colours apply only inside this scope, so the bottom link below
        // keeps the surrounding content colour.
        CompositionLocalProvider(
            LocalButtonBackgroundColor provides GLUiTheme.colors.secondary,
            LocalContentColor provides GLUiTheme.colors.onSecondary
        ) {
            LearnComponent.button(
                text = buttonText,
                modifier = Modifier,
                action = onButtonClick
            )
        }

        // The spacer sits inside this branch, so hiding the link leaves no trailing gap below the
        // button.
        if (isBottomButtonVisible) {
            Element.Space.Vertical.Lg()

            // The whole text element is the click target, and a tap forwards to
            // onBottomButtonClick.
            Element.Text.Body1(
                text = stringResource(R.string.quest_fly_up_not_now),
                modifier = Modifier
                    .clickable {
                        onBottomButtonClick()
                    }
            )
        }
    }
}

/**
 * Previews the layout inside the Learn theme with both optional sections shown, using sample data
 * of 3 of 10 tasks.
 */
@Preview(showBackground = true)
@Composable
fun FlyUpPreview() {
    LearnComposeTheme {
        FlyUpContent(
            imageUrl = "https://images.pexels.com/photos/6370389/pexels-photo-6370389.jpeg?auto=compress&cs=tinysrgb&dpr=2&h=750&w=1260",
            contentDescription = "fly up preview",
            title = "Solve side quest",
            body = "This is a fly up dialog for side quest",
            progress = 3,
            maxProgress = 10,
            buttonText = "Start Experience",
            isBottomButtonVisible = true,
            isProgressVisible = true,
            onButtonClick = {},
            onBottomButtonClick = {},
        )
    }
}

/**
 * Shows the same sample inside the base GLUiTheme instead of the Learn theme, so the two
 * renderings can be compared.
 */
@Preview(showBackground = true)
@Composable
fun FlyUpPreviewSimple() {
    GLUiTheme {
        FlyUpContent(
            imageUrl = "https://images.pexels.com/photos/6370389/pexels-photo-6370389.jpeg?auto=compress&cs=tinysrgb&dpr=2&h=750&w=1260",
            contentDescription = "fly up preview",
            title = "Solve side quest",
            body = "This is a fly up dialog for side quest",
            progress = 3,
            maxProgress = 10,
            buttonText = "Start Experience",
            isBottomButtonVisible = true,
            isProgressVisible = true,
            onButtonClick = {},
            onBottomButtonClick = {},
        )
    }
}

/**
 * Shows progress as a bar plus a "progress/max" label in one row, centred vertically.
 */
@Composable
private fun ProgressComponent(
    modifier: Modifier = Modifier,
    progress: Int,
    maxProgress: Int
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Read-only seek bar showing the quest progress
        AndroidView(
            factory = { context ->
                SeekBar(context).apply {
                    // Max is set before the progress value, so the value is measured against the
                    // quest's total; for example, 3 with max 10 fills 30% of the track.
                    max = maxProgress
                    setPadding(0, 0, 0, 0)
                    progressDrawable = ContextCompat.getDrawable(context, R.drawable.quest_seek_bar)
                    setProgress(progress)
                    // Disabling the bar keeps users from dragging the thumb, so it only displays a
                    // value.
                    isEnabled = false
                    // With splitTrack off, the track is drawn continuously beneath the thumb and
                    // is not cut around it.
                    splitTrack = false
                    thumb = ContextCompat.getDrawable(context, R.drawable.quest_thumb)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(20.dp)
                .weight(5f)
        )

        Element.Space.Horizontal.Sm()

        // Formats the quest_fly_up_progress string with both numbers, for example 3 and 10.
        Element.Text.Title3(
            stringResource(
                R.string.quest_fly_up_progress,
                progress,
                maxProgress
            ),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Shows quest details in a dialog, always themed with the DEFAULT game mode. The modifier only
 * clips and styles the Surface, and the content receives a plain Modifier.
 */
@Composable
fun QuestInfoFlyUp(
    modifier: Modifier = Modifier,
    questData: Quest,
    contentDescription: String = "",
    isBottomButtonVisible: Boolean = false,
    onButtonClick: () -> Unit,
    onDismissRequest: () -> Unit,
    properties: DialogProperties = DialogProperties()
)  = LearnComposeTheme(gameMode = ConfigManager.GameModes.DEFAULT) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties
    ) {
        // Clipping to an 8dp rounded shape gives the dialog's surface rounded corners.
        Surface(
            color = GLUiTheme.colors.screenSurface,
            modifier = modifier.clip(RoundedCornerShape(8.dp))
        ) {
            FlyUpContent(
                imageUrl = questData.bannerImage,
                contentDescription = contentDescription,
                title = questData.callToActionTitle,
                body = questData.description,
                progress = questData.completedTasks,
                maxProgress = questData.totalTasks,
                buttonText = questData.callToAction,
                isBottomButtonVisible = isBottomButtonVisible,
                isProgressVisible = questData.completedTasks > 0,
                onButtonClick = onButtonClick,
                onBottomButtonClick = onDismissRequest,
                modifier = Modifier
            )
        }
    }
}
