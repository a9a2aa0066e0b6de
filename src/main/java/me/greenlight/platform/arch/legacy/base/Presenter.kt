/*
 * Start and stop hooks that a presenter runs around its lifecycle.
 */
package me.greenlight.platform.arch.legacy.base

interface Presenter {
    fun start()
    fun stop()
}
