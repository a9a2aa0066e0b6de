/*
 * Holds four composable lambdas, each built once from a FamilyMembersContentLambda instance when
 * this object is first used, so every caller reuses the same instance.
 */
package me.greenlight.partner.ui.childdashboard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$FamilyMembersContentKt` {

    /**
     * The false argument marks each lambda untracked; the result is cast to a plain (Composer,
     * Int) function.
     */
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        -1879181053, false, FamilyMembersContentLambda1.instance
    ) as (Composer, Int) -> Unit

    internal val lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(
        2029264153, false, FamilyMembersContentLambda2.instance
    ) as (Composer, Int) -> Unit

    internal val lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(
        908983199, false, FamilyMembersContentLambda3.instance
    ) as (Composer, Int) -> Unit

    internal val lambda_4: (Composer, Int) -> Unit = composableLambdaInstance(
        -1410764363, false, FamilyMembersContentLambda4.instance
    ) as (Composer, Int) -> Unit
}
