/*
 * Runs a Compose withdraw flow. WithdrawFlow gets injected dependencies, provides the toaster,
 * analytics and view model registry, and then renders Withdraw with a dagger view model. Withdraw
 * loads info once and collects view model state. It handles one-off uiEvents (toasts, or finishing
 * through the back dispatcher) and clears each by its id. It then picks a screen by the state's
 * subtype. Data slides between destination selection and an amount scaffold, shakes the amount on
 * request and sends screen impressions on resume. The transition helpers share one tween duration
 * and easing.
 */
@file:OptIn(ExperimentalAnimationApi::class)

package me.greenlight.movemoney.v2.withdraw

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import me.greenlight.common.extensions.getActivity
import me.greenlight.dagger.compose.WithViewModelRegistry
import me.greenlight.dagger.compose.daggerViewModel
import me.greenlight.movemoney.animation.shakeTextKeyframes
import me.greenlight.movemoney.di.MoveMoneyInjectionViewModel
import me.greenlight.movemoney.ui.Key
import me.greenlight.movemoney.ui.amount.AmountScaffold
import me.greenlight.movemoney.v2.destination.DestinationAccountSelection
import me.greenlight.movemoney.v2.withdraw.analytics.WithdrawAnalytics
import me.greenlight.movemoney.v2.withdraw.data.Account
import me.greenlight.platform.foundation.Toaster
import me.greenlight.platform.foundation.compose.LocalAnalytics
import me.greenlight.platform.foundation.compose.LocalToaster
import me.greenlight.platform.foundation.compose.WithFoundation
import me.greenlight.ui.component.Base
import me.greenlight.ui.component.Component
import me.greenlight.ui.component.Connection
import me.greenlight.ui.token.GLUiTheme

/**
 * Duration in milliseconds for the horizontal screen slides, and the default for
 * amountScaffoldTransitionSpec.
 */
private const val WITHDRAW_SCREEN_ANIMATION_DURATION = 300

/**
 * Turns view model state into UI. User actions go back to the view model, and completion, info,
 * link and support requests go to the caller's callbacks.
 */
