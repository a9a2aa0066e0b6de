/*
 * Places a composable horizontally from the parent's start up to whiteBox's start, and vertically
 * between the parent's top and bottom edges.
 */
package com.banking.bankinglibrary.login

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class PreLoginWhiteBoxConstraints2(
    private val whiteBox: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = constrainAs.applyConstraints()

    private fun ConstrainScope.applyConstraints() {
        start.linkTo(parent.start)
        end.linkTo(whiteBox.start)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
}
