package com.banking.bankinglibrary.login

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.utils.Utils

/**
 * Icon
 *
 * @param passwordVisible Visibility Boolean toggle state property
 *
 * @return Composable
 */
fun PasswordVisibilityIcon(
    passwordVisible: MutableState<Boolean>
): @Composable () -> Unit {

    // Composable
    return {
        // Reading passwordVisible.value here makes the icon recompose when it flips; visible shows
        // Visibility, hidden shows VisibilityOff.
        val (icon, iconDescription) = if (passwordVisible.value)
            Pair(
                Icons.Default.Visibility,
                Utils.getString(R.string.password_show_hide_toggle)
            )
        else Pair(
            Icons.Default.VisibilityOff,
            Utils.getString(R.string.password_show_hide_toggle)
        )

        // Tint is ARGB: black with alpha 0x8A, so the icon draws partly transparent.
        Icon(
            imageVector = icon,
            contentDescription = iconDescription,
            tint = Color(0x8A000000)
        )
    }


}
