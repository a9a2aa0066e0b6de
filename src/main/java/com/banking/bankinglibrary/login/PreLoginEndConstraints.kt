/*
 * Pins a composable to its parent's end edge and centres it vertically by linking both top and
 * bottom to the parent.
 */
package com.banking.bankinglibrary.login

import androidx.constraintlayout.compose.ConstrainScope

private object PreLoginEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = constrainAs.applyConstraints()

    private fun ConstrainScope.applyConstraints() {
        end.linkTo(parent.end)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
}
