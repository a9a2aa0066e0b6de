package me.greenlight.partner.ui.childdashboard

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import me.greenlight.dagger.compose.viewModelRegistry
import me.greenlight.partner.ui.compose.components.error.LoadingError
import me.greenlight.partner.ui.learn.LearnFragmentManager
import me.greenlight.partner.ui.learn.LearnNavigationConfig
import me.greenlight.partner.ui.legacy.GreenlightAdapterActivity
import me.greenlight.partner.ui.legacy.greenlightAdapterActivityResult
import me.greenlight.partner.ui.movemoney.MoveMoneyNavigation
import me.greenlight.partner.ui.navigation.NavGraphDestination
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.ui.Screen
import me.greenlight.ui.component.Base
import me.greenlight.ui.component.Component
import me.greenlight.ui.component.Icon
import me.greenlight.ui.element.Icon
import me.greenlight.ui.token.GLUiTheme
import me.greenlight.ui.token.greenlightDarkColors

/**
 * A Composable providing a children dashboard for the parent user.
 *
 * @param navController Controller used to navigate to the referral destination
 * @param navigateToSendMoneyFlow A function to navigate to the Send Money flow for a given child ID
 * @param onNavigateUp Function called when the back action of the top bar is executed
 * @param modifier A [Modifier] to be optionally passed in and applied to the dashboard content
 * @param result A result from [MoveMoneyNavigation] which, when present, is handled by the ViewModel
 */
@Composable
@ExcludeFromGeneratedCoverageReport
internal fun ChildDashboardScreen(
    navController: NavController,
    navigateToSendMoneyFlow: (childId: String) -> Unit,
    onNavigateUp: () -> Unit,
    modifier: Modifier = Modifier,
    result: MoveMoneyNavigation.PartnerSDKMoveMoneyResult? = null,
    viewModel: ChildDashboardViewModel = viewModelRegistry().let { registry ->
        viewModel {
            // The factory runs only inside the `viewModel` initializer, so it is called only when
            // no ViewModel exists yet for this owner. It receives a SavedStateHandle from the
            // creation extras.
            registry.factory(ChildDashboardViewModel.Factory::class.java).create(createSavedStateHandle())
        }
    },
) {
    // Collection pauses while the lifecycle is below STARTED, and the last state is kept.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Tab-based callbacks are adapted to the ViewModel's id-based API by passing the tab's `id`.
    // Load and reload both map to `loadChildData`.
    ChildDashboardScreen(
        navController = navController,
        state = state,
        onLoadChildData = { child -> viewModel.loadChildData(child.id) },
        onSendMoneyResult = viewModel::handleSendMoneyResult,
        onLearnIntention = viewModel::handleLearnNavigationIntention,
        onNavigateToSendMoney = navigateToSendMoneyFlow,
        onRefreshChildData = { child -> viewModel.refreshChildData(child.id) },
        onRetryLearnProfile = viewModel::retryLoadingLearnProfile,
        onRetry = viewModel::retry,
        onReloadChildData = { child -> viewModel.loadChildData(child.id) },
        onNavigateUp = onNavigateUp,
        onClearEvent = viewModel::clearEvent,
        modifier = modifier,
    )

    // Handle result
    if (result != null) {
        // Keyed on the result, so each distinct result is handled once and recompositions with the
        // same result do not call the ViewModel again. The result object is not passed on; only
        // its arrival matters.
        LaunchedEffect(result) {
            viewModel.handleSendMoneyResult()
        }
    }
}

/**
 * A Composable providing a children dashboard for the parent user.
 *
 * @param state The UI state of the Children's dashboard
 * @param onLoadChildData Action called with a [ChildrenTab] representing the selected tab which the
 * ViewModel will use to load section of data
 * @param onSendMoneyResult Function called when a send money result is received
 * @param onLearnIntention Function called with the [ChildData] of the child to navigate to Learn
 * @param onRefreshChildData Function called when a mutation has occurred, triggering a data refresh for the active tab.
 * @param modifier A [Modifier] to be optionally passed in and applied to the content of the [Screen] Composable
 * @param onRetry Function called when the error action is executed, triggering the current tab's data
 * to be loaded again.
 * @param onNavigateToSendMoney A function to navigate to the Send Money flow for a given child ID
 * @param onReloadChildData Function called when a reload is expected, triggering the current tab's data
 * to be loaded again.
 */
