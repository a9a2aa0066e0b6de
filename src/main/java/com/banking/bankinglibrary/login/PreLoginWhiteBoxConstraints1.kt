/*
 * Constrains a composable between its parent's start and the start of the given whiteBox
 * reference, spanning the parent's full height through top and bottom links.
 */
package com.banking.bankinglibrary.login

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class PreLoginWhiteBoxConstraints1(
    private val whiteBox: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = constrainAs.applyConstraints()

    private fun ConstrainScope.applyConstraints() {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        end.linkTo(whiteBox.start)
    }
}
