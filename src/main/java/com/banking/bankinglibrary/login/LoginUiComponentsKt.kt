package com.banking.bankinglibrary.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.Icon
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.utils.Utils

internal object LoginUiComponentsKt {
    /**
     * Renders nothing; usable wherever a composable slot has to be filled.
     */
    val emptyLambda: @Composable () -> Unit = {  }

    val switchUserLambda: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ){
            // The unnamed second argument is contentDescription. The tint is ARGB: alpha 0x8A is
            // 138/255, about 54% opaque black.
            Icon(
                imageVector = Icons.Default.Sync,
                "",
                tint = Color(0x8A000000)
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = Utils.getStringForId(R.string.switch_user),
                modifier = Modifier.padding(start = 0.dp),
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.body2
            )
        }
    }

    /**
     * SwitchDefaults.IconSize is the Material 3 size for an icon inside a switch thumb.
     */
    val checkIconLambda: @Composable () -> Unit = {
      Icon(
          imageVector = Icons.Filled.Check,
          contentDescription = null,
          modifier = Modifier.size(SwitchDefaults.IconSize),
          tint = MaterialTheme.colors.primary
      )
    }

    /**
     * A fixed 22.dp and white, unlike the theme-tinted check icon. A null contentDescription marks
     * both icons as decorative for accessibility services.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = Color.White
        )
    }


}
