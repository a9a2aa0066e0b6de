package me.greenlight.learn.ui.view.flyup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.greenlight.learn.R
import me.greenlight.learn.glui.LearnComponent
import me.greenlight.learn.glui.LearnComposeTheme
import me.greenlight.learn.glui.LocalButtonBackgroundColor
import me.greenlight.learn.glui.Button
import me.greenlight.ui.component.Button
import me.greenlight.ui.component.Component
import me.greenlight.ui.element.Body1
import me.greenlight.ui.element.Display3
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.LocalContentColor
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.RemoteImage
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.Xl
import me.greenlight.ui.element.Xxl
import me.greenlight.ui.token.GLUiTheme

@Preview(showBackground = true)
@Composable
private fun BaseBottomSheetPreview() {
    LearnComposeTheme {
    }
}

/**
 * The string resource receives the position and the text. Each row is preceded by a small spacer.
 */
@Composable
private fun InstructionItem(index: Int, instruction: String, modifier: Modifier = Modifier) {
    Element.Space.Vertical.Sm()
    Element.Text.Body1(
        text = stringResource(R.string.quest_reward_instruction_item, index, instruction),
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = GLUiTheme.spacing.lg),
        textAlign = TextAlign.Left
    )
}

/**
 * Bottom sheet showing a reward image, a list of numbered instructions, the terms text and a share button.
 * @param topText title of the [Component.TopNavBar] at the top
 * @param actionText text for the [Component.TopNavBar] action button
 * @param instructionTitle title shown above the [instructions]
 * @param instructions items to be displayed, each prefixed with its position
 * @param termsTag annotation tag looked up in [termsText] when it is clicked
 * @param buttonText text for the button at the bottom of the sheet
 * @param onShareClick will be called when the bottom button is pressed
 * @param onCloseClick will be called when the close icon of [Component.TopNavBar] is pressed
 * @param onSaveClick will be called when the action text in [Component.TopNavBar] is pressed
 * @param onTermsClick will be called with the annotation item found under the clicked terms text
 */
@Composable
fun RedeemBottomSheet(
    imageUrl: String,
    contentDescription: String,
    topText: String,
    actionText: String,
    buttonText: String,
    termsTag: String,
    termsText: AnnotatedString,
    instructionTitle: String,
    instructions: List<String>,
    onSaveClick: () -> Unit,
    onShareClick: () -> Unit,
    onCloseClick: () -> Unit,
    onTermsClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {

    // Lets the list's scrolling cooperate with a View-based nested-scrolling parent, such as a
    // hosting bottom sheet, instead of consuming all drag gestures itself.
    Column(
        modifier = modifier.nestedScroll(rememberNestedScrollInteropConnection()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The weight gives the list all height left after the button and bottom spacer, so the
        // button stays pinned below while the list scrolls.
        LazyColumn(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The nav bar, image and title form one list item, so they scroll away together with
            // the instructions.
            item {
                Component.TopNavBar.Close.Button(
                    title = topText,
                    buttonText = actionText,
                    onCloseClick = onCloseClick,
                    onButtonClick = onSaveClick
                )
                Element.Space.Vertical.Md()
                RemoteImage(
                    url = imageUrl,
                    contentDescription = contentDescription,
                    modifier = Modifier
                        .height(400.dp)
                        .fillMaxWidth()
                        .padding(horizontal = GLUiTheme.spacing.lg),
                    contentScale = ContentScale.Fit
                )
                Element.Space.Vertical.Lg()
                Element.Text.Display3(
                    text = instructionTitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = GLUiTheme.spacing.lg),
                    textAlign = TextAlign.Left
                )
            }

            // Rows are numbered from 1, so index 0 is shown as "1". An empty list adds no rows,
            // but the title above still shows.
            items(instructions.size) {
                InstructionItem(index = it + 1, instruction = instructions[it])
            }

            item {
                Element.Space.Vertical.Md()
                CompositionLocalProvider(
                    LocalContentColor provides colorResource(
                        id = R.color.parent_visibility_lesson_date_color
                    )
                ) {
                    ClickableText(
                        text = termsText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = GLUiTheme.spacing.lg),
                        onClick = { offset ->
                            termsText.getStringAnnotations(
                                tag = termsTag,
                                start = offset,
                                end = offset
                            ).firstOrNull()?.let { annotation ->
                                onTermsClick(annotation.item)
                            }
                        }
                    )
                }
                Element.Space.Vertical.Xl()
            }
        }
        // These colors apply only to the share button. The list above keeps the theme defaults.
        CompositionLocalProvider(
            LocalButtonBackgroundColor provides GLUiTheme.colors.secondary,
            LocalContentColor provides GLUiTheme.colors.onSecondary
        ) {
            // The third argument is the click handler.
            LearnComponent.button(
                text = buttonText,
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = GLUiTheme.spacing.lg),
                onShareClick
            )
        }

        // Sits outside the list, so this gap below the button never scrolls.
        Element.Space.Vertical.Xxl()
    }
}