@Composable
private fun Withdraw(
    modifier: Modifier = Modifier,
    onWithdrawComplete: (status: String, message: String) -> Unit,
    onWithdrawInfoClick: (title: String) -> Unit,
    onLinkAccountClick: () -> Unit,
    onContactSupportClick: () -> Unit,
    viewModel: WithdrawViewModel,
) {
    // Keyed on Unit, so loadInfo runs once each time Withdraw enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadInfo()
    }
    val context = LocalContext.current
    val analytics = LocalAnalytics.current
    // A null activity means the toast branches below show nothing, but they still clear their
    // event.
    val activity: Activity? = context.getActivity()
    val state by viewModel.state.collectAsStateWithLifecycle()

    // One-off UI events are cleared on the view model once handled
    val uiEvent = state.uiEvent
    // Each event's LaunchedEffect is keyed on the event, so a new event instance restarts it even
    // if an earlier effect was still running.
    when (uiEvent) {
        is ShowRejectedToast -> {
            // CompositionLocals can only be read during composition, so the toaster is captured
            // here for use inside the coroutine.
            val toaster = LocalToaster.current
            LaunchedEffect(uiEvent) {
                WithdrawAnalytics.impressRejectedToastFailure(analytics)
                if (activity != null) {
                    toaster.showToast(
                        activity,
                        Toaster.ToastMessage.error(uiEvent.message)
                    )
                }
                viewModel.clearEvent(uiEvent.id)
            }
        }
        is ShowErrorToast -> {
            val toaster = LocalToaster.current
            // The message is computed during composition, and the effect shows that value.
            val message = uiEvent.message()
            LaunchedEffect(uiEvent) {
                WithdrawAnalytics.impressToastFailure(analytics)
                if (activity != null) {
                    toaster.showToast(
                        activity,
                        Toaster.ToastMessage.error(message)
                    )
                }
                viewModel.clearEvent(uiEvent.id)
            }
        }
        is FinishFlow -> {
            // onBackPressed goes to the topmost enabled callback. While Data's BackHandler is
            // enabled, this reaches navigateBack instead of an outer handler. With no dispatcher
            // owner, nothing is dispatched, but the event is still cleared.
            val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
            LaunchedEffect(uiEvent) {
                dispatcher?.onBackPressed()
                viewModel.clearEvent(uiEvent.id)
            }
        }
        else -> Unit
    }

    // The state is a delegated local, so Kotlin cannot smart-cast it, and each branch below casts
    // explicitly.
    when (state) {
        is WithdrawViewModel.State.Loading -> Loading(modifier)
        is WithdrawViewModel.State.Initialized -> { }
        is WithdrawViewModel.State.Error -> Component.Error.Connection(viewModel::loadInfo, {}, modifier)
        is WithdrawViewModel.State.NoEligibleAccount -> {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // An empty title with a back arrow that asks the view model to navigate back.
                Component.TopNavBar.Back.Base("", { viewModel.navigateBack() })
                // Both the CTA and the top bar back arrow call navigateBack.
                NoEligibleAccountScreen(
                    pageTitle = (state as WithdrawViewModel.State.NoEligibleAccount).pageTitle,
                    pageSubtitle = (state as WithdrawViewModel.State.NoEligibleAccount).pageSubtitle,
                    destinations = (state as WithdrawViewModel.State.NoEligibleAccount).destinations,
                    helpTitle = (state as WithdrawViewModel.State.NoEligibleAccount).helpTitle,
                    helpText = (state as WithdrawViewModel.State.NoEligibleAccount).helpText,
                    helpCustomerSupportText = (state as WithdrawViewModel.State.NoEligibleAccount).helpCustomerSupportText,
                    ctaText = (state as WithdrawViewModel.State.NoEligibleAccount).ctaText,
                    onContactSupportClick = onContactSupportClick,
                    onCtaClick = { viewModel.navigateBack() },
                    modifier = Modifier.padding(
                        start = GLUiTheme.spacing.lg,
                        end = GLUiTheme.spacing.lg,
                        bottom = GLUiTheme.spacing.lg,
                    )
                )
            }
        }
        is WithdrawViewModel.State.NoLinkedAccount -> {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Component.TopNavBar.Back.Base("", { viewModel.navigateBack() })
                NoLinkedAccountScreen(
                    pageTitle = (state as WithdrawViewModel.State.NoLinkedAccount).pageTitle,
                    linkAccountTitle = (state as WithdrawViewModel.State.NoLinkedAccount).linkAccountTitle,
                    linkAccountSubtitle = (state as WithdrawViewModel.State.NoLinkedAccount).linkAccountSubtitle,
                    linkAccountCtaText = (state as WithdrawViewModel.State.NoLinkedAccount).linkAccountCtaText,
                    helpTitle = (state as WithdrawViewModel.State.NoLinkedAccount).helpTitle,
                    helpText = (state as WithdrawViewModel.State.NoLinkedAccount).helpText,
                    helpCustomerSupportText = (state as WithdrawViewModel.State.NoLinkedAccount).helpCustomerSupportText,
                    onLinkAccountClick = onLinkAccountClick,
                    onContactSupportClick = onContactSupportClick,
                    modifier = Modifier.padding(
                        start = GLUiTheme.spacing.lg,
                        end = GLUiTheme.spacing.lg,
                        bottom = GLUiTheme.spacing.lg,
                    )
                )
            }
        }
        is WithdrawViewModel.State.Data -> {
            // Keypad keys map to amount edits: Back removes the last entry, DecimalPoint adds a
            // point, and Digit appends its number.
            Data(
                state as WithdrawViewModel.State.Data,
                navigate = { viewModel.navigate(it) },
                navigateBack = { viewModel.navigateBack() },
                onWithdrawInfoClick = onWithdrawInfoClick,
                onKeyClick = { key ->
                    when (key) {
                        is Key.Back -> viewModel.removeLast()
                        is Key.DecimalPoint -> viewModel.addDecimalPoint()
                        is Key.Digit -> viewModel.addAmountDigit(key.num)
                    }
                },
                onDestinationSelected = { viewModel.setDestination(it) },
                onWithdrawClick = { viewModel.requestWithdraw() },
                clearEvent = { viewModel.clearEvent(it) },
                modifier = modifier,
            )
        }
        is WithdrawViewModel.State.Complete -> {
            // Keyed on the state, so the completion callback runs again only when state changes to
            // a different value.
            LaunchedEffect(state) {
                val complete = state as WithdrawViewModel.State.Complete
                onWithdrawComplete(complete.status, complete.message)
            }
        }
    }
}

/**
 * Shows the destination screen or the amount scaffold based on state.screen, and runs the shake
 * animation and screen impressions for the current Data state.
 */
