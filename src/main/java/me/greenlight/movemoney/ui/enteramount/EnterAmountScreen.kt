/*
 * Lets the user type an amount on a keypad and returns it to the caller. The public overload
 * collects the view model's state and reacts to its one-shot UI events: a shake with haptics, a
 * finish that navigates back with the result, or haptics alone. Then it hands plain values to the
 * internal overload, which draws the layout. Keypad and Done clicks go straight back to the view
 * model. The single Animatable made here is moved by the shake effect and read by the amount
 * text's offset.
 */
package me.greenlight.movemoney.ui.enteramount

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.hapticfeedback.*
import androidx.compose.ui.platform.*
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.*
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import me.greenlight.dagger.compose.viewModelRegistry
import me.greenlight.movemoney.animation.shakeTextKeyframes
import me.greenlight.movemoney.ui.Key
import me.greenlight.movemoney.ui.Keypad
import me.greenlight.movemoney.ui.MAX_WIDTH
import me.greenlight.movemoney.v3.transfer.Disclaimer
import me.greenlight.movemoney.v3.transfer.TransferMoneyDTO
import me.greenlight.ui.Screen
import me.greenlight.ui.component.Base
import me.greenlight.ui.component.Component
import me.greenlight.ui.element.*
import me.greenlight.ui.token.GLUiTheme

@Composable
public fun EnterAmountScreen(
    modifier: Modifier = Modifier,
    // Built through the Dagger registry's assisted factory with the saved state handle.
    viewModel: EnterAmountViewModel = run {
        // The registry is read here in the composable scope because the viewModel initializer
        // lambda does not run as part of composition.
        val registry = viewModelRegistry()
        viewModel {
            registry.factory(EnterAmountViewModel.Factory::class.java).create(createSavedStateHandle())
        }
    },
    navigateBackWithResult: (EnterAmountResult) -> Unit,
    navigateBack: () -> Unit,
    onOpenUrl: (url: String) -> Unit,
) {
    // The lifecycle-aware collection stops while the lifecycle is below STARTED, and each new
    // State triggers a recomposition.
    val state: EnterAmountViewModel.State by viewModel.state.collectAsStateWithLifecycle()
    val hapticFeedback = LocalHapticFeedback.current
    // Remembered so the same Animatable lives across recompositions; it starts at 0 so the amount
    // begins unshifted.
    val amountOffsetX = remember { Animatable(0f) }
    // Events stay in state until clearEvent is called with their id, so every branch clears what
    // it handled. LaunchedEffect is keyed on the event, so it restarts only when a different event
    // arrives.
    when (val uiEvent: EnterAmountUiEvent? = state.uiEvent) {
        is EnterAmountUiEvent.ShakeAmountAnimation -> LaunchedEffect(uiEvent) {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            // animateTo suspends until the keyframes finish and ends at offset 0. The event is
            // therefore cleared only after the shake has played out.
            amountOffsetX.animateTo(0f, shakeTextKeyframes)
            viewModel.clearEvent(uiEvent.id)
        }

        is EnterAmountUiEvent.EnterAmountFinished -> {
            // This branch runs directly during composition, not inside an effect. It passes the
            // entered amount back and then clears the event by its id.
            navigateBackWithResult(EnterAmountResult(uiEvent.amount))
            viewModel.clearEvent(uiEvent.id)
        }

        // RunHapticsFeedback carries no data, so it is matched by equality rather than by type
        // check.
        EnterAmountUiEvent.RunHapticsFeedback -> LaunchedEffect(uiEvent) {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            viewModel.clearEvent(uiEvent.id)
        }

        else -> Unit
    }
    Screen {
        EnterAmountScreen(
            pageTitle = state.pageTitle,
            displayAmount = state.displayAmount,
            buttonCtaText = state.buttonCtaText,
            onKeyClick = viewModel::onKeypadKeyClicked,
            onDoneButtonClick = viewModel::onDoneButtonPressed,
            onBackClick = navigateBack,
            onOpenUrl = onOpenUrl,
            errorMessage = state.errorMessage,
            disclaimer = state.disclaimer,
            amountOffsetX = amountOffsetX,
            modifier = modifier,
        )
    }
}

/**
 * Stateless overload that takes only values and callbacks, which lets the previews below render it
 * without a view model.
 */
