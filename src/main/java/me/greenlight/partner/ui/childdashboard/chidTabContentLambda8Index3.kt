/*
 * File-private lambda that accepts an Int and ignores it entirely.
 */
package me.greenlight.partner.ui.childdashboard

private val `chidTabContentLambda8Index3`: (Int) -> Unit = {}
