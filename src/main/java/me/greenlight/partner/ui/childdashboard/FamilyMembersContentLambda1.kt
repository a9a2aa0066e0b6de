/*
 * Draws FamilyMembers once with a fixed state literal and an empty handler object for every
 * callback. Because the handlers ignore their calls and the state is never replaced, taps and
 * dialog actions change nothing.
 */
package me.greenlight.partner.ui.childdashboard

import androidx.compose.runtime.Composable

private object FamilyMembersContentLambda1 {
    @Composable
    operator fun invoke() {
        // The state has an empty family code, two tabs that share id 0, no selected tab and the
        // delete confirmation dialog hidden.
        FamilyMembers(uiState = ChildDashboardState.FamilyMembers(familyCode = "", childrenTabs = Tabs(items = listOf(ChildrenTab(id = 0, name = "Tom"), ChildrenTab(id = 0, name = "Maria"))), selectedTab = null, deleteConfirmationDialogShown = false), openDeleteDeviceDialog = FamilyMembersContentLambda1Arg1, resetTabState = FamilyMembersContentLambda1Arg2, onFamilyCodeCopied = FamilyMembersContentLambda1Arg3, onDeleteConnectedAccount = FamilyMembersContentLambda1Arg4, onTabChanged = FamilyMembersContentLambda1Arg5, onCloseDeleteAccount = FamilyMembersContentLambda1Arg6, onCancelDeleteChild = FamilyMembersContentLambda1Arg7, )
    }
}
