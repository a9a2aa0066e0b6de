/*
 * Two fixed composable lambdas that render FlyUpContent with the same text. The first passes 2 and
 * 10 with both flags true; the second passes 0 and 0 with both flags false.
 */
package me.greenlight.learn.ui.segment.flyup

import androidx.compose.runtime.Composable

internal val questInfoFlyUpProgressContent: @Composable () -> Unit = {
    FlyUpContent("", "", "Continue the {quest name}", "Earn at least 1 star on the 10 super saver challenges to get a donut", 2, 10, "Play", true, true, { }, { })
}

internal val questInfoFlyUpEmptyProgressContent: @Composable () -> Unit = {
    FlyUpContent("", "", "Continue the {quest name}", "Earn at least 1 star on the 10 super saver challenges to get a donut", 0, 0, "Play", false, false, { }, { })
}
