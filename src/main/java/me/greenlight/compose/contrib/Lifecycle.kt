/*
 * Composable helpers that run a suspending block whenever the receiver's lifecycle is at least a
 * given state, and cancel it when the lifecycle falls below that state. RepeatOnResume and
 * RepeatOnStart fix the state and delegate to RepeatOnLifecycle.
 */
package me.greenlight.compose.contrib

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

@Composable
public inline fun LifecycleOwner.RepeatOnResume(
    key: Any? = Unit,
    noinline block: suspend () -> Unit
) {
    RepeatOnLifecycle(Lifecycle.State.RESUMED, key, block)
}

@Composable
public inline fun LifecycleOwner.RepeatOnStart(
    key: Any? = Unit,
    noinline block: suspend () -> Unit
) {
    RepeatOnLifecycle(Lifecycle.State.STARTED, key, block)
}

@Composable
public inline fun LifecycleOwner.RepeatOnLifecycle(
    state: Lifecycle.State,
    key: Any? = Unit,
    noinline block: suspend () -> Unit,
) {
    // The effect restarts only when key changes, so with the default Unit it is launched once
    // while in composition.
    LaunchedEffect(key) {
        lifecycle.repeatOnLifecycle(state) { block() }
    }
}
