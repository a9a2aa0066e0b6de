/*
 * Declares a file-private lambda that takes nothing and does nothing when invoked.
 */
package me.greenlight.ui.component

private val `action$2` = {}
