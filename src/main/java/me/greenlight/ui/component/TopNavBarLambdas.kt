/*
 * Holds fixed composable lambdas, each built once when the object is first used, that draw one top
 * navigation bar element with hard-coded arguments. Most call IconButton with a
 * Component.TopNavBar entry, an empty second-argument lambda, and positional values that are
 * either null or a fixed modifier, flag, string or nested lambda. A few draw a tinted image
 * instead, and some of those are passed into other lambdas, which read them through the object's
 * properties when they run.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import me.greenlight.ui.R
import me.greenlight.ui.token.GLUiTheme

/**
 * As an object, each property is initialized once, so every read returns the same lambda instance.
 */
internal object TopNavBarLambdas {
    /**
     * The RowScope receiver means it can only be invoked where a RowScope is in scope, such as
     * inside a Row's content; padding(0, 0, 14, 0) maps to start, top, end, bottom, so only the
     * end side gets 14 dp.
     */
    val lambda1: @Composable (RowScope.() -> Unit) = {
        IconButton(
            Component.TopNavBar.Back,
            { },
            Modifier.padding(0.dp, 0.dp, 14.dp, 0.dp),
            null,
            null,
            null,
            null,
        )
    }
    /**
     * Same as lambda1 without the end padding, still needing a RowScope receiver.
     */
    val lambda2: @Composable (RowScope.() -> Unit) = {
        IconButton(
            Component.TopNavBar.Back,
            { },
            null,
            null,
            null,
            null,
            null,
        )
    }
    /**
     * Same call as lambda2, but with no receiver, so it fits any plain composable slot; the empty
     * second argument does nothing when invoked.
     */
    val lambda3: @Composable () -> Unit = {
        IconButton(
            Component.TopNavBar.Back,
            { },
            null,
            null,
            null,
            null,
            null,
        )
    }
    val lambda4: @Composable () -> Unit = {
        IconButton(
            Component.TopNavBar.Close,
            { },
            null,
            null,
            null,
            null,
            null,
        )
    }
    val lambda5: @Composable () -> Unit = {
        IconButton(
            Component.TopNavBar.Settings,
            { },
            null,
            null,
            null,
            null,
            null,
        )
    }
    val lambda6: @Composable () -> Unit = {
        IconButton(
            Component.TopNavBar.Calendar,
            { },
            null,
            null,
            null,
            null,
            null,
        )
    }
    val lambda7: @Composable () -> Unit = {
        IconButton(
            Component.TopNavBar.Home,
            { },
            null,
            null,
            null,
            null,
            null,
        )
    }
    val lambda8: @Composable () -> Unit = {
        IconButton(
            Component.TopNavBar.Profile,
            { },
            null,
            null,
            null,
            null,
            null,
        )
    }
    /**
     * Draws the profile image wrapper directly at 22 by 22 dp instead of going through IconButton.
     */
    val lambda9: @Composable () -> Unit = {
        ImageWrapperComponent.Image(
            Component.ImageWrapper.Profile,
            Modifier.size(22.dp, 22.dp),
        )
    }
    /**
     * Sets 12 dp of end padding and puts a 46 dp square modifier in the last position; elsewhere
     * that position receives a composable lambda instead.
     */
    val lambda10: @Composable () -> Unit = {
        IconButton(
            Component.TopNavBar.Profile,
            { },
            Modifier.padding(0.dp, 0.dp, 12.dp, 0.dp),
            null,
            null,
            null,
            Modifier.size(46.dp, 46.dp),
        )
    }
    val lambda11: @Composable () -> Unit = {
        ImageWrapperComponent.Image(
            Component.ImageWrapper.Profile,
            Modifier.size(46.dp, 46.dp),
        )
    }
    /**
     * Passes true in the fourth position, where most other lambdas pass null or a string.
     */
    val lambda12: @Composable () -> Unit = {
        IconButton(
            Component.TopNavBar.Settings,
            { },
            null,
            true,
            null,
            null,
            null,
        )
    }
    val lambda13: @Composable () -> Unit = {
        IconButton(
            Component.TopNavBar.Home,
            { },
            Modifier.padding(0.dp, 0.dp, 14.dp, 0.dp),
            null,
            null,
            null,
            Modifier.size(46.dp, 46.dp),
        )
    }
    /**
     * The null contentDescription makes accessibility services treat the image as decorative, and
     * ColorFilter.tint paints its visible pixels in the theme's primary colour.
     */
    val lambda14: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_bank),
            contentDescription = null,
            modifier = Modifier.size(100.dp),
            colorFilter = ColorFilter.tint(GLUiTheme.colors.primary),
        )
    }
    /**
     * lambda14 is read through the object property when this lambda runs, not when it is created,
     * so declaration order does not matter here.
     */
    val lambda15: @Composable () -> Unit = {
        Component.TopNavBar.Back.CustomImage(
            "Parent's Wallet",
            { },
            lambda14,
        )
    }
    /**
     * Draws the same bank image as lambda14 but is a separate instance, passed as lambda24's last
     * argument.
     */
    val lambda16: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_bank),
            contentDescription = null,
            modifier = Modifier.size(100.dp),
            colorFilter = ColorFilter.tint(GLUiTheme.colors.primary),
        )
    }
    /**
     * Same size and tint as lambda16 but with the calendar drawable; it feeds lambda25.
     */
    val lambda17: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_calendar),
            contentDescription = null,
            modifier = Modifier.size(100.dp),
            colorFilter = ColorFilter.tint(GLUiTheme.colors.primary),
        )
    }
    /**
     * Puts its label string in the sixth position, while lambda20 uses the fifth and lambda21
     * fills both the fourth and the sixth.
     */
    val lambda18: @Composable () -> Unit = {
        IconButton(
            Component.TopNavBar.Back,
            { },
            null,
            null,
            null,
            "Insights",
            null,
        )
    }
    val lambda19: @Composable () -> Unit = {
        IconButton(
            Component.TopNavBar.Back,
            { },
            null,
            null,
            null,
            "Transaction History",
            null,
        )
    }
    val lambda20: @Composable () -> Unit = {
        IconButton(
            Component.TopNavBar.Back,
            { },
            null,
            null,
            "Bella",
            null,
            null,
        )
    }
    val lambda21: @Composable () -> Unit = {
        IconButton(
            Component.TopNavBar.Back,
            { },
            Modifier.padding(0.dp, 0.dp, 14.dp, 0.dp),
            "80 XP",
            null,
            "Onboarding",
            null,
        )
    }
    val lambda22: @Composable () -> Unit = {
        IconButton(
            Component.TopNavBar.Close,
            { },
            null,
            null,
            null,
            "Onboarding",
            null,
        )
    }
    /**
     * Pairs strings in the fourth and sixth positions with a 46 dp square modifier in the last
     * position, the same modifier used by lambda10 and lambda13.
     */
    val lambda23: @Composable () -> Unit = {
        IconButton(
            Component.TopNavBar.Back,
            { },
            Modifier.padding(0.dp, 0.dp, 14.dp, 0.dp),
            "8 hours ago",
            null,
            "Bella",
            Modifier.size(46.dp, 46.dp),
        )
    }
    /**
     * Passes lambda16 where lambda23 passes a Modifier, so the last position takes either kind of
     * value in these calls.
     */
    val lambda24: @Composable () -> Unit = {
        IconButton(
            Component.TopNavBar.Back,
            { },
            Modifier.padding(0.dp, 0.dp, 14.dp, 0.dp),
            "50 bonus left",
            null,
            "Parent's Bank",
            lambda16,
        )
    }
    val lambda25: @Composable () -> Unit = {
        IconButton(
            Component.TopNavBar.Back,
            { },
            null,
            null,
            null,
            "9 August 2023",
            lambda17,
        )
    }
    val lambda26: @Composable () -> Unit = {
        IconButton(
            Component.TopNavBar.Back,
            { },
            null,
            true,
            null,
            "Insights",
            null,
        )
    }
    val lambda27: @Composable () -> Unit = {
        IconButton(
            Component.TopNavBar.Back,
            { },
            null,
            null,
            null,
            "Add Chore",
            null,
        )
    }
    val lambda28: @Composable () -> Unit = {
        IconButton(
            Component.TopNavBar.Back,
            { },
            Modifier.padding(0.dp, 0.dp, 14.dp, 0.dp),
            "Child mode",
            null,
            null,
            Modifier.size(46.dp, 46.dp),
        )
    }
    val lambda29: @Composable () -> Unit = {
        IconButton(
            Component.TopNavBar.Back,
            { },
            Modifier.padding(0.dp, 0.dp, 14.dp, 0.dp),
            null,
            null,
            "Parent Mode",
            null,
        )
    }
    /**
     * Same arguments as lambda1, but with no RowScope receiver.
     */
    val lambda30: @Composable () -> Unit = {
        IconButton(
            Component.TopNavBar.Back,
            { },
            Modifier.padding(0.dp, 0.dp, 14.dp, 0.dp),
            null,
            null,
            null,
            null,
        )
    }
    val lambda31: @Composable () -> Unit = {
        IconButton(
            Component.TopNavBar.Back,
            { },
            Modifier.padding(0.dp, 0.dp, 14.dp, 0.dp),
            "Login",
            null,
            null,
            null,
        )
    }
}