@Composable
internal fun EnterAmountScreen(
    pageTitle: String,
    displayAmount: String,
    buttonCtaText: String,
    onKeyClick: (key: Key) -> Unit,
    onDoneButtonClick: () -> Unit,
    onBackClick: () -> Unit,
    onOpenUrl: (url: String) -> Unit,
    errorMessage: String?,
    disclaimer: TransferMoneyDTO.Disclaimer?,
    amountOffsetX: Animatable<Float, AnimationVector1D>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Component.TopNavBar.Back.Base(
            title = pageTitle,
            onBackClick = onBackClick,
        )

        // The box fills the screen and centres the column, which is capped at MAX_WIDTH, so on
        // wide screens the content stays narrow and in the middle.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier
                    .widthIn(max = MAX_WIDTH)
                    .padding(horizontal = GLUiTheme.spacing.md),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Both this column and the Keypad have weight 1f. They split the height left over
                // after the disclaimer, spacers and button equally.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Element.Text.Display1(
                        text = displayAmount,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.offset {
                            IntOffset(
                                x = amountOffsetX.value.dp.roundToPx(),
                                y = 0,
                            )
                        },
                    )

                    when {
                        // The spacer and the negative badge appear only when the view model
                        // supplies an error message.
                        errorMessage != null -> {
                            Element.Space.Vertical.Lg()
                            Element.Badge.Negative(text = errorMessage)
                        }
                    }
                }

                when {
                    disclaimer != null -> {
                        // For Amount, the whole disclaimer is clickable only when it has a url,
                        // and the handler is remembered per onOpenUrl and url. For Standard, the
                        // highlighted text always gets a handler, which does nothing when link is
                        // null. Any other subtype draws nothing here.
                        when (disclaimer) {
                            is TransferMoneyDTO.Disclaimer.Amount -> {
                                me.greenlight.movemoney.v3.transfer.Disclaimer(
                                    style = disclaimer.style,
                                    icon = Icon.byName(disclaimer.icon),
                                    text = disclaimer.message,
                                    endText = disclaimer.description,
                                    onClick = disclaimer.url?.let { url ->
                                        remember(onOpenUrl, url) {
                                            { onOpenUrl(url) }
                                        }
                                    },
                                )
                            }

                            is TransferMoneyDTO.Disclaimer.Standard -> {
                                me.greenlight.movemoney.v3.transfer.Disclaimer(
                                    style = disclaimer.style,
                                    icon = Icon.byName(disclaimer.icon),
                                    text = disclaimer.message,
                                    highlightedText = disclaimer.linkText,
                                    onHighlightedTextClick = { disclaimer.link?.let(onOpenUrl) },
                                )
                            }

                            else -> Unit
                        }

                        // This spacer is added for every non-null disclaimer, including subtypes
                        // that draw nothing.
                        Element.Space.Vertical.Lg()
                    }
                }
                // Each key press goes unchanged to onKeyClick, which the public overload binds to
                // the view model.
                Keypad(
                    onKeyClicked = onKeyClick,
                    modifier = Modifier.weight(1f),
                )
                Element.Space.Vertical.Md()
                Element.Button.Primary.Full(
                    text = buttonCtaText,
                    onClick = onDoneButtonClick,
                    modifier = Modifier.fillMaxWidth(),
                )
                Element.Space.Vertical.Md()
            }
        }
    }
}

/**
 * Preview with no error or disclaimer; a fresh Animatable at 0 keeps the amount centred.
 */
@Preview(showBackground = true)
@Composable
private fun EnterAmountPreview() = GLUiTheme {
    EnterAmountScreen(
        pageTitle = "Enter amount",
        displayAmount = "$0.00",
        buttonCtaText = "Done",
        onBackClick = {},
        onKeyClick = {},
        onDoneButtonClick = {},
        onOpenUrl = {},
        errorMessage = null,
        disclaimer = null,
        amountOffsetX = remember { Animatable(0f) },
    )
}

/**
 * Preview with a Standard disclaimer, showing its highlighted link text; the url callback does
 * nothing here.
 */
@Preview(showBackground = true)
@Composable
private fun EnterAmountPreviewWithDisclaimer() = GLUiTheme {
    EnterAmountScreen(
        pageTitle = "Enter amount",
        displayAmount = "$0.00",
        buttonCtaText = "Done",
        onBackClick = {},
        onKeyClick = {},
        onDoneButtonClick = {},
        onOpenUrl = {},
        errorMessage = null,
        disclaimer = TransferMoneyDTO.Disclaimer.Standard(
            style = "informative",
            allowsTransfer = true,
            icon = "info",
            message = "Review the order details before placing it.",
            linkText = "View details",
            link = "https://app.example",
        ),
        amountOffsetX = remember { Animatable(0f) },
    )
}
