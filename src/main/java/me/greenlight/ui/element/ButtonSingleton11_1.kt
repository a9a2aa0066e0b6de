/*
 * Does nothing when invoked; ButtonSingleton11 passes it to the Primary Small button.
 */
package me.greenlight.ui.element

internal object ButtonSingleton11_1 : Function0<Unit> {
    override fun invoke() {
        // Intentionally empty.
    }
  }
