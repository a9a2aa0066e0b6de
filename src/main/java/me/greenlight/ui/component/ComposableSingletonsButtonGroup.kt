/*
 * Six shared composable lambdas, each invoking the singleton object with the matching number.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsButtonGroup {
    /**
     * lambda1 and lambda2 are the two side-by-side children drawn by lambda3.
     */
    internal val lambda1: @Composable () -> Unit = { ComposableSingletonsButtonGroup1() }

    internal val lambda2: @Composable () -> Unit = { ComposableSingletonsButtonGroup2() }

    internal val lambda3: @Composable () -> Unit = { ComposableSingletonsButtonGroup3() }

    /**
     * lambda4 and lambda5 are the stacked children drawn by lambda6.
     */
    internal val lambda4: @Composable () -> Unit = { ComposableSingletonsButtonGroup4() }

    internal val lambda5: @Composable () -> Unit = { ComposableSingletonsButtonGroup5() }

    internal val lambda6: @Composable () -> Unit = { ComposableSingletonsButtonGroup6() }
}