@Composable
@ExcludeFromGeneratedCoverageReport
private fun ChildDashboardScreen(
    navController: NavController,
    state: ChildDashboardState,
    onLoadChildData: (tab: ChildrenTab) -> Unit,
    onSendMoneyResult: () -> Unit,
    onLearnIntention: (ChildData) -> Unit,
    onNavigateToSendMoney: (childId: String) -> Unit,
    onRefreshChildData: (tab: ChildrenTab) -> Unit,
    onRetryLearnProfile: (Int) -> Unit,
    onRetry: () -> Unit,
    onReloadChildData: (tab: ChildrenTab) -> Unit,
    onNavigateUp: () -> Unit,
    onClearEvent: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Screen {
        Column(
            modifier = modifier.fillMaxSize().background(color = GLUiTheme.colors.screenSurface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The branches cover the three state types: loading, family members and fullscreen
            // error.
            when (state) {
                is ChildDashboardState.Loading -> {
                    Component.TopNavBar.Back.Base(title = state.screenTitle, onBackClick = onNavigateUp)
                    ChildDashboardLoading()
                }

                is ChildDashboardState.FamilyMembers -> {
                    // Copied into locals so the null checks below smart-cast them to non-null for
                    // the route builder and the click lambda.
                    val sharingText = state.sharingText
                    val referralData = state.referralData
                    // The send icon appears only when referral is enabled and both sharing text
                    // and referral data are present. Otherwise the plain back bar is shown.
                    if (state.showReferral && sharingText != null && referralData != null) {
                        Component.TopNavBar.Back.Icon(
                            title = state.screenTitle,
                            onBackClick = onNavigateUp,
                            icon = Icon.Send,
                            iconContentDescription = "Send Sproutly to a friend",
                            onIconClick = { navController.navigate(route = NavGraphDestination.Referral.buildFinalRoute(sharingText, referralData)) },
                        )
                    } else {
                        Component.TopNavBar.Back.Base(title = state.screenTitle, onBackClick = onNavigateUp)
                    }

                    // Handle Event
                    UiEventHandler(
                        event = state.event,
                        onSendMoneyResult = onSendMoneyResult,
                        onClearEvent = onClearEvent,
                    )

                    // Family members
                    FamilyMembers(
                        state = state,
                        onReferClick = {
                            if (state.showReferral && sharingText != null && referralData != null) {
                                // Guarded by the same condition as the top bar icon, so a refer
                                // click does nothing when referral data is incomplete.
                                navController.navigate(route = NavGraphDestination.Referral.buildFinalRoute(sharingText, referralData))
                            }
                        },
                        onLoadChildData = onLoadChildData,
                        onNavigateToMoveMoney = onNavigateToSendMoney,
                        onLearnIntention = onLearnIntention,
                        onRetryLearnProfile = onRetryLearnProfile,
                        onReloadChildData = onReloadChildData,
                        onRefreshChildData = onRefreshChildData,
                    )
                }

                is ChildDashboardState.FullscreenError -> {
                    // No top bar is drawn in this state, so retry is the only action offered.
                    LoadingError(onRetryClicked = onRetry)
                }
            }
        }
    }
}

@Composable
@ExcludeFromGeneratedCoverageReport
@Preview(showBackground = true)
private fun ChildDashboardScreenLoadingPreview() {
    GLUiTheme {
        ChildDashboardScreen(
            state = ChildDashboardState.Loading(""),
            onLoadChildData = {},
            onSendMoneyResult = {},
            onLearnIntention = {},
            onNavigateToSendMoney = {},
            onReloadChildData = {},
            onRefreshChildData = {},
            onRetryLearnProfile = {},
            onRetry = {},
            onClearEvent = {},
            navController = rememberNavController(),
            onNavigateUp = {},
        )
    }
}

@Composable
@ExcludeFromGeneratedCoverageReport
@Preview(showBackground = true)
private fun ChildDashboardScreenLoadingDarkPreview() {
    GLUiTheme(colors = greenlightDarkColors()) {
        ChildDashboardScreen(
            state = ChildDashboardState.Loading("Mary Poppins"),
            onLoadChildData = {},
            onSendMoneyResult = {},
            onLearnIntention = {},
            onNavigateToSendMoney = {},
            onReloadChildData = {},
            onRefreshChildData = {},
            onRetryLearnProfile = {},
            onRetry = {},
            onClearEvent = {},
            navController = rememberNavController(),
            onNavigateUp = {},
        )
    }
}

@Composable
private fun UiEventHandler(
    event: Event?,
    onSendMoneyResult: () -> Unit,
    onClearEvent: () -> Unit,
) {
    // Read during composition because the Learn intent is built inside the effect, where
    // composition locals cannot be read.
    val context = LocalContext.current
    // Registered on every composition path with the same contract, so the callback stays attached
    // across recompositions and configuration changes.
    val launcher = rememberLauncherForActivityResult(
        contract = StartActivityForResult(),
    ) { result ->
        // Notify only when the adapter activity finished with the send money result
        val adapterActivityResult = result.greenlightAdapterActivityResult
        // Any other result, including one with no adapter result (null id), is ignored.
        if (adapterActivityResult?.id == "me.greenlight.partner.SEND_MONEY_RESULT_IDENTIFIER") {
            onSendMoneyResult()
        }
    }

    if (event is Event.NavigateToLearn) {
        // Keyed on the event id, so a new Learn event with a different id launches again, while
        // recompositions of the same event do not.
        LaunchedEffect(key1 = event.id) {
            val intent = GreenlightAdapterActivity.newIntent(context, greenlightFragmentManager = LearnFragmentManager(
                config = LearnNavigationConfig(childId = event.childId, childName = event.childName, childProfileData = event.childProfileData),
                moveMoneyFragmentManager = MoveMoneyNavigation.createMoveMoneyFragmentManager(
                    childId = event.childId,
                ),
            ))
            launcher.launch(intent)
            // Clearing comes after launch so the event is consumed only once the intent has been
            // handed to the launcher.
            onClearEvent()
        }
    }
}
