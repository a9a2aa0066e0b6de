/*
 * Holds five composable lambdas that call AccountInfo with each Account.Image kind (an avatar, an
 * icon and an illustration), with subtitle2 either absent or set. Each passes the bare Modifier,
 * so no size or padding is added here.
 */
package me.greenlight.movemoney.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.greenlight.movemoney.v2.withdraw.data.Account

object AccountLambdas {
    /**
     * Uses an avatar with a remote URL plus initials and a second line, and subtitle1 carries the
     * transferable amount text.
     */
    val lambda1: @Composable () -> Unit = {
        val image = Account.Image.Avatar(
            imageUrl = "https://images.example/avatar_small.jpg",
            initials = "John",
            secondLine = "Smith"
        )
        AccountInfo(
            image = image,
            title = "Parent Wallet",
            subtitle1 = "Available to transfer: $40",
            subtitle2 = null,
            modifier = Modifier
        )
    }

    val lambda2: @Composable () -> Unit = {
        val image = Account.Image.Icon("ic_bank")
        AccountInfo(
            image = image,
            title = "Suntrust Checking",
            subtitle1 = "***0334",
            subtitle2 = null,
            modifier = Modifier
        )
    }

    /**
     * Same as lambda2 but with a second subtitle, so lambda2 and lambda3 show the icon card with
     * and without subtitle2.
     */
    val lambda3: @Composable () -> Unit = {
        val image = Account.Image.Icon("ic_bank")
        AccountInfo(
            image = image,
            title = "Suntrust Checking",
            subtitle1 = "***0334",
            subtitle2 = "Preferred linked account",
            modifier = Modifier
        )
    }

    val lambda4: @Composable () -> Unit = {
        val image = Account.Image.Illustration("illustration_piggy_bank_teal")
        AccountInfo(
            image = image,
            title = "Suntrust Checking",
            subtitle1 = "***0334",
            subtitle2 = null,
            modifier = Modifier
        )
    }

    /**
     * Adds subtitle2 to lambda4's illustration card, so lambda4 and lambda5 form the same with and
     * without pair.
     */
    val lambda5: @Composable () -> Unit = {
        val image = Account.Image.Illustration("illustration_piggy_bank_teal")
        AccountInfo(
            image = image,
            title = "Suntrust Checking",
            subtitle1 = "***0334",
            subtitle2 = "Preferred linked account",
            modifier = Modifier
        )
    }
}
