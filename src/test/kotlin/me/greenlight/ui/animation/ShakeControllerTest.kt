/*
 * Checks that each shake() call flips ShakeController.trigger, starting from false, so a second
 * shake brings it back to false.
 */
package me.greenlight.ui.animation

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ShakeControllerTest {
    @Test
    fun everyShakeFlipsTheTrigger() {
        val controller = ShakeController()
        assertFalse(controller.trigger)
        controller.shake()
        assertTrue(controller.trigger)
        controller.shake()
        assertFalse(controller.trigger)
    }
}
