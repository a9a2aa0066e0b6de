/*
 * Holds seven fixed composable lambdas. Each one calls AccountInfo with a hard-coded image, title
 * and subtitle, an optional details string, the plain Modifier and an empty trailing lambda.
 * Because they are vals of an object, each lambda is created once and then reused on every read.
 * The lambdas share no state and need no call order.
 */
package me.greenlight.movemoney.v2.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.greenlight.movemoney.data.ImageDTO

// Sample AccountInfo content for each image kind, with and without a tag.
internal object ComposableSingletons_Account_uiKt {
    /**
     * This is the only avatar case: the image carries a URL plus first and last name, and details
     * is null.
     */
    internal val lambda_1: @Composable () -> Unit = {
        AccountInfo(
            ImageDTO.Avatar(
                url = "https://avatars.example/avatar_small.jpg",
                firstName = "John",
                lastName = "Smith",
            ),
            title = "Parent Wallet",
            subtitle = "Available to transfer: $40",
            details = null,
            modifier = Modifier,
        ) {}
    }

    /**
     * This lambda and the next take the same inputs except details, which is null here and
     * "Preferred" next, so together they show one row with and without the extra text.
     */
    internal val lambda_2: @Composable () -> Unit = {
        AccountInfo(
            ImageDTO.Icon("ic_bank"),
            title = "Suntrust Checking",
            subtitle = "***0334",
            details = null,
            modifier = Modifier,
        ) {}
    }

    internal val lambda_3: @Composable () -> Unit = {
        AccountInfo(
            ImageDTO.Icon("ic_bank"),
            title = "Suntrust Checking",
            subtitle = "***0334",
            details = "Preferred",
            modifier = Modifier,
        ) {}
    }

    /**
     * Same pairing as the icon entries, with a bundled illustration name in place of an icon name.
     */
    internal val lambda_4: @Composable () -> Unit = {
        AccountInfo(
            ImageDTO.Illustration("illustration_piggy_bank_teal"),
            title = "Suntrust Checking",
            subtitle = "***0334",
            details = null,
            modifier = Modifier,
        ) {}
    }

    internal val lambda_5: @Composable () -> Unit = {
        AccountInfo(
            ImageDTO.Illustration("illustration_piggy_bank_teal"),
            title = "Suntrust Checking",
            subtitle = "***0334",
            details = "Preferred",
            modifier = Modifier,
        ) {}
    }

    /**
     * The remote image takes both a URL and a name, and details is null here.
     */
    internal val lambda_6: @Composable () -> Unit = {
        AccountInfo(
            ImageDTO.Remote(
                url = "https://images.ctfassets.net/SPACE_ID/ASSET_ID/ASSET_HASH/venmo_illustration_image.png",
                name = "illustration_venmo_logo",
            ),
            title = "PayPal",
            subtitle = "paypaluser@mail.example",
            details = null,
            modifier = Modifier,
        ) {}
    }

    /**
     * Last pair member: only details differs from lambda_6.
     */
    internal val lambda_7: @Composable () -> Unit = {
        AccountInfo(
            ImageDTO.Remote(
                url = "https://images.ctfassets.net/SPACE_ID/ASSET_ID/ASSET_HASH/venmo_illustration_image.png",
                name = "illustration_venmo_logo",
            ),
            title = "PayPal",
            subtitle = "paypaluser@mail.example",
            details = "Preferred",
            modifier = Modifier,
        ) {}
    }

}