@Composable
private fun Data(
    state: WithdrawViewModel.State.Data,
    navigate: (screen: WithdrawScreen) -> Unit,
    navigateBack: () -> Unit,
    onWithdrawInfoClick: (title: String) -> Unit,
    onKeyClick: (key: Key) -> Unit,
    onDestinationSelected: (destination: Account.Destination) -> Unit,
    onWithdrawClick: () -> Unit,
    clearEvent: (id: Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    val analytics = LocalAnalytics.current
    // Kept across recompositions. The shake keyframes end at 0f, so the amount comes back to rest
    // after each shake.
    val amountOffsetX = remember { Animatable(0f) }

    val hapticFeedback = LocalHapticFeedback.current
    state.uiEvent?.let { uiEvent ->
        if (uiEvent is ShakeAmountAnimation) {
            LaunchedEffect(uiEvent) {
                // animateTo suspends until the shake finishes, so the haptic pulse follows the
                // animation and the event is cleared only after both.
                amountOffsetX.animateTo(0f, shakeTextKeyframes)
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                clearEvent(uiEvent.id)
            }
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Restarts only when the screen changes. repeatOnLifecycle sends the impression again each
    // time the lifecycle returns to RESUMED while on the same screen.
    LaunchedEffect(state.screen) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // The block captures the state present when the effect started. Later Data values on
            // the same screen are not seen here until the screen changes.
            impressScreenOnResume(analytics, state)
        }
    }

    // Disabled on DestinationSelection, so system back there falls through to outer handlers. On
    // every other screen, back calls navigateBack.
    BackHandler(
        enabled = state.screen != WithdrawScreen.DestinationSelection,
        onBack = navigateBack,
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The top bar's back arrow always calls navigateBack, including on destination selection,
        // where system back does not.
        Component.TopNavBar.Back.Base(state.topNavTitle, navigateBack)

        // Both AnimatedVisibility children are stacked in one Box, so during a switch the outgoing
        // and incoming screens overlap while they slide.
        Box(contentAlignment = Alignment.TopStart) {
            // The qualified call picks the top-level AnimatedVisibility, not the ColumnScope
            // extension that the outer Column's implicit receiver would otherwise resolve.
            androidx.compose.animation.AnimatedVisibility(
                visible = state.screen == WithdrawScreen.DestinationSelection,
                enter = screenInFromStart(),
                exit = screenOutToStart(),
            ) {
                // Next moves to Keypad. Destination choices go straight to the view model through
                // onDestinationSelected.
                DestinationAccountSelection(
                    title = state.destinationPageTitle,
                    ctaText = state.destinationSelectionCtaText,
                    selectedDestination = state.selectedDestination,
                    destinations = state.destinations,
                    onDestinationClicked = onDestinationSelected,
                    onNextClicked = { navigate(WithdrawScreen.Keypad) },
                    modifier = Modifier.fillMaxSize(),
                )
            }

            // Visible for every screen other than DestinationSelection. Keypad, Review and any
            // later screen share this one scaffold, and changes among them do not trigger these
            // slides.
            androidx.compose.animation.AnimatedVisibility(
                visible = state.screen != WithdrawScreen.DestinationSelection,
                enter = screenInFromEnd(),
                exit = screenOutToEnd(),
            ) {
                // AmountDisplay gets the Animatable so it can offset the amount horizontally
                // during a shake.
                AmountScaffold(
                    amount = {
                        AmountDisplay(state, amountOffsetX)
                    },
                    content = {
                        WithdrawContent(
                            state = state,
                            onKeyClick = onKeyClick,
                            navigate = navigate,
                            onWithdrawInfoClick = onWithdrawInfoClick,
                            onWithdrawClick = onWithdrawClick,
                        )
                    },
                )
            }
        }
    }
}

/**
 * Fills the available space with the padded loading skeleton.
 */
@Composable
private fun Loading(
    modifier: Modifier = Modifier,
) {
    WithdrawLoadingSkeleton(
        modifier = modifier
            .fillMaxSize()
            .padding(GLUiTheme.spacing.lg)
    )
}

/**
 * Preview of the loading skeleton inside the theme.
 */
@Preview(showBackground = true)
@Composable
private fun LoadingPreview() {
    GLUiTheme {
        Loading()
    }
}

/**
 * Public entry point. The four callbacks are passed through unchanged to Withdraw under different
 * parameter names.
 */
@Composable
fun WithdrawFlow(
    modifier: Modifier = Modifier,
    onWithdrawComplete: (status: String, message: String) -> Unit,
    onWithdrawInfoRequested: (title: String) -> Unit,
    onLinkAccountRequested: () -> Unit,
    onContactSupport: () -> Unit,
) {
    // Scoped to the nearest ViewModelStoreOwner, so the same dependency holder is reused across
    // recompositions.
    val dependencies: MoveMoneyInjectionViewModel = viewModel()

    // Order matters. WithFoundation provides the toaster and analytics locals that Withdraw reads,
    // and daggerViewModel is called inside the registry scope.
    WithFoundation(dependencies.toaster, dependencies.analytics) {
        WithViewModelRegistry(dependencies.viewModelRegistry) {
            Withdraw(
                modifier = modifier,
                onWithdrawComplete = onWithdrawComplete,
                onWithdrawInfoClick = onWithdrawInfoRequested,
                onLinkAccountClick = onLinkAccountRequested,
                onContactSupportClick = onContactSupport,
                viewModel = daggerViewModel(),
            )
        }
    }
}

/**
 * Enters from half a width off the start edge. For example, a width of 1080 starts the slide at
 * -540.
 */
private fun screenInFromStart() = slideInHorizontally(
    animationSpec = tween(
        durationMillis = WITHDRAW_SCREEN_ANIMATION_DURATION,
        easing = FastOutSlowInEasing
    )
) { fullWidthAmount -> -fullWidthAmount / 2 }

/**
 * Leaves toward the start edge and ends half a width off, matching screenInFromStart.
 */
private fun screenOutToStart() = slideOutHorizontally(
    animationSpec = tween(
        durationMillis = WITHDRAW_SCREEN_ANIMATION_DURATION,
        easing = FastOutSlowInEasing
    )
) { fullWidthAmount -> -fullWidthAmount / 2 }

/**
 * Enters from half a width past the end edge. For example, a width of 1080 starts the slide at
 * 540.
 */
private fun screenInFromEnd() = slideInHorizontally(
    animationSpec = tween(
        durationMillis = WITHDRAW_SCREEN_ANIMATION_DURATION,
        easing = FastOutSlowInEasing
    )
) { fullWidthAmount -> fullWidthAmount / 2 }

/**
 * Leaves toward the end edge and ends half a width off, mirroring screenInFromEnd.
 */
private fun screenOutToEnd() = slideOutHorizontally(
    animationSpec = tween(
        durationMillis = WITHDRAW_SCREEN_ANIMATION_DURATION,
        easing = FastOutSlowInEasing
    )
) { fullWidthAmount -> fullWidthAmount / 2 }

/**
 * Builds the AnimatedContent transition for screen changes. Only Keypad to Review and Review to
 * Keypad animate their content. Every other pair uses no enter or exit, but the container size
 * still tweens.
 */
internal fun amountScaffoldTransitionSpec(
    animationDurationMillis: Int = WITHDRAW_SCREEN_ANIMATION_DURATION,
    animationEasing: Easing = FastOutSlowInEasing
): AnimatedContentTransitionScope<WithdrawScreen>.() -> ContentTransform = {
    val screen = when {
        initialState == WithdrawScreen.Keypad &&
                targetState == WithdrawScreen.Review -> {
            showContentTransform(
                durationMillis = animationDurationMillis,
                easing = animationEasing,
            )
        }

        initialState == WithdrawScreen.Review &&
                targetState == WithdrawScreen.Keypad -> {
            // The fade-in is delayed by a quarter of the duration, which is 75ms with the default
            // 300, so the outgoing slide starts first.
            hideContentTransform(
                durationMillis = animationDurationMillis,
                delayMillis = animationDurationMillis / 4,
                easing = animationEasing,
            )
        }

        else -> EnterTransition.None with ExitTransition.None
    }

    screen using SizeTransform { _, _ ->
        tween(
            durationMillis = animationDurationMillis,
            easing = animationEasing,
        )
    }
}

/**
 * Going to Review, the new content rises from half its height below while the old content fades
 * out, both over the same tween.
 */
private fun showContentTransform(
    durationMillis: Int,
    easing: Easing
) = slideInVertically(
    animationSpec = tween(
        durationMillis = durationMillis,
        easing = easing,
    ),
) { fullHeight -> fullHeight / 2 } with fadeOut(
    animationSpec = tween(
        durationMillis = durationMillis,
        easing = easing,
    )
)

/**
 * Going back to Keypad, the incoming content fades in after the delay while the outgoing content
 * slides down by half its height.
 */
private fun hideContentTransform(
    durationMillis: Int,
    delayMillis: Int,
    easing: Easing
) = fadeIn(
    animationSpec = tween(
        durationMillis = durationMillis,
        delayMillis = delayMillis,
        easing = easing,
    )
) with slideOutVertically(
    animationSpec = tween(
        durationMillis = durationMillis,
        easing = easing,
    ),
) { fullHeight -> fullHeight / 2 }
