/*
 * Renders a primary button whose click goes through debounced, pulls its click action out of the
 * semantics tree, and calls that action directly while moving Robolectric's system clock. The
 * number of runs shows which clicks the debounce let through.
 */
package me.greenlight.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Full
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class DebounceTest {
    @Test
    fun aSecondClickWithinTheTimeoutIsDroppedAndOneAfterItRuns() {
        var clicks = 0
        val nodes = renderSemantics {
            Element.Button.Primary.Full(text = "Pay", onClick = debounced { clicks++ })
        }
        val click = nodes.single { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!
        // The clock is moved forward once before the first click, and that click is expected to
        // run.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        click()
        click()
        assertEquals(1, clicks)
        // One millisecond past the timeout, so the debounce window has strictly ended.
        ShadowSystemClock.advanceBy(Duration.ofMillis(DEFAULT_DEBOUNCE_TIMEOUT_MS + 1))
        click()
        assertEquals(2, clicks)
    }
}
