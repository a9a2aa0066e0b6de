/*
 * Wraps a given text field composable in a Row and returns that as a new composable lambda,
 * shifting the field before it is drawn.
 */
package com.banking.bankinglibrary.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Content lambda for Row composable
 *
 * @param innerTextField Inner text field composable
 */
fun BasicTextFieldUnderlinedRowContent(
    innerTextField: @Composable () -> Unit,
): @Composable () -> Unit {

    return {

        // The offset moves the row 16 dp left and 4 dp down only when drawn; the space the row
        // occupies stays where it was.
        Row(
            modifier = Modifier
                .offset(x = (-16).dp, y = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            innerTextField()
        }


    }
}
