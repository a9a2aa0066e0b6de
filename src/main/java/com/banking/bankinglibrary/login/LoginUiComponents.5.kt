package com.banking.bankinglibrary.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import unnamed.SpacingTokens
import unnamed.rowDivider

/**
 * Every parameter needs a default so the preview can render this composable without arguments. The
 * opt-in covers the experimental Material bottom-sheet APIs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
fun MessageOfDayBottomSheet(
    brandingLoginImage: ImageBitmap? = null,
    signupButtonLabel: String = "Sign Up",
    isSignUpAvailable: Boolean = true,
    loginButtonLabel: String = "Login",
    messageOfTheDayTitle: String = "Message of the Day",
    messageOfTheDayDetail: String = "Details: Message of the Day",
    signUpButtonClicked: () -> Unit = {},
    loginButtonClicked: () -> Unit = {}
) {
    // The sheet starts hidden. With half-expansion skipped, it only moves between hidden and fully
    // expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // This scope goes to the login content together with the sheet state, because showing or
    // hiding the sheet is a suspend call.
    val coroutineScope = rememberCoroutineScope()
    // The login content receives only this flag, never the detail text itself. An empty string
    // counts as no detail.
    val isMessageOfTheDayDetailEmpty = messageOfTheDayDetail.isEmpty()
    // Only the top corners are rounded because the sheet rises from the bottom edge.
    val sheetShape = RoundedCornerShape(
        topStart = SpacingTokens.space8,
        topEnd = SpacingTokens.space8,
        bottomEnd = 0.dp,
        bottomStart = 0.dp
    )

    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetShape = sheetShape,
        sheetContent = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = messageOfTheDayTitle,
                    modifier = Modifier.padding(SpacingTokens.space16),
                    color = Color.Black,
                    style = MaterialTheme.typography.body1, fontWeight = FontWeight.Bold
                )
                rowDivider()
                Text(
                    text = messageOfTheDayDetail,
                    modifier = Modifier.padding(SpacingTokens.space16),
                    color = Color.Black,
                    style = MaterialTheme.typography.body1,
                )
            }
        },
        content = {
            MessageOfDayLoginContent(
                brandingLoginImage,
                signupButtonLabel,
                isSignUpAvailable,
                loginButtonLabel,
                messageOfTheDayTitle,
                isMessageOfTheDayDetailEmpty,
                signUpButtonClicked,
                loginButtonClicked,
                sheetState,
                coroutineScope
            )
        }
    )
}
