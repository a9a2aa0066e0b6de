/*
 * File-private lambda that takes no arguments and does nothing when invoked.
 */
package me.greenlight.partner.ui.childdashboard

private val `chidTabContentLambda7Action4`: () -> Unit = {}
