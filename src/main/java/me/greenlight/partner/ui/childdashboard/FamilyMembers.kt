package me.greenlight.partner.ui.childdashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import me.greenlight.partner.ui.compose.components.error.SingleItemError
import me.greenlight.ui.component.PersonSelection

/**
 * The family members content of the dashboard: one tab per child (a family with a single child
 * shows no tabs, its name is the screen title) and the selected child's content below.
 *
 * Selecting a tab asks for that child's data; while it loads the content shows the loading
 * placeholder, and a failed load shows the single item error whose action loads it again.
 */
@Composable
internal fun FamilyMembers(
    state: ChildDashboardState.FamilyMembers,
    onReferClick: () -> Unit,
    onLoadChildData: (tab: ChildrenTab) -> Unit,
    onNavigateToMoveMoney: (childId: String) -> Unit,
    onLearnIntention: (ChildData) -> Unit,
    onRetryLearnProfile: (Int) -> Unit,
    onReloadChildData: (tab: ChildrenTab) -> Unit,
    onRefreshChildData: (tab: ChildrenTab) -> Unit,
    modifier: Modifier = Modifier,
) {
    val tabs = state.childrenTabs.items
    var selectedTabIndex by rememberSaveable(state.initialTabIndex) { mutableIntStateOf(state.initialTabIndex) }
    val selectedTab = tabs[selectedTabIndex]

    LaunchedEffect(selectedTab) {
        // Back from the money flow the child is still loaded: reloading it would clear it before
        // the send-money result refreshes it.
        if (state.currentChild?.id != selectedTab.id) onLoadChildData(selectedTab)
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (tabs.size > 1) {
            PersonSelection(
                selectedTabIndex = selectedTabIndex,
                tabs = tabs.map { PersonSelection.Tab.Avatar(title = it.name, firstName = it.name) },
                onTabClicked = { selectedTabIndex = it },
            )
        }

        val child = state.currentChild
        when {
            child != null -> ChildTabContent(
                child = child,
                refreshing = state.refreshing,
                showInvite = state.showReferral,
                navigateToReferralScreen = onReferClick,
                onRefresh = { onRefreshChildData(selectedTab) },
                onRetryLoadingLearnProfile = onRetryLearnProfile,
                onTapSendMoneyToChild = { onNavigateToMoveMoney(child.id.toString()) },
                onTapLearnCard = onLearnIntention,
            )

            state.errorLoadingCurrentChild -> SingleItemError(onRefresh = { onReloadChildData(selectedTab) })

            else -> ChildDashboardLoading(showTabs = false)
        }
    }
}
