/*
 * Composable content that shows the controller's security information screen, passing an empty
 * string when mfaFlowType is null.
 */
package com.banking.bankinglibrary.mfa

import androidx.compose.runtime.Composable

private class MFAConfirmOnCreateContent(
    private val controller: MFAConfirmAddOrEditOptionController,
    private val mfaFlowType: String?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        controller.SecurityInformationScreen(mfaFlowType = mfaFlowType ?: "")
    }
}
