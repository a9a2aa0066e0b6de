/*
 * Renders FamilyMembers with the delete confirmation dialog shown, using its own handler objects
 * for all seven callbacks. The state is a fixed literal, so whatever the handlers do cannot hide
 * the dialog.
 */
package me.greenlight.partner.ui.childdashboard

import androidx.compose.runtime.Composable

private object FamilyMembersContentLambda4 {
    @Composable
    operator fun invoke() {
        // This is the same state literal as the third variant: empty family code, default
        // selectedTab, and the dialog flag set to true.
        FamilyMembers(uiState = ChildDashboardState.FamilyMembers(familyCode = "", childrenTabs = Tabs(items = listOf(ChildrenTab(id = 0, name = "Tom"), ChildrenTab(id = 0, name = "Maria"))), deleteConfirmationDialogShown = true), openDeleteDeviceDialog = FamilyMembersContentLambda4Arg1, resetTabState = FamilyMembersContentLambda4Arg2, onFamilyCodeCopied = FamilyMembersContentLambda4Arg3, onDeleteConnectedAccount = FamilyMembersContentLambda4Arg4, onTabChanged = FamilyMembersContentLambda4Arg5, onCloseDeleteAccount = FamilyMembersContentLambda4Arg6, onCancelDeleteChild = FamilyMembersContentLambda4Arg7, )
    }
}
