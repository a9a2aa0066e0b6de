/*
 * Sets or clears the Hidden tag that ComponentFilterInterceptor reads, so a component tagged true
 * becomes an exclusion with an empty reason. The extensions build and execute these same actions.
 */
@file:JvmName("ComponentFilterInterceptorKt")

package me.greenlight.sdui.data.assemble.intercept

import me.greenlight.sdui.action.ActionExecutor
import me.greenlight.sdui.action.internal.ClearComponentTag
import me.greenlight.sdui.action.internal.TagComponent
import me.greenlight.sdui.data.model.SDUiAction

fun hideComponent(id: String): SDUiAction {
    return TagComponent(id, ComponentFilterInterceptor.Hidden, true)
}

fun showComponent(id: String): SDUiAction {
    return ClearComponentTag(id, ComponentFilterInterceptor.Hidden)
}

suspend fun ActionExecutor.showComponent(id: String) {
    // The qualified name makes the call reach the top-level builder instead of this same-named
    // extension.
    execute(me.greenlight.sdui.data.assemble.intercept.showComponent(id))
}

suspend fun ActionExecutor.hideComponent(id: String) {
    execute(me.greenlight.sdui.data.assemble.intercept.hideComponent(id))
}
