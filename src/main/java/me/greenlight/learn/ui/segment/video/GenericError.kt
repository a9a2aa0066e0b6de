/*
 * Throwable with no message of its own that carries an integer message id and chains the optional
 * reason as its cause.
 */
package me.greenlight.learn.ui.segment.video

data class GenericError(
    val messageResId: Int,
    val reason: Throwable? = null,
): Throwable(null, reason)
