@file:JvmName("g0_2")

package androidx.activity

import androidx.lifecycle.LifecycleOwner

/**
 * Returns an [OnBackPressedCallback] which has been added to this dispatcher bound to an
 * optional [LifecycleOwner].
 *
 * @param owner [LifecycleOwner] which controls when the callback should be invoked
 * @param enabled Whether the callback is initially enabled or not
 * @param onBackPressed The action that will be run when the returned callback will be called
 */
@Suppress("unused")
fun OnBackPressedDispatcher.a(
    owner: LifecycleOwner? = null,
    enabled: Boolean = true,
    onBackPressed: OnBackPressedCallback.() -> Unit,
): OnBackPressedCallback =
    object : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            // The lambda runs with the callback as receiver, so it can disable or remove itself.
            onBackPressed()
        }
    }.also { callback ->
        if (owner != null) {
            // With an owner, the dispatcher adds the callback once the lifecycle starts and drops
            // it when destroyed.
            addCallback(owner, callback)
        } else {
            addCallback(callback)
        }
    }
