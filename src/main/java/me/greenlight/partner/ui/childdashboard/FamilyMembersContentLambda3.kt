/*
 * Renders FamilyMembers with the delete confirmation dialog turned on, so the dialog is drawn over
 * the tab content. Every callback goes to an empty handler, and the dialog therefore stays open
 * whatever the user taps.
 */
package me.greenlight.partner.ui.childdashboard

import androidx.compose.runtime.Composable

private object FamilyMembersContentLambda3 {
    @Composable
    operator fun invoke() {
        // selectedTab is left out, so the constructor's default for it applies; both tabs still
        // share id 0.
        FamilyMembers(uiState = ChildDashboardState.FamilyMembers(familyCode = "", childrenTabs = Tabs(items = listOf(ChildrenTab(id = 0, name = "Tom"), ChildrenTab(id = 0, name = "Maria"))), deleteConfirmationDialogShown = true), openDeleteDeviceDialog = FamilyMembersContentLambda3Arg1, resetTabState = FamilyMembersContentLambda3Arg2, onFamilyCodeCopied = FamilyMembersContentLambda3Arg3, onDeleteConnectedAccount = FamilyMembersContentLambda3Arg4, onTabChanged = FamilyMembersContentLambda3Arg5, onCloseDeleteAccount = FamilyMembersContentLambda3Arg6, onCancelDeleteChild = FamilyMembersContentLambda3Arg7, )
    }
}
