/*
 * Builds a provider from two sources with different priorities and asks it for three toggles: one
 * that both sources list, one that only the lower source lists, and one that neither lists.
 */
package me.greenlight.platform.featuretoggle

import me.greenlight.platform.foundation.featuretoggle.FeatureToggle
import me.greenlight.platform.foundation.featuretoggle.FeatureToggleResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A toggle is read from the highest-priority source that lists it; a toggle no source lists takes
 * its default value.
 */
class BaseFeatureToggleProviderTest {

    /**
     * A minimal source that holds a fixed priority number and a fixed list of results.
     */
    private class Source(
        override val priority: Int,
        override val featureToggleResults: List<FeatureToggleResult>,
    ) : BaseFeatureToggleProvider.FeatureToggleDataSource

    @Test
    fun highestPrioritySourceWinsAndUnknownTogglesTakeTheirDefault() {
        val remote = Source(1, listOf(FeatureToggleResult("new_card", true), FeatureToggleResult("savings", true)))
        // Priority 10 beats 1 here, so a larger number means higher priority; this entry also
        // carries a variant, which has to come through with the winning result.
        val local = Source(10, listOf(FeatureToggleResult("new_card", false, variant = "local")))
        val provider = BaseFeatureToggleProvider(listOf(remote, local))

        val newCard = provider.provide(FeatureToggle("new_card", "new card screen"))
        assertFalse(newCard.isEnabled)
        assertEquals("local", newCard.variant)
        assertTrue(provider.provide(FeatureToggle("savings", "savings goals")).isEnabled)
        assertTrue(provider.provide(FeatureToggle("unknown", "not on the server", defaultValue = true)).isEnabled)
    }
}
