/*
 * File-private lambda that accepts a ChildData value and ignores it.
 */
package me.greenlight.partner.ui.childdashboard

private val `chidTabContentLambda7Selected5`: (ChildData) -> Unit = {}
