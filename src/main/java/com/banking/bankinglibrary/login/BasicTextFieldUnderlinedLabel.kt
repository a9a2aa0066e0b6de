/*
 * Builds, for a given color and string, a composable lambda that draws a small label; nothing
 * renders until the caller invokes the returned lambda inside a composition.
 */
package com.banking.bankinglibrary.login

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Basic text field underlined composable label
 *
 *
 * @param labelTextColor Label text color
 * @param labelText Label text
 */
fun BasicTextFieldUnderlinedLabel(
    labelTextColor: Color,
    labelText: String
): @Composable () -> Unit {

    // Composable
    return {

        // Text attributes
        val textStyle = TextStyle(
            color = labelTextColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 12.sp
        )

        // Offset shifts the label 16 dp left and up only when drawn, without changing its measured
        // size, so surrounding layout still reserves space at the unshifted position.
        Text(
            text = labelText,
            modifier = Modifier
                .offset(x = (-16).dp, y = (-16).dp)
                .padding(start = 0.dp),
            color = labelTextColor,
            style = textStyle
        )

    }

}
