/*
 * Extension helpers that wrap component ids in a ReloadComponentsAction and run it on the receiver
 * executor.
 */
@file:JvmName("ReloadComponentsActionKt")

package me.greenlight.sdui.action.internal

import me.greenlight.sdui.action.ActionExecutor

/**
 * The vararg form copies the ids into a list and forwards them to the collection overload.
 */
suspend fun ActionExecutor.reloadComponents(vararg ids: String) = reloadComponents(ids.toList())

@Suppress("FunctionName")
suspend fun ActionExecutor.reloadComponents(ids: Collection<String>) {
    execute(ReloadComponentsAction(ids.toList()))
}
