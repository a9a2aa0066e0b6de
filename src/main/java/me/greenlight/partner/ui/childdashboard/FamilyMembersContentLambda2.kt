/*
 * Renders FamilyMembers with the same fixed state as the first variant, wired to its own set of
 * empty handler objects. Nothing here reacts to input, so the screen stays exactly as first drawn.
 */
package me.greenlight.partner.ui.childdashboard

import androidx.compose.runtime.Composable

private object FamilyMembersContentLambda2 {
    @Composable
    operator fun invoke() {
        // The family code is empty, both tabs use id 0, selectedTab is null and the confirmation
        // dialog is not shown.
        FamilyMembers(uiState = ChildDashboardState.FamilyMembers(familyCode = "", childrenTabs = Tabs(items = listOf(ChildrenTab(id = 0, name = "Tom"), ChildrenTab(id = 0, name = "Maria"))), selectedTab = null, deleteConfirmationDialogShown = false), openDeleteDeviceDialog = FamilyMembersContentLambda2Arg1, resetTabState = FamilyMembersContentLambda2Arg2, onFamilyCodeCopied = FamilyMembersContentLambda2Arg3, onDeleteConnectedAccount = FamilyMembersContentLambda2Arg4, onTabChanged = FamilyMembersContentLambda2Arg5, onCloseDeleteAccount = FamilyMembersContentLambda2Arg6, onCancelDeleteChild = FamilyMembersContentLambda2Arg7, )
    }
}
