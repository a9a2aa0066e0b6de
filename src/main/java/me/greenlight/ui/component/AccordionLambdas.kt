/*
 * Holds composable lambdas as internal values on a singleton object. Most of them read the
 * `instance` property of a separate holder object, so the code they render lives in those holders.
 * The exception is lambda_7, which is built inline and wraps lambda_6 in an accordion.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

object AccordionLambdas {
    internal val lambda_1: @Composable () -> Unit = AccordionLambda1.instance

    internal val lambda_2: @Composable () -> Unit = AccordionLambda2.instance

    internal val lambda_3: @Composable () -> Unit = AccordionLambda3.instance

    internal val lambda_4: @Composable () -> Unit = AccordionLambda4.instance

    internal val lambda_5: @Composable () -> Unit = AccordionLambda5.instance

    internal val lambda_6: @Composable () -> Unit = AccordionLambda6.instance

    /**
     * lambda_7 renders an accordion labelled "Testing" with AccordionLambda9 in the trailing slot
     * and lambda_6 as its body. lambda_6 is only read when this lambda runs.
     */
    internal val lambda_7: @Composable () -> Unit =
        { Component.Accordion(label = "Testing", true, trailing = AccordionLambda9, content = lambda_6) }

    internal val lambda_8: @Composable () -> Unit = AccordionLambda10.instance

    internal val lambda_9: @Composable () -> Unit = AccordionLambda11.instance

    internal val lambda_10: @Composable () -> Unit = AccordionLambda2Item.instance

    internal val lambda_11: @Composable () -> Unit = AccordionLambda3Item.instance
}
